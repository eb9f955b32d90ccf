/*
 * Builds a delete-friend confirmation whose cancel and confirm buttons are wired through the
 * binding to handlers that dismiss the dialog and then call the OnDeleteListener's onCancel or
 * onConfirm. No friend data passes through here, so the listener must already know which friend to
 * remove.
 */
package com.prisavia.location.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.prisavia.location.base.BaseDialog;
import com.prisavia.location.databinding.DialogDeleteFriendBinding;
import com.findlocation.assistant.R;

/**
 * Asks before a friend is deleted.
 */
@BaseDialog.DialogConfig(height = false)
public class DeleteFriendDialog extends BaseDialog<DialogDeleteFriendBinding> {

    public interface OnDeleteListener {
        void onConfirm();

        void onCancel();
    }

    /**
     * Null until setOnDeleteListener; with none set both buttons just close the dialog.
     */
    public OnDeleteListener deleteListener;

    public DeleteFriendDialog(@NonNull Context context) {
        super(context, R.style.Theme_Common_Dialog);
        binding.setCancelListener(this::onCancelClick);
        binding.setConfirmListener(this::onConfirmClick);
    }

    private void onCancelClick(View view) {
        dismiss();
        if (deleteListener != null) {
            deleteListener.onCancel();
        }
    }

    private void onConfirmClick(View view) {
        dismiss();
        if (deleteListener != null) {
            deleteListener.onConfirm();
        }
    }

    public void setOnDeleteListener(OnDeleteListener deleteListener) {
        this.deleteListener = deleteListener;
    }
}
