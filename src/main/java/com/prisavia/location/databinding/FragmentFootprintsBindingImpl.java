/*
 * Binds the LiveData values of FootprintsViewModel into the footprints screen and routes clicks
 * and pull-to-refresh back to it. Nine LiveData values occupy local fields 0 to 8, each with dirty
 * bit 1 << i; 0x200 marks a new view model and 0x400 a full refresh. When an observed LiveData
 * changes, onFieldChange sets its bit and a pass is scheduled; executeBindings then re-reads only
 * the affected values, while a new view model re-reads all nine. Listeners are attached once, on
 * the full refresh, and look up mViewModel when an event fires.
 */
package com.prisavia.location.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.findlocation.assistant.R;
import com.google.android.material.appbar.AppBarLayout;
import com.prisavia.location.module.footprints.FootprintsViewModel;
import com.prisavia.location.widget.StepProgressView;

import model.Footprint;

public class FragmentFootprintsBindingImpl extends FragmentFootprintsBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 13 to 16 are found by view id, so those four views get no setTag(null) below;
        // slots 0 to 12 come from binding tags.
        sViewsWithIds.put(R.id.title_bar, 13);
        sViewsWithIds.put(R.id.refresh_layout, 14);
        sViewsWithIds.put(R.id.app_bar_layout, 15);
        sViewsWithIds.put(R.id.recycler_view, 16);
    }
    // views
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final TextView dateView;
    @NonNull
    public final TextView addFriendView;
    @NonNull
    public final TextView accuracyView;
    @NonNull
    public final TextView altitudeView;
    @NonNull
    public final TextView longitudeView;
    @NonNull
    public final TextView latitudeView;
    @NonNull
    public final ProgressBar loadingView;
    @NonNull
    public final StepProgressView stepProgressView;
    @NonNull
    public final TextView stepCountView;
    @NonNull
    public final LinearLayout locationCard;
    // listeners
    public final View.OnClickListener dateClick = v -> {
        // The view model is read once into a local, so the null check and the call see the same
        // instance. A click before any view model is set does nothing, and clicking the date view
        // calls onRefreshClick.
        FootprintsViewModel viewModel = mViewModel;
        if (viewModel != null) {
            viewModel.onRefreshClick();
        }
    };
    public final View.OnClickListener addFriendClick = v -> {
        FootprintsViewModel viewModel = mViewModel;
        if (viewModel != null) {
            viewModel.onAddFriendClick();
        }
    };
    public final View.OnClickListener permissionClick = v -> {
        // The location card is given this listener in executeBindings.
        FootprintsViewModel viewModel = mViewModel;
        if (viewModel != null) {
            viewModel.onPermissionCheck();
        }
    };
    public final SwipeRefreshLayout.OnRefreshListener refreshListener = () -> {
        // Pull-to-refresh goes to refreshFootprints; with no view model the gesture calls nothing
        // here.
        FootprintsViewModel viewModel = mViewModel;
        if (viewModel != null) {
            viewModel.refreshFootprints();
        }
    };

    public FragmentFootprintsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 slots, indexes 0 to 16: thirteen tagged views plus the four views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    public FragmentFootprintsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 9 reserves observer slots 0 to 8 for the LiveData values registered in
        // executeBindings.
        super(bindingComponent, root, 9
            , (AppBarLayout) bindings[15]
            , (TextView) bindings[11]
            , (RecyclerView) bindings[16]
            , (SwipeRefreshLayout) bindings[14]
            , (TextView) bindings[10]
            , (Toolbar) bindings[13]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.dateView = (TextView) bindings[1];
        this.dateView.setTag(null);
        this.addFriendView = (TextView) bindings[2];
        this.addFriendView.setTag(null);
        this.accuracyView = (TextView) bindings[3];
        this.accuracyView.setTag(null);
        this.altitudeView = (TextView) bindings[4];
        this.altitudeView.setTag(null);
        this.longitudeView = (TextView) bindings[5];
        this.longitudeView.setTag(null);
        this.latitudeView = (TextView) bindings[6];
        this.latitudeView.setTag(null);
        this.loadingView = (ProgressBar) bindings[7];
        this.loadingView.setTag(null);
        this.stepProgressView = (StepProgressView) bindings[8];
        this.stepProgressView.setTag(null);
        this.stepCountView = (TextView) bindings[9];
        this.stepCountView.setTag(null);
        // These two views come from superclass fields (slots 10 and 11) but were found by tag, so
        // their tags are cleared too.
        this.stepPermissionTip.setTag(null);
        this.locationPermissionTip.setTag(null);
        this.locationCard = (LinearLayout) bindings[12];
        this.locationCard.setTag(null);
        // Lets a later bind on the root view find this instance.
        setRootTag(root);
        // Comes after all field assignments and sets 0x400, so the first pass writes every view
        // and attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x400 alone selects every branch, since every mask in executeBindings includes it.
            mDirtyFlags = 0x400L;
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
        // Only the view-model id is accepted and other ids return false; a value of another type
        // throws ClassCastException.
        if (80 == variableId) {
            setViewModel((FootprintsViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setViewModel(@Nullable FootprintsViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // 0x200 is in all nine LiveData masks but not in the listener mask 0x400, so a new
            // view model re-reads and re-registers every value without reattaching listeners.
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(80);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // local fields 0..8: accuracy, altitude, longitude, latitude, loadingVisible,
        // needsLocationHint, locationEnabled, footprint, statusMessage
        if (fieldId == 0 && localFieldId >= 0 && localFieldId <= 8) {
            // Example: a change reported for local field 4 sets 1 << 4 = 0x10, which matches only
            // the loading mask 0x610. A report with a nonzero fieldId, or a slot outside 0 to 8,
            // returns false and marks nothing.
            synchronized (this) {
                mDirtyFlags |= 1L << localFieldId;
            }
            // Returning true makes ViewDataBinding schedule a rebind, and the bit set above tells
            // that pass what to refresh.
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Flags are copied and cleared under the lock; changes that arrive during the pass set
            // fresh bits for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The view model is read once, so every branch uses the same one. When it is null, each
        // registration below is dropped and views receive null, false or 0.
        FootprintsViewModel viewModel = mViewModel;
        // Mask 0x601 is full refresh, new view model, or an accuracy change (bit 0).
        if ((dirtyFlags & 0x601L) != 0) {
            LiveData<String> viewModelAccuracyText = viewModel != null ? viewModel.getAccuracyText() : null;
            // Points observer slot 0 at this LiveData, replacing any earlier source, so later
            // changes arrive through onFieldChange; a null argument removes the observer. LiveData
            // notifications arrive only once a lifecycle owner is set on the binding.
            updateLiveDataRegistration(0, viewModelAccuracyText);
            TextViewBindingAdapter.setText(this.accuracyView, viewModelAccuracyText != null ? viewModelAccuracyText.getValue() : null);
        }
        // Altitude, longitude and latitude follow the same pattern on slots 1, 2 and 3, with bits
        // 0x2, 0x4 and 0x8.
        if ((dirtyFlags & 0x602L) != 0) {
            LiveData<String> viewModelAltitudeText = viewModel != null ? viewModel.getAltitudeText() : null;
            updateLiveDataRegistration(1, viewModelAltitudeText);
            TextViewBindingAdapter.setText(this.altitudeView, viewModelAltitudeText != null ? viewModelAltitudeText.getValue() : null);
        }
        if ((dirtyFlags & 0x604L) != 0) {
            LiveData<String> viewModelLongitudeText = viewModel != null ? viewModel.getLongitudeText() : null;
            updateLiveDataRegistration(2, viewModelLongitudeText);
            TextViewBindingAdapter.setText(this.longitudeView, viewModelLongitudeText != null ? viewModelLongitudeText.getValue() : null);
        }
        if ((dirtyFlags & 0x608L) != 0) {
            LiveData<String> viewModelLatitudeText = viewModel != null ? viewModel.getLatitudeText() : null;
            updateLiveDataRegistration(3, viewModelLatitudeText);
            TextViewBindingAdapter.setText(this.latitudeView, viewModelLatitudeText != null ? viewModelLatitudeText.getValue() : null);
        }
        if ((dirtyFlags & 0x610L) != 0) {
            LiveData<Boolean> viewModelLoadingVisible = viewModel != null ? viewModel.getLoadingVisible() : null;
            updateLiveDataRegistration(4, viewModelLoadingVisible);
            // safeUnbox turns a missing or null value into false, so the progress bar stays GONE
            // until loading is reported as true.
            boolean loading = ViewDataBinding.safeUnbox(viewModelLoadingVisible != null ? viewModelLoadingVisible.getValue() : null);
            this.loadingView.setVisibility(loading ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0x620L) != 0) {
            LiveData<Boolean> viewModelNeedsLocationHint = viewModel != null ? viewModel.getNeedsLocationHint() : null;
            updateLiveDataRegistration(5, viewModelNeedsLocationHint);
            // true once step counting is allowed: the step tip is then hidden
            boolean stepAllowed = ViewDataBinding.safeUnbox(viewModelNeedsLocationHint != null ? viewModelNeedsLocationHint.getValue() : null);
            // A null or unset value unboxes to false, which leaves the step tip visible.
            this.stepPermissionTip.setVisibility(stepAllowed ? View.GONE : View.VISIBLE);
        }
        if ((dirtyFlags & 0x640L) != 0) {
            LiveData<Boolean> viewModelLocationEnabled = viewModel != null ? viewModel.getLocationEnabled() : null;
            updateLiveDataRegistration(6, viewModelLocationEnabled);
            // Null unboxes to false, so the location tip is shown until the value is true.
            boolean locationEnabled = ViewDataBinding.safeUnbox(viewModelLocationEnabled != null ? viewModelLocationEnabled.getValue() : null);
            this.locationPermissionTip.setVisibility(locationEnabled ? View.GONE : View.VISIBLE);
        }
        if ((dirtyFlags & 0x680L) != 0) {
            LiveData<? extends Footprint> viewModelFootprint = viewModel != null ? viewModel.getFootprint() : null;
            updateLiveDataRegistration(7, viewModelFootprint);
            Footprint footprint = viewModelFootprint != null ? viewModelFootprint.getValue() : null;
            // A missing view model, LiveData value or footprint gives 0, so the progress view gets
            // step 0 and the count text becomes "0" rather than being cleared.
            int steps = footprint != null ? footprint.getStatus() : 0;
            this.stepProgressView.setNowStep(steps);
            TextViewBindingAdapter.setText(this.stepCountView, String.valueOf(steps));
        }
        if ((dirtyFlags & 0x700L) != 0) {
            LiveData<String> viewModelStatusMessage = viewModel != null ? viewModel.getStatusMessage() : null;
            updateLiveDataRegistration(8, viewModelStatusMessage);
            // The status message is written into dateView, the same view whose click calls
            // onRefreshClick.
            TextViewBindingAdapter.setText(this.dateView, viewModelStatusMessage != null ? viewModelStatusMessage.getValue() : null);
        }
        // Only the full-refresh bit reattaches listeners; because they read mViewModel when an
        // event fires, a later setViewModel needs no reattachment.
        if ((dirtyFlags & 0x400L) != 0) {
            this.dateView.setOnClickListener(dateClick);
            this.addFriendView.setOnClickListener(addFriendClick);
            this.locationCard.setOnClickListener(permissionClick);
            this.refreshLayout.setOnRefreshListener(refreshListener);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
