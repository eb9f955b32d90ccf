/*
 * Shows one of two string resources in resultText, chosen by whether the loading LiveData
 * currently holds true. setLoading and the LiveData change callback mark bit 0x1 of dirtyFlags and
 * request a rebind. executeBindings takes and clears the flags under the lock, reads the value and
 * sets the text. A missing LiveData or a null value counts as false.
 */
package com.prisavia.location.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.findlocation.assistant.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import adapters.TextBindingAdapter;

public class ItemTrackDetailFooterBindingImpl extends ItemTrackDetailFooterBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Nothing is placed by id: slot 0, the root LinearLayout, and slot 1, resultText, both come
     * from the layout's binding tags.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    @NonNull
    public final android.widget.TextView resultText;
    // holder for activeProperties/dirtyFlags
    // 0x1L: loading, 0x2L: invalidate all
    public long dirtyFlags = -1L;
    /**
     * Maps two slots, matching the highest index used, 1.
     */
    public ItemTrackDetailFooterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public ItemTrackDetailFooterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.resultText = (android.widget.TextView) bindings[1];
        this.resultText.setTag(null);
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
     * Only field id 0, a change of the LiveData's value, marks loading dirty; any other id returns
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
        // Only id 26 is accepted, the same id setLoading announces; any other id returns false and
        // changes nothing.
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
        // Moves the slot-0 observer to the new LiveData so its later value changes reach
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
        // Copies and clears under the lock so a change landing mid-bind sets bits for the next
        // pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.Boolean> loading = mLoading;
        java.lang.String javaLangStringResultTextGetResourcesGetStringLoadingValueR_StringDataR = null;
        boolean LoadingValueN0 = false;
        java.lang.Boolean LoadingValue = null;

        if ((dirtyFlags & 0x3L) != 0) {

            // read loading.getValue()
            LoadingValue = loading != null ? loading.getValue() : null;
            // read ViewDataBinding.safeUnbox(loading.getValue())
            LoadingValueN0 = ViewDataBinding.safeUnbox(LoadingValue);
        }
        // Branch bits: 0x8 when loading is true and 0x4 otherwise; nothing later in this method
        // reads them.
        if ((dirtyFlags & 0x3L) != 0) {
            if(LoadingValueN0) {
                    dirtyFlags |= 0x8L;
            }
            else {
                    dirtyFlags |= 0x4L;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {


                // True gives track_detail_result_data, and false or null gives
                // track_detail_no_has_data. The string is looked up through resultText's
                // resources.
                if (LoadingValueN0) {
                        // read resultText.getResources().getString(R.string.track_detail_result_data)
                        javaLangStringResultTextGetResourcesGetStringLoadingValueR_StringDataR = resultText.getResources().getString(R.string.track_detail_result_data);
                }
                else {
                        // read resultText.getResources().getString(R.string.track_detail_no_has_data)
                        javaLangStringResultTextGetResourcesGetStringLoadingValueR_StringDataR = resultText.getResources().getString(R.string.track_detail_no_has_data);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextBindingAdapter.setText(this.resultText, javaLangStringResultTextGetResourcesGetStringLoadingValueR_StringDataR);
        }
    }
}
