// Stand-in for the Screenshot extension: draws the screen into a PNG file and fires GotScreenshot(path).
package com.google.appinventor.components.runtime;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class Screenshot extends BaseComponent {
    public Screenshot(Component container) {
        super(container, null);
    }

    public void TakeScreenshot() throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(form.root.getWidth(), form.root.getHeight(), Bitmap.Config.ARGB_8888);
        form.root.draw(new Canvas(bitmap));
        File file = File.createTempFile("screenshot", ".png", form.getExternalFilesDir(Environment.DIRECTORY_PICTURES));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        fire("GotScreenshot", file.getPath());
    }
}
