// Stand-in for the App Inventor runtime's TextBox: a one-line text field.
package com.google.appinventor.components.runtime;

import android.widget.EditText;

public class TextBox extends BaseComponent {
    public TextBox(Component container) {
        super(container, EditText::new);
        ((EditText) view).setSingleLine();
    }
}
