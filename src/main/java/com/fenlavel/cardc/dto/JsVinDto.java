/*
 * Holds twenty-one text values and lets Android pass them between components inside a Parcel.
 * Callers build an instance with the no-argument constructor and fill it through the setters.
 * writeToParcel flattens every field in a fixed order, and CREATOR rebuilds the object through the
 * Parcel constructor, which reads them back in that same order. No field is checked or converted,
 * so null and empty values travel unchanged.
 */
package com.fenlavel.cardc.dto;

import android.os.Parcel;
import android.os.Parcelable;

public class JsVinDto implements Parcelable {


    /**
     * Android's Parcelable contract looks up this public static field by name to recreate
     * instances. createFromParcel hands all reading to the protected Parcel constructor, so the
     * read order lives in one place.
     */
    public static final Creator<JsVinDto> CREATOR = new Creator<JsVinDto>() {
        @Override
        public JsVinDto createFromParcel(Parcel in) {
            return new JsVinDto(in);
        }

        @Override
        public JsVinDto[] newArray(int size) {
            // Returns an array of the requested size whose slots all start as null.
            return new JsVinDto[size];
        }
    };
    /**
     * Every field is a plain String with no default. An unset field reads as null from its getter,
     * and it is still null after a round trip through a Parcel.
     */
    private String vin;
    private String img;
    private String paizhao;
    private String sylx;
    private String fdjh;
    private String spsj;
    private String chezhu;
    private String xingchezhidaojia;
    private String bsq;
    private String pql;
    private String pqldw;
    private String clpp;
    private String clcx;
    private String clxh;
    private String chexingid;
    private String cljb;
    private String ccnf;
    private String ccyf;
    private String rllx;
    private String picid;
    private String username;

    /**
     * Each accessor only stores or returns the reference. No trimming, validation or null check is
     * applied, so a setter given null or an empty string keeps exactly that.
     */
    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getPaizhao() {
        return paizhao;
    }

    public void setPaizhao(String paizhao) {
        this.paizhao = paizhao;
    }

    public String getSylx() {
        return sylx;
    }

    public void setSylx(String sylx) {
        this.sylx = sylx;
    }

    public String getFdjh() {
        return fdjh;
    }

    public void setFdjh(String fdjh) {
        this.fdjh = fdjh;
    }

    public String getSpsj() {
        return spsj;
    }

    public void setSpsj(String spsj) {
        this.spsj = spsj;
    }

    public String getChezhu() {
        return chezhu;
    }

    public void setChezhu(String chezhu) {
        this.chezhu = chezhu;
    }

    public String getXingchezhidaojia() {
        return xingchezhidaojia;
    }

    public void setXingchezhidaojia(String xingchezhidaojia) {
        this.xingchezhidaojia = xingchezhidaojia;
    }

    public String getBsq() {
        return bsq;
    }

    public void setBsq(String bsq) {
        this.bsq = bsq;
    }

    public String getPql() {
        return pql;
    }

    public void setPql(String pql) {
        this.pql = pql;
    }

    public String getPqldw() {
        return pqldw;
    }

    public void setPqldw(String pqldw) {
        this.pqldw = pqldw;
    }

    public String getClpp() {
        return clpp;
    }

    public void setClpp(String clpp) {
        this.clpp = clpp;
    }

    public String getClcx() {
        return clcx;
    }

    public void setClcx(String clcx) {
        this.clcx = clcx;
    }

    public String getClxh() {
        return clxh;
    }

    public void setClxh(String clxh) {
        this.clxh = clxh;
    }

    public String getChexingid() {
        return chexingid;
    }

    public void setChexingid(String chexingid) {
        this.chexingid = chexingid;
    }

    public String getCljb() {
        return cljb;
    }

    public void setCljb(String cljb) {
        this.cljb = cljb;
    }

    public String getCcnf() {
        return ccnf;
    }

    public void setCcnf(String ccnf) {
        this.ccnf = ccnf;
    }

    public String getCcyf() {
        return ccyf;
    }

    public void setCcyf(String ccyf) {
        this.ccyf = ccyf;
    }

    public String getRllx() {
        return rllx;
    }

    public void setRllx(String rllx) {
        this.rllx = rllx;
    }

    public String getPicid() {
        return picid;
    }

    public void setPicid(String picid) {
        this.picid = picid;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    @Override
    public int describeContents() {
        // Returning 0 declares that the flattened form carries no file descriptors, which holds
        // because only Strings are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the wire format, because a Parcel carries no field names and the
        // Parcel constructor must read the same fields in the same sequence. Adding, removing or
        // swapping a field in one method but not the other shifts every later value. For example,
        // dropping img here would make the reader put the paizhao value into img.
        dest.writeString(this.vin);
        dest.writeString(this.img);
        dest.writeString(this.paizhao);
        dest.writeString(this.sylx);
        dest.writeString(this.fdjh);
        dest.writeString(this.spsj);
        dest.writeString(this.chezhu);
        dest.writeString(this.xingchezhidaojia);
        dest.writeString(this.bsq);
        dest.writeString(this.pql);
        dest.writeString(this.pqldw);
        dest.writeString(this.clpp);
        dest.writeString(this.clcx);
        dest.writeString(this.clxh);
        dest.writeString(this.chexingid);
        dest.writeString(this.cljb);
        dest.writeString(this.ccnf);
        dest.writeString(this.ccyf);
        dest.writeString(this.rllx);
        dest.writeString(this.picid);
        dest.writeString(this.username);
    }

    /**
     * Leaves all fields null. The setters must populate it before it is parceled if any value is
     * needed on the other side.
     */
    public JsVinDto() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them. Parcel.readString returns
     * null where null was written, so unset fields stay null. It is protected, so outside code in
     * other packages goes through CREATOR.
     */
    protected JsVinDto(Parcel in) {
        this.vin = in.readString();
        this.img = in.readString();
        this.paizhao = in.readString();
        this.sylx = in.readString();
        this.fdjh = in.readString();
        this.spsj = in.readString();
        this.chezhu = in.readString();
        this.xingchezhidaojia = in.readString();
        this.bsq = in.readString();
        this.pql = in.readString();
        this.pqldw = in.readString();
        this.clpp = in.readString();
        this.clcx = in.readString();
        this.clxh = in.readString();
        this.chexingid = in.readString();
        this.cljb = in.readString();
        this.ccnf = in.readString();
        this.ccyf = in.readString();
        this.rllx = in.readString();
        this.picid = in.readString();
        this.username = in.readString();
    }
}
