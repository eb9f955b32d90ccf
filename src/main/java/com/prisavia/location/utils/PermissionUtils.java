/*
 * Asks the user for location permissions through ActivityForResultUtil and reports the outcome to
 * a PermissionCallback. requestLocationPermissions asks for every entry of PERMISSIONS at once and
 * counts the request as granted when any single entry comes back true. requestBackgroundLocation
 * asks for one further permission, and only on API 29 and above. After a grant both paths call
 * AmapLocationManager.restart, and both accept a null callback.
 */
package com.prisavia.location.utils;

import android.os.Build;

import androidx.activity.ComponentActivity;
import androidx.activity.result.contract.ActivityResultContracts;

import app.di.Codec;

import com.prisavia.location.sdk.amap.AmapLocationManager;

import app.diag.AppLogger;

import java.util.Map;

public class PermissionUtils {
    /**
     * Two permission names built by Codec; both are passed together in one multiple-permission
     * request.
     */
    public static final String[] PERMISSIONS = new String[]{
            Codec.deobfuscate("", ""),
            Codec.deobfuscate("", ""),
    };

    public static final String EMPTY = "";

    /**
     * True on API level 29 (Android Q) and above, the same bound that requestBackgroundLocation
     * checks.
     */
    public static boolean isAndroidQ() {
        return Build.VERSION.SDK_INT >= 29;
    }

    public static void requestBackgroundLocation(ComponentActivity activity, PermissionCallback permissionCallback) {
        // Below API 29 the method returns without making a request, so the callback is never
        // called.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            new ActivityForResultUtil<>()
                    .launch(activity, new ActivityResultContracts.RequestPermission(), Codec.deobfuscate("", ""), isSuccess -> {
                        if (isSuccess) {
                            Codec.deobfuscate("", "");
                            // Here the restart runs before onSuccess, while
                            // requestLocationPermissions calls onSuccess first.
                            AmapLocationManager.restart();
                            if (permissionCallback != null) {
                                permissionCallback.onSuccess();
                            }
                        } else {
                            Codec.deobfuscate("", "");
                            if (permissionCallback != null) {
                                permissionCallback.onFailure();
                            }
                        }
                    });
        }
    }

    public static String[] getPermissions() {
        // Returns the shared array itself, so a caller that writes into it changes what later
        // requests ask for.
        return PERMISSIONS;
    }

    public static void requestLocationPermissions(ComponentActivity activity, PermissionCallback permissionCallback) {
        AppLogger.logMessage(Codec.deobfuscate("", ""));
        new ActivityForResultUtil<>()
                .launch(activity, new ActivityResultContracts.RequestMultiplePermissions(), getPermissions(), resultMap -> {
                    boolean isSuccess = false;
                    // One granted entry is enough: with two permissions, {true, false} is a
                    // success, and an empty map leaves isSuccess false and reports failure.
                    for (Map.Entry<String, Boolean> entry : resultMap.entrySet()) {
                        if (LoginUtils.isTrue(entry.getValue())) {
                            isSuccess = true;
                        }
                    }
                    if (isSuccess) {
                        AppLogger.logMessage(Codec.deobfuscate("", ""));
                        Codec.deobfuscate("", "");
                        if (permissionCallback != null) {
                            permissionCallback.onSuccess();
                        }

                        AmapLocationManager.restart();
                    } else {
                        AppLogger.logMessage(Codec.deobfuscate("", ""));
                        Codec.deobfuscate("", "");
                        if (permissionCallback != null) {
                            permissionCallback.onFailure();
                        }
                    }
                });
    }

    public interface PermissionCallback {
        void onSuccess();

        void onFailure();
    }
}
