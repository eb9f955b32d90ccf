/*
 * Pushes the title, subtitle and click listener into the permission-setting item views through a
 * dirty mask. The setters mark listener 1, title 2 and subtitle 4, notify property ids 53, 69 and
 * 68, and request a rebind. executeBindings takes and clears the mask under a lock and updates
 * each view whose own bit or the refresh bit 8 is set. The title and subtitle TextViews are held
 * only in this class, while the action view comes from the parent.
 */
package com.prisavia.location.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.TextBindingAdapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import bindings.ViewBindingAdapter;

public class ItemPermissionSettingBindingImpl extends ItemPermissionSettingBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because every view is found by its binding tag and none by id alone.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    public long mDirtyFlags;
    @NonNull
    public final ConstraintLayout mboundView0;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;

    public ItemPermissionSettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // Four slots, indices 0 to 3, which the array constructor casts to the root, title, action
        // and subtitle.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    @Override
    public void setSubtitle(@Nullable String str) {
        this.mSubtitle = str;
        synchronized (this) {
            // Locked because executeBindings reads and clears the same mask under this lock.
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(68);
        super.requestRebind();
    }

    @Override
    public void setTitle(@Nullable String str) {
        this.mTitle = str;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(69);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Copy-and-clear in one locked step, so a setter that runs during this pass sets bits
            // for the next pass.
            this.mDirtyFlags = 0L;
        }
        View.OnClickListener clickListener = this.mClickListener;
        String title = this.mTitle;
        String subtitle = this.mSubtitle;
        // Masks add the refresh bit 8 to each value's bit: 9 for the listener, 12 for the
        // subtitle, 10 for the title; e.g. after only setTitle the mask is 2, so just the title
        // view is rewritten.
        long listenerDirty = dirtyFlags & 9;
        long subtitleDirty = dirtyFlags & 12;
        if ((dirtyFlags & 10) != 0) {
            TextBindingAdapter.setText(this.titleText, title);
        }
        if (subtitleDirty != 0) {
            TextBindingAdapter.setText(this.subtitleText, subtitle);
        }
        if (listenerDirty != 0) {
            // The listener goes on the action view, not on the whole item.
            ViewBindingAdapter.bindClickListener(this.action, clickListener);
        }
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener onClickListener) {
        this.mClickListener = onClickListener;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Maps ids 53, 69 and 68 to their setters and returns false for any other id; a value of
        // the wrong type throws ClassCastException.
        if (53 == variableId) {
            setClickListener((View.OnClickListener) variable);
        } else if (69 == variableId) {
            setTitle((String) variable);
        } else if (68 != variableId) {
            return false;
        } else {
            setSubtitle((String) variable);
        }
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
            // Replaces the mask with bit 8 alone; all three checks include 8, so the next pass
            // updates every view.
            this.mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public ItemPermissionSettingBindingImpl(DataBindingComponent bindingComponent, View view, Object[] views) {
        // Index map: 2 action, 1 title, 3 subtitle, 0 root.
        super(bindingComponent, view, 0, (TextView) views[2]);
        // All bits set, so the first pass covers every view; invalidateAll below then resets the
        // mask to 8, which still does.
        this.mDirtyFlags = -1L;
        ConstraintLayout constraintLayout = (ConstraintLayout) views[0];
        this.mboundView0 = constraintLayout;
        constraintLayout.setTag(null);
        TextView textView = (TextView) views[1];
        this.titleText = textView;
        textView.setTag(null);
        TextView textView2 = (TextView) views[3];
        this.subtitleText = textView2;
        textView2.setTag(null);
        this.action.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
