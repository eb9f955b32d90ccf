/*
 * Builds an edit dialog with a text field and cancel and confirm buttons wired through the
 * binding. On confirm the trimmed text is read, the dialog dismissed and
 * OnRemarkListener.onConfirm given the text; cancel dismisses and calls onCancel.
 */
package com.prisavia.location.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.prisavia.location.base.BaseDialog;
import com.prisavia.location.databinding.DialogUpdateRemarkBinding;
import com.findlocation.assistant.R;

/**
 * Edits the remark (the name the user gives a friend).
 */
@BaseDialog.DialogConfig(height = false)
public class UpdateRemarkDialog extends BaseDialog<DialogUpdateRemarkBinding> {

    public interface OnRemarkListener {
        void onConfirm(String remark);

        void onCancel();
    }

    public OnRemarkListener remarkListener;

    public UpdateRemarkDialog(@NonNull Context context) {
        super(context, R.style.Theme_Common_Dialog);
        binding.setCancelListener(this::onCancelClick);
        binding.setConfirmListener(this::onConfirmClick);
    }

    private void onCancelClick(View view) {
        dismiss();
        if (remarkListener != null) {
            remarkListener.onCancel();
        }
    }

    private void onConfirmClick(View view) {
        // Read before dismiss(); whitespace-only input arrives as an empty string, which the
        // listener has to reject itself if it must.
        String remark = binding.etRemark.getText().toString().trim();
        dismiss();
        if (remarkListener != null) {
            remarkListener.onConfirm(remark);
        }
    }

    public void setOnRemarkListener(OnRemarkListener remarkListener) {
        this.remarkListener = remarkListener;
    }

    /** Clears the input. */
    public void reset() {
        // The field keeps its text between shows of the same instance, so call this before
        // reopening it for another friend.
        binding.etRemark.setText("");
    }
}
