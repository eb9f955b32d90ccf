/*
 * Shows toasts on the application context, from either a string resource or plain text, with
 * durations re-exported from Toast.
 */
package com.prisavia.location.utils;

import android.widget.Toast;

import androidx.annotation.StringRes;

import app.AppContext;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ToastUtils {

    /**
     * These constants equal Toast's own, so either set works as the duration argument.
     */
    public static final int LENGTH_SHORT = Toast.LENGTH_SHORT;
    public static final int LENGTH_LONG = Toast.LENGTH_LONG;

    public static void showResToast(@StringRes int strId, int duration) {
        // The application context lets callers without an activity show a toast, but the call must
        // still come from a thread with a Looper.
        Toast.makeText(AppContext.getContext(), strId, duration).show();
    }

    public static void showTextToast(String text, int duration) {
        Toast.makeText(AppContext.getContext(), text, duration).show();
    }

    /**
     * Retained only in source, so this annotation is absent at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ToastDuration {

    }

}
