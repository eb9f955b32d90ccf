/*
 * Binds the track-detail screen's views to two view models: a TrackViewModel supplies a
 * member-required flag, and a TrackDetailViewModel supplies the search keyword and a no-result
 * flag. Setters and LiveData change callbacks only set bits in mDirtyFlags and request a rebind.
 * executeBindings then takes and clears those bits and pushes only the affected values into the
 * views. Typing in etSearch flows back into the keyword LiveData through keywordChangedListener.
 * The clear and open-member clicks reach the view model through handleClick. Either view model may
 * be set in any order or left null, and every read checks for null first.
 */
package com.prisavia.location.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import adapter.ViewAdapters;

import callback.ClickListener;

import com.prisavia.location.module.track.TrackViewModel;
import com.prisavia.location.module.track.fragment.TrackDetailViewModel;
import com.findlocation.assistant.R;

/**
 * Passes itself into the two ClickListener instances built in the constructor; handleClick is the
 * Listener method that dispatches on their ids.
 */
public class FragmentTrackDetailBindingImpl extends FragmentTrackDetailBinding implements ClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout ids to slots in the bindings array for views found by id rather than by binding
     * tag. Slots 7 to 13 hold those views, while slots 0 to 6 are the tagged views whose tags the
     * constructor clears.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.track_toolbar, 7);
        sViewsWithIds.put(R.id.v_bg, 8);
        sViewsWithIds.put(R.id.v_search_bg, 9);
        sViewsWithIds.put(R.id.space1, 10);
        sViewsWithIds.put(R.id.ry_search, 11);
        sViewsWithIds.put(R.id.v_lock_tracks, 12);
        sViewsWithIds.put(R.id.tv_go_buy, 13);
    }
    // views
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView noResultText;
    /**
     * A ConstraintLayout Group, so whatever visibility setGone gives it is applied by
     * ConstraintLayout to every view the group references.
     */
    @NonNull
    public final Group memberGroup;
    @NonNull
    public final TextView noResultHint;
    // listeners
    @Nullable
    public final View.OnClickListener openMemberClick;
    /**
     * Built with id 1 in the constructor; like openMemberClick, it is attached to its view only on
     * passes where bit 0x20 is set.
     */
    @Nullable
    public final View.OnClickListener clearKeywordClick;
    // writes the edited search text back into viewModel.keyword
    public InverseBindingListener keywordChangedListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the text at the moment of the change. If the view model or its keyword
            // LiveData is missing, the edit is dropped and nothing is stored.
            String trackVmSearchKeywordAndroidTextAttrChanged = TextViewBindingAdapter.getTextString(etSearch);
            TrackDetailViewModel viewModel = mViewModel;
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                MutableLiveData<String> viewModelKeyword = viewModel.getKeyword();
                boolean viewModelKeywordJavaLangObjectNull = (viewModelKeyword) != (null);
                if (viewModelKeywordJavaLangObjectNull) {
                    // setValue needs the main thread, which holds because text-watcher callbacks
                    // run on the UI thread. TextViewBindingAdapter.setText leaves etSearch
                    // untouched when the text is unchanged, so the value written here coming back
                    // through executeBindings does not loop.
                    viewModelKeyword.setValue(trackVmSearchKeywordAndroidTextAttrChanged);
                }
            }
        }
    };

    public FragmentTrackDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the total number of view slots, indexes 0 to 13, that mapBindings fills from
        // binding tags and from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    public FragmentTrackDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observed local fields: slots 0, 1 and 2 used by
        // updateLiveDataRegistration and dispatched in onFieldChange.
        super(bindingComponent, root, 3
            , (EditText) bindings[1]
            , (ImageView) bindings[2]
            , (RecyclerView) bindings[11]
            , (Space) bindings[10]
            , (Toolbar) bindings[7]
            , (TextView) bindings[13]
            , (View) bindings[8]
            , (View) bindings[4]
            , (View) bindings[12]
            , (View) bindings[9]
            );
        // Clearing the binding tags hands each located view's tag back for other use; setRootTag
        // then marks the root as owned by this binding.
        this.etSearch.setTag(null);
        this.ivClear.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.noResultText = (TextView) bindings[3];
        this.noResultText.setTag(null);
        this.memberGroup = (Group) bindings[5];
        this.memberGroup.setTag(null);
        this.noResultHint = (TextView) bindings[6];
        this.noResultHint.setTag(null);
        this.vOpenMember.setTag(null);
        setRootTag(root);
        // listeners
        openMemberClick = new ClickListener(this, 2);
        clearKeywordClick = new ClickListener(this, 1);
        // Sets only bit 0x20, which every mask in executeBindings includes, so the first pass
        // binds every view and attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x20L;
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
        if (79 == variableId) {
            setTrackVm((TrackViewModel) variable);
        } else if (80 == variableId) {
            setViewModel((TrackDetailViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setTrackVm(@Nullable TrackViewModel trackVm) {
        this.mTrackVm = trackVm;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(79);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable TrackDetailViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(80);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTrackViewModelMemberRequired((LiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelNoResult((LiveData<Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelKeyword((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeTrackViewModelMemberRequired(LiveData<Boolean> trackViewModelMemberRequired, int fieldId) {
        // fieldId 0 means the LiveData's value changed; only that sets bit 0x1, so the
        // member-required views rebind without the view models being replaced.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelNoResult(LiveData<Boolean> viewModelNoResult, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    // Bit 0x2 is covered only by mask 0x32, inside 0x36, so just the two no-result
                    // texts rebind.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelKeyword(MutableLiveData<String> viewModelKeyword, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    // Bit 0x4 feeds mask 0x34, which updates the etSearch text and the ivClear
                    // visibility.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        final long dirtyFlags;
        // Taking and zeroing the flags under the lock means a change that arrives during this pass
        // sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TrackViewModel trackVm = mTrackVm;
        TrackDetailViewModel viewModel = mViewModel;
        boolean viewModelKeywordGetValueJavaLangStringLength0 = false;
        boolean trackVmMemberRequiredNot;
        // 0x29 is 0x20, 0x8 and 0x1: a full rebind, a new trackVm, or a memberRequired change.
        if ((dirtyFlags & 0x29L) != 0) {
            LiveData<Boolean> trackVmMemberRequired = null;
            if ((trackVm) != (null)) {
                trackVmMemberRequired = trackVm.getMemberRequired();
            }
            // Registers slot 0 on the current LiveData, or clears the slot when it is null, so
            // later value changes reach onChangeTrackViewModelMemberRequired.
            updateLiveDataRegistration(0, trackVmMemberRequired);
            // safeUnbox turns null into false. With no trackVm, or no value yet, the result is
            // !false = true, so etSearch is enabled; a value of true gives false and disables it.
            trackVmMemberRequiredNot = ViewDataBinding.safeUnbox(!ViewDataBinding.safeUnbox(
                    (trackVmMemberRequired != null) ? trackVmMemberRequired.getValue() : null));
        } else {
            trackVmMemberRequiredNot = false;
        }
        boolean viewModelNoResultNot;
        String viewModelKeywordGetValue;
        // 0x36 groups every bit that involves viewModel. The inner masks 0x32 and 0x34 then split
        // noResult from keyword, so a keyword edit does not re-read noResult.
        if ((dirtyFlags & 0x36L) != 0) {
            if ((dirtyFlags & 0x32L) != 0) {
                LiveData<Boolean> viewModelNoResult = null;
                if ((viewModel) != (null)) {
                    viewModelNoResult = viewModel.getNoResult();
                }
                updateLiveDataRegistration(1, viewModelNoResult);
                viewModelNoResultNot = ViewDataBinding.safeUnbox(!ViewDataBinding.safeUnbox(
                        (viewModelNoResult != null) ? viewModelNoResult.getValue() : null));
            } else {
                viewModelNoResultNot = false;
            }
            if ((dirtyFlags & 0x34L) != 0) {
                MutableLiveData<String> viewModelKeyword = null;
                if ((viewModel) != (null)) {
                    viewModelKeyword = viewModel.getKeyword();
                }
                updateLiveDataRegistration(2, viewModelKeyword);
                viewModelKeywordGetValue = (viewModelKeyword != null) ? viewModelKeyword.getValue() : null;
                // A null keyword counts as length 0, so the flag is true for a null or empty
                // keyword; a keyword of length 3 gives false.
                int viewModelKeywordGetValueJavaLangStringLength = ((viewModelKeywordGetValue) != null) ? (viewModelKeywordGetValue.length()) : 0;
                viewModelKeywordGetValueJavaLangStringLength0 = (viewModelKeywordGetValueJavaLangStringLength) == (0);
            } else {
                viewModelKeywordGetValue = null;
            }
        } else {
            viewModelKeywordGetValue = null;
            viewModelNoResultNot = false;
        }
        // The same negated flag both enables etSearch and is passed to setGone for memberGroup, so
        // the two always change together.
        if ((dirtyFlags & 0x29L) != 0) {
            this.etSearch.setEnabled(trackVmMemberRequiredNot);
            ViewAdapters.setGone(this.memberGroup, trackVmMemberRequiredNot);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            TextViewBindingAdapter.setText(this.etSearch, viewModelKeywordGetValue);
            ViewAdapters.setGone(this.ivClear, viewModelKeywordGetValueJavaLangStringLength0);
        }
        // The watcher and both click listeners are attached only on full rebinds. They read
        // mViewModel when they fire, so replacing the view model later needs no reattachment.
        if ((dirtyFlags & 0x20L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.etSearch, null, null, null, keywordChangedListener);
            ViewAdapters.setOnClick(this.ivClear, this.clearKeywordClick);
            ViewAdapters.setOnClick(this.vOpenMember, this.openMemberClick);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            // Both no-result views receive the same setGone flag, so they always change as a pair.
            ViewAdapters.setGone(this.noResultText, viewModelNoResultNot);
            ViewAdapters.setGone(this.noResultHint, viewModelNoResultNot);
        }
    }

    @Override
    public final void handleClick(int sourceId , View callbackArg_0) {
        boolean viewModelOpenMemberPageJavaLangObjectNull = false;
        TrackDetailViewModel viewModel = mViewModel;
        boolean viewModelClearKeywordJavaLangObjectNull = false;

        switch(sourceId) {
            case 2: {
                viewModelOpenMemberPageJavaLangObjectNull = (viewModel) != (null);
                if (viewModelOpenMemberPageJavaLangObjectNull) {
                    viewModel.openMemberPage();
                }
                break;
            }
            case 1: {
                viewModelClearKeywordJavaLangObjectNull = (viewModel) != (null);
                if (viewModelClearKeywordJavaLangObjectNull) {
                    viewModel.clearKeyword();
                }
                break;
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
