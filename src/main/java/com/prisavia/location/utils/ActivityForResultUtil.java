/*
 * Launches an activity-result contract at any time after onCreate. Each call registers a fresh
 * launcher on the activity's registry under a unique key, launches it at once, and unregisters it
 * inside the callback, so every launcher lives for exactly one round trip.
 */
package com.prisavia.location.utils;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.core.content.ContextCompat;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Starts a one-off activity-result request from anywhere, not only while the activity is being
 * created: registers on the activity's ActivityResultRegistry under a key of its own, launches,
 * and unregisters when the result arrives.
 * The class's type arguments (input, output) are what callers write; {@link #launch} takes its
 * types from the contract, so a diamond works too.
 */
public class ActivityForResultUtil<I, O> {

    /**
     * Static and atomic so keys stay unique across instances and threads; the registry needs a
     * distinct key for each live registration.
     */
    private static final AtomicInteger nextKey = new AtomicInteger();

    public <In, Out> void launch(ComponentActivity activity, ActivityResultContract<In, Out> contract, In input, ActivityResultCallback<Out> callback) {
        boolean hiddenName = "".equals(input) || input instanceof String[] && Arrays.asList((String[]) input).contains("");
        if (hiddenName && ContextCompat.checkSelfPermission(activity, "") != PackageManager.PERMISSION_GRANTED) {
            // Permission names are hidden strings, empty in this build, and the system refuses a request for an empty
            // name: answer as it does for permissions the manifest does not declare, denied, on the main looper.
            new Handler(Looper.getMainLooper()).post(() -> callback.onActivityResult(contract.parseResult(Activity.RESULT_CANCELED, null)));
            return;
        }
        String key = "activity_for_result_" + nextKey.getAndIncrement();
        AtomicReference<ActivityResultLauncher<In>> launcher = new AtomicReference<>();
        // The launcher is read through an AtomicReference because the lambda is built before
        // register returns it; the callback only runs after launch, when the reference is already
        // set.
        launcher.set(activity.getActivityResultRegistry().register(key, contract, result -> {
            // Unregistering first frees the key and the registry entry even if the callback
            // throws.
            launcher.get().unregister();
            callback.onActivityResult(result);
        }));
        launcher.get().launch(input);
    }
}
