/*
 * Implements the member-retention binding: it takes the layout's views from one mapped array,
 * keeps a bit mask of which listeners changed, and on rebind hands only the changed listeners to
 * ViewBindingAdapter.setOnClick for the give-up text and the close icon. Each setter stores its
 * value, sets its bit under the object lock, notifies observers of the property and requests a
 * rebind. executeBindings then snapshots and clears the mask and applies the matching listeners,
 * while invalidateAll sets the full-rebind bit so both are reapplied.
 */
package com.prisavia.location.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.findlocation.assistant.R;

import bindings.ViewBindingAdapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DialogMemberRetentionBindingImpl extends DialogMemberRetentionBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Views reached by id go to slots 3–5 of the bindings array; mapBindings fills slots 0–2 with
    // the views tagged for binding, the root in slot 0.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.bg_dialog_member_retention, 3);
    sViewsWithIds.put(R.id.icon_retention_describe, 4);
    sViewsWithIds.put(R.id.retention_give_up_text, 5);
  }

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView giveUpButton;

  @NonNull
  public final ImageView closeIcon;

  // bit 0: give-up listener, bit 1: close listener, bit 2: full rebind
  public long mDirtyFlags;

  public DialogMemberRetentionBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 6 is the size of the bindings array: three tagged views plus the three ids above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  public DialogMemberRetentionBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (ImageView) bindings[3], (ImageView) bindings[4], (TextView) bindings[5]
    );
    // All bits set here, then replaced by invalidateAll at the end of the constructor.
    this.mDirtyFlags = -1L;
    this.rootLayout = (ConstraintLayout) bindings[0];
    // Clears the binding tag now that the view has been mapped into its field.
    this.rootLayout.setTag(null);
    this.giveUpButton = (TextView) bindings[1];
    this.giveUpButton.setTag(null);
    this.closeIcon = (ImageView) bindings[2];
    this.closeIcon.setTag(null);
    // Stores this binding on the root so a later bind on the same view can find it.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Read and clear under the lock so a setter running meanwhile either lands in this snapshot or
    // sets its bit again for the next pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    android.view.View.OnClickListener giveUpListener = this.giveUpListener;
    android.view.View.OnClickListener closeListener = this.closeListener;
    // 0x5 covers bit 0 and bit 2: after only setGiveUpListener the mask is 0x1, 0x1 & 0x5 = 1 so
    // the give-up view is rebound, while 0x1 & 0x6 = 0 skips the close icon.
    if ((dirtyFlags & 0x5L) != 0) {
      ViewBindingAdapter.setOnClick(this.giveUpButton, giveUpListener);
    }
    if ((dirtyFlags & 0x6L) != 0) {
      ViewBindingAdapter.setOnClick(this.closeIcon, closeListener);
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
      // Assigns rather than ORs, so pending listener bits are dropped, but bit 2 alone still
      // passes both masks in executeBindings.
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked, so no field change ever triggers a rebind.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Any other id returns false; a value that is not an OnClickListener fails the cast with
    // ClassCastException.
    boolean variableSet = true;
    // 49: give-up listener, 47: close listener
    if (49 == variableId) {
      setGiveUpListener((android.view.View.OnClickListener) variable);
    }
    else if (47 == variableId) {
      setCloseListener((android.view.View.OnClickListener) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setGiveUpListener(@Nullable android.view.View.OnClickListener GiveUpListener) {
    this.giveUpListener = GiveUpListener;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Observers of property 49 are told at once; the view itself changes only when the requested
    // rebind runs executeBindings.
    notifyPropertyChanged(49);
    super.requestRebind();
  }

  @Override
  public void setCloseListener(@Nullable android.view.View.OnClickListener CloseListener) {
    this.closeListener = CloseListener;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(47);
    super.requestRebind();
  }
}
