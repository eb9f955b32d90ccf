/*
 * Declares the typed binding for the dialog_logout layout, exposing cancel and confirm TextViews,
 * a v_bg view and two bindable click listeners. The abstract setters let the subclass record
 * changes and schedule a rebind, while the getters only read the fields. All static inflate and
 * bind overloads hand this layout's resource id to ViewDataBinding and cast the result to this
 * type. When no component is given they use DataBindingUtil's default component.
 */
package com.prisavia.location.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.findlocation.assistant.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class DialogLogoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final View vBg;

  /**
   * Writing this public field directly skips the dirty bit and the rebind that setCloseListener
   * adds.
   */
  @Bindable
  public View.OnClickListener closeListener;

  @Bindable
  public View.OnClickListener confirmListener;

  /**
   * Only the cancel, confirm and background views are held here; the root and close icon are
   * declared in the subclass.
   */
  public DialogLogoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvCancel, TextView tvConfirm, View vBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.vBg = vBg;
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
  public static DialogLogoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Root and attachToRoot pass through unchanged, so the flag decides whether the view joins a
    // non-null root.
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogLogoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static DialogLogoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogLogoutBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast expects the library to map dialog_logout to this class or a subclass of it.
    return (DialogLogoutBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.dialog_logout);
  }

  @NonNull
  @Deprecated
  public static DialogLogoutBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates without a parent, so the root's layout parameters are not resolved against any
    // container.
    ViewDataBinding viewDataBinding = ViewDataBinding.inflateInternal(inflater, R.layout.dialog_logout, null, false, bindingComponent);
    return (DialogLogoutBinding)viewDataBinding;
  }

  @NonNull
  @Deprecated
  public static DialogLogoutBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    ViewDataBinding viewDataBinding = ViewDataBinding.inflateInternal(inflater, R.layout.dialog_logout, root, attachToRoot, bindingComponent);
    return (DialogLogoutBinding)viewDataBinding;
  }
}
