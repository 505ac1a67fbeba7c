/*
 * Wraps a list of rows, each holding six String fields behind plain getters and setters. The outer
 * class only stores the list reference; rows are built from the static nested class and added to
 * it.
 */
package com.fenlavel.cardc.dto;

import java.util.List;

public class GetServiceUserDto {

    /**
     * The list is kept by reference, so changing it after setTableInfo changes what getTableInfo
     * returns. It is null until set.
     */
    private List<TableInfoBean> TableInfo;

    public List<TableInfoBean> getTableInfo() {
        return TableInfo;
    }

    public void setTableInfo(List<TableInfoBean> TableInfo) {
        this.TableInfo = TableInfo;
    }

    public static class TableInfoBean {

        /**
         * No field is validated or formatted, so any text or null is accepted and returned
         * unchanged by its getter.
         */
        private String mobile;
        private String userphoto;
        private String weixinphoto;
        private String servicekouhao;
        private String servicetel;
        private String xiaoshouguwen;

        public String getXiaoshouguwen() {
            return xiaoshouguwen;
        }

        public void setXiaoshouguwen(String xiaoshouguwen) {
            this.xiaoshouguwen = xiaoshouguwen;
        }

        public String getMobile() {
            return mobile;
        }

        /**
         * Like every setter here, the parameter shares its field's name, so this. is required for
         * the value to reach the field.
         */
        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getServicetel() {
            return servicetel;
        }

        public void setServicetel(String servicetel) {
            this.servicetel = servicetel;
        }

        public String getUserphoto() {
            return userphoto;
        }

        public void setUserphoto(String userphoto) {
            this.userphoto = userphoto;
        }

        public String getWeixinphoto() {
            return weixinphoto;
        }

        public void setWeixinphoto(String weixinphoto) {
            this.weixinphoto = weixinphoto;
        }

        public String getServicekouhao() {
            return servicekouhao;
        }

        public void setServicekouhao(String servicekouhao) {
            this.servicekouhao = servicekouhao;
        }
    }
}
