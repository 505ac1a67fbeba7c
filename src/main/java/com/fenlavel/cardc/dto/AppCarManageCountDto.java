/*
 * Holds the parsed reply of the car-management statistics call: one TableInfo object with three
 * lists, namely management entries with a count, add entries, and service groups that each hold a
 * titled list of modules. There are no setters or constructors, so values can arrive only by
 * filling the private fields directly, which means field names must match the reply's keys
 * exactly. No field has a default, so anything left unfilled stays null, lists included.
 */
package com.fenlavel.cardc.dto;

import java.util.List;

/**
 * 车辆管理页的统计与功能模块(json/appcarmanagecount.ashx)
 */
public class AppCarManageCountDto {
    /**
     * Capitalised, unlike the other fields, to match its key in the reply.
     */
    private TableInfoBean TableInfo;

    public TableInfoBean getTableInfo() {
        return TableInfo;
    }

    public static class TableInfoBean {
        private List<CarManageBean> carManage;
        private List<CarAddBean> carAdd;
        private List<CarServiceBean> carService;

        public List<CarManageBean> getCarManage() {
            return carManage;
        }

        public List<CarAddBean> getCarAdd() {
            return carAdd;
        }

        public List<CarServiceBean> getCarService() {
            return carService;
        }

        public static class CarManageBean {
            private String title;
            private String url;
            private String type;
            /**
             * Kept as text; callers must turn it into a number themselves and may meet text that
             * is not numeric.
             */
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

        public static class CarAddBean {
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

        public static class CarServiceBean {
            private String title;
            /**
             * A service group has only a title and its modules; the links and types sit on each
             * module.
             */
            private List<ModuleBean> module;

            public String getTitle() {
                return title;
            }

            public List<ModuleBean> getModule() {
                return module;
            }

            public static class ModuleBean {
                private String title;
                private String url;
                private String type;
                /**
                 * action and icon exist only on modules, not on the management or add entries.
                 */
                private String action;
                private String icon;
                /**
                 * Also text, like the count of CarManageBean.
                 */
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
