/*
 * Offers to add a friend: the add button closes the dialog and then calls the optional
 * FriendListener, and cancel only closes it.
 */
package com.prisavia.location.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.prisavia.location.base.BaseDialog;
import com.prisavia.location.databinding.DialogAddFriendBinding;
import com.findlocation.assistant.R;

@BaseDialog.DialogConfig(height = false)
public class AddFriendDialog extends BaseDialog<DialogAddFriendBinding> {


    public interface FriendListener {
        void onAdd();
    }

    public FriendListener friendListener;

    public AddFriendDialog(@NonNull Context context) {
        super(context, R.style.Theme_Common_Dialog);
        binding.setAddClickListener(this::onAddClick);
        binding.setCancelClickListener(this::onCancelClick);
    }

    private void onAddClick(View view) {
        // onAdd runs after dismiss and is skipped when no listener was set through
        // setFriendListener.
        dismiss();
        if (friendListener != null) {
            friendListener.onAdd();
        }
    }

    /**
     * Cancel reports nothing to the listener.
     */
    private void onCancelClick(View view) {
        dismiss();
    }

    public void setFriendListener(FriendListener friendListener) {
        this.friendListener = friendListener;
    }
}
