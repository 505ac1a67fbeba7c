/*
 * Holds vehicle listing data: summary and paging values on the outer object, plus a list of row
 * objects, one per vehicle, built from the static nested TableInfoBean. Every scalar value,
 * including counts, prices, flags and times, is a String kept exactly as passed to its setter,
 * with no parsing, validation or defaults, so unset fields read as null. Callers fill row beans,
 * collect them in a list and pass it to setTableInfo; readers go the other way through
 * getTableInfo and the row getters. No call order is required.
 */
package com.fenlavel.cardc.dto;

import java.util.List;

public class CarListStoreDto {

    /**
     * CarCount and the lower-case count below are separate fields with separate accessors; setting
     * one never updates the other.
     */
    private String CarCount;
    private String CarID;
    private List<TableInfoBean> TableInfo;
    /**
     * The four paging values are Strings and no relation among them is checked here, so for
     * example currentpage 5 with iPageNumers 3 is stored as is; any page arithmetic needs parsing
     * first.
     */
    private String count;
    private String pagesize;
    private String iPageNumers;
    private String currentpage;



    /**
     * JavaBeans introspection names this property carCount, lower-casing the first letter, even
     * though the field itself is CarCount.
     */
    public String getCarCount() {
        return CarCount;
    }

    /**
     * The parameter CarCount shadows the field, so this. is what makes the value reach the field;
     * dropping it would leave the field null.
     */
    public void setCarCount(String CarCount) {
        this.CarCount = CarCount;
    }

    public String getCarID() {
        return CarID;
    }

    public void setCarID(String CarID) {
        this.CarID = CarID;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getPagesize() {
        return pagesize;
    }

    public void setPagesize(String pagesize) {
        this.pagesize = pagesize;
    }

    public String getIPageNumers() {
        return iPageNumers;
    }

    public void setIPageNumers(String iPageNumers) {
        this.iPageNumers = iPageNumers;
    }

    public String getCurrentpage() {
        return currentpage;
    }

    public void setCurrentpage(String currentpage) {
        this.currentpage = currentpage;
    }

    /**
     * Returns null if setTableInfo was never called, so code that loops over the rows should check
     * first.
     */
    public List<TableInfoBean> getTableInfo() {
        return TableInfo;
    }

    /**
     * Only the reference is stored, so the caller's list and the returned list are the same
     * object, and edits to either are seen through both.
     */
    public void setTableInfo(List<TableInfoBean> TableInfo) {
        this.TableInfo = TableInfo;
    }

    /**
     * Static, so rows can be created without an outer instance; each row is filled on its own and
     * holds no link back to the object that lists it.
     */
    public static class TableInfoBean {

        /**
         * id is a plain String, and nothing here enforces uniqueness, so two rows may carry the
         * same id.
         */
        private String id;
        private String spnf;
        private String spyf;
        private String ccr;

        /**
         * The if-prefixed flags are Strings, not booleans, and no accepted values are defined
         * here, so any text or null passes through; tests on them should compare with equals, not
         * ==.
         */
        private String ifShangPaiSwitch;
        private String iftemai;
        private String ifshare;
        private String rukushijian;
        private String lianmengjiage;// 联盟价
        private String lianmengshuoming; // 联盟说明
        /**
         * day, rkday and cjday are separate Strings, and none is computed from the time fields, so
         * each must be set directly.
         */
        private String day;
        private String rkday;
        private String paizhao;
        private String xslc;
        private String erpname;
        private String erpid;
        private String uniondaixiaoid;
        /**
         * These count fields hold numbers as text: compared as Strings, "9" sorts after "10", so
         * parse before sorting or summing.
         */
        private String baoxiancount;
        private String baoyangcount;
        private String yudingshijian;
        private String nbbh;
        private String gxsj;
        private String ccnf;
        private String ccyf;
        private String clys;// carcolor
        private String nsys;// 内饰颜色
        /**
         * Time values such as this one are plain Strings with no format fixed by the class, so
         * ordering them needs parsing into a date type first.
         */
        private String cjsj; // create_time
        private String clfl;  // 车辆分类
        private String clpz;// 车辆配置
        private String clcx;// 车辆车系
        private String clpp;// 车辆品牌
        private String clxh;// 车型
        private String username;// 销售顾问

        private String cangkuweizhi;// 车辆库位置
        private String cyzt;// 车辆状态描述

        private String xiaoshouchengjiaoren;// 销售顾问
        private String wtbh;// 委托单号
        private String vin;
        /**
         * Price fields like this one are Strings, so arithmetic between them needs parsing, and a
         * null or blank value must be handled before conversion.
         */
        private String xiaoshouchengjiaojia;// 车辆成交价
        private String xiaoshouchengjiaoshijian;// 车辆成交时间

        private String fdjh;
        private String bxdqsj;
        private String cjdqsj;
        private String spr;
        private String bsq;// gearbox
        private String pql;
        private String pqldw;
        private String spsf;// carlandprovince
        private String spcs;// carlandcity
        private String cslx;// carlandtype
        private String paifangleixing;
        private String syxz;// 使用性质

        private String fwrc;

        private String kehubaojia;
        private String zhengbeiyusuan;
        private String zhengbeizhuangtai;

        private String xiaoshouxianjia;
        private String xiaoshoujinglidijia;

        /**
         * pinggujia and pinggubaojia are separate fields; neither is derived from the other or
         * from any price above.
         */
        private String pinggujia;
        private String pinggubaojia;
        private String jianyishoujia;// 建议售价
        /**
         * A single String; the class defines no separator or parsing, so splitting it into ids is
         * left to the caller.
         */
        private String jinrongchanpinidlist; // 金融产品ids
        private String guohucishu; // 过户次数
        private String fenxiangcishu; // 分享次数
        /**
         * One String holds this value; the class offers no list form.
         */
        private String picurl; // 车辆图片

        private String clgl;

        private String pingguzhuangtai;
        private String saletype;

        private String mendianname;

        public String getId() {
            return id;
        }

        /**
         * As with every setter in this row class, the parameter shares its field's name, so this.
         * is needed or the field would stay null.
         */
        public void setId(String id) {
            this.id = id;
        }

        public String getIfshare() {
            return ifshare;
        }

        public void setIfshare(String ifshare) {
            this.ifshare = ifshare;
        }

        public String getUniondaixiaoid() {
            return uniondaixiaoid;
        }

        public void setUniondaixiaoid(String uniondaixiaoid) {
            this.uniondaixiaoid = uniondaixiaoid;
        }

        /**
         * Introspection lower-cases only the first letter here, giving the property name
         * ifShangPaiSwitch, which matches the field, unlike getIPageNumers in the outer class.
         */
        public String getIfShangPaiSwitch() {
            return ifShangPaiSwitch;
        }

        public void setIfShangPaiSwitch(String ifShangPaiSwitch) {
            this.ifShangPaiSwitch = ifShangPaiSwitch;
        }

        public String getYudingshijian() {
            return yudingshijian;
        }

        public void setYudingshijian(String yudingshijian) {
            this.yudingshijian = yudingshijian;
        }

        public String getNbbh() {
            return nbbh;
        }

        public void setNbbh(String nbbh) {
            this.nbbh = nbbh;
        }

        public String getIftemai() {
            return iftemai;
        }

        public void setIftemai(String iftemai) {
            this.iftemai = iftemai;
        }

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

        public String getXslc() {
            return xslc;
        }

        public void setXslc(String xslc) {
            this.xslc = xslc;
        }

        public String getErpname() {
            return erpname;
        }

        /**
         * erpname and erpid are set separately, and nothing here keeps them consistent with each
         * other.
         */
        public void setErpname(String erpname) {
            this.erpname = erpname;
        }

        public String getErpid() {
            return erpid;
        }

        public void setErpid(String erpid) {
            this.erpid = erpid;
        }

        public String getJinrongchanpinidlist() {
            return jinrongchanpinidlist;
        }

        public void setJinrongchanpinidlist(String jinrongchanpinidlist) {
            this.jinrongchanpinidlist = jinrongchanpinidlist;
        }

        public String getJianyishoujia() {
            return jianyishoujia;
        }

        public void setJianyishoujia(String jianyishoujia) {
            this.jianyishoujia = jianyishoujia;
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

        public String getKehubaojia() {
            return kehubaojia;
        }

        public void setKehubaojia(String kehubaojia) {
            this.kehubaojia = kehubaojia;
        }

        public String getZhengbeiyusuan() {
            return zhengbeiyusuan;
        }

        /**
         * The value is stored exactly as passed, so "1000" and "1000.00" stay distinct Strings and
         * equals treats them as different.
         */
        public void setZhengbeiyusuan(String zhengbeiyusuan) {
            this.zhengbeiyusuan = zhengbeiyusuan;
        }

        public String getZhengbeizhuangtai() {
            return zhengbeizhuangtai;
        }

        public void setZhengbeizhuangtai(String zhengbeizhuangtai) {
            this.zhengbeizhuangtai = zhengbeizhuangtai;
        }

        public String getCangkuweizhi() {
            return cangkuweizhi;
        }

        public void setCangkuweizhi(String cangkuweizhi) {
            this.cangkuweizhi = cangkuweizhi;
        }

        public String getXiaoshouchengjiaoshijian() {
            return xiaoshouchengjiaoshijian;
        }

        /**
         * No format is enforced on this time value, so two texts naming the same moment compare
         * unequal with equals.
         */
        public void setXiaoshouchengjiaoshijian(String xiaoshouchengjiaoshijian) {
            this.xiaoshouchengjiaoshijian = xiaoshouchengjiaoshijian;
        }

        public String getClgl() {
            return clgl;
        }

        public void setClgl(String clgl) {
            this.clgl = clgl;
        }

        public String getCyzt() {
            return cyzt;
        }

        public void setCyzt(String cyzt) {
            this.cyzt = cyzt;
        }

        public String getPingguzhuangtai() {
            return pingguzhuangtai;
        }

        /**
         * No allowed set of states is defined, so any String, including null, replaces the
         * previous value.
         */
        public void setPingguzhuangtai(String pingguzhuangtai) {
            this.pingguzhuangtai = pingguzhuangtai;
        }

        public String getSaletype() {
            return saletype;
        }

        public void setSaletype(String saletype) {
            this.saletype = saletype;
        }

        public String getPaizhao() {
            return paizhao;
        }

        public void setPaizhao(String paizhao) {
            this.paizhao = paizhao;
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

        public String getCjsj() {
            return cjsj;
        }

        public void setCjsj(String cjsj) {
            this.cjsj = cjsj;
        }

        public String getClfl() {
            return clfl;
        }

        public void setClfl(String clfl) {
            this.clfl = clfl;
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

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        /**
         * Returned as stored; no length or character check is applied to vin.
         */
        public String getVin() {
            return vin;
        }

        public void setVin(String vin) {
            this.vin = vin;
        }

        public String getWtbh() {
            return wtbh;
        }

        public void setWtbh(String wtbh) {
            this.wtbh = wtbh;
        }

        public String getXiaoshouchengjiaoren() {
            return xiaoshouchengjiaoren;
        }

        public void setXiaoshouchengjiaoren(String xiaoshouchengjiaoren) {
            this.xiaoshouchengjiaoren = xiaoshouchengjiaoren;
        }

        public String getXiaoshouchengjiaojia() {
            return xiaoshouchengjiaojia;
        }

        public void setXiaoshouchengjiaojia(String xiaoshouchengjiaojia) {
            this.xiaoshouchengjiaojia = xiaoshouchengjiaojia;
        }

        public String getXiaoshouxianjia() {
            return xiaoshouxianjia;
        }

        public void setXiaoshouxianjia(String xiaoshouxianjia) {
            this.xiaoshouxianjia = xiaoshouxianjia;
        }

        public String getXiaoshoujinglidijia() {
            return xiaoshoujinglidijia;
        }

        public void setXiaoshoujinglidijia(String xiaoshoujinglidijia) {
            this.xiaoshoujinglidijia = xiaoshoujinglidijia;
        }

        /**
         * ccnf, ccyf and ccr are stored and returned separately; no combined value is built from
         * them here.
         */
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

        public String getCcr() {
            return ccr;
        }

        public void setCcr(String ccr) {
            this.ccr = ccr;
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

        public String getSpr() {
            return spr;
        }

        public void setSpr(String spr) {
            this.spr = spr;
        }

        public String getFdjh() {
            return fdjh;
        }

        public void setFdjh(String fdjh) {
            this.fdjh = fdjh;
        }

        public String getBxdqsj() {
            return bxdqsj;
        }

        public void setBxdqsj(String bxdqsj) {
            this.bxdqsj = bxdqsj;
        }

        public String getCjdqsj() {
            return cjdqsj;
        }

        public void setCjdqsj(String cjdqsj) {
            this.cjdqsj = cjdqsj;
        }

        public String getBsq() {
            return bsq;
        }

        public void setBsq(String bsq) {
            this.bsq = bsq;
        }

        public String getSpsf() {
            return spsf;
        }

        /**
         * spsf and spcs are set independently, so nothing stops a spcs value that doesn't match
         * the spsf value.
         */
        public void setSpsf(String spsf) {
            this.spsf = spsf;
        }

        public String getSpcs() {
            return spcs;
        }

        public void setSpcs(String spcs) {
            this.spcs = spcs;
        }

        public String getCslx() {
            return cslx;
        }

        public void setCslx(String cslx) {
            this.cslx = cslx;
        }

        public String getPaifangleixing() {
            return paifangleixing;
        }

        public void setPaifangleixing(String paifangleixing) {
            this.paifangleixing = paifangleixing;
        }

        public String getSyxz() {
            return syxz;
        }

        public void setSyxz(String syxz) {
            this.syxz = syxz;
        }

        /**
         * Returns the count as text; an unset value is null, not 0, so callers must check before
         * parsing.
         */
        public String getGuohucishu() {
            return guohucishu;
        }

        public void setGuohucishu(String guohucishu) {
            this.guohucishu = guohucishu;
        }

        public String getClpz() {
            return clpz;
        }

        public void setClpz(String clpz) {
            this.clpz = clpz;
        }

        /**
         * Returns the String as stored; no numeric form is offered, so totals across rows need
         * each value parsed.
         */
        public String getLianmengjiage() {
            return lianmengjiage;
        }

        public void setLianmengjiage(String lianmengjiage) {
            this.lianmengjiage = lianmengjiage;
        }

        public String getFwrc() {
            return fwrc;
        }

        public void setFwrc(String fwrc) {
            this.fwrc = fwrc;
        }

        public String getFenxiangcishu() {
            return fenxiangcishu;
        }

        public void setFenxiangcishu(String fenxiangcishu) {
            this.fenxiangcishu = fenxiangcishu;
        }

        public String getLianmengshuoming() {
            return lianmengshuoming;
        }

        public void setLianmengshuoming(String lianmengshuoming) {
            this.lianmengshuoming = lianmengshuoming;
        }

        public String getMendianname() {
            return mendianname;
        }

        public void setMendianname(String mendianname) {
            this.mendianname = mendianname;
        }

        public String getDay() {
            return day;
        }

        public void setDay(String day) {
            this.day = day;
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

        /**
         * Declared here, below its accessors, rather than with the other fields; field position
         * doesn't matter in Java, so it behaves like the rest and defaults to null.
         */
        private String cjday;

        public String getPicurl() {
            return picurl;
        }

        public void setPicurl(String picurl) {
            this.picurl = picurl;
        }

        public String getBaoxiancount() {
            return baoxiancount;
        }

        public void setBaoxiancount(String baoxiancount) {
            this.baoxiancount = baoxiancount;
        }

        /**
         * Like baoxiancount, this count is text, so an unset value is null rather than 0.
         */
        public String getBaoyangcount() {
            return baoyangcount;
        }

        public void setBaoyangcount(String baoyangcount) {
            this.baoyangcount = baoyangcount;
        }

    }
}
