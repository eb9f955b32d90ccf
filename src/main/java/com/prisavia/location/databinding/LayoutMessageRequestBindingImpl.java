/*
 * Implements the friend-request panel: the latest request with either its state or the ignore and
 * accept buttons, a count label, and four buttons forwarded to the view model. setViewModel and
 * the observed latestMessage and messageCount LiveData each set a dirty bit. executeBindings
 * snapshots the bits, redraws only the sections whose inputs changed, and registers again each
 * LiveData it reads. The click listeners are created once and look up mViewModel at tap time, so
 * they follow later setViewModel calls without being reattached.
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
import androidx.lifecycle.LiveData;

import bean.FriendRequest;

import com.findlocation.assistant.R;
import com.prisavia.location.module.message.MessageViewModel;
import com.prisavia.location.utils.MessageTextUtils;

public class LayoutMessageRequestBindingImpl extends LayoutMessageRequestBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final TextView countView;
    @NonNull
    public final TextView allView;
    @NonNull
    public final TextView requestView;
    @NonNull
    public final TextView ignoreView;
    @NonNull
    public final TextView acceptView;
    @NonNull
    public final TextView statusView;
    @NonNull
    public final TextView addFriendView;
    // listeners
    public final View.OnClickListener allClick = v -> {
        MessageViewModel viewModel = mViewModel;
        if (viewModel != null) {
            viewModel.openDealMessage();
        }
    };
    public final View.OnClickListener ignoreClick = v -> {
        MessageViewModel viewModel = mViewModel;
        if (viewModel != null) {
            viewModel.rejectFriendRequest();
        }
    };
    public final View.OnClickListener acceptClick = v -> {
        MessageViewModel viewModel = mViewModel;
        if (viewModel != null) {
            viewModel.clearReminder();
        }
    };
    public final View.OnClickListener addFriendClick = v -> {
        MessageViewModel viewModel = mViewModel;
        if (viewModel != null) {
            viewModel.openFriendsOrMember();
        }
    };

    public LayoutMessageRequestBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root LinearLayout followed by seven TextViews, read by index below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public LayoutMessageRequestBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: 0 for latestMessage and 1 for messageCount, both registered in
        // executeBindings.
        super(bindingComponent, root, 2);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.countView = (TextView) bindings[1];
        this.countView.setTag(null);
        this.allView = (TextView) bindings[2];
        this.allView.setTag(null);
        this.requestView = (TextView) bindings[3];
        this.requestView.setTag(null);
        this.ignoreView = (TextView) bindings[4];
        this.ignoreView.setTag(null);
        this.acceptView = (TextView) bindings[5];
        this.acceptView.setTag(null);
        this.statusView = (TextView) bindings[6];
        this.statusView.setTag(null);
        this.addFriendView = (TextView) bindings[7];
        this.addFriendView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is the "all" bit, so the next executeBindings runs all three blocks, including
            // the one that attaches the listeners.
            mDirtyFlags = 0x8L;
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
        // Only the view model id 80 is accepted; any other id returns false.
        if (80 == variableId) {
            setViewModel((MessageViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setViewModel(@Nullable MessageViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // 0x4 is the view-model bit and is part of both data masks, so a new view model
            // refreshes both the request and the count.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(80);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // local fields 0, 1: viewModel.latestMessage, viewModel.messageCount
        if (fieldId == 0 && (localFieldId == 0 || localFieldId == 1)) {
            synchronized (this) {
                mDirtyFlags |= 1L << localFieldId;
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
        MessageViewModel viewModel = mViewModel;
        // 0xd covers latestMessage (0x1), the view model (0x4) and "all" (0x8). Example: a new
        // latest request sets 0x1, so this block runs, while 0x1 & 0xe is 0 and the count is left
        // alone.
        if ((dirtyFlags & 0xdL) != 0) {
            LiveData<FriendRequest> viewModelLatestMessage = viewModel != null ? viewModel.getLatestMessage() : null;
            // Registers the LiveData the view model returns now and replaces any earlier one, so a
            // replaced view model stops feeding this panel.
            updateLiveDataRegistration(0, viewModelLatestMessage);
            FriendRequest latest = viewModelLatestMessage != null ? viewModelLatestMessage.getValue() : null;
            // status 1: the request still waits for an answer
            boolean pending = latest != null && latest.getStatus() == 1;
            if (latest != null) {
                TextViewBindingAdapter.setText(this.requestView, MessageTextUtils.getFriendRequestMessage(latest));
            } else {
                // With no request at all, the request text falls back to message_no_request. The
                // state label and both buttons are then hidden, because latest is null and pending
                // is false.
                TextViewBindingAdapter.setText(this.requestView, getRoot().getResources().getString(R.string.message_no_request));
            }
            // A request with any status other than 1 shows its state text instead of the buttons.
            // A pending request shows only the buttons.
            TextViewBindingAdapter.setText(this.statusView, latest != null && !pending ? MessageTextUtils.getStatusMessage(latest.getStatus()) : null);
            this.statusView.setVisibility(latest != null && !pending ? View.VISIBLE : View.GONE);
            this.ignoreView.setVisibility(pending ? View.VISIBLE : View.GONE);
            this.acceptView.setVisibility(pending ? View.VISIBLE : View.GONE);
        }
        // 0xe covers messageCount (0x2), the view model and "all". A count change alone sets 0x2
        // and skips the request block.
        if ((dirtyFlags & 0xeL) != 0) {
            LiveData<String> viewModelMessageCount = viewModel != null ? viewModel.getMessageCount() : null;
            updateLiveDataRegistration(1, viewModelMessageCount);
            String count = viewModelMessageCount != null ? viewModelMessageCount.getValue() : null;
            TextViewBindingAdapter.setText(this.countView, count);
            // Only null hides the count; an empty string keeps the label visible.
            this.countView.setVisibility(count != null ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // The listeners are attached only on a full invalidation. They are final and read
            // mViewModel themselves, so a view-model change needs no reattachment.
            this.allView.setOnClickListener(allClick);
            this.ignoreView.setOnClickListener(ignoreClick);
            this.acceptView.setOnClickListener(acceptClick);
            this.addFriendView.setOnClickListener(addFriendClick);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
