/*
 * Holds a count and a list of row objects, each row a flat set of eighteen String fields with
 * getter and setter pairs and no logic. Its row is the list form of the XunCheCarDetailDto row. It
 * shares most fields with that row, lacks the contact, description and status fields, and adds
 * xinchezhidaojia. Nothing is validated or derived, so unset values read as null.
 */
package com.fenlavel.cardc.dto;

import java.util.List;

public class XunCheCarListDto {
    /**
     * Spelled CarCount, unlike the carcount field of the three InfosDto classes. Bean naming
     * exposes it as carCount, so field-based and accessor-based mapping see different names. It is
     * a String and is not tied to the size of TableInfo.
     */
    private String CarCount;
    /**
     * The capitalised field name is exposed as the bean property tableInfo. It stays null until
     * set.
     */
    private List<TableInfoBean> TableInfo;

    public String getCarCount() {
        return CarCount;
    }

    public void setCarCount(String CarCount) {
        this.CarCount = CarCount;
    }

    public List<TableInfoBean> getTableInfo() {
        return TableInfo;
    }

    /**
     * Stores the passed list reference itself, so later edits by the caller appear here.
     */
    public void setTableInfo(List<TableInfoBean> TableInfo) {
        this.TableInfo = TableInfo;
    }

    /**
     * Static nested row type in which every value, including prices and times, is held as text.
     */
    public static class TableInfoBean {
        private String id;
        private String title;
        private String erpid;
        private String username;
        private String buytype;
        private String province;
        private String city;
        private String createtime;
        private String clpp;
        private String clcx;
        private String clxh;
        /**
         * Present only in this row type among the two XunChe DTOs. Like jiage and xinchejia, it is
         * text, and nothing here compares or computes it.
         */
        private String xinchezhidaojia;
        private String jiage;
        private String clys;
        private String nsys;
        private String carinfo;
        private String fbsj;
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

        public String getXinchezhidaojia() {
            return xinchezhidaojia;
        }

        public void setXinchezhidaojia(String xinchezhidaojia) {
            this.xinchezhidaojia = xinchezhidaojia;
        }

        public String getJiage() {
            return jiage;
        }

        public void setJiage(String jiage) {
            this.jiage = jiage;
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

        public String getXinchejia() {
            return xinchejia;
        }

        public void setXinchejia(String xinchejia) {
            this.xinchejia = xinchejia;
        }
    }
}
