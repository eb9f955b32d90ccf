/*
 * Gives typed access to the add-friend screen's layout: the add button, the contact button, the
 * toolbar and a slot for the AddFriendViewModel. The static factories inflate
 * R.layout.activity_add_friend or wrap an existing view of it. Every factory defers to
 * ViewDataBinding and casts, so the returned object is the concrete subclass that implements
 * setViewModel and the two-way phone binding.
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

import com.findlocation.assistant.R;
import com.prisavia.location.module.addfriends.AddFriendViewModel;

public abstract class ActivityAddFriendBinding extends ViewDataBinding {
    @NonNull
    public final TextView addButton;

    @NonNull
    public final TextView contactButton;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Current view model, null until setViewModel. The subclass's listeners and text watcher read
     * it on each event, so replacing it redirects them without re-registering anything.
     */
    @Bindable
    public AddFriendViewModel mViewModel;

    /**
     * Stores views the subclass has already pulled from its bindings array; _localFieldCount sizes
     * the base class's table of observed slots.
     */
    public ActivityAddFriendBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView addButton,
            TextView contactButton,
            Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addButton = addButton;
        this.contactButton = contactButton;
        this.toolbar = toolbar;
    }

    public abstract void setViewModel(@Nullable AddFriendViewModel viewModel);

    /**
     * Resolves layout params against root; when attachToRoot is false, adding the view to a parent
     * is left to the caller.
     */
    @NonNull
    public static ActivityAddFriendBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityAddFriendBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityAddFriendBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_add_friend, root, attachToRoot, component);
    }

    /**
     * Inflates detached, with no parent container.
     */
    @NonNull
    public static ActivityAddFriendBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityAddFriendBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ActivityAddFriendBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_add_friend, null, false, component);
    }

    /**
     * Wraps a view already inflated from R.layout.activity_add_friend rather than inflating a new
     * one.
     */
    public static ActivityAddFriendBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityAddFriendBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityAddFriendBinding) ViewDataBinding.bind(component, view, R.layout.activity_add_friend);
    }
}
