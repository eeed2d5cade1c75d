// Stand-in for the App Inventor runtime's Button: fires Click when tapped.
package com.google.appinventor.components.runtime;

public class Button extends BaseComponent {
    public Button(Component container) {
        super(container, android.widget.Button::new);
        view.setOnClickListener(v -> fire("Click"));
    }
}
