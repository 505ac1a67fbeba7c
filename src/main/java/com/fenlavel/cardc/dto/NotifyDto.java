/*
 * Carries a list of TableInfoBean entries, each a set of five Strings. They are filled through
 * setters and read back through getters with no checks or conversion.
 */
package com.fenlavel.cardc.dto;

import java.util.List;

public class NotifyDto {
    private List<TableInfoBean> TableInfo;

    public List<TableInfoBean> getTableInfo() {
        return TableInfo;
    }

    public void setTableInfo(List<TableInfoBean> TableInfo) {
        this.TableInfo = TableInfo;
    }

    public static class TableInfoBean {

        private String ztitle;
        private String url;
        private String ftitle;
        /**
         * time is kept as text and never parsed, so entries are not ordered or validated by it.
         * Sorting or comparing them needs the caller to parse each value.
         */
        private String time;
        private String type;

        public String getZtitle() {
            return ztitle;
        }

        public void setZtitle(String ztitle) {
            this.ztitle = ztitle;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getFtitle() {
            return ftitle;
        }

        public void setFtitle(String ftitle) {
            this.ftitle = ftitle;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
