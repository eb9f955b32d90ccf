/*
 * Static helpers that attach click listeners to views; one of them drops clicks that come too soon
 * after the last accepted one.
 */
package adapter;

import android.os.SystemClock;
import android.view.View;

/**
 * Binding adapters for click listeners.
 */
public class ClickBindingAdapter {

    /** Clicks closer together than this are taken as one (a double tap). */
    public static final long SAFE_CLICK_INTERVAL = 500L;

    public static void setClickListener(View view, View.OnClickListener listener) {
        view.setOnClickListener(listener);
    }

    public static void setOnClick(View view, View.OnClickListener listener) {
        view.setOnClickListener(listener);
    }

    public static void setClickListenerSafe(View view, View.OnClickListener listener) {
        if (listener == null) {
            view.setOnClickListener(null);
            return;
        }
        // Each call builds a new wrapper with its own lastClick, so binding the view again resets
        // the throttle.
        view.setOnClickListener(new View.OnClickListener() {
            public long lastClick;

            @Override
            public void onClick(View v) {
                long now = SystemClock.elapsedRealtime();
                // lastClick starts at 0 and moves only when a click is accepted; with clicks at
                // 1000, 1300 and 1600 ms, the one at 1300 is dropped (300 < 500) and the one at
                // 1600 passes (600 since 1000).
                if (now - lastClick >= SAFE_CLICK_INTERVAL) {
                    lastClick = now;
                    listener.onClick(v);
                }
            }
        });
    }
}
