/*
 * Answers permission checks against the application context from AppContext, so no Activity is
 * needed.
 */
package permission;

import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import app.AppContext;

/** Whether the app holds runtime permissions. */
public class PermissionChecker {

    /**
     * True only when ContextCompat reports PERMISSION_GRANTED; a denied permission gives false.
     */
    public static boolean hasPermission(String permission) {
        return ContextCompat.checkSelfPermission(AppContext.get(), permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** True when every one of the permissions is granted. */
    public static boolean hasPermissions(String... permissions) {
        // Stops at the first missing permission; an empty argument list returns true.
        for (String permission : permissions) {
            if (!hasPermission(permission)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Gives the same result as hasPermissions, as isGranted does.
     */
    public static boolean hasAll(String... permissions) {
        return hasPermissions(permissions);
    }

    public static boolean isGranted(String... permissions) {
        return hasPermissions(permissions);
    }
}
