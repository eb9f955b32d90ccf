/*
 * Declares the binding for the member-retention dialog layout, holding three views from it and two
 * click listeners exposed as bindable properties. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with the dialog_member_retention layout,
 * and the default binding component is filled in when the caller passes none. Listener changes go
 * through the abstract setters, which DialogMemberRetentionBindingImpl implements to flag the
 * change and attach the listener on the next rebind; the getters only read the stored fields.
 */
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class DialogMemberRetentionBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backgroundView;

  @NonNull
  public final ImageView describeIcon;

  @NonNull
  public final TextView giveUpText;

  /**
   * A direct write to this public field sets no dirty bit, so the view picks it up only at a later
   * rebind that covers its bit; setCloseListener is the path that schedules one.
   */
  @Bindable
  public View.OnClickListener closeListener;

  @Bindable
  public View.OnClickListener giveUpListener;

  /**
   * _localFieldCount is the number of observable fields the binding tracks; the Impl subclass
   * passes 0.
   */
  public DialogMemberRetentionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backgroundView, ImageView describeIcon, TextView giveUpText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundView = backgroundView;
    this.describeIcon = describeIcon;
    this.giveUpText = giveUpText;
  }

  public abstract void setCloseListener(@Nullable View.OnClickListener closeListener);

  @Nullable
  public View.OnClickListener getCloseListener() {
    return closeListener;
  }

  public abstract void setGiveUpListener(@Nullable View.OnClickListener giveUpListener);

  @Nullable
  public View.OnClickListener getGiveUpListener() {
    return giveUpListener;
  }

  @NonNull
  public static DialogMemberRetentionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, through the deprecated two-argument overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogMemberRetentionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogMemberRetentionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding typed as this class.
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_member_retention, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogMemberRetentionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_member_retention, null, false, component);
  }

  public static DialogMemberRetentionBinding bind(@NonNull View view) {
    // Binds a view already inflated from this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogMemberRetentionBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogMemberRetentionBinding)bind(component, view, R.layout.dialog_member_retention);
  }
}
