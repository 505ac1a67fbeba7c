/*
 * Wraps a list of rows, each holding four counts as Strings behind plain accessors. The outer
 * object only stores the list reference, and the static nested class can be created on its own to
 * fill that list.
 */
package com.fenlavel.cardc.dto;

import java.util.List;

public class CaiWuListCountDto {

    /**
     * setTableInfo keeps the caller's list object rather than a copy, so later changes to that
     * list show through getTableInfo. The field is null until it is set.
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
         * The counts are Strings, so sums or comparisons need parsing first; compared as text, "9"
         * sorts after "10".
         */
        private String shougoufukuancount;
        private String shougoutuichecount;
        private String xiaoshoushoukuancount;
        private String qitafeiyongcount;

        public String getShougoufukuancount() {
            return shougoufukuancount;
        }

        public void setShougoufukuancount(String shougoufukuancount) {
            this.shougoufukuancount = shougoufukuancount;
        }

        public String getShougoutuichecount() {
            return shougoutuichecount;
        }

        public void setShougoutuichecount(String shougoutuichecount) {
            this.shougoutuichecount = shougoutuichecount;
        }

        public String getXiaoshoushoukuancount() {
            return xiaoshoushoukuancount;
        }

        public void setXiaoshoushoukuancount(String xiaoshoushoukuancount) {
            this.xiaoshoushoukuancount = xiaoshoushoukuancount;
        }

        public String getQitafeiyongcount() {
            return qitafeiyongcount;
        }

        public void setQitafeiyongcount(String qitafeiyongcount) {
            this.qitafeiyongcount = qitafeiyongcount;
        }
    }
}
