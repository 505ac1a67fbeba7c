/*
 * Response payload holding an API key and secret plus two lists of InterfaceProduct, mapped by
 * Gson and parcelled field by field.
 */
package com.fenlavel.cardc.cdpmode;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CheckUserModel  extends BaseModel implements Parcelable {
    public CheckUserModel() {
    }

    @SerializedName("apiKey")
    public String apiKey;
    @SerializedName("apiSecret")
    public String apiSecret;
    @SerializedName("interfaceProductOne")
    public ArrayList<InterfaceProduct> interfaceProductOne;
    @SerializedName("interfaceProductTwo")
    public ArrayList<InterfaceProduct> interfaceProductTwo;

    /**
     * Only the implicit BaseModel() runs here, so inherited envelope fields keep their defaults
     * after unparcelling; writeToParcel does not write them either.
     */
    protected CheckUserModel(Parcel in) {
        apiKey = in.readString();
        apiSecret = in.readString();
        // Both lists are read in write order through InterfaceProduct.CREATOR; a list written as
        // null comes back null.
        interfaceProductOne = in.createTypedArrayList(InterfaceProduct.CREATOR);
        interfaceProductTwo = in.createTypedArrayList(InterfaceProduct.CREATOR);
    }

    public static final Creator<CheckUserModel> CREATOR = new Creator<CheckUserModel>() {
        @Override
        public CheckUserModel createFromParcel(Parcel in) {
            return new CheckUserModel(in);
        }

        @Override
        public CheckUserModel[] newArray(int size) {
            return new CheckUserModel[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here must match the reading constructor exactly.
        dest.writeString(apiKey);
        dest.writeString(apiSecret);
        dest.writeTypedList(interfaceProductOne);
        dest.writeTypedList(interfaceProductTwo);
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
