/*
 * Models the user-configuration response as a list of TableInfoBean rows. Each row holds user
 * details, many String settings, message-type name and value pairs, vehicle-brand data grouped by
 * first letter, and a separate hot-brand list. There are no setters or constructors, so every
 * field is null until filled reflectively, and a key absent from the data stays null. Brand
 * lookups go from a row to getClpp(), then to one letter's list, then to each item's name and
 * picture; hot brands come straight from getRemenpinpai(). Every letter item type extends
 * PinpaiBean, so all of them can be handled through that one base type.
 */
package com.fenlavel.cardc.dto;

import java.util.List;

/**
 * 用户配置(json/config.ashx), 以 json 存在 SpUtil "config"
 */
public class ConfigInfoDto {
    /**
     * Even a single configuration arrives as a list. An empty or null list gives callers nothing,
     * so get(0) needs a null and size check first.
     */
    private List<TableInfoBean> TableInfo;

    public List<TableInfoBean> getTableInfo() {
        return TableInfo;
    }

    /**
     * Every scalar here is a String, including values that look numeric or boolean. Comparisons
     * are therefore by text, and numbers need parsing.
     */
    public static class TableInfoBean {
        private String erpid;
        private String truename;
        private String userpics;
        private String province;
        private String city;
        private String cjdprice;
        /**
         * Held as one String, not a List, so any splitting into entries happens in the caller.
         */
        private String quanXianList;
        private String ifLianSuo;
        private String kehuxingzhi;
        private String kehuzhuangtai;
        private String kehujibie;
        private String kehulaiyuan;
        private String xinxilaiyuan;
        private String shangjijieduan;
        private String genjinfangshi;
        private String jiatingdianhua;
        private String xiaoshouleixing;
        private String cheliangleixing;
        private String chelaingjibie;
        private String cheliangzhuangtai;
        private String pingguzhuangtai;
        private String zhengbeizhuangtai;
        private String paifangleixing;
        private String pqldw;
        private String bsp;
        private String yaoshishumu;
        private String yanbaofuwu;
        /**
         * Like quanXianList, this is a single String whose structure is left to the caller.
         */
        private String xianSuoTiGongRenBuMenList;
        /**
         * From here the xiaoXi fields come in pairs: six …Name fields, each with a matching …Value
         * field, plus xiaoXiType and xiaoXiTypeName. Nothing in this class keeps a pair in step,
         * so changing one key means changing its partner too.
         */
        private String xiaoXiType;
        private String xiaoXiTypeName;
        private String xiaoXiCheLiangName;
        private String xiaoXiCheLiangValue;
        private String xiaoXiCommonTongZhiName;
        private String xiaoXiCommonTongZhiValue;
        private String xiaoXiFenlaVelMiShuName;
        private String xiaoXiFenlaVelMiShuValue;
        private String xiaoXiKeHuName;
        private String xiaoXiKeHuValue;
        private String xiaoXiShouCheMiShuName;
        private String xiaoXiShouCheMiShuValue;
        private String xiaoXiTiXingName;
        private String xiaoXiTiXingValue;
        /**
         * A plain list of Strings kept apart from Clpp; nothing here links its entries to the
         * letter fields of ClppBean.
         */
        private List<String> firstLetter;
        /**
         * Null if the data has no brand block, and in that case every letter lookup must stop
         * here.
         */
        private ClppBean Clpp;
        /**
         * Hot brands use RemenpinpaiBean, not PinpaiBean, so they cannot share a loop with the
         * letter lists without a mapping step.
         */
        private List<RemenpinpaiBean> remenpinpai;

        public String getErpid() {
            return erpid;
        }

        public String getTruename() {
            return truename;
        }

        public String getUserpics() {
            return userpics;
        }

        public String getProvince() {
            return province;
        }

        public String getCity() {
            return city;
        }

        public String getCjdprice() {
            return cjdprice;
        }

        public String getQuanXianList() {
            return quanXianList;
        }

        public String getIfLianSuo() {
            return ifLianSuo;
        }

        public String getKehuxingzhi() {
            return kehuxingzhi;
        }

        public String getKehuzhuangtai() {
            return kehuzhuangtai;
        }

        public String getKehujibie() {
            return kehujibie;
        }

        public String getKehulaiyuan() {
            return kehulaiyuan;
        }

        public String getXinxilaiyuan() {
            return xinxilaiyuan;
        }

        public String getShangjijieduan() {
            return shangjijieduan;
        }

        public String getGenjinfangshi() {
            return genjinfangshi;
        }

        public String getJiatingdianhua() {
            return jiatingdianhua;
        }

        public String getXiaoshouleixing() {
            return xiaoshouleixing;
        }

        public String getCheliangleixing() {
            return cheliangleixing;
        }

        public String getChelaingjibie() {
            return chelaingjibie;
        }

        public String getCheliangzhuangtai() {
            return cheliangzhuangtai;
        }

        public String getPingguzhuangtai() {
            return pingguzhuangtai;
        }

        public String getZhengbeizhuangtai() {
            return zhengbeizhuangtai;
        }

        public String getPaifangleixing() {
            return paifangleixing;
        }

        public String getPqldw() {
            return pqldw;
        }

        public String getBsp() {
            return bsp;
        }

        public String getYaoshishumu() {
            return yaoshishumu;
        }

        public String getYanbaofuwu() {
            return yanbaofuwu;
        }

        public String getXianSuoTiGongRenBuMenList() {
            return xianSuoTiGongRenBuMenList;
        }

        public String getXiaoXiType() {
            return xiaoXiType;
        }

        public String getXiaoXiTypeName() {
            return xiaoXiTypeName;
        }

        public String getXiaoXiCheLiangName() {
            return xiaoXiCheLiangName;
        }

        public String getXiaoXiCheLiangValue() {
            return xiaoXiCheLiangValue;
        }

        public String getXiaoXiCommonTongZhiName() {
            return xiaoXiCommonTongZhiName;
        }

        public String getXiaoXiCommonTongZhiValue() {
            return xiaoXiCommonTongZhiValue;
        }

        public String getXiaoXiFenlaVelMiShuName() {
            return xiaoXiFenlaVelMiShuName;
        }

        public String getXiaoXiFenlaVelMiShuValue() {
            return xiaoXiFenlaVelMiShuValue;
        }

        public String getXiaoXiKeHuName() {
            return xiaoXiKeHuName;
        }

        public String getXiaoXiKeHuValue() {
            return xiaoXiKeHuValue;
        }

        public String getXiaoXiShouCheMiShuName() {
            return xiaoXiShouCheMiShuName;
        }

        public String getXiaoXiShouCheMiShuValue() {
            return xiaoXiShouCheMiShuValue;
        }

        public String getXiaoXiTiXingName() {
            return xiaoXiTiXingName;
        }

        public String getXiaoXiTiXingValue() {
            return xiaoXiTiXingValue;
        }

        /**
         * Returns the stored list itself, not a copy, so a caller's changes show up in this
         * object.
         */
        public List<String> getFirstLetter() {
            return firstLetter;
        }

        public ClppBean getClpp() {
            return Clpp;
        }

        public List<RemenpinpaiBean> getRemenpinpai() {
            return remenpinpai;
        }

        /**
         * Holds one list per letter, 22 in all (A–D, F–H, J–T, W–Z); E, I, U and V have no field.
         * Each list is typed with its own empty subclass, but every item is a PinpaiBean. Code can
         * therefore treat any letter as List<? extends PinpaiBean>, so getA() and getZ() can be
         * passed to the same method.
         */
        public static class ClppBean {
            private List<ABean> A;
            private List<BBean> B;
            private List<CBean> C;
            private List<DBean> D;
            private List<FBean> F;
            private List<GBean> G;
            private List<HBean> H;
            private List<JBean> J;
            private List<KBean> K;
            private List<LBean> L;
            private List<MBean> M;
            private List<NBean> N;
            private List<OBean> O;
            private List<PBean> P;
            private List<QBean> Q;
            private List<RBean> R;
            private List<SBean> S;
            private List<TBean> T;
            private List<WBean> W;
            private List<XBean> X;
            private List<YBean> Y;
            private List<ZBean> Z;

            /**
             * Each letter getter returns its list or null. A letter with no brands may come back
             * null rather than empty, so check before iterating.
             */
            public List<ABean> getA() {
                return A;
            }

            public List<BBean> getB() {
                return B;
            }

            public List<CBean> getC() {
                return C;
            }

            public List<DBean> getD() {
                return D;
            }

            public List<FBean> getF() {
                return F;
            }

            public List<GBean> getG() {
                return G;
            }

            public List<HBean> getH() {
                return H;
            }

            public List<JBean> getJ() {
                return J;
            }

            public List<KBean> getK() {
                return K;
            }

            public List<LBean> getL() {
                return L;
            }

            public List<MBean> getM() {
                return M;
            }

            public List<NBean> getN() {
                return N;
            }

            public List<OBean> getO() {
                return O;
            }

            public List<PBean> getP() {
                return P;
            }

            public List<QBean> getQ() {
                return Q;
            }

            public List<RBean> getR() {
                return R;
            }

            public List<SBean> getS() {
                return S;
            }

            public List<TBean> getT() {
                return T;
            }

            public List<WBean> getW() {
                return W;
            }

            public List<XBean> getX() {
                return X;
            }

            public List<YBean> getY() {
                return Y;
            }

            public List<ZBean> getZ() {
                return Z;
            }

            /**
             * The shared base of all letter item types, holding the brand name and picture as
             * Strings. A field added here appears in every letter at once.
             */
            public static class PinpaiBean {
                private String pinpaiName;
                private String pinpaiPic;

                public String getPinpaiName() {
                    return pinpaiName;
                }

                public String getPinpaiPic() {
                    return pinpaiPic;
                }
            }

            /**
             * Each letter subclass adds nothing; only its type differs, which keeps the per-letter
             * lists distinct at compile time.
             */
            public static class ABean extends PinpaiBean {
            }

            public static class BBean extends PinpaiBean {
            }

            public static class CBean extends PinpaiBean {
            }

            public static class DBean extends PinpaiBean {
            }

            public static class FBean extends PinpaiBean {
            }

            public static class GBean extends PinpaiBean {
            }

            public static class HBean extends PinpaiBean {
            }

            public static class JBean extends PinpaiBean {
            }

            public static class KBean extends PinpaiBean {
            }

            public static class LBean extends PinpaiBean {
            }

            public static class MBean extends PinpaiBean {
            }

            public static class NBean extends PinpaiBean {
            }

            public static class OBean extends PinpaiBean {
            }

            public static class PBean extends PinpaiBean {
            }

            public static class QBean extends PinpaiBean {
            }

            public static class RBean extends PinpaiBean {
            }

            public static class SBean extends PinpaiBean {
            }

            public static class TBean extends PinpaiBean {
            }

            public static class WBean extends PinpaiBean {
            }

            public static class XBean extends PinpaiBean {
            }

            public static class YBean extends PinpaiBean {
            }

            public static class ZBean extends PinpaiBean {
            }
        }

        /**
         * Same two-value shape as PinpaiBean (text and picture) under different field names.
         */
        public static class RemenpinpaiBean {
            private String clpptxt;
            private String clpppic;

            public String getClpptxt() {
                return clpptxt;
            }

            public String getClpppic() {
                return clpppic;
            }
        }
    }
}
