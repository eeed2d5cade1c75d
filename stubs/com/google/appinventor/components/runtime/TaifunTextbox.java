// Stand-in for the TaifunTextbox extension: a TextBox that fires EnterPressed(text) on the keyboard's Enter or Go.
package com.google.appinventor.components.runtime;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

public class TaifunTextbox extends TextBox {
    public TaifunTextbox(Component container) {
        super(container);
        EditText box = (EditText) view;
        box.setImeOptions(EditorInfo.IME_ACTION_GO);
        box.setOnEditorActionListener((v, action, key) -> {
            boolean enter = action == EditorInfo.IME_ACTION_GO || key != null && key.getKeyCode() == KeyEvent.KEYCODE_ENTER && key.getAction() == KeyEvent.ACTION_DOWN;
            if (enter) fire("EnterPressed", Text());
            return enter;
        });
    }
}
