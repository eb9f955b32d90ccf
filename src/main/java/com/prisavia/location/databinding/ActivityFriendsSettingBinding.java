/*
 * Declares the views of the friend settings screen, including three rows that come from an
 * included item_friend_setting layout and are exposed as nested bindings, plus the view-model slot
 * and static inflate and bind factories. The overloads without a component forward with
 * DataBindingUtil's default component to twins that hand this layout id to ViewDataBinding and
 * cast the result. The concrete subclass pushes the friend's data into the name view, the rows and
 * the block switch, and must implement setViewModel.
 */
package com.prisavia.location.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.findlocation.assistant.R;
import com.prisavia.location.module.friends.setting.FriendsSettingViewModel;

public abstract class ActivityFriendsSettingBinding extends ViewDataBinding {
    @NonNull
    public final SwitchCompat blockSwitch;

    /**
     * The delete, phone and remark rows are separate nested bindings of the same included layout;
     * each has its own title, content and click listener, set by the subclass.
     */
    @NonNull
    public final ItemFriendSettingBinding deleteItem;

    @NonNull
    public final ItemFriendSettingBinding phoneItem;

    @NonNull
    public final ItemFriendSettingBinding remarkItem;

    @NonNull
    public final Toolbar toolbar;

    @Bindable
    public FriendsSettingViewModel mViewModel;

    /**
     * The subclass supplies views already found by its mapping step and passes two observed
     * fields: the user-info LiveData and the user info itself.
     */
    public ActivityFriendsSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
            SwitchCompat blockSwitch,
            ItemFriendSettingBinding deleteItem,
            ItemFriendSettingBinding phoneItem,
            ItemFriendSettingBinding remarkItem,
            Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.blockSwitch = blockSwitch;
        this.deleteItem = deleteItem;
        this.phoneItem = phoneItem;
        this.remarkItem = remarkItem;
        this.toolbar = toolbar;
    }

    /**
     * Implementations store the model, mark it dirty and request a rebind; with null, the name,
     * row contents and switch fall back to null or unchecked.
     */
    public abstract void setViewModel(@Nullable FriendsSettingViewModel viewModel);

    @NonNull
    public static ActivityFriendsSettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityFriendsSettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only contributes layout parameters; the cast holds because
        // this layout id yields this binding type.
        return (ActivityFriendsSettingBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_friends_setting, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityFriendsSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityFriendsSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, so the caller must attach the root itself.
        return (ActivityFriendsSettingBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_friends_setting, null, false, component);
    }

    public static ActivityFriendsSettingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityFriendsSettingBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds existing views inflated from this layout; the nested row bindings are created as
        // part of that step.
        return (ActivityFriendsSettingBinding) ViewDataBinding.bind(component, view, R.layout.activity_friends_setting);
    }
}
