/*
 * Sets the title to track_detail_list_search_result while the loading LiveData holds true.
 * Otherwise it shows track_detail_list_title, including when the LiveData or its value is null.
 * setLoading and the LiveData's change callback OR bit 0x1 into dirtyFlags and request a rebind.
 * executeBindings snapshots and clears the flags under the lock before reading the value and
 * setting the text. No expression touches the spacer or the divider; they are only held for
 * access.
 */
package com.prisavia.location.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.findlocation.assistant.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import adapters.TextBindingAdapter;

public class ItemTrackDetailHeaderBindingImpl extends ItemTrackDetailHeaderBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * spaceTop and divider are placed by id into slots 2 and 3; slot 0, the root, and slot 1, the
     * title, come from binding tags.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.space_top, 2);
        sViewsWithIds.put(R.id.v_divider, 3);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    // holder for activeProperties/dirtyFlags
    // 0x1L: loading, 0x2L: invalidate all
    public long dirtyFlags = -1L;
    /**
     * Maps 4 slots, covering the highest index used, 3.
     */
    public ItemTrackDetailHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ItemTrackDetailHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.Space) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[3]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Only the tag-located views get their tags cleared here.
        this.title.setTag(null);
        setRootTag(root);
        // invalidateAll replaces the initial -1 with 0x2, which passes every 0x3 check and
        // schedules the first bind.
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
            dirtyFlags = 0x2L;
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
     * Only field id 0, a change of the LiveData's value, marks loading dirty; other ids return
     * false.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only id 26 is accepted, matching what setLoading announces; any other id returns false
        // and changes nothing.
        boolean variableSet = true;
        if (26 == variableId) {
            setLoading((androidx.lifecycle.LiveData<java.lang.Boolean>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLoading(@Nullable androidx.lifecycle.LiveData<java.lang.Boolean> Loading) {
        // Moves the slot-0 observer to the new LiveData so its value changes reach
        // onChangeLoading; passing null just drops the observer.
        updateLiveDataRegistration(0, (androidx.lifecycle.LiveData<java.lang.Boolean>) Loading);
        this.mLoading = Loading;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears under the lock so a change landing mid-bind is kept for the next pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.Boolean> loading = mLoading;
        java.lang.String javaLangStringTitleGetResourcesGetStringLoadingValueR_StringDataR = null;
        boolean LoadingValueN0 = false;
        java.lang.Boolean LoadingValue = null;

        if ((dirtyFlags & 0x3L) != 0) {

            // read loading.getValue()
            LoadingValue = loading != null ? loading.getValue() : null;
            // read ViewDataBinding.safeUnbox(loading.getValue())
            LoadingValueN0 = ViewDataBinding.safeUnbox(LoadingValue);
        }
        // Branch bits: 0x8 for true and 0x4 otherwise; nothing later in this method reads them.
        if ((dirtyFlags & 0x3L) != 0) {
            if(LoadingValueN0) {
                    dirtyFlags |= 0x8L;
            }
            else {
                    dirtyFlags |= 0x4L;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {


                // The string is looked up through the title's own resources. For example, loading
                // true shows track_detail_list_search_result, and a null LiveData shows
                // track_detail_list_title.
                if (LoadingValueN0) {
                        // read title.getResources().getString(R.string.track_detail_list_search_result)
                        javaLangStringTitleGetResourcesGetStringLoadingValueR_StringDataR = title.getResources().getString(R.string.track_detail_list_search_result);
                }
                else {
                        // read title.getResources().getString(R.string.track_detail_list_title)
                        javaLangStringTitleGetResourcesGetStringLoadingValueR_StringDataR = title.getResources().getString(R.string.track_detail_list_title);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextBindingAdapter.setText(this.title, javaLangStringTitleGetResourcesGetStringLoadingValueR_StringDataR);
        }
    }
}
