/*
 * Runs the add-friend screen. It reads a source type from the launch intent, hands it to
 * AddFriendViewModel, and turns the view model's four events into screen actions. A phone number
 * picked from contacts reaches the view model through PhoneSelectionCallback. The add button and
 * the navigate event both open AddFriendDialog, whose confirm sends the request. A successful
 * request closes the screen, a membership error opens an invite-to-share dialog, and a login
 * requirement opens a reminder that leads to LoginCodeActivity. Each of the three dialogs is built
 * on first use and then reused.
 */
package com.prisavia.location.module.addfriends;

import dagger.hilt.android.AndroidEntryPoint;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.di.Codec;
import com.prisavia.location.data.repositories.ConfigRepository;
import com.prisavia.location.databinding.ActivityAddFriendBinding;
import com.prisavia.location.dialog.AddFriendDialog;
import com.prisavia.location.dialog.CommonRemindDialog;
import com.prisavia.location.module.login.LoginCodeActivity;
import com.prisavia.location.utils.PhoneUtil;
import com.findlocation.assistant.R;

import androidx.annotation.NonNull;

import app.diag.AppLogger;

import com.gyf.immersionbar.ImmersionBar;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import share.ShareUtil;

@AndroidEntryPoint
public class AddFriendActivity extends Hilt_AddFriendActivity<ActivityAddFriendBinding> {
    /**
     * Values for the source extra. SOURCE_DEFAULT is 0, the same value an unset int field holds,
     * and AddFriendViewModel.setSourceType depends on that when it decides whether to log.
     */
    public static final int SOURCE_DEFAULT = 0;
    public static final int SOURCE_PHONE = 1;
    public static final int SOURCE_QR_CODE = 2;
    public static final int SOURCE_NEARBY = 23;
    public static final int SOURCE_CONTACTS = 3;

    public static final String EXTRA_SOURCE_TYPE = Codec.encodePair("", "");

    /**
     * Retained only in source, with no members, so it has no effect at run time.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface SourceTypeDef {

    }

    // 弹窗
    public CommonRemindDialog inviteDialog;
    public AddFriendDialog addFriendDialog;
    public CommonRemindDialog loginRemindDialog;

    /**
     * The activity's copy of the launch source; readIntentExtras also stores the same value in the
     * view model.
     */
    public int sourceType;

    public AddFriendViewModel viewModel;

    /**
     * Static accessor that PhoneSelectionCallback and the login dialog's listener use to reach the
     * view model.
     */
    public static AddFriendViewModel getViewModel(AddFriendActivity activity) {
        return activity.viewModel;
    }

    @Override
    public void configureActivity(@NonNull ImmersionBar c) {
        c.statusBarDarkFont(true);

    }

    @Override
    public void initViewModel() {
        super.initViewModel();
        viewModel = getViewModelProvider().get(AddFriendViewModel.class);
        binding.setViewModel(viewModel);
    }

    @Override
    public boolean isTransparentStatusBar() {
        return true;
    }

    /**
     * Dereferences viewModel, so initViewModel must have assigned it before onCreate calls this.
     */
    public final void readIntentExtras() {
        Intent intent = getIntent();
        if (intent != null) {
            // A missing extra gives -1, which matches none of the source constants. setSourceType
            // then logs nothing, and every default-source check treats -1 as a non-default source.
            sourceType = intent.getIntExtra(EXTRA_SOURCE_TYPE, -1);
            viewModel.setSourceType(sourceType);
        }
    }

    /**
     * 添加好友
     */
    private void submitAddFriend() {
        viewModel.requestAddFriend();
    }

    private void onBackRequested(Object event) {
        onBackPressed();
    }

    private void onShowInvite(Object event) {
        showInviteDialog();
    }

    private void onShowLoginReminder(Object event) {
        showLoginReminderDialog();
    }

    private void onShowAddFriendDialog(Object event) {
        showAddFriendDialog();
    }

    private void onBackClick(View view) {
        onBackPressed();
    }

    private void onScanPhoneClick(View view) {
        // Picks the log text by whether the screen was opened with SOURCE_DEFAULT, then opens the
        // contact picker, whose callback writes the chosen number into the view model.
        AppLogger.logMessage(sourceType == SOURCE_DEFAULT ? Codec.encodePair("", "") : Codec.encodePair("", ""));
        PhoneUtil.pickContact(this, new PhoneSelectionCallback(this));
    }

    private void onAddFriendClick(View view) {
        showAddFriendDialog();
    }

    public final void observeViewModel() {
        // Each observer uses this activity as its lifecycle owner, so events are delivered only
        // while the activity is active. A finished friend request closes the screen through
        // onBackPressed.
        viewModel.getFriendRequestResult().observe(this, this::onBackRequested);

        viewModel.getMemberRequiredEvent().observe(this, this::onShowInvite);

        viewModel.getLoginRequiredEvent().observe(this, this::onShowLoginReminder);

        // The view model fires this event only after its number, login and membership checks pass,
        // and it opens the dialog whose confirm sends the request.
        viewModel.getNavigateEvent().observe(this, this::onShowAddFriendDialog);
    }

    /**
     * 分享
     */
    public void showInviteDialog() {
        // Built and configured once; later calls only show the same instance again.
        if (inviteDialog == null) {
            inviteDialog = new CommonRemindDialog(this);
            inviteDialog
                    .setShowClose(true)
                    .setTitleRes(R.string.invite_friends)
                    .setContentRes(R.string.invite_content)
                    .setConfirmRes(R.string.invite_btn);
            inviteDialog.setOnRemindActionListener(new CommonRemindDialog.OnRemindActionListener() {
                @Override
                public void onCancel() {

                }

                @Override
                public void onConfirm() {
                    // Confirm shares ConfigRepository.readSavedValue() with the friend share title
                    // and description, the same call that AddFriendViewModel.showSharePrompt
                    // makes.
                    ShareUtil.share(ConfigRepository.readSavedValue(), getString(R.string.share_friend_title), getString(R.string.share_friend_desc), 0);
                }

            });
        }
        inviteDialog.show();
    }

    public void showAddFriendDialog() {
        if (addFriendDialog == null) {
            addFriendDialog = new AddFriendDialog(this);
            // Confirming the dialog calls submitAddFriend, which sends the number the view model
            // holds at that moment.
            addFriendDialog.setFriendListener(this::submitAddFriend);
        }
        addFriendDialog.show();
    }

    /**
     * 登录
     */
    public void showLoginReminderDialog() {
        if (loginRemindDialog == null) {
            loginRemindDialog = new CommonRemindDialog(this);
            loginRemindDialog
                    .setTitleRes(R.string.reminder)
                    .setContentRes(R.string.login_remind)
                    .setConfirmRes(R.string.dialog_go_contact);
            loginRemindDialog.setOnRemindActionListener(new CommonRemindDialog.OnRemindActionListener() {
                @Override
                public void onCancel() {
                }

                @Override
                public void onConfirm() {
                    // Reads the source from the view model, which holds the value readIntentExtras
                    // stored, and passes 1005 for the default source or 1002 for any other value,
                    // including -1.
                    if (AddFriendActivity.getViewModel(AddFriendActivity.this).getSourceType() == SOURCE_DEFAULT) {
                        LoginCodeActivity.start(AddFriendActivity.this, 1005);
                    } else {
                        LoginCodeActivity.start(AddFriendActivity.this, 1002);
                    }

                }
            });
        }
        loginRemindDialog.show();
        // This log runs on every show, not only when the dialog is first built.
        if (sourceType == SOURCE_DEFAULT) {
            AppLogger.logMessage(Codec.encodePair("", ""));
        }
    }

    public final void initView() {
        setupToolbar(binding.toolbar);
        binding.toolbar.setNavigationOnClickListener(view -> {
            onBackClick(view);
        });

        binding.contactButton.setOnClickListener(v -> {
            onScanPhoneClick(v);
        });

        binding.addButton.setOnClickListener(v -> {
            onAddFriendClick(v);
        });
    }

    public static void start(Context context, int source) {
        Intent intent = new Intent(context, AddFriendActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // Stored as an int; readIntentExtras reads it back with -1 as the fallback.
        intent.putExtra(EXTRA_SOURCE_TYPE, source);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Order matters: readIntentExtras needs viewModel and initView needs binding, so both must
        // exist once super.onCreate returns.
        super.onCreate(savedInstanceState);
        readIntentExtras();
        initView();
        observeViewModel();
    }
}
