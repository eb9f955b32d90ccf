/*
 * Declares the views and the two click-listener variables of the add-friend dialog layout, plus
 * static helpers that inflate the layout or bind an existing view of it. The listener fields must
 * be changed through the abstract setters: only the implementation's setters set a dirty bit and
 * request a rebind, so a direct field write would not reach the views. The view references are
 * final and set once by the constructor.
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
 * Binding of dialog_add_friend: asks before a friend request is sent.
 */
public abstract class DialogAddFriendBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvAdd;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final View vBg;

    @Bindable
    public View.OnClickListener addClickListener;

    @Bindable
    public View.OnClickListener cancelClickListener;

    /**
     * Takes the views located by the implementing class and forwards the observed local field
     * count to ViewDataBinding.
     */
    public DialogAddFriendBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView tvCancel, TextView tvAdd, TextView tvTitle, TextView tvContent, View vBg) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvCancel = tvCancel;
        this.tvAdd = tvAdd;
        this.tvTitle = tvTitle;
        this.tvContent = tvContent;
        this.vBg = vBg;
    }

    public abstract void setAddClickListener(@Nullable View.OnClickListener addClickListener);

    public abstract void setCancelClickListener(@Nullable View.OnClickListener cancelClickListener);

    @NonNull
    public static DialogAddFriendBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with a null parent, leaving it to the caller to add the root view to
        // a dialog.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogAddFriendBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_add_friend, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds a view already inflated from this layout through the default component and casts the
     * result.
     */
    public static DialogAddFriendBinding bind(@NonNull View view) {
        return (DialogAddFriendBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_add_friend);
    }
}
