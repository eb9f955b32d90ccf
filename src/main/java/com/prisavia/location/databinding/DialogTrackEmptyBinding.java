/*
 * Declares the binding for the empty-track dialog layout: nine views from it, among them an icon,
 * spacing views, title, content and action text, plus one click listener exposed as a bindable
 * property. The inflate and bind factories all end in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with the dialog_track_empty layout, using the default binding component
 * when none is passed. The listener is changed through the abstract setConfirmListener, left to a
 * subclass, and getConfirmListener returns the stored field.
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

public abstract class DialogTrackEmptyBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconView;

  @NonNull
  public final Space space1;

  @NonNull
  public final Space space2;

  @NonNull
  public final Space spaceBottom;

  @NonNull
  public final Space spaceTop;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView actionText;

  @NonNull
  public final View divider;

  /**
   * A direct write skips setConfirmListener, so whatever the subclass does on change does not
   * happen.
   */
  @Bindable
  public View.OnClickListener confirmListener;

  /**
   * _localFieldCount goes to ViewDataBinding, which sizes its observable-field tracking from it.
   */
  public DialogTrackEmptyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconView, Space space1, Space space2, Space spaceBottom, Space spaceTop,
      TextView titleText, TextView contentText, TextView actionText, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.space1 = space1;
    this.space2 = space2;
    this.spaceBottom = spaceBottom;
    this.spaceTop = spaceTop;
    this.titleText = titleText;
    this.contentText = contentText;
    this.actionText = actionText;
    this.divider = divider;
  }

  public abstract void setConfirmListener(@Nullable View.OnClickListener confirmListener);

  @Nullable
  public View.OnClickListener getConfirmListener() {
    return confirmListener;
  }

  @NonNull
  public static DialogTrackEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with the default component, through the deprecated two-argument overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogTrackEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps root and attachToRoot as given, adding only the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogTrackEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed, so this always inflates dialog_track_empty.
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_track_empty, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogTrackEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_track_empty, null, false, component);
  }

  public static DialogTrackEmptyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogTrackEmptyBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view of dialog_track_empty and casts the result to this type.
    return (DialogTrackEmptyBinding)bind(component, view, R.layout.dialog_track_empty);
  }
}
