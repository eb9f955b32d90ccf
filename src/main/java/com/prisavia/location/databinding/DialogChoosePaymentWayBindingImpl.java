/*
 * Writes the dialog's four bindable values into its views using dirty bits. Each setter stores its
 * value, ORs its bit into mDirtyFlags under the object lock, notifies property observers and
 * requests a rebind. executeBindings later takes and clears the flags in one step and refreshes
 * only the views whose own bit, or the full-refresh bit 0x10, is set. The constructor ends with
 * invalidateAll, so the first pass always writes every view. Nothing observable is tracked, so
 * onFieldChange never marks anything dirty.
 */
package com.prisavia.location.databinding;

import adapter.ClickBindingAdapter;
import adapters.TextBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.findlocation.assistant.R;

/**
 * Views: [0] rootLayout; [1] ivClose; [2] tvTitle; [3] tvAmount; [4] tvConfirm; [5] container; [6] vBg.
 * Dirty bits: 0x1 closeClickListener, 0x2 confirmClickListener, 0x4 titleText, 0x8 amount, 0x10 everything.
 */
public class DialogChoosePaymentWayBindingImpl extends DialogChoosePaymentWayBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // There are no included layouts; slots 5 and 6 are found by view id rather than by binding
        // tag, which is why those two views are not among the tags cleared in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container, 5);
        sViewsWithIds.put(R.id.v_bg, 6);
    }
    // views
    @NonNull
    public final ConstraintLayout rootLayout;
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    public DialogChoosePaymentWayBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots, indexes 0 to 6, one for each view listed in the class comment.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public DialogChoosePaymentWayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means no observable fields are registered, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (LinearLayout) bindings[5]
            , (View) bindings[6]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Only the tag-found views (slots 0 to 4) have their tags cleared; the tags were needed
        // only to locate them during mapBindings.
        this.rootLayout.setTag(null);
        this.ivClose.setTag(null);
        this.tvTitle.setTag(null);
        this.tvAmount.setTag(null);
        this.tvConfirm.setTag(null);
        // Links this binding to its root view so that a later bind or lookup on that root finds
        // this instance.
        setRootTag(root);
        // Must run last: it replaces the all-ones start value with 0x10 and schedules the first
        // full pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This is an assignment, not an OR, because the single 0x10 bit already selects every
            // branch of executeBindings.
            mDirtyFlags = 0x10L;
        }
        // Schedules executeBindings instead of running it now, so setter calls made before the
        // next frame share one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the initial 0x10.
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
        // Each id is the same one its setter passes to notifyPropertyChanged. An unknown id
        // returns false, and a value of the wrong type throws ClassCastException from the cast.
        if (91 == variableId) {
            setCloseClickListener((View.OnClickListener) variable);
        }
        else if (92 == variableId) {
            setConfirmClickListener((View.OnClickListener) variable);
        }
        else if (96 == variableId) {
            setTitleText((String) variable);
        }
        else if (88 == variableId) {
            setAmount((String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setCloseClickListener(@Nullable View.OnClickListener closeClickListener) {
        // The field is written before the bit is set under the lock, so a pass that sees bit 0x1
        // also reads the new listener.
        this.closeClickListener = closeClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(91);
        super.requestRebind();
    }

    @Override
    public void setConfirmClickListener(@Nullable View.OnClickListener confirmClickListener) {
        this.confirmClickListener = confirmClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(92);
        super.requestRebind();
    }

    @Override
    public void setTitleText(@Nullable String titleText) {
        this.titleText = titleText;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(96);
        super.requestRebind();
    }

    @Override
    public void setAmount(@Nullable String amount) {
        this.amount = amount;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(88);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Flags are copied and cleared under the lock, and the fields are read outside it; a
        // setter that runs during the pass sets a fresh bit and schedules another pass, so its
        // change is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener closeClickListener = this.closeClickListener;
        View.OnClickListener confirmClickListener = this.confirmClickListener;
        String titleText = this.titleText;
        String amount = this.amount;
        // Mask 0x11 is full refresh 0x10 or closeClickListener 0x1. Example: after only setAmount,
        // dirtyFlags is 0x8, so this test and the next two fail and only tvAmount is rewritten.
        if ((dirtyFlags & 0x11L) != 0) {
            ClickBindingAdapter.setClickListener(this.ivClose, closeClickListener);
        }
        // Mask 0x12 combines full refresh 0x10 with the confirm-listener bit 0x2.
        if ((dirtyFlags & 0x12L) != 0) {
            ClickBindingAdapter.setClickListener(this.tvConfirm, confirmClickListener);
        }
        // Mask 0x14 is full refresh or a titleText change; a null title is passed to the adapter
        // unchanged.
        if ((dirtyFlags & 0x14L) != 0) {
            TextBindingAdapter.setText(this.tvTitle, titleText);
        }
        // Mask 0x18 is full refresh or an amount change.
        if ((dirtyFlags & 0x18L) != 0) {
            TextBindingAdapter.setText(this.tvAmount, amount);
        }
    }
}
