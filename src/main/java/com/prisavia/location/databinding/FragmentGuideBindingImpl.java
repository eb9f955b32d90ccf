/*
 * Applies a GuideBean to the guide page: the constructor takes the four mapped views, clears their
 * tags and marks everything dirty, and executeBindings sets the title image, picture and text from
 * the bean. setGuide and invalidateAll only record dirty bits under a lock and request a rebind.
 * executeBindings later takes and clears those bits under the same lock before touching any view.
 */
package com.prisavia.location.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.prisavia.location.module.splash.GuideBean;

public class FragmentGuideBindingImpl extends FragmentGuideBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final ImageView titleView;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final TextView textView;

    public FragmentGuideBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the layout's 4 bound views into an array whose order the next
        // constructor relies on: index 0 root, 1 title image, 2 image, 3 text. With no includes
        // and no id-only views, both tables are null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public FragmentGuideBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView = (ImageView) bindings[1];
        this.titleView.setTag(null);
        this.imageView = (ImageView) bindings[2];
        this.imageView.setTag(null);
        this.textView = (TextView) bindings[3];
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment replaces any earlier bits with 0x2, while setGuide ORs in 0x1.
            // executeBindings tests the mask 0x3, so either path makes it apply the guide.
            mDirtyFlags = 0x2L;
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
        // Matches the same id that setGuide passes to notifyPropertyChanged; any other id returns
        // false to report that this layout has no such variable.
        if (24 == variableId) {
            setGuide((GuideBean) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setGuide(@Nullable GuideBean guide) {
        this.mGuide = guide;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 nothing is observed, so changes inside a GuideBean never
        // rebind; only a new setGuide or invalidateAll does.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Clearing inside the lock means a setGuide that lands after this snapshot leaves a
            // fresh 0x1 bit and triggers the next pass instead of being lost.
            mDirtyFlags = 0;
        }
        GuideBean guide = mGuide;
        if ((dirtyFlags & 0x3L) != 0) {
            if (guide != null) {
                this.titleView.setImageResource(guide.getTitleResId());
                this.imageView.setImageResource(guide.getImageResId());
            } else {
                this.titleView.setImageDrawable(null);
                this.imageView.setImageDrawable(null);
            }
            TextViewBindingAdapter.setText(this.textView, guide != null ? guide.getText() : null);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
