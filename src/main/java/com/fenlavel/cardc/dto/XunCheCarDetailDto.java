/*
 * Wraps a list of row objects with no count field, each row being twenty-three String fields with
 * getter and setter pairs and no logic. The row type overlaps heavily with the row of
 * XunCheCarListDto. This one adds contactname, description, gsname, isxiajia, isbianji and
 * contacttel, and lacks that class's xinchezhidaojia. clpp, clcx and clxh carry the same names as
 * fields in the InfosDto rows. Nothing here checks, converts or fills in defaults, so unset fields
 * read as null.
 */
package com.fenlavel.cardc.dto;

import java.util.List;

public class XunCheCarDetailDto {
    /**
     * The field name is capitalised, while bean naming exposes the property as tableInfo. It stays
     * null until set.
     */
    private List<TableInfoBean> TableInfo;

    public List<TableInfoBean> getTableInfo() {
        return TableInfo;
    }

    /**
     * Keeps the caller's list reference itself, not a copy.
     */
    public void setTableInfo(List<TableInfoBean> TableInfo) {
        this.TableInfo = TableInfo;
    }

    /**
     * Static nested row type, so rows can be created on their own. Every field is a String,
     * including dates, prices and the is-prefixed fields.
     */
    public static class TableInfoBean {
        private String id;
        private String title;
        private String erpid;
        private String username;
        private String buytype;
        /**
         * province and city are lower case here, unlike the capitalised Province and City fields
         * in UserInfoDto. Field-based mapping therefore sees different names, while the getter
         * names are the same in both.
         */
        private String province;
        private String city;
        private String createtime;
        private String clpp;
        private String clcx;
        private String clxh;
        private String clys;
        private String nsys;
        private String contactname;
        private String description;
        private String gsname;
        /**
         * isxiajia and isbianji are Strings, not booleans, so callers test their text, and null
         * means never set.
         */
        private String isxiajia;
        private String isbianji;
        private String carinfo;
        private String fbsj;
        /**
         * jiage and xinchejia are separate text fields. Nothing here relates or compares them, so
         * any numeric use needs parsing by the reader.
         */
        private String jiage;
        private String contacttel;
        private String xinchejia;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getErpid() {
            return erpid;
        }

        public void setErpid(String erpid) {
            this.erpid = erpid;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getBuytype() {
            return buytype;
        }

        public void setBuytype(String buytype) {
            this.buytype = buytype;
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

        public String getCreatetime() {
            return createtime;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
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

        public String getContactname() {
            return contactname;
        }

        public void setContactname(String contactname) {
            this.contactname = contactname;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getGsname() {
            return gsname;
        }

        public void setGsname(String gsname) {
            this.gsname = gsname;
        }

        public String getIsxiajia() {
            return isxiajia;
        }

        public void setIsxiajia(String isxiajia) {
            this.isxiajia = isxiajia;
        }

        public String getIsbianji() {
            return isbianji;
        }

        public void setIsbianji(String isbianji) {
            this.isbianji = isbianji;
        }

        public String getCarinfo() {
            return carinfo;
        }

        public void setCarinfo(String carinfo) {
            this.carinfo = carinfo;
        }

        public String getFbsj() {
            return fbsj;
        }

        public void setFbsj(String fbsj) {
            this.fbsj = fbsj;
        }

        public String getJiage() {
            return jiage;
        }

        public void setJiage(String jiage) {
            this.jiage = jiage;
        }

        public String getContacttel() {
            return contacttel;
        }

        public void setContacttel(String contacttel) {
            this.contacttel = contacttel;
        }

        public String getXinchejia() {
            return xinchejia;
        }

        public void setXinchejia(String xinchejia) {
            this.xinchejia = xinchejia;
        }
    }
}
