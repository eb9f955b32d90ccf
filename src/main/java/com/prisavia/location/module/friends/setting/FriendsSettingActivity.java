/*
 * Shows the settings for one friend. The view model holds the friend, and this activity turns its
 * events into dialogs for editing the remark, showing the phone number and confirming deletion,
 * plus a loading dialog while requests run. The friend is passed through a static weak reference
 * on the view model instead of intent extras, so loadCurrentFriend must run while the caller still
 * holds the object. The block switch and the dialog confirmations call back into the view model,
 * which performs the requests and signals a finish after a successful delete.
 */
package com.prisavia.location.module.friends.setting;

import dagger.hilt.android.AndroidEntryPoint;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Toast;

import app.di.Codec;
import app.diag.AppLogger;

import com.prisavia.location.data.api.bean.UserInfo;
import com.prisavia.location.databinding.ActivityFriendsSettingBinding;
import com.prisavia.location.dialog.CommonLoadingDialog;
import com.prisavia.location.dialog.CommonRemindDialog;
import com.prisavia.location.dialog.DeleteFriendDialog;
import com.prisavia.location.dialog.UpdateRemarkDialog;
import com.prisavia.location.utils.ClipboardUtils;
import com.prisavia.location.utils.LoginUtils;
import com.prisavia.location.utils.ToastUtils;
import com.findlocation.assistant.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.ref.WeakReference;

@AndroidEntryPoint
public class FriendsSettingActivity extends Hilt_FriendsSettingActivity<ActivityFriendsSettingBinding> {

    public FriendsSettingViewModel viewModel;
    public UpdateRemarkDialog remarkDialog;
    public CommonRemindDialog phoneDialog;
    public CommonLoadingDialog loadingDialog;
    public DeleteFriendDialog deleteDialog;

    /**
     * Stores the friend in FriendsSettingViewModel.userWeakRef before launching; a weak reference
     * keeps the object only while something else holds it strongly. NEW_TASK is added for
     * non-activity contexts because Android requires it to start an activity from outside an
     * activity.
     */
    public static void start(Context context, UserInfo userInfo) {
        Intent intent = new Intent(context, FriendsSettingActivity.class);
        FriendsSettingViewModel.userWeakRef = new WeakReference<>(userInfo);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public boolean isEdgeToEdge() {
        return true;
    }

    @Override
    public void setLightStatusBar(@NonNull com.gyf.immersionbar.ImmersionBar configurator) {
        configurator.statusBarDarkFont(true);
    }

    @Override
    public void initViewModel() {
        super.initViewModel();
        // Obtained through the default provider factory, which the parent class wraps so the
        // injected constructor is used; the binding then exposes the view model to the layout.
        viewModel = viewModelProvider().get(FriendsSettingViewModel.class);
        binding.setViewModel(viewModel);
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        // initView runs first so the friend is loaded before the observers are registered.
        initView();
        observeData();
    }

    public final void initView() {
        viewModel.loadCurrentFriend();
        binding.toolbar.setNavigationOnClickListener(this::onNavigationClick);
        setupToolbar(binding.toolbar);
        // Registered after loadCurrentFriend; setBlocked ignores a state equal to the friend's
        // current flag.
        binding.blockSwitch.setOnCheckedChangeListener(this::onBlockChanged);
    }

    public final void observeData() {
        viewModel.getFinishSignal().observe(this, this::onFinishEvent);
        viewModel.getDeleteRequest().observe(this, this::onRemarkEvent);
        viewModel.getPhoneRequest().observe(this, this::onCallEvent);
        viewModel.getLoadingState().observe(this, this::onLoadingEvent);
        viewModel.getRemarkRequest().observe(this, this::onDeleteEvent);
    }

    /**
     * Receives the remark-request event and opens the remark dialog for the friend the view model
     * currently holds.
     */
    private void onDeleteEvent(Object event) {
        showRemarkDialog(viewModel.getUserInfo().getValue());
    }

    private void onLoadingEvent(Boolean isLoading) {
        showLoading(LoginUtils.isTrue(isLoading));
    }

    private void onCallEvent(Object event) {
        showPhoneDialog(viewModel.getUserInfo().getValue());
    }

    /**
     * Receives the delete-request event and opens the delete confirmation for the current friend.
     */
    private void onRemarkEvent(Object event) {
        showDeleteDialog(viewModel.getUserInfo().getValue());
    }

    private void onFinishEvent(Object event) {
        finish();
    }

    private void onNavigationClick(View view) {
        finish();
    }

    /**
     * The dialog is built once and reused, but its listener is replaced on every show, so
     * confirming deletes the friend passed this time.
     */
    public void showDeleteDialog(UserInfo userInfo) {
        if (deleteDialog == null) {
            deleteDialog = new DeleteFriendDialog(this);
        }
        deleteDialog.setOnDeleteListener(new DeleteFriendDialog.OnDeleteListener() {
            @Override
            public void onConfirm() {
                AppLogger.logMessage(Codec.encodePair("", ""));
                viewModel.deleteFriend(userInfo);
            }

            @Override
            public void onCancel() {
                AppLogger.logMessage(Codec.encodePair("", ""));
            }
        });
        deleteDialog.show();
        AppLogger.logMessage(Codec.encodePair("", ""));
    }

    /**
     * Dismisses only a dialog already built; hiding before any show does nothing.
     */
    public void showLoading(boolean show) {
        if (show) {
            if (loadingDialog == null) {
                loadingDialog = new CommonLoadingDialog(this);
            }
            loadingDialog.show();
        } else {
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
        }
    }

    /**
     * Reuses one dialog and replaces its listener so the entered remark goes to the given friend;
     * reset is called before each show.
     */
    public final void showRemarkDialog(UserInfo userInfo) {
        if (remarkDialog == null) {
            remarkDialog = new UpdateRemarkDialog(this);
        }
        remarkDialog.setOnRemarkListener(new UpdateRemarkDialog.OnRemarkListener() {
            @Override
            public void onConfirm(String remark) {
                AppLogger.logMessage(Codec.encodePair("", ""));
                viewModel.updateRemark(userInfo, remark);
            }

            @Override
            public void onCancel() {
                AppLogger.logMessage(Codec.encodePair("", ""));
            }
        });
        remarkDialog.reset();
        remarkDialog.show();
        AppLogger.logMessage(Codec.encodePair("", ""));
    }

    /**
     * The title, button text and listener are set only when the dialog is first built; the message
     * is refreshed with this friend's phone on every call.
     */
    public final void showPhoneDialog(UserInfo userInfo) {
        if (phoneDialog == null) {
            phoneDialog = new CommonRemindDialog(this);
            phoneDialog.setTitleRes(R.string.friend_phone)
                    .setPositiveText(R.string.copy_phone)
                    .setCancelable(true);
            phoneDialog.setOnRemindActionListener(new CommonRemindDialog.OnRemindActionListener() {
                @Override
                public void onConfirm() {
                    ClipboardUtils.copyToClipboard(userInfo.getPhone());
                    ToastUtils.showResToast(R.string.copy_success, Toast.LENGTH_SHORT);
                    AppLogger.logMessage(Codec.encodePair("", ""));
                }

                @Override
                public void onCancel() {

                }
            });
        }
        phoneDialog.setMessage(userInfo.getPhone());
        phoneDialog.show();
        AppLogger.logMessage(Codec.encodePair("", ""));
    }

    /**
     * Forwards every toggle; the view model decides whether a request is needed.
     */
    private void onBlockChanged(CompoundButton buttonView, boolean isChecked) {
        AppLogger.logMessage(isChecked ? Codec.encodePair("", "") : Codec.encodePair("", ""));
        viewModel.setBlocked(isChecked);
    }
}
