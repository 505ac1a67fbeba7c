/*
 * Setter-only holder that wraps a list of item rows in a single TableInfo field; each row keeps
 * id, item name, price, remark, category, start, end and period.
 */
package com.fenlavel.cardc.model;

import java.util.List;

/**
 * 整备项目(提交时转成 json)
 */
public class ZhengBeiBean {
    /**
     * The field keeps the capitalised TableInfo spelling; if the JSON is built from field names,
     * renaming it changes the key that is submitted.
     */
    private List<TableInfoBean> TableInfo;

    public void setTableInfo(List<TableInfoBean> TableInfo) {
        this.TableInfo = TableInfo;
    }

    /**
     * Static nested, so rows can be created without an outer instance. Every value, price
     * included, is a String, so any formatting or range checking is left to whoever fills the row.
     */
    public static class TableInfoBean {
        private String id;
        private String xiangmu;
        private String price;
        private String bz;
        private String zhengbeileibie;
        private String zhengbeikaishi;
        private String zhengbeijieshu;
        private String zhengbeizhouqi;

        public void setId(String id) {
            this.id = id;
        }

        public void setXiangmu(String xiangmu) {
            this.xiangmu = xiangmu;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setBz(String bz) {
            this.bz = bz;
        }

        public void setZhengbeileibie(String zhengbeileibie) {
            this.zhengbeileibie = zhengbeileibie;
        }

        public void setZhengbeikaishi(String zhengbeikaishi) {
            this.zhengbeikaishi = zhengbeikaishi;
        }

        public void setZhengbeijieshu(String zhengbeijieshu) {
            this.zhengbeijieshu = zhengbeijieshu;
        }

        public void setZhengbeizhouqi(String zhengbeizhouqi) {
            this.zhengbeizhouqi = zhengbeizhouqi;
        }
    }
}
