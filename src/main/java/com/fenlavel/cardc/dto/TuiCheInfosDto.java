/*
 * Holds a count plus a list of row objects, each a flat set of text fields behind getter and
 * setter pairs. No validation or computation happens. A caller or mapper fills it through the
 * setters and reads it through the getters. The row type begins with the same thirteen fields, id
 * through truename, as the rows of QiTaFeiInfosDto and ShouCheInfosDto. It then ends with six
 * fields of its own; only shengyuchekuan also appears in ShouCheInfosDto.
 */
package com.fenlavel.cardc.dto;

import java.util.List;

public class TuiCheInfosDto {
    /**
     * A String rather than a number, so any count arithmetic needs parsing first. Nothing keeps it
     * equal to the number of rows in TableInfo, and it stays null until set.
     */
    private String carcount;
    /**
     * The field is named TableInfo with a capital, but bean naming exposes it as the property
     * tableInfo. It starts out null.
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
     * Stores the list reference itself, not a copy, so edits the caller makes afterwards are
     * visible here.
     */
    public void setTableInfo(List<TableInfoBean> TableInfo) {
        this.TableInfo = TableInfo;
    }

    /**
     * Static nested, so instances need no outer object. All fields are Strings, so values such as
     * tuichejiage or tuicheshijian are held as text and parsed, if needed, by the reader. Unset
     * fields are null.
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
        private String tuichejiage;
        private String tuicheshijian;
        /**
         * yingshouchekuan, yishouchekuan and shengyuchekuan are stored independently. Nothing here
         * derives one from another or checks that they agree.
         */
        private String yingshouchekuan;
        private String yishouchekuan;
        private String shengyuchekuan;
        /**
         * Kept as text like the other counts, and not linked to any list in this class.
         */
        private String shoukuancount;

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

        public String getTuichejiage() {
            return tuichejiage;
        }

        public void setTuichejiage(String tuichejiage) {
            this.tuichejiage = tuichejiage;
        }

        public String getTuicheshijian() {
            return tuicheshijian;
        }

        public void setTuicheshijian(String tuicheshijian) {
            this.tuicheshijian = tuicheshijian;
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

        public String getShengyuchekuan() {
            return shengyuchekuan;
        }

        public void setShengyuchekuan(String shengyuchekuan) {
            this.shengyuchekuan = shengyuchekuan;
        }

        public String getShoukuancount() {
            return shoukuancount;
        }

        public void setShoukuancount(String shoukuancount) {
            this.shoukuancount = shoukuancount;
        }
    }
}
