/*
 * Wraps a list of TableInfoBean rows, each a set of six String values, and marks both classes
 * Serializable so the whole list can go through Java serialization. The outer class adds nothing
 * beyond holding the list, and every row value is stored and returned as given.
 */
package com.fenlavel.cardc.model;

import java.io.Serializable;
import java.util.List;

public class FeiYongBean implements Serializable {

    /**
     * Starts null, not empty; setTableInfo stores the caller's own list, so later changes to that
     * list show through getTableInfo.
     */
    private List<TableInfoBean> TableInfo;

    public List<TableInfoBean> getTableInfo() {
        return TableInfo;
    }

    public void setTableInfo(List<TableInfoBean> TableInfo) {
        this.TableInfo = TableInfo;
    }

    /**
     * Static, so a row holds no reference to a FeiYongBean and serializes on its own.
     */
    public static class TableInfoBean implements Serializable {

        private String id;
        private String xiangmu;
        private String jine;
        private String bz;
        private String zhifuzhuangtai;
        private String qingqiutype;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getXiangmu() {
            return xiangmu;
        }

        public void setXiangmu(String xiangmu) {
            this.xiangmu = xiangmu;
        }

        public String getJine() {
            return jine;
        }

        public void setJine(String jine) {
            this.jine = jine;
        }

        public String getBz() {
            return bz;
        }

        public void setBz(String bz) {
            this.bz = bz;
        }

        public String getZhifuzhuangtai() {
            return zhifuzhuangtai;
        }

        public void setZhifuzhuangtai(String zhifuzhuangtai) {
            this.zhifuzhuangtai = zhifuzhuangtai;
        }

        public String getQingqiutype() {
            return qingqiutype;
        }

        public void setQingqiutype(String qingqiutype) {
            this.qingqiutype = qingqiutype;
        }
    }
}
