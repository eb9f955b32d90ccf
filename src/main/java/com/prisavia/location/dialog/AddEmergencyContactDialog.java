/*
 * Collects an emergency contact phone number. The add button accepts the trimmed input, a second
 * button hands control to the listener to pick a contact, and cancel closes the dialog and
 * notifies the listener. Each listener call is skipped while no EmergencyContactListener is set.
 */
package com.prisavia.location.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.prisavia.location.base.BaseDialog;
import com.prisavia.location.databinding.DialogEmergencyContactBinding;
import com.prisavia.location.utils.ToastUtils;
import com.findlocation.assistant.R;

@BaseDialog.DialogConfig(height = false)
public class AddEmergencyContactDialog extends BaseDialog<DialogEmergencyContactBinding> {


    public interface EmergencyContactListener {
        void onCancel();

        void onGoContact();

        void onAdd(String phone);
    }

    public EmergencyContactListener contactListener;

    public AddEmergencyContactDialog(@NonNull Context context) {
        super(context, R.style.Theme_Common_Dialog);
        // The back key and outside taps can't close it, so the dialog ends only through cancel or
        // a successful add.
        setCancelable(false);
        binding.setClickListener(this::onCancelClick);
        binding.tvAdd.setOnClickListener(this::onConfirmClick);
        binding.tvGoContact.setOnClickListener(this::onGoContactClick);
    }

    private void onCancelClick(View view) {
        dismiss();
        if (contactListener != null) {
            contactListener.onCancel();
        }
    }

    private void onConfirmClick(View view) {
        String s = binding.etPrint.getText().toString().trim();
        // Blank or whitespace-only input shows a toast and keeps the dialog open without calling
        // onAdd.
        if (TextUtils.isEmpty(s)) {
            ToastUtils.showResToast(R.string.dialog_urgent_print_phone, 0);
            return;
        }
        dismiss();
        if (contactListener != null) {
            contactListener.onAdd(s);
        }
    }

    private void onGoContactClick(View view) {
        // Unlike the other buttons, this one does not dismiss the dialog.
        if (contactListener != null) {
            contactListener.onGoContact();
        }
    }

    public void setContactListener(EmergencyContactListener contactListener) {
        this.contactListener = contactListener;
    }

    public void setPhoneText(String phone) {
        binding.etPrint.setText(phone);
    }

    @Override
    public void onDialogHidden() {
        super.onDialogHidden();
        // Clearing on hide means a reopened dialog starts with an empty field.
        binding.etPrint.setText("");
    }
}
