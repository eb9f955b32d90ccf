/*
 * Screen that lists emergency contacts and lets the user add, delete, enable or disable them and
 * send help requests, all through `UrgentViewModel`. `onCreate` reads the launch index and builds
 * the toolbar and contact list. It then subscribes to the view model's add trigger, contact list,
 * loading flag and failed-send list. Row actions arrive through `ContactActionHandler`. Dialogs
 * are created on first use and kept in fields, and their listener classes call back into the view
 * model. Per-contact help and the help button both check membership, and open the membership page
 * with request code 1004 when it is not active.
 */
package com.prisavia.location.module.urgent;

import dagger.hilt.android.AndroidEntryPoint;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.di.Codec;

import app.diag.AppLogger;

import com.prisavia.location.base.BaseDialog;
import com.prisavia.location.databinding.ActivityUrgentBinding;
import com.prisavia.location.dialog.AddEmergencyContactDialog;
import com.prisavia.location.dialog.CommonHelpDialog;
import com.prisavia.location.dialog.CommonLoadingDialog;
import com.prisavia.location.dialog.DelEmergencyContactDialog;
import com.prisavia.location.dialog.UrgentSendFailDialog;
import com.prisavia.location.module.member.MemberActivity;
import com.prisavia.location.utils.EventParams;
import com.prisavia.location.utils.LoginUtils;
import com.prisavia.location.utils.PhoneUtil;
import com.prisavia.location.utils.ToastUtils;
import com.findlocation.assistant.R;

import androidx.annotation.NonNull;

import com.gyf.immersionbar.ImmersionBar;

import java.util.List;

import model.ContactInfo;

@AndroidEntryPoint
public class UrgentActivity extends Hilt_UrgentActivity<ActivityUrgentBinding> {
    /**
     * Intent extra key built through Codec; `start` writes it and `readIntentIndex` reads it back
     * with the same key.
     */
    public static final String EXTRA_INDEX = Codec.encodePair("", "");
    public static final int REQUEST_CODE_ADD_CONTACT = 1001;
    public static final int REQUEST_CODE_SEND_HELP = 1002;
    /**
     * Launch index from the intent, or -1 when the extra is absent; it is reported along with the
     * add-contact dialog event.
     */
    public int index;
    public ContactAdapter contactAdapter;
    public CommonHelpDialog emergencyHelpDialog;
    public DelEmergencyContactDialog deleteContactDialog;
    public CommonHelpDialog chooseContactDialog;
    public CommonLoadingDialog loadingDialog;
    public UrgentViewModel viewModel;
    public UrgentSendFailDialog sendFailDialog;
    public AddEmergencyContactDialog addContactDialog;

    public class ContactActionHandler implements ContactAdapter.ActionListener {
        public ContactActionHandler() {
        }

        @Override
        public void onSettingChanged(String phone, boolean enabled) {
            // The switch reports the stored flag, so it is inverted here to request the toggled
            // state: a contact stored as enabled (true) is sent as false.
            UrgentActivity.this.viewModel.updateContactSetting(phone, !enabled);
        }

        @Override
        public void onChooseContact(String phone) {
            AppLogger.logMessage(Codec.encodePair("", ""));
            // Only active members get the per-contact help dialog; everyone else is sent to the
            // membership page.
            if (UrgentActivity.this.viewModel.isMemberActive()) {
                UrgentActivity.this.showChooseContactDialogFor(phone);
            } else {
                MemberActivity.start(UrgentActivity.this, 1004);
            }
        }

        @Override
        public void onDeleteContact(String phone) {
            UrgentActivity.this.showDeleteContactDialogFor(phone);
        }
    }

    public class AddContactHandler implements AddEmergencyContactDialog.EmergencyContactListener {
        public AddContactHandler() {
        }

        @Override
        public void onCancel() {
        }

        @Override
        public void onAdd(String phone) {
            AppLogger.logMessage(Codec.encodePair("", ""));
            UrgentActivity.this.viewModel.addContact(phone);
        }

        @Override
        public void onGoContact() {
            AppLogger.logMessage(Codec.encodePair("", ""));
            // The picked number only fills the dialog's input field; the contact is added only
            // when the user confirms through `onAdd`.
            PhoneUtil.pickContact(UrgentActivity.this, new PhoneUtil.ContactPickCallback() {
                @Override
                public void onContactPicked(String name, String phone) {
                    UrgentActivity.this.addContactDialog.setPhoneText(phone);
                }

                @Override
                public void onCancelled() {
                }

                @Override
                public void onPermissionDenied() {
                    ToastUtils.showResToast(R.string.add_friend_print_permission_fail, 0);
                }
            });
        }
    }

    public class ChooseContactHandler implements CommonHelpDialog.HelpListener {
        /**
         * Phone captured when the dialog was shown, so confirming targets that contact even though
         * the dialog object is shared.
         */
        public final String phone;

        public ChooseContactHandler(String phone) {
            this.phone = phone;
        }

        @Override
        public void onCancel() {
            AppLogger.logMessage(Codec.encodePair("", ""));
        }

        @Override
        public void onConfirm() {
            AppLogger.logMessage(Codec.encodePair("", ""));
            UrgentActivity.this.viewModel.sendHelpTo(this.phone);
        }
    }

    public class SendHelpHandler implements CommonHelpDialog.HelpListener {
        public SendHelpHandler() {
        }

        @Override
        public void onCancel() {
        }

        @Override
        public void onConfirm() {
            // Sends to every contact. Per-contact failures come back through the view model's
            // `failedContacts` and open the fail dialog.
            UrgentActivity.this.viewModel.sendHelpToAll();
        }
    }

    public class DeleteContactHandler implements DelEmergencyContactDialog.DeleteListener {
        public final String phone;

        public DeleteContactHandler(String phone) {
            this.phone = phone;
        }

        @Override
        public void onConfirm() {
            AppLogger.logMessage(Codec.encodePair("", ""));
            UrgentActivity.this.viewModel.deleteContact(this.phone);
        }

        @Override
        public void onCancel() {
            AppLogger.logMessage(Codec.encodePair("", ""));
        }
    }

    public static void start(Context context, int index) {
        Intent intent = new Intent(context, UrgentActivity.class);
        // Starting an activity from a non-activity context requires FLAG_ACTIVITY_NEW_TASK,
        // because there is no calling task to join.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra(EXTRA_INDEX, index);
        context.startActivity(intent);
    }

    public final void initView() {
        setSupportActionBar(binding.toolbar);
        binding.toolbar.setNavigationOnClickListener(view -> onBackClicked(view));
        // Created before `observeViewModel` registers the contact observer, which feeds its lists
        // into this adapter.
        this.contactAdapter = new ContactAdapter(binding.getLifecycleOwner());
        this.contactAdapter.setActionListener(new ContactActionHandler());
        this.binding.rvContact.setAdapter(this.contactAdapter);
        this.binding.rvContact.setLayoutManager(new LinearLayoutManager(getBaseContext(), RecyclerView.VERTICAL, false));
        // The help button opens the send-to-all dialog; the add-contact dialog is opened only by
        // the view model's add trigger.
        this.binding.btnHelp.setOnClickListener(view -> onAddClicked(view));
    }

    /**
     * Needs `viewModel` assigned by `initViewModel` and `contactAdapter` built by `initView`. All
     * four observers are tied to this activity's lifecycle.
     */
    public final void observeViewModel() {
        this.viewModel.getAddContactTrigger().observe(this, obj -> onAddContactRequested(obj));
        this.viewModel.getContacts().observe(this, list -> updateContacts(list));
        this.viewModel.getLoading().observe(this, loading -> showLoading(loading));
        this.viewModel.getFailedContacts().observe(this, list -> showSendFailDialog(list));
    }

    public final void readIntentIndex() {
        Intent intent = getIntent();
        if (intent != null) {
            this.index = intent.getIntExtra(EXTRA_INDEX, -1);
        }
    }

    private void onAddClicked(View view) {
        AppLogger.logMessage(Codec.encodePair("", ""));
        if (this.viewModel.isMemberActive()) {
            showEmergencyHelpDialog();
        } else {
            MemberActivity.start(this, 1004);
        }
    }

    private void onBackClicked(View view) {
        onBackPressed();
    }

    private void onAddContactRequested(Object obj) {
        showAddContactDialog();
    }

    private void updateContacts(List<ContactInfo> contacts) {
        this.contactAdapter.submitContacts(contacts);
    }

    private void showLoading(Boolean loading) {
        setLoading(LoginUtils.isTrue(loading));
    }

    private void showSendFailDialog(List<String> keys) {
        // Ignores null or empty lists, so an all-success send never opens the fail dialog.
        if (keys != null && keys.size() > 0) {
            showSendFailDialogFor(keys);
        }
    }

    public final void showAddContactDialog() {
        // The dialog and its listener are built once and reused on later calls.
        if (this.addContactDialog == null) {
            AddEmergencyContactDialog addEmergencyContactDialog = new AddEmergencyContactDialog(this);
            this.addContactDialog = addEmergencyContactDialog;
            addEmergencyContactDialog.setContactListener(new AddContactHandler());
        }
        this.addContactDialog.show();
        AppLogger.reportWithParams(Codec.encodePair("", ""), EventParams.of(Codec.encodePair("", ""), this.index));
    }

    public final void showEmergencyHelpDialog() {
        if (this.emergencyHelpDialog == null) {
            CommonHelpDialog commonHelpDialog = new CommonHelpDialog(this);
            this.emergencyHelpDialog = commonHelpDialog;
            commonHelpDialog.setTitleRes(R.string.emergency_help).setMessageRes(R.string.emergency_help_desc).setConfirmRes(R.string.urgent_sure);
            this.emergencyHelpDialog.setListener(new SendHelpHandler());
        }
        this.emergencyHelpDialog.show();
        AppLogger.logMessage(Codec.encodePair("", ""));
    }

    public final void showChooseContactDialogFor(String phone) {
        if (this.chooseContactDialog == null) {
            CommonHelpDialog commonHelpDialog = new CommonHelpDialog(this);
            this.chooseContactDialog = commonHelpDialog;
            commonHelpDialog.setTitleRes(R.string.emergency_help);
            this.chooseContactDialog.setConfirmRes(R.string.urgent_sure);
        }
        // The message and listener are replaced on every call, because one shared dialog serves
        // whichever contact was tapped last.
        this.chooseContactDialog.setMessage(getString(R.string.emergency_help_to_choice_desc, phone));
        this.chooseContactDialog.setListener(new ChooseContactHandler(phone));
        this.chooseContactDialog.show();
        AppLogger.logMessage(Codec.encodePair("", ""));
    }

    public final void showDeleteContactDialogFor(String phone) {
        if (this.deleteContactDialog == null) {
            this.deleteContactDialog = new DelEmergencyContactDialog(this);
        }
        this.deleteContactDialog.setPhone(phone);
        // A fresh listener carries this phone, so confirming deletes the contact the dialog was
        // shown for.
        this.deleteContactDialog.setListener(new DeleteContactHandler(phone));
        this.deleteContactDialog.show();
        AppLogger.logMessage(Codec.encodePair("", ""));
    }

    public void showSendFailDialogFor(List<String> keys) {
        if (this.sendFailDialog == null) {
            this.sendFailDialog = new UrgentSendFailDialog(this);
        }
        this.sendFailDialog.setFailList(keys);
        this.sendFailDialog.show();
        AppLogger.logMessage(Codec.encodePair("", ""));
    }

    /**
     * True creates the loading dialog if needed and shows it. False dismisses it, but only if one
     * was ever created.
     */
    public void setLoading(boolean isLoading) {
        if (isLoading) {
            if (this.loadingDialog == null) {
                this.loadingDialog = new CommonLoadingDialog(this);
            }
            this.loadingDialog.show();
            return;
        }
        BaseDialog baseDialog = this.loadingDialog;
        if (baseDialog != null) {
            baseDialog.dismiss();
        }
    }

    @Override
    public boolean shouldUseToolbar() {
        return true;
    }

    @Override
    public void initViewModel() {
        super.initViewModel();
        // Assigned here and bound to the layout; `observeViewModel` and every handler depend on
        // it.
        this.viewModel = getViewModelProvider().get(UrgentViewModel.class);
        binding.setViewModel(this.viewModel);
    }

    @Override
    public void setupImmersionBar(@NonNull ImmersionBar immersionBar) {
        immersionBar.statusBarDarkFont(true);
    }

    /**
     * The index is read first, and the adapter exists before the contact observer is registered.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        readIntentIndex();
        initView();
        observeViewModel();
    }
}
