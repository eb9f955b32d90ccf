/*
 * Gives typed access to the account-manage screen's layout: the toolbar view plus a slot for the
 * AccountManageViewModel. The static factories either inflate R.layout.activity_account_manage or
 * wrap a view already inflated from it. Each factory hands the work to ViewDataBinding and casts
 * the result, so callers receive the concrete subclass that implements setViewModel and the
 * binding logic.
 */
package com.prisavia.location.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.findlocation.assistant.R;
import com.prisavia.location.module.mine.manage.AccountManageViewModel;

public abstract class ActivityAccountManageBinding extends ViewDataBinding {
    @NonNull
    public final Toolbar toolbar;

    /**
     * Current view model, null until setViewModel runs. The subclass's click handlers read it at
     * tap time, so swapping it retargets them without re-attaching listeners.
     */
    @Bindable
    public AccountManageViewModel mViewModel;

    /**
     * Receives views the subclass has already located. _localFieldCount is the number of
     * observable slots the base class tracks for change callbacks.
     */
    public ActivityAccountManageBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
    }

    public abstract void setViewModel(@Nullable AccountManageViewModel viewModel);

    /**
     * Uses root only for the layout params; with attachToRoot false the caller must add the
     * returned root view to a parent itself.
     */
    @NonNull
    public static ActivityAccountManageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityAccountManageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityAccountManageBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_account_manage, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and no attachment, so the layout's root params are not resolved
     * against any container.
     */
    @NonNull
    public static ActivityAccountManageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityAccountManageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ActivityAccountManageBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_account_manage, null, false, component);
    }

    /**
     * Wraps an existing view inflated from R.layout.activity_account_manage instead of inflating a
     * new one.
     */
    public static ActivityAccountManageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityAccountManageBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityAccountManageBinding) ViewDataBinding.bind(component, view, R.layout.activity_account_manage);
    }
}
