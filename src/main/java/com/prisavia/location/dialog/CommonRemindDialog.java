/*
 * Builds a reminder dialog whose title, content and confirm text come from resource ids or plain
 * text, with the close icon hidden until setShowCancel shows it. Clicks go through the binding to
 * two private handlers that dismiss the dialog and then notify the OnRemindActionListener if one
 * is set. Many setters are aliases that forward to one real setter, so a change of behaviour
 * belongs in the target method, not in the alias.
 */
package com.prisavia.location.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import com.prisavia.location.base.BaseDialog;
import com.prisavia.location.databinding.DialogLoginRemindBinding;
import com.findlocation.assistant.R;

/**
 * A reminder with a title, a message, a confirm button and an optional close (cancel) icon.
 * The setters return the dialog so they can be chained.
 */
@BaseDialog.DialogConfig(height = false)
public class CommonRemindDialog extends BaseDialog<DialogLoginRemindBinding> {

    public interface OnRemindActionListener {
        void onCancel();

        void onConfirm();
    }

    public OnRemindActionListener listener;

    public CommonRemindDialog(@NonNull Context context) {
        super(context, R.style.Theme_Common_Dialog);
        // Hidden by default, so a caller that never calls setShowCancel gets a dialog whose only
        // button is confirm.
        binding.ivClose.setVisibility(View.GONE);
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

    public CommonRemindDialog setTitleRes(@StringRes int titleRes) {
        binding.tvTitle.setText(titleRes);
        return this;
    }

    /**
     * Takes a string resource id just like setTitleRes; there is no setter for title text given as
     * a CharSequence.
     */
    public CommonRemindDialog setTitleText(@StringRes int titleRes) {
        return setTitleRes(titleRes);
    }

    public CommonRemindDialog setContentRes(@StringRes int contentRes) {
        binding.tvContent.setText(contentRes);
        return this;
    }

    public CommonRemindDialog setContent(@StringRes int contentRes) {
        return setContentRes(contentRes);
    }

    /**
     * The only content setter that takes text rather than an id; setMessage forwards its String
     * here.
     */
    public CommonRemindDialog setContentText(CharSequence content) {
        binding.tvContent.setText(content);
        return this;
    }

    public CommonRemindDialog setMessage(String message) {
        return setContentText(message);
    }

    public CommonRemindDialog setConfirmRes(@StringRes int confirmRes) {
        binding.tvPositive.setText(confirmRes);
        return this;
    }

    public CommonRemindDialog setPositiveText(@StringRes int confirmRes) {
        return setConfirmRes(confirmRes);
    }

    /** Shows or hides the close icon, which cancels the dialog. */
    public CommonRemindDialog setShowCancel(boolean show) {
        binding.ivClose.setVisibility(show ? View.VISIBLE : View.GONE);
        return this;
    }

    public CommonRemindDialog setShowClose(boolean show) {
        return setShowCancel(show);
    }

    public CommonRemindDialog setCancelVisible(boolean visible) {
        return setShowCancel(visible);
    }

    /**
     * A touch outside closes the dialog without calling the listener, since only the two click
     * handlers call it.
     */
    public CommonRemindDialog setOutsideCancelable(boolean cancelable) {
        setCanceledOnTouchOutside(cancelable);
        return this;
    }

    /**
     * Replaces any earlier listener; setOnActionListener and setOnConfirmListener land here too,
     * so only the last one set is notified.
     */
    public CommonRemindDialog setOnRemindActionListener(OnRemindActionListener listener) {
        this.listener = listener;
        return this;
    }

    public CommonRemindDialog setOnActionListener(OnRemindActionListener listener) {
        return setOnRemindActionListener(listener);
    }

    public CommonRemindDialog setOnConfirmListener(OnRemindActionListener listener) {
        return setOnRemindActionListener(listener);
    }
}
