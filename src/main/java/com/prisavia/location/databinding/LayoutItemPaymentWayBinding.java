/*
 * Holds the view references and bindable values for a payment-way list row, and offers the static
 * entry points that build it. Every inflate and bind method passes the row's layout resource to
 * the base class, which creates the concrete binding, and the getters read the fields that the
 * subclass setters write before they request a rebind. The overloads without a component argument
 * fill in the default binding component, so callers normally use those.
 */
package com.prisavia.location.databinding;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.findlocation.assistant.R;

public abstract class LayoutItemPaymentWayBinding extends ViewDataBinding {
  /**
   * Icon view whose drawable the subclass sets from the icon value during executeBindings.
   */
  @NonNull
  public final ImageView iconView;

  @NonNull
  public final Space firstSpace;

  @NonNull
  public final Space secondSpace;

  @NonNull
  public final TextView descriptionView;

  @Bindable
  public String name;

  @Bindable
  public Integer selectedType;

  @Bindable
  public Drawable icon;

  @Bindable
  public String description;

  /**
   * Its current value is compared with selectedType to decide whether the row shows as checked;
   * for later changes to this LiveData to be observed, the binding needs a lifecycle owner.
   */
  @Bindable
  public LiveData<Integer> selectedTypeData;

  public LayoutItemPaymentWayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconView, Space firstSpace, Space secondSpace, TextView descriptionView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.firstSpace = firstSpace;
    this.secondSpace = secondSpace;
    this.descriptionView = descriptionView;
  }

  public abstract void setName(@Nullable String name);

  public abstract void setSelectedType(@Nullable Integer selectedType);

  public abstract void setIcon(@Nullable Drawable icon);

  public abstract void setDescription(@Nullable String description);

  public abstract void setSelectedTypeData(@Nullable LiveData<Integer> selectedTypeData);

  @Nullable
  public String getName() {
    return name;
  }

  @Nullable
  public Integer getSelectedType() {
    return selectedType;
  }

  @Nullable
  public Drawable getIcon() {
    return icon;
  }

  @Nullable
  public String getDescription() {
    return description;
  }

  @Nullable
  public LiveData<Integer> getSelectedTypeData() {
    return selectedTypeData;
  }

  @NonNull
  public static LayoutItemPaymentWayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing the parent lets the row take its layout parameters from it even when attachToRoot is
    // false; with attachToRoot true the row is also added to that parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutItemPaymentWayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutItemPaymentWayBinding>inflateInternal(inflater, R.layout.layout_item_payment_way, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutItemPaymentWayBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the row is inflated detached, the same as the overload below that
    // passes null and false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutItemPaymentWayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutItemPaymentWayBinding>inflateInternal(inflater, R.layout.layout_item_payment_way, null, false, component);
  }

  public static LayoutItemPaymentWayBinding bind(@NonNull View view) {
    // The view must have been inflated from this row's layout for bind to build the matching
    // binding.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutItemPaymentWayBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutItemPaymentWayBinding)bind(component, view, R.layout.layout_item_payment_way);
  }
}
