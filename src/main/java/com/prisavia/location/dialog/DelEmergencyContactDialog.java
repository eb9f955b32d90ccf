/*
 * Builds a delete-confirmation dialog whose message is the phone number passed to setPhone, and
 * wires close and confirm clicks to handlers that dismiss first and then call the DeleteListener's
 * onCancel or onConfirm, if a listener is set. The dialog itself deletes nothing; the caller does
 * that in onConfirm.
 */
package com.prisavia.location.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.prisavia.location.base.BaseDialog;
import com.prisavia.location.databinding.DialogDelEmergencyContactBinding;
import com.findlocation.assistant.R;

/**
 * Asks before an emergency contact (shown by phone number) is deleted.
 */
@BaseDialog.DialogConfig(height = false)
public class DelEmergencyContactDialog extends BaseDialog<DialogDelEmergencyContactBinding> {

    public interface DeleteListener {
        void onConfirm();

        void onCancel();
    }

    public DeleteListener listener;

    public DelEmergencyContactDialog(@NonNull Context context) {
        super(context, R.style.Theme_Common_Dialog);
        binding.setCloseListener(this::onCloseClick);
        binding.setConfirmListener(this::onConfirmClick);
    }

    private void onCloseClick(View view) {
        dismiss();
        if (listener != null) {
            listener.onCancel();
        }
    }

    private void onConfirmClick(View view) {
        dismiss();
        if (listener != null) {
            listener.onConfirm();
        }
    }

    /**
     * The number is shown exactly as given, with no formatting or check.
     */
    public void setPhone(String phone) {
        binding.tvContent.setText(phone);
    }

    public void setListener(DeleteListener listener) {
        this.listener = listener;
    }
}
