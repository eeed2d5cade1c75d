// Stand-in for the App Inventor runtime's WebViewer: an android.webkit.WebView with the page events.
package com.google.appinventor.components.runtime;

import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class WebViewer extends BaseComponent {
    private final WebView web;

    public WebViewer(Component container) {
        super(container, WebView::new);
        web = (WebView) view;
        web.getSettings().setJavaScriptEnabled(true);
        web.setWebViewClient(new WebViewClient() {
            // Fires PageLoaded with no arguments, unlike the App Inventor WebViewer, whose
            // PageLoaded event passes the URL of the page that loaded.
            public void onPageFinished(WebView v, String url) { fire("PageLoaded"); }
        });
        web.setWebChromeClient(new WebChromeClient() {
            public void onProgressChanged(WebView v, int percent) { fire("ProgressChanged", percent); }
        });
        web.setDownloadListener((url, userAgent, contentDisposition, mimeType, length) -> fire("OnDownloadStart", url, userAgent, contentDisposition, mimeType));
    }

    public void GoToUrl(String url) { web.loadUrl(url); }
    public boolean CanGoBack() { return web.canGoBack(); }
    public boolean CanGoForward() { return web.canGoForward(); }
    public void GoBack() { web.goBack(); }
    public void GoForward() { web.goForward(); }
    public void Reload() { web.reload(); }
    public String CurrentUrl() { return web.getUrl(); }
    public void RunJavaScript(String script) { web.evaluateJavascript(script, null); }
    public void ClearCaches() { web.clearCache(true); }
}
