// Stand-in for the App Inventor runtime's Notifier: ShowAlert as a toast.
package com.google.appinventor.components.runtime;

import android.widget.Toast;

public class Notifier extends BaseComponent {
    public Notifier(Component container) {
        super(container, null);
    }

    public void ShowAlert(String notice) { Toast.makeText(form, notice, Toast.LENGTH_LONG).show(); }
}
