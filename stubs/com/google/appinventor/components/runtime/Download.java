// Stand-in for the Download extension: fetches a file over HTTP on a background thread into the app's
// downloads folder, then fires DownloadComplete(url, fileName, path) on the main thread.
package com.google.appinventor.components.runtime;

import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.webkit.URLUtil;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class Download extends BaseComponent {
    public Download(Component container) {
        super(container, null);
    }

    public void Download(String url) {
        String name = URLUtil.guessFileName(url, null, null);
        File file = new File(form.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), name);
        new Thread(() -> {
            try (InputStream in = new URL(url).openStream()) {
                Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            new Handler(Looper.getMainLooper()).post(() -> fire("DownloadComplete", url, name, file.getPath()));
        }).start();
    }
}
