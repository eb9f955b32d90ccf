/*
 * Applies an EvaluateInfo to the evaluate item views through a dirty mask. setData sets bit 1 and
 * requests a rebind, and invalidateAll sets bit 2. executeBindings copies and clears the mask
 * under a lock, then writes icon, title and subtitle together when either bit is set. The two
 * Space views are located by id and are not updated here, and setVariable accepts only id 18.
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

import adapters.TextBindingAdapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import bindings.ImageViewBindings;

import com.findlocation.assistant.R;

import model.EvaluateInfo;

public class ItemMemberEvaluateBindingImpl extends ItemMemberEvaluateBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;
    @NonNull
    public final ConstraintLayout mboundView0;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.space_top, 4);
        // The Spaces have ids rather than binding tags, so this table places them at indices 4 and
        // 5 of the six-slot views array.
        sViewsWithIds.put(R.id.space_bottom, 5);
    }

    public ItemMemberEvaluateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, sIncludes, sViewsWithIds));
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long dirtyFlags;
        String subtitleText;
        synchronized (this) {
            // Copy-and-clear under the lock so a setData that runs during this pass is applied on
            // the next one.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        EvaluateInfo evaluateInfo = this.mData;
        String titleText = null;
        int iconValue = 0;
        // Mask 3 is the data bit 1 plus the refresh bit 2; with null data the texts stay null and
        // the icon value stays 0, so the views are cleared.
        if ((dirtyFlags & 3) == 0 || evaluateInfo == null) {
            subtitleText = null;
        } else {
            titleText = evaluateInfo.getTitle();
            subtitleText = evaluateInfo.getSubtitle();
            iconValue = evaluateInfo.getIcon();
        }
        if ((3 & dirtyFlags) != 0) {
            // The three views are written together even when only one value changed.
            ImageViewBindings.setImage(this.icon, iconValue, 100);
            TextBindingAdapter.setText(this.title, titleText);
            TextBindingAdapter.setText(this.subtitle, subtitleText);
        }
    }

    @Override
    public void setData(@Nullable EvaluateInfo evaluateInfo) {
        this.mData = evaluateInfo;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (18 != variableId) {
            return false;
        }
        // A value that is not an EvaluateInfo throws ClassCastException here.
        setData((EvaluateInfo) variable);
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 alone suffices because executeBindings tests mask 3.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public ItemMemberEvaluateBindingImpl(DataBindingComponent bindingComponent, View view, Object[] views) {
        // Index map: 1 icon, 3 title, 2 subtitle, with 0 as the root kept below.
        super(bindingComponent, view, 0, (ImageView) views[1], (TextView) views[3], (TextView) views[2], (Space) views[5], (Space) views[4]);
        // All bits set, so the first pass applies the data; invalidateAll then sets the mask to 2,
        // which still passes the mask 3 test.
        this.mDirtyFlags = -1L;
        this.icon.setTag(null);
        ConstraintLayout constraintLayout = (ConstraintLayout) views[0];
        this.mboundView0 = constraintLayout;
        constraintLayout.setTag(null);
        this.title.setTag(null);
        this.subtitle.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
