/*
 * Wraps a list of row objects with no separate count field, unlike the three InfosDto classes.
 * Each row is a flat set of twenty-two String fields with getter and setter pairs and no logic.
 * The accessors are declared in a different order from the fields: vipcompany and fcpjine come
 * first, and userpics comes near the end. Field order is therefore no guide to where an accessor
 * sits. Every value stays null until set, and nothing is validated or converted.
 */
package com.fenlavel.cardc.dto;

import java.util.List;

public class UserInfoDto {
    /**
     * The capitalised field name differs from the bean property tableInfo exposed by the
     * accessors. It stays null until a list is set.
     */
    private List<TableInfoBean> TableInfo;

    public List<TableInfoBean> getTableInfo() {
        return TableInfo;
    }

    /**
     * Keeps the given list reference, so the caller and this object share the same list.
     */
    public void setTableInfo(List<TableInfoBean> TableInfo) {
        this.TableInfo = TableInfo;
    }

    /**
     * Static nested row type. Amount-like and number-like fields such as jine, fcpjine,
     * allkucunnumber and mykehunumber are Strings, so any arithmetic must parse them first.
     */
    public static class TableInfoBean {
        private String userpics;
        private String id;
        private String username;
        private String truename;
        private String department;
        private String jiaose;
        private String jine;
        private String activetime;
        private String zhiwei;
        private String mobile;
        private String companyid;
        private String erpid;
        private String allkucunnumber;
        private String mykehunumber;
        /**
         * The mixed-case field name differs from the bean property cheLiangPeiZhi that its getter
         * and setter expose.
         */
        private String CheLiangPeiZhi;
        /**
         * The setter's parameter is companlogo in lower case, so it does not shadow this field and
         * the assignment works without a this prefix.
         */
        private String Companlogo;
        /**
         * Province and City are capitalised, and their setter parameters share those exact names,
         * so the this prefix in each setter is required for the field to change.
         */
        private String Province;
        private String City;
        private String banbenhao;
        private String updatelog;
        private String fcpjine;
        /**
         * A String, not a boolean, so callers compare its text rather than testing a flag. It is
         * null when unset.
         */
        private String vipcompany;

        public String getVipcompany() {
            return vipcompany;
        }

        public void setVipcompany(String vipcompany) {
            this.vipcompany = vipcompany;
        }

        public String getFcpjine() {
            return fcpjine;
        }

        public void setFcpjine(String fcpjine) {
            this.fcpjine = fcpjine;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getTruename() {
            return truename;
        }

        public void setTruename(String truename) {
            this.truename = truename;
        }

        public String getDepartment() {
            return department;
        }

        public void setDepartment(String department) {
            this.department = department;
        }

        public String getJiaose() {
            return jiaose;
        }

        public void setJiaose(String jiaose) {
            this.jiaose = jiaose;
        }

        public String getActivetime() {
            return activetime;
        }

        public void setActivetime(String activetime) {
            this.activetime = activetime;
        }

        public String getZhiwei() {
            return zhiwei;
        }

        public void setZhiwei(String zhiwei) {
            this.zhiwei = zhiwei;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getCompanyid() {
            return companyid;
        }

        public void setCompanyid(String companyid) {
            this.companyid = companyid;
        }

        public String getErpid() {
            return erpid;
        }

        public void setErpid(String erpid) {
            this.erpid = erpid;
        }

        public String getAllkucunnumber() {
            return allkucunnumber;
        }

        public void setAllkucunnumber(String allkucunnumber) {
            this.allkucunnumber = allkucunnumber;
        }

        public String getMykehunumber() {
            return mykehunumber;
        }

        public void setMykehunumber(String mykehunumber) {
            this.mykehunumber = mykehunumber;
        }

        public String getJine() {
            return jine;
        }

        public void setJine(String jine) {
            this.jine = jine;
        }

        public String getUserpics() {
            return userpics;
        }

        public void setUserpics(String userpics) {
            this.userpics = userpics;
        }

        public String getCheLiangPeiZhi() {
            return CheLiangPeiZhi;
        }

        public void setCheLiangPeiZhi(String CheLiangPeiZhi) {
            this.CheLiangPeiZhi = CheLiangPeiZhi;
        }

        public String getCompanlogo() {
            return Companlogo;
        }

        public void setCompanlogo(String companlogo) {
            Companlogo = companlogo;
        }

        public String getProvince() {
            return Province;
        }

        public void setProvince(String Province) {
            this.Province = Province;
        }

        public String getCity() {
            return City;
        }

        public void setCity(String City) {
            this.City = City;
        }

        public String getBanbenhao() {
            return banbenhao;
        }

        public void setBanbenhao(String banbenhao) {
            this.banbenhao = banbenhao;
        }

        public String getUpdatelog() {
            return updatelog;
        }

        public void setUpdatelog(String updatelog) {
            this.updatelog = updatelog;
        }
    }
}
