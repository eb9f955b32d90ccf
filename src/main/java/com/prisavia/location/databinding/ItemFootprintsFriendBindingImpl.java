/*
 * Renders one footprint item. The icon and name come from the Footprint, the detail line shows
 * either the footprint's detail text or its placeholder text, and the click listener goes on
 * clickableView. The placeholder is chosen when the footprint is locked or the member info is
 * missing or expired. Both the Footprint and the member-info LiveData are therefore observed, and
 * either can refresh the detail. Setters and change callbacks set bits in mDirtyFlags, and
 * executeBindings derives extra bits from 0x20 to 0x100 on its local copy to decide what to read
 * and which views to update.
 */
package com.prisavia.location.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import model.Footprint;
import model.MemberInfo2;

import com.findlocation.assistant.R;

import adapter.ImageAdapters;
import bindings.TextViewBindings;
import adapter.ViewAdapters;

import app.di.Codec;

public class ItemFootprintsFriendBindingImpl extends ItemFootprintsFriendBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_step, 5);
    }
    // views
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView nameView;
    @NonNull
    public final TextView detailView;

    public ItemFootprintsFriendBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 view slots, indexes 0 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ItemFootprintsFriendBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observed slots: slot 0 for the member-info LiveData and slot 1 for the Footprint.
        super(bindingComponent, root, 2
            , (ImageView) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[5]
            );
        this.iconView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameView = (TextView) bindings[2];
        this.nameView.setTag(null);
        this.detailView = (TextView) bindings[4];
        this.detailView.setTag(null);
        this.clickableView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        if (84 == variableId) {
            setClickListener((View.OnClickListener) variable);
        } else if (37 == variableId) {
            setMemberInfo((LiveData<MemberInfo2>) variable);
        } else if (75 == variableId) {
            setFootprint((Footprint) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setFootprint(@Nullable Footprint footprint) {
        // Registers the Footprint in slot 1 before storing it. Property changes on the new object
        // then reach onChangeFootprint, and the previous object stops being observed.
        updateRegistration(1, footprint);
        this.mFootprint = footprint;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(75);
        super.requestRebind();
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        this.mClickListener = clickListener;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(84);
        super.requestRebind();
    }

    @Override
    public void setMemberInfo(@Nullable LiveData<MemberInfo2> memberInfo) {
        // Bit 0x1 re-derives only the detail line; icon and name are untouched because mask 0x12
        // excludes it.
        updateLiveDataRegistration(0, memberInfo);
        this.mMemberInfo = memberInfo;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMemberInfo((LiveData<MemberInfo2>) object, fieldId);
            case 1 :
                return onChangeFootprint((Footprint) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeMemberInfo(LiveData<MemberInfo2> memberInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeFootprint(Footprint footprint, int fieldId) {
        // fieldId 0 means the whole object changed and rebinds icon, name and detail through 0x2.
        // Property 73 sets 0x8, which only reaches the detail mask 0x1b, so icon and name stay as
        // they are.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 73) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Not final, because the derived bits 0x20, 0x40, 0x80 and 0x100 are ORed into this local
        // copy during the pass; they never reach mDirtyFlags.
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener clickListener = this.mClickListener;
        LiveData<MemberInfo2> memberInfo = this.mMemberInfo;
        Footprint footprint = this.mFootprint;
        String noDetail = null;
        boolean usePlaceholder = false;
        // 0x1b is 0x10, 0x8, 0x2 and 0x1: anything that can change the lock state, the member
        // state or the footprint.
        long footprintDirty = dirtyFlags & 0x1bL;
        boolean footprintLocked;
        int footprintIconRes;
        String footprintName;
        if (footprintDirty != 0L) {
            if (footprint != null) {
                // A null footprint counts as unlocked.
                footprintLocked = footprint.isLocked();
            } else {
                footprintLocked = false;
            }
            // 0x100 / 0x80 tell the code below whether the member state has to be read
            if (footprintDirty != 0L) {
                if (footprintLocked) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
            // Icon and name are read only for 0x12, a full pass or a new footprint. Otherwise they
            // stay null and 0, and the guarded setters below do not apply them.
            if ((dirtyFlags & 0x12L) != 0L && footprint != null) {
                footprintIconRes = footprint.getIconRes();
                footprintName = footprint.getName();
            } else {
                footprintName = null;
                footprintIconRes = 0;
            }
        } else {
            footprintName = null;
            footprintLocked = false;
            footprintIconRes = 0;
        }
        boolean notMember;
        // Member state is read only for an unlocked footprint, bit 0x80. A locked item uses the
        // placeholder regardless, so the read is skipped.
        if ((0x80L & dirtyFlags) != 0L) {
            MemberInfo2 memberInfoValue;
            if (memberInfo != null) {
                memberInfoValue = memberInfo.getValue();
            } else {
                memberInfoValue = null;
            }
            // A null value gives !false = true, and an expired value also gives !false = true. An
            // unexpired value gives !true = false, so only that case counts as a member.
            notMember = !(memberInfoValue != null ? !memberInfoValue.isExpired() : false);
        } else {
            notMember = false;
        }
        long detailDirty = dirtyFlags & 0x1bL;
        if (detailDirty != 0L) {
            // locked items and non-members get the placeholder text
            if (footprintLocked) {
                usePlaceholder = true;
            } else {
                usePlaceholder = notMember;
            }
            if (detailDirty != 0L) {
                if (usePlaceholder) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
        }
        // Only the text selected by 0x20 or 0x40 is fetched from the footprint; the other getter
        // is not called.
        String footprintDetail = (dirtyFlags & 0x20L) != 0L && footprint != null ? footprint.getDetailText() : null;
        String footprintPlaceholder = (dirtyFlags & 0x40L) != 0L && footprint != null ? footprint.getPlaceholderText() : null;
        long detailTextDirty = 0x1bL & dirtyFlags;
        // With none of the 0x1b bits set, the result falls back to null, but the setText below is
        // guarded by the same mask and does not run.
        String detailText = detailTextDirty != 0L ? usePlaceholder ? footprintPlaceholder : footprintDetail : noDetail;
        if ((dirtyFlags & 0x12L) != 0L) {
            ImageAdapters.setImageRes(this.iconView, footprintIconRes);
            TextViewBindingAdapter.setText(this.nameView, footprintName);
        }
        if (detailTextDirty != 0L) {
            TextViewBindingAdapter.setText(this.detailView, detailText);
        }
        // Runs only on a full pass; later variable or field changes leave this TextViewBindings
        // step alone.
        if ((0x10L & dirtyFlags) != 0L) {
            TextViewBindings.apply(this.detailView, Codec.decode("", ""));
        }
        // 0x14 is a full pass or a new click listener; a null listener is handed to setOnClick
        // unchanged.
        if ((dirtyFlags & 0x14L) != 0L) {
            ViewAdapters.setOnClick(this.clickableView, clickListener);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
