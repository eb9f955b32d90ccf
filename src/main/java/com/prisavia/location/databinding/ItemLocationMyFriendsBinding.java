/*
 * Declares the bindings for a location-list row that shows me or a friend: avatar, name, a state
 * label, the address, a time-of-fix view and a locate button, driven by four bindable variables.
 * The user and membership values decide what is shown, and the two listeners handle taps on the
 * row and on the button. The setters are abstract and are implemented by
 * ItemLocationMyFriendsBindingImpl, which also decides visibility from membership. Instances come
 * only from the inflate and bind overloads, all routed to ViewDataBinding for
 * item_location_my_friends.
 */
package com.prisavia.location.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.prisavia.location.data.api.bean.UserInfo;
import com.prisavia.location.widget.DynamicTimeDescTextView;
import com.findlocation.assistant.R;

import model.MemberInfo2;

/**
 * Binding for a row of the location tab's list: me or a friend, with name, state, address, the time of the
 * last fix and a button that shows the row's location on the map.
 */
public abstract class ItemLocationMyFriendsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final DynamicTimeDescTextView timeView;

  @NonNull
  public final ImageView ivLocate;

  /**
   * Writing this field directly skips the setter, and with it the observer registration and the
   * rebind. Set it through setUserInfo.
   */
  @Bindable
  public UserInfo userInfo;

  /**
   * Held as LiveData rather than a plain value, so the Impl can observe it and redraw when
   * membership changes. Its current value may be null.
   */
  @Bindable
  public LiveData<MemberInfo2> memberInfo;

  @Bindable
  public View.OnClickListener onItemClick;

  @Bindable
  public View.OnClickListener onLocateClick;

  /**
   * The child views are passed already resolved and are stored as given. Their order must match
   * the subclass's super call.
   */
  public ItemLocationMyFriendsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAvatar, TextView tvRemark, TextView tvStatus, TextView tvAddress,
      DynamicTimeDescTextView timeView, ImageView ivLocate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAvatar = ivAvatar;
    this.tvRemark = tvRemark;
    this.tvStatus = tvStatus;
    this.tvAddress = tvAddress;
    this.timeView = timeView;
    this.ivLocate = ivLocate;
  }

  public abstract void setUserInfo(@Nullable UserInfo userInfo);

  public abstract void setMemberInfo(@Nullable LiveData<MemberInfo2> memberInfo);

  public abstract void setOnItemClick(@Nullable View.OnClickListener onItemClick);

  public abstract void setOnLocateClick(@Nullable View.OnClickListener onLocateClick);

  @Nullable
  public UserInfo getUserInfo() {
    return userInfo;
  }

  @NonNull
  public static ItemLocationMyFriendsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemLocationMyFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLocationMyFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The non-deprecated overloads end here, or in the component-only overload below, with
    // DataBindingUtil.getDefaultComponent() as the component.
    return ViewDataBinding.<ItemLocationMyFriendsBinding>inflateInternal(inflater, R.layout.item_location_my_friends, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemLocationMyFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemLocationMyFriendsBinding>inflateInternal(inflater, R.layout.item_location_my_friends, null, false, component);
  }

  /**
   * The view must come from item_location_my_friends.
   */
  public static ItemLocationMyFriendsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLocationMyFriendsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that view is the root of an inflated item_location_my_friends layout.
    return (ItemLocationMyFriendsBinding)bind(component, view, R.layout.item_location_my_friends);
  }
}
