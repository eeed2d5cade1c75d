// Stand-in for the App Inventor runtime's HorizontalArrangement: a row of components.
package com.google.appinventor.components.runtime;

import android.widget.LinearLayout;

public class HorizontalArrangement extends BaseComponent {
    public HorizontalArrangement(Component container) {
        super(container, LinearLayout::new);
    }
}
