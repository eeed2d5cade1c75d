// Stand-in for the App Inventor runtime's Label: a line of text that fires Click when tapped.
package com.google.appinventor.components.runtime;

import android.widget.TextView;

public class Label extends BaseComponent {
    public Label(Component container) {
        super(container, TextView::new);
        // App Inventor's Label has no Click event; this one fires Click.
        view.setOnClickListener(v -> fire("Click"));
    }
}
