/*
 * Drives the deal-message screen's empty-state hint from the view model's requests LiveData: the
 * hint is shown when the list is missing or empty and hidden otherwise. Updates are flagged as
 * bits in mDirtyFlags under the lock: 0x1 when the LiveData emits, 0x2 when the model is set, and
 * 0x4 on invalidateAll. executeBindings snapshots and clears these bits, then recomputes
 * visibility. The recycler view and toolbar are only exposed here; filling the list is left to
 * other code.
 */
package com.prisavia.location.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.findlocation.assistant.R;
import com.prisavia.location.module.message.deal.DealViewModel;

import java.util.List;

public class ActivityDealMessageBindingImpl extends ActivityDealMessageBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The toolbar and recycler view are found by id into slots 2 and 3; slot 1, the empty
        // view, has no id of its own in this table.
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.rv_request, 3);
    }
    // views
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final TextView emptyView;

    public ActivityDealMessageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    /**
     * One observed field; the array order is root 0, empty view 1, toolbar 2, recycler view 3.
     */
    public ActivityDealMessageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (RecyclerView) bindings[3]
            , (Toolbar) bindings[2]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.emptyView = (TextView) bindings[1];
        // Clearing the tag marks the view as handled by this binding so the tag is not read as a
        // binding expression again.
        this.emptyView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A full refresh sets 0x4, which falls inside the 0x7 mask and so forces the
            // visibility to be recomputed.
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
        // Returns false for any variable id other than the view model's.
        if (80 == variableId) {
            setViewModel((DealViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setViewModel(@Nullable DealViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(80);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only the requests LiveData in slot 0 is watched; other slots or field ids return false
        // and schedule nothing.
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
            // Snapshot-and-clear under the lock lets changes flagged during the update start a new
            // pass.
            mDirtyFlags = 0;
        }
        DealViewModel viewModel = mViewModel;
        if ((dirtyFlags & 0x7L) != 0) {
            // The list type is a wildcard, so only the list's size matters here, never its
            // elements.
            LiveData<? extends List<?>> viewModelRequests = viewModel != null ? viewModel.getRequests() : null;
            // Re-registering on every pass follows a replaced view model to its new LiveData; null
            // drops the observer.
            updateLiveDataRegistration(0, viewModelRequests);
            // getValue is null before the LiveData holds a value, and that counts as empty: null
            // or 0 requests show the hint, while 3 requests give GONE.
            List<?> requests = viewModelRequests != null ? viewModelRequests.getValue() : null;
            // the hint shows while there is no request to deal with
            this.emptyView.setVisibility(requests == null || requests.isEmpty() ? View.VISIBLE : View.GONE);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
