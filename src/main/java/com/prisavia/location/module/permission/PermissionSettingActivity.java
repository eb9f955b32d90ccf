/*
 * Permission screen that turns the view model's five events into platform actions. These are:
 * requesting the step-tracking grant, requesting the location permissions and then background
 * location, opening this app's detail settings, or opening a device-specific security screen
 * through AppJumper. Each request reports through a small callback object that shows a success or
 * failure toast, and the location callback can chain into the background-location request. The
 * view model decides whether an event is needed at all; this class only acts on it.
 */
package com.prisavia.location.module.permission;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import app.di.Codec;
import app.diag.AppLogger;

import com.prisavia.location.databinding.ActivityPermissionSettingBinding;
import com.prisavia.location.utils.AppJumper;
import com.prisavia.location.utils.PermissionUtils;
import com.prisavia.location.utils.StepCounterUtils;
import com.prisavia.location.utils.ToastUtils;
import com.findlocation.assistant.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

@dagger.hilt.android.AndroidEntryPoint
public class PermissionSettingActivity extends Hilt_PermissionSettingActivity<ActivityPermissionSettingBinding> {
    /**
     * Set in initViewModel and handed to the layout binding. observeViewModel dereferences it, so
     * it must be set first.
     */
    public PermissionSettingViewModel viewModel;

    /**
     * Result of the step-tracking request: only a grant shows the success toast, and a denial is
     * silent.
     */
    public static class BatteryCallback implements StepCounterUtils.StepCallback {
        public final PermissionSettingActivity activity;

        public BatteryCallback(PermissionSettingActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onDenied() {
        }

        @Override
        public void onSuccess() {
            ToastUtils.showResToast(R.string.permission_setting_success, 0);
        }
    }

    public static class PermissionCallback implements PermissionUtils.PermissionCallback {
        public final PermissionSettingActivity activity;

        public PermissionCallback(PermissionSettingActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onFailure() {
            // 失败
        }

        @Override
        public void onSuccess() {
            // When PermissionUtils.isAndroidQ() holds, the foreground grant is not the end: the
            // background-location request follows and its own callback shows the toast. Otherwise
            // success is reported at once.
            if (PermissionUtils.isAndroidQ()) {
                activity.checkPermissionResult();
            } else {
                ToastUtils.showResToast(R.string.permission_setting_success, 0);
            }
        }
    }

    @Override
    public void configureStatusBar(@NonNull com.gyf.immersionbar.ImmersionBar configurator) {
        configurator.statusBarDarkFont(true);
    }

    @Override
    public void initViewModel() {
        viewModel = getViewModelProvider().get(PermissionSettingViewModel.class);
        binding.setViewModel(viewModel);
    }

    @Override
    public boolean isEdgeToEdge() {
        return true;
    }

    @SuppressLint({"BatteryLife"})
    public final void observeViewModel() {
        // Observed with this activity as lifecycle owner, so the observers are removed when it is
        // destroyed.
        viewModel.getNotificationEvent().observe(this, aVoid -> requestBatteryOptimization());
        viewModel.getOverlayEvent().observe(this, aVoid -> retryPermissionCheck());
        viewModel.getAccessibilityEvent().observe(this, aVoid -> requestStorageAccess());
        viewModel.getBatteryEvent().observe(this, aVoid -> openAppDetailSettings());
        viewModel.getAutoStartEvent().observe(this, aVoid -> openSecuritySettings());
    }

    private void requestBatteryOptimization() {
        StepCounterUtils.requestStepTracking(this, new BatteryCallback(this));
    }

    private void retryPermissionCheck() {
        checkPermissionResult();
    }

    private void requestStorageAccess() {
        PermissionUtils.requestLocationPermissions(this, new PermissionCallback(this));
    }

    private void openAppDetailSettings() {
        // Below API 23 the method returns without opening anything. Otherwise the intent's action
        // and the URI prefix come from Codec, and the URI ends with this app's package name.
        if (Build.VERSION.SDK_INT < 23)
            return;
        try {
            Intent intent =
                    new Intent(
                            Codec.encodePair(
                                    "",
                                    ""));
            Uri uri = Uri.parse(Codec.encodePair(
                    "",
                    "") + getPackageName());
            intent.setData(uri);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void openSecuritySettings() {
        AppJumper.jumpByRom(this);
    }

    public void checkPermissionResult() {
        // Asks for background location. The outcome is only ever shown as a toast, with a log line
        // first on success.
        PermissionUtils.requestBackgroundLocation(this,
                new PermissionUtils.PermissionCallback() {
                    @Override
                    public void onFailure() {
                        ToastUtils.showResToast(R.string.permission_setting_fail, 0);
                    }

                    @Override
                    public void onSuccess() {
                        AppLogger.logMessage(
                                Codec.encodePair(
                                        "",
                                        ""));
                        ToastUtils.showResToast(R.string.permission_setting_success, 0);
                    }
                });
    }

    public final void initView() {
        fitStatusBar(binding.toolbar);
        binding.toolbar.setNavigationOnClickListener(this::onNavigationClick);
    }

    private void onNavigationClick(View view) {
        onBackPressed();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Must come first, because initView and observeViewModel use binding and viewModel, and
        // this method assigns neither.
        super.onCreate(savedInstanceState);
        initView();
        observeViewModel();
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, PermissionSettingActivity.class);
        // A context that is not an Activity, such as an application context, has no task to start
        // into, so Android requires FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
