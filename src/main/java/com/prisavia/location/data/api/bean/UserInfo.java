/*
 * Describes one person in the friend list as it arrives in JSON: friend id, phone, a remark, a
 * timestamp, block flags for both directions, the last known LocationInfo and a virtual flag. The
 * mine flag is set locally. The class is Parcelable, and the nested location is written through
 * its own Parcelable support. The remark, location, blockedHim and mine setters notify
 * data-binding observers. The avatar and display-name helpers derive their results from these
 * fields.
 */
package com.prisavia.location.data.api.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.findlocation.assistant.R;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

public class UserInfo extends BaseObservable implements Parcelable {
    @SerializedName("friendId")
    public String friendId;

    @SerializedName("phone")
    public String phone;

    @SerializedName("remark")
    public String remark;

    @SerializedName("timestamp")
    public long timestamp;

    @SerializedName("blockedHim")
    public boolean blockedHim;

    @SerializedName("blockedMe")
    public boolean blockedMe;

    @SerializedName("location")
    public LocationInfo location;

    @SerializedName("virtual")
    public boolean virtual;

    public boolean mine;


    /**
     * Each boolean is read as one byte, where any nonzero value means true; the read order must
     * match writeToParcel exactly.
     */
    public UserInfo(Parcel in) {
        friendId = in.readString();
        phone = in.readString();
        remark = in.readString();
        timestamp = in.readLong();
        blockedHim = in.readByte() != 0;
        blockedMe = in.readByte() != 0;
        // LocationInfo's class loader lets the framework find its CREATOR; a location written as
        // null comes back as null.
        location = in.readParcelable(LocationInfo.class.getClassLoader());
        virtual = in.readByte() != 0;
        mine = in.readByte() != 0;
    }

    @Bindable
    public boolean isMine() {
        return mine;
    }

    public boolean isVirtual() {
        return virtual;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel parcel, int i) {
        parcel.writeString(friendId);
        parcel.writeString(phone);
        parcel.writeString(remark);
        parcel.writeLong(timestamp);
        parcel.writeByte((byte) (blockedHim ? 1 : 0));
        parcel.writeByte((byte) (blockedMe ? 1 : 0));
        // Passes the same flags on, so the nested location is written inside this parcel.
        parcel.writeParcelable(location, i);
        parcel.writeByte((byte) (virtual ? 1 : 0));
        parcel.writeByte((byte) (mine ? 1 : 0));
    }

    public static final Creator<UserInfo> CREATOR = new Creator<UserInfo>() {
        @Override
        public UserInfo createFromParcel(Parcel in) {
            return new UserInfo(in);
        }

        @Override
        public UserInfo[] newArray(int size) {
            return new UserInfo[size];
        }
    };

    public UserInfo() {
    }

    public void setBlockedHim(boolean blockedHim) {
        this.blockedHim = blockedHim;
        notifyPropertyChanged(8);
    }

    public void setFriendId(String friendId) {
        this.friendId = friendId;
    }

    public void setLocation(LocationInfo location) {
        this.location = location;
        notifyPropertyChanged(31);
    }


    public void setMine(boolean mine) {
        this.mine = mine;
        notifyPropertyChanged(39);
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setRemark(String remark) {
        this.remark = remark;
        notifyPropertyChanged(64);
    }

    /**
     * Returns friendId; there is no separate id field.
     */
    public String getId() {
        return friendId;
    }


    public long getTimestamp() {
        return timestamp;
    }


    /**
     * Mine takes precedence over virtual, so an entry that is both gets the own avatar; any other
     * entry gets the friend avatar.
     */
    public int getAvatarResId() {
        if (mine) {
            return R.drawable.icon_avatar_mine;
        }

        if (virtual) {
            return R.drawable.icon_virtual_avatar;
        }

        return R.drawable.icon_avatar_friend;
    }


    @Bindable
    public LocationInfo getLocation() {
        return location;
    }


    public String getPhone() {
        return phone;
    }

    @Bindable
    public String getRemark() {
        return remark;
    }


    /**
     * Falls back to phone when remark is null or empty. For example, remark "" with phone "123"
     * gives "123". If both are null, the result is null.
     */
    public String getDisplayName() {
        if (!TextUtils.isEmpty(remark)) {
            return remark;
        }
        return phone;
    }

    @Bindable
    public boolean isBlockedHim() {
        return blockedHim;
    }

    @Bindable
    public boolean isBlockedMe() {
        return blockedMe;
    }


}
