/*
 * Declares the typed handles for the permission settings screen: a toolbar and four rows. Each row
 * is an ItemPermissionSettingBinding for one include of the same row layout. The static inflate
 * and bind factories all route through ViewDataBinding.inflateInternal or ViewDataBinding.bind
 * with R.layout.activity_permission_setting, and the runtime returns the concrete subclass that
 * fills these fields. The PermissionSettingViewModel supplied through setViewModel is what that
 * subclass's row click listeners call into.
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
import com.prisavia.location.module.permission.PermissionSettingViewModel;

public abstract class ActivityPermissionSettingBinding extends ViewDataBinding {
    /**
     * Each row field is a whole child binding rather than a view, so its title, subtitle and click
     * listener are set through that binding's setters.
     */
    @NonNull
    public final ItemPermissionSettingBinding autoStartItem;

    @NonNull
    public final ItemPermissionSettingBinding batteryItem;

    @NonNull
    public final ItemPermissionSettingBinding locationItem;

    @NonNull
    public final ItemPermissionSettingBinding stepItem;

    @NonNull
    public final Toolbar toolbar;

    /**
     * The subclass's listeners read this when a row is clicked. The shown code writes it only
     * through setViewModel.
     */
    @Bindable
    public PermissionSettingViewModel mViewModel;

    /**
     * The four row bindings arrive in the parameter order autoStart, battery, location, step. That
     * is not the order of their binding indices, and the subclass constructor does the reordering.
     */
    public ActivityPermissionSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ItemPermissionSettingBinding autoStartItem,
            ItemPermissionSettingBinding batteryItem,
            ItemPermissionSettingBinding locationItem,
            ItemPermissionSettingBinding stepItem,
            Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.autoStartItem = autoStartItem;
        this.batteryItem = batteryItem;
        this.locationItem = locationItem;
        this.stepItem = stepItem;
        this.toolbar = toolbar;
    }

    public abstract void setViewModel(@Nullable PermissionSettingViewModel viewModel);

    @NonNull
    public static ActivityPermissionSettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the process-wide default component held by DataBindingUtil, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityPermissionSettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The deprecated overload lets a caller supply its own component in place of the default.
        return (ActivityPermissionSettingBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_permission_setting, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityPermissionSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityPermissionSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates detached from any parent, so the caller must attach the returned root itself.
        return (ActivityPermissionSettingBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_permission_setting, null, false, component);
    }

    public static ActivityPermissionSettingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityPermissionSettingBinding bind(@NonNull View view, @Nullable Object component) {
        // The binding is looked up by this layout id, so view is expected to be the root inflated
        // from activity_permission_setting.
        return (ActivityPermissionSettingBinding) ViewDataBinding.bind(component, view, R.layout.activity_permission_setting);
    }
}
