package com.prisavia.location.module.feedback;

import af.b_2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.prisavia.location.databinding.ActivityUserFeedbackBinding;

import d.o0_2;
import d.q0_2;

import he.i_2;

@b_2
public class UserFeedbackActivity extends Hilt_UserFeedbackActivity<ActivityUserFeedbackBinding> {

    public static void start(Context context) {
        Intent intent = new Intent(context, UserFeedbackActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }


    @Override
    public void configureStatusBar(@o0_2 i_2 configurator) {
        configurator.C2(true);
    }

    public UserFeedbackViewModel viewModel;


    @Override
    public void initViewModel() {
        super.initViewModel();
        viewModel = getViewModelProvider().a(UserFeedbackViewModel.class);
        binding.setViewModel(viewModel);
    }

    @Override
    public boolean hasBackNavigation() {
        return true;
    }

    public final void observeViewModel() {
        viewModel.getCloseEvent().k(this, this::onViewModelBack);
    }

    private void onViewModelBack(Object builder) {
        onBackPressed();
    }

    public final void initView() {
        setToolbar(binding.toolbar);
        binding.toolbar.setNavigationOnClickListener(this::onNavigationClick);
    }

    private void onNavigationClick(View view) {
        onBackPressed();
    }

    @Override
    public void onCreate(@q0_2 Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        observeViewModel();
    }
}
