/*
 * Implements the add-friend dialog binding. tvCancel and tvAdd are reached by binding tag, and the
 * remaining views by resource id. setAddClickListener and setCancelClickListener set their own
 * bit, notify with ids 86 and 89 and request a rebind. executeBindings swaps the flags out under
 * the lock and hands each listener to ClickBindingAdapter only when its bit or the full-rebind bit
 * is set.
 */
package com.prisavia.location.databinding;

import adapter.ClickBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.findlocation.assistant.R;

/**
 * Views: [0] rootLayout; [1] tvCancel; [2] tvAdd; [3] tvTitle; [4] tvContent; [5] vBg.
 * Dirty bits: 0x1 addClickListener, 0x2 cancelClickListener, 0x4 everything.
 */
public class DialogAddFriendBindingImpl extends DialogAddFriendBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Title, content and background carry no expressions, so they are looked up by id into
        // slots 3, 4 and 5. Slots 1 and 2 are the tagged buttons.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.tv_content, 4);
        sViewsWithIds.put(R.id.v_bg, 5);
    }
    // views
    @NonNull
    public final ConstraintLayout rootLayout;
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    public DialogAddFriendBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root and five child views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public DialogAddFriendBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (View) bindings[5]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Only the two buttons bound by tag get their tags cleared.
        this.tvCancel.setTag(null);
        this.tvAdd.setTag(null);
        setRootTag(root);
        // The full-rebind flag makes the first pass apply both listeners even while they are still
        // null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Id 89 is the same id the logout dialog uses for its cancel listener, so one call with 89
        // works on either binding.
        if (86 == variableId) {
            setAddClickListener((View.OnClickListener) variable);
        }
        else if (89 == variableId) {
            setCancelClickListener((View.OnClickListener) variable);
        }
        else {
            // An unknown id leaves every field and flag unchanged.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setAddClickListener(@Nullable View.OnClickListener addClickListener) {
        this.addClickListener = addClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(86);
        super.requestRebind();
    }

    @Override
    public void setCancelClickListener(@Nullable View.OnClickListener cancelClickListener) {
        this.cancelClickListener = cancelClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(89);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * The flags are copied and zeroed under one lock. A setter that runs afterwards sets its bit
     * again and triggers another pass.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener addClickListener = this.addClickListener;
        View.OnClickListener cancelClickListener = this.cancelClickListener;
        // 0x5 is the add bit 0x1 or the full bit 0x4. After only setCancelClickListener the flags
        // are 0x2, and 0x2 & 0x5 is 0, so tvAdd keeps its listener and only tvCancel is updated
        // below.
        if ((dirtyFlags & 0x5L) != 0) {
            ClickBindingAdapter.setClickListener(this.tvAdd, addClickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            ClickBindingAdapter.setClickListener(this.tvCancel, cancelClickListener);
        }
    }
}
