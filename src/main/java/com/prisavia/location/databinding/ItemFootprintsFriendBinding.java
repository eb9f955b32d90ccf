/*
 * Declares the binding type for the footprints-friend list item. It exposes three views, holds the
 * footprint, the click listener and the member-info LiveData as bindable state, and provides
 * inflate and bind factories. The setters are abstract, so the concrete subclass decides how each
 * value reaches the views, while the getters only return the stored fields. Every factory funnels
 * into ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.item_footprints_friend. The non-deprecated ones supply DataBindingUtil's default
 * component.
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

import model.Footprint;
import model.MemberInfo2;

import com.findlocation.assistant.R;

public abstract class ItemFootprintsFriendBinding extends ViewDataBinding {

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView clickableView;

  @NonNull
  public final TextView labelView;

  @Bindable
  public Footprint mFootprint;

  @Bindable
  public View.OnClickListener mClickListener;

  /**
   * Held as a LiveData rather than a plain value, so the subclass can observe it and refresh the
   * item when member state changes after binding.
   */
  @Bindable
  public LiveData<MemberInfo2> mMemberInfo;

  /**
   * _localFieldCount is the number of observable slots the subclass registers; the three views
   * come from the subclass's mapped bindings array.
   */
  public ItemFootprintsFriendBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconView, TextView clickableView, TextView labelView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.clickableView = clickableView;
    this.labelView = labelView;
  }

  public abstract void setFootprint(@Nullable Footprint footprint);

  @Nullable
  public LiveData<MemberInfo2> getMemberInfo() {
    return mMemberInfo;
  }

  @Nullable
  public Footprint getFootprint() {
    return mFootprint;
  }

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);


  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  public abstract void setMemberInfo(@Nullable LiveData<MemberInfo2> memberInfo);

  /**
   * Inflates without a parent, so layout params on the item's root in XML are not resolved against
   * one; the three-argument overload takes the parent for list use.
   */
  @NonNull
  public static ItemFootprintsFriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemFootprintsFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The deprecated overloads take the component explicitly; the others pass DataBindingUtil's
   * default component.
   */
  @Deprecated
  @NonNull
  public static ItemFootprintsFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemFootprintsFriendBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_footprints_friend, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemFootprintsFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ItemFootprintsFriendBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_footprints_friend, null, false, component);
  }

  /**
   * Wraps a view already inflated from item_footprints_friend instead of inflating a new one.
   */
  public static ItemFootprintsFriendBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFootprintsFriendBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemFootprintsFriendBinding) ViewDataBinding.bind(component, view, R.layout.item_footprints_friend);
  }
}
