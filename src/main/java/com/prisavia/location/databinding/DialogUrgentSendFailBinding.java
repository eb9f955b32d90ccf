/*
 * Declares view handles and one click-listener variable for the dialog_urgent_send_fail layout,
 * and a concrete subclass stores the listener and attaches it on its next binding pass. Besides
 * the confirm view, it exposes a LinearLayout container and title and content text views that no
 * bindable value drives, so callers fill them through these handles. inflate and bind resolve the
 * layout with the default binding component.
 */
package com.prisavia.location.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.findlocation.assistant.R;

/**
 * Binding of dialog_urgent_send_fail: the contacts an SOS could not be sent to (rows of dialog_fail_phone_item in {@code container}).
 */
public abstract class DialogUrgentSendFailBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvConfirm;

    /**
     * No bindable value writes into this container; its contents come from the layout or from code
     * using this handle.
     */
    @NonNull
    public final LinearLayout container;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final View vBg;

    /**
     * Direct assignment skips the setter, so no rebind is requested.
     */
    @Bindable
    public View.OnClickListener confirmListener;

    public DialogUrgentSendFailBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView tvConfirm, LinearLayout container, TextView tvTitle, TextView tvContent, View vBg) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvConfirm = tvConfirm;
        this.container = container;
        this.tvTitle = tvTitle;
        this.tvContent = tvContent;
        this.vBg = vBg;
    }

    public abstract void setConfirmListener(@Nullable View.OnClickListener confirmListener);

    @NonNull
    public static DialogUrgentSendFailBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached; the caller adds the root view to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogUrgentSendFailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_urgent_send_fail, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static DialogUrgentSendFailBinding bind(@NonNull View view) {
        return (DialogUrgentSendFailBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_urgent_send_fail);
    }
}
