package com.prisavia.location.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.findlocation.assistant.R;

import d.o0_2;
import d.q0_2;

public abstract class DialogMemberRetentionBinding extends ViewDataBinding {
  @o0_2
  public final ImageView backgroundView;

  @o0_2
  public final ImageView describeIcon;

  @o0_2
  public final TextView giveUpText;

  @Bindable
  public View.OnClickListener closeListener;

  @Bindable
  public View.OnClickListener giveUpListener;

  public DialogMemberRetentionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backgroundView, ImageView describeIcon, TextView giveUpText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundView = backgroundView;
    this.describeIcon = describeIcon;
    this.giveUpText = giveUpText;
  }

  public abstract void setCloseListener(@q0_2 View.OnClickListener closeListener);

  @q0_2
  public View.OnClickListener getCloseListener() {
    return closeListener;
  }

  public abstract void setGiveUpListener(@q0_2 View.OnClickListener giveUpListener);

  @q0_2
  public View.OnClickListener getGiveUpListener() {
    return giveUpListener;
  }

  @o0_2
  public static DialogMemberRetentionBinding inflate(@o0_2 LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @o0_2
  public static DialogMemberRetentionBinding inflate(@o0_2 LayoutInflater inflater,
      @q0_2 ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @o0_2
  @Deprecated
  public static DialogMemberRetentionBinding inflate(@o0_2 LayoutInflater inflater,
      @q0_2 ViewGroup root, boolean attachToRoot, @q0_2 Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_member_retention, root, attachToRoot, component);
  }

  @o0_2
  @Deprecated
  public static DialogMemberRetentionBinding inflate(@o0_2 LayoutInflater inflater,
      @q0_2 Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_member_retention, null, false, component);
  }

  public static DialogMemberRetentionBinding bind(@o0_2 View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogMemberRetentionBinding bind(@o0_2 View view, @q0_2 Object component) {
    return (DialogMemberRetentionBinding)bind(component, view, R.layout.dialog_member_retention);
  }
}
