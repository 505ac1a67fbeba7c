/*
 * Holds one result code from a real-name check, filled by Gson and parcelled as a single string;
 * unlike the other payloads it does not extend BaseModel.
 */
package com.fenlavel.cardc.cdpmode;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.StringDef;

import com.google.gson.annotations.SerializedName;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class RealNameAuthModel  implements Parcelable {
    public RealNameAuthModel() {
    }
    /**
     * result : 2
     */

    @SerializedName("result")
    public String result;

    protected RealNameAuthModel(Parcel in) {
        result = in.readString();
    }

    public static final Creator<RealNameAuthModel> CREATOR = new Creator<RealNameAuthModel>() {
        @Override
        public RealNameAuthModel createFromParcel(Parcel in) {
            return new RealNameAuthModel(in);
        }

        @Override
        public RealNameAuthModel[] newArray(int size) {
            return new RealNameAuthModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int i) {
        dest.writeString(result);
    }

    @StringDef({Result.SAME,Result.DIFFERENT,Result.ERROR})
    @Retention(RetentionPolicy.SOURCE)
    public @interface Result{
         String SAME = "1";
         String DIFFERENT = "2";
         String ERROR = "3";
    }
}
