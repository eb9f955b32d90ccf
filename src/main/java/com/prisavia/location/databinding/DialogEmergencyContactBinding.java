/*
 * Declares the views of an emergency-contact entry dialog, including an EditText, along with a
 * single click listener property. setClickListener is left to a subclass, and getClickListener
 * returns the stored field. The inflate and bind overloads delegate to ViewDataBinding with
 * R.layout.dialog_emergency_contact. They use DataBindingUtil's default component when none is
 * given, and cast the result to this type.
 */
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class DialogEmergencyContactBinding extends ViewDataBinding {
    @NonNull
    public final EditText etPrint;
    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final TextView tvAdd;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvGoContact;
    @NonNull
    public final View vBg;
    /**
     * One listener serves the whole dialog. The implementation attaches it to ivClose and tvTitle,
     * so a handler must tell the clicks apart by the view it receives.
     */
    @Bindable
    public View.OnClickListener clickListener;

    /**
     * The parameter order matches how the implementation reads its bindings array, so etPrint
     * comes first even though it sits in slot 4.
     */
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

    /**
     * Assigning clickListener directly skips the dirty bit the implementation sets here, so the
     * views would not be updated.
     */
    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

    @Nullable
    public View.OnClickListener getClickListener() {
        return clickListener;
    }

    @NonNull
    public static DialogEmergencyContactBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, using the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogEmergencyContactBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogEmergencyContactBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast relies on this layout id mapping to this binding type.
        return (DialogEmergencyContactBinding) ViewDataBinding.inflateInternal(inflater,
            R.layout.dialog_emergency_contact, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static DialogEmergencyContactBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return (DialogEmergencyContactBinding) ViewDataBinding.inflateInternal(inflater,
            R.layout.dialog_emergency_contact, null, false, component);
    }

    public static DialogEmergencyContactBinding bind(@NonNull View view) {
        // For a view tree already inflated from dialog_emergency_contact.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogEmergencyContactBinding bind(@NonNull View view,
        @Nullable Object component) {
        // Returns the binding registered for the given layout id.
        return (DialogEmergencyContactBinding) ViewDataBinding.bind(component, view,
            R.layout.dialog_emergency_contact);
    }
}
