/*
 * Declares the views and the two click-listener variables of the account logout dialog layout, and
 * the static entry points that inflate or bind that layout. The listener fields are meant to be
 * written through the abstract setters, whose implementation also marks them dirty. Assigning a
 * field directly sets no dirty bit, so the view would not be updated by the next pass. The view
 * fields are fixed at construction.
 */
package com.prisavia.location.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.findlocation.assistant.R;

/**
 * Binding of dialog_account_logout: asks before the account is deleted.
 */
public abstract class DialogAccountLogoutBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvLogout;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final View vBg;

    @Bindable
    public View.OnClickListener cancelClickListener;

    @Bindable
    public View.OnClickListener logoutClickListener;

    /**
     * Receives the views already found by the implementing class and passes the count of observed
     * local fields on to ViewDataBinding.
     */
    public DialogAccountLogoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView tvCancel, TextView tvLogout, TextView tvTitle, TextView tvContent, View vBg) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvCancel = tvCancel;
        this.tvLogout = tvLogout;
        this.tvTitle = tvTitle;
        this.tvContent = tvContent;
        this.vBg = vBg;
    }

    public abstract void setCancelClickListener(@Nullable View.OnClickListener cancelClickListener);

    public abstract void setLogoutClickListener(@Nullable View.OnClickListener logoutClickListener);

    @NonNull
    public static DialogAccountLogoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller must place the root view in
        // a dialog or container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogAccountLogoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_account_logout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Wraps an already inflated view of this layout, using the default binding component, and
     * casts the result to this type.
     */
    public static DialogAccountLogoutBinding bind(@NonNull View view) {
        return (DialogAccountLogoutBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_account_logout);
    }
}
