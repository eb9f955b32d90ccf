/*
 * Drives the account-manage screen from its view model: the nickname LiveData is shown in a
 * TextView, and taps on logout and cancel-account go to the view model. A long of dirty bits
 * records what changed: 0x1 means the nickname LiveData emitted, 0x2 means the view model was
 * replaced, and 0x4 means a full rebind. Setters and change callbacks set bits and request a
 * rebind, and executeBindings later consumes them. Click listeners are attached only on the full
 * rebind and read mViewModel when tapped.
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
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.findlocation.assistant.R;
import com.prisavia.location.module.mine.manage.AccountManageViewModel;

public class ActivityAccountManageBindingImpl extends ActivityAccountManageBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolbar, 4);
    }
    // views
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final TextView nicknameView;
    @NonNull
    public final TextView logoutView;
    @NonNull
    public final TextView cancelAccountView;
    // listeners
    public final View.OnClickListener logoutClick = v -> {
        // Reads the field at tap time; a tap before setViewModel does nothing.
        AccountManageViewModel viewModel = mViewModel;
        if (viewModel != null) {
            viewModel.onLogoutClick();
        }
    };
    public final View.OnClickListener cancelAccountClick = v -> {
        AccountManageViewModel viewModel = mViewModel;
        if (viewModel != null) {
            viewModel.onCancelClick();
        }
    };

    public ActivityAccountManageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Allocates 5 slots: indexes 0 to 3 are the tagged root and three text views, and index 4
        // is the toolbar from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ActivityAccountManageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (Toolbar) bindings[4]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the tag the layout used to locate this view; each tagged view gets the same
        // reset.
        this.rootLayout.setTag(null);
        this.nicknameView = (TextView) bindings[1];
        this.nicknameView.setTag(null);
        this.logoutView = (TextView) bindings[2];
        this.logoutView.setTag(null);
        this.cancelAccountView = (TextView) bindings[3];
        this.cancelAccountView.setTag(null);
        setRootTag(root);
        // Field initializers have already set mDirtyFlags to all ones. This call replaces that
        // with 0x4, so the first pass binds the text and attaches both listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of OR-ing because 0x4 alone already passes every mask in
            // executeBindings, so pending 0x1 or 0x2 bits add nothing.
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
        // Routes only id 80 to setViewModel. Any other id returns false so the caller knows this
        // layout has no such variable.
        if (80 == variableId) {
            setViewModel((AccountManageViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setViewModel(@Nullable AccountManageViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // Tells property observers that id 80 changed, then schedules the pass that bit 0x2 asks
        // for.
        notifyPropertyChanged(80);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 exists here: the nickname LiveData registered in executeBindings.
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
            // Takes a snapshot and clears it under the lock. A change that arrives while the views
            // update then sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AccountManageViewModel viewModel = mViewModel;
        if ((dirtyFlags & 0x7L) != 0) {
            LiveData<String> viewModelNickname = null;
            if (viewModel != null) {
                viewModelNickname = viewModel.getNickname();
            }
            // Points slot 0 at the current view model's nickname LiveData and stops observing the
            // previous one; null observes nothing. Example: a new view model sets 0x2, mask 0x7
            // matches, and the old model's nickname stops causing rebinds.
            updateLiveDataRegistration(0, viewModelNickname);
            TextViewBindingAdapter.setText(this.nicknameView, viewModelNickname != null ? viewModelNickname.getValue() : null);
        }
        // Runs only on the full rebind, so the listeners are attached once rather than on every
        // nickname change.
        if ((dirtyFlags & 0x4L) != 0) {
            this.logoutView.setOnClickListener(logoutClick);
            this.cancelAccountView.setOnClickListener(cancelAccountClick);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
