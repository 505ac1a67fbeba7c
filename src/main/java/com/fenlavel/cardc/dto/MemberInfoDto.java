/*
 * Models a staff list: each TableInfoBean row holds a username and a truename as Strings. Both the
 * list and either field may be null.
 */
package com.fenlavel.cardc.dto;

import java.util.List;

/**
 * 员工列表(GET_MEMBER)
 */
public class MemberInfoDto {
    private List<TableInfoBean> TableInfo;

    public List<TableInfoBean> getTableInfo() {
        return TableInfo;
    }

    public static class TableInfoBean {
        private String username;
        private String truename;

        public String getUsername() {
            return username;
        }

        public String getTruename() {
            return truename;
        }
    }
}
