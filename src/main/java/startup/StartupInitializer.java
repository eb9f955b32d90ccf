/*
 * init() writes one debug line and starts nothing else.
 */
package startup;

import android.util.Log;

/** Starts the analytics-style SDKs once the privacy policy is agreed to. None is in this build: logged only. */
public class StartupInitializer {

    public static void init() {
        Log.d("StartupInitializer", "init");
    }
}
