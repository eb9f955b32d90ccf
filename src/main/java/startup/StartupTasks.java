/*
 * run() writes one debug line and does no other work.
 */
package startup;

import android.util.Log;

/** Start-up work of the main screen for the analytics-style SDKs. None is in this build: logged only. */
public class StartupTasks {

    public static void run() {
        Log.d("StartupTasks", "run");
    }
}
