/*
 * Declares the binding type for a friend-setting row. A title string, a content string and a click
 * listener are held as bindable state, and arrowView is the one view this base type exposes. The
 * setters are abstract and left to the concrete subclass, while the getters only return the stored
 * fields. The static inflate and bind methods all pass R.layout.item_friend_setting to
 * ViewDataBinding, and the non-deprecated ones supply DataBindingUtil's default component.
 */
package com.prisavia.location.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.findlocation.assistant.R;

public abstract class ItemFriendSettingBinding extends ViewDataBinding {

  @NonNull
  public final ImageView arrowView;

  @Bindable
  public String mContent;

  @Bindable
  public View.OnClickListener mClickListener;

  @Bindable
  public String mTitle;

  /**
   * Takes only arrowView; the row's other views are held by the subclass.
   */
  public ItemFriendSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView arrowView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrowView = arrowView;
  }

  @Nullable
  public String getContent() {
    return mContent;
  }

  public abstract void setContent(@Nullable String content);


  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  public abstract void setTitle(@Nullable String title);

  /**
   * Inflates without a parent, so layout params on the row's root in XML are not resolved against
   * one; the three-argument overload takes the parent for list use.
   */
  @NonNull
  public static ItemFriendSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemFriendSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The deprecated overloads take the component explicitly; the others pass the default component.
   */
  @Deprecated
  @NonNull
  public static ItemFriendSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemFriendSettingBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_friend_setting, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemFriendSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ItemFriendSettingBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_friend_setting, null, false, component);
  }

  /**
   * Wraps a view already inflated from item_friend_setting instead of inflating a new one.
   */
  public static ItemFriendSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFriendSettingBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemFriendSettingBinding) ViewDataBinding.bind(component, view, R.layout.item_friend_setting);
  }
}
