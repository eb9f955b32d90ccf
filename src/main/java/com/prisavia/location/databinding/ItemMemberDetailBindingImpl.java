/*
 * Implements the member-detail binding by recording pending changes in a bit mask and applying
 * them in executeBindings. Each setter stores its value, sets one bit (selected 1, member 2,
 * listener 4), notifies its property id and requests a rebind instead of touching views.
 * executeBindings takes and clears the mask under a lock, then updates only the groups of views
 * whose bits are set. Bit 8 marks a full refresh, set by invalidateAll, and it also drives the
 * one-time width setup.
 */
package com.prisavia.location.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.TextBindingAdapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import bindings.TextViewBindings;
import bindings.ViewBindingAdapter;

import com.findlocation.assistant.R;

import display.DpConverter;

import format.NumberFormatter;

import model.MemberInfo;

import resources.ResourceLoader;

import app.di.Codec;

public class ItemMemberDetailBindingImpl extends ItemMemberDetailBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;
    @NonNull
    public final ConstraintLayout mboundView0;
    @NonNull
    public final TextView mboundView4;
    @NonNull
    public final TextView label;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // tv_rmb_unit is the one view found by its id rather than by a binding tag; index 8 makes
        // it the last of the nine slots, which the array constructor reads as count.
        sparseIntArray.put(R.id.tv_rmb_unit, 8);
    }

    public ItemMemberDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // 9 is the size of the views array; indices 0 to 8 must agree with the casts in the array
        // constructor.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 9, sIncludes, sViewsWithIds));
    }

    @Override
    public void setMember(@Nullable MemberInfo memberInfo) {
        this.mMember = memberInfo;
        synchronized (this) {
            // Locked because executeBindings reads and clears the same mask under this lock.
            this.mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener onClickListener) {
        this.mClickListener = onClickListener;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long dirtyFlags;
        String titleText;
        String descriptionText;
        String labelText;
        String priceText;
        Boolean selectedState;
        long selectionFlag;
        synchronized (this) {
            // Copy-and-clear in one locked step, so a setter that runs during this pass sets bits
            // for the next pass instead of having them wiped.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        Boolean selectedValue = this.mSelected;
        MemberInfo memberInfo = this.mMember;
        View.OnClickListener clickListener = this.mClickListener;
        float priceValue = 0.0f;
        // Mask 9 is the selected bit 1 plus the refresh bit 8, so the background and selected
        // state are recomputed when either is set.
        long selectedDirty = dirtyFlags & 9;
        Drawable drawable = null;
        if (selectedDirty != 0) {
            // A null mSelected unboxes to false.
            boolean isSelected = ViewDataBinding.safeUnbox(selectedValue);
            if (selectedDirty != 0) {
                if (isSelected) {
                    selectionFlag = 32;
                } else {
                    selectionFlag = 16;
                }
                dirtyFlags |= selectionFlag;
            }
            Context context = this.background.getContext();
            int drawableRes;
            if (isSelected) {
                drawableRes = R.drawable.bg_item_member_selected;
            } else {
                drawableRes = R.drawable.bg_item_member_unselected;
            }
            Drawable loadedDrawable = ResourceLoader.getDrawable(context, drawableRes);
            selectedState = isSelected;
            drawable = loadedDrawable;
        } else {
            // Not applied in this case, since the views below are only touched under the same mask
            // 9 check.
            selectedState = false;
        }
        // Mask 10 is the member bit 2 plus the refresh bit 8.
        long memberDirty = dirtyFlags & 10;
        boolean labelEmpty = false;
        if (memberDirty != 0) {
            if (memberInfo != null) {
                // priceValue stays 0.0f when the member is null, so the price then shows 0
                // formatted with two decimals.
                priceValue = memberInfo.getPrice();
                descriptionText = memberInfo.getDescription();
                labelText = memberInfo.getLabel();
                titleText = memberInfo.getTitle();
            } else {
                labelText = null;
                titleText = null;
                descriptionText = null;
            }
            priceText = NumberFormatter.format(priceValue, 2);
            int labelLength = 0;
            if (labelText != null) {
                labelLength = labelText.length();
            }
            // True for both a null label and an empty one; e.g. a label of null gives length 0, so
            // the icon and divider flags are both set.
            if (labelLength == 0) {
                labelEmpty = true;
            }
        } else {
            titleText = null;
            descriptionText = null;
            labelText = null;
            priceText = null;
        }
        // Mask 12 is the listener bit 4 plus the refresh bit 8.
        long listenerDirty = dirtyFlags & 12;
        if ((dirtyFlags & 8) != 0) {
            // Runs only on a full refresh: widths scale with DpConverter.getScreenWidth, the
            // background at 0.2888889 of it and the icon at 0.21944444; a width of 1080 gives
            // about 312 and 237.
            ViewBindingAdapter.setWidth(this.background, DpConverter.getScreenWidth() * 0.2888889f);
            ViewBindingAdapter.setWidth(this.icon, DpConverter.getScreenWidth() * 0.21944444f);
            TextViewBindings.apply(this.price, Codec.decode("", ""));
        }
        if ((9 & dirtyFlags) != 0) {
            // Named in full because the imported project class of the same simple name would
            // otherwise shadow the AndroidX adapter.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.background, drawable);
            this.title.setSelected(selectedState);
            this.label.setSelected(selectedState);
        }
        if ((dirtyFlags & 10) != 0) {
            // One labelEmpty flag drives both the icon and the divider; note that mboundView4
            // shows the label while the field named label shows the description.
            ViewBindingAdapter.setGone(this.icon, labelEmpty);
            TextBindingAdapter.setText(this.title, titleText);
            TextBindingAdapter.setText(this.mboundView4, labelText);
            TextBindingAdapter.setText(this.label, descriptionText);
            ViewBindingAdapter.setHidden(this.divider, labelEmpty);
            TextBindingAdapter.setText(this.price, priceText);
        }
        if (listenerDirty != 0) {
            // The listener goes on the root ConstraintLayout, so it covers the whole item.
            ViewBindingAdapter.bindOnClick(this.mboundView0, clickListener);
        }
    }

    @Override
    public void setSelected(@Nullable Boolean bool) {
        this.mSelected = bool;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        // 27 must match the id that setVariable maps to setSelected.
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Maps ids 27, 36 and 50 to their setters and returns false for any other id; a value of
        // the wrong type throws ClassCastException at the cast.
        if (27 == variableId) {
            setSelected((Boolean) variable);
        } else if (36 == variableId) {
            setMember((MemberInfo) variable);
        } else if (50 != variableId) {
            return false;
        } else {
            setClickListener((View.OnClickListener) variable);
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
            // Replaces the mask with bit 8 alone; every group check includes 8, so the next pass
            // updates all views.
            this.mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (the parent was given a count of 0), so there is
        // nothing to react to.
        return false;
    }

    public ItemMemberDetailBindingImpl(DataBindingComponent bindingComponent, View view, Object[] views) {
        // Index map: 2 background, 3 icon, 5 title, 1 divider, 6 price and 8 count; 0, 4 and 7 are
        // kept below.
        super(bindingComponent, view, 0, (View) views[2], (ImageView) views[3], (TextView) views[5], (Space) views[1], (TextView) views[6], (TextView) views[8]);
        // All bits set, so the first pass covers every group; invalidateAll below then resets the
        // mask to 8, which still covers all of them.
        this.mDirtyFlags = -1L;
        // Clears the tags mapBindings used to find these views once they are held as fields.
        this.background.setTag(null);
        this.icon.setTag(null);
        this.title.setTag(null);
        ConstraintLayout constraintLayout = (ConstraintLayout) views[0];
        this.mboundView0 = constraintLayout;
        constraintLayout.setTag(null);
        TextView textView = (TextView) views[4];
        this.mboundView4 = textView;
        textView.setTag(null);
        TextView textView3 = (TextView) views[7];
        this.label = textView3;
        textView3.setTag(null);
        this.divider.setTag(null);
        this.price.setTag(null);
        // Links the root view to this binding so it can be looked up from the view later.
        setRootTag(view);
        invalidateAll();
    }
}
