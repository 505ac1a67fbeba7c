/*
 * Parcelable vehicle-photo record with four string fields, so it can travel in an Intent or Bundle
 * between components. writeToParcel and the Parcel constructor handle id, url, description and
 * leixing in the same order, which Parcel needs because it stores values by position, not by name.
 */
package com.fenlavel.cardc.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 车辆照片(car_view2.ashx 的 picurl): id、网址、描述、类型(评估/销售/证件照片)
 */
public class PicURL implements Parcelable {
    private String id;
    private String url;
    private String description;
    private String leixing;

    public PicURL() {
    }

    protected PicURL(Parcel in) {
        id = in.readString();
        url = in.readString();
        description = in.readString();
        leixing = in.readString();
    }

    public static final Creator<PicURL> CREATOR = new Creator<PicURL>() {
        @Override
        public PicURL createFromParcel(Parcel in) {
            return new PicURL(in);
        }

        @Override
        public PicURL[] newArray(int size) {
            return new PicURL[size];
        }
    };

    @Override
    public int describeContents() {
        // Nothing here holds a file descriptor, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A new field must be written here and read in the Parcel constructor at the same
        // position.
        dest.writeString(id);
        dest.writeString(url);
        dest.writeString(description);
        dest.writeString(leixing);
    }

    public String getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }

    public String getDescription() {
        return description;
    }

    public String getLeixing() {
        return leixing;
    }
}
