/*
 * Pairs a count kept as text with a list of flat row beans, each row a set of String values with
 * plain accessors. The count and the list are set independently, so nothing keeps carcount in step
 * with the list. A caller that relies on both must check them itself. No field is parsed or
 * validated, so null and empty values pass through unchanged.
 */
package com.fenlavel.cardc.dto;

import java.util.List;

public class MaiCheInfosDto {

    /**
     * Because carcount is a String, using it as a number needs Integer.parseInt, which throws
     * NumberFormatException on null or an empty string. It is also not tied to TableInfo.size().
     * For example, carcount "3" beside a list of 2 rows is accepted as is.
     */
    private String carcount;

    /**
     * The capitalized field name is used as is by both accessors. The list stays null until
     * setTableInfo is called.
     */
    private List<TableInfoBean> TableInfo;

    public String getCarcount() {
        return carcount;
    }

    public void setCarcount(String carcount) {
        this.carcount = carcount;
    }

    /**
     * Returns the stored list reference, not a copy, so edits through it change this object's
     * contents too.
     */
    public List<TableInfoBean> getTableInfo() {
        return TableInfo;
    }

    public void setTableInfo(List<TableInfoBean> TableInfo) {
        this.TableInfo = TableInfo;
    }

    /**
     * One row of twenty-three independent String fields. No field is derived from another, and
     * none is checked.
     */
    public static class TableInfoBean {
        private String id;
        private String clpp;
        private String nbbh;
        private String clcx;
        private String clxh;
        private String saletype;
        /**
         * paizhao, paizhaolinshi and paizhaoxin are three separate fields with no rule among them
         * here. Any one may be null while the others are set.
         */
        private String paizhao;
        private String paizhaolinshi;
        private String paizhaoxin;
        private String vin;
        private String xslc;
        private String cyzt;
        /**
         * Held as text like the other fields, so any numeric use of dingjin needs parsing and must
         * cope with null.
         */
        private String dingjin;
        private String customnbbh;
        private String customname;
        private String customtelstr;
        private String truename;
        private String xiaoshouchengjiaojia;
        private String xiaoshouchengjiaoshijian;
        /**
         * Nothing here derives shenyuchekuan from yingshouchekuan and yishouchekuan, or checks
         * that the three agree. Each holds only what was set.
         */
        private String yingshouchekuan;
        private String yishouchekuan;
        private String shenyuchekuan;
        private String shoukuancount;

        /**
         * Every accessor in this row stores or returns the value as given, including null.
         */
        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getClpp() {
            return clpp;
        }

        public void setClpp(String clpp) {
            this.clpp = clpp;
        }

        public String getNbbh() {
            return nbbh;
        }

        public void setNbbh(String nbbh) {
            this.nbbh = nbbh;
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

        public String getDingjin() {
            return dingjin;
        }

        public void setDingjin(String dingjin) {
            this.dingjin = dingjin;
        }

        public String getCustomnbbh() {
            return customnbbh;
        }

        public void setCustomnbbh(String customnbbh) {
            this.customnbbh = customnbbh;
        }

        public String getCustomname() {
            return customname;
        }

        public void setCustomname(String customname) {
            this.customname = customname;
        }

        public String getCustomtelstr() {
            return customtelstr;
        }

        public void setCustomtelstr(String customtelstr) {
            this.customtelstr = customtelstr;
        }

        public String getTruename() {
            return truename;
        }

        public void setTruename(String truename) {
            this.truename = truename;
        }

        public String getXiaoshouchengjiaojia() {
            return xiaoshouchengjiaojia;
        }

        public void setXiaoshouchengjiaojia(String xiaoshouchengjiaojia) {
            this.xiaoshouchengjiaojia = xiaoshouchengjiaojia;
        }

        public String getXiaoshouchengjiaoshijian() {
            return xiaoshouchengjiaoshijian;
        }

        public void setXiaoshouchengjiaoshijian(String xiaoshouchengjiaoshijian) {
            this.xiaoshouchengjiaoshijian = xiaoshouchengjiaoshijian;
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

        public String getShenyuchekuan() {
            return shenyuchekuan;
        }

        public void setShenyuchekuan(String shenyuchekuan) {
            this.shenyuchekuan = shenyuchekuan;
        }

        public String getShoukuancount() {
            return shoukuancount;
        }

        /**
         * shoukuancount is text, like carcount. Callers needing a number must parse it and handle
         * null or non-numeric input.
         */
        public void setShoukuancount(String shoukuancount) {
            this.shoukuancount = shoukuancount;
        }
    }
}
