/*
 * Small checks for the calling thread and for whether the sensors may start.
 */
package app;

import android.content.Context;
import android.os.Looper;

import config.BuildFlavor;

public class DeviceSupportChecker {

    /**
     * A thread without a Looper gets null from myLooper, so it answers false.
     */
    public static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    /**
     * Whether location and step sensors may be started: only once the user has agreed to the
     * privacy policy.
     */
    public static boolean isSupported(Context context) {
        return BuildFlavor.isPrivacyAgreed();
    }
}
