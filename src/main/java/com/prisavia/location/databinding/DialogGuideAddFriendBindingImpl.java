/*
 * Implements the add-friend dialog binding. It locates the root, close icon, confirm text and v_bg
 * views once, then sets the close listener on the icon and the confirm listener on the text. Each
 * setter sets a dirty bit and requests a rebind. executeBindings later reads and clears all bits
 * under the lock and reapplies only the listeners whose bits are set. invalidateAll sets a
 * separate bit that forces both listeners to be applied, and the constructor calls it so the first
 * pass binds everything.
 */
package com.prisavia.location.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.findlocation.assistant.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import adapter.ClickBindingAdapter;

public class DialogGuideAddFriendBindingImpl extends DialogGuideAddFriendBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // v_bg is found by id and goes to slot 3 of the bindings array; slots 0 to 2 are filled
        // from the views' binding tags.
        sViewsWithIds.put(R.id.v_bg, 3);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final android.widget.ImageView ivClose;
    @NonNull
    public final android.widget.TextView tvConfirm;

    public DialogGuideAddFriendBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a four-slot array: root, close icon, confirm text and background.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public DialogGuideAddFriendBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[3]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag mapBindings used to find the view, so the view's tag is free once mapping
        // is done.
        this.rootLayout.setTag(null);
        this.ivClose = (android.widget.ImageView) bindings[1];
        this.ivClose.setTag(null);
        this.tvConfirm = (android.widget.TextView) bindings[2];
        this.tvConfirm.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 means rebind everything. It replaces the all-bits-set starting value that
                // the mDirtyFlags initializer wrote after super returned.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // variable ids from the generated BR class
        boolean variableSet = true;
        // Unknown ids return false so the caller knows this layout has no such variable; a value
        // that is not an OnClickListener throws ClassCastException.
        if (12 == variableId) {
            setCloseListener((android.view.View.OnClickListener) variable);
        }
        else if (23 == variableId) {
            setConfirmListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setConfirmListener(@Nullable android.view.View.OnClickListener confirmListener) {
        this.confirmListener = confirmListener;
        synchronized(this) {
            // Bit 0x2 marks the confirm listener as changed and is checked by the 0x6 mask in
            // executeBindings.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    @Override
    public void setCloseListener(@Nullable android.view.View.OnClickListener closeListener) {
        this.closeListener = closeListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener closeListener = this.closeListener;
        android.view.View.OnClickListener confirmListener = this.confirmListener;

        // Mask 0x5 is the close bit 0x1 plus the invalidate-all bit 0x4. After the constructor
        // dirtyFlags is 0x4, so this check and the next both pass. A later setCloseListener alone
        // gives 0x1, which skips the confirm view.
        if ((dirtyFlags & 0x5L) != 0) {
            ClickBindingAdapter.setClickListener(this.ivClose, closeListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            ClickBindingAdapter.setClickListener(this.tvConfirm, confirmListener);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
