/*
 * Implements the time-picker binding: views come from a seven-slot mapped array, a bit mask
 * records which listener changed, and on rebind the confirm listener goes to both the icon and the
 * confirm text while the cancel listener goes to the cancel text. Setters store the value, set
 * their bit under the lock, notify the property and request a rebind. executeBindings snapshots
 * and clears the mask before applying only the affected listeners, and invalidateAll sets the
 * full-rebind bit so every listener is reapplied.
 */
package com.prisavia.location.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.findlocation.assistant.R;

import bindings.ViewBindingAdapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DialogTimePickerBindingImpl extends DialogTimePickerBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slots 4–6 come from these ids; slots 0–3 are the tagged views, the root in slot 0.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.time_picker_title, 4);
    sViewsWithIds.put(R.id.date_picker, 5);
    sViewsWithIds.put(R.id.time_picker, 6);
  }

  @NonNull
  public final ConstraintLayout rootLayout;

  // bit 0: confirm listener, bit 1: cancel listener, bit 2: full rebind
  public long mDirtyFlags;

  public DialogTimePickerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 7 slots: four tagged views and three id-mapped ones.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  public DialogTimePickerBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Each cast must match the view type mapped into its slot, or construction throws
    // ClassCastException.
    super(bindingComponent, root, 0, (DatePicker) bindings[5], (ImageView) bindings[1], (TimePicker) bindings[6], (TextView) bindings[2], (TextView) bindings[3], (TextView) bindings[4]
    );
    this.mDirtyFlags = -1L;
    this.iconView.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.confirmText.setTag(null);
    this.cancelText.setTag(null);
    setRootTag(root);
    // Replaces the all-ones flags with bit 2 and schedules the first bind.
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    android.view.View.OnClickListener confirmListener = this.confirmListener;
    android.view.View.OnClickListener cancelListener = this.cancelListener;
    // 0x5 is bit 0 (confirm) plus bit 2, and both confirm views share this one check, so they
    // always get the same listener. After setCancelListener only, the mask is 0x2: 0x2 & 0x5 = 0
    // skips this block and 0x2 & 0x6 = 2 rebinds the cancel text.
    if ((dirtyFlags & 0x5L) != 0) {
      ViewBindingAdapter.bindOnClick(this.iconView, confirmListener);
      ViewBindingAdapter.setOnClick(this.confirmText, confirmListener);
    }
    if ((dirtyFlags & 0x6L) != 0) {
      ViewBindingAdapter.setOnClick(this.cancelText, cancelListener);
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assignment drops any pending bits, but bit 2 alone satisfies both masks.
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields, so a field change never triggers a rebind here.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Returns false for ids other than 46 and 48; a value that is not an OnClickListener fails the
    // cast.
    boolean variableSet = true;
    // 46: confirm listener, 48: cancel listener
    if (46 == variableId) {
      setConfirmListener((android.view.View.OnClickListener) variable);
    }
    else if (48 == variableId) {
      setCancelListener((android.view.View.OnClickListener) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setConfirmListener(@Nullable android.view.View.OnClickListener ConfirmListener) {
    this.confirmListener = ConfirmListener;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Observers of property 46 are notified at once; the views change only when the requested
    // rebind runs.
    notifyPropertyChanged(46);
    super.requestRebind();
  }

  @Override
  public void setCancelListener(@Nullable android.view.View.OnClickListener CancelListener) {
    this.cancelListener = CancelListener;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(48);
    super.requestRebind();
  }
}
