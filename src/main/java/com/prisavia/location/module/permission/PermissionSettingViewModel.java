/*
 * Holds the permission screen's checks. Each check method either confirms the grant with a success
 * toast or fires one of five event streams that the activity observes in order to ask the system
 * for it. Some checks log through AppLogger first. The view model never starts system screens
 * itself and holds no activity reference.
 */
package com.prisavia.location.module.permission;

import android.content.Context;
import android.os.Build;
import android.os.PowerManager;

import androidx.lifecycle.LiveData;

import app.di.Codec;
import app.AppContext;
import app.diag.AppLogger;
import event.SingleLiveEvent;
import base.BaseViewModel;
import permission.PermissionChecker;

import com.prisavia.location.utils.PermissionUtils;
import com.prisavia.location.utils.StepCounterUtils;
import com.prisavia.location.utils.ToastUtils;
import com.findlocation.assistant.R;

@dagger.hilt.android.lifecycle.HiltViewModel
public class PermissionSettingViewModel extends BaseViewModel {
    /**
     * Void events carry no data. They are fired with call() and exposed only as LiveData, so
     * observers cannot fire them.
     */
    public final SingleLiveEvent<Void> accessibilityEvent = new SingleLiveEvent<>();
    public final SingleLiveEvent<Void> overlayEvent = new SingleLiveEvent<>();
    public final SingleLiveEvent<Void> batteryEvent = new SingleLiveEvent<>();
    public final SingleLiveEvent<Void> autoStartEvent = new SingleLiveEvent<>();
    public final SingleLiveEvent<Void> notificationEvent = new SingleLiveEvent<>();

    @javax.inject.Inject
    public PermissionSettingViewModel() {
    }

    public LiveData<Void> getAutoStartEvent() {
        return autoStartEvent;
    }

    public LiveData<Void> getBatteryEvent() {
        return batteryEvent;
    }

    public LiveData<Void> getNotificationEvent() {
        return notificationEvent;
    }

    public LiveData<Void> getOverlayEvent() {
        return overlayEvent;
    }

    public LiveData<Void> getAccessibilityEvent() {
        return accessibilityEvent;
    }

    public final boolean isBatteryOptimizationIgnored() {
        Context context = AppContext.get();
        PowerManager powerManager = (PowerManager) context.getSystemService(
                Codec.encodePair(
                        "",
                        ""));
        powerManager = powerManager != null ? powerManager : context.getSystemService(PowerManager.class); // the service's hidden name finds none
        // Treated as ignored, so there is no prompt, when no PowerManager is found or the API
        // level is below 23. Both checks come first, so isIgnoringBatteryOptimizations is only
        // called on a real service on API 23 or later.
        return powerManager == null || Build.VERSION.SDK_INT < 23 || powerManager.isIgnoringBatteryOptimizations(context.getPackageName());
    }

    public void triggerAutoStart() {
        AppLogger.logMessage(
                Codec.encodePair(
                        "",
                        ""));
        autoStartEvent.call();
    }

    public void checkBatteryOptimization() {
        AppLogger.logMessage(
                Codec.encodePair(
                        "",
                        ""));
        // If the app is already exempt, it shows the toast and stops; otherwise the activity opens
        // the app's detail settings.
        if (isBatteryOptimizationIgnored()) {
            ToastUtils.showResToast(R.string.permission_setting_success, 0);
        } else {
            batteryEvent.call();
        }
    }

    public void checkNotificationPermission() {
        if (StepCounterUtils.hasActivityPermission()) {
            ToastUtils.showResToast(R.string.permission_setting_success, 0);
        } else {
            notificationEvent.call();
        }
    }

    public void checkAccessibilityPermission() {
        AppLogger.logMessage(
                Codec.encodePair(
                        "",
                        "")
        );
        // Example: with all of PermissionUtils.getPermissions() granted and isAndroidQ() true, the
        // overlay event makes the activity request background location. With any permission
        // missing, the activity requests the location permissions instead.
        if (PermissionChecker.hasPermissions(PermissionUtils.getPermissions())) {
            if (PermissionUtils.isAndroidQ()) {
                overlayEvent.call();
            } else {
                ToastUtils.showResToast(R.string.permission_setting_success, 0);
            }
        } else {
            accessibilityEvent.call();
        }
    }
}
