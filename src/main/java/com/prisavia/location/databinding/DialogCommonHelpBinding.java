/*
 * Defines the typed handles for the dialog_common_help layout: nine views and two click-listener
 * variables whose setters a concrete subclass implements. An instance comes from inflate, which
 * expands the layout through ViewDataBinding.inflateInternal with the default binding component,
 * or from bind, which wraps a view already inflated from that layout. Callers should set
 * closeListener and confirmListener through the setters, so that the subclass can mark them dirty
 * and reattach them on its next pass.
 */
package com.prisavia.location.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.findlocation.assistant.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class DialogCommonHelpBinding extends ViewDataBinding {
    /**
     * Every view handle is final and is assigned once, in the constructor, from the subclass's
     * mapped layout.
     */
    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final Space space1;

    @NonNull
    public final Space space2;

    @NonNull
    public final Space spaceBottom;

    @NonNull
    public final Space spaceTop;

    @NonNull
    public final TextView tvConfirm;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final View vBg;

    /**
     * Assigning this public field directly bypasses the setter, so no rebind is requested.
     */
    @Bindable
    public View.OnClickListener closeListener;

    @Bindable
    public View.OnClickListener confirmListener;

    public DialogCommonHelpBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ivClose, Space space1, Space space2, Space spaceBottom, Space spaceTop,
            TextView tvConfirm, TextView tvContent, TextView tvTitle, View vBg) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivClose = ivClose;
        this.space1 = space1;
        this.space2 = space2;
        this.spaceBottom = spaceBottom;
        this.spaceTop = spaceTop;
        this.tvConfirm = tvConfirm;
        this.tvContent = tvContent;
        this.tvTitle = tvTitle;
        this.vBg = vBg;
    }

    public abstract void setCloseListener(@Nullable View.OnClickListener closeListener);

    public abstract void setConfirmListener(@Nullable View.OnClickListener confirmListener);

    @NonNull
    public static DialogCommonHelpBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with no parent; the caller must add the root view to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogCommonHelpBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_common_help, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static DialogCommonHelpBinding bind(@NonNull View view) {
        // The cast assumes the view is the root of a dialog_common_help tree.
        return (DialogCommonHelpBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_common_help);
    }
}
