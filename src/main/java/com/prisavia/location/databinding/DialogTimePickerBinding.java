package com.prisavia.location.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.findlocation.assistant.R;

import d.o0_2;
import d.q0_2;

public abstract class DialogTimePickerBinding extends ViewDataBinding {
  @o0_2
  public final DatePicker datePicker;

  @o0_2
  public final ImageView iconView;

  @o0_2
  public final TimePicker timePicker;

  @o0_2
  public final TextView confirmText;

  @o0_2
  public final TextView cancelText;

  @o0_2
  public final TextView titleText;

  @Bindable
  public View.OnClickListener confirmListener;

  @Bindable
  public View.OnClickListener cancelListener;

  public DialogTimePickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DatePicker datePicker, ImageView iconView, TimePicker timePicker, TextView confirmText,
      TextView cancelText, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.datePicker = datePicker;
    this.iconView = iconView;
    this.timePicker = timePicker;
    this.confirmText = confirmText;
    this.cancelText = cancelText;
    this.titleText = titleText;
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
  public static DialogTimePickerBinding inflate(@o0_2 LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @o0_2
  public static DialogTimePickerBinding inflate(@o0_2 LayoutInflater inflater,
      @q0_2 ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @o0_2
  @Deprecated
  public static DialogTimePickerBinding inflate(@o0_2 LayoutInflater inflater,
      @q0_2 ViewGroup root, boolean attachToRoot, @q0_2 Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_time_picker, root, attachToRoot, component);
  }

  @o0_2
  @Deprecated
  public static DialogTimePickerBinding inflate(@o0_2 LayoutInflater inflater,
      @q0_2 Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_time_picker, null, false, component);
  }

  public static DialogTimePickerBinding bind(@o0_2 View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogTimePickerBinding bind(@o0_2 View view, @q0_2 Object component) {
    return (DialogTimePickerBinding)bind(component, view, R.layout.dialog_time_picker);
  }
}
