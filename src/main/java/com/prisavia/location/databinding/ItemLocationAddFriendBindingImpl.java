/*
 * Implements the add-friend row binding. Each setter stores its value, sets a dirty bit and
 * requests a rebind, and executeBindings later copies the pending values onto the single root
 * LinearLayout. The dirty bits are read and cleared under the object's lock, so a setter called
 * during a rebind still leaves its bit for the next pass.
 */
package com.prisavia.location.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapter.ClickBindingAdapter;

/**
 * Slots: 0 the root (click and opacity). Dirty bits: 0x1 onAddClick, 0x2 alpha, 0x4 everything.
 */
public class ItemLocationAddFriendBindingImpl extends ItemLocationAddFriendBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    public final LinearLayout rootLayout;

    /**
     * Starts as all ones until the constructor's invalidateAll narrows it to 0x4.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;

    public ItemLocationAddFriendBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There is one view slot: mapBindings walks the layout and puts the root in bindings[0].
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    public ItemLocationAddFriendBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces the flags rather than ORing into them. 0x4 alone passes both
                // checks in executeBindings, so the listener and the alpha are both applied.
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
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable id is accepted, so callers that go through setVariable cannot set onAddClick
        // or alpha. Only the typed setters work.
        return false;
    }

    @Override
    public void setOnAddClick(@Nullable View.OnClickListener OnAddClick) {
        this.onAddClick = OnAddClick;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    public void setAlpha(float Alpha) {
        this.alpha = Alpha;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered for observation (the local field count is 0), so no change
        // notification can dirty this binding.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and the reset happen together under the lock, so a setter that runs
            // after this point sets a bit for the following pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener onAddClick = this.onAddClick;
        float alpha = this.alpha;
        // 0x5 means onAddClick or everything changed. After only setAlpha the flags are 0x2, so
        // the listener is left alone and only the alpha block runs.
        if ((dirtyFlags & 0x5L) != 0) {
            ClickBindingAdapter.setClickListener(this.rootLayout, onAddClick);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // If invalidateAll runs before setAlpha has ever been called, alpha is still the field
            // default of 0f, and the row is drawn fully transparent.
            this.rootLayout.setAlpha(alpha);
        }
    }
}
