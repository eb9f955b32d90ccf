/*
 * Renders a friend request row. The request text comes from MessageTextUtils, and the request's
 * status picks between the agree and reject buttons and a status label. Bits of mDirtyFlags: 0 is
 * a property change on an Observable request, 1 a new request, 2 the agree listener, 3 the reject
 * listener and 4 a full invalidation. Setters and property callbacks only set bits and request a
 * rebind, and executeBindings clears the bits and runs the matching branches.
 */
package com.prisavia.location.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.Observable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import bean.FriendRequest;

import com.prisavia.location.utils.MessageTextUtils;

public class AdapterNewFriendListItemBindingImpl extends AdapterNewFriendListItemBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * All five views are found by tag, at slots 0 to 4, so no id map is needed.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final TextView requestView;
    @NonNull
    public final TextView agreeView;
    @NonNull
    public final TextView rejectView;
    @NonNull
    public final TextView statusView;

    public AdapterNewFriendListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots, for the root plus four text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public AdapterNewFriendListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: the request, registered in slot 0 when it is Observable.
        super(bindingComponent, root, 1);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.requestView = (TextView) bindings[1];
        this.requestView.setTag(null);
        this.agreeView = (TextView) bindings[2];
        this.agreeView.setTag(null);
        this.rejectView = (TextView) bindings[3];
        this.rejectView.setTag(null);
        this.statusView = (TextView) bindings[4];
        this.statusView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 is in all three masks 0x13, 0x14 and 0x18, so the first pass binds everything.
            mDirtyFlags = 0x10L;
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
        // Ids 62, 40 and 45 go to the three setters; other ids return false so a generic caller
        // knows the variable is not declared.
        if (62 == variableId) {
            setRequest((FriendRequest) variable);
        } else if (40 == variableId) {
            setOnAgreeClick((View.OnClickListener) variable);
        } else if (45 == variableId) {
            setOnRejectClick((View.OnClickListener) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setRequest(@Nullable FriendRequest request) {
        // an observable request (status set after agree/reject) rebinds the row
        Object observed = request;
        // Runs before the field is replaced. A non-Observable or null request clears slot 0, so a
        // recycled row stops reacting to the request it showed before.
        updateRegistration(0, observed instanceof Observable ? (Observable) observed : null);
        this.mRequest = request;
        synchronized (this) {
            // 0x2 is only in mask 0x13, so a new request redraws the text and visibility but
            // leaves the listeners alone.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    public void setOnAgreeClick(@Nullable View.OnClickListener onAgreeClick) {
        this.mOnAgreeClick = onAgreeClick;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    @Override
    public void setOnRejectClick(@Nullable View.OnClickListener onRejectClick) {
        this.mOnRejectClick = onRejectClick;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any property change on the observed request counts, whatever fieldId it carries.
        if (localFieldId == 0) {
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
            mDirtyFlags = 0;
        }
        FriendRequest request = mRequest;
        // 0x13 covers bits 0, 1 and 4. Status 1 gives pending true: the buttons are visible and
        // the status label is hidden with null text. Status 2 hides the buttons and shows
        // getStatusMessage(2). A null request hides the buttons and leaves an empty, visible
        // status label.
        if ((dirtyFlags & 0x13L) != 0) {
            // status 1: waiting for an answer, so agree/reject are offered
            boolean pending = request != null && request.getStatus() == 1;
            // The request is passed even when it is null.
            TextViewBindingAdapter.setText(this.requestView, MessageTextUtils.getFriendRequestMessage(request));
            TextViewBindingAdapter.setText(this.statusView, request != null && !pending ? MessageTextUtils.getStatusMessage(request.getStatus()) : null);
            this.agreeView.setVisibility(pending ? View.VISIBLE : View.GONE);
            this.rejectView.setVisibility(pending ? View.VISIBLE : View.GONE);
            this.statusView.setVisibility(pending ? View.GONE : View.VISIBLE);
        }
        // 0x14 covers bit 2 and the full invalidation bit.
        if ((dirtyFlags & 0x14L) != 0) {
            this.agreeView.setOnClickListener(mOnAgreeClick);
        }
        // 0x18 covers bit 3 and the full invalidation bit.
        if ((dirtyFlags & 0x18L) != 0) {
            this.rejectView.setOnClickListener(mOnRejectClick);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
