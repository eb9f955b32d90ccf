/*
 * Binds the add-friend screen to its view model. The phone field is two-way: the phoneNumber
 * LiveData fills the EditText, and typing writes back through phoneNumberChanged. The location tip
 * is a plain value read from the view model, and the add and share taps call the view model. Dirty
 * bits mean 0x1 when phoneNumber emitted, 0x2 when the view model was replaced, and 0x4 for a full
 * rebind. Each bit selects which views executeBindings refreshes.
 */
package com.prisavia.location.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.findlocation.assistant.R;
import com.prisavia.location.module.addfriends.AddFriendViewModel;

public class ActivityAddFriendBindingImpl extends ActivityAddFriendBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.contact_button, 6);
    }
    // views
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final EditText phoneEdit;
    @NonNull
    public final TextView locationTipView;
    @NonNull
    public final TextView shareView;
    // listeners
    public final View.OnClickListener addClick = v -> {
        // Reads mViewModel when tapped; with no view model set, the tap is ignored.
        AddFriendViewModel viewModel = mViewModel;
        if (viewModel != null) {
            viewModel.checkAndAddFriend();
        }
    };
    public final View.OnClickListener shareClick = v -> {
        AddFriendViewModel viewModel = mViewModel;
        if (viewModel != null) {
            viewModel.showSharePrompt();
        }
    };
    // writes the typed phone number back into viewModel.phoneNumber
    public final InverseBindingListener phoneNumberChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the EditText's current content as a string for the write-back below.
            String text = TextViewBindingAdapter.getTextString(phoneEdit);
            AddFriendViewModel viewModel = mViewModel;
            // If there is no view model or phoneNumber is null, the typed text is dropped.
            // Otherwise setValue raises bit 0x1, and the rebind writes the same text back into
            // phoneEdit, where TextViewBindingAdapter.setText leaves unchanged text alone, so the
            // round trip does not loop.
            if (viewModel != null && viewModel.getPhoneNumber() != null) {
                viewModel.getPhoneNumber().setValue(text);
            }
        }
    };

    public ActivityAddFriendBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Allocates 7 slots: 0 root, 1 phoneEdit, 2 location tip, 3 add button, 4 share view, 5
        // toolbar, 6 contact button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public ActivityAddFriendBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (TextView) bindings[3]
            , (TextView) bindings[6]
            , (Toolbar) bindings[5]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.phoneEdit = (EditText) bindings[1];
        this.phoneEdit.setTag(null);
        this.locationTipView = (TextView) bindings[2];
        this.locationTipView.setTag(null);
        // The super constructor already stored addButton from index 3, so only its tag is cleared
        // here. The contact button and toolbar were found by id and carry no binding tag to clear.
        this.addButton.setTag(null);
        this.shareView = (TextView) bindings[4];
        this.shareView.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x4, so the first pass binds every view and
        // installs the watcher and listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets 0x4 alone, which passes all three masks in executeBindings.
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
        // Accepts only id 80 and returns false for any other variable id.
        if (80 == variableId) {
            setViewModel((AddFriendViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setViewModel(@Nullable AddFriendViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies observers that property 80 changed; bit 0x2 then makes the next pass re-read
        // phoneNumber and the location tip.
        notifyPropertyChanged(80);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the phoneNumber LiveData registered in executeBindings, so a new emission
        // marks bit 0x1.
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
        // Takes a snapshot and clears it under the lock, so changes made during this pass set new
        // bits for a later pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AddFriendViewModel viewModel = mViewModel;
        if ((dirtyFlags & 0x7L) != 0) {
            MutableLiveData<String> viewModelPhoneNumber = null;
            if (viewModel != null) {
                viewModelPhoneNumber = viewModel.getPhoneNumber();
            }
            // Moves observation to the current view model's phoneNumber; a null view model leaves
            // slot 0 observing nothing and empties the field.
            updateLiveDataRegistration(0, viewModelPhoneNumber);
            TextViewBindingAdapter.setText(this.phoneEdit, viewModelPhoneNumber != null ? viewModelPhoneNumber.getValue() : null);
        }
        // getLocationTip is a plain getter rather than LiveData, so mask 0x6 re-reads it only on a
        // view-model change or full rebind. Typing, which sets 0x1, never touches it.
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.locationTipView, viewModel != null ? viewModel.getLocationTip() : null);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Installs the watcher once; after every text change it calls phoneNumberChanged. The
            // contact button gets no listener from this binding.
            TextViewBindingAdapter.setTextWatcher(this.phoneEdit, null, null, null, phoneNumberChanged);
            this.addButton.setOnClickListener(addClick);
            this.shareView.setOnClickListener(shareClick);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
