/*
 * Tracks the foreground Activity in one static weak reference. Lifecycle callbacks replace the
 * reference when an activity is created or resumed and clear it when that activity is destroyed,
 * and all five getters read the same reference.
 */
package app;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.ref.WeakReference;

/**
 * Keeps the Activity in the foreground (the last one created or resumed that is not yet
 * destroyed), tracked through ActivityLifecycleCallbacks registered by {@link #init(Application)}.
 */
public class AppContextHolder {

    /**
     * Starts as an empty reference, so the getters answer null instead of failing before init; the
     * reference is weak, so a finished activity can still be garbage-collected.
     */
    private static WeakReference<Activity> current = new WeakReference<>(null);

    public static void init(Application application) {
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                current = new WeakReference<>(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                // Resuming records an activity that was created earlier, so returning to that
                // activity makes it current again.
                current = new WeakReference<>(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                // Clears the reference only when the destroyed activity is the current one. For
                // example, after A and then B are created, destroying B leaves null, not A, until
                // A resumes.
                if (current.get() == activity) {
                    current = new WeakReference<>(null);
                }
            }
        });
    }

    /**
     * May return null: before any activity exists, after the current one is destroyed, or once the
     * garbage collector has cleared the reference.
     */
    public static Activity currentActivity() {
        return current.get();
    }

    public static Activity getTopActivity() {
        return current.get();
    }

    public static Activity current() {
        return current.get();
    }

    public static Activity getContext() {
        return current.get();
    }

    public static Activity getTopContext() {
        return current.get();
    }
}
