/*
 * Shows a dialog that neither the back key nor a touch outside it can close, because the
 * constructor turns off both kinds of cancelling, so it stays up until code calls dismiss().
 */
package com.prisavia.location.dialog;

import android.content.Context;

import androidx.annotation.NonNull;

import com.prisavia.location.base.BaseDialog;
import com.prisavia.location.databinding.DialogCommonLoadingBinding;
import com.findlocation.assistant.R;

/**
 * A "loading" box shown while a request runs; the caller dismisses it.
 */
@BaseDialog.DialogConfig(height = false)
public class CommonLoadingDialog extends BaseDialog<DialogCommonLoadingBinding> {

    public CommonLoadingDialog(@NonNull Context context) {
        super(context, R.style.Theme_Common_Dialog);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }
}
