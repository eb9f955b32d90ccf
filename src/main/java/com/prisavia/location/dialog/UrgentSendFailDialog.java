/*
 * Shows a list of phone numbers, one inflated row for each, and a confirm button that only
 * dismisses.
 */
package com.prisavia.location.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import com.prisavia.location.base.BaseDialog;
import com.prisavia.location.databinding.DialogFailPhoneItemBinding;
import com.prisavia.location.databinding.DialogUrgentSendFailBinding;
import com.findlocation.assistant.R;

import java.util.List;

/**
 * Lists the emergency contacts an SOS could not be sent to.
 */
@BaseDialog.DialogConfig(height = false)
public class UrgentSendFailDialog extends BaseDialog<DialogUrgentSendFailBinding> {

    public UrgentSendFailDialog(@NonNull Context context) {
        super(context, R.style.Theme_Common_Dialog);
        binding.setConfirmListener(this::onConfirmClick);
    }

    private void onConfirmClick(View view) {
        dismiss();
    }

    public void setFailList(List<String> phones) {
        // Old rows go first, so calling setFailList again replaces the list rather than appending;
        // a null list leaves it empty.
        binding.container.removeAllViews();
        if (phones == null) {
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (String phone : phones) {
            // Inflating with attachToParent true adds each row to the container at once, in list
            // order; two numbers give two rows.
            DialogFailPhoneItemBinding item = DialogFailPhoneItemBinding.inflate(inflater, binding.container, true);
            item.tvPhone.setText(phone);
        }
    }
}
