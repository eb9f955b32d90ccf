/*
 * Declares the typed binding for the dialog_guide_add_friend layout: the v_bg view plus two
 * bindable click listeners, confirm and close. Subclasses implement the setters so that a change
 * marks the binding dirty and schedules a rebind, while the getters only read the fields. Every
 * static inflate and bind overload hands this layout's resource id to ViewDataBinding and casts
 * the result back to this type. Overloads without a component pass DataBindingUtil's default
 * component.
 */
package com.prisavia.location.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.findlocation.assistant.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class DialogGuideAddFriendBinding extends ViewDataBinding {
  @NonNull
  public final View vBg;

  /**
   * Set it through setConfirmListener so the subclass records the change; writing this public
   * field directly schedules no rebind.
   */
  @Bindable
  public View.OnClickListener confirmListener;

  @Bindable
  public View.OnClickListener closeListener;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks; the subclass passes
   * 0.
   */
  public DialogGuideAddFriendBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View vBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vBg = vBg;
  }

  public abstract void setConfirmListener(@Nullable View.OnClickListener confirmListener);

  @Nullable
  public View.OnClickListener getConfirmListener() {
    return confirmListener;
  }

  public abstract void setCloseListener(@Nullable View.OnClickListener closeListener);

  @Nullable
  public View.OnClickListener getCloseListener() {
    return closeListener;
  }

  @NonNull
  public static DialogGuideAddFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot is passed through to inflateInternal unchanged, so with true and a non-null
    // root the inflated view is added to root.
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogGuideAddFriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static DialogGuideAddFriendBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogGuideAddFriendBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast relies on the binding the library maps to dialog_guide_add_friend being this class
    // or a subclass of it.
    return (DialogGuideAddFriendBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.dialog_guide_add_friend);
  }

  @NonNull
  @Deprecated
  public static DialogGuideAddFriendBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    ViewDataBinding viewDataBinding = ViewDataBinding.inflateInternal(inflater, R.layout.dialog_guide_add_friend, null, false, bindingComponent);
    return (DialogGuideAddFriendBinding)viewDataBinding;
  }

  @NonNull
  @Deprecated
  public static DialogGuideAddFriendBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    ViewDataBinding viewDataBinding = ViewDataBinding.inflateInternal(inflater, R.layout.dialog_guide_add_friend, root, attachToRoot, bindingComponent);
    return (DialogGuideAddFriendBinding)viewDataBinding;
  }
}
