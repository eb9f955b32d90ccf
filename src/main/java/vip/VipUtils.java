/*
 * Logs analytics reports at debug level and answers the VIP switches with fixed values; nothing is
 * sent anywhere.
 */
package vip;

import android.util.Log;

import java.util.Map;

import app.di.Codec;

/**
 * Analytics reporting and the VIP switches. No analytics SDK is in this build: reports are
 * only logged.
 */
public class VipUtils {

    private static final String TAG = "VipUtils";

    public static void report(String event, Map<String, Object> params) {
        // A null params map drops the suffix: report("open", null) logs "report open".
        Log.d(TAG, "report " + event + (params == null ? "" : " " + params));
    }

    public static void reportResult(int code, String message, String data, String eventKey) {
        // Null strings print as "null" in the joined line.
        Log.d(TAG, "result " + eventKey + " " + code + " " + message + " " + data);
    }

    public static void reportText(String text) {
        Log.d(TAG, "text " + text);
    }

    /** The action name sent with the verification request (a hidden value). */
    public static String getAction() {
        return Codec.encodePair("", "");
    }

    /** The VIP membership is on in this build: purchases and the membership gates apply. */
    public static boolean isVipEnabled() {
        return true;
    }
}
