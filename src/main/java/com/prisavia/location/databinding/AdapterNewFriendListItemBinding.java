/*
 * Base binding for one incoming friend-request row. It exposes a bindable FriendRequest and
 * separate agree and reject click listeners, along with static factories that inflate
 * adapter_new_friend_list_item or bind an existing view through ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind. The subclass implements the three setters; it observes the request, when
 * it is Observable, so that a status change redraws the row.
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

import bean.FriendRequest;
import com.findlocation.assistant.R;

public abstract class AdapterNewFriendListItemBinding extends ViewDataBinding {
    /**
     * Written by setRequest and read in executeBindings, where a status of 1 picks between showing
     * the buttons and showing the status label.
     */
    @Bindable
    public FriendRequest mRequest;

    /**
     * Installed on the agree view only; it has no getter here.
     */
    @Bindable
    public View.OnClickListener mOnAgreeClick;

    /**
     * Installed on the reject view only; it has no getter here.
     */
    @Bindable
    public View.OnClickListener mOnRejectClick;

    /**
     * The subclass passes 1, the slot used to observe the request.
     */
    public AdapterNewFriendListItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setRequest(@Nullable FriendRequest request);

    /**
     * Returns the last request set, or null before any setRequest call.
     */
    @Nullable
    public FriendRequest getRequest() {
        return mRequest;
    }

    public abstract void setOnAgreeClick(@Nullable View.OnClickListener onAgreeClick);

    public abstract void setOnRejectClick(@Nullable View.OnClickListener onRejectClick);

    @NonNull
    public static AdapterNewFriendListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AdapterNewFriendListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (AdapterNewFriendListItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.adapter_new_friend_list_item, root, attachToRoot, component);
    }

    @NonNull
    public static AdapterNewFriendListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AdapterNewFriendListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Returns a detached row, which the caller must add to a parent.
        return (AdapterNewFriendListItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.adapter_new_friend_list_item, null, false, component);
    }

    public static AdapterNewFriendListItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AdapterNewFriendListItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an inflated adapter_new_friend_list_item row.
        return (AdapterNewFriendListItemBinding) ViewDataBinding.bind(component, view, R.layout.adapter_new_friend_list_item);
    }
}
