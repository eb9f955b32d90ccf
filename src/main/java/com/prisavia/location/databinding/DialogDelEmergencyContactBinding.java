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

import d.o0_2;
import d.q0_2;

public abstract class DialogDelEmergencyContactBinding extends ViewDataBinding {
    @o0_2
    public final ImageView ivClose;
    @o0_2
    public final Space space1;
    @o0_2
    public final TextView tvCancel;
    @o0_2
    public final TextView tvContent;
    @o0_2
    public final TextView tvConfirm;
    @o0_2
    public final TextView tvTitle;
    @o0_2
    public final View vBg;
    @Bindable
    public View.OnClickListener closeListener;
    @Bindable
    public View.OnClickListener confirmListener;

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

    public abstract void setCloseListener(@q0_2 View.OnClickListener closeListener);

    @q0_2
    public View.OnClickListener getCloseListener() {
        return closeListener;
    }

    public abstract void setConfirmListener(@q0_2 View.OnClickListener confirmListener);

    @q0_2
    public View.OnClickListener getConfirmListener() {
        return confirmListener;
    }

    @o0_2
    public static DialogDelEmergencyContactBinding inflate(@o0_2 LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @o0_2
    public static DialogDelEmergencyContactBinding inflate(@o0_2 LayoutInflater inflater,
        @q0_2 ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @o0_2
    public static DialogDelEmergencyContactBinding inflate(@o0_2 LayoutInflater inflater,
        @q0_2 ViewGroup root, boolean attachToRoot, @q0_2 Object component) {
        return (DialogDelEmergencyContactBinding) ViewDataBinding.inflateInternal(inflater,
            R.layout.dialog_del_emergency_contact, root, attachToRoot, component);
    }

    @Deprecated
    @o0_2
    public static DialogDelEmergencyContactBinding inflate(@o0_2 LayoutInflater inflater,
        @q0_2 Object component) {
        return (DialogDelEmergencyContactBinding) ViewDataBinding.inflateInternal(inflater,
            R.layout.dialog_del_emergency_contact, null, false, component);
    }

    public static DialogDelEmergencyContactBinding bind(@o0_2 View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogDelEmergencyContactBinding bind(@o0_2 View view,
        @q0_2 Object component) {
        return (DialogDelEmergencyContactBinding) ViewDataBinding.bind(component, view,
            R.layout.dialog_del_emergency_contact);
    }
}
