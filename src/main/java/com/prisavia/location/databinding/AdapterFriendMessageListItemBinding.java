/*
 * Base binding for one friend-message list row. It carries the bindable FriendMessage and a row
 * click listener, along with static factories that inflate adapter_friend_message_list_item or
 * bind an existing row view through ViewDataBinding.inflateInternal or ViewDataBinding.bind. The
 * subclass implements setMessage and setOnItemClick, and an adapter is expected to call both for
 * each row it binds, because the row keeps no observers.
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

import bean.FriendMessage;
import com.findlocation.assistant.R;

public abstract class AdapterFriendMessageListItemBinding extends ViewDataBinding {
    /**
     * Written by setMessage and read by executeBindings; it stays at the last value until
     * setMessage runs again.
     */
    @Bindable
    public FriendMessage mMessage;

    /**
     * Has no getter here; it is written only by setOnItemClick.
     */
    @Bindable
    public View.OnClickListener mOnItemClick;

    /**
     * The subclass passes 0, because this row observes nothing.
     */
    public AdapterFriendMessageListItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setMessage(@Nullable FriendMessage message);

    /**
     * Returns the last message set, or null before the first setMessage call.
     */
    @Nullable
    public FriendMessage getMessage() {
        return mMessage;
    }

    public abstract void setOnItemClick(@Nullable View.OnClickListener onItemClick);

    @NonNull
    public static AdapterFriendMessageListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AdapterFriendMessageListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds only while adapter_friend_message_list_item is generated with this
        // binding type.
        return (AdapterFriendMessageListItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.adapter_friend_message_list_item, root, attachToRoot, component);
    }

    @NonNull
    public static AdapterFriendMessageListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AdapterFriendMessageListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The row is returned detached; a list adapter normally uses the overload that takes the
        // parent instead.
        return (AdapterFriendMessageListItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.adapter_friend_message_list_item, null, false, component);
    }

    public static AdapterFriendMessageListItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AdapterFriendMessageListItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an inflated adapter_friend_message_list_item row.
        return (AdapterFriendMessageListItemBinding) ViewDataBinding.bind(component, view, R.layout.adapter_friend_message_list_item);
    }
}
