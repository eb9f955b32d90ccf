/*
 * Connects a help dialog's close and confirm click listeners to its close icon and confirm text.
 * Each setter stores its listener, sets that listener's bit in mDirtyFlags under the object's lock
 * and asks for a rebind. executeBindings later takes all the bits and clears them in one step. It
 * then passes the current listeners to ClickBindingAdapter.setOnClick only for views whose bit, or
 * the invalidate-all bit, is set. The constructor calls invalidateAll, so the first pass applies
 * both listeners even when they are still null.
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

public class DialogCommonHelpBindingImpl extends DialogCommonHelpBinding {

    /**
     * No included layouts, so mapBindings resolves only views of this layout.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Puts views that have ids but no expressions into slots 3 to 9 of the bindings array. Slots 0
     * to 2 hold the root, ivClose and tvConfirm, which are not listed here.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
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
    // bit 0: closeListener, bit 1: confirmListener, bit 2: invalidate all
    public long mDirtyFlags = -1L;

    public DialogCommonHelpBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                       @NonNull View root) {
        // The 10 is the slot count, one more than the highest slot index 9 used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public DialogCommonHelpBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (Space) bindings[6]
            , (Space) bindings[8]
            , (Space) bindings[9]
            , (Space) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[7]
            , (TextView) bindings[5]
            , (View) bindings[4]
        );
        // Clears the tag each bound view carried while its slot was being mapped.
        this.ivClose.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvConfirm.setTag(null);
        setRootTag(root);
        // Leaves only the invalidate-all bit set and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Also true before the constructor finishes, because the flags start at -1.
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
        // Reading and zeroing under the setters' lock means a setter that runs during this pass
        // sets a fresh bit and gets its own rebind, so its change is not lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener objCloseListener = closeListener;
        android.view.View.OnClickListener objConfirmListener = confirmListener;

        // 0x5 is bit 0 plus bit 2. After only setCloseListener the flags are 0x1: 0x1 & 0x5 = 1
        // rebinds ivClose, while 0x1 & 0x6 = 0 skips tvConfirm.
        if ((dirtyFlags & 0x5L) != 0) {
            ClickBindingAdapter.setOnClick(this.ivClose, objCloseListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            ClickBindingAdapter.setOnClick(this.tvConfirm, objConfirmListener);
        }
    }

    @Override
    public boolean setVariable(int localFieldId, @Nullable Object variable) {
        // Any other id returns false so the caller knows the variable was not used here. A
        // non-null value that is not an OnClickListener fails the cast.
        boolean variableSet = true;
        // 12 and 23 are the generated variable ids of the two listeners
        if (12 == localFieldId) {
            setCloseListener((android.view.View.OnClickListener) variable);
        }
        else if (23 == localFieldId) {
            setConfirmListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The listener reaches ivClose only on the next executeBindings. Writing the public field
     * directly sets no dirty bit, so the view would keep the old listener.
     */
    @Override
    public void setCloseListener(@Nullable android.view.View.OnClickListener CloseListener) {
        this.closeListener = CloseListener;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    @Override
    public void setConfirmListener(@Nullable android.view.View.OnClickListener ConfirmListener) {
        this.confirmListener = ConfirmListener;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The count of observed fields passed up is 0, so there is never a field change to react
        // to.
        return false;
    }
}
