/*
 * Both methods only write a debug line; the context is not used, and nothing is initialised or
 * switched.
 */
package sdk;

import android.content.Context;
import android.util.Log;

/** Initialises and switches on the analytics-style SDK after the privacy agreement. None is in this build: logged only. */
public class SdkInitializer {

    private static final String TAG = "SdkInitializer";

    public static void init(Context context) {
        Log.d(TAG, "init");
    }

    /**
     * Logs the flag as "enabled true" or "enabled false".
     */
    public static void setEnabled(Context context, boolean enabled) {
        Log.d(TAG, "enabled " + enabled);
    }
}
