/*
 * Drives the Web screen under Robolectric as a user and as the WebView's host would. Before each
 * test, open builds a fresh activity, and the helpers reach component views by name through
 * Web.component. Clicks and Enter in the address box go through the components' own listeners and
 * so through the form's event path. Host events are played by calling the WebViewClient,
 * WebChromeClient and DownloadListener that the WebViewer registered on its WebView. Results are
 * read back from the shadow WebView's recorded calls, the latest toast, the latest AlertDialog and
 * log lines tagged Web, after idling the main looper so that posted work has run.
 */
package io.zaldatec.iappstech88.Browser;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;
import com.google.appinventor.components.runtime.AdMobInterstitial;
import com.google.appinventor.components.runtime.BaseComponent;
import com.sun.net.httpserver.HttpServer;
import gnu.expr.ModuleMethod;
import gnu.mapping.Symbol;
import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class WebTest {
    /**
     * Set afresh by open before each test, so no screen state carries over between tests.
     */
    Web web;
    WebView webView;

    @Before
    public void open() {
        web = Robolectric.buildActivity(Web.class).setup().get();
        // The WebViewer named Web_Viewer1 builds its view as a WebView, which the host helpers
        // shadow.
        webView = (WebView) view("Web_Viewer1");
    }

    /**
     * Looks the component up as a BaseComponent to reach its view; a non-visible component's view
     * is null.
     */
    View view(String name) { return web.<BaseComponent>component(name).view; }
    String text(String name) { return ((TextView) view(name)).getText().toString(); }
    boolean shown(String name) { return view(name).getVisibility() == View.VISIBLE; }
    /**
     * Runs only the tasks already due on the main looper; timed posts such as a Clock's wait until
     * the looper's clock is advanced, as in timerRequestsAdsAgain.
     */
    void idle() { shadowOf(Looper.getMainLooper()).idle(); }
    /**
     * Idling after the click lets work that the handler posted to the main looper run before the
     * caller asserts.
     */
    void click(String name) { view(name).performClick(); idle(); }
    ShadowWebView host() { return shadowOf(webView); }
    /**
     * Text of the latest toast, or null when none has been shown in this test.
     */
    String toast() { return ShadowToast.getTextOfLatestToast(); }
    /**
     * Messages under tag Web, oldest first and joined by newlines, so endsWith checks the last
     * one.
     */
    String logged() { return ShadowLog.getLogsForTag("Web").stream().map(l -> l.msg).collect(Collectors.joining("\n")); }

    void enter(String text) {
        EditText box = (EditText) view("TaifunTextbox1");
        box.setText(text);
        // onEditorAction with IME_ACTION_GO calls the listener that TaifunTextbox set; that
        // listener takes Go as Enter and fires EnterPressed with the box's text.
        box.onEditorAction(EditorInfo.IME_ACTION_GO);
    }

    /** The host's part: the page at url has finished loading. */
    void load(String url) {
        webView.loadUrl(url);
        // Under Robolectric loadUrl only records the URL, so the test itself calls onPageFinished
        // on the client the WebViewer registered, which fires PageLoaded.
        host().getWebViewClient().onPageFinished(webView, url);
    }

    List<String> pickerItems() {
        // Items of the most recent AlertDialog as strings, in the order the list picker gave them.
        return Stream.of(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getItems()).map(String::valueOf).toList();
    }

    @Test
    public void screenOpensOnTheHomePage() {
        assertEquals("Browser", web.getTitle().toString());
        assertEquals("Tabs", text("Tab_List"));
        assertFalse(shown("more_menu"));
        // Start-up is expected to load the home page.
        assertEquals("https://www.google.com", host().getLastLoadedUrl());
        // The AdMobInterstitial here fails every load with code 3 unless adAvailable is set, so
        // the load at start is expected to log this failure.
        assertTrue(logged().contains("Ad failed to load: 3 No ad to show"));
    }

    @Test
    public void backButtonClosesMenusThenGoesBackThenCloses() {
        click("more_btn");
        // The first back press only closes the menu opened just above; the activity stays open.
        web.onBackPressed();
        assertFalse(shown("more_menu"));
        host().pushEntryToHistory("https://a.test/");
        host().pushEntryToHistory("https://b.test/");
        // The two pushed entries leave b.test current, so this press goes back one page instead of
        // finishing.
        web.onBackPressed();
        assertEquals(1, host().getGoBackInvocations());
        assertFalse(web.isFinishing());
        // On the first entry there is no previous page, so back is now expected to finish the
        // activity.
        web.onBackPressed();
        assertTrue(web.isFinishing());
    }

    @Test
    public void runtimeDispatchesThroughTheFrame() throws Throwable {
        ((ModuleMethod) web.lookupHandler("TaifunTextbox1", "EnterPressed")).apply("example.org");
        assertEquals("https://example.org", host().getLastLoadedUrl());
        // A name registered for the event but bound to another component is not handled.
        assertFalse(web.dispatchEvent(web.component("home_btn"), "more_btn", "Click", new Object[0]));
        assertFalse(shown("more_menu"));
        // An exception in a handler reaches sendError.
        web.fire(web.component("Web_Viewer1"), "ProgressChanged", "not a number");
        assertTrue(toast().contains("cannot be cast"));
        // A generic handler gets the component and whether no specific handler took the event.
        web.addToFormEnvironment(Symbol.valueOf("any$Label$Click"), web.method(227, "any$Label$Click", 2));
        click("home_label");
        // home_label has no Click handler of its own, so the generic handler is told the event was
        // not handled.
        assertTrue(logged().endsWith(" true"));
        click("reload_label");
        // reload_label's own Click handler runs first, so the generic handler gets false.
        assertTrue(logged().endsWith(" false"));
        // A symbol missing from the form environment yields the default passed as the second
        // argument.
        assertEquals("fallback", web.method(4, "lookup-in-form-environment", 2).apply(Symbol.valueOf("nothing"), "fallback"));
    }

    @Test
    public void addressBoxOpensAddressesAndSearches() {
        enter("example.org");
        assertEquals("https://example.org", host().getLastLoadedUrl());
        enter("http://a.test/x");
        // An address that already has a scheme is loaded as typed.
        assertEquals("http://a.test/x", host().getLastLoadedUrl());
        enter(" cats and dogs ");
        // Any other text is trimmed and searched, with spaces turned into plus signs: " cats and
        // dogs " gives q=cats+and+dogs.
        assertEquals("https://www.google.com/search?q=cats+and+dogs", host().getLastLoadedUrl());
        enter("   ");
        // Blank input only toasts, so the last loaded URL is still the earlier search.
        assertEquals("Type an address or search words", toast());
        assertEquals("https://www.google.com/search?q=cats+and+dogs", host().getLastLoadedUrl());
    }

    @Test
    public void loadedPageShowsItsAddressAndJoinsHistory() {
        load("https://a.test/");
        // PageLoaded copies the current URL into the address box.
        assertEquals("https://a.test/", text("TaifunTextbox1"));
        assertEquals("🔒", text("ssl_check"));
        load("http://b.test/");
        // The lock symbol follows the scheme: https shows it closed and http shows it open.
        assertEquals("🔓", text("ssl_check"));
        // Each loaded page is appended to the history global in load order.
        assertEquals(List.of("https://a.test/", "http://b.test/"), web.global("history"));
    }

    @Test
    public void progressShowsUntilTheEnd() {
        host().getWebChromeClient().onProgressChanged(webView, 40);
        assertEquals("40%", text("progress_label"));
        // Below 100, the label shows the percentage.
        assertTrue(shown("progress_label"));
        host().getWebChromeClient().onProgressChanged(webView, 100);
        // At 100, the label hides.
        assertFalse(shown("progress_label"));
    }

    @Test
    public void backForwardHomeAndReload() {
        click("back_btn");
        // With an empty history, both buttons only toast.
        assertEquals("There is no previous page", toast());
        click("forward_btn");
        assertEquals("There is no next page", toast());
        host().pushEntryToHistory("https://a.test/");
        host().pushEntryToHistory("https://b.test/");
        // The two pushed entries leave b.test current; back moves to a.test and forward returns to
        // b.test.
        click("back_btn");
        assertEquals("https://a.test/", webView.getUrl());
        click("forward_btn");
        assertEquals("https://b.test/", webView.getUrl());
        // Entering another address first shows that home ignores the current page and loads the
        // home page.
        enter("c.test");
        click("home_btn");
        assertEquals("https://www.google.com", host().getLastLoadedUrl());
        click("reload_label");
        // reload_label reloads the page rather than loading it again, so the shadow counts one
        // reload.
        assertEquals(1, host().getReloadInvocations());
    }

    @Test
    public void sslCheckSaysWhetherTheConnectionIsSecure() {
        load("https://a.test/");
        click("ssl_check");
        // The answer depends on the scheme of the page loaded last.
        assertEquals("The connection is secure (https)", toast());
        load("http://a.test/");
        click("ssl_check");
        assertEquals("The connection is not secure", toast());
    }

    @Test
    public void bookmarksAreAddedOnceAndOpenFromThePicker() {
        load("https://a.test/");
        click("add_bookmark_btn");
        assertEquals("Bookmark added", toast());
        load("https://b.test/");
        click("add_bookmark_btn");
        // The second click on the same page finds it already listed and adds nothing.
        click("add_bookmark_btn");
        assertEquals("Already bookmarked", toast());
        click("more_btn");
        click("bookmark_btn");
        // Bookmarks are listed in the order they were added, one per address.
        assertEquals(List.of("https://a.test/", "https://b.test/"), pickerItems());
        // Picking an item loads it and closes the more menu.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        assertEquals("https://a.test/", host().getLastLoadedUrl());
        assertFalse(shown("more_menu"));
    }

    @Test
    public void historyListsVisitedPagesAndAnEmptyListShowsNoDialog() {
        click("downloads_btn");
        // With no downloads yet, the button toasts and opens no dialog.
        assertEquals("Nothing to show yet", toast());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        load("https://a.test/");
        load("https://b.test/");
        click("history_btn");
        assertEquals(List.of("https://a.test/", "https://b.test/"), pickerItems());
        // Item 1 is the second page visited.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        assertEquals("https://b.test/", host().getLastLoadedUrl());
    }

    @Test
    public void tappingTabsListsHistory() {
        load("https://a.test/");
        // Tab_List shows the same history list.
        click("Tab_List");
        assertEquals(List.of("https://a.test/"), pickerItems());
    }

    @Test
    public void downloadsAFileFromTheWebView() throws Exception {
        // Port 0 lets the system pick a free port; the handler answers every path with "bytes of "
        // followed by that path.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            byte[] body = ("bytes of " + exchange.getRequestURI().getPath()).getBytes();
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        try {
            String base = "http://127.0.0.1:" + server.getAddress().getPort();
            for (String name : List.of("report.pdf", "notes.txt")) {
                // Plays the host offering a download, which the WebViewer turns into
                // OnDownloadStart.
                host().getDownloadListener().onDownloadStart(base + "/" + name, "agent", null, null, 10);
                // The bar is expected to show the last path segment as the file name.
                assertEquals(name, text("download_label"));
                assertTrue(shown("download_bar"));
                // Confirming is expected to hide the bar; the Download component then fetches on
                // its own thread and posts DownloadComplete back to the main looper.
                click("download_btn");
                assertFalse(shown("download_bar"));
                // Polls up to 500 times at 20 ms each, about 10 seconds, and idles each time so
                // the posted DownloadComplete can run and raise the toast.
                for (int i = 0; i < 500 && !("Downloaded " + name).equals(toast()); i++) {
                    Thread.sleep(20);
                    idle();
                }
                assertEquals("Downloaded " + name, toast());
            }
            click("downloads_btn");
            List<String> files = pickerItems();
            assertEquals(2, files.size());
            // Each picker item has a 7-character prefix before the file path, which is dropped
            // here to open the file.
            File first = new File(files.get(0).substring(7)), second = new File(files.get(1).substring(7));
            assertEquals("bytes of /report.pdf", Files.readString(first.toPath()));
            assertEquals("bytes of /notes.txt", Files.readString(second.toPath()));
            // Both downloads are expected to land in the same folder.
            assertEquals(first.getParent(), second.getParent());
        } finally {
            // Stopping the server in finally ends its thread even when an assertion fails.
            server.stop(0);
        }
    }

    @Test
    public void moreMenuAndBottomMenuShowAndHide() {
        click("more_btn");
        assertTrue(shown("more_menu"));
        // The same button toggles the menu.
        click("more_btn");
        assertFalse(shown("more_menu"));
        click("hide_bottom_menu_btn");
        assertFalse(shown("bottom_menu"));
        // menu_btn brings back the bottom menu that hide_bottom_menu_btn hid.
        click("menu_btn");
        assertTrue(shown("bottom_menu"));
    }

    @Test
    public void settingsHoldTheHomePage() {
        click("more_btn");
        click("settings_btn");
        // Settings show the home box and close the more menu.
        assertTrue(shown("settings_box") && shown("home_box"));
        assertFalse(shown("more_menu"));
        ((EditText) view("home_box")).setText("https://start.test/");
        // Home uses the address now typed in the box.
        click("home_btn");
        assertEquals("https://start.test/", host().getLastLoadedUrl());
        click("settings_btn");
        // settings_btn toggles the settings off again.
        assertFalse(shown("settings_box"));
    }

    @Test
    public void fullscreenHidesBothBarsUntilTurnedOffOrBack() {
        click("fullscreen_btn");
        // Fullscreen hides both bars, and a second click restores them.
        assertFalse(shown("top_bar") || shown("bottom_menu"));
        click("fullscreen_btn");
        assertTrue(shown("top_bar") && shown("bottom_menu"));
        click("fullscreen_btn");
        // Back while in fullscreen leaves fullscreen instead of closing the activity.
        web.onBackPressed();
        assertTrue(shown("top_bar") && shown("bottom_menu"));
        assertFalse(web.isFinishing());
    }

    @Test
    public void nightModeInvertsEachLoadedPageUntilTurnedOff() {
        click("night_mode_btn");
        // NIGHT_ON runs on the current page at once.
        assertEquals(Web.NIGHT_ON, host().getLastEvaluatedJavascript());
        // Running another script first proves that the page load below runs NIGHT_ON again, rather
        // than the earlier call still being the last one recorded.
        webView.evaluateJavascript("other", null);
        load("https://a.test/");
        assertEquals(Web.NIGHT_ON, host().getLastEvaluatedJavascript());
        click("night_mode_btn");
        // Turning night mode off runs NIGHT_OFF.
        assertEquals(Web.NIGHT_OFF, host().getLastEvaluatedJavascript());
    }

    @Test
    public void incognitoClearsCachesAndKeepsPagesOutOfHistory() {
        click("incognito_btn");
        // Turning incognito on clears the WebView cache.
        assertTrue(host().wasClearCacheCalled());
        assertEquals("Incognito on: pages stay out of history", toast());
        load("https://secret.test/");
        click("incognito_btn");
        assertEquals("Incognito off", toast());
        load("https://a.test/");
        // secret.test was loaded while incognito, so it is missing from history.
        assertEquals(List.of("https://a.test/"), web.global("history"));
    }

    @Test
    public void screenshotWritesANewPngEachTime() throws Exception {
        click("more_btn");
        click("screeshot_btn");
        // Taking a screenshot closes the more menu.
        assertFalse(shown("more_menu"));
        String first = toast();
        click("screeshot_btn");
        String second = toast();
        // Each shot goes to a new temporary file, so the two notices differ.
        assertNotEquals(first, second);
        for (String notice : List.of(first, second)) {
            byte[] png = Files.readAllBytes(new File(notice.substring("Screenshot saved: ".length())).toPath());
            // A PNG file begins with one byte and then the letters PNG, so bytes 1 to 3 read PNG.
            assertEquals("PNG", new String(png, 1, 3));
        }
    }

    @Test
    public void shareSendsTheAddress() {
        load("https://a.test/");
        click("share_btn");
        // Sharing starts a chooser whose EXTRA_INTENT is the send intent carrying the current
        // address.
        Intent chooser = shadowOf(web).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals("https://a.test/", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void offlineNoticeFollowsTheConnection() {
        ConnectivityManager connectivity = web.getSystemService(ConnectivityManager.class);
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        // With no active network, the broadcast makes the Network component fire OnDisconnect;
        // idle is needed to deliver it.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        web.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        idle();
        // While offline, the notice shows and the WebView hides.
        assertTrue(shown("offline_label"));
        assertFalse(shown("Web_Viewer1"));
        shadowOf(connectivity).setActiveNetworkInfo(online);
        web.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        idle();
        assertFalse(shown("offline_label"));
        assertTrue(shown("Web_Viewer1"));
        // Coming back online reloads the page once.
        assertEquals(1, host().getReloadInvocations());
    }

    @Test
    public void timerRequestsAdsAgain() {
        AdMobInterstitial ad = web.component("AdMob_Interstitial1");
        ShadowLog.clear();
        // Advancing the main looper by 120 seconds runs the Clock ticks due in that time; the test
        // expects one of them to request an ad, which fails again.
        ShadowLooper.idleMainLooper(120, TimeUnit.SECONDS);
        assertTrue(logged().contains("Ad failed to load: 3 No ad to show"));
        // With adAvailable set, LoadAd fires AdLoaded instead, and the test expects nothing logged
        // under Web.
        ad.adAvailable = true;
        ShadowLog.clear();
        ShadowLooper.idleMainLooper(120, TimeUnit.SECONDS);
        assertEquals("", logged());
        ad.ShowAd();
        assertEquals("Ad failed to show: No ad has been loaded", logged());
    }
}
