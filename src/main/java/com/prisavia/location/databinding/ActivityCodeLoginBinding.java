/*
 * Gives typed access to the code-login screen's layout: the agreement checkbox, the toolbar, the
 * agreement text view, and a slot for the LoginViewModel. The static factories inflate
 * R.layout.activity_code_login or wrap an existing view, hand off to ViewDataBinding, and cast.
 * The concrete subclass returned implements setViewModel and the two-way bindings for the phone,
 * the code and the checkbox.
 */
package com.prisavia.location.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.findlocation.assistant.R;
import com.prisavia.location.module.login.LoginViewModel;

public abstract class ActivityCodeLoginBinding extends ViewDataBinding {
    @NonNull
    public final CheckBox cbAgree;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView tvAgreement;

    /**
     * Current view model, null until setViewModel. The subclass's click and write-back listeners
     * read it on each event, so a new model takes over without new listeners.
     */
    @Bindable
    public LoginViewModel mViewModel;

    /**
     * Stores the checkbox, toolbar and agreement text that the subclass located; _localFieldCount
     * sizes the base class's observed-slot table.
     */
    public ActivityCodeLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CheckBox cbAgree,
            Toolbar toolbar,
            TextView tvAgreement) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cbAgree = cbAgree;
        this.toolbar = toolbar;
        this.tvAgreement = tvAgreement;
    }

    public abstract void setViewModel(@Nullable LoginViewModel viewModel);

    /**
     * Resolves layout params against root; the caller must attach the view itself when
     * attachToRoot is false.
     */
    @NonNull
    public static ActivityCodeLoginBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityCodeLoginBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityCodeLoginBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_code_login, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent container and no attachment.
     */
    @NonNull
    public static ActivityCodeLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityCodeLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ActivityCodeLoginBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_code_login, null, false, component);
    }

    /**
     * Wraps a view already inflated from R.layout.activity_code_login.
     */
    public static ActivityCodeLoginBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityCodeLoginBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityCodeLoginBinding) ViewDataBinding.bind(component, view, R.layout.activity_code_login);
    }
}
