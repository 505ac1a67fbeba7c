/*
 * Holds one result entry as 49 String fields with a plain getter and setter for each, and no other
 * behavior. Dates, prices, mileage and counts are all kept as text, some split across several
 * fields, so formatting, joining and arithmetic fall to the caller. Every field starts null. The
 * class implements no interface, so unlike ChaXunjiLu it cannot be written to a Parcel or
 * serialized as it stands.
 */
package com.fenlavel.cardc.model;

public class SearchResult  {
    private String id;
    /**
     * A flag kept as a String, like iftemai below; callers compare text, and null means it was
     * never set.
     */
    private String ifshare;//    是否分享单的字段
    private String iftemai;
    /**
     * Both times are held as text in whatever form they were set, so ordering them needs parsing
     * first; plain string comparison works only if the caller knows the format.
     */
    private String gxsj;//更新时间
    private String rukushijian;//入库时间
    /**
     * Mileage as text; nothing here fixes a unit or parses a number.
     */
    private String xslc;//行驶里程
    private String erpname;//商家名称
    /**
     * Three separate price strings follow; they are stored independently, so nothing keeps them
     * consistent or compares them.
     */
    private String jianyishoujia;//建议售价
    private String pinggujia;//评估价
    private String kehubaojia;//客户报价
    private String cangkuweizhi;//仓库位置
    private String clgl;//仓库类型
    /**
     * cyzt and saletype are both status strings kept separately; changing one does not update the
     * other.
     */
    private String cyzt;//仓库状态
    private String saletype;//车辆状态
    private String paizhao;//车牌号码
    /**
     * The displacement value and its unit pqldw are held apart, so a display such as 1.6 with unit
     * L must join the two itself.
     */
    private String pql;//排气量
    private String pqldw;//排气量单位
    private String clys;//车辆颜色
    private String nsys;//内饰颜色
    private String cjsj;//创建时间
    private String clfl;//车辆分类
    /**
     * Brand, series and model are three independent strings; nothing here checks that they belong
     * together.
     */
    private String clpp;//车辆品牌
    private String clcx;//车辆车型
    private String clxh;//车辆型号
    private String username;//上传人姓名
    private String vin;//车架号
    /**
     * Same name as ChaXunjiLu's wtbh, but the two classes neither share nor copy values between
     * them.
     */
    private String wtbh;//单号
    private String xiaoshouchengjiaoren;//销售人
    /**
     * Sale price is text like the other prices, so summing or comparing needs parsing first.
     */
    private String xiaoshouchengjiaojia;//销售价

    /**
     * The factory date is split into year, month and day strings (ccnf, ccyf, ccr), as is the
     * first-plate date in spnf, spyf and spr; the class never joins or validates them, so a caller
     * building one date from 2015, 6 and 1 must combine and pad them itself.
     */
    private String ccnf;//出厂日期年份
    private String ccyf;//出厂日期月份
    private String ccr;//出厂日期日
    private String spnf;//首牌年份
    private String spyf;//首牌月份
    private String spr;//首牌日
    private String fdjh;//发动机号
    /**
     * Two expiry times kept as single strings, unlike the split dates above.
     */
    private String bxdqsj;//保险到期时间
    private String cjdqsj;//车检到期时间
    private String bsq;//变速器
    /**
     * Province and city of plating are separate strings; nothing checks that the city lies in the
     * province.
     */
    private String spsf;//上牌省份
    private String spcs;//上牌城市
    private String cslx;//车身类型
    private String paifangleixing;//排放类型
    private String syxz;//使用性质
    /**
     * A count held as text, so a value of 2 arrives as the string "2" and must be parsed before
     * any comparison.
     */
    private String guohucishu;//过户次数
    private String clpz;//车辆配置
    /**
     * lianmengjiage is text like every other price here, and lianmengshuoming beside it is free
     * text; both may be null.
     */
    private String lianmengjiage;//联盟价格
    private String lianmengshuoming;//联盟说明
    /**
     * The only field without a note; stored and returned as given like the rest.
     */
    private String picurl;



    /**
     * The 49 setters each store their argument unchanged, null or empty included, and setting one
     * field never touches another.
     */
    public void setId(String id) {
        this.id = id;
    }

    public void setIfshare(String ifshare) {
        this.ifshare = ifshare;
    }

    public void setIftemai(String iftemai) {
        this.iftemai = iftemai;
    }

    public void setGxsj(String gxsj) {
        this.gxsj = gxsj;
    }

    public void setRukushijian(String rukushijian) {
        this.rukushijian = rukushijian;
    }

    public void setXslc(String xslc) {
        this.xslc = xslc;
    }

    public void setErpname(String erpname) {
        this.erpname = erpname;
    }

    public void setJianyishoujia(String jianyishoujia) {
        this.jianyishoujia = jianyishoujia;
    }

    public void setPinggujia(String pinggujia) {
        this.pinggujia = pinggujia;
    }

    public void setKehubaojia(String kehubaojia) {
        this.kehubaojia = kehubaojia;
    }

    public void setCangkuweizhi(String cangkuweizhi) {
        this.cangkuweizhi = cangkuweizhi;
    }

    public void setClgl(String clgl) {
        this.clgl = clgl;
    }

    public void setCyzt(String cyzt) {
        this.cyzt = cyzt;
    }

    public void setSaletype(String saletype) {
        this.saletype = saletype;
    }

    public void setPaizhao(String paizhao) {
        this.paizhao = paizhao;
    }

    public void setPql(String pql) {
        this.pql = pql;
    }

    public void setPqldw(String pqldw) {
        this.pqldw = pqldw;
    }

    public void setClys(String clys) {
        this.clys = clys;
    }

    public void setNsys(String nsys) {
        this.nsys = nsys;
    }

    public void setCjsj(String cjsj) {
        this.cjsj = cjsj;
    }

    public void setClfl(String clfl) {
        this.clfl = clfl;
    }

    public void setClpp(String clpp) {
        this.clpp = clpp;
    }

    public void setClcx(String clcx) {
        this.clcx = clcx;
    }

    public void setClxh(String clxh) {
        this.clxh = clxh;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public void setWtbh(String wtbh) {
        this.wtbh = wtbh;
    }

    public void setXiaoshouchengjiaoren(String xiaoshouchengjiaoren) {
        this.xiaoshouchengjiaoren = xiaoshouchengjiaoren;
    }

    public void setXiaoshouchengjiaojia(String xiaoshouchengjiaojia) {
        this.xiaoshouchengjiaojia = xiaoshouchengjiaojia;
    }

    public void setCcnf(String ccnf) {
        this.ccnf = ccnf;
    }

    public void setCcyf(String ccyf) {
        this.ccyf = ccyf;
    }

    public void setCcr(String ccr) {
        this.ccr = ccr;
    }

    public void setSpnf(String spnf) {
        this.spnf = spnf;
    }

    public void setSpyf(String spyf) {
        this.spyf = spyf;
    }

    public void setSpr(String spr) {
        this.spr = spr;
    }

    public void setFdjh(String fdjh) {
        this.fdjh = fdjh;
    }

    public void setBxdqsj(String bxdqsj) {
        this.bxdqsj = bxdqsj;
    }

    public void setCjdqsj(String cjdqsj) {
        this.cjdqsj = cjdqsj;
    }

    public void setBsq(String bsq) {
        this.bsq = bsq;
    }

    public void setSpsf(String spsf) {
        this.spsf = spsf;
    }

    public void setSpcs(String spcs) {
        this.spcs = spcs;
    }

    public void setCslx(String cslx) {
        this.cslx = cslx;
    }

    public void setPaifangleixing(String paifangleixing) {
        this.paifangleixing = paifangleixing;
    }

    public void setSyxz(String syxz) {
        this.syxz = syxz;
    }

    public void setGuohucishu(String guohucishu) {
        this.guohucishu = guohucishu;
    }

    public void setClpz(String clpz) {
        this.clpz = clpz;
    }

    public void setLianmengjiage(String lianmengjiage) {
        this.lianmengjiage = lianmengjiage;
    }

    public void setLianmengshuoming(String lianmengshuoming) {
        this.lianmengshuoming = lianmengshuoming;
    }

    public void setPicurl(String picurl) {
        this.picurl = picurl;
    }

    /**
     * The 49 getters return the stored reference as is, null for any field never set.
     */
    public String getId() {
        return id;
    }

    public String getIfshare() {
        return ifshare;
    }

    public String getIftemai() {
        return iftemai;
    }

    public String getGxsj() {
        return gxsj;
    }

    public String getRukushijian() {
        return rukushijian;
    }

    public String getXslc() {
        return xslc;
    }

    public String getErpname() {
        return erpname;
    }

    public String getJianyishoujia() {
        return jianyishoujia;
    }

    public String getPinggujia() {
        return pinggujia;
    }

    public String getKehubaojia() {
        return kehubaojia;
    }

    public String getCangkuweizhi() {
        return cangkuweizhi;
    }

    public String getClgl() {
        return clgl;
    }

    public String getCyzt() {
        return cyzt;
    }

    public String getSaletype() {
        return saletype;
    }

    public String getPaizhao() {
        return paizhao;
    }

    public String getPql() {
        return pql;
    }

    public String getPqldw() {
        return pqldw;
    }

    public String getClys() {
        return clys;
    }

    public String getNsys() {
        return nsys;
    }

    public String getCjsj() {
        return cjsj;
    }

    public String getClfl() {
        return clfl;
    }

    public String getClpp() {
        return clpp;
    }

    public String getClcx() {
        return clcx;
    }

    public String getClxh() {
        return clxh;
    }

    public String getUsername() {
        return username;
    }

    public String getVin() {
        return vin;
    }

    public String getWtbh() {
        return wtbh;
    }

    public String getXiaoshouchengjiaoren() {
        return xiaoshouchengjiaoren;
    }

    public String getXiaoshouchengjiaojia() {
        return xiaoshouchengjiaojia;
    }

    public String getCcnf() {
        return ccnf;
    }

    public String getCcyf() {
        return ccyf;
    }

    public String getCcr() {
        return ccr;
    }

    public String getSpnf() {
        return spnf;
    }

    public String getSpyf() {
        return spyf;
    }

    public String getSpr() {
        return spr;
    }

    public String getFdjh() {
        return fdjh;
    }

    public String getBxdqsj() {
        return bxdqsj;
    }

    public String getCjdqsj() {
        return cjdqsj;
    }

    public String getBsq() {
        return bsq;
    }

    public String getSpsf() {
        return spsf;
    }

    public String getSpcs() {
        return spcs;
    }

    public String getCslx() {
        return cslx;
    }

    public String getPaifangleixing() {
        return paifangleixing;
    }

    public String getSyxz() {
        return syxz;
    }

    public String getGuohucishu() {
        return guohucishu;
    }

    public String getClpz() {
        return clpz;
    }

    public String getLianmengjiage() {
        return lianmengjiage;
    }

    public String getLianmengshuoming() {
        return lianmengshuoming;
    }

    public String getPicurl() {
        return picurl;
    }
}
