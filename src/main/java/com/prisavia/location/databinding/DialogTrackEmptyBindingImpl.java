/*
 * Binds a single click listener, confirmListener, onto actionText in a layout with ten mapped
 * slots. setConfirmListener stores the listener, sets dirty bit 0x1 under the lock, notifies
 * observers and schedules a pass; invalidateAll sets the full bit 0x2 instead. executeBindings
 * takes and clears the flags and reattaches the listener whenever either bit is present. The
 * constructor's invalidateAll therefore guarantees one initial attachment, and no other view is
 * updated after construction.
 */
package com.prisavia.location.databinding;

import adapter.ClickBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.findlocation.assistant.R;

/**
 * Views: [0] rootLayout; [1] actionText; [2] iconView; [3] spaceTop; [4] titleText; [5] space1; [6] contentText; [7] space2; [8] divider; [9] spaceBottom.
 * Dirty bits: 0x1 confirmListener, 0x2 everything.
 */
public class DialogTrackEmptyBindingImpl extends DialogTrackEmptyBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 2 to 9 are found by view id; only slots 0 and 1 rely on binding tags, which is why
        // just those two tags are cleared in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_icon, 2);
        sViewsWithIds.put(R.id.space_top, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.space1, 5);
        sViewsWithIds.put(R.id.tv_content, 6);
        sViewsWithIds.put(R.id.space2, 7);
        sViewsWithIds.put(R.id.v_divider, 8);
        sViewsWithIds.put(R.id.space_bottom, 9);
    }
    // views
    @NonNull
    public final ConstraintLayout rootLayout;
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    public DialogTrackEmptyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots, indexes 0 to 9, one for each entry in the class comment.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public DialogTrackEmptyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes the views in its own parameter order, not slot order: for example,
        // slot 1 is passed eighth and slot 3 is passed fifth.
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (Space) bindings[5]
            , (Space) bindings[7]
            , (Space) bindings[9]
            , (Space) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[6]
            , (TextView) bindings[1]
            , (View) bindings[8]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.actionText.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value with 0x2 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 alone is enough, because the only branch in executeBindings tests 0x3.
            mDirtyFlags = 0x2L;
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
        // variable ids of this layout's variables
        boolean variableSet = true;
        // Only this id is accepted and any other returns false; a value that is not a
        // View.OnClickListener throws ClassCastException.
        if (77 == variableId) {
            setConfirmListener((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setConfirmListener(@Nullable View.OnClickListener confirmListener) {
        // The listener is stored before its bit is set under the lock, so a pass that sees 0x1
        // reads the new value.
        this.confirmListener = confirmListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(77);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field count is 0, so no observable fields exist and nothing external can dirty
        // this binding.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are taken and zeroed under the lock; a setter that races with the pass leaves
            // its bit set for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener confirmListener = this.confirmListener;
        // Mask 0x3 is 0x1 or 0x2. Example: after setConfirmListener(null), the flags are 0x1, and
        // the null listener is still passed to the adapter.
        if ((dirtyFlags & 0x3L) != 0) {
            ClickBindingAdapter.setClickListener(this.actionText, confirmListener);
        }
    }
}
