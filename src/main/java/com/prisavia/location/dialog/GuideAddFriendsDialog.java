/*
 * Builds a guide dialog with a close icon and an add-friend button, each wired through the binding
 * to a handler that dismisses the dialog and then calls the GuideActionListener if one is set.
 */
package com.prisavia.location.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.prisavia.location.base.BaseDialog;
import com.prisavia.location.databinding.DialogGuideAddFriendBinding;
import com.findlocation.assistant.R;

/**
 * First-run guide: invites the user to add a friend; closing it goes on to the next step.
 */
@BaseDialog.DialogConfig(height = false)
public class GuideAddFriendsDialog extends BaseDialog<DialogGuideAddFriendBinding> {

    public interface GuideActionListener {
        void onConfirm();

        void onAddFriend();
    }

    public GuideActionListener actionListener;

    public GuideAddFriendsDialog(@NonNull Context context) {
        super(context, R.style.Theme_Common_Dialog);
        binding.setCloseListener(this::onCloseClick);
        binding.setConfirmListener(this::onAddFriendClick);
    }

    /**
     * Closing is reported through onConfirm; the listener has no cancel method, so either way out
     * notifies it.
     */
    private void onCloseClick(View view) {
        dismiss();
        if (actionListener != null) {
            actionListener.onConfirm();
        }
    }

    /**
     * The layout's confirm button is the add-friend action, hence onAddFriend rather than
     * onConfirm.
     */
    private void onAddFriendClick(View view) {
        dismiss();
        if (actionListener != null) {
            actionListener.onAddFriend();
        }
    }

    public void setActionListener(GuideActionListener actionListener) {
        this.actionListener = actionListener;
    }
}
