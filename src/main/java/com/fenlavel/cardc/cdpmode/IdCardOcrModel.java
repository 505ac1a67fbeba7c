/*
 * Holds the text fields recognized from an ID card, all as strings, filled by Gson from JSON and
 * passed between components as a Parcelable.
 */
package com.fenlavel.cardc.cdpmode;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class IdCardOcrModel extends BaseModel implements Parcelable {
    public IdCardOcrModel() {
    }

    @SerializedName("name")
    public String name;
    @SerializedName("idcard")
    public String idcard;
    @SerializedName("sex")
    public String sex;
    @SerializedName("nation")
    public String nation;
    @SerializedName("birthday")
    public String birthday;
    @SerializedName("address")
    public String address;
    @SerializedName("image")
    public String image;
    @SerializedName("authority")
    public String authority;
    @SerializedName("timelimit")
    public String timelimit;

    /**
     * Reads the nine strings in exactly the order writeToParcel writes them; a field added to one
     * method must go at the same position in the other, or every later value shifts.
     */
    protected IdCardOcrModel(Parcel in) {
        name = in.readString();
        idcard = in.readString();
        sex = in.readString();
        nation = in.readString();
        birthday = in.readString();
        address = in.readString();
        image = in.readString();
        authority = in.readString();
        timelimit = in.readString();
    }

    /**
     * Only this class's own fields are written; the inherited BaseModel fields are not part of the
     * parcel.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(idcard);
        dest.writeString(sex);
        dest.writeString(nation);
        dest.writeString(birthday);
        dest.writeString(address);
        dest.writeString(image);
        dest.writeString(authority);
        dest.writeString(timelimit);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this static CREATOR by name when rebuilding the object from a parcel.
     */
    public static final Creator<IdCardOcrModel> CREATOR = new Creator<IdCardOcrModel>() {
        @Override
        public IdCardOcrModel createFromParcel(Parcel in) {
            return new IdCardOcrModel(in);
        }

        @Override
        public IdCardOcrModel[] newArray(int size) {
            return new IdCardOcrModel[size];
        }
    };
}
