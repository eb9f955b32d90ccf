/*
 * Screen listing friend messages. onCreate sets up the toolbar and the recycler view with its
 * divider and click listener, then subscribes to the view model's loading, messages and remind
 * streams. onResume asks the view model to reload, so the list refreshes whenever the screen
 * returns. observeViewModel needs viewModel, which onBindViewModel assigns, to be set first. A
 * remind event opens a confirm dialog whose confirm button accepts the latest friend request
 * through the view model. Tapping a message starts an intent built from that message's target.
 */
package com.prisavia.location.module.message;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import dagger.hilt.android.AndroidEntryPoint;

import bean.FriendMessage;

import com.prisavia.location.databinding.ActivityMessageBinding;
import com.prisavia.location.dialog.CommonLoadingDialog;
import com.prisavia.location.dialog.CommonRemindDialog;
import com.prisavia.location.utils.LoginUtils;
import com.findlocation.assistant.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.diag.AppLogger;

import java.util.List;

import app.di.Codec;

@AndroidEntryPoint
public class MessageActivity extends Hilt_MessageActivity<ActivityMessageBinding> {

    public MessageViewModel viewModel;
    public FriendMessageAdapter messageAdapter;
    public LinearLayoutManager layoutManager;
    public CommonRemindDialog remindDialog;

    public CommonLoadingDialog loadingDialog;

    private void onNavigationClick(View view) {
        finish();
    }

    private void onLoadingChanged(Boolean isLoading) {
        showLoading(LoginUtils.isTrue(isLoading));
    }

    private void onMessagesChanged(List<FriendMessage> messages) {
        // The new list is passed with no callback for when it is committed.
        messageAdapter.submitList(messages, null);
    }

    private void onRemindRequested(Object o) {
        showRemindDialog();
    }

    public static void start(Context context) {
        Intent starter = new Intent(context, MessageActivity.class);
        // A context that is not an activity has no task to start into, so NEW_TASK is added;
        // without it, starting from an application context makes startActivity throw.
        if (!(context instanceof Activity)) {
            starter.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(starter);
    }

    @Override
    public void configureStatusBar(@NonNull com.gyf.immersionbar.ImmersionBar configurator) {
        configurator.statusBarDarkFont(true);
    }

    @Override
    public void onBindViewModel() {
        super.onBindViewModel();
        viewModel = getViewModelProvider().get(MessageViewModel.class);
        binding.setViewModel(viewModel);
        // The included layout gets this activity as lifecycle owner so that its own LiveData
        // bindings update.
        binding.includeLayout.setLifecycleOwner(this);
    }

    @Override
    public boolean isStatusBarEnabled() {
        return true;
    }

    public final void observeViewModel() {
        viewModel.getLoading().observe(this, this::onLoadingChanged);
        viewModel.getMessages().observe(this, this::onMessagesChanged);
        viewModel.getRemind().observe(this, this::onRemindRequested);
    }

    public void showLoading(boolean show) {
        if (show) {
            // The dialog is created on first use and reused afterwards; hiding before any dialog
            // was shown does nothing.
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

    public final void showRemindDialog() {
        // Built and wired only once, so later remind events show the same dialog again without
        // rebuilding its texts or listener.
        if (remindDialog == null) {
            remindDialog = new CommonRemindDialog(this);
            remindDialog.setTitleRes(R.string.reminder).setContentRes(R.string.msg_agree_remind_content)
                    .setConfirmRes(R.string.agree_add_friend)
                    .setShowCancel(true);
            remindDialog.setOnRemindActionListener(new CommonRemindDialog.OnRemindActionListener() {
                @Override
                public void onCancel() {
                    AppLogger.logMessage(Codec.encodePair("", ""));
                }

                @Override
                public void onConfirm() {
                    AppLogger.logMessage(Codec.encodePair("", ""));
                    // Acceptance goes through the view model, which acts on its latestMessage
                    // value; the loading dialog then follows the view model's loading stream.
                    viewModel.acceptFriendRequest();
                }
            });
        }

        remindDialog.show();
        AppLogger.logMessage(Codec.encodePair("", ""));
    }

    public final void initView() {
        binding.toolbar.setNavigationOnClickListener(this::onNavigationClick);

        messageAdapter = new FriendMessageAdapter(this);
        layoutManager = new LinearLayoutManager(getBaseContext(), RecyclerView.VERTICAL, false);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(messageAdapter);
        DividerItemDecoration dividerItemDecoration =
                new DividerItemDecoration(getBaseContext(), RecyclerView.VERTICAL);
        // AppCompatResources loads the divider drawable, including vector drawables on older API
        // levels.
        Drawable drawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(getBaseContext(), R.drawable.msg_divider);
        dividerItemDecoration.setDrawable(drawable);
        binding.recyclerView.addItemDecoration(dividerItemDecoration);
        messageAdapter.setListener(this::onMessageClick);
    }

    private void onMessageClick(FriendMessage friend) {
        Intent intent = new Intent();
        intent.setAction(Codec.encodePair("", ""));
        // Both the intent action and the URI prefix come from Codec, with the message's target
        // appended, so which component handles the intent depends on those strings.
        intent.setData(Uri.parse(Codec.encodePair("", "") + friend.getTarget()));
        startActivity(intent);

        AppLogger.logMessage(Codec.encodePair("", ""));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView must run before observeViewModel, because the messages observer writes into
        // messageAdapter, which initView creates.
        initView();
        observeViewModel();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including the first, so returning from another screen reloads
        // messages and locations.
        viewModel.refresh();
    }
}
