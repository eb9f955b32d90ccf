/*
 * Holds the seven views of a virtual-friend list row along with two bindable values, the friend's
 * UserInfo and a click listener. Instances come from inflate or bind, which pass the row's layout
 * resource to the base class. The getters read the fields that the concrete setters write.
 * Overloads without a component argument use the default binding component.
 */
package com.prisavia.location.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prisavia.location.data.api.bean.UserInfo;
import com.findlocation.assistant.R;

public abstract class VirtualFriendsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView avatarView;

  @NonNull
  public final ImageView badgeView;

  @NonNull
  public final Space spaceView;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final TextView phoneView;

  @NonNull
  public final TextView statusView;

  @NonNull
  public final View dividerView;

  /**
   * Friend data for the row; the setter and getter annotations allow null.
   */
  @Bindable
  public UserInfo userInfo;

  /**
   * Kept as a bindable value; this class does not attach it to any view.
   */
  @Bindable
  public View.OnClickListener clickListener;

  /**
   * The views arrive already resolved; this constructor only stores them and passes the root and
   * the local field count up.
   */
  public VirtualFriendsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView avatarView, ImageView badgeView, Space spaceView, TextView nameView,
      TextView phoneView, TextView statusView, View dividerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarView = avatarView;
    this.badgeView = badgeView;
    this.spaceView = spaceView;
    this.nameView = nameView;
    this.phoneView = phoneView;
    this.statusView = statusView;
    this.dividerView = dividerView;
  }

  public abstract void setUserInfo(@Nullable UserInfo userInfo);

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public UserInfo getUserInfo() {
    return userInfo;
  }

  @Nullable
  public View.OnClickListener getClickListener() {
    return clickListener;
  }

  @NonNull
  public static VirtualFriendsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the row is inflated detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static VirtualFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the caller adds the row
    // itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VirtualFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<VirtualFriendsBinding>inflateInternal(inflater, R.layout.virtual_friends, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static VirtualFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<VirtualFriendsBinding>inflateInternal(inflater, R.layout.virtual_friends, null, false, component);
  }

  public static VirtualFriendsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VirtualFriendsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from this row's layout.
    return (VirtualFriendsBinding)bind(component, view, R.layout.virtual_friends);
  }
}
