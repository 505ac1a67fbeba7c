/*
 * Holds a count plus a list of row objects, and every row is a flat set of text fields behind
 * getter and setter pairs. Callers fill it through the setters and read it back through the
 * getters. No method here checks, converts or derives a value. The nested row type starts with the
 * same thirteen fields, id through truename, as the rows of ShouCheInfosDto and TuiCheInfosDto. It
 * then adds six fields of its own, the first two of which it shares with ShouCheInfosDto.
 */
package com.fenlavel.cardc.dto;

import java.util.List;

public class QiTaFeiInfosDto {
    /**
     * Kept as a String rather than a number, so any arithmetic needs parsing by the caller.
     * Nothing in this class keeps it equal to the size of TableInfo, and it stays null until set.
     */
    private String carcount;
    /**
     * The field name starts with a capital, but its accessors follow bean naming, which exposes
     * the property as tableInfo. Code that maps by field name sees TableInfo instead. It stays
     * null until set, since no empty list is created by default.
     */
    private List<TableInfoBean> TableInfo;

    public String getCarcount() {
        return carcount;
    }

    public void setCarcount(String carcount) {
        this.carcount = carcount;
    }

    public List<TableInfoBean> getTableInfo() {
        return TableInfo;
    }

    /**
     * Stores the caller's list reference itself, so later changes to that list show through
     * getTableInfo.
     */
    public void setTableInfo(List<TableInfoBean> TableInfo) {
        this.TableInfo = TableInfo;
    }

    /**
     * Static nested, so rows can be built without an outer instance. Every field is a String,
     * including the ones whose names end in sum or count, so any totals must be parsed by the
     * caller. An unset field stays null.
     */
    public static class TableInfoBean {
        private String id;
        private String nbbh;
        private String clpp;
        private String clcx;
        private String clxh;
        private String saletype;
        private String paizhao;
        private String paizhaolinshi;
        private String paizhaoxin;
        private String vin;
        private String xslc;
        private String cyzt;
        private String truename;
        /**
         * Capitalised like TableInfo, and the setter's parameter has the same name, so the this
         * prefix in the setter is what makes the assignment reach the field.
         */
        private String Pinggujia;
        private String rukushijian;
        /**
         * These three amount-like fields and qitakuanxiangcount are stored independently as text.
         * Nothing here computes one from another, so any relation between them depends on whoever
         * fills the row.
         */
        private String zhengbeipricesum;
        private String qitapricesum;
        private String danchechengben;
        private String qitakuanxiangcount;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getNbbh() {
            return nbbh;
        }

        public void setNbbh(String nbbh) {
            this.nbbh = nbbh;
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

        public String getPaizhaolinshi() {
            return paizhaolinshi;
        }

        public void setPaizhaolinshi(String paizhaolinshi) {
            this.paizhaolinshi = paizhaolinshi;
        }

        public String getPaizhaoxin() {
            return paizhaoxin;
        }

        public void setPaizhaoxin(String paizhaoxin) {
            this.paizhaoxin = paizhaoxin;
        }

        public String getVin() {
            return vin;
        }

        public void setVin(String vin) {
            this.vin = vin;
        }

        public String getXslc() {
            return xslc;
        }

        public void setXslc(String xslc) {
            this.xslc = xslc;
        }

        public String getCyzt() {
            return cyzt;
        }

        public void setCyzt(String cyzt) {
            this.cyzt = cyzt;
        }

        public String getTruename() {
            return truename;
        }

        public void setTruename(String truename) {
            this.truename = truename;
        }

        public String getPinggujia() {
            return Pinggujia;
        }

        public void setPinggujia(String Pinggujia) {
            this.Pinggujia = Pinggujia;
        }

        public String getRukushijian() {
            return rukushijian;
        }

        public void setRukushijian(String rukushijian) {
            this.rukushijian = rukushijian;
        }

        public String getZhengbeipricesum() {
            return zhengbeipricesum;
        }

        public void setZhengbeipricesum(String zhengbeipricesum) {
            this.zhengbeipricesum = zhengbeipricesum;
        }

        public String getQitapricesum() {
            return qitapricesum;
        }

        public void setQitapricesum(String qitapricesum) {
            this.qitapricesum = qitapricesum;
        }

        public String getDanchechengben() {
            return danchechengben;
        }

        public void setDanchechengben(String danchechengben) {
            this.danchechengben = danchechengben;
        }

        public String getQitakuanxiangcount() {
            return qitakuanxiangcount;
        }

        public void setQitakuanxiangcount(String qitakuanxiangcount) {
            this.qitakuanxiangcount = qitakuanxiangcount;
        }
    }
}
