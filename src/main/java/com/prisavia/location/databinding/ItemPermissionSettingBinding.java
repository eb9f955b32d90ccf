/*
 * Declares the binding for the permission-setting item layout: one action TextView exposed as a
 * field, plus three bindable values (a click listener, a title and a subtitle) with abstract
 * setters. The inflate and bind helpers go through ViewDataBinding with
 * R.layout.item_permission_setting and cast the result. The concrete subclass pushes the values
 * into the views. The getters return the last value given to each setter, or null before one is
 * called.
 */
package com.prisavia.location.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.findlocation.assistant.R;

public abstract class ItemPermissionSettingBinding extends ViewDataBinding {
    @Bindable
    public View.OnClickListener mClickListener;
    /**
     * The only view exposed here; the title and subtitle text views are held by the subclass.
     */
    @NonNull
    public final TextView action;
    /**
     * Plain strings, not observables, so a new value reaches the views only through the setter,
     * which requests a rebind.
     */
    @Bindable
    public String mSubtitle;
    @Bindable
    public String mTitle;

    /**
     * Only stores the action view; the other views are kept by the subclass constructor.
     */
    public ItemPermissionSettingBinding(Object bindingComponent, View view, int localFieldCount, TextView textView) {
        super(bindingComponent, view, localFieldCount);
        this.action = textView;
    }

    @NonNull
    public static ItemPermissionSettingBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates with no parent and the default component, so the caller must add the root to a
        // container itself.
        return inflateWithoutParent(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemPermissionSettingBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // When attachToParent is true the root is added to viewGroup, which then must not be null.
        return inflateInternal(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    public static ItemPermissionSettingBinding bind(@NonNull View view) {
        return bindInternal(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemPermissionSettingBinding bindInternal(@NonNull View view, @Nullable Object bindingComponent) {
        // Binds an already inflated view; the cast holds only if it came from
        // item_permission_setting.
        return (ItemPermissionSettingBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.item_permission_setting);
    }

    @NonNull
    @Deprecated
    public static ItemPermissionSettingBinding inflateInternal(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object bindingComponent) {
        return (ItemPermissionSettingBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_permission_setting, viewGroup, attachToParent, bindingComponent);
    }

    @NonNull
    @Deprecated
    public static ItemPermissionSettingBinding inflateWithoutParent(@NonNull LayoutInflater layoutInflater, @Nullable Object bindingComponent) {
        return (ItemPermissionSettingBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_permission_setting, null, false, bindingComponent);
    }

    @Nullable
    public View.OnClickListener getClickListener() {
        return this.mClickListener;
    }

    @Nullable
    public String getSubtitle() {
        return this.mSubtitle;
    }

    @Nullable
    public String getTitle() {
        return this.mTitle;
    }

    public abstract void setClickListener(@Nullable View.OnClickListener onClickListener);

    public abstract void setSubtitle(@Nullable String str);

    public abstract void setTitle(@Nullable String str);
}
