/*
 * Declares the data-binding contract for fragment_message: the included request card binding, the
 * message RecyclerView and a bindable MessageViewModel. The static factories all end in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.fragment_message. These
 * yield the generated subclass, which implements setViewModel.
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
import androidx.recyclerview.widget.RecyclerView;

import com.findlocation.assistant.R;
import com.prisavia.location.module.message.MessageViewModel;

public abstract class FragmentMessageBinding extends ViewDataBinding {
    /**
     * Not a view but the binding of the included layout_message_request, built during mapping and
     * handed in by the subclass constructor.
     */
    @NonNull
    public final LayoutMessageRequestBinding includeLayout;

    @NonNull
    public final RecyclerView rvMessage;

    /**
     * Last value passed to setViewModel; the subclass forwards it to includeLayout on each bind
     * pass where its dirty bits are set.
     */
    @Bindable
    public MessageViewModel mViewModel;

    public FragmentMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LayoutMessageRequestBinding includeLayout,
            RecyclerView rvMessage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.includeLayout = includeLayout;
        this.rvMessage = rvMessage;
    }

    public abstract void setViewModel(@Nullable MessageViewModel viewModel);

    @NonNull
    public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the library adds the inflated layout to root; with false, root
        // only supplies layout params.
        return (FragmentMessageBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_message, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attach, so the caller places getRoot itself.
        return (FragmentMessageBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_message, null, false, component);
    }

    public static FragmentMessageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentMessageBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentMessageBinding) ViewDataBinding.bind(component, view, R.layout.fragment_message);
    }
}
