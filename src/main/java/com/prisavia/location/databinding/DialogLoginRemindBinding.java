/*
 * Declares the typed binding for the dialog_login_remind layout: a close icon, four Space views,
 * title, content and positive TextViews, a v_bg view, and two bindable click listeners. The
 * setters are left to the subclass, which marks the binding dirty and schedules a rebind; the
 * getters only read the fields. All static inflate and bind overloads delegate to ViewDataBinding
 * with this layout's resource id and cast the result to this type. When no component is given they
 * use DataBindingUtil's default component.
 */
package com.prisavia.location.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.findlocation.assistant.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class DialogLoginRemindBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final Space spaceTop;

  @NonNull
  public final Space space1;

  @NonNull
  public final Space space2;

  @NonNull
  public final Space spaceBottom;

  @NonNull
  public final TextView tvPositive;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vBg;

  /**
   * Reading this field is the same as getCloseListener, but writing it bypasses the rebind that
   * setCloseListener schedules.
   */
  @Bindable
  public View.OnClickListener closeListener;

  @Bindable
  public View.OnClickListener confirmListener;

  /**
   * The parameter order differs from the field order (space1 comes before spaceTop). Each argument
   * is assigned by name, so callers must follow this parameter list, not the field list.
   */
  public DialogLoginRemindBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivClose, Space space1, Space space2, Space spaceBottom, Space spaceTop,
      TextView tvPositive, TextView tvContent, TextView tvTitle, View vBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.space1 = space1;
    this.space2 = space2;
    this.spaceBottom = spaceBottom;
    this.spaceTop = spaceTop;
    this.tvPositive = tvPositive;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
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
  public static DialogLoginRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Root and attachToRoot pass through to inflateInternal unchanged, so the flag alone decides
    // whether the view joins a non-null root.
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogLoginRemindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static DialogLoginRemindBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogLoginRemindBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast relies on the library mapping dialog_login_remind to this class or a subclass of
    // it.
    return (DialogLoginRemindBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.dialog_login_remind);
  }

  @NonNull
  @Deprecated
  public static DialogLoginRemindBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // With no parent, the inflated root's layout parameters are not resolved against any
    // container.
    ViewDataBinding viewDataBinding = ViewDataBinding.inflateInternal(inflater, R.layout.dialog_login_remind, null, false, bindingComponent);
    return (DialogLoginRemindBinding)viewDataBinding;
  }

  @NonNull
  @Deprecated
  public static DialogLoginRemindBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    ViewDataBinding viewDataBinding = ViewDataBinding.inflateInternal(inflater, R.layout.dialog_login_remind, root, attachToRoot, bindingComponent);
    return (DialogLoginRemindBinding)viewDataBinding;
  }
}
