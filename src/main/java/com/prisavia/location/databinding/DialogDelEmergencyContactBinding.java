/*
 * Declares the view fields and the two listener properties of a dialog for deleting an emergency
 * contact, and leaves the setters to a subclass. Every static inflate and bind method delegates to
 * ViewDataBinding with R.layout.dialog_del_emergency_contact. They use DataBindingUtil's default
 * component when none is given, and cast the result to this type. The listener fields are
 * @Bindable: the getters here read them directly, while writes are meant to go through the
 * abstract setters.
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

public abstract class DialogDelEmergencyContactBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final Space space1;
    @NonNull
    public final TextView tvCancel;
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final TextView tvConfirm;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final View vBg;
    /**
     * Set through setCloseListener, whose implementation marks the binding dirty. A direct write
     * to this public field does not, so the views would keep the old listener.
     */
    @Bindable
    public View.OnClickListener closeListener;
    @Bindable
    public View.OnClickListener confirmListener;

    /**
     * The views arrive in the order the implementation reads them from its bindings array.
     * _localFieldCount is the number of observed fields.
     */
    public DialogDelEmergencyContactBinding(Object _bindingComponent, View _root,
        int _localFieldCount, ImageView ivClose, Space space1, TextView tvCancel,
        TextView tvContent, TextView tvConfirm, TextView tvTitle, View vBg) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivClose = ivClose;
        this.space1 = space1;
        this.tvCancel = tvCancel;
        this.tvContent = tvContent;
        this.tvConfirm = tvConfirm;
        this.tvTitle = tvTitle;
        this.vBg = vBg;
    }

    /**
     * The implementation in this package stores the listener, marks its dirty bit and schedules a
     * rebind.
     */
    public abstract void setCloseListener(@Nullable View.OnClickListener closeListener);

    @Nullable
    public View.OnClickListener getCloseListener() {
        return closeListener;
    }

    public abstract void setConfirmListener(@Nullable View.OnClickListener confirmListener);

    @Nullable
    public View.OnClickListener getConfirmListener() {
        return confirmListener;
    }

    @NonNull
    public static DialogDelEmergencyContactBinding inflate(@NonNull LayoutInflater inflater) {
        // Goes through the two-argument overload with the default component, which inflates
        // without a parent and without attaching.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogDelEmergencyContactBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the parent and the attach flag through unchanged, adding the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogDelEmergencyContactBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout and returns its binding. The cast holds only because
        // this layout id maps to this binding type.
        return (DialogDelEmergencyContactBinding) ViewDataBinding.inflateInternal(inflater,
            R.layout.dialog_del_emergency_contact, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static DialogDelEmergencyContactBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return (DialogDelEmergencyContactBinding) ViewDataBinding.inflateInternal(inflater,
            R.layout.dialog_del_emergency_contact, null, false, component);
    }

    /**
     * Binds a view tree already inflated from dialog_del_emergency_contact, using the default
     * component.
     */
    public static DialogDelEmergencyContactBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogDelEmergencyContactBinding bind(@NonNull View view,
        @Nullable Object component) {
        // Returns the binding registered for the given layout id, cast to this type.
        return (DialogDelEmergencyContactBinding) ViewDataBinding.bind(component, view,
            R.layout.dialog_del_emergency_contact);
    }
}
