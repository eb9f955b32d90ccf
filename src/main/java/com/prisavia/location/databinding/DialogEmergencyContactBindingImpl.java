/*
 * Attaches the single click listener of the emergency-contact dialog to its close icon and title
 * text. setClickListener stores the listener, sets bit 0 of mDirtyFlags under the lock, raises a
 * property change and requests a rebind. executeBindings then takes and clears the flags and
 * rebinds both views if bit 0 or the invalidate-all bit 1 is set. The constructor's invalidateAll
 * makes the first pass apply the listener even when none has been set.
 */
package com.prisavia.location.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.findlocation.assistant.R;

import adapter.ClickBindingAdapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DialogEmergencyContactBindingImpl extends DialogEmergencyContactBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 3 to 6 hold views with ids and no expressions. Slots 0 to 2 are the root, ivClose and
     * tvTitle.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.v_bg, 3);
        sViewsWithIds.put(R.id.et_print, 4);
        sViewsWithIds.put(R.id.tv_go_contact, 5);
        sViewsWithIds.put(R.id.tv_add, 6);
    }
    @NonNull
    public final ConstraintLayout rootLayout;
    // bit 0: clickListener, bit 1: invalidate all
    public long mDirtyFlags = -1L;

    public DialogEmergencyContactBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                             @NonNull View root) {
        // 7 slots, for indices 0 through 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public DialogEmergencyContactBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, 0
            , (EditText) bindings[4]
            , (ImageView) bindings[1]
            , (TextView) bindings[6]
            , (TextView) bindings[2]
            , (TextView) bindings[5]
            , (View) bindings[3]
        );
        // Only the root and the two views that receive the listener have their tags cleared.
        this.ivClose.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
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
            // Invalidate-all uses bit 1 here because this binding tracks only one variable, in bit
            // 0.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset happen under the setters' lock, so a change arriving during this pass
        // is kept for the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener objClickListener = clickListener;

        // 0x3 covers both bits. After setClickListener the flags are 0x1, after invalidateAll they
        // are 0x2, and either gives a nonzero result that rebinds both views.
        if ((dirtyFlags & 0x3L) != 0) {
            ClickBindingAdapter.setOnClick(this.ivClose, objClickListener);
            ClickBindingAdapter.setOnClick(this.tvTitle, objClickListener);
        }
    }

    @Override
    public boolean setVariable(int localFieldId, @Nullable Object variable) {
        // Any id other than 46 returns false and leaves the listener unchanged.
        boolean variableSet = true;
        // 46 is the generated variable id of the click listener
        if (46 == localFieldId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so this never asks for a rebind.
        return false;
    }
}
