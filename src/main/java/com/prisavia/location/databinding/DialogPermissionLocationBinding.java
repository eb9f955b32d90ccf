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

import d.o0_2;
import d.q0_2;

public abstract class DialogPermissionLocationBinding extends ViewDataBinding {
  @Bindable
  public View.OnClickListener confirmListener;

  @Bindable
  public View.OnClickListener cancelListener;

  @o0_2
  public final ImageView iconView;

  @o0_2
  public final Space space1;

  @o0_2
  public final Space space2;

  @o0_2
  public final Space spaceBottom;

  @o0_2
  public final Space spaceTop;

  @o0_2
  public final TextView titleText;

  @o0_2
  public final TextView contentText;

  @o0_2
  public final TextView backgroundView;

  @o0_2
  public final View divider;


  public DialogPermissionLocationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView iconView, Space space1, Space space2, Space spaceBottom,
      Space spaceTop, TextView titleText, TextView contentText, TextView backgroundView,
      View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.space1 = space1;
    this.space2 = space2;
    this.spaceBottom = spaceBottom;
    this.spaceTop = spaceTop;
    this.titleText = titleText;
    this.contentText = contentText;
    this.backgroundView = backgroundView;
    this.divider = divider;
  }

  public abstract void setConfirmListener(@q0_2 View.OnClickListener confirmListener);

  @q0_2
  public View.OnClickListener getConfirmListener() {
    return confirmListener;
  }

  public abstract void setCancelListener(@q0_2 View.OnClickListener cancelListener);

  @q0_2
  public View.OnClickListener getCancelListener() {
    return cancelListener;
  }

  @o0_2
  public static DialogPermissionLocationBinding inflate(@o0_2 LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @o0_2
  public static DialogPermissionLocationBinding inflate(@o0_2 LayoutInflater inflater,
      @q0_2 ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @o0_2
  @Deprecated
  public static DialogPermissionLocationBinding inflate(@o0_2 LayoutInflater inflater,
      @q0_2 ViewGroup root, boolean attachToRoot, @q0_2 Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_permission_location, root, attachToRoot, component);
  }

  @o0_2
  @Deprecated
  public static DialogPermissionLocationBinding inflate(@o0_2 LayoutInflater inflater,
      @q0_2 Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_permission_location, null, false, component);
  }

  public static DialogPermissionLocationBinding bind(@o0_2 View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPermissionLocationBinding bind(@o0_2 View view, @q0_2 Object component) {
    return (DialogPermissionLocationBinding)bind(component, view, R.layout.dialog_permission_location);
  }
}
