/*
 * Carries a result set as plain text: seven top-level String values plus a list of TableInfoBean
 * rows, where every row is a flat bag of String properties. Values enter only through the setters,
 * or through a reflective mapper that uses those setters or the fields, and leave through the
 * getters. There is no constructor logic, validation, conversion or shared state between
 * instances, so an unset value reads back as null. Even values named like counts or pages are
 * Strings, so any caller that needs numbers must parse them and handle null, empty or non-numeric
 * text itself.
 */
package com.fenlavel.cardc.dto;

import java.util.List;

/**
 * Mutable holder with the implicit no-argument constructor and Object's equals and hashCode, so
 * two instances with identical contents are still unequal. Its fields are neither final nor
 * volatile and no method synchronizes, so an instance filled on one thread and read on another
 * needs outside synchronization to be seen reliably.
 */
public class MateCarDto {

    /**
     * Field names that start with a capital change the keys a mapper binds to. Under JavaBeans
     * rules getSQL yields property SQL, because its first two letters are capitals, while
     * getCarCount yields carCount and getCarID yields carID. A field-based mapper would use SQL,
     * CarCount and CarID instead, so renaming a field or an accessor can silently break binding.
     */
    private String SQL;
    /**
     * Held as text and never compared with TableInfo, so a CarCount of "10" next to a list of 3
     * rows, or a non-numeric value, is accepted unchanged.
     */
    private String CarCount;
    private String CarID;
    /**
     * count, pagesize, iPageNumers and currentpage are independent Strings. Nothing here checks
     * that they are numeric or that currentpage lies within iPageNumers, so "0", "-1" or "" all
     * pass through.
     */
    private String count;
    private String pagesize;
    /**
     * The accessors are spelled getIPageNumers and setIPageNumers, which JavaBeans rules turn into
     * property IPageNumers because its first two letters are capitals, while the field itself is
     * iPageNumers. A mapper that reads fields and one that reads accessors therefore look for
     * different keys, so keep both spellings exactly as they are.
     */
    private String iPageNumers;
    private String currentpage;

    /**
     * Stays null until setTableInfo is called, so callers iterating it must guard against null as
     * well as an empty list.
     */
    private List<TableInfoBean> TableInfo;

    /**
     * Returns the stored text unchanged; nothing in this class escapes, checks or runs it.
     */
    public String getSQL() {
        return SQL;
    }

    public void setSQL(String SQL) {
        this.SQL = SQL;
    }

    public String getCarCount() {
        return CarCount;
    }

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
     * Hands back the very list this object holds, not a copy, so adding or removing rows through
     * the result changes this DTO.
     */
    public List<TableInfoBean> getTableInfo() {
        return TableInfo;
    }

    /**
     * Keeps the caller's list reference as is, so later changes the caller makes to that list show
     * up here. Null is accepted and clears the rows.
     */
    public void setTableInfo(List<TableInfoBean> TableInfo) {
        this.TableInfo = TableInfo;
    }

    /**
     * Declared static so it can be created without an enclosing MateCarDto, which reflective
     * mappers need when they build list elements, and a row keeps no link back to the object
     * holding it. NotifyDto and PiFaCarListDto each declare their own TableInfoBean. These are
     * unrelated types despite the shared name and several shared field names, so moving a row
     * between them means copying it field by field.
     */
    public static class TableInfoBean {
        /**
         * Rows use Object's equals and hashCode, so two rows with the same id are not treated as
         * duplicates and both stay in the list.
         */
        private String id;
        private String ifshare;
        private String uniondaixiaoid;
        private String ifShangPaiSwitch;
        private String yudingshijian;
        private String nbbh;
        private String iftemai;
        private String gxsj;
        private String rukushijian;
        private String xslc;
        private String erpname;
        private String erpid;
        /**
         * Is one String, not a collection, and nothing in this class splits or parses it.
         */
        private String jinrongchanpinidlist;
        private String jianyishoujia;
        private String pinggujia;
        private String pinggubaojia;
        private String kehubaojia;
        private String zhengbeizhuangtai;
        private String cangkuweizhi;
        private String xiaoshouchengjiaoshijian;
        private String clgl;
        private String cyzt;
        private String pingguzhuangtai;
        private String saletype;
        private String paizhao;
        /**
         * pql and pqldw are set and read on their own. Changing one never touches the other, and
         * nothing checks them together.
         */
        private String pql;
        private String pqldw;
        private String clys;
        private String nsys;
        private String cjsj;
        private String clfl;
        private String clpp;
        private String clcx;
        private String clxh;
        private String username;
        private String vin;
        private String wtbh;
        private String xiaoshouchengjiaoren;
        private String xiaoshouchengjiaojia;
        private String xiaoshouxianjia;
        private String xiaoshoujinglidijia;
        /**
         * ccnf, ccyf and ccr, like spnf, spyf and spr below, are separate Strings with no combined
         * accessor. Nothing here validates them as a group or rejects a partial set.
         */
        private String ccnf;
        private String ccyf;
        private String ccr;
        private String spnf;
        private String spyf;
        private String spr;
        private String fdjh;
        private String bxdqsj;

        private String cjdqsj;
        private String bsq;
        private String spsf;
        private String spcs;
        private String cslx;
        private String paifangleixing;
        private String syxz;
        private String guohucishu;
        private String clpz;
        private String lianmengjiage;
        private String fwrc;
        private String fenxiangcishu;
        private String lianmengshuoming;
        private String mendianname;
        /**
         * day, rkday and cjday are stored as given. No field in this class is computed from
         * another, so each must be set explicitly and is never recalculated when other fields
         * change.
         */
        private String day;
        private String rkday;
        private String cjday;
        /**
         * Stored as plain text; nothing here checks that it is well formed or resolves it.
         */
        private String picurl;
        /**
         * Held as text like every other value here, so a caller that wants a number must parse it
         * and decide how to treat null, "" or non-numeric content. For example,
         * Integer.parseInt("3") gives 3, while Integer.parseInt("") throws NumberFormatException.
         */
        private String baoxiancount;
        private String baoyangcount;

        /**
         * Every accessor in this class is a direct read or write of one field with no defaulting
         * or trimming, so a getter returns exactly what was last set, or null.
         */
        public String getId() {
            return id;
        }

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

        public String getBaoyangcount() {
            return baoyangcount;
        }

        /**
         * Any field added to this row needs a matching getter and setter in the same naming
         * pattern, or an accessor-based mapper will not see it.
         */
        public void setBaoyangcount(String baoyangcount) {
            this.baoyangcount = baoyangcount;
        }
    }
}
