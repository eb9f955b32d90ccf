package com.prisavia.location.module.mine.manage;

import af.b_2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.prisavia.location.databinding.ActivityAccountManageBinding;
import com.prisavia.location.dialog.AccountLogoutDialog;
import com.prisavia.location.dialog.LogoutDialog;

import d.o0_2;
import d.q0_2;

import app.diag.AppLogger;

import app.di.Codec;

@b_2
public class AccountManageActivity extends Hilt_AccountManageActivity<ActivityAccountManageBinding> {

    public AccountManageViewModel viewModel;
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
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public void configureSystemBars(@o0_2 he.i_2 configurator) {
        configurator.C2(true);
    }

    @Override
    public void initViewModel() {
        super.initViewModel();
        viewModel = getViewModelProvider().a(AccountManageViewModel.class);
        binding.setViewModel(viewModel);
    }

    @Override
    public boolean isEdgeToEdge() {
        return true;
    }

    public final void observeViewModel() {
        viewModel.getLogoutState().k(this, this::onLogoutEvent);
        viewModel.getCancelState().k(this, this::onAccountLogoutEvent);
    }

    public void showLogoutDialog() {
        if (logoutDialog == null) {
            logoutDialog = new LogoutDialog(this);
            logoutDialog.setCanceledOnTouchOutside(false);
            logoutDialog.setCancelable(false);
            logoutDialog.setListener(new LogoutDialog.OnActionListener() {
                @Override
                public void onConfirm() {
                    AppLogger.logMessage(Codec.encodePair("", ""));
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
            accountLogoutDialog.setLogoutListener(this::confirmAccountLogout);
        }
        accountLogoutDialog.show();
    }

    public final void initView() {
        z(binding.toolbar);
        binding.toolbar.setNavigationOnClickListener(this::onNavigationClick);
    }

    @Override
    public void onCreate(@q0_2 Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        observeViewModel();
    }
}
