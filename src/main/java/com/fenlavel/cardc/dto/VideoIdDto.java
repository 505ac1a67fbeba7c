/*
 * Wraps a single row object rather than a list, unlike the sibling DTOs. The row holds two text
 * fields behind getters and setters. success is a String, not a boolean, so callers compare text.
 * Both fields stay null until set.
 */
package com.fenlavel.cardc.dto;

public class VideoIdDto {
    private TableinfoBean tableinfo;

    public TableinfoBean getTableinfo() {
        return tableinfo;
    }

    public void setTableinfo(TableinfoBean tableinfo) {
        this.tableinfo = tableinfo;
    }

    public static class TableinfoBean {
        private String success;
        private String shareid;

        public String getSuccess() {
            return success;
        }

        public void setSuccess(String success) {
            this.success = success;
        }

        public String getShareid() {
            return shareid;
        }

        public void setShareid(String shareid) {
            this.shareid = shareid;
        }
    }
}
