/*
 * Models the customer-management response as one TableInfoBean with three list sections of
 * String-only beans. The beans have getters and no setters, so missing keys leave fields null and
 * every count must be parsed by the caller. Any of the lists can be null or empty on its own.
 */
package com.fenlavel.cardc.dto;

import java.util.List;

/**
 * 客户管理页的统计与功能模块(json/appkehumanagecount.ashx)
 */
public class AppKeHuManageCountDto {
    private TableInfoBean TableInfo;

    public TableInfoBean getTableInfo() {
        return TableInfo;
    }

    public static class TableInfoBean {
        private List<KeHuManageBean> keHuManage;
        private List<KeHuAddBean> keHuAdd;
        private List<KeHuServiceBean> keHuService;

        public List<KeHuManageBean> getKeHuManage() {
            return keHuManage;
        }

        public List<KeHuAddBean> getKeHuAdd() {
            return keHuAdd;
        }

        public List<KeHuServiceBean> getKeHuService() {
            return keHuService;
        }

        /**
         * count sits beside the link fields of each entry and is a String, so parsing a null or
         * empty value with Integer.parseInt throws.
         */
        public static class KeHuManageBean {
            private String title;
            private String url;
            private String type;
            private String count;

            public String getTitle() {
                return title;
            }

            public String getUrl() {
                return url;
            }

            public String getType() {
                return type;
            }

            public String getCount() {
                return count;
            }
        }

        public static class KeHuAddBean {
            private String title;
            private String url;
            private String type;

            public String getTitle() {
                return title;
            }

            public String getUrl() {
                return url;
            }

            public String getType() {
                return type;
            }
        }

        /**
         * Grouped like the home page's task section: a title plus a module list that is null when
         * absent.
         */
        public static class KeHuServiceBean {
            private String title;
            private List<ModuleBean> module;

            public String getTitle() {
                return title;
            }

            public List<ModuleBean> getModule() {
                return module;
            }

            /**
             * Shares its simple name with the nested ModuleBean of AppHomeFeatureCountDto but is a
             * different type with an extra action field. Code that uses both must refer to them by
             * qualified names.
             */
            public static class ModuleBean {
                private String title;
                private String url;
                private String type;
                private String action;
                private String icon;
                private String count;

                public String getTitle() {
                    return title;
                }

                public String getUrl() {
                    return url;
                }

                public String getType() {
                    return type;
                }

                public String getAction() {
                    return action;
                }

                public String getIcon() {
                    return icon;
                }

                public String getCount() {
                    return count;
                }
            }
        }
    }
}
