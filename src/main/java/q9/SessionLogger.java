/*
 * Accepts the signed-in user's keys and writes only a fixed debug line; the arguments themselves
 * never reach the log.
 */
package q9;

import android.util.Log;

/**
 * Hands the signed-in user's keys to crash/analytics reporting. No such SDK is in this build,
 * so the keys are only logged.
 */
public class SessionLogger {

    private static final String TAG = "SessionLogger";

    public static void update(String token, String session, String account) {
        Log.d(TAG, "session keys updated");
    }
}
