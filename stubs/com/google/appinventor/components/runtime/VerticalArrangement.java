// Stand-in for the App Inventor runtime's VerticalArrangement: a column of components.
package com.google.appinventor.components.runtime;

import android.widget.LinearLayout;

public class VerticalArrangement extends BaseComponent {
    public VerticalArrangement(Component container) {
        super(container, LinearLayout::new);
        ((LinearLayout) view).setOrientation(LinearLayout.VERTICAL);
    }
}
