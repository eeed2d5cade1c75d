/*
 * Builds the Web activity through Robolectric's full create, start and resume path, then prints
 * its title and a tree of the views it shows, so the screen's layout can be read from the console;
 * it asserts nothing.
 */
package io.zaldatec.iappstech88.Browser;

import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The start: launches Web as Android starts the launcher activity, and prints what the screen shows. */
@RunWith(RobolectricTestRunner.class)
public class WebStart {
    @Test
    public void start() {
        Web web = Robolectric.buildActivity(Web.class).setup().get();
        System.out.println("Screen: " + web.getTitle());
        show(web.root, "  ");
    }

    static void show(View view, String indent) {
        // A hidden view is skipped together with everything inside it.
        if (view.getVisibility() != View.VISIBLE) return;
        // A text view adds its text; a WebView adds the URL its shadow last recorded, since
        // nothing is fetched under Robolectric.
        String what = view instanceof TextView t ? " \"" + t.getText() + "\""
                : view instanceof WebView w ? " loading " + shadowOf(w).getLastLoadedUrl() : "";
        System.out.println(indent + view.getClass().getSimpleName() + what);
        // A WebView is a ViewGroup but is not descended into; each level indents two more spaces.
        if (view instanceof ViewGroup group && !(view instanceof WebView))
            for (int i = 0; i < group.getChildCount(); i++) show(group.getChildAt(i), indent + "  ");
    }
}
