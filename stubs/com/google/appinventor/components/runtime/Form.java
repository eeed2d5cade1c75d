// Stand-in for the App Inventor runtime's Form: a screen, laid out as a vertical root, with the event path.
package com.google.appinventor.components.runtime;

import android.app.Activity;
import android.os.Bundle;
import android.widget.LinearLayout;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public abstract class Form extends Activity implements Component {
    public LinearLayout root;
    /** Event name to the names of the components registered for it. */
    protected final Map<String, Set<String>> events = new HashMap<>();

    protected void onCreate(Bundle state) {
        super.onCreate(state);
        root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        setContentView(root);
        try {
            $define();
        } catch (Throwable t) {
            throw new RuntimeException(t);
        }
        fire(this, "Initialize");
    }

    public void Title(String title) { setTitle(title); }

    public void onBackPressed() {
        if (!fire(this, "BackPressed")) finish();
    }

    /** A component's event: each name registered for it is dispatched, then any generic handler runs. */
    public boolean fire(Component component, String eventName, Object... args) {
        boolean handled = false;
        for (String name : events.getOrDefault(eventName, Set.of())) handled |= dispatchEvent(component, name, eventName, args);
        dispatchGenericEvent(component, eventName, !handled, args);
        return handled;
    }

    public abstract void $define() throws Throwable;

    public abstract boolean dispatchEvent(Component component, String componentName, String eventName, Object[] args);

    public abstract void dispatchGenericEvent(Component component, String eventName, boolean notAlreadyHandled, Object[] args);
}
