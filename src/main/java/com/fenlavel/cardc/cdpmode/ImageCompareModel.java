/*
 * Carries one similarity score as a double, read by Gson from the score field and parcelled as
 * that single value.
 */
package com.fenlavel.cardc.cdpmode;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ImageCompareModel  extends BaseModel implements Parcelable {
    public ImageCompareModel() {
    }
    /**
     * score : 0.99167
     */

    @SerializedName("score")
    public double score;

    /**
     * Only the score is restored; inherited BaseModel fields keep their defaults, since the
     * parent's parcel constructor is not called.
     */
    protected ImageCompareModel(Parcel in) {
        score = in.readDouble();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(score);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ImageCompareModel> CREATOR = new Creator<ImageCompareModel>() {
        @Override
        public ImageCompareModel createFromParcel(Parcel in) {
            return new ImageCompareModel(in);
        }

        @Override
        public ImageCompareModel[] newArray(int size) {
            return new ImageCompareModel[size];
        }
    };
}
