/*
 * Binds a friend row layout to a UserInfo and the LocationInfo it holds, filling a name, a phone
 * and a status text view and wiring a click listener on the subtitle text. Setters and change
 * callbacks only set bits in mDirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits under the lock and refreshes only the views whose inputs changed. The UserInfo
 * is observed as local field 0 and its current LocationInfo as local field 1.
 */
package com.prisavia.location.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.prisavia.location.data.api.bean.LocationInfo;
import com.prisavia.location.data.api.bean.UserInfo;
import com.prisavia.location.utils.TimeFormatUtils;
import com.findlocation.assistant.R;

import adapter.ClickBindingAdapter;

import app.di.Codec;

public class VirtualFriendsBindingImpl extends VirtualFriendsBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that carry ids but no binding expressions, mapped to their slots in the bindings
        // array; slots 0 to 4 hold the views that expressions write to.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.v_bg, 5);
        sViewsWithIds.put(R.id.iv_avatar, 6);
        sViewsWithIds.put(R.id.space_hi, 7);
        sViewsWithIds.put(R.id.iv_location_small, 8);
    }
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView subtitleText;

    public VirtualFriendsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 9 views, matching the highest slot, 8, that the second constructor
        // reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public VirtualFriendsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 here is the number of observable local fields, UserInfo at 0 and LocationInfo at
        // 1, which onFieldChange dispatches on.
        super(bindingComponent, root, 2
            , (ImageView) bindings[6]
            , (ImageView) bindings[8]
            , (Space) bindings[7]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            , (TextView) bindings[3]
            , (View) bindings[5]
            );
        this.nameView.setTag(null);
        this.phoneView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.statusView.setTag(null);
        this.subtitleText = (TextView) bindings[4];
        this.subtitleText.setTag(null);
        setRootTag(root);
        // Marks all bindings dirty so the first executeBindings fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is the full-refresh bit; every mask tested in executeBindings includes it,
                // so all views are redone.
                mDirtyFlags = 0x40L;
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
        if (83 == variableId) {
            setUserInfo((UserInfo) variable);
        }
        else if (85 == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUserInfo(@Nullable UserInfo UserInfo) {
        // Moves observation from the previous UserInfo to this one before storing it, so later
        // property changes of the new object arrive through onFieldChange.
        updateRegistration(0, UserInfo);
        this.userInfo = UserInfo;
        synchronized(this) {
            // Bit 0x1 makes the name, phone and status views all rebind, because each of them
            // derives from the user.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(83);
        super.requestRebind();
    }
    @Override
    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized(this) {
            // Bit 0x4 only affects the subtitle click wiring, through the 0x44 mask in
            // executeBindings.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(85);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeUserInfo((UserInfo) object, fieldId);
            case 1 :
                return onChangeLocationInfo((LocationInfo) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeUserInfo(UserInfo UserInfo, int fieldId) {
        // Field 0 means the whole object changed and triggers every user-derived view; field 64
        // (0x8) refreshes only the phone view, and field 31 (0x2) marks the nested location as
        // replaced.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 64) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 31) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeLocationInfo(LocationInfo LocationInfo, int fieldId) {
        // Field 6 (0x10) refreshes only the address text and field 32 (0x20) only the time text;
        // field 0 (0x2) redoes both.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 6) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 32) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing under the lock means changes that arrive during the bind set
            // fresh bits and cause another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        UserInfo userInfo = this.userInfo;
        View.OnClickListener clickListener = this.clickListener;
        LocationInfo locationInfo = null;
        String locationInfoAddress2 = null;
        boolean locationInfoAddressLengthGreaterThan0 = false;
        CharSequence timeFormatUtilsFormatTimeLocationInfoTimeStringEmpty = null;
        String userInfoGetL2 = null;
        boolean userInfoGetLLengthGreaterThan0 = false;
        String userInfoK3 = null;
        String nameViewAndroidStringNoOpenLocationUserInfoGetK = null;
        String userInfoGetNickName = null;

        // The outer mask covers every input bit except the click listener's 0x4, so values are
        // read only when some text depends on a change.
        if ((dirtyFlags & 0x7bL) != 0) {
            if ((dirtyFlags & 0x73L) != 0) {
                if (userInfo != null) {
                    // A null user leaves the location null, so the time is formatted from 0 and
                    // the address falls back to the no-location string.
                    locationInfo = userInfo.getLocation();
                }
                // Re-registering on each location pass moves the observer to whatever location the
                // user now holds, null included.
                updateRegistration(1, locationInfo);

                if ((dirtyFlags & 0x63L) != 0) {
                    long locationInfoTime = 0;
                    if (locationInfo != null) {
                        locationInfoTime = locationInfo.getTimestamp();
                    }
                    timeFormatUtilsFormatTimeLocationInfoTimeStringEmpty = TimeFormatUtils.formatTime(locationInfoTime, Codec.encodePair("", ""));
                }

                if ((dirtyFlags & 0x53L) != 0) {
                    if (locationInfo != null) {
                        locationInfoAddress2 = locationInfo.getAddress();
                    }
                    // For example, a null or empty address gives length 0, sets 0x200 and later
                    // shows the no_open_location string, while a non-empty one sets 0x400 and is
                    // shown as is.
                    locationInfoAddressLengthGreaterThan0 = (locationInfoAddress2 != null ? locationInfoAddress2.length() : 0) > 0;
                    if (locationInfoAddressLengthGreaterThan0) {
                        dirtyFlags |= 0x400L;
                    }
                    else {
                        dirtyFlags |= 0x200L;
                    }
                }
            }

            if ((dirtyFlags & 0x49L) != 0) {
                if (userInfo != null) {
                    userInfoGetL2 = userInfo.getRemark();
                }
                // A remark of length 0, null included, selects the phone fallback; a remark such
                // as "Mom" sets 0x100 and is shown instead of the phone.
                userInfoGetLLengthGreaterThan0 = (userInfoGetL2 != null ? userInfoGetL2.length() : 0) > 0;
                // 0x80 marks that the fallback from userInfo.getPhone() is needed
                if (userInfoGetLLengthGreaterThan0) {
                    dirtyFlags |= 0x100L;
                }
                else {
                    dirtyFlags |= 0x80L;
                }
            }
        }

        // Branch bits exist only in the local copy and never reach mDirtyFlags; the phone is read
        // only when the remark was empty.
        if ((dirtyFlags & 0x80L) != 0 && userInfo != null) {
            userInfoK3 = userInfo.getPhone();
        }
        if ((dirtyFlags & 0x53L) != 0) {
            if (locationInfoAddressLengthGreaterThan0) {
                nameViewAndroidStringNoOpenLocationUserInfoGetK = locationInfoAddress2;
            } else {
                nameViewAndroidStringNoOpenLocationUserInfoGetK = nameView.getResources().getString(R.string.no_open_location);
            }
        }
        if ((dirtyFlags & 0x49L) != 0) {
            if (userInfoGetLLengthGreaterThan0) {
                userInfoGetNickName = userInfoGetL2;
            } else {
                userInfoGetNickName = userInfoK3;
            }
        }

        // Each write is gated by the same mask that computed its value, so views untouched by the
        // change keep their text.
        if ((dirtyFlags & 0x44L) != 0) {
            ClickBindingAdapter.setClickListener(this.subtitleText, clickListener);
        }
        if ((dirtyFlags & 0x53L) != 0) {
            TextViewBindingAdapter.setText(this.nameView, nameViewAndroidStringNoOpenLocationUserInfoGetK);
        }
        if ((dirtyFlags & 0x49L) != 0) {
            TextViewBindingAdapter.setText(this.phoneView, userInfoGetNickName);
        }
        if ((dirtyFlags & 0x63L) != 0) {
            TextViewBindingAdapter.setText(this.statusView, timeFormatUtilsFormatTimeLocationInfoTimeStringEmpty);
        }
    }
    /**
     * Starts with every bit set; the constructor then narrows it to 0x40 through invalidateAll.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
