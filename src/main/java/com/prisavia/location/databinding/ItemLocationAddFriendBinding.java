/*
 * Declares the bindings for the add-friend row: a click listener and an opacity, both bindable,
 * with no named child views. The abstract setters are implemented by
 * ItemLocationAddFriendBindingImpl, which marks each one dirty and requests a rebind. All the
 * static inflate and bind overloads end in ViewDataBinding for item_location_add_friend, and the
 * non-deprecated ones supply the default binding component.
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

/**
 * Binding for the last row of the location tab's list, the "add friend" button; alpha is its opacity.
 */
public abstract class ItemLocationAddFriendBinding extends ViewDataBinding {

  /**
   * Assigning this field directly bypasses setOnAddClick, so no dirty bit is set and no rebind is
   * scheduled. Use the setter instead.
   */
  @Bindable
  public View.OnClickListener onAddClick;

  /**
   * Applied to the row root with View.setAlpha, so 0 is invisible and 1 is opaque. As a float
   * field it starts at 0 until setAlpha is called.
   */
  @Bindable
  public float alpha;

  public ItemLocationAddFriendBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setOnAddClick(@Nullable View.OnClickListener onAddClick);

  public abstract void setAlpha(float alpha);

  @NonNull
  public static ItemLocationAddFriendBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the component-only overload, which inflates with no parent and does not attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemLocationAddFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLocationAddFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The deprecated overloads do the actual inflation. The non-deprecated ones only add
    // DataBindingUtil.getDefaultComponent().
    return ViewDataBinding.<ItemLocationAddFriendBinding>inflateInternal(inflater, R.layout.item_location_add_friend, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemLocationAddFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemLocationAddFriendBinding>inflateInternal(inflater, R.layout.item_location_add_friend, null, false, component);
  }

  /**
   * The view must come from item_location_add_friend.
   */
  public static ItemLocationAddFriendBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLocationAddFriendBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that view was inflated from item_location_add_friend.
    return (ItemLocationAddFriendBinding)bind(component, view, R.layout.item_location_add_friend);
  }
}
