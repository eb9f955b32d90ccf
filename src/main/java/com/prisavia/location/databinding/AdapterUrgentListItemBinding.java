/*
 * Base binding for one urgent-contact row. It exposes a bindable ContactInfo item and three click
 * listeners, for delete, switch and help, and static factories that inflate
 * adapter_urgent_list_item or bind an existing view through ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind, using DataBindingUtil.getDefaultComponent() when no component is given.
 * The four setters are abstract, so each subclass decides which dirty bits they set and which
 * views they refresh.
 */
package com.prisavia.location.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.findlocation.assistant.R;
import model.ContactInfo;

public abstract class AdapterUrgentListItemBinding extends ViewDataBinding {
    /**
     * Holds the row's contact; getItem is its only getter, and the listeners have none.
     */
    @Bindable
    public ContactInfo mItem;

    /**
     * Set through setOnDeleteClick and left null until then.
     */
    @Bindable
    public View.OnClickListener mOnDeleteClick;

    /**
     * Set through setOnSwitchClick and left null until then.
     */
    @Bindable
    public View.OnClickListener mOnSwitchClick;

    /**
     * Set through setOnHelpClick and left null until then.
     */
    @Bindable
    public View.OnClickListener mOnHelpClick;

    /**
     * Receives from the subclass the number of observable slots the row may register.
     */
    public AdapterUrgentListItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setItem(@Nullable ContactInfo item);

    /**
     * Returns the last contact set, or null before setItem is called.
     */
    @Nullable
    public ContactInfo getItem() {
        return mItem;
    }

    public abstract void setOnDeleteClick(@Nullable View.OnClickListener onDeleteClick);

    public abstract void setOnSwitchClick(@Nullable View.OnClickListener onSwitchClick);

    public abstract void setOnHelpClick(@Nullable View.OnClickListener onHelpClick);

    @NonNull
    public static AdapterUrgentListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AdapterUrgentListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds only while adapter_urgent_list_item is generated with this binding type.
        return (AdapterUrgentListItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.adapter_urgent_list_item, root, attachToRoot, component);
    }

    @NonNull
    public static AdapterUrgentListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AdapterUrgentListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null root with attachToRoot false, so the row comes back detached and without
        // parent layout params.
        return (AdapterUrgentListItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.adapter_urgent_list_item, null, false, component);
    }

    public static AdapterUrgentListItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AdapterUrgentListItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an inflated adapter_urgent_list_item row, or the cast
        // cannot match.
        return (AdapterUrgentListItemBinding) ViewDataBinding.bind(component, view, R.layout.adapter_urgent_list_item);
    }
}
