/*
 * Turns a model.TrackItem and a loading LiveData into the visibility of two connector lines and
 * the text of the description and summary. Setters and LiveData change callbacks only OR bits into
 * dirtyFlags and request a rebind. executeBindings later takes and clears those bits and
 * re-applies only the views whose inputs changed. Line visibility depends on the item's status
 * and, where the status does not force a line on, on the loading value. The texts depend on the
 * item alone. Every access to the dirtyFlags field is synchronized on this instance.
 */
package com.prisavia.location.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.prisavia.location.utils.TimeFormatUtils;
import com.findlocation.assistant.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.di.Codec;
import adapters.TextBindingAdapter;
import bindings.ViewBindingAdapter;

public class ItemTrackDetailContentBindingImpl extends ItemTrackDetailContentBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views with ids but no binding expression are placed by id into these slots of the mapped
     * array: 5 is spaceTop, 6 trackTypeIcon, 7 spaceBottom. Slots 0 to 4 come from binding tags.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.space1, 5);
        sViewsWithIds.put(R.id.iv_track_type, 6);
        sViewsWithIds.put(R.id.space2, 7);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final android.view.View startLine;
    @NonNull
    public final android.view.View endLine;
    // holder for activeProperties/dirtyFlags
    // 0x1L: loading, 0x2L: item, 0x4L: invalidate all
    public long dirtyFlags = -1L;
    /**
     * Maps 8 slots, enough for the highest index used, 7.
     */
    public ItemTrackDetailContentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public ItemTrackDetailContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order is 0 root layout, 1 startLine, 2 endLine, 3 description, 4 summary. The 1 is
        // the number of observable local fields, matching slot 0 that setLoading registers.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[6]
            , (android.widget.Space) bindings[5]
            , (android.widget.Space) bindings[7]
            , (com.prisavia.location.widget.ExpandableTextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The tags only served to locate views during mapping; each is cleared once the view is
        // held in a field.
        this.rootLayout.setTag(null);
        this.startLine = (android.view.View) bindings[1];
        this.startLine.setTag(null);
        this.endLine = (android.view.View) bindings[2];
        this.endLine.setTag(null);
        this.description.setTag(null);
        this.summary.setTag(null);
        setRootTag(root);
        // The initial -1 already marks everything pending. invalidateAll narrows it to 0x4, which
        // still passes every 0x7 and 0x6 check, and schedules the first full bind.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLoading((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0, a change of the LiveData's value, marks loading dirty; any other id is
     * ignored and reported as not handled.
     */
    public final boolean onChangeLoading(androidx.lifecycle.LiveData<java.lang.Boolean> Loading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Returns false for any id other than 61 (item) and 26 (loading), the same ids the setters
     * announce through notifyPropertyChanged.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (61 == variableId) {
            setItem((model.TrackItem) variable);
        }
        else if (26 == variableId) {
            setLoading((androidx.lifecycle.LiveData<java.lang.Boolean>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLoading(@Nullable androidx.lifecycle.LiveData<java.lang.Boolean> Loading) {
        // Moves the slot-0 observer from the previous LiveData to this one, so later value changes
        // arrive at onChangeLoading; null just drops the observer.
        updateLiveDataRegistration(0, (androidx.lifecycle.LiveData<java.lang.Boolean>) Loading);
        this.mLoading = Loading;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    @Override
    public void setItem(@Nullable model.TrackItem Item) {
        // No observer is registered here, so changes inside the same TrackItem show only after
        // another setItem or invalidateAll.
        this.mItem = Item;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        // Snapshots and clears the flags under the lock, so a change that lands during the bind
        // sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String itemDescription = null;
        model.TrackItem item = mItem;
        androidx.lifecycle.LiveData<java.lang.Boolean> loading = mLoading;
        java.lang.CharSequence itemTimeFormatTime = null;
        int itemStatus = 0;
        boolean itemStatus3 = false;
        boolean itemStatus1 = false;
        boolean LoadingValueN0 = false;
        boolean startLineVisible = false;
        boolean endLineVisible = false;
        long itemTime = 0;

        if ((dirtyFlags & 0x7L) != 0) {


            // Description and time are read only when the item changed or everything was
            // invalidated. A null item leaves description null and time 0, and formatTime is still
            // called with 0.
            if ((dirtyFlags & 0x6L) != 0) {

                    if (item != null) {
                        // read item.description
                        itemDescription = item.getDescription();
                        // read item.time
                        itemTime = item.getTime();
                    }

                // read TimeFormatUtils.formatTime(item.time, pattern)
                itemTimeFormatTime = TimeFormatUtils.formatTime(itemTime, Codec.encodePair("", ""));
            }


            // Status is read whenever any input changed, even a loading-only change, because line
            // visibility combines both; a null item counts as status 0.
            if (item != null) {
                // read item.status
                itemStatus = item.getStatus();
            }


            // read item.status == 3
            itemStatus3 = (itemStatus) == (3);
            // read item.status == 1
            itemStatus1 = (itemStatus) == (1);
            // Records branch bits: 0x40 means status is 3, 0x20 not 3, 0x10 status is 1, 0x8 not
            // 1. Status 2, for example, sets 0x20 and 0x8, so the loading check below passes.
            if((dirtyFlags & 0x7L) != 0) {
                if(itemStatus3) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(itemStatus1) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
        }
        // loading is only read when a status does not already make a line visible
        if ((dirtyFlags & 0x28L) != 0) {

                // read ViewDataBinding.safeUnbox(loading.getValue())
                LoadingValueN0 = ViewDataBinding.safeUnbox(loading != null ? loading.getValue() : null);
        }
        // Status 1 forces startLine on and status 3 forces endLine on. Otherwise each line follows
        // loading, with a null LiveData or value read as false. Example: status 1 with loading
        // false gives startLine visible and endLine hidden.
        if ((dirtyFlags & 0x7L) != 0) {

                // read itemStatus1 ? true : loading.getValue()
                startLineVisible = (itemStatus1) ? (true) : (LoadingValueN0);
                // read itemStatus3 ? true : loading.getValue()
                endLineVisible = (itemStatus3) ? (true) : (LoadingValueN0);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            ViewBindingAdapter.setVisible(this.startLine, startLineVisible);
            ViewBindingAdapter.setVisible(this.endLine, endLineVisible);
        }
        // A loading-only change (0x1) leaves both texts untouched.
        if ((dirtyFlags & 0x6L) != 0) {
            TextBindingAdapter.setText(this.description, itemDescription);
            TextBindingAdapter.setText(this.summary, itemTimeFormatTime);
        }
    }
}
