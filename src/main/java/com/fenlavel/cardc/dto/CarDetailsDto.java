/*
 * Holds a car-detail record as plain serializable Java objects. The outer CarDetailsDto wraps a
 * list of TableInfoBean rows. Each row carries more than a hundred text fields plus six lists of
 * small nested beans: two picture lists and four lists of title/type/count/action/url items.
 * Nothing here computes or validates: every getter returns the stored reference and every setter
 * overwrites it, so apart from the Parcel constructor of ViewInfoBean, fields stay null until
 * something sets them. Every type implements Serializable without a serialVersionUID, so any
 * structural change alters the UID the JVM computes.
 */
package com.fenlavel.cardc.dto;

import android.os.Parcel;

import java.io.Serializable;
import java.util.List;

/**
 * Root object; it declares no constructor, so it has the implicit no-argument one and starts with
 * a null list. With no serialVersionUID the JVM derives one from the class shape, including its
 * fields and non-private methods and constructors. Adding, removing or renaming such a member
 * changes that value, and bytes written before the change then fail to read back with
 * InvalidClassException.
 */
public class CarDetailsDto implements Serializable{
    /**
     * Capitalised field name; setTableInfo at the end of the class writes it. It holds whatever
     * list reference was passed in, so it may be null, empty or shared with the code that supplied
     * it.
     */
    private List<TableInfoBean> TableInfo;

    /**
     * Returns the stored list itself, not a copy. Adding or removing items through the result
     * changes this DTO. The result is null if setTableInfo was never called or was given null.
     */
    public List<TableInfoBean> getTableInfo() {
        return TableInfo;
    }

    /**
     * One row of the table. As a static nested class it keeps no reference to an enclosing
     * CarDetailsDto and can be serialized on its own. It declares no constructor, so the implicit
     * public one leaves every field null. All scalar fields are String, so whatever numbers, dates
     * or flags they carry stay text with no parsing or checking here. Callers must compare with
     * equals and parse the values themselves, handling null and empty text.
     */
    public static class TableInfoBean implements Serializable{
        private String id;
        /**
         * cyztdescription and cyzt are separate fields with separate setters; setting one never
         * updates the other.
         */
        private String cyztdescription;
        private String shifouquankuan;
        private String yingfuchekuan;
        private String yifuchekuan;
        /**
         * shengyuchekuan here and shenyuchekuan three lines below differ by one letter but are
         * distinct fields with their own accessors, so edits must pick the intended one.
         */
        private String shengyuchekuan;
        private String yingshouchekuan;
        private String yishouchekuan;
        private String shenyuchekuan;
        /**
         * The fields ending in 1 are independent of the similarly named fields above; nothing
         * copies or reconciles values between the two sets.
         */
        private String yingshouchekuan1;
        private String yishouchekuan1;
        private String shengyuchekuan1;
        private String shifoupinpairenzheng;
        private String chukuleixing;
        private String yudingdaoqishijian;
        private String yudingren;
        private String customid;
        private String yudingshijian;
        private String shangjialeixing;
        private String wtbh;
        private String nbbh;
        private String chexingid;
        private String clpp;
        private String clcx;
        private String clxh;

        /**
         * Blank lines only group declarations. Default Java serialization writes fields sorted by
         * name, not in declaration order, so moving a declaration has no effect on the stream, but
         * renaming one does.
         */
        private String cangkuweizhi;
        private String carcometype;
        private String anjie;
        private String yikoujia;
        private String cslx;
        private String rllx;
        private String syxz;
        private String bsq;
        private String xslc;
        private String guohucishu;
        private String nsys;
        private String clys;
        private String paifangleixing;
        private String peizhimiaoshu;
        private String clpz;
        private String textzonghesunshang;
        private String yanbaofeiyong;
        private String yanbaoleixing;
        private String xxly;
        private String zhengbeizhuangtai;
        private String cyzt;
        private String pqldw;
        private String pql;
        private String spqx;
        private String spcs;
        private String spsf;
        private String ifShangPaiSwitch;
        private String ifshare;
        private String username;
        private String vin;
        private String fdjh;
        private String ccnf;
        private String ccyf;
        private String spnf;
        private String spyf;
        private String cjdqsj;
        private String bxdqsj;
        private String syxdqsj;
        private String chuxianjilu;
        private String shigujiance;

        /**
         * Like every scalar field in this row, these are plain text and have no default value. A
         * freshly constructed row reports null for each until a setter runs.
         */
        private String paoshuijiance;
        private String xinchezhidaojia;
        private String xinchejia;
        private String xiaoshouxianjia;
        private String lianmengjiage;
        private String lianmengshuoming;
        private String kehubaojia;
        private String pinggujia;
        private String pinggubaojia;
        private String wangluobaojia;
        private String zhengbeiyusuan;
        private String qitafei;
        private String jianyishoujia;
        private String gxsj;
        private String rukushijian;
        private String cjsj;
        private String erpname;
        private String erpid;
        private String paizhao;
        private String clgl;
        private String cheliangguohushouxu;
        private String cheliangfujian;
        private String cheliangshouxubz;
        private String cheliangluyin;
        private String shifoushangpai;
        private String laiyuan;
        private String yaoshishumu;
        private String jinrongchanpinidlist;

        /**
         * Another group of independent text fields. No getter here derives its value from another
         * field, so there are no ordering constraints among the setters.
         */
        private String shangchuanzhengjianziliao;
        private String baoyangshouce;
        private String dengjizheng;
        private String xingshizheng;
        private String gouzhishuizheng;
        private String yuanshifapiao;
        private String shouxulianluoren;
        private String shouxulianluorentel;
        private String suoshuyuangong;
        private String xiaoshouchengjiaoshijian;
        private String xiaoshouchengjiaojia;
        private String mendianname;
        private String xiaoshouchengjiaoren;

        private String jibie;
        private String pgday;
        private String rkday;
        private String cjday;
        private String linklogcount;

        private String zongheshenyanriqi;
        private String yingyunzhengshenyanriqi;
        private String jidushenyanriqi;


        /**
         * These fields are stored as text, so any measurement they hold carries no unit or numeric
         * type at this layer; converting them is left to the caller.
         */
        private String waikuochicunchang;
        private String waikuochicunkuan;
        private String waikuochicungao;
        private String neikuochicunchang;
        private String neikuochicunkuan;
        private String neikuochicungao;
        private String zhengchezongzhiliang;
        private String hezaizhiliang;
        private String fadongjixinghao;
        private String fadongjigonglv;
        private String fadongjimali;
        private String luntaiguige;
        private String luntaishumu;
        private String xiaoshoujinglidijia;
        private String bz;
        private String xiansuotigongren;
        private String xiansuotigongrenbumen;
        private String saletype;
        private String lxr;
        private String lxdh;
        /**
         * Capitalised, unlike its neighbours; setIfXunJia further down writes it through a
         * parameter whose name differs only in case.
         */
        private String IfXunJia;
        private String bianjicheliang;
        private String pingguruku;


        /**
         * Several of these fields are read back only as strings, so a flag-like value is never
         * turned into a boolean here; an empty string and null stay distinct.
         */
        private String cheliangdingjia;
        private String cheliangyuding;
        private String chengjiaochuku;
        private String jiancebaogao;
        private String istuiche;
        private String ishuiku;

        private String iszhengbei;
        private String isjiance;
        private String customcount;
        private String xingshizhengpic;
        private String isfukuan;
        private String isshoukuan;
        private String ischeliangfeiyong;
        private String xiaoshoulianxiren;
        private String xianshoulianxirendianhua;
        private String address;
        private String province;
        private String city;


        /**
         * The last scalar fields of the row; the list fields that follow hold nested item beans
         * rather than text.
         */
        private String bumenname;
        private String jinrongfananname;
        private String customname;
        private String yuangongtruename;
        /**
         * Six lists of nested beans, each null until set. For Java serialization of a row to
         * succeed, the runtime List passed in must itself be serializable. ArrayList is; a subList
         * view of one is not, and writing such a row throws NotSerializableException.
         */
        private List<PicurlBean> picurl;
        /**
         * Its element type is Picurl2Bean, a separate class with the same four fields as
         * PicurlBean, so the two lists cannot be assigned to each other.
         */
        private List<Picurl2Bean> picurl2;
        private List<ViewFunctionBean> viewFunction;
        private List<ViewToolBean> viewTool;
        /**
         * Its accessors are named getViewInfoBean and setViewInfoBean, so the bean-style property
         * name seen through them differs from the field name viewInfo.
         */
        private List<ViewInfoBean> viewInfo;
        private List<ViewShareBean> viewShare;


        /**
         * The accessors from here on are plain pass-throughs. Getters return the stored reference
         * and setters replace it with no trimming, null check or format check, so whatever a
         * setter receives, including null or an empty string, is what the getter later returns.
         */
        public String getShifouquankuan() {
            return shifouquankuan;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setShifouquankuan(String shifouquankuan) {
            this.shifouquankuan = shifouquankuan;
        }

        public String getYingfuchekuan() {
            return yingfuchekuan;
        }

        public void setYingfuchekuan(String yingfuchekuan) {
            this.yingfuchekuan = yingfuchekuan;
        }

        public String getYifuchekuan() {
            return yifuchekuan;
        }

        public void setYifuchekuan(String yifuchekuan) {
            this.yifuchekuan = yifuchekuan;
        }

        public String getShengyuchekuan() {
            return shengyuchekuan;
        }

        public void setShengyuchekuan(String shengyuchekuan) {
            this.shengyuchekuan = shengyuchekuan;
        }

        public String getYingshouchekuan() {
            return yingshouchekuan;
        }

        public void setYingshouchekuan(String yingshouchekuan) {
            this.yingshouchekuan = yingshouchekuan;
        }

        public String getYishouchekuan() {
            return yishouchekuan;
        }

        public void setYishouchekuan(String yishouchekuan) {
            this.yishouchekuan = yishouchekuan;
        }

        /**
         * Reads shenyuchekuan, not shengyuchekuan; the getter for the latter sits two methods
         * above.
         */
        public String getShenyuchekuan() {
            return shenyuchekuan;
        }

        public void setShenyuchekuan(String shenyuchekuan) {
            this.shenyuchekuan = shenyuchekuan;
        }

        /**
         * This getter returns only its own field and never falls back to getYingshouchekuan when
         * the value is null; the other accessors ending in 1 behave the same way.
         */
        public String getYingshouchekuan1() {
            return yingshouchekuan1;
        }

        public void setYingshouchekuan1(String yingshouchekuan1) {
            this.yingshouchekuan1 = yingshouchekuan1;
        }

        public String getYishouchekuan1() {
            return yishouchekuan1;
        }

        public void setYishouchekuan1(String yishouchekuan1) {
            this.yishouchekuan1 = yishouchekuan1;
        }

        public String getShengyuchekuan1() {
            return shengyuchekuan1;
        }

        public void setShengyuchekuan1(String shengyuchekuan1) {
            this.shengyuchekuan1 = shengyuchekuan1;
        }

        /**
         * Independent of getCyzt further down; neither value is derived from the other.
         */
        public String getCyztdescription() {
            return cyztdescription;
        }

        public void setCyztdescription(String cyztdescription) {
            this.cyztdescription = cyztdescription;
        }


        public String getShifoupinpairenzheng() {
            return shifoupinpairenzheng;
        }

        public void setShifoupinpairenzheng(String shifoupinpairenzheng) {
            this.shifoupinpairenzheng = shifoupinpairenzheng;
        }

        public String getChukuleixing() {
            return chukuleixing;
        }

        public void setChukuleixing(String chukuleixing) {
            this.chukuleixing = chukuleixing;
        }

        public String getYudingdaoqishijian() {
            return yudingdaoqishijian;
        }

        public void setYudingdaoqishijian(String yudingdaoqishijian) {
            this.yudingdaoqishijian = yudingdaoqishijian;
        }

        public String getYudingren() {
            return yudingren;
        }

        public void setYudingren(String yudingren) {
            this.yudingren = yudingren;
        }

        public String getCustomid() {
            return customid;
        }

        public void setCustomid(String customid) {
            this.customid = customid;
        }

        public String getYudingshijian() {
            return yudingshijian;
        }

        public void setYudingshijian(String yudingshijian) {
            this.yudingshijian = yudingshijian;
        }

        public String getShangjialeixing() {
            return shangjialeixing;
        }

        public void setShangjialeixing(String shangjialeixing) {
            this.shangjialeixing = shangjialeixing;
        }

        public String getWtbh() {
            return wtbh;
        }

        public void setWtbh(String wtbh) {
            this.wtbh = wtbh;
        }

        public String getNbbh() {
            return nbbh;
        }

        public void setNbbh(String nbbh) {
            this.nbbh = nbbh;
        }

        public String getChexingid() {
            return chexingid;
        }

        public void setChexingid(String chexingid) {
            this.chexingid = chexingid;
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

        /**
         * Accessors are not in field-declaration order; vin and fdjh come before ccnf here. The
         * order has no effect on behaviour or on serialization.
         */
        public String getVin() {
            return vin;
        }

        public void setVin(String vin) {
            this.vin = vin;
        }

        public String getFdjh() {
            return fdjh;
        }

        public void setFdjh(String fdjh) {
            this.fdjh = fdjh;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getIfshare() {
            return ifshare;
        }

        public void setIfshare(String ifshare) {
            this.ifshare = ifshare;
        }

        public String getIfShangPaiSwitch() {
            return ifShangPaiSwitch;
        }

        public void setIfShangPaiSwitch(String ifShangPaiSwitch) {
            this.ifShangPaiSwitch = ifShangPaiSwitch;
        }

        public String getSpsf() {
            return spsf;
        }

        public void setSpsf(String spsf) {
            this.spsf = spsf;
        }

        public String getSpcs() {
            return spcs;
        }

        public void setSpcs(String spcs) {
            this.spcs = spcs;
        }

        public String getSpqx() {
            return spqx;
        }

        public void setSpqx(String spqx) {
            this.spqx = spqx;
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

        public String getCyzt() {
            return cyzt;
        }

        public void setCyzt(String cyzt) {
            this.cyzt = cyzt;
        }

        public String getZhengbeizhuangtai() {
            return zhengbeizhuangtai;
        }

        public void setZhengbeizhuangtai(String zhengbeizhuangtai) {
            this.zhengbeizhuangtai = zhengbeizhuangtai;
        }

        public String getXxly() {
            return xxly;
        }

        public void setXxly(String xxly) {
            this.xxly = xxly;
        }

        public String getYanbaoleixing() {
            return yanbaoleixing;
        }

        public void setYanbaoleixing(String yanbaoleixing) {
            this.yanbaoleixing = yanbaoleixing;
        }

        public String getYanbaofeiyong() {
            return yanbaofeiyong;
        }

        public void setYanbaofeiyong(String yanbaofeiyong) {
            this.yanbaofeiyong = yanbaofeiyong;
        }

        public String getTextzonghesunshang() {
            return textzonghesunshang;
        }

        public void setTextzonghesunshang(String textzonghesunshang) {
            this.textzonghesunshang = textzonghesunshang;
        }

        public String getClpz() {
            return clpz;
        }

        public void setClpz(String clpz) {
            this.clpz = clpz;
        }

        public String getPeizhimiaoshu() {
            return peizhimiaoshu;
        }

        public void setPeizhimiaoshu(String peizhimiaoshu) {
            this.peizhimiaoshu = peizhimiaoshu;
        }

        public String getPaifangleixing() {
            return paifangleixing;
        }

        public void setPaifangleixing(String paifangleixing) {
            this.paifangleixing = paifangleixing;
        }

        public String getClys() {
            return clys;
        }

        public void setClys(String clys) {
            this.clys = clys;
        }

        public String getNsys() {
            return nsys;
        }

        public void setNsys(String nsys) {
            this.nsys = nsys;
        }

        /**
         * Although the value may look countable, it is returned as stored text; a caller doing
         * arithmetic must parse it and handle null or non-numeric content.
         */
        public String getGuohucishu() {
            return guohucishu;
        }

        public void setGuohucishu(String guohucishu) {
            this.guohucishu = guohucishu;
        }

        public String getXslc() {
            return xslc;
        }

        public void setXslc(String xslc) {
            this.xslc = xslc;
        }

        public String getBsq() {
            return bsq;
        }

        public void setBsq(String bsq) {
            this.bsq = bsq;
        }

        public String getSyxz() {
            return syxz;
        }

        public void setSyxz(String syxz) {
            this.syxz = syxz;
        }

        public String getRllx() {
            return rllx;
        }

        public void setRllx(String rllx) {
            this.rllx = rllx;
        }

        public String getCslx() {
            return cslx;
        }

        public void setCslx(String cslx) {
            this.cslx = cslx;
        }

        public String getYikoujia() {
            return yikoujia;
        }

        public void setYikoujia(String yikoujia) {
            this.yikoujia = yikoujia;
        }

        public String getAnjie() {
            return anjie;
        }

        public void setAnjie(String anjie) {
            this.anjie = anjie;
        }

        public String getCarcometype() {
            return carcometype;
        }

        public void setCarcometype(String carcometype) {
            this.carcometype = carcometype;
        }

        public String getCangkuweizhi() {
            return cangkuweizhi;
        }

        public void setCangkuweizhi(String cangkuweizhi) {
            this.cangkuweizhi = cangkuweizhi;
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

        public String getSpnf() {
            return spnf;
        }

        public void setSpnf(String spnf) {
            this.spnf = spnf;
        }

        public String getSpyf() {
            return spyf;
        }

        public void setSpyf(String spyf) {
            this.spyf = spyf;
        }

        public String getCjdqsj() {
            return cjdqsj;
        }

        public void setCjdqsj(String cjdqsj) {
            this.cjdqsj = cjdqsj;
        }

        public String getBxdqsj() {
            return bxdqsj;
        }

        public void setBxdqsj(String bxdqsj) {
            this.bxdqsj = bxdqsj;
        }

        public String getSyxdqsj() {
            return syxdqsj;
        }

        public void setSyxdqsj(String syxdqsj) {
            this.syxdqsj = syxdqsj;
        }

        public String getChuxianjilu() {
            return chuxianjilu;
        }

        public void setChuxianjilu(String chuxianjilu) {
            this.chuxianjilu = chuxianjilu;
        }

        public String getShigujiance() {
            return shigujiance;
        }

        public void setShigujiance(String shigujiance) {
            this.shigujiance = shigujiance;
        }

        public String getPaoshuijiance() {
            return paoshuijiance;
        }

        public void setPaoshuijiance(String paoshuijiance) {
            this.paoshuijiance = paoshuijiance;
        }

        public String getXinchezhidaojia() {
            return xinchezhidaojia;
        }

        public void setXinchezhidaojia(String xinchezhidaojia) {
            this.xinchezhidaojia = xinchezhidaojia;
        }

        public String getXinchejia() {
            return xinchejia;
        }

        public void setXinchejia(String xinchejia) {
            this.xinchejia = xinchejia;
        }

        public String getXiaoshouxianjia() {
            return xiaoshouxianjia;
        }

        public void setXiaoshouxianjia(String xiaoshouxianjia) {
            this.xiaoshouxianjia = xiaoshouxianjia;
        }

        public String getLianmengjiage() {
            return lianmengjiage;
        }

        public void setLianmengjiage(String lianmengjiage) {
            this.lianmengjiage = lianmengjiage;
        }

        public String getLianmengshuoming() {
            return lianmengshuoming;
        }

        public void setLianmengshuoming(String lianmengshuoming) {
            this.lianmengshuoming = lianmengshuoming;
        }

        public String getKehubaojia() {
            return kehubaojia;
        }

        public void setKehubaojia(String kehubaojia) {
            this.kehubaojia = kehubaojia;
        }

        public String getPinggujia() {
            return pinggujia;
        }

        public void setPinggujia(String pinggujia) {
            this.pinggujia = pinggujia;
        }

        public String getPinggubaojia() {
            return pinggubaojia;
        }

        public void setPinggubaojia(String pinggubaojia) {
            this.pinggubaojia = pinggubaojia;
        }

        public String getWangluobaojia() {
            return wangluobaojia;
        }

        public void setWangluobaojia(String wangluobaojia) {
            this.wangluobaojia = wangluobaojia;
        }

        public String getZhengbeiyusuan() {
            return zhengbeiyusuan;
        }

        public void setZhengbeiyusuan(String zhengbeiyusuan) {
            this.zhengbeiyusuan = zhengbeiyusuan;
        }

        public String getQitafei() {
            return qitafei;
        }

        public void setQitafei(String qitafei) {
            this.qitafei = qitafei;
        }

        public String getJianyishoujia() {
            return jianyishoujia;
        }

        public void setJianyishoujia(String jianyishoujia) {
            this.jianyishoujia = jianyishoujia;
        }

        /**
         * Values that look like times are returned as stored text, with no time zone or format
         * applied here; comparing them as strings only orders them correctly if every value uses
         * the same fixed-width format.
         */
        public String getGxsj() {
            return gxsj;
        }

        public void setGxsj(String gxsj) {
            this.gxsj = gxsj;
        }

        public String getRukushijian() {
            return rukushijian;
        }

        public void setRukushijian(String rukushijian) {
            this.rukushijian = rukushijian;
        }

        public String getCjsj() {
            return cjsj;
        }

        public void setCjsj(String cjsj) {
            this.cjsj = cjsj;
        }

        public String getErpname() {
            return erpname;
        }

        public void setErpname(String erpname) {
            this.erpname = erpname;
        }

        public String getErpid() {
            return erpid;
        }

        public void setErpid(String erpid) {
            this.erpid = erpid;
        }

        public String getPaizhao() {
            return paizhao;
        }

        public void setPaizhao(String paizhao) {
            this.paizhao = paizhao;
        }

        public String getClgl() {
            return clgl;
        }

        public void setClgl(String clgl) {
            this.clgl = clgl;
        }

        public String getCheliangguohushouxu() {
            return cheliangguohushouxu;
        }

        public void setCheliangguohushouxu(String cheliangguohushouxu) {
            this.cheliangguohushouxu = cheliangguohushouxu;
        }

        public String getCheliangfujian() {
            return cheliangfujian;
        }

        public void setCheliangfujian(String cheliangfujian) {
            this.cheliangfujian = cheliangfujian;
        }

        public String getCheliangshouxubz() {
            return cheliangshouxubz;
        }

        public void setCheliangshouxubz(String cheliangshouxubz) {
            this.cheliangshouxubz = cheliangshouxubz;
        }

        public String getCheliangluyin() {
            return cheliangluyin;
        }

        public void setCheliangluyin(String cheliangluyin) {
            this.cheliangluyin = cheliangluyin;
        }

        public String getShifoushangpai() {
            return shifoushangpai;
        }

        public void setShifoushangpai(String shifoushangpai) {
            this.shifoushangpai = shifoushangpai;
        }

        public String getLaiyuan() {
            return laiyuan;
        }

        public void setLaiyuan(String laiyuan) {
            this.laiyuan = laiyuan;
        }

        public String getYaoshishumu() {
            return yaoshishumu;
        }

        public void setYaoshishumu(String yaoshishumu) {
            this.yaoshishumu = yaoshishumu;
        }

        public String getJinrongchanpinidlist() {
            return jinrongchanpinidlist;
        }

        public void setJinrongchanpinidlist(String jinrongchanpinidlist) {
            this.jinrongchanpinidlist = jinrongchanpinidlist;
        }

        public String getShangchuanzhengjianziliao() {
            return shangchuanzhengjianziliao;
        }

        public void setShangchuanzhengjianziliao(String shangchuanzhengjianziliao) {
            this.shangchuanzhengjianziliao = shangchuanzhengjianziliao;
        }

        public String getBaoyangshouce() {
            return baoyangshouce;
        }

        public void setBaoyangshouce(String baoyangshouce) {
            this.baoyangshouce = baoyangshouce;
        }

        public String getDengjizheng() {
            return dengjizheng;
        }

        public void setDengjizheng(String dengjizheng) {
            this.dengjizheng = dengjizheng;
        }

        public String getXingshizheng() {
            return xingshizheng;
        }

        public void setXingshizheng(String xingshizheng) {
            this.xingshizheng = xingshizheng;
        }

        public String getGouzhishuizheng() {
            return gouzhishuizheng;
        }

        public void setGouzhishuizheng(String gouzhishuizheng) {
            this.gouzhishuizheng = gouzhishuizheng;
        }

        public String getYuanshifapiao() {
            return yuanshifapiao;
        }

        public void setYuanshifapiao(String yuanshifapiao) {
            this.yuanshifapiao = yuanshifapiao;
        }

        public String getShouxulianluoren() {
            return shouxulianluoren;
        }

        public void setShouxulianluoren(String shouxulianluoren) {
            this.shouxulianluoren = shouxulianluoren;
        }

        public String getShouxulianluorentel() {
            return shouxulianluorentel;
        }

        public void setShouxulianluorentel(String shouxulianluorentel) {
            this.shouxulianluorentel = shouxulianluorentel;
        }

        public String getSuoshuyuangong() {
            return suoshuyuangong;
        }

        public void setSuoshuyuangong(String suoshuyuangong) {
            this.suoshuyuangong = suoshuyuangong;
        }

        public String getXiaoshouchengjiaoshijian() {
            return xiaoshouchengjiaoshijian;
        }

        public void setXiaoshouchengjiaoshijian(String xiaoshouchengjiaoshijian) {
            this.xiaoshouchengjiaoshijian = xiaoshouchengjiaoshijian;
        }

        public String getXiaoshouchengjiaojia() {
            return xiaoshouchengjiaojia;
        }

        public void setXiaoshouchengjiaojia(String xiaoshouchengjiaojia) {
            this.xiaoshouchengjiaojia = xiaoshouchengjiaojia;
        }

        public String getMendianname() {
            return mendianname;
        }

        public void setMendianname(String mendianname) {
            this.mendianname = mendianname;
        }

        public String getXiaoshouchengjiaoren() {
            return xiaoshouchengjiaoren;
        }

        public void setXiaoshouchengjiaoren(String xiaoshouchengjiaoren) {
            this.xiaoshouchengjiaoren = xiaoshouchengjiaoren;
        }

        public String getJibie() {
            return jibie;
        }

        public void setJibie(String jibie) {
            this.jibie = jibie;
        }

        public String getPgday() {
            return pgday;
        }

        public void setPgday(String pgday) {
            this.pgday = pgday;
        }

        public String getRkday() {
            return rkday;
        }

        public void setRkday(String rkday) {
            this.rkday = rkday;
        }

        public String getCjday() {
            return cjday;
        }

        public void setCjday(String cjday) {
            this.cjday = cjday;
        }

        public String getLinklogcount() {
            return linklogcount;
        }

        public void setLinklogcount(String linklogcount) {
            this.linklogcount = linklogcount;
        }

        public String getZongheshenyanriqi() {
            return zongheshenyanriqi;
        }

        public void setZongheshenyanriqi(String zongheshenyanriqi) {
            this.zongheshenyanriqi = zongheshenyanriqi;
        }

        public String getYingyunzhengshenyanriqi() {
            return yingyunzhengshenyanriqi;
        }

        public void setYingyunzhengshenyanriqi(String yingyunzhengshenyanriqi) {
            this.yingyunzhengshenyanriqi = yingyunzhengshenyanriqi;
        }

        public String getJidushenyanriqi() {
            return jidushenyanriqi;
        }

        public void setJidushenyanriqi(String jidushenyanriqi) {
            this.jidushenyanriqi = jidushenyanriqi;
        }

        public String getWaikuochicunchang() {
            return waikuochicunchang;
        }

        public void setWaikuochicunchang(String waikuochicunchang) {
            this.waikuochicunchang = waikuochicunchang;
        }

        public String getWaikuochicunkuan() {
            return waikuochicunkuan;
        }

        public void setWaikuochicunkuan(String waikuochicunkuan) {
            this.waikuochicunkuan = waikuochicunkuan;
        }

        public String getWaikuochicungao() {
            return waikuochicungao;
        }

        public void setWaikuochicungao(String waikuochicungao) {
            this.waikuochicungao = waikuochicungao;
        }

        public String getNeikuochicunchang() {
            return neikuochicunchang;
        }

        public void setNeikuochicunchang(String neikuochicunchang) {
            this.neikuochicunchang = neikuochicunchang;
        }

        public String getNeikuochicunkuan() {
            return neikuochicunkuan;
        }

        public void setNeikuochicunkuan(String neikuochicunkuan) {
            this.neikuochicunkuan = neikuochicunkuan;
        }

        public String getNeikuochicungao() {
            return neikuochicungao;
        }

        public void setNeikuochicungao(String neikuochicungao) {
            this.neikuochicungao = neikuochicungao;
        }

        public String getZhengchezongzhiliang() {
            return zhengchezongzhiliang;
        }

        public void setZhengchezongzhiliang(String zhengchezongzhiliang) {
            this.zhengchezongzhiliang = zhengchezongzhiliang;
        }

        public String getHezaizhiliang() {
            return hezaizhiliang;
        }

        public void setHezaizhiliang(String hezaizhiliang) {
            this.hezaizhiliang = hezaizhiliang;
        }

        public String getFadongjixinghao() {
            return fadongjixinghao;
        }

        public void setFadongjixinghao(String fadongjixinghao) {
            this.fadongjixinghao = fadongjixinghao;
        }

        public String getFadongjigonglv() {
            return fadongjigonglv;
        }

        public void setFadongjigonglv(String fadongjigonglv) {
            this.fadongjigonglv = fadongjigonglv;
        }

        public String getFadongjimali() {
            return fadongjimali;
        }

        public void setFadongjimali(String fadongjimali) {
            this.fadongjimali = fadongjimali;
        }

        public String getLuntaiguige() {
            return luntaiguige;
        }

        public void setLuntaiguige(String luntaiguige) {
            this.luntaiguige = luntaiguige;
        }

        public String getLuntaishumu() {
            return luntaishumu;
        }

        public void setLuntaishumu(String luntaishumu) {
            this.luntaishumu = luntaishumu;
        }

        public String getXiaoshoujinglidijia() {
            return xiaoshoujinglidijia;
        }

        public void setXiaoshoujinglidijia(String xiaoshoujinglidijia) {
            this.xiaoshoujinglidijia = xiaoshoujinglidijia;
        }

        public String getBz() {
            return bz;
        }

        public void setBz(String bz) {
            this.bz = bz;
        }

        public String getXiansuotigongren() {
            return xiansuotigongren;
        }

        public void setXiansuotigongren(String xiansuotigongren) {
            this.xiansuotigongren = xiansuotigongren;
        }

        public String getXiansuotigongrenbumen() {
            return xiansuotigongrenbumen;
        }

        public void setXiansuotigongrenbumen(String xiansuotigongrenbumen) {
            this.xiansuotigongrenbumen = xiansuotigongrenbumen;
        }

        public String getSaletype() {
            return saletype;
        }

        public void setSaletype(String saletype) {
            this.saletype = saletype;
        }

        public String getLxr() {
            return lxr;
        }

        public void setLxr(String lxr) {
            this.lxr = lxr;
        }

        public String getLxdh() {
            return lxdh;
        }

        public void setLxdh(String lxdh) {
            this.lxdh = lxdh;
        }

        /**
         * The getter name describes a property ifXunJia, while the field it reads is the
         * capitalised IfXunJia.
         */
        public String getIfXunJia() {
            return IfXunJia;
        }

        /**
         * Java names are case-sensitive, so the parameter ifXunJia does not shadow the field
         * IfXunJia. The bare assignment therefore reaches the field without this; renaming either
         * side to match exactly would make this line assign the parameter to itself.
         */
        public void setIfXunJia(String ifXunJia) {
            IfXunJia = ifXunJia;
        }

        public String getBianjicheliang() {
            return bianjicheliang;
        }

        public void setBianjicheliang(String bianjicheliang) {
            this.bianjicheliang = bianjicheliang;
        }

        public String getPingguruku() {
            return pingguruku;
        }

        public void setPingguruku(String pingguruku) {
            this.pingguruku = pingguruku;
        }

        public String getCheliangdingjia() {
            return cheliangdingjia;
        }

        public void setCheliangdingjia(String cheliangdingjia) {
            this.cheliangdingjia = cheliangdingjia;
        }

        public String getCheliangyuding() {
            return cheliangyuding;
        }

        public void setCheliangyuding(String cheliangyuding) {
            this.cheliangyuding = cheliangyuding;
        }

        public String getChengjiaochuku() {
            return chengjiaochuku;
        }

        public void setChengjiaochuku(String chengjiaochuku) {
            this.chengjiaochuku = chengjiaochuku;
        }

        public String getJiancebaogao() {
            return jiancebaogao;
        }

        public void setJiancebaogao(String jiancebaogao) {
            this.jiancebaogao = jiancebaogao;
        }

        public String getIstuiche() {
            return istuiche;
        }

        public void setIstuiche(String istuiche) {
            this.istuiche = istuiche;
        }

        public String getIshuiku() {
            return ishuiku;
        }

        public void setIshuiku(String ishuiku) {
            this.ishuiku = ishuiku;
        }

        public String getIszhengbei() {
            return iszhengbei;
        }

        public void setIszhengbei(String iszhengbei) {
            this.iszhengbei = iszhengbei;
        }

        public String getIsjiance() {
            return isjiance;
        }

        public void setIsjiance(String isjiance) {
            this.isjiance = isjiance;
        }

        public String getCustomcount() {
            return customcount;
        }

        public void setCustomcount(String customcount) {
            this.customcount = customcount;
        }

        public String getXingshizhengpic() {
            return xingshizhengpic;
        }

        public void setXingshizhengpic(String xingshizhengpic) {
            this.xingshizhengpic = xingshizhengpic;
        }

        public String getIsfukuan() {
            return isfukuan;
        }

        public void setIsfukuan(String isfukuan) {
            this.isfukuan = isfukuan;
        }

        public String getIsshoukuan() {
            return isshoukuan;
        }

        public void setIsshoukuan(String isshoukuan) {
            this.isshoukuan = isshoukuan;
        }

        public String getIscheliangfeiyong() {
            return ischeliangfeiyong;
        }

        public void setIscheliangfeiyong(String ischeliangfeiyong) {
            this.ischeliangfeiyong = ischeliangfeiyong;
        }

        public String getXiaoshoulianxiren() {
            return xiaoshoulianxiren;
        }

        public void setXiaoshoulianxiren(String xiaoshoulianxiren) {
            this.xiaoshoulianxiren = xiaoshoulianxiren;
        }

        public String getXianshoulianxirendianhua() {
            return xianshoulianxirendianhua;
        }

        public void setXianshoulianxirendianhua(String xianshoulianxirendianhua) {
            this.xianshoulianxirendianhua = xianshoulianxirendianhua;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getBumenname() {
            return bumenname;
        }

        public void setBumenname(String bumenname) {
            this.bumenname = bumenname;
        }

        public String getJinrongfananname() {
            return jinrongfananname;
        }

        public void setJinrongfananname(String jinrongfananname) {
            this.jinrongfananname = jinrongfananname;
        }

        public String getCustomname() {
            return customname;
        }

        public void setCustomname(String customname) {
            this.customname = customname;
        }

        public String getYuangongtruename() {
            return yuangongtruename;
        }

        public void setYuangongtruename(String yuangongtruename) {
            this.yuangongtruename = yuangongtruename;
        }

        /**
         * Returns the live list, not a copy; the other list getters below behave the same way, so
         * edits made through them change this row.
         */
        public List<PicurlBean> getPicurl() {
            return picurl;
        }

        /**
         * Stores the caller's list without copying; later changes to that list show through
         * getPicurl, and null is accepted.
         */
        public void setPicurl(List<PicurlBean> picurl) {
            this.picurl = picurl;
        }

        public List<Picurl2Bean> getPicurl2() {
            return picurl2;
        }

        public void setPicurl2(List<Picurl2Bean> picurl2) {
            this.picurl2 = picurl2;
        }

        public List<ViewFunctionBean> getViewFunction() {
            return viewFunction;
        }

        public void setViewFunction(List<ViewFunctionBean> viewFunction) {
            this.viewFunction = viewFunction;
        }

        public List<ViewToolBean> getViewTool() {
            return viewTool;
        }

        public void setViewTool(List<ViewToolBean> viewTool) {
            this.viewTool = viewTool;
        }

        /**
         * The getter name does not match the field viewInfo; code that looks the property up by
         * accessor name must use viewInfoBean.
         */
        public List<ViewInfoBean> getViewInfoBean() {
            return viewInfo;
        }

        /**
         * Replaces the viewInfo list reference as given, including null.
         */
        public void setViewInfoBean(List<ViewInfoBean> viewInfo) {
            this.viewInfo = viewInfo;
        }

        public List<ViewShareBean> getViewShare() {
            return viewShare;
        }

        public void setViewShare(List<ViewShareBean> viewShare) {
            this.viewShare = viewShare;
        }

        /**
         * Element of picurl with four text fields, all null until set. It is static nested and
         * Serializable, so a row holding these lists serializes them element by element.
         */
        public static class PicurlBean implements Serializable{
            private String url;
            private String id;
            private String leixing;
            private String description;

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public String getLeixing() {
                return leixing;
            }

            public void setLeixing(String leixing) {
                this.leixing = leixing;
            }

            public String getDescription() {
                return description;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }
        }

        /**
         * Has the same four fields as PicurlBean but is a separate class used as the element of
         * picurl2. A PicurlBean cannot be placed in that list; values must be copied field by
         * field.
         */
        public static class Picurl2Bean implements Serializable {
            private String url;
            private String id;
            private String leixing;
            private String description;

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public String getLeixing() {
                return leixing;
            }

            public void setLeixing(String leixing) {
                this.leixing = leixing;
            }

            public String getDescription() {
                return description;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }
        }

        /**
         * Element of viewFunction, holding title, url, icon, type, count and action as text. It
         * has icon, like ViewShareBean; ViewToolBean and ViewInfoBean do not, so copying into
         * those types drops icon, and copying from them leaves it null.
         */
        public static class ViewFunctionBean implements Serializable {
            private String title;
            private String url;
            private String icon;
            private String type;
            /**
             * Held as text like everything else; nothing in this class treats it as a number.
             */
            private String count;
            private String action;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getCount() {
                return count;
            }

            public void setCount(String count) {
                this.count = count;
            }

            public String getAction() {
                return action;
            }

            public void setAction(String action) {
                this.action = action;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public String getIcon() {
                return icon;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }
        }

        /**
         * Element of viewTool, with five text fields and no icon. Nothing in this class interprets
         * type or action; they are only stored and returned.
         */
        public static class ViewToolBean  implements Serializable{
            private String url;
            private String title;
            private String type;
            private String count;
            private String action;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getCount() {
                return count;
            }

            public void setCount(String count) {
                this.count = count;
            }

            public String getAction() {
                return action;
            }

            public void setAction(String action) {
                this.action = action;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }

        /**
         * Element of viewInfo. Unlike the other item classes it declares a constructor, which
         * removes the implicit no-argument one, so code can create it only from a Parcel.
         */
        public static class ViewInfoBean  implements Serializable{

            private String title;
            private String type;
            private String count;
            private String action;
            private String url;

            /**
             * Reads five strings in a fixed sequence: title, type, count, action, url. Parcel
             * reads are positional, so whatever filled the Parcel must have written the same five
             * values in this order; swapping two lines here assigns each value to the wrong field
             * without any error. Being protected, it is callable from this package and from
             * subclasses. Java deserialization does not run this constructor, so the Parcel path
             * and the Serializable path are independent.
             */
            protected ViewInfoBean(Parcel in) {
                title = in.readString();
                type = in.readString();
                count = in.readString();
                action = in.readString();
                // url is read last. Any extra value must be read after this line so that the
                // positions of the earlier five stay unchanged.
                url = in.readString();
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getCount() {
                return count;
            }

            public void setCount(String count) {
                this.count = count;
            }

            public String getAction() {
                return action;
            }

            public void setAction(String action) {
                this.action = action;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

        }

        /**
         * Element of viewShare with the same six fields as ViewFunctionBean, but a distinct type,
         * so items of the two classes cannot be mixed in one list.
         */
        public static class ViewShareBean  implements Serializable{
            private String title;
            private String type;
            private String count;
            private String action;
            private String url;
            private String icon;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getCount() {
                return count;
            }

            public void setCount(String count) {
                this.count = count;
            }

            public String getAction() {
                return action;
            }

            public void setAction(String action) {
                this.action = action;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public String getIcon() {
                return icon;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }
        }
    }

    /**
     * Stores the given list without copying, so later changes to the caller's list show through
     * getTableInfo; null is accepted. The parameter tableInfo differs from the field TableInfo
     * only in case, which Java treats as a different name, so no this is needed.
     */
    public void setTableInfo(List<TableInfoBean> tableInfo) {
        TableInfo = tableInfo;
    }
}
