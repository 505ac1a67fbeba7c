/*
 * Generic response envelope that Gson fills from the code, message, success, seqNo and data
 * fields, and that is passed between Android components as a Parcelable.
 */
package com.fenlavel.cardc.cdpmode;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class BaseModel<T> implements Parcelable {

    public BaseModel(){}

    @SerializedName("code")
    public String code;
    @SerializedName("message")
    public String msg;
    @SerializedName("success")
    public boolean success;
    @SerializedName("seqNo")
    public String seqNo;
    @SerializedName("data")
    public T data;

    protected BaseModel(Parcel in) {
        code = in.readString();
        msg = in.readString();
        // success travels as one byte, 1 for true and 0 for false.
        success = in.readByte() != 0;
        seqNo = in.readString();
        // The class name written before the payload is read first to get a class loader for it.
        String className = in.readString();
        try {
            data = in.readParcelable(Class.forName(className).getClassLoader());
        } catch (ClassNotFoundException e) {
            // If the class cannot be loaded, the trace is printed and data stays null.
            e.printStackTrace();
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(code);
        dest.writeString(msg);
        dest.writeByte((byte) (success ? 1 : 0));
        dest.writeString(seqNo);
        // Writing needs data to be non-null and Parcelable, since its class is taken and it is
        // cast.
        String className = data.getClass().getName();
        dest.writeString(className);
        dest.writeParcelable((Parcelable) data, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<BaseModel> CREATOR = new Creator<BaseModel>() {
        @Override
        public BaseModel createFromParcel(Parcel in) {
            return new BaseModel<>(in);
        }

        @Override
        public BaseModel[] newArray(int size) {
            return new BaseModel[size];
        }
    };


}
