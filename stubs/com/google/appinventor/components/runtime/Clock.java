// Stand-in for the App Inventor runtime's Clock: fires Timer every TimerInterval milliseconds on the main looper while enabled.
package com.google.appinventor.components.runtime;

import android.os.Handler;
import android.os.Looper;

public class Clock extends BaseComponent {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable tick = new Runnable() {
        public void run() {
            handler.postDelayed(this, interval);
            fire("Timer");
        }
    };
    private int interval = 1000;
    /**
     * This starts false, so a Clock never ticks until TimerEnabled(true) is called; App Inventor's
     * Clock starts enabled.
     */
    private boolean enabled;

    public Clock(Component container) {
        super(container, null);
    }

    public void TimerInterval(int milliseconds) {
        interval = milliseconds;
        TimerEnabled(enabled);
    }

    public void TimerEnabled(boolean enabled) {
        this.enabled = enabled;
        handler.removeCallbacks(tick);
        if (enabled) handler.postDelayed(tick, interval);
    }
}
