/*
 * Declares view handles and two click-listener variables for the dialog_update_remark layout,
 * which holds an EditText alongside cancel and confirm text views. The concrete subclass
 * implements the setters and attaches the listeners, while inflate and bind resolve the layout id
 * with the default binding component. The text in etRemark is not a bindable value, so callers
 * read and write it through the view handle.
 */
package com.prisavia.location.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.findlocation.assistant.R;

/**
 * Binding of dialog_update_remark: edits the remark (display name) of a friend.
 */
public abstract class DialogUpdateRemarkBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvConfirm;

    /**
     * This is the only editable view, and no bindable value reads or writes its contents.
     */
    @NonNull
    public final EditText etRemark;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final View vBg;

    /**
     * Setting this field directly skips the dirty bit, so the view keeps its old listener.
     */
    @Bindable
    public View.OnClickListener cancelListener;

    @Bindable
    public View.OnClickListener confirmListener;

    public DialogUpdateRemarkBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView tvCancel, TextView tvConfirm, EditText etRemark, TextView tvTitle, View vBg) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
        this.etRemark = etRemark;
        this.tvTitle = tvTitle;
        this.vBg = vBg;
    }

    public abstract void setCancelListener(@Nullable View.OnClickListener cancelListener);

    public abstract void setConfirmListener(@Nullable View.OnClickListener confirmListener);

    @NonNull
    public static DialogUpdateRemarkBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflation with no parent; the caller attaches the root view itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogUpdateRemarkBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_update_remark, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static DialogUpdateRemarkBinding bind(@NonNull View view) {
        return (DialogUpdateRemarkBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_update_remark);
    }
}
