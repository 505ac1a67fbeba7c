/*
 * Holds a count plus a list of row objects, each a flat set of text fields behind getter and
 * setter pairs with no logic. A caller fills it through the setters and reads it back through the
 * getters. Nothing is checked or derived. The row type shares its first fifteen fields, id through
 * rukushijian, with the rows of QiTaFeiInfosDto. It shares the first thirteen, through truename,
 * with TuiCheInfosDto. Its last five fields are its own, apart from shengyuchekuan, which
 * TuiCheInfosDto also has.
 */
package com.fenlavel.cardc.dto;

import java.util.List;

public class ShouCheInfosDto {
    /**
     * A String, not a number, so a caller doing arithmetic must parse it. Nothing here ties it to
     * the size of TableInfo, and it stays null until set.
     */
    private String carcount;
    /**
     * The capitalised field name differs from the bean property tableInfo that getTableInfo and
     * setTableInfo expose. It stays null until set, since no empty list default is created.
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
     * Keeps the passed list reference itself, so the caller and this object share one list.
     */
    public void setTableInfo(List<TableInfoBean> TableInfo) {
        this.TableInfo = TableInfo;
    }

    /**
     * Static nested row type whose fields are all Strings, so prices, times and counts arrive as
     * text. Any field never set stays null.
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
         * The setter's parameter has the same name as this capitalised field, so the this prefix
         * is what makes the assignment reach the field.
         */
        private String Pinggujia;
        private String rukushijian;
        /**
         * yingfuchekuan, yifuchekuan and shengyuchekuan are three separate text fields. No code
         * here computes any one of them from the others, so keeping them consistent is up to
         * whoever fills the row.
         */
        private String yingfuchekuan;
        private String yifuchekuan;
        private String shengyuchekuan;
        private String fukuancount;
        /**
         * Appears only in this row type among the three InfosDto classes in this package.
         */
        private String erpname;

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

        public String getFukuancount() {
            return fukuancount;
        }

        public void setFukuancount(String fukuancount) {
            this.fukuancount = fukuancount;
        }

        public String getErpname() {
            return erpname;
        }

        public void setErpname(String erpname) {
            this.erpname = erpname;
        }
    }
}
