/*
 * Shows a notice whose only button, the confirm view wired through the binding, dismisses the
 * dialog; there is no listener, so a caller learns of the close only through the dialog's own
 * dismiss callbacks.
 */
package com.prisavia.location.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.prisavia.location.base.BaseDialog;
import com.prisavia.location.databinding.DialogTrackEmptyBinding;
import com.findlocation.assistant.R;

/**
 * Tells the user that no track was recorded in the chosen time range.
 */
@BaseDialog.DialogConfig(height = false)
public class TrackEmptyDialog extends BaseDialog<DialogTrackEmptyBinding> {

    public TrackEmptyDialog(@NonNull Context context) {
        super(context, R.style.Theme_Common_Dialog);
        binding.setConfirmListener(this::onConfirmClick);
    }

    private void onConfirmClick(View view) {
        dismiss();
    }
}
