/*
 * Declares the bindings for the friend-request panel of the message screen, with a single bindable
 * MessageViewModel and no named child views. The abstract setViewModel is implemented by
 * LayoutMessageRequestBindingImpl, which reads the view model's LiveData and wires up the buttons.
 * The static inflate and bind overloads all resolve to ViewDataBinding for layout_message_request,
 * and the non-deprecated ones use the default binding component.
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
import com.prisavia.location.module.message.MessageViewModel;

public abstract class LayoutMessageRequestBinding extends ViewDataBinding {
    /**
     * Writing this field directly skips setViewModel, so no rebind is scheduled. The Impl's click
     * listeners still read it at tap time.
     */
    @Bindable
    public MessageViewModel mViewModel;

    /**
     * _localFieldCount is passed through unchanged; the Impl passes 2 for its two observed
     * LiveData values.
     */
    public LayoutMessageRequestBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setViewModel(@Nullable MessageViewModel viewModel);

    @NonNull
    public static LayoutMessageRequestBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutMessageRequestBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The other inflate overload with a parent ends here, and the no-parent overloads end in
        // the version below.
        return (LayoutMessageRequestBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_message_request, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutMessageRequestBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutMessageRequestBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (LayoutMessageRequestBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_message_request, null, false, component);
    }

    public static LayoutMessageRequestBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutMessageRequestBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes that view is the root of an inflated layout_message_request layout.
        return (LayoutMessageRequestBinding) ViewDataBinding.bind(component, view, R.layout.layout_message_request);
    }
}
