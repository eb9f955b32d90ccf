/*
 * Holds one position report for a user: user id, longitude, latitude, address text and a
 * timestamp, filled by Gson from the JSON keys userId, lng, lat, addr and timestamp. It can be
 * passed between Android components as a Parcelable. writeToParcel and the Parcel constructor use
 * the same field order, so both must change together. Only the address and timestamp setters send
 * data-binding change notices, so bound views do not refresh when latitude or longitude change.
 */
package com.prisavia.location.data.api.bean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

public class LocationInfo extends BaseObservable implements Parcelable{

    @SerializedName("userId")
    public String userId;
    @SerializedName("lng")
    public double longitude;

    @SerializedName("lat")
    public double latitude;

    @SerializedName("addr")
    public String address;

    @SerializedName("timestamp")
    public long timestamp;

    /**
     * Reads the fields in exactly the order writeToParcel writes them; any mismatch would shift
     * every later value.
     */
    public LocationInfo(Parcel in) {
        userId = in.readString();
        longitude = in.readDouble();
        latitude = in.readDouble();
        address = in.readString();
        timestamp = in.readLong();
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel parcel, int i) {
        parcel.writeString(userId);
        parcel.writeDouble(this.longitude);
        parcel.writeDouble(latitude);
        parcel.writeString(address);
        parcel.writeLong(timestamp);
    }

    /**
     * The framework uses this to rebuild instances, including when UserInfo reads its nested
     * location.
     */
    public static final Creator<LocationInfo> CREATOR = new Creator<LocationInfo>() {
        @Override
        public LocationInfo createFromParcel(Parcel in) {
            return new LocationInfo(in);
        }

        @Override
        public LocationInfo[] newArray(int size) {
            return new LocationInfo[size];
        }
    };

    /**
     * Used by Gson and by direct construction; strings start null and numbers start at zero.
     */
    public LocationInfo() {
    }


    @Bindable
    public String getAddress() {
        return this.address;
    }

    @Bindable
    public long getTimestamp() {
        return this.timestamp;
    }


    public double getLatitude() {
        return this.latitude;
    }

    public double getLongitude() {
        return this.longitude;
    }


    public String getUserId() {
        return this.userId;
    }


    public void setAddress(String address) {
        this.address = address;
        // Tells data-binding observers that property id 6 changed, so bound views re-read their
        // values.
        notifyPropertyChanged(6);
    }


    public void setLatitude(double d) {
        this.latitude = d;
    }

    public void setLongitude(double d) {
        this.longitude = d;
    }


    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
        // Same notice as in setAddress, here with property id 32.
        notifyPropertyChanged(32);
    }


}
