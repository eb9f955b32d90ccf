/*
 * Base binding for the activity_urgent layout. It holds the help button, the contact list and the
 * toolbar taken from that layout, plus the bindable UrgentViewModel. Its static factories either
 * inflate the layout or attach to a view that was already inflated, and they all end in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind, which build the concrete subclass. The
 * overloads without a component pass DataBindingUtil.getDefaultComponent() along. setViewModel is
 * left to the subclass, which marks the bindings dirty and schedules a rebind.
 */
package com.prisavia.location.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.findlocation.assistant.R;
import com.prisavia.location.module.urgent.UrgentViewModel;

public abstract class ActivityUrgentBinding extends ViewDataBinding {
    @NonNull
    public final TextView btnHelp;

    @NonNull
    public final RecyclerView rvContact;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Written only through setViewModel and read when bindings execute or a click arrives; null is
     * allowed and leaves the bound views empty.
     */
    @Bindable
    public UrgentViewModel mViewModel;

    /**
     * The view arguments come from the subclass after it has mapped the layout's views by id.
     * _localFieldCount is the number of observable slots the subclass may register; the subclass
     * passes 2.
     */
    public ActivityUrgentBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView btnHelp,
            RecyclerView rvContact,
            Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnHelp = btnHelp;
        this.rvContact = rvContact;
        this.toolbar = toolbar;
    }

    public abstract void setViewModel(@Nullable UrgentViewModel viewModel);

    @NonNull
    public static ActivityUrgentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityUrgentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds only while activity_urgent is generated with this binding type.
        return (ActivityUrgentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_urgent, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityUrgentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityUrgentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null root with attachToRoot false returns a detached view, so the caller must add
        // binding.getRoot() to a parent itself.
        return (ActivityUrgentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_urgent, null, false, component);
    }

    public static ActivityUrgentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityUrgentBinding bind(@NonNull View view, @Nullable Object component) {
        // The view passed in must be the root of an inflated activity_urgent layout, or the cast
        // cannot match.
        return (ActivityUrgentBinding) ViewDataBinding.bind(component, view, R.layout.activity_urgent);
    }
}
