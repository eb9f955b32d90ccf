/*
 * Attaches the cancel and confirm listeners to tvCancel and tvConfirm using three dirty bits. Each
 * setter stores its listener, ORs its bit (0x1 for cancel, 0x2 for confirm) under the lock,
 * notifies property observers and schedules a pass; invalidateAll sets the full bit 0x4.
 * executeBindings snapshots and clears the flags, then reattaches each listener whose own bit or
 * the full bit is set. Construction ends with invalidateAll, so both listeners are written once
 * even if never set.
 */
package com.prisavia.location.databinding;

import adapter.ClickBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.findlocation.assistant.R;

/**
 * Views: [0] rootLayout; [1] tvCancel; [2] tvConfirm; [3] etRemark; [4] tvTitle; [5] vBg.
 * Dirty bits: 0x1 cancelListener, 0x2 confirmListener, 0x4 everything.
 */
public class DialogUpdateRemarkBindingImpl extends DialogUpdateRemarkBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 3 to 5 come from view ids, and slots 0 to 2 from binding tags; that is why only
        // the first three views have their tags cleared below.
        sViewsWithIds.put(R.id.et_remark, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.v_bg, 5);
    }
    // views
    @NonNull
    public final ConstraintLayout rootLayout;
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    public DialogUpdateRemarkBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots, indexes 0 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public DialogUpdateRemarkBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (EditText) bindings[3]
            , (TextView) bindings[4]
            , (View) bindings[5]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvCancel.setTag(null);
        this.tvConfirm.setTag(null);
        setRootTag(root);
        // Runs last, so the first pass finds 0x4 and writes both listeners, passing null for any
        // listener not yet set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 lies in both masks, 0x5 and 0x6, so this one bit refreshes both views.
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
        // variable ids of this layout's variables
        boolean variableSet = true;
        // Ids match the ones the setters pass to notifyPropertyChanged; any other id returns
        // false.
        if (11 == variableId) {
            setCancelListener((View.OnClickListener) variable);
        }
        else if (77 == variableId) {
            setConfirmListener((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setCancelListener(@Nullable View.OnClickListener cancelListener) {
        // The listener is stored before its bit is set under the lock, so a pass that sees 0x1
        // reads this value.
        this.cancelListener = cancelListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public void setConfirmListener(@Nullable View.OnClickListener confirmListener) {
        this.confirmListener = confirmListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(77);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so external field changes never trigger a pass.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are taken and cleared together; a setter running during the pass sets its bit
            // again and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener cancelListener = this.cancelListener;
        View.OnClickListener confirmListener = this.confirmListener;
        // Mask 0x5 is full refresh 0x4 or cancel 0x1. Example: setConfirmListener alone leaves
        // 0x2, so this test fails and only tvConfirm is touched.
        if ((dirtyFlags & 0x5L) != 0) {
            ClickBindingAdapter.setClickListener(this.tvCancel, cancelListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            ClickBindingAdapter.setClickListener(this.tvConfirm, confirmListener);
        }
    }
}
