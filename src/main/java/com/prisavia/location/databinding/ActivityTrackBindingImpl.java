/*
 * Binds the track screen's text views and buttons to a TrackViewModel. Five LiveData values from
 * the view model are registered as local fields 0 to 4, and a change to any of them sets the
 * matching low bit of mDirtyFlags through onFieldChange. setViewModel sets 0x20 and invalidateAll
 * sets 0x40. executeBindings copies and clears the flags under the lock, then rebinds only the
 * views whose own bit, the view-model bit or the invalidate bit is set. It attaches the click
 * listeners only on a full invalidate, and since the listeners read mViewModel when clicked they
 * never need reattaching.
 */
package com.prisavia.location.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.amap.api.maps.MapView;
import com.findlocation.assistant.R;
import com.prisavia.location.module.track.TrackViewModel;
import com.prisavia.location.utils.TimeFormatUtils;

public class ActivityTrackBindingImpl extends ActivityTrackBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // These id-only views start at 9 because index 0 is the root and 1 to 8 are the
        // expression-bound views the constructor reads, giving 14 slots.
        sViewsWithIds.put(R.id.fragment_container, 9);
        sViewsWithIds.put(R.id.map_view, 10);
        sViewsWithIds.put(R.id.bottom_sheet, 11);
        sViewsWithIds.put(R.id.sheet_header, 12);
        sViewsWithIds.put(R.id.peek_line, 13);
    }
    // views
    @NonNull
    public final FrameLayout rootLayout;
    @NonNull
    public final ImageView backView;
    @NonNull
    public final TextView startTimeView;
    @NonNull
    public final TextView endTimeView;
    @NonNull
    public final TextView queryView;
    @NonNull
    public final TextView startAddressView;
    @NonNull
    public final TextView endAddressView;
    @NonNull
    public final TextView playbackView;
    @NonNull
    public final TextView memberView;
    // listeners
    public final View.OnClickListener backClick = v -> {
        // Each listener re-reads mViewModel on click, so a click while no view model is set does
        // nothing.
        TrackViewModel viewModel = mViewModel;
        if (viewModel != null) {
            viewModel.finishActivity();
        }
    };
    /**
     * executeBindings attaches this to startTimeView and stopClick to endTimeView, so tapping a
     * time field calls onStartClick or onStopClick.
     */
    public final View.OnClickListener startClick = v -> {
        TrackViewModel viewModel = mViewModel;
        if (viewModel != null) {
            viewModel.onStartClick();
        }
    };
    public final View.OnClickListener stopClick = v -> {
        TrackViewModel viewModel = mViewModel;
        if (viewModel != null) {
            viewModel.onStopClick();
        }
    };
    public final View.OnClickListener queryClick = v -> {
        TrackViewModel viewModel = mViewModel;
        if (viewModel != null) {
            viewModel.queryTrace();
        }
    };
    public final View.OnClickListener playbackClick = v -> {
        TrackViewModel viewModel = mViewModel;
        if (viewModel != null) {
            viewModel.onPlaybackClick();
        }
    };
    public final View.OnClickListener memberClick = v -> {
        TrackViewModel viewModel = mViewModel;
        if (viewModel != null) {
            viewModel.onMemberClick();
        }
    };

    public ActivityTrackBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 14 slots: the root, the eight tagged views and the five id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    public ActivityTrackBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 gives the base class one observer slot for each LiveData local field, 0 to 4.
        // Constructor arguments are bottomSheet, fragmentContainer, mapView, peekLine,
        // sheetHeader, hence the indices 11, 9, 10, 13, 12.
        super(bindingComponent, root, 5
            , (LinearLayout) bindings[11]
            , (FrameLayout) bindings[9]
            , (MapView) bindings[10]
            , (View) bindings[13]
            , (LinearLayout) bindings[12]
            );
        this.rootLayout = (FrameLayout) bindings[0];
        // The root and each expression-bound view carried a tag that mapBindings read, and each
        // tag is cleared once its view is assigned.
        this.rootLayout.setTag(null);
        this.backView = (ImageView) bindings[1];
        this.backView.setTag(null);
        this.startTimeView = (TextView) bindings[2];
        this.startTimeView.setTag(null);
        this.endTimeView = (TextView) bindings[3];
        this.endTimeView.setTag(null);
        this.queryView = (TextView) bindings[4];
        this.queryView.setTag(null);
        this.startAddressView = (TextView) bindings[5];
        this.startAddressView.setTag(null);
        this.endAddressView = (TextView) bindings[6];
        this.endAddressView.setTag(null);
        this.playbackView = (TextView) bindings[7];
        this.playbackView.setTag(null);
        this.memberView = (TextView) bindings[8];
        this.memberView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Every mask in executeBindings includes 0x40, so this bit alone reruns every text,
            // visibility and listener binding. The assignment also drops pending bits 0 to 5,
            // which that full pass covers anyway.
            mDirtyFlags = 0x40L;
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
        // There are no child bindings, so nothing beyond the flags can be pending.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // 80 is the only variable id this binding accepts. Any other id returns false.
        if (80 == variableId) {
            setViewModel((TrackViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setViewModel(@Nullable TrackViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 0x20 is in the five LiveData masks but not in the listener mask. A new view
            // model therefore re-registers and rebinds all five values without reattaching
            // listeners.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(80);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // local fields 0..4: startTime, endTime, startLocationText, endLocationText, memberRequired
        if (fieldId == 0 && localFieldId >= 0 && localFieldId <= 4) {
            // Local field n maps to bit 1 << n. For example, an endTime update arrives as local
            // field 1, sets 0x2, and on the next pass only the 0x62 branch reruns.
            synchronized (this) {
                mDirtyFlags |= 1L << localFieldId;
            }
            // Returning true tells the base class the change matters, so a rebind is requested.
            return true;
        }
        // Any other fieldId, or a local field outside 0 to 4, is ignored.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // The flags are copied and cleared under the lock, so a LiveData change arriving
            // mid-pass sets a fresh bit and triggers another pass.
            mDirtyFlags = 0;
        }
        TrackViewModel viewModel = mViewModel;
        // 0x61 is bit 0 (startTime changed), 0x20 (new view model) or 0x40 (invalidate). Each
        // following block tests its own low bit in the same way.
        if ((dirtyFlags & 0x61L) != 0) {
            LiveData<Long> viewModelStartTime = viewModel != null ? viewModel.getStartTime() : null;
            // Re-registering on every pass moves the observer to the current model's LiveData. It
            // drops the observer when the view model or the LiveData is null, and the text then
            // becomes null.
            updateLiveDataRegistration(0, viewModelStartTime);
            // formatTime yields null when there is no LiveData or no value yet.
            TextViewBindingAdapter.setText(this.startTimeView, formatTime(viewModelStartTime));
        }
        if ((dirtyFlags & 0x62L) != 0) {
            LiveData<Long> viewModelEndTime = viewModel != null ? viewModel.getEndTime() : null;
            updateLiveDataRegistration(1, viewModelEndTime);
            TextViewBindingAdapter.setText(this.endTimeView, formatTime(viewModelEndTime));
        }
        if ((dirtyFlags & 0x64L) != 0) {
            LiveData<String> viewModelStartLocationText = viewModel != null ? viewModel.getStartLocationText() : null;
            updateLiveDataRegistration(2, viewModelStartLocationText);
            // The location text is shown as-is, and a null LiveData or value gives null text.
            TextViewBindingAdapter.setText(this.startAddressView, viewModelStartLocationText != null ? viewModelStartLocationText.getValue() : null);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            LiveData<String> viewModelEndLocationText = viewModel != null ? viewModel.getEndLocationText() : null;
            updateLiveDataRegistration(3, viewModelEndLocationText);
            TextViewBindingAdapter.setText(this.endAddressView, viewModelEndLocationText != null ? viewModelEndLocationText.getValue() : null);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            LiveData<Boolean> viewModelMemberRequired = viewModel != null ? viewModel.getMemberRequired() : null;
            updateLiveDataRegistration(4, viewModelMemberRequired);
            // safeUnbox turns a null Boolean into false. With no view model or no value yet, the
            // member view is set to GONE and takes no space.
            boolean memberRequired = ViewDataBinding.safeUnbox(viewModelMemberRequired != null ? viewModelMemberRequired.getValue() : null);
            this.memberView.setVisibility(memberRequired ? View.VISIBLE : View.GONE);
        }
        // Listeners are set only on a full invalidate. They are final fields, so setting them
        // again assigns the same instances.
        if ((dirtyFlags & 0x40L) != 0) {
            this.backView.setOnClickListener(backClick);
            this.startTimeView.setOnClickListener(startClick);
            this.endTimeView.setOnClickListener(stopClick);
            this.queryView.setOnClickListener(queryClick);
            this.playbackView.setOnClickListener(playbackClick);
            this.memberView.setOnClickListener(memberClick);
        }
    }

    /**
     * Returns null for a missing LiveData or an unset value, so the view is given null text.
     * Otherwise it formats the value with TimeFormatUtils and its TIME_FORMAT_PATTERN.
     */
    public final CharSequence formatTime(LiveData<Long> time) {
        Long value = time != null ? time.getValue() : null;
        if (value == null) {
            return null;
        }
        return TimeFormatUtils.formatTime(value, TimeFormatUtils.TIME_FORMAT_PATTERN);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
