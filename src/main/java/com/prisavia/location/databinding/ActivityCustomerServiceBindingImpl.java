/*
 * Keeps the toolbar title in step with the view model's title LiveData and wires the toolbar's
 * navigation button to the view model's triggerSignal. Every change is recorded as a bit in
 * mDirtyFlags under the object's lock and applied later in executeBindings, which snapshots and
 * clears the bits first. setViewModel sets 0x2, the LiveData observer sets 0x1 through
 * onFieldChange, and invalidateAll sets 0x4. The constructor ends with invalidateAll so that the
 * first pass sets both the listener and the title.
 */
package com.prisavia.location.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.findlocation.assistant.R;
import com.prisavia.location.module.customerservice.CustomerServiceViewModel;

public class ActivityCustomerServiceBindingImpl extends ActivityCustomerServiceBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Only the web view needs an id lookup; index 2 places it after the root (0) and the
        // toolbar (1) in the three-slot array that mapBindings fills.
        sViewsWithIds.put(R.id.web_view, 2);
    }
    // views
    @NonNull
    public final LinearLayout rootLayout;
    // listeners
    public final View.OnClickListener closeClick = v -> {
        CustomerServiceViewModel viewModel = mViewModel;
        if (viewModel != null) {
            viewModel.triggerSignal();
        }
    };

    public ActivityCustomerServiceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ActivityCustomerServiceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field: slot 0 is the title LiveData registered during executeBindings.
        super(bindingComponent, root, 1
            , (Toolbar) bindings[1]
            , (WebView) bindings[2]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleBar.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting value of mDirtyFlags with 0x4, so the first pass runs as
        // a full refresh.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 0x4 alone still passes the 0x7 test that refreshes the
            // title, and it is the only bit that reinstalls the navigation listener.
            mDirtyFlags = 0x4L;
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
        // Any other variable id is reported as not handled.
        if (80 == variableId) {
            setViewModel((CustomerServiceViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setViewModel(@Nullable CustomerServiceViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(80);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only field 0 of local slot 0 (the title LiveData) marks the title dirty; anything else
        // returns false, so no rebind is scheduled.
        if (localFieldId == 0 && fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Clearing inside the lock means a change flagged while the views are being updated
            // sets fresh bits and triggers another pass instead of being lost.
            mDirtyFlags = 0;
        }
        CustomerServiceViewModel viewModel = mViewModel;
        if ((dirtyFlags & 0x7L) != 0) {
            LiveData<String> viewModelTitle = null;
            if (viewModel != null) {
                viewModelTitle = viewModel.getTitle();
            }
            // Re-registers slot 0 on every pass, so swapping the view model moves the observer to
            // the new model's title, and a null model leaves nothing observed.
            updateLiveDataRegistration(0, viewModelTitle);
            this.titleBar.setTitle(viewModelTitle != null ? viewModelTitle.getValue() : null);
        }
        // The listener never changes, so it is set only on a full refresh; for example, flags 0x3
        // update the title but skip this.
        if ((dirtyFlags & 0x4L) != 0) {
            this.titleBar.setNavigationOnClickListener(closeClick);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
