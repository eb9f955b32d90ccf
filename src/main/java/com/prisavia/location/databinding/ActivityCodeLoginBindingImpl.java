/*
 * Binds the code-login screen to its view model. The phone and code fields and the agreement
 * checkbox are two-way. The send-code label and its enabled state come from a countdown pair, and
 * the agreement text is one-way. Bits 0x1 to 0x20 belong to the six observed LiveData slots, 0x40
 * marks a replaced view model, and 0x80 a full rebind. Every mask in executeBindings includes 0x40
 * and 0x80 plus the bits of the slots it reads, so one LiveData emission refreshes only the views
 * that depend on it.
 */
package com.prisavia.location.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.findlocation.assistant.R;
import com.prisavia.location.module.login.LoginViewModel;

public class ActivityCodeLoginBindingImpl extends ActivityCodeLoginBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The toolbar is the only view found by id; it lands at index 7.
        sViewsWithIds.put(R.id.toolbar, 7);
    }
    // views
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final EditText phoneEdit;
    @NonNull
    public final EditText codeEdit;
    @NonNull
    public final TextView sendCodeView;
    @NonNull
    public final TextView loginView;
    // listeners
    public final View.OnClickListener sendCodeClick = v -> {
        // Resolved on each tap; without a view model, send-code does nothing.
        LoginViewModel viewModel = mViewModel;
        if (viewModel != null) {
            viewModel.validateAndRequestCode();
        }
    };
    public final View.OnClickListener loginClick = v -> {
        // Likewise, a login tap is ignored until a view model is set.
        LoginViewModel viewModel = mViewModel;
        if (viewModel != null) {
            viewModel.login();
        }
    };
    // two-way: the fields write back into the view model
    public final InverseBindingListener phoneChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            LoginViewModel viewModel = mViewModel;
            if (viewModel != null && viewModel.getPhone() != null) {
                // Writes the phone text back when the view model and its phone LiveData exist,
                // which raises bit 0x1. The rebind re-applies the same text, which
                // TextViewBindingAdapter.setText leaves alone when unchanged.
                viewModel.getPhone().setValue(TextViewBindingAdapter.getTextString(phoneEdit));
            }
        }
    };
    public final InverseBindingListener verifyCodeChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            LoginViewModel viewModel = mViewModel;
            if (viewModel != null && viewModel.getVerifyCode() != null) {
                // Mirrors phoneChanged for the code field and slot 1.
                viewModel.getVerifyCode().setValue(TextViewBindingAdapter.getTextString(codeEdit));
            }
        }
    };
    public final InverseBindingListener agreeCheckedChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            LoginViewModel viewModel = mViewModel;
            if (viewModel != null && viewModel.getAgreeChecked() != null) {
                // Copies the box's state into agreeChecked, which raises bit 0x10 and re-applies
                // the same checked value.
                viewModel.getAgreeChecked().setValue(cbAgree.isChecked());
            }
        }
    };

    public ActivityCodeLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Allocates 8 slots: 0 root, 1 phone, 2 code, 3 send-code, 4 login, 5 checkbox, 6
        // agreement text, 7 toolbar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public ActivityCodeLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 6 local fields to the base class, one per observed LiveData.
        super(bindingComponent, root, 6
            , (CheckBox) bindings[5]
            , (Toolbar) bindings[7]
            , (TextView) bindings[6]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.phoneEdit = (EditText) bindings[1];
        this.phoneEdit.setTag(null);
        this.codeEdit = (EditText) bindings[2];
        this.codeEdit.setTag(null);
        this.sendCodeView = (TextView) bindings[3];
        this.sendCodeView.setTag(null);
        this.loginView = (TextView) bindings[4];
        this.loginView.setTag(null);
        // The checkbox and agreement text were stored by the super constructor; only their tags
        // are cleared here.
        this.cbAgree.setTag(null);
        this.tvAgreement.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x80, so the first pass binds every view and
        // installs all listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x80 alone passes every mask, so any bits pending before this call are covered.
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Routes only id 80 to setViewModel; any other id returns false.
        if (80 == variableId) {
            setViewModel((LoginViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setViewModel(@Nullable LoginViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 0x40 is in every mask, so a new view model re-reads all six LiveData and
            // re-points every slot.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(80);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // local fields 0..5: phone, verifyCode, countingDown, countdownText, agreeChecked, agreementText
        if (fieldId == 0 && localFieldId >= 0 && localFieldId <= 5) {
            synchronized (this) {
                // Shifts the slot number into its bit. Example: slot 3, countdownText, gives 1L <<
                // 3 = 0x8, which only mask 0xcc matches.
                mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Swaps the flags out under the lock, so emissions during this pass set bits for the
            // next one.
            mDirtyFlags = 0;
        }
        LoginViewModel viewModel = mViewModel;
        if ((dirtyFlags & 0xc1L) != 0) {
            MutableLiveData<String> viewModelPhone = viewModel != null ? viewModel.getPhone() : null;
            // Re-points slot 0 at the current model's phone LiveData; a null model stops observing
            // and clears the field.
            updateLiveDataRegistration(0, viewModelPhone);
            TextViewBindingAdapter.setText(this.phoneEdit, viewModelPhone != null ? viewModelPhone.getValue() : null);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            MutableLiveData<String> viewModelVerifyCode = viewModel != null ? viewModel.getVerifyCode() : null;
            updateLiveDataRegistration(1, viewModelVerifyCode);
            TextViewBindingAdapter.setText(this.codeEdit, viewModelVerifyCode != null ? viewModelVerifyCode.getValue() : null);
        }
        // Mask 0xcc covers slots 2 and 3 together, because the label needs both values.
        if ((dirtyFlags & 0xccL) != 0) {
            LiveData<Boolean> viewModelCountingDown = viewModel != null ? viewModel.getCountingDown() : null;
            updateLiveDataRegistration(2, viewModelCountingDown);
            LiveData<String> viewModelCountdownText = viewModel != null ? viewModel.getCountdownText() : null;
            updateLiveDataRegistration(3, viewModelCountdownText);
            // safeUnbox turns a missing or null value into false, so the button stays enabled
            // until countingDown is actually true.
            boolean countingDown = ViewDataBinding.safeUnbox(viewModelCountingDown != null ? viewModelCountingDown.getValue() : null);
            String countdownText = viewModelCountdownText != null ? viewModelCountdownText.getValue() : null;
            // Example: countingDown true and countdownText "59" format
            // R.string.login_code_countdown with "59" and disable the button. With countingDown
            // true but a null text, the plain R.string.login_get_code label shows and the button
            // is still disabled.
            if (countingDown && countdownText != null) {
                TextViewBindingAdapter.setText(this.sendCodeView, getRoot().getResources().getString(R.string.login_code_countdown, countdownText));
            } else {
                TextViewBindingAdapter.setText(this.sendCodeView, getRoot().getResources().getString(R.string.login_get_code));
            }
            this.sendCodeView.setEnabled(!countingDown);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            MutableLiveData<Boolean> viewModelAgreeChecked = viewModel != null ? viewModel.getAgreeChecked() : null;
            updateLiveDataRegistration(4, viewModelAgreeChecked);
            // A null or missing agreeChecked unboxes to false, leaving the box unchecked.
            CompoundButtonBindingAdapter.setChecked(this.cbAgree, ViewDataBinding.safeUnbox(viewModelAgreeChecked != null ? viewModelAgreeChecked.getValue() : null));
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            LiveData<CharSequence> viewModelAgreementText = viewModel != null ? viewModel.getAgreementText() : null;
            updateLiveDataRegistration(5, viewModelAgreementText);
            // Agreement text is one-way: it comes from slot 5 and nothing writes it back.
            TextViewBindingAdapter.setText(this.tvAgreement, viewModelAgreementText != null ? viewModelAgreementText.getValue() : null);
        }
        if ((dirtyFlags & 0x80L) != 0) {
            // Installed once on the full rebind; every later edit in these fields goes through the
            // write-back listeners.
            TextViewBindingAdapter.setTextWatcher(this.phoneEdit, null, null, null, phoneChanged);
            TextViewBindingAdapter.setTextWatcher(this.codeEdit, null, null, null, verifyCodeChanged);
            // Hooks the checkbox's checked-change callback to agreeCheckedChanged, so toggling the
            // box writes back to the view model.
            CompoundButtonBindingAdapter.setListeners(this.cbAgree, null, agreeCheckedChanged);
            // a click also writes the box back, so the activity's own OnCheckedChangeListener may replace the one above
            this.cbAgree.setOnClickListener(v -> agreeCheckedChanged.onChange());
            // Both buttons get their listeners only here, and each listener reads the current
            // mViewModel when tapped.
            this.sendCodeView.setOnClickListener(sendCodeClick);
            this.loginView.setOnClickListener(loginClick);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
