/*
 * Shows a FriendMessage's content in a row and makes the whole row clickable. Each setter sets its
 * own bit in mDirtyFlags and requests a rebind, and executeBindings updates only the view tied to
 * that bit. Bit 0 is the message, bit 1 the click listener and bit 2 a full invalidation. No
 * observable is registered, so later changes inside a FriendMessage object appear only when
 * setMessage is called again.
 */
package com.prisavia.location.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import bean.FriendMessage;

public class AdapterFriendMessageListItemBindingImpl extends AdapterFriendMessageListItemBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null, because both views are found by tag: the root at slot 0 and the content text at slot
     * 1.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final TextView contentView;

    public AdapterFriendMessageListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots, one for each tagged view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public AdapterFriendMessageListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentView = (TextView) bindings[1];
        this.contentView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is in both 0x5 and 0x6, so the first pass binds the text and the listener.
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
        // Variable id 38 goes to setMessage and 44 to setOnItemClick; false tells a generic caller
        // that this layout lacks that variable.
        if (38 == variableId) {
            setMessage((FriendMessage) variable);
        } else if (44 == variableId) {
            setOnItemClick((View.OnClickListener) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setMessage(@Nullable FriendMessage message) {
        this.mMessage = message;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Override
    public void setOnItemClick(@Nullable View.OnClickListener onItemClick) {
        this.mOnItemClick = onItemClick;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields exist, so there is never a change to take.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FriendMessage message = mMessage;
        View.OnClickListener onItemClick = mOnItemClick;
        if ((dirtyFlags & 0x5L) != 0) {
            // A null message clears the text instead of keeping the previous row's content.
            TextViewBindingAdapter.setText(this.contentView, message != null ? message.getContent() : null);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // A null listener removes the click handler, so a recycled row does not keep an old
            // one.
            this.rootLayout.setOnClickListener(onItemClick);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
