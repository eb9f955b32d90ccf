/*
 * Builds a logout confirmation whose close and confirm clicks, wired through the binding, dismiss
 * the dialog and then call the OnActionListener's onCancel or onConfirm if one is set; the logout
 * itself is left to the listener.
 */
package com.prisavia.location.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.prisavia.location.base.BaseDialog;
import com.prisavia.location.databinding.DialogLogoutBinding;
import com.findlocation.assistant.R;

/**
 * Asks before the user logs out.
 */
@BaseDialog.DialogConfig(height = false)
public class LogoutDialog extends BaseDialog<DialogLogoutBinding> {

    public interface OnActionListener {
        void onConfirm();

        void onCancel();
    }

    /**
     * Null until setListener; a later call replaces it.
     */
    public OnActionListener listener;

    public LogoutDialog(@NonNull Context context) {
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

    /**
     * Dismissing before the callback lets the listener log out or leave the screen with the dialog
     * already gone.
     */
    private void onConfirmClick(View view) {
        dismiss();
        if (listener != null) {
            listener.onConfirm();
        }
    }

    public void setListener(OnActionListener listener) {
        this.listener = listener;
    }
}
