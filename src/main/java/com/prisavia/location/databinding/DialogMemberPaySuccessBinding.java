/*
 * Declares the typed binding for the dialog_member_pay_success layout, exposing a pay_bg view, a
 * close Space, a success TextView and two bindable click listeners. The abstract setters let the
 * subclass mark a change and schedule a rebind, and the getters only read the fields. Every static
 * inflate and bind overload sends this layout's resource id to ViewDataBinding and casts the
 * result to this type. When no component is given they use DataBindingUtil's default component.
 */
package com.prisavia.location.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.findlocation.assistant.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class DialogMemberPaySuccessBinding extends ViewDataBinding {
  @NonNull
  public final View payBg;

  @NonNull
  public final Space spaceClose;

  @NonNull
  public final TextView tvPaySuccess;

  /**
   * A direct write to this field skips the rebind that setCloseListener triggers.
   */
  @Bindable
  public View.OnClickListener closeListener;

  @Bindable
  public View.OnClickListener confirmListener;

  /**
   * Only these three views found by id are held here; the views that take the listeners are
   * declared in the subclass.
   */
  public DialogMemberPaySuccessBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View payBg, Space spaceClose, TextView tvPaySuccess) {
    super(_bindingComponent, _root, _localFieldCount);
    this.payBg = payBg;
    this.spaceClose = spaceClose;
    this.tvPaySuccess = tvPaySuccess;
  }

  public abstract void setCloseListener(@Nullable View.OnClickListener closeListener);

  @Nullable
  public View.OnClickListener getCloseListener() {
    return closeListener;
  }

  public abstract void setConfirmListener(@Nullable View.OnClickListener confirmListener);

  @Nullable
  public View.OnClickListener getConfirmListener() {
    return confirmListener;
  }

  @NonNull
  public static DialogMemberPaySuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogMemberPaySuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static DialogMemberPaySuccessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogMemberPaySuccessBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast relies on the library mapping dialog_member_pay_success to this class or a subclass
    // of it.
    return (DialogMemberPaySuccessBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.dialog_member_pay_success);
  }

  @NonNull
  @Deprecated
  public static DialogMemberPaySuccessBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    ViewDataBinding viewDataBinding = ViewDataBinding.inflateInternal(inflater, R.layout.dialog_member_pay_success, null, false, bindingComponent);
    return (DialogMemberPaySuccessBinding)viewDataBinding;
  }

  @NonNull
  @Deprecated
  public static DialogMemberPaySuccessBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // With a null root the inflated view is not attached, whatever attachToRoot says, because
    // LayoutInflater only attaches when a parent exists.
    ViewDataBinding viewDataBinding = ViewDataBinding.inflateInternal(inflater, R.layout.dialog_member_pay_success, root, attachToRoot, bindingComponent);
    return (DialogMemberPaySuccessBinding)viewDataBinding;
  }
}
