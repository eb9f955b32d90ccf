/*
 * Declares the typed view handles and view-model slot for the message screen layout. Static
 * factories either inflate R.layout.activity_message or attach to a view that is already inflated.
 * Every factory funnels into ViewDataBinding.inflateInternal or ViewDataBinding.bind, which build
 * the concrete subclass and pass the views they find into the constructor below. Callers then
 * supply a MessageViewModel through setViewModel, and the subclass forwards it to the included
 * request card.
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
import androidx.recyclerview.widget.RecyclerView;

import com.findlocation.assistant.R;
import com.prisavia.location.module.message.MessageViewModel;

public abstract class ActivityMessageBinding extends ViewDataBinding {
    @NonNull
    public final LayoutMessageRequestBinding includeLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final Toolbar toolbar;

    /**
     * The shown code writes this only in setViewModel, which also schedules a rebind. Assigning
     * the public field directly would leave the views stale.
     */
    @Bindable
    public MessageViewModel mViewModel;

    /**
     * The subclass passes in views it has already located. _localFieldCount tells the base class
     * how many observable fields it must keep observer slots for.
     */
    public ActivityMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LayoutMessageRequestBinding includeLayout,
            RecyclerView recyclerView,
            Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.includeLayout = includeLayout;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    public abstract void setViewModel(@Nullable MessageViewModel viewModel);

    @NonNull
    public static ActivityMessageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the process-wide default component held by DataBindingUtil, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityMessageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The deprecated overload lets a caller supply its own component in place of the default.
        return (ActivityMessageBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_message, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityMessageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent the layout is inflated detached, and the caller must attach the returned
        // root itself.
        return (ActivityMessageBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_message, null, false, component);
    }

    public static ActivityMessageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityMessageBinding bind(@NonNull View view, @Nullable Object component) {
        // The binding is looked up by the activity_message layout id, so view is expected to be
        // the root inflated from that layout.
        return (ActivityMessageBinding) ViewDataBinding.bind(component, view, R.layout.activity_message);
    }
}
