/*
 * Connects the popup's root layout and its six id-mapped views to the popup binding. The array
 * built by mapBindings holds the root at slot 0 and the views at slots 1 to 6, as set by the id
 * map, and only the root's tag is cleared. With no bound expressions, a rebind only clears the
 * pending flag that invalidateAll set.
 */
package com.prisavia.location.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.findlocation.assistant.R;

public class PopupFriendMoreBindingImpl extends PopupFriendMoreBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Each id is paired with its slot in the seven-slot array, which the other constructor reads
    // by index, so the two must change together.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.v_bg, 1);
    sViewsWithIds.put(R.id.space_1, 2);
    sViewsWithIds.put(R.id.tv_delete_friend, 3);
    sViewsWithIds.put(R.id.tv_update_remark, 4);
    sViewsWithIds.put(R.id.tv_is_open, 5);
    sViewsWithIds.put(R.id.tv_view_phone, 6);
  }

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  // bit set of the bindings that still have to be executed
  public long dirtyFlags = -1;
  public PopupFriendMoreBindingImpl(@Nullable DataBindingComponent _bindingComponent,
      @NonNull View _root) {
    this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 7, sIncludes, sViewsWithIds));
  }
  public PopupFriendMoreBindingImpl(DataBindingComponent _bindingComponent, View _root,
      Object[] _bindings) {
    // A local field count of 0 means nothing observable is registered.
    super(_bindingComponent, _root, 0
        , (android.widget.Space) _bindings[2], (android.widget.TextView) _bindings[3]
        , (android.widget.TextView) _bindings[4], (android.widget.TextView) _bindings[5]
        , (android.widget.TextView) _bindings[6], (android.view.View) _bindings[1]
        );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) _bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(_root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x1 is the only flag; it keeps hasPendingBindings true until executeBindings runs.
      dirtyFlags = 0x1L;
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
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so no field change can affect the popup.
    return false;
  }

  @Override
  public void executeBindings() {
    // the layout has no bound expressions, only the pending flags are cleared
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }
}
