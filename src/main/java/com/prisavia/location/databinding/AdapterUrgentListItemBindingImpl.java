/*
 * Binds one row of the urgent-contact list to a ContactInfo item and three click listeners. Each
 * setter stores its value, sets its own dirty bit, notifies observers with the variable id and
 * asks for a rebind. executeBindings later takes and clears the bits under the lock and touches
 * only the views whose bits are set. Bit 0x10 stands for a full rebind, which the constructor
 * requests, so the first pass pushes every value into the views.
 */
package com.prisavia.location.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import model.ContactInfo;

public class AdapterUrgentListItemBindingImpl extends AdapterUrgentListItemBinding {

    /**
     * No included layouts and no id map, so mapBindings finds all five views through their binding
     * tags alone.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final TextView phoneView;
    @NonNull
    public final SwitchCompat enabledSwitch;
    @NonNull
    public final TextView deleteView;
    @NonNull
    public final TextView helpView;

    public AdapterUrgentListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and returns five slots, one per bound view, in the
        // order the next constructor reads them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public AdapterUrgentListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (LinearLayout) bindings[0];
        // Each view's tag is cleared once the view is captured, so the tag used for the lookup
        // does not stay on the view.
        this.rootLayout.setTag(null);
        this.phoneView = (TextView) bindings[1];
        this.phoneView.setTag(null);
        this.enabledSwitch = (SwitchCompat) bindings[2];
        this.enabledSwitch.setTag(null);
        this.deleteView = (TextView) bindings[3];
        this.deleteView.setTag(null);
        this.helpView = (TextView) bindings[4];
        this.helpView.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings sets the text, the checked state
        // and all three listeners even if no setter has been called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, because 0x10 alone already matches every mask tested
            // in executeBindings (0x11, 0x12, 0x14, 0x18).
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any other id returns false so the caller can tell that this layout has no such variable.
        // A value of the wrong type makes the cast throw ClassCastException.
        if (61 == variableId) {
            setItem((ContactInfo) variable);
        } else if (41 == variableId) {
            setOnDeleteClick((View.OnClickListener) variable);
        } else if (52 == variableId) {
            setOnSwitchClick((View.OnClickListener) variable);
        } else if (43 == variableId) {
            setOnHelpClick((View.OnClickListener) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setItem(@Nullable ContactInfo item) {
        // The field is written before bit 0x1 is set, so a pass that sees the bit reads the new
        // item.
        this.mItem = item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }

    @Override
    public void setOnDeleteClick(@Nullable View.OnClickListener onDeleteClick) {
        this.mOnDeleteClick = onDeleteClick;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    public void setOnSwitchClick(@Nullable View.OnClickListener onSwitchClick) {
        this.mOnSwitchClick = onSwitchClick;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }

    @Override
    public void setOnHelpClick(@Nullable View.OnClickListener onHelpClick) {
        this.mOnHelpClick = onHelpClick;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    /**
     * No observable fields are registered (the local field count passed to super is 0), so this
     * never marks anything dirty.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ContactInfo item = mItem;
        // Mask 0x11 is the item bit 0x1 or the full bit 0x10. For example, after only
        // setOnDeleteClick the flags are 0x2, 0x2 & 0x11 is 0, so the text and switch are left
        // alone. A null item clears the phone text and unchecks the switch.
        if ((dirtyFlags & 0x11L) != 0) {
            TextViewBindingAdapter.setText(this.phoneView, item != null ? item.getPhone() : null);
            CompoundButtonBindingAdapter.setChecked(this.enabledSwitch, item != null && item.isEnabled());
        }
        if ((dirtyFlags & 0x12L) != 0) {
            this.deleteView.setOnClickListener(mOnDeleteClick);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // The switch gets a plain click listener; its checked state comes from
            // item.isEnabled() only when bit 0x1 or 0x10 is set.
            this.enabledSwitch.setOnClickListener(mOnSwitchClick);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            this.helpView.setOnClickListener(mOnHelpClick);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
