/*
 * Implements the location-row binding. Each setter stores a value, sets a dirty bit and requests a
 * rebind, and onFieldChange sets the bit when an observed UserInfo, LocationInfo or membership
 * LiveData reports a change. executeBindings snapshots and clears the flags under the lock,
 * rebinds the two click listeners when their bits are set, and recomputes every data-driven view
 * when the user, location, membership or "all" bit is set. The observers are registered again on
 * each such pass, so the row follows whichever LocationInfo and LiveData it currently holds.
 */
package com.prisavia.location.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.prisavia.location.data.api.bean.LocationInfo;
import com.prisavia.location.data.api.bean.UserInfo;
import com.prisavia.location.widget.DynamicTimeDescTextView;
import com.findlocation.assistant.R;

import adapter.ClickBindingAdapter;

import model.MemberInfo2;

/**
 * Slots: 0 root (row click), 1 avatar, 2 name, 3 state, 4 address, 5 time, 6 locate button. Local fields: 0 the
 * row's UserInfo, 1 its LocationInfo, 2 the membership LiveData. A friend's address and locate button are shown
 * to members only; my own row is always shown.
 */
public class ItemLocationMyFriendsBindingImpl extends ItemLocationMyFriendsBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    public final LinearLayout rootLayout;

    // 0x1 userInfo, 0x2 location, 0x4 memberInfo, 0x8 onItemClick, 0x10 onLocateClick, 0x20 everything
    public long mDirtyFlags = 0xffffffffffffffffL;

    public ItemLocationMyFriendsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root plus six children, in the order the class comment lists.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public ItemLocationMyFriendsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields can be observed, matching ids 0 to 2 used by updateRegistration and
        // updateLiveDataRegistration.
        super(bindingComponent, root, 3
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (DynamicTimeDescTextView) bindings[5]
            , (ImageView) bindings[6]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.ivAvatar.setTag(null);
        this.tvRemark.setTag(null);
        this.tvStatus.setTag(null);
        this.tvAddress.setTag(null);
        this.timeView.setTag(null);
        this.ivLocate.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the "all" bit is set. It is part of every mask in executeBindings, so the
                // next pass redraws everything.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only userInfo (id 83) and memberInfo (id 37) can be set by id. The click listeners need
        // their typed setters.
        if (83 == variableId) {
            setUserInfo((UserInfo) variable);
        }
        else if (37 == variableId) {
            setMemberInfo((LiveData<MemberInfo2>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUserInfo(@Nullable UserInfo UserInfo) {
        // Registering before storing means later changes to this UserInfo reach onFieldChange as
        // local field 0. Passing null drops the previous observer.
        updateRegistration(0, UserInfo);
        this.userInfo = UserInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(83);
        super.requestRebind();
    }

    @Override
    public void setMemberInfo(@Nullable LiveData<MemberInfo2> MemberInfo) {
        // The LiveData is not registered here. It becomes an observed field only when
        // executeBindings calls updateLiveDataRegistration on the rebind requested below.
        this.memberInfo = MemberInfo;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    public void setOnItemClick(@Nullable View.OnClickListener OnItemClick) {
        this.onItemClick = OnItemClick;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        super.requestRebind();
    }

    @Override
    public void setOnLocateClick(@Nullable View.OnClickListener OnLocateClick) {
        this.onLocateClick = OnLocateClick;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each observed local field maps to its own bit: 0 to 0x1, 1 to 0x2 and 2 to 0x4.
        // Returning true asks for a rebind; any other id is ignored.
        switch (localFieldId) {
            case 0 :
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            case 1 :
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            case 2 :
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        UserInfo userInfo = this.userInfo;
        LiveData<MemberInfo2> memberInfo = this.memberInfo;
        View.OnClickListener onItemClick = this.onItemClick;
        View.OnClickListener onLocateClick = this.onLocateClick;

        // 0x28 means onItemClick or "all". A change to userInfo alone (0x1) leaves this listener
        // untouched.
        if ((dirtyFlags & 0x28L) != 0) {
            ClickBindingAdapter.setClickListener(this.rootLayout, onItemClick);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            ClickBindingAdapter.setClickListener(this.ivLocate, onLocateClick);
        }
        // Skips all data work when only listener bits are set. For example, with flags 0x10 the
        // locate listener is rebound and the method returns here, because 0x10 & 0x27 is 0.
        if ((dirtyFlags & 0x27L) == 0) {
            return;
        }

        LocationInfo location = userInfo != null ? userInfo.getLocation() : null;
        // Registered again on every pass, because the UserInfo may now hold a different
        // LocationInfo. A null location stops observing the old one.
        updateRegistration(1, location);
        updateLiveDataRegistration(2, memberInfo);
        // member is null both when no LiveData is set and when the LiveData has no value yet. Both
        // cases count as "not a member" below.
        MemberInfo2 member = memberInfo != null ? memberInfo.getValue() : null;
        boolean mine = userInfo != null && userInfo.isMine();
        // My own row is never locked; a friend's row is locked unless there is a non-expired
        // membership. Example: for a friend with an expired membership, mine is false and locked
        // is true, so the address shows location_member_only and the time and locate button are
        // hidden.
        boolean locked = !mine && (member == null || member.isExpired());
        String address = location != null ? location.getAddress() : null;
        String addressText;
        if (locked) {
            addressText = this.tvAddress.getResources().getString(R.string.location_member_only);
        } else if (TextUtils.isEmpty(address)) {
            addressText = this.tvAddress.getResources().getString(R.string.no_open_location);
        } else {
            addressText = address;
        }

        // When userInfo is null the avatar is not reset, so the image view keeps whatever image it
        // already had.
        if (userInfo != null) {
            this.ivAvatar.setImageResource(userInfo.getAvatarResId());
        }
        TextViewBindingAdapter.setText(this.tvRemark, userInfo != null ? userInfo.getDisplayName() : null);
        // The state label appears only when the user has blocked me; otherwise it is GONE and
        // takes no space.
        this.tvStatus.setVisibility(userInfo != null && userInfo.isBlockedMe() ? View.VISIBLE : View.GONE);
        TextViewBindingAdapter.setText(this.tvAddress, addressText);
        this.timeView.setVisibility(location != null && !locked ? View.VISIBLE : View.GONE);
        // With no location the time is set to 0, but the view is already hidden by the line above.
        this.timeView.setTime(location != null ? location.getTimestamp() : 0L);
        this.ivLocate.setVisibility(location != null && !locked ? View.VISIBLE : View.GONE);
    }
}
