/*
 * Models transaction-detail rows, each with leixing, createtime and description as Strings; the
 * list and any field may be null when absent.
 */
package com.fenlavel.cardc.dto;

import java.util.List;

/**
 * 交易明细(CHONGZHIDETAIL)
 */
public class XiaoFeiDetailDto {
    private List<TableInfoBean> TableInfo;

    public List<TableInfoBean> getTableInfo() {
        return TableInfo;
    }

    public static class TableInfoBean {
        private String leixing;
        /**
         * Plain text, not a date type, so sorting or formatting by time needs parsing by the
         * caller.
         */
        private String createtime;
        private String description;

        public String getLeixing() {
            return leixing;
        }

        public String getCreatetime() {
            return createtime;
        }

        public String getDescription() {
            return description;
        }
    }
}
