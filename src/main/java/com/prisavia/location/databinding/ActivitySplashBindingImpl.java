/*
 * Binds the splash layout, which has no expressions. The constructor picks the pager, indicator
 * and two buttons out of the array that mapBindings fills, then marks the binding dirty. The flags
 * follow the same scheme as the other screens, 0x2 from invalidateAll and 0x1 from setViewModel,
 * but executeBindings only clears them, so setting a view model changes no view.
 * hasPendingBindings is therefore true only between a flag being set and the next pass.
 */
package com.prisavia.location.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.findlocation.assistant.R;
import com.prisavia.location.module.splash.SplashViewModel;
import com.prisavia.location.widget.SlidingIndicator2;

public class ActivitySplashBindingImpl extends ActivitySplashBinding {

    /**
     * There are no includes, so mapBindings receives null here and only the id table.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Index 0 is the root and the ids map to 1 to 4, giving the 5 slots passed to mapBindings.
        sViewsWithIds.put(R.id.view_pager, 1);
        sViewsWithIds.put(R.id.indicator, 2);
        sViewsWithIds.put(R.id.next_button, 3);
        sViewsWithIds.put(R.id.enter_button, 4);
    }
    // views
    @NonNull
    public final FrameLayout rootLayout;

    public ActivitySplashBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ActivitySplashBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The constructor arguments are enterButton, indicator, nextButton, viewPager, hence the
        // indices 4, 2, 3, 1.
        super(bindingComponent, root, 0
            , (TextView) bindings[4]
            , (SlidingIndicator2) bindings[2]
            , (TextView) bindings[3]
            , (ViewPager2) bindings[1]
            );
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        // The request is still needed even though the pass binds nothing, because it is what
        // clears the 0x2 flag.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // There are no child bindings, so nothing beyond the flags can be pending.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (80 == variableId) {
            setViewModel((SplashViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setViewModel(@Nullable SplashViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // This bit is cleared on the next pass without any view being touched.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(80);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable is registered and every call returns false.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clearing the flags under the lock stops hasPendingBindings from reporting work that
            // has already been done.
            mDirtyFlags = 0;
        }
        // the pages, the indicator and the buttons are driven by SplashActivity
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
