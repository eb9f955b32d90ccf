/*
 * Parcelable value for one guide page, made of a title drawable, an image drawable and a text,
 * that can be written to a Parcel and rebuilt from one.
 */
package com.prisavia.location.module.splash;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.DrawableRes;

public class GuideBean implements Parcelable {

    public String text;

    @DrawableRes
    public int titleResId;

    @DrawableRes
    public int imageResId;


    /**
     * The argument order is title, image, text, unlike the parcel order below.
     */
    public GuideBean(int titleResId, int imageResId, String text) {
        this.imageResId = imageResId;
        this.titleResId = titleResId;
        this.text = text;
    }


    /**
     * Reads in the order writeToParcel writes: image, title, then text. Changing one order without
     * the other swaps the two drawable IDs.
     */
    public GuideBean(Parcel in) {
        imageResId = in.readInt();
        titleResId = in.readInt();
        text = in.readString();
    }

    public String getText() {
        return text;
    }

    public int getTitleResId() {
        return titleResId;
    }

    public int getImageResId() {
        return imageResId;
    }

    public void setText(String text) {
        this.text = text;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    public void setTitleResId(int titleResId) {
        this.titleResId = titleResId;
    }

    public void setImageResId(int imageResId) {
        this.imageResId = imageResId;
    }

    @Override
    public void writeToParcel(@NonNull Parcel parcel, int i) {
        parcel.writeInt(imageResId);
        parcel.writeInt(titleResId);
        parcel.writeString(text);
    }


    /**
     * Required by Parcelable; the system uses it to rebuild single objects and typed arrays.
     */
    public final static Creator<GuideBean> CREATOR = new Creator<GuideBean>() {
        @Override
        public GuideBean createFromParcel(Parcel in) {
            return new GuideBean(in);
        }

        @Override
        public GuideBean[] newArray(int size) {
            return new GuideBean[size];
        }
    };
}
