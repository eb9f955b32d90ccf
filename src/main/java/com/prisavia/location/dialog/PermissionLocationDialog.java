/*
 * Builds a dialog explaining the location permission, with a close icon and a confirm button wired
 * through the binding. The close handler only dismisses; the confirm handler dismisses and then
 * runs the Runnable given to setConfirmListener, which is where a caller starts the permission
 * request.
 */
package com.prisavia.location.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.prisavia.location.base.BaseDialog;
import com.prisavia.location.databinding.DialogPermissionLocationBinding;
import com.findlocation.assistant.R;

/**
 * Explains why the app needs the location permission; confirming lets the caller go on to ask
 * for it.
 */
@BaseDialog.DialogConfig(height = false)
public class PermissionLocationDialog extends BaseDialog<DialogPermissionLocationBinding> {

    public Runnable confirmListener;

    public PermissionLocationDialog(@NonNull Context context) {
        super(context, R.style.Theme_Common_Dialog);
        // The binding's variables are named after other dialogs' ids: "confirmListener" (id 12)
        // is bound to the close icon (iconView) and "cancelListener" (id 77) to the confirm
        // button (titleText).
        binding.setConfirmListener(this::onCloseClick);
        binding.setCancelListener(this::onConfirmClick);
    }

    /**
     * Closing gives the caller no callback, so nothing learns that the user declined.
     */
    private void onCloseClick(View view) {
        dismiss();
    }

    private void onConfirmClick(View view) {
        dismiss();
        if (confirmListener != null) {
            confirmListener.run();
        }
    }

    public void setConfirmListener(Runnable confirmListener) {
        this.confirmListener = confirmListener;
    }
}
