/*
 * Gives typed access to the six views of the friend more-options popup, and inflates or binds its
 * layout. No bindable values are declared, so the binding only holds view references. The
 * overloads without a component argument fill in the default binding component and forward to the
 * base class with the popup's layout id.
 */
package com.prisavia.location.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.findlocation.assistant.R;

public abstract class PopupFriendMoreBinding extends ViewDataBinding {
  @NonNull
  public final Space spaceView;

  @NonNull
  public final TextView deleteView;

  @NonNull
  public final TextView remarkView;

  @NonNull
  public final TextView openView;

  @NonNull
  public final TextView phoneView;

  /**
   * Typed only as View, so only generic view calls are available on it without a cast.
   */
  @NonNull
  public final View backgroundView;

  /**
   * Stores views that the subclass has already resolved; the base class keeps the root and the
   * local field count.
   */
  public PopupFriendMoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Space spaceView, TextView deleteView, TextView remarkView, TextView openView,
      TextView phoneView, View backgroundView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.spaceView = spaceView;
    this.deleteView = deleteView;
    this.remarkView = remarkView;
    this.openView = openView;
    this.phoneView = phoneView;
    this.backgroundView = backgroundView;
  }

  @NonNull
  public static PopupFriendMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated popup is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupFriendMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PopupFriendMoreBinding>inflateInternal(inflater, R.layout.popup_friend_more, root, attachToRoot, component);
  }

  @NonNull
  public static PopupFriendMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupFriendMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PopupFriendMoreBinding>inflateInternal(inflater, R.layout.popup_friend_more, null, false, component);
  }

  /**
   * The view must have been inflated from the popup layout for the binding to match it.
   */
  public static PopupFriendMoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupFriendMoreBinding bind(@NonNull View view, @Nullable Object component) {
    return (PopupFriendMoreBinding)bind(component, view, R.layout.popup_friend_more);
  }
}
