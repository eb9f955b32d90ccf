/*
 * Keeps a settings row's icon and label views in step with its two values. setIcon and setLabel
 * store their value, mark bit 0x2 or 0x1 in dirtyFlags and request a rebind. executeBindings takes
 * and clears the bits and updates only the matching view, while bit 0x4 forces both. No observable
 * values are registered, so onFieldChange has nothing to handle.
 */
package com.prisavia.location.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class LayoutItemSettingsBindingImpl extends LayoutItemSettingsBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // With no id map, all three views, the root included, are found only through their binding
    // tags.
    sViewsWithIds = null;
  }

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout constraintRoot;

  @NonNull
  public final android.widget.TextView labelView;

  // bit set of the bindings that still have to be executed
  public long dirtyFlags = -1;
  public LayoutItemSettingsBindingImpl(@Nullable DataBindingComponent _bindingComponent,
      @NonNull View _root) {
    this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 3, sIncludes, sViewsWithIds));
  }
  public LayoutItemSettingsBindingImpl(DataBindingComponent _bindingComponent, View _root,
      Object[] _bindings) {
    // A local field count of 0 means this row registers nothing observable.
    super(_bindingComponent, _root, 0
        , (android.widget.ImageView) _bindings[1]
        );
    this.iconView.setTag(null);
    this.constraintRoot = (androidx.constraintlayout.widget.ConstraintLayout) _bindings[0];
    this.constraintRoot.setTag(null);
    this.labelView = (android.widget.TextView) _bindings[2];
    this.labelView.setTag(null);
    setRootTag(_root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Example: after construction only 0x4 is set, and it passes both the 0x6 and 0x5 masks, so
      // the first pass fills both the icon and the label.
      dirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (72 == variableId) {
      setLabel((java.lang.String) variable);
    }
    else if (71 == variableId) {
      setIcon((android.graphics.drawable.Drawable) variable);
    }
    else {
      // Unknown ids are ignored and reported with false.
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setIcon(@Nullable Drawable Icon) {
    this.icon = Icon;
    synchronized(this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(71);
    super.requestRebind();
  }

  @Override
  public void setLabel(@Nullable String Label) {
    this.label = Label;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(72);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      // Clearing inside the lock keeps any bits set by a concurrent setter for the next pass.
      this.dirtyFlags = 0;
    }
    java.lang.String label = this.label;
    android.graphics.drawable.Drawable icon = this.icon;
    if ((dirtyFlags & 0x6L) != 0) {
      androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.iconView, icon);
    }
    // A label-only change sets 0x1, which passes this mask but not 0x6, so the icon is not set
    // again.
    if ((dirtyFlags & 0x5L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelView, label);
    }
  }
}
