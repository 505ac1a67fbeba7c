/*
 * Holds one car's details as String fields plus a picture list, all read through getters and none
 * set by code in this class. It crosses Android component boundaries as a Parcelable by turning
 * itself into one JSON string with fastjson. writeToParcel writes that string, and CREATOR parses
 * it back into a new instance. The round trip depends on both sides matching, so any new field
 * must be visible to the serializer and to the parser.
 */
package com.fenlavel.cardc.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.parser.Feature;

import java.util.ArrayList;
import java.util.List;

/**
 * 车辆详情(car_view2.ashx 的第一行), 由 JsonUtil.jsonToBean 填充;
 * 在页面间以 Parcelable 传递, 内容按 JSON 写入 Parcel
 */
public class CarDetails implements Parcelable {
    /**
     * Every scalar field is a String regardless of content, so numeric-looking values need parsing
     * by the caller.
     */
    private String anjie;
    private String baoyangshouce;
    private String bsq;
    private String bxdqsj;
    private String cangkuweizhi;
    private String ccnf;
    private String ccyf;
    private String cjdqsj;
    private String clcx;
    private String clgl;
    private String clpp;
    private String clpz;
    private String clxh;
    private String clys;
    private String cyzt;
    private String dengjizheng;
    private String fdjh;
    private String gouzhishuizheng;
    private String ifShangPaiSwitch;
    private String ifshare;
    private String jianyishoujia;
    private String jibie;
    private String jinrongfananname;
    private String kehubaojia;
    private String laiyuan;
    private String lxdh;
    private String lxr;
    private String nsys;
    private String paifangleixing;
    private String paizhao;
    private String pinggubaojia;
    private String pql;
    private String pqldw;
    private String rukushijian;
    private String saletype;
    private String shangjialeixing;
    private String shouxulianluoren;
    private String shouxulianluorentel;
    private String spcs;
    private String spnf;
    private String spsf;
    private String spyf;
    private String suoshuyuangong;
    private String textzonghesunshang;
    private String vin;
    private String wangluobaojia;
    private String wtbh;
    private String xiansuotigongren;
    private String xiansuotigongrenbumen;
    private String xiaoshouxianjia;
    private String xinchezhidaojia;
    private String xingshizheng;
    private String xslc;
    private String yanbaofeiyong;
    private String yanbaoleixing;
    private String yaoshishumu;
    private String yuanshifapiao;
    /**
     * Declared as ArrayList and exposed as List by getPicurl; it stays null until filled.
     */
    private ArrayList<PicURL> picurl;

    /**
     * The only constructor, taking no arguments; parseObject in CREATOR needs it to create
     * instances.
     */
    public CarDetails() {
    }

    /**
     * Reads back the single string written by writeToParcel; reading anything else first would
     * shift the parcel and break parsing.
     */
    public static final Creator<CarDetails> CREATOR = new Creator<CarDetails>() {
        @Override
        public CarDetails createFromParcel(Parcel in) {
            // Feature.SupportNonPublicField lets fastjson assign the private fields directly. This
            // matters because the class has getters but no setters; without it the parsed object
            // would come back with every field null.
            return JSON.parseObject(in.readString(), CarDetails.class, Feature.SupportNonPublicField);
        }

        @Override
        public CarDetails[] newArray(int size) {
            // Standard Parcelable array factory; its slots start as null.
            return new CarDetails[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero, because the parcel holds only a string and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // fastjson serializes through getters, and every field here has one, so all values reach
        // the parcel. A field added without a getter would be silently dropped on the way through.
        dest.writeString(JSON.toJSONString(this));
    }

    public String getAnjie() {
        return anjie;
    }

    public String getBaoyangshouce() {
        return baoyangshouce;
    }

    public String getBsq() {
        return bsq;
    }

    public String getBxdqsj() {
        return bxdqsj;
    }

    public String getCangkuweizhi() {
        return cangkuweizhi;
    }

    public String getCcnf() {
        return ccnf;
    }

    public String getCcyf() {
        return ccyf;
    }

    public String getCjdqsj() {
        return cjdqsj;
    }

    public String getClcx() {
        return clcx;
    }

    public String getClgl() {
        return clgl;
    }

    public String getClpp() {
        return clpp;
    }

    public String getClpz() {
        return clpz;
    }

    public String getClxh() {
        return clxh;
    }

    public String getClys() {
        return clys;
    }

    public String getCyzt() {
        return cyzt;
    }

    public String getDengjizheng() {
        return dengjizheng;
    }

    public String getFdjh() {
        return fdjh;
    }

    public String getGouzhishuizheng() {
        return gouzhishuizheng;
    }

    public String getIfShangPaiSwitch() {
        return ifShangPaiSwitch;
    }

    public String getIfshare() {
        return ifshare;
    }

    public String getJianyishoujia() {
        return jianyishoujia;
    }

    public String getJibie() {
        return jibie;
    }

    public String getJinrongfananname() {
        return jinrongfananname;
    }

    public String getKehubaojia() {
        return kehubaojia;
    }

    public String getLaiyuan() {
        return laiyuan;
    }

    public String getLxdh() {
        return lxdh;
    }

    public String getLxr() {
        return lxr;
    }

    public String getNsys() {
        return nsys;
    }

    public String getPaifangleixing() {
        return paifangleixing;
    }

    public String getPaizhao() {
        return paizhao;
    }

    public String getPinggubaojia() {
        return pinggubaojia;
    }

    public String getPql() {
        return pql;
    }

    public String getPqldw() {
        return pqldw;
    }

    public String getRukushijian() {
        return rukushijian;
    }

    public String getSaletype() {
        return saletype;
    }

    public String getShangjialeixing() {
        return shangjialeixing;
    }

    public String getShouxulianluoren() {
        return shouxulianluoren;
    }

    public String getShouxulianluorentel() {
        return shouxulianluorentel;
    }

    public String getSpcs() {
        return spcs;
    }

    public String getSpnf() {
        return spnf;
    }

    public String getSpsf() {
        return spsf;
    }

    public String getSpyf() {
        return spyf;
    }

    public String getSuoshuyuangong() {
        return suoshuyuangong;
    }

    public String getTextzonghesunshang() {
        return textzonghesunshang;
    }

    public String getVin() {
        return vin;
    }

    public String getWangluobaojia() {
        return wangluobaojia;
    }

    public String getWtbh() {
        return wtbh;
    }

    public String getXiansuotigongren() {
        return xiansuotigongren;
    }

    public String getXiansuotigongrenbumen() {
        return xiansuotigongrenbumen;
    }

    public String getXiaoshouxianjia() {
        return xiaoshouxianjia;
    }

    public String getXinchezhidaojia() {
        return xinchezhidaojia;
    }

    public String getXingshizheng() {
        return xingshizheng;
    }

    public String getXslc() {
        return xslc;
    }

    public String getYanbaofeiyong() {
        return yanbaofeiyong;
    }

    public String getYanbaoleixing() {
        return yanbaoleixing;
    }

    public String getYaoshishumu() {
        return yaoshishumu;
    }

    public String getYuanshifapiao() {
        return yuanshifapiao;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller's edits change this object and what
     * a later writeToParcel sends.
     */
    public List<PicURL> getPicurl() {
        return picurl;
    }
}
