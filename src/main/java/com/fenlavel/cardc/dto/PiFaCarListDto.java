/*
 * Carries a count value and a list of TableInfoBean rows, where every row is a flat set of
 * Strings. Data moves in through the setters and out through the getters with no validation,
 * parsing or copying. Unset values therefore read as null, and the list is shared by reference
 * with whoever set it. CarCount and the list are never reconciled, and any value a caller treats
 * as a number must be parsed and checked by that caller.
 */
package com.fenlavel.cardc.dto;

import java.util.List;

public class PiFaCarListDto {
    /**
     * Text only and independent of TableInfo, so a CarCount of "25" with an empty list is
     * accepted. The JavaBeans property derived from getCarCount is carCount, while the field is
     * CarCount.
     */
    private String CarCount;
    private List<TableInfoBean> TableInfo;

    public String getCarCount() {
        return CarCount;
    }

    public void setCarCount(String CarCount) {
        this.CarCount = CarCount;
    }

    /**
     * Returns the held list itself, so changes made through it alter this DTO. It is null until
     * setTableInfo is called.
     */
    public List<TableInfoBean> getTableInfo() {
        return TableInfo;
    }

    /**
     * Stores the given reference without copying; null is accepted.
     */
    public void setTableInfo(List<TableInfoBean> TableInfo) {
        this.TableInfo = TableInfo;
    }

    /**
     * Static so it can be built without an outer instance during reflective mapping. It repeats
     * many field names of MateCarDto.TableInfoBean, such as wtbh, nbbh and clpp, yet the two are
     * unrelated types with no shared supertype, so code handling both must copy values field by
     * field. It also has fields that type lacks, such as province and city.
     */
    public static class TableInfoBean {
        private String id;
        private String wtbh;
        private String nbbh;
        private String erpid;
        private String erpname;
        private String saletype;
        /**
         * province and city are separate Strings; nothing here checks one against the other.
         */
        private String province;
        private String city;
        private String cjsj;
        private String clpp;
        private String clcx;
        private String clxh;
        private String xslc;
        private String paifangleixing;
        private String cangkuweizhi;
        private String xinchezhidaojia;
        private String bsq;
        private String clys;
        private String pql;
        private String pqldw;
        private String nsys;
        private String lianmengshuoming;
        private String lianmengjiage;
        /**
         * getSk_url decapitalizes to property sk_url, which matches the field name, so field-based
         * and accessor-based mappers agree on this key. The renzheng_ fields below behave the same
         * way.
         */
        private String sk_url;
        /**
         * renzheng_v, renzheng_qiye, renzheng_zhi and renzheng_bao are Strings rather than
         * booleans, so any test on them compares text. For example,
         * "1".equals(row.getRenzheng_v()) stays false rather than throwing when the value is null.
         */
        private String renzheng_v;
        private String renzheng_qiye;
        private String renzheng_zhi;
        private String renzheng_bao;
        /**
         * fbsj is kept as text and never parsed, so rows are not ordered or validated by it here.
         */
        private String fbsj;
        /**
         * xinchejia, jiangjia and jiage are Strings, so arithmetic needs parsing first. new
         * BigDecimal("12.5") works, while null throws NullPointerException and "" throws
         * NumberFormatException.
         */
        private String xinchejia;
        private String jiangjia;
        /**
         * carleixing and paifan sit beside clxh and paifangleixing as separate fields. None is
         * derived from another, so each must be set on its own.
         */
        private String carleixing;
        private String paifan;
        private String jiage;
        private String defaultpic;

        /**
         * Each accessor reads or writes one field directly with no defaulting or trimming, so a
         * getter returns exactly what was last set, or null.
         */
        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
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

        public String getErpid() {
            return erpid;
        }

        public void setErpid(String erpid) {
            this.erpid = erpid;
        }

        public String getErpname() {
            return erpname;
        }

        public void setErpname(String erpname) {
            this.erpname = erpname;
        }

        public String getSaletype() {
            return saletype;
        }

        public void setSaletype(String saletype) {
            this.saletype = saletype;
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

        public String getCjsj() {
            return cjsj;
        }

        public void setCjsj(String cjsj) {
            this.cjsj = cjsj;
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

        public String getXslc() {
            return xslc;
        }

        public void setXslc(String xslc) {
            this.xslc = xslc;
        }

        public String getPaifangleixing() {
            return paifangleixing;
        }

        public void setPaifangleixing(String paifangleixing) {
            this.paifangleixing = paifangleixing;
        }

        public String getCangkuweizhi() {
            return cangkuweizhi;
        }

        public void setCangkuweizhi(String cangkuweizhi) {
            this.cangkuweizhi = cangkuweizhi;
        }

        public String getXinchezhidaojia() {
            return xinchezhidaojia;
        }

        public void setXinchezhidaojia(String xinchezhidaojia) {
            this.xinchezhidaojia = xinchezhidaojia;
        }

        public String getBsq() {
            return bsq;
        }

        public void setBsq(String bsq) {
            this.bsq = bsq;
        }

        public String getClys() {
            return clys;
        }

        public void setClys(String clys) {
            this.clys = clys;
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

        public String getNsys() {
            return nsys;
        }

        public void setNsys(String nsys) {
            this.nsys = nsys;
        }

        public String getLianmengshuoming() {
            return lianmengshuoming;
        }

        public void setLianmengshuoming(String lianmengshuoming) {
            this.lianmengshuoming = lianmengshuoming;
        }

        public String getLianmengjiage() {
            return lianmengjiage;
        }

        public void setLianmengjiage(String lianmengjiage) {
            this.lianmengjiage = lianmengjiage;
        }

        public String getSk_url() {
            return sk_url;
        }

        public void setSk_url(String sk_url) {
            this.sk_url = sk_url;
        }

        public String getRenzheng_v() {
            return renzheng_v;
        }

        public void setRenzheng_v(String renzheng_v) {
            this.renzheng_v = renzheng_v;
        }

        public String getRenzheng_qiye() {
            return renzheng_qiye;
        }

        public void setRenzheng_qiye(String renzheng_qiye) {
            this.renzheng_qiye = renzheng_qiye;
        }

        public String getRenzheng_zhi() {
            return renzheng_zhi;
        }

        public void setRenzheng_zhi(String renzheng_zhi) {
            this.renzheng_zhi = renzheng_zhi;
        }

        public String getRenzheng_bao() {
            return renzheng_bao;
        }

        public void setRenzheng_bao(String renzheng_bao) {
            this.renzheng_bao = renzheng_bao;
        }

        public String getFbsj() {
            return fbsj;
        }

        public void setFbsj(String fbsj) {
            this.fbsj = fbsj;
        }

        public String getXinchejia() {
            return xinchejia;
        }

        public void setXinchejia(String xinchejia) {
            this.xinchejia = xinchejia;
        }

        public String getJiangjia() {
            return jiangjia;
        }

        public void setJiangjia(String jiangjia) {
            this.jiangjia = jiangjia;
        }

        public String getCarleixing() {
            return carleixing;
        }

        public void setCarleixing(String carleixing) {
            this.carleixing = carleixing;
        }

        public String getPaifan() {
            return paifan;
        }

        public void setPaifan(String paifan) {
            this.paifan = paifan;
        }

        public String getJiage() {
            return jiage;
        }

        public void setJiage(String jiage) {
            this.jiage = jiage;
        }

        public String getDefaultpic() {
            return defaultpic;
        }

        /**
         * Last accessor pair. A new field needs both a getter and a setter in this naming style to
         * be visible to accessor-based mapping.
         */
        public void setDefaultpic(String defaultpic) {
            this.defaultpic = defaultpic;
        }
    }
}
