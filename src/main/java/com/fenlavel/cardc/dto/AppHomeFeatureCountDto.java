/*
 * Models the home-page response as one TableInfoBean that holds three single-object sections and
 * five list sections. Each section is a nested static bean of String values. No setters or
 * constructors assign a field here, so values can only arrive by reflective filling, such as a
 * JSON parser, and a key missing from the data leaves its field null. Callers go from
 * getTableInfo() down to a section and then to its items, checking for null at each step. Counts
 * are Strings like everything else and must be parsed before any arithmetic.
 */
package com.fenlavel.cardc.dto;

import java.util.List;

/**
 * 首页的统计、轮播图与功能模块(json/AppHomeFeatureCount.ashx)
 */
public class AppHomeFeatureCountDto {
    /**
     * Null whenever the parsed data has no matching section, so check the result of getTableInfo()
     * before reading any section from it.
     */
    private TableInfoBean TableInfo;

    public TableInfoBean getTableInfo() {
        return TableInfo;
    }

    /**
     * The eight sections are independent: one can be null while the others are filled. A list
     * section can be null as well as empty, so a loop over it needs both checks.
     */
    public static class TableInfoBean {
        private AppBaseBean appBase;
        private AppSearchBean appSearch;
        private AppShangJiBean appShangJi;
        private List<AppBannerBean> appBanner;
        private List<AppMoKuaiBean> appMoKuai;
        private List<AppRenWuBean> appRenWu;
        private List<AppCenterBean> appCenter;
        private List<AppManageAddBean> appManageAdd;

        public AppBaseBean getAppBase() {
            return appBase;
        }

        public AppSearchBean getAppSearch() {
            return appSearch;
        }

        public AppShangJiBean getAppShangJi() {
            return appShangJi;
        }

        public List<AppBannerBean> getAppBanner() {
            return appBanner;
        }

        public List<AppMoKuaiBean> getAppMoKuai() {
            return appMoKuai;
        }

        public List<AppRenWuBean> getAppRenWu() {
            return appRenWu;
        }

        public List<AppCenterBean> getAppCenter() {
            return appCenter;
        }

        public List<AppManageAddBean> getAppManageAdd() {
            return appManageAdd;
        }

        public static class AppBaseBean {
            private String appLianSuoType;
            private String webHost;
            private String weiBaoChenckURL;

            public String getAppLianSuoType() {
                return appLianSuoType;
            }

            public String getWebHost() {
                return webHost;
            }

            public String getWeiBaoChenckURL() {
                return weiBaoChenckURL;
            }
        }

        public static class AppSearchBean {
            private String feedbackURL;
            private String feedbackPic;
            private String feedbackHidden;

            public String getFeedbackURL() {
                return feedbackURL;
            }

            public String getFeedbackPic() {
                return feedbackPic;
            }

            public String getFeedbackHidden() {
                return feedbackHidden;
            }
        }

        /**
         * All three counts are Strings. Integer.parseInt on a null or empty value throws
         * NumberFormatException, so a count shown as a number needs a null or empty guard first.
         */
        public static class AppShangJiBean {
            private String daiFenPeiCount;
            private String daiChuLiCount;
            private String daiGenJinCount;

            public String getDaiFenPeiCount() {
                return daiFenPeiCount;
            }

            public String getDaiChuLiCount() {
                return daiChuLiCount;
            }

            public String getDaiGenJinCount() {
                return daiGenJinCount;
            }
        }

        /**
         * Items carry the same four fields as ImageInfo (type, title, url, src). ImageInfo has
         * setters and this class does not, so turning a banner item into an ImageInfo means
         * copying each field across by hand.
         */
        public static class AppBannerBean {
            private String type;
            private String title;
            private String url;
            private String src;

            public String getType() {
                return type;
            }

            public String getTitle() {
                return title;
            }

            public String getUrl() {
                return url;
            }

            public String getSrc() {
                return src;
            }
        }

        /**
         * Holds the same title, src, url and type values as a banner item plus action. It is a
         * separate class, so banner and module lists cannot be mixed or cast into one another.
         */
        public static class AppMoKuaiBean {
            private String title;
            private String src;
            private String url;
            private String type;
            private String action;

            public String getTitle() {
                return title;
            }

            public String getSrc() {
                return src;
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
        }

        /**
         * Has two levels: a titled group whose module list holds the entries. The list is null
         * when absent, so a group can have a title and nothing to show.
         */
        public static class AppRenWuBean {
            private String title;
            private List<ModuleBean> module;

            public String getTitle() {
                return title;
            }

            public List<ModuleBean> getModule() {
                return module;
            }

            /**
             * Unlike the module items above, an entry here has icon and count but no src or
             * action, and count is again a String.
             */
            public static class ModuleBean {
                private String title;
                private String url;
                private String type;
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

                public String getIcon() {
                    return icon;
                }

                public String getCount() {
                    return count;
                }
            }
        }

        /**
         * AppCenterBean and AppManageAddBean carry the same three fields but are distinct types,
         * so code that handles both needs either two overloads or a shared mapping step.
         */
        public static class AppCenterBean {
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

        public static class AppManageAddBean {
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
    }
}
