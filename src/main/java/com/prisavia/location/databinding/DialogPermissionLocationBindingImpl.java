/*
 * Implements the location-permission binding: it maps the layout's views into a ten-slot array,
 * tracks changed listeners in a bit mask, and on rebind gives the confirm listener to the icon
 * view and the cancel listener to the title text through ViewBindingAdapter.bindOnClick. Each
 * setter stores its value, sets its bit under the lock, notifies the property and asks for a
 * rebind. executeBindings snapshots and clears the mask, then applies only the listeners whose own
 * bit or the full-rebind bit is set.
 */
package com.prisavia.location.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.findlocation.assistant.R;

import bindings.ViewBindingAdapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DialogPermissionLocationBindingImpl extends DialogPermissionLocationBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Id-mapped views take slots 3–9; slots 0–2 hold the views tagged for binding, the root in
    // slot 0.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.space_top, 3);
    sViewsWithIds.put(R.id.v_bg, 4);
    sViewsWithIds.put(R.id.tv_title, 5);
    sViewsWithIds.put(R.id.space_1, 6);
    sViewsWithIds.put(R.id.tv_content, 7);
    sViewsWithIds.put(R.id.space_2, 8);
    sViewsWithIds.put(R.id.space_bottom, 9);
  }

  @NonNull
  public final ConstraintLayout rootLayout;

  // bit 0: cancel listener, bit 1: confirm listener, bit 2: full rebind
  public long mDirtyFlags;

  public DialogPermissionLocationBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 10 slots: the three tagged views plus the seven ids above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  public DialogPermissionLocationBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Each cast must match the type of the view mapped into that slot, or construction throws
    // ClassCastException.
    super(bindingComponent, root, 0, (ImageView) bindings[1], (Space) bindings[6], (Space) bindings[8], (Space) bindings[9], (Space) bindings[3], (TextView) bindings[2], (TextView) bindings[7], (TextView) bindings[5], (View) bindings[4]
    );
    this.mDirtyFlags = -1L;
    // Only the tagged views in slots 0–2 have their tags cleared.
    this.iconView.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.titleText.setTag(null);
    setRootTag(root);
    // Overwrites the all-ones value set above with bit 2 alone and schedules the first rebind.
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // The snapshot and reset happen together under the lock, so no setter's bit is lost between
    // them.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    android.view.View.OnClickListener confirmListener = this.confirmListener;
    android.view.View.OnClickListener cancelListener = this.cancelListener;
    // 0x6 is bit 1 (confirm) plus bit 2: after setConfirmListener alone the mask is 0x2, so 0x2 &
    // 0x6 = 2 rebinds the icon and 0x2 & 0x5 = 0 leaves the title untouched.
    if ((dirtyFlags & 0x6L) != 0) {
      ViewBindingAdapter.bindOnClick(this.iconView, confirmListener);
    }
    if ((dirtyFlags & 0x5L) != 0) {
      ViewBindingAdapter.bindOnClick(this.titleText, cancelListener);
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
      // Plain assignment: bit 2 alone passes both masks, so both listeners are reapplied.
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The local field count is 0, so there is nothing to observe.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Unknown ids return false, telling the caller the variable is not part of this layout.
    boolean variableSet = true;
    // 12: confirm listener, 77: cancel listener
    if (12 == variableId) {
      setConfirmListener((android.view.View.OnClickListener) variable);
    }
    else if (77 == variableId) {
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
      mDirtyFlags |= 0x2L;
    }
    // Property id 12 is the same id setVariable routes to this setter.
    notifyPropertyChanged(12);
    super.requestRebind();
  }

  @Override
  public void setCancelListener(@Nullable android.view.View.OnClickListener CancelListener) {
    this.cancelListener = CancelListener;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(77);
    super.requestRebind();
  }
}
