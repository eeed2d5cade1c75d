// Stand-in for the App Inventor runtime's ListPicker: a button that lets the user pick one of its Elements.
package com.google.appinventor.components.runtime;

import android.app.AlertDialog;
import java.util.List;

public class ListPicker extends BaseComponent {
    private List<?> elements = List.of();

    public ListPicker(Component container) {
        super(container, android.widget.Button::new);
        view.setOnClickListener(v -> Open());
    }

    public void Elements(List<?> elements) { this.elements = elements; }

    /** Fires BeforePicking, lists Elements in a dialog, then fires AfterPicking with the one picked. */
    public void Open() {
        fire("BeforePicking");
        String[] items = elements.stream().map(String::valueOf).toArray(String[]::new);
        // App Inventor's AfterPicking has no arguments; here the picked item is passed.
        new AlertDialog.Builder(form).setItems(items, (dialog, which) -> fire("AfterPicking", items[which])).show();
    }
}
