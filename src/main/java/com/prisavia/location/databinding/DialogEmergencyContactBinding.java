package com.prisavia.location.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.findlocation.assistant.R;

import d.o0_2;
import d.q0_2;

public abstract class DialogEmergencyContactBinding extends ViewDataBinding {
    @o0_2
    public final EditText etPrint;
    @o0_2
    public final ImageView ivClose;
    @o0_2
    public final TextView tvAdd;
    @o0_2
    public final TextView tvTitle;
    @o0_2
    public final TextView tvGoContact;
    @o0_2
    public final View vBg;
    @Bindable
    public View.OnClickListener clickListener;

    public DialogEmergencyContactBinding(Object _bindingComponent, View _root,
        int _localFieldCount, EditText etPrint, ImageView ivClose, TextView tvAdd, TextView tvTitle,
        TextView tvGoContact, View vBg) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etPrint = etPrint;
        this.ivClose = ivClose;
        this.tvAdd = tvAdd;
        this.tvTitle = tvTitle;
        this.tvGoContact = tvGoContact;
        this.vBg = vBg;
    }

    public abstract void setClickListener(@q0_2 View.OnClickListener clickListener);

    @q0_2
    public View.OnClickListener getClickListener() {
        return clickListener;
    }

    @o0_2
    public static DialogEmergencyContactBinding inflate(@o0_2 LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @o0_2
    public static DialogEmergencyContactBinding inflate(@o0_2 LayoutInflater inflater,
        @q0_2 ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @o0_2
    public static DialogEmergencyContactBinding inflate(@o0_2 LayoutInflater inflater,
        @q0_2 ViewGroup root, boolean attachToRoot, @q0_2 Object component) {
        return (DialogEmergencyContactBinding) ViewDataBinding.inflateInternal(inflater,
            R.layout.dialog_emergency_contact, root, attachToRoot, component);
    }

    @Deprecated
    @o0_2
    public static DialogEmergencyContactBinding inflate(@o0_2 LayoutInflater inflater,
        @q0_2 Object component) {
        return (DialogEmergencyContactBinding) ViewDataBinding.inflateInternal(inflater,
            R.layout.dialog_emergency_contact, null, false, component);
    }

    public static DialogEmergencyContactBinding bind(@o0_2 View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogEmergencyContactBinding bind(@o0_2 View view,
        @q0_2 Object component) {
        return (DialogEmergencyContactBinding) ViewDataBinding.bind(component, view,
            R.layout.dialog_emergency_contact);
    }
}
