/*
 * Declares the binding for the location-permission dialog layout, holding nine views from it and
 * two click listeners exposed as bindable properties. The inflate and bind factories all reach
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with the dialog_permission_location
 * layout, supplying the default binding component when the caller gives none. Listener changes go
 * through the abstract setters, which DialogPermissionLocationBindingImpl implements to flag the
 * change and attach the listener on the next rebind; the getters return the stored fields.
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

public abstract class DialogPermissionLocationBinding extends ViewDataBinding {
  /**
   * A direct write here sets no dirty bit; setConfirmListener is the path that schedules the view
   * update.
   */
  @Bindable
  public View.OnClickListener confirmListener;

  @Bindable
  public View.OnClickListener cancelListener;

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
  public final TextView backgroundView;

  @NonNull
  public final View divider;


  /**
   * Fields take the arguments exactly as passed, so the subclass decides which mapped view lands
   * in which field.
   */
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

  public abstract void setConfirmListener(@Nullable View.OnClickListener confirmListener);

  @Nullable
  public View.OnClickListener getConfirmListener() {
    return confirmListener;
  }

  public abstract void setCancelListener(@Nullable View.OnClickListener cancelListener);

  @Nullable
  public View.OnClickListener getCancelListener() {
    return cancelListener;
  }

  @NonNull
  public static DialogPermissionLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; routed through the deprecated two-argument overload with the
    // default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogPermissionLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot reaches inflateInternal unchanged; only the default component is added.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPermissionLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_permission_location, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogPermissionLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_permission_location, null, false, component);
  }

  public static DialogPermissionLocationBinding bind(@NonNull View view) {
    // For a view inflated elsewhere from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPermissionLocationBinding bind(@NonNull View view, @Nullable Object component) {
    // The ViewDataBinding returned for this layout is cast to this type.
    return (DialogPermissionLocationBinding)bind(component, view, R.layout.dialog_permission_location);
  }
}
