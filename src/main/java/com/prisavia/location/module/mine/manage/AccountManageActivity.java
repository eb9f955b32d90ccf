/*
 * Shows the account-management screen and turns view-model events into confirmation dialogs.
 * AccountManageViewModel fires a single-shot event for a logout or account-cancel click. The
 * subscriptions set up in observeViewModel open the matching dialog, whose confirm action calls
 * back into viewModel.logout or viewModel.requestLogout. viewModel is assigned in initViewModel,
 * and observeViewModel dereferences it after super.onCreate, so the base onCreate must already
 * have called initViewModel by then.
 */
package com.prisavia.location.module.mine.manage;

import dagger.hilt.android.AndroidEntryPoint;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.prisavia.location.databinding.ActivityAccountManageBinding;
import com.prisavia.location.dialog.AccountLogoutDialog;
import com.prisavia.location.dialog.LogoutDialog;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.diag.AppLogger;

import app.di.Codec;

@AndroidEntryPoint
public class AccountManageActivity extends Hilt_AccountManageActivity<ActivityAccountManageBinding> {

    public AccountManageViewModel viewModel;
    /**
     * Both dialogs are built lazily on the first event and then reused on later events.
     */
    public LogoutDialog logoutDialog;
    public AccountLogoutDialog accountLogoutDialog;

    private void onLogoutEvent(Object event) {
        showLogoutDialog();
    }

    private void onAccountLogoutEvent(Object event) {
        showAccountLogoutDialog();
    }

    private void onNavigationClick(View view) {
        finish();
    }

    private void confirmAccountLogout() {
        viewModel.requestLogout();
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, AccountManageActivity.class);
        // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a context that
        // is not an Activity, such as the application context.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public void configureSystemBars(@NonNull com.gyf.immersionbar.ImmersionBar configurator) {
        configurator.statusBarDarkFont(true);
    }

    @Override
    public void initViewModel() {
        super.initViewModel();
        // Resolved through the default view-model factory, which Hilt_AccountManageActivity
        // overrides so the injected constructor of AccountManageViewModel is used.
        viewModel = getViewModelProvider().get(AccountManageViewModel.class);
        binding.setViewModel(viewModel);
    }

    @Override
    public boolean isEdgeToEdge() {
        return true;
    }

    public final void observeViewModel() {
        viewModel.getLogoutState().observe(this, this::onLogoutEvent);
        viewModel.getCancelState().observe(this, this::onAccountLogoutEvent);
    }

    public void showLogoutDialog() {
        if (logoutDialog == null) {
            logoutDialog = new LogoutDialog(this);
            // Back presses and outside touches cannot dismiss the dialog, so only its listener
            // actions respond.
            logoutDialog.setCanceledOnTouchOutside(false);
            logoutDialog.setCancelable(false);
            logoutDialog.setListener(new LogoutDialog.OnActionListener() {
                @Override
                public void onConfirm() {
                    AppLogger.logMessage(Codec.encodePair("", ""));
                    // AccountManageViewModel.logout also finishes the current activity, so
                    // confirming closes this screen.
                    viewModel.logout();
                }

                @Override
                public void onCancel() {
                    AppLogger.logMessage(Codec.encodePair("", ""));
                }
            });
        }
        logoutDialog.show();
    }

    public final void showAccountLogoutDialog() {
        if (accountLogoutDialog == null) {
            accountLogoutDialog = new AccountLogoutDialog(this);
            // Confirming starts the account-cancellation request, whose progress and result are
            // reported by the view model.
            accountLogoutDialog.setLogoutListener(this::confirmAccountLogout);
        }
        accountLogoutDialog.show();
    }

    public final void initView() {
        setSupportActionBar(binding.toolbar);
        binding.toolbar.setNavigationOnClickListener(this::onNavigationClick);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView runs before observeViewModel so the toolbar is in place before any dialog event
        // can arrive.
        initView();
        observeViewModel();
    }
}
