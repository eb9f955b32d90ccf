/*
 * Holds the settings row's icon view and its two bindable values, icon and label, and builds the
 * row from its layout resource through inflate or bind. The getters return the fields that the
 * subclass setters write. The static overloads without a component argument fill in the default
 * binding component.
 */
package com.prisavia.location.databinding;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.findlocation.assistant.R;

public abstract class LayoutItemSettingsBinding extends ViewDataBinding {
  /**
   * Only the icon view is exposed here; the label's text view is kept by the subclass alone.
   */
  @NonNull
  public final ImageView iconView;

  @Bindable
  public Drawable icon;

  /**
   * Text for the row's label view; a null value is passed unchanged to the text adapter.
   */
  @Bindable
  public String label;

  public LayoutItemSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
  }

  public abstract void setIcon(@Nullable Drawable icon);

  public abstract void setLabel(@Nullable String label);

  @Nullable
  public Drawable getIcon() {
    return icon;
  }

  @Nullable
  public String getLabel() {
    return label;
  }

  @NonNull
  public static LayoutItemSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the row is inflated detached with attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutItemSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutItemSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutItemSettingsBinding>inflateInternal(inflater, R.layout.layout_item_settings, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutItemSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutItemSettingsBinding>inflateInternal(inflater, R.layout.layout_item_settings, null, false, component);
  }

  /**
   * The view must come from the settings row layout, because bind passes that layout id to find
   * the matching binding.
   */
  public static LayoutItemSettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutItemSettingsBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutItemSettingsBinding)bind(component, view, R.layout.layout_item_settings);
  }
}
