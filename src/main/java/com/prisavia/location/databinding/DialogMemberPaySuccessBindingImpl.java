/*
 * Implements the payment success dialog binding. It maps six views once, puts the confirm listener
 * on the confirm text and the close listener on the close icon. Unlike the other dialogs here,
 * confirm owns dirty bit 0x1 and close owns 0x2, so the masks in executeBindings pair with the
 * opposite listeners. Setters store the listener, set the bit and request a rebind.
 * executeBindings clears the bits under the lock and reapplies only what changed, while
 * invalidate-all 0x4 from the constructor forces both.
 */
package com.prisavia.location.databinding;

import android.view.View;

import com.findlocation.assistant.R;

import androidx.annotation.Nullable;

import adapter.ClickBindingAdapter;

public class DialogMemberPaySuccessBindingImpl extends DialogMemberPaySuccessBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 3 to 5 go to the views found by id; slots 0 to 2 are the root, confirm text and
        // close icon.
        sViewsWithIds.put(R.id.pay_bg, 3);
        sViewsWithIds.put(R.id.tv_pay_success, 4);
        sViewsWithIds.put(R.id.space_close, 5);
    }

    // views
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @androidx.annotation.NonNull
    public final android.widget.TextView tvConfirm;
    @androidx.annotation.NonNull
    public final android.widget.ImageView ivClose;

    public DialogMemberPaySuccessBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Six slots: three tagged views plus the three ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public DialogMemberPaySuccessBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass order payBg, spaceClose, tvPaySuccess, which is slots 3,
        // 5 and 4.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[3]
            , (android.widget.Space) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvConfirm = (android.widget.TextView) bindings[1];
        this.tvConfirm.setTag(null);
        this.ivClose = (android.widget.ImageView) bindings[2];
        this.ivClose.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 replaces the all-bits-set starting value and sets both masks, so the first
                // pass binds both views.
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
        // Ids 51 and 47 belong to this layout. Any other id returns false, and a value of the
        // wrong type throws ClassCastException.
        if (51 == variableId) {
            setConfirmListener((android.view.View.OnClickListener) variable);
        }
        else if (47 == variableId) {
            setCloseListener((android.view.View.OnClickListener) variable);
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
            // Bit 0x1 here means the confirm listener changed, which the 0x5 mask checks.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(51);
        super.requestRebind();
    }
    @Override
    public void setCloseListener(@Nullable android.view.View.OnClickListener closeListener) {
        this.closeListener = closeListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this never requests a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener confirmListener = this.confirmListener;
        android.view.View.OnClickListener closeListener = this.closeListener;

        // For example, setCloseListener alone leaves dirtyFlags at 0x2. Since 0x2 & 0x5 is 0,
        // tvConfirm is skipped, and since 0x2 & 0x6 is 0x2, only ivClose is rebound.
        if ((dirtyFlags & 0x5L) != 0) {
            ClickBindingAdapter.setClickListener(this.tvConfirm, confirmListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The close icon goes through setClickListenerSafe while the confirm text uses
            // setClickListener, so changing one call leaves the other view's handling as it is.
            ClickBindingAdapter.setClickListenerSafe(this.ivClose, closeListener);
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
