/*
 * Thin pass-throughs to android.util.Log: error() logs at error level with or without a throwable,
 * and log() logs at debug level.
 */
package s8;

import android.util.Log;

/** The app's log. */
public class Logger {

    public static void error(String tag, String message, Throwable throwable) {
        Log.e(tag, message, throwable);
    }

    public static void error(String tag, String message) {
        Log.e(tag, message);
    }

    public static void log(String tag, String message) {
        Log.d(tag, message);
    }
}
