/*
 * Implements the agreement dialog binding. tvAgree, tvDisagree and tvRefuse are found by tag, and
 * the content, title and background by resource id. Setters store a value, set its bit, notify
 * with ids 90, 87, 95 or 94 and request a rebind. executeBindings clears the flags under the lock,
 * then uses checked to give tvDisagree and tvRefuse opposite values through setGone, and reapplies
 * each listener whose bit or the full bit is set.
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
import bindings.ViewBindingAdapter;
import com.findlocation.assistant.R;

/**
 * Views: [0] rootLayout; [1] tvAgree; [2] tvDisagree; [3] tvRefuse; [4] contentView; [5] tvTitle; [6] vBg.
 * Dirty bits: 0x1 checked, 0x2 agreeClickListener, 0x4 showSecondStepClickListener, 0x8 refuseClickListener, 0x10 everything.
 */
public class DialogAgreementBindingImpl extends DialogAgreementBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // contentView, tvTitle and vBg have no expressions and are mapped by id into slots 4 to 6;
        // slots 1 to 3 come from tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content_view, 4);
        sViewsWithIds.put(R.id.tv_title, 5);
        sViewsWithIds.put(R.id.v_bg, 6);
    }
    // views
    @NonNull
    public final ConstraintLayout rootLayout;
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    public DialogAgreementBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root plus six child views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public DialogAgreementBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (View) bindings[6]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvAgree.setTag(null);
        this.tvDisagree.setTag(null);
        // Only the three tagged buttons have their lookup tags cleared.
        this.tvRefuse.setTag(null);
        setRootTag(root);
        // A full rebind up front runs the visibility block once even if checked is never set, so
        // the step-one state is applied.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x10L;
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
        if (90 == variableId) {
            setChecked((Boolean) variable);
        }
        else if (87 == variableId) {
            setAgreeClickListener((View.OnClickListener) variable);
        }
        else if (95 == variableId) {
            setShowSecondStepClickListener((View.OnClickListener) variable);
        }
        else if (94 == variableId) {
            setRefuseClickListener((View.OnClickListener) variable);
        }
        else {
            // Unrecognised ids change nothing and return false.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setChecked(@Nullable Boolean checked) {
        // Null is stored as given; the conversion to a primitive happens only in executeBindings.
        this.checked = checked;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(90);
        super.requestRebind();
    }

    @Override
    public void setAgreeClickListener(@Nullable View.OnClickListener agreeClickListener) {
        this.agreeClickListener = agreeClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(87);
        super.requestRebind();
    }

    @Override
    public void setShowSecondStepClickListener(@Nullable View.OnClickListener showSecondStepClickListener) {
        this.showSecondStepClickListener = showSecondStepClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }

    @Override
    public void setRefuseClickListener(@Nullable View.OnClickListener refuseClickListener) {
        this.refuseClickListener = refuseClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(94);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Flags are read and zeroed in one locked step, so a setter running during the pass sets its
     * bit again and causes another pass.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean checked = this.checked;
        View.OnClickListener agreeClickListener = this.agreeClickListener;
        View.OnClickListener showSecondStepClickListener = this.showSecondStepClickListener;
        View.OnClickListener refuseClickListener = this.refuseClickListener;
        // 0x11 is the checked bit or the full bit. Example: after only setChecked(true) the flags
        // are 0x1, so this block runs and none of the listener blocks do, since 0x1 & 0x12, 0x14
        // and 0x18 are all 0.
        if ((dirtyFlags & 0x11L) != 0) {
            // safeUnbox turns a null Boolean into false, so an unset checked is handled as step
            // one rather than throwing on unboxing.
            boolean secondStep = ViewDataBinding.safeUnbox(checked);
            ViewBindingAdapter.setGone(this.tvDisagree, secondStep);
            // tvRefuse always gets the opposite of tvDisagree. With checked null or false the
            // calls are setGone(tvDisagree, false) and setGone(tvRefuse, true); with true they are
            // reversed.
            ViewBindingAdapter.setGone(this.tvRefuse, !secondStep);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            ClickBindingAdapter.setClickListener(this.tvAgree, agreeClickListener);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // tvDisagree runs showSecondStepClickListener, which is how the dialog is expected to
            // move to the second step.
            ClickBindingAdapter.setClickListener(this.tvDisagree, showSecondStepClickListener);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            ClickBindingAdapter.setClickListener(this.tvRefuse, refuseClickListener);
        }
    }
}
