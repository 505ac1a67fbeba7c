/*
 * Pairs an interface id with an app key; CheckUserModel keeps two lists of these, and
 * writeTypedList and createTypedArrayList use this class's writeToParcel and CREATOR for each
 * element.
 */
package com.fenlavel.cardc.cdpmode;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class InterfaceProduct  implements Parcelable {
    public InterfaceProduct() {
    }
    /**
     * interfaceId : 123
     * appkey : YOUR_APP_KEY
     */

    @SerializedName("interfaceId")
    public int interfaceId;
    @SerializedName("appkey")
    public String appkey;

    /**
     * Reads the int before the string, matching the write order; swapping either side would
     * misread every later value in the list.
     */
    protected InterfaceProduct(Parcel in) {
        interfaceId = in.readInt();
        appkey = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(interfaceId);
        dest.writeString(appkey);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<InterfaceProduct> CREATOR = new Creator<InterfaceProduct>() {
        @Override
        public InterfaceProduct createFromParcel(Parcel in) {
            return new InterfaceProduct(in);
        }

        @Override
        public InterfaceProduct[] newArray(int size) {
            return new InterfaceProduct[size];
        }
    };
}
