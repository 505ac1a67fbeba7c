/*
 * Wraps one byte array so it can be passed as a Parcelable.
 */
package com.fenlavel.cardc.cdpmode;

import android.os.Parcel;
import android.os.Parcelable;

public class PhotoEvent implements Parcelable {
    public PhotoEvent() {
    }

    public byte[] datas;

    protected PhotoEvent(Parcel in) {
        // createByteArray returns a new array of the written length, or null when a null array was
        // written, so datas may be null after reading.
        datas = in.createByteArray();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByteArray(datas);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PhotoEvent> CREATOR = new Creator<PhotoEvent>() {
        @Override
        public PhotoEvent createFromParcel(Parcel in) {
            return new PhotoEvent(in);
        }

        @Override
        public PhotoEvent[] newArray(int size) {
            return new PhotoEvent[size];
        }
    };
}
