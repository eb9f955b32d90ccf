/*
 * Attaches the delete-friend dialog's confirm and cancel listeners to its views. The confirm
 * listener goes to the confirm text, and the cancel listener to both the close icon and the cancel
 * text. Each setter records its listener, sets its bit in mDirtyFlags under the lock, raises a
 * property change and requests a rebind. executeBindings later applies only the groups whose bits
 * are set. invalidateAll, called from the constructor, sets bit 2, which both masks include, so
 * the first pass applies both listeners.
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

import adapter.ClickBindingAdapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DialogDeleteFriendBindingImpl extends DialogDeleteFriendBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 4 to 8 belong to views without expressions. Slots 0 to 3 are the root, ivClose,
     * tvCancel and tvConfirm.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.v_bg, 4);
        sViewsWithIds.put(R.id.space1, 5);
        sViewsWithIds.put(R.id.tv_title, 6);
        sViewsWithIds.put(R.id.space2, 7);
        sViewsWithIds.put(R.id.tv_content, 8);
    }
    @NonNull
    public final ConstraintLayout rootLayout;
    // bit 0: confirmListener, bit 1: cancelListener, bit 2: invalidate all
    public long mDirtyFlags = -1L;

    public DialogDeleteFriendBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                         @NonNull View root) {
        // 9 slots, for indices 0 through 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public DialogDeleteFriendBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Each cast must match the view that mapBindings put in that slot. If the layout and these
        // indices disagree, building the binding fails with ClassCastException.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (Space) bindings[5]
            , (Space) bindings[7]
            , (TextView) bindings[2]
            , (TextView) bindings[8]
            , (TextView) bindings[3]
            , (TextView) bindings[6]
            , (View) bindings[4]
        );
        this.ivClose.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvCancel.setTag(null);
        this.tvConfirm.setTag(null);
        setRootTag(root);
        // Replaces the -1 start value with just the invalidate-all bit and schedules the first
        // pass.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing in one locked step keeps a concurrent setter's bit for the next
        // pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener objConfirmListener = confirmListener;
        android.view.View.OnClickListener objCancelListener = cancelListener;

        // With only setCancelListener called, the flags are 0x2. Then 0x2 & 0x5 = 0 skips
        // tvConfirm, and 0x2 & 0x6 = 2 rebinds ivClose and tvCancel.
        if ((dirtyFlags & 0x5L) != 0) {
            ClickBindingAdapter.setOnClick(this.tvConfirm, objConfirmListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            ClickBindingAdapter.setOnClick(this.ivClose, objCancelListener);
            ClickBindingAdapter.setOnClick(this.tvCancel, objCancelListener);
        }
    }

    @Override
    public boolean setVariable(int localFieldId, @Nullable Object variable) {
        // 77 selects the confirm listener and 11 the cancel listener. Any other id returns false
        // and leaves both untouched.
        boolean variableSet = true;
        // 77 and 11 are the generated variable ids of the two listeners
        if (77 == localFieldId) {
            setConfirmListener((android.view.View.OnClickListener) variable);
        }
        else if (11 == localFieldId) {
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
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(77);
        super.requestRebind();
    }
    /**
     * Sets bit 1, which reaches both ivClose and tvCancel on the next executeBindings.
     */
    @Override
    public void setCancelListener(@Nullable android.view.View.OnClickListener CancelListener) {
        this.cancelListener = CancelListener;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so field changes never request a rebind.
        return false;
    }
}
