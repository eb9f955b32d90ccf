/*
 * Feedback screen that binds UserFeedbackViewModel to its layout. It closes itself when the view
 * model fires its close event or when the toolbar navigation is tapped. observeViewModel reads
 * viewModel, which only initViewModel assigns, so initViewModel must already have run by the time
 * onCreate calls observeViewModel.
 */
package com.prisavia.location.module.feedback;

import dagger.hilt.android.AndroidEntryPoint;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.prisavia.location.databinding.ActivityUserFeedbackBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gyf.immersionbar.ImmersionBar;

@AndroidEntryPoint
public class UserFeedbackActivity extends Hilt_UserFeedbackActivity<ActivityUserFeedbackBinding> {

    public static void start(Context context) {
        Intent intent = new Intent(context, UserFeedbackActivity.class);
        // Starting an activity from a context that is not an Activity needs
        // FLAG_ACTIVITY_NEW_TASK, so the flag is added only in that case.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }


    @Override
    public void configureStatusBar(@NonNull ImmersionBar configurator) {
        configurator.statusBarDarkFont(true);
    }

    public UserFeedbackViewModel viewModel;


    @Override
    public void initViewModel() {
        super.initViewModel();
        // Assigned before it is handed to the binding, so that layout expressions have a view
        // model to call into.
        viewModel = getViewModelProvider().get(UserFeedbackViewModel.class);
        binding.setViewModel(viewModel);
    }

    @Override
    public boolean hasBackNavigation() {
        return true;
    }

    public final void observeViewModel() {
        // Observed with the activity as lifecycle owner, so the observer goes away when the
        // activity is destroyed.
        viewModel.getCloseEvent().observe(this, this::onViewModelBack);
    }

    /**
     * The event payload is ignored, and every close event takes the same back path.
     */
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
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        observeViewModel();
    }
}
