/*
 * Builds a confirmation dialog whose texts the caller sets from string resources or a plain
 * message, and wires the layout's close and confirm clicks to two handlers. Each handler dismisses
 * the dialog first and then calls the HelpListener, if one was set, so the callback runs with the
 * dialog already closed. The text setters return the dialog for chaining, but setListener returns
 * nothing, so it has to be called as its own statement.
 */
package com.prisavia.location.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import com.prisavia.location.base.BaseDialog;
import com.prisavia.location.databinding.DialogCommonHelpBinding;
import com.findlocation.assistant.R;

/**
 * Asks before an SOS is sent: title, message, confirm button and a close icon.
 */
@BaseDialog.DialogConfig(height = false)
public class CommonHelpDialog extends BaseDialog<DialogCommonHelpBinding> {

    public interface HelpListener {
        void onCancel();

        void onConfirm();
    }

    /**
     * Stays null until setListener is called; until then both clicks only dismiss the dialog.
     */
    public HelpListener listener;

    public CommonHelpDialog(@NonNull Context context) {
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

    public CommonHelpDialog setTitleRes(@StringRes int titleRes) {
        binding.tvTitle.setText(titleRes);
        return this;
    }

    public CommonHelpDialog setMessageRes(@StringRes int messageRes) {
        binding.tvContent.setText(messageRes);
        return this;
    }

    public CommonHelpDialog setMessage(String message) {
        binding.tvContent.setText(message);
        return this;
    }

    public CommonHelpDialog setConfirmRes(@StringRes int confirmRes) {
        binding.tvConfirm.setText(confirmRes);
        return this;
    }

    public void setListener(HelpListener listener) {
        this.listener = listener;
    }
}
