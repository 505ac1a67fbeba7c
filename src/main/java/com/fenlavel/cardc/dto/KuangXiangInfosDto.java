/*
 * Groups two independent lists: detail records held by CarFuKuanInFoBean and single-string entries
 * held by XiangmutongjiBean. The outer class only keeps the two list references. Each bean is a
 * flat holder of String values with plain accessors. Nothing here computes, validates or links the
 * entries of one list to the other, so any agreement between them depends entirely on whoever
 * fills the object.
 */
package com.fenlavel.cardc.dto;

import java.util.List;

public class KuangXiangInfosDto {
    /**
     * Unlike the other fields, this name starts with a capital, and its getter and setter follow
     * it. Both lists are null until set, so callers must handle null as well as an empty list.
     */
    private List<CarFuKuanInFoBean> CarFuKuanInFo;

    private List<XiangmutongjiBean> xiangmutongji;

    /**
     * Returns the stored list itself, not a copy. Changes a caller makes to it are seen by every
     * other holder of this object, and the same applies to the list passed to the setter.
     */
    public List<CarFuKuanInFoBean> getCarFuKuanInFo() {
        return CarFuKuanInFo;
    }

    public void setCarFuKuanInFo(List<CarFuKuanInFoBean> CarFuKuanInFo) {
        this.CarFuKuanInFo = CarFuKuanInFo;
    }

    public List<XiangmutongjiBean> getXiangmutongji() {
        return xiangmutongji;
    }

    public void setXiangmutongji(List<XiangmutongjiBean> xiangmutongji) {
        this.xiangmutongji = xiangmutongji;
    }

    /**
     * Holds one entry as a single String. The class keeps no reference to any CarFuKuanInFoBean,
     * so a change to the detail list never updates this value.
     */
    public static class XiangmutongjiBean {
        private String xiangmusuminfo;

        public String getXiangmusuminfo() {
            return xiangmusuminfo;
        }

        public void setXiangmusuminfo(String xiangmusuminfo) {
            this.xiangmusuminfo = xiangmusuminfo;
        }
    }

    /**
     * One detail record of twenty-five String fields, set and read independently. No field depends
     * on another, and none is parsed, so mixed or partial records are accepted as they are.
     */
    public static class CarFuKuanInFoBean {
        private String id;
        private String leixing;
        private String chekuanfenlei;
        private String xiangmu;
        private String xiangmuxiangqing;
        private String uniontable;
        private String unionid;
        private String yuanyin;
        private String fangshi;
        /**
         * Time-like values such as createtime are kept as raw text with no format enforced. Any
         * comparison by time must parse them first.
         */
        private String createtime;
        private String username;
        private String fuzeren;
        /**
         * Like every field here, jine is a String. Any arithmetic over it needs parsing by the
         * caller, and Double.parseDouble throws on null and on text such as an empty string.
         */
        private String jine;
        private String bz;
        /**
         * This is a String rather than a boolean, so the set of values it may hold is decided by
         * whoever fills it and is not restricted here.
         */
        private String shifoupizhun;
        private String pizhunshuoming;
        private String pizhunren;
        private String pizhunshijian;
        private String bumenid;
        private String companyid;
        private String erpid;
        private String erpname;
        private String bumenname;
        private String companyname;
        private String zhifuzhuangtai;

        /**
         * Every accessor in this bean stores or returns the value as given, with no copying,
         * trimming or null check.
         */
        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getLeixing() {
            return leixing;
        }

        public void setLeixing(String leixing) {
            this.leixing = leixing;
        }

        public String getChekuanfenlei() {
            return chekuanfenlei;
        }

        public void setChekuanfenlei(String chekuanfenlei) {
            this.chekuanfenlei = chekuanfenlei;
        }

        public String getXiangmu() {
            return xiangmu;
        }

        public void setXiangmu(String xiangmu) {
            this.xiangmu = xiangmu;
        }

        public String getXiangmuxiangqing() {
            return xiangmuxiangqing;
        }

        public void setXiangmuxiangqing(String xiangmuxiangqing) {
            this.xiangmuxiangqing = xiangmuxiangqing;
        }

        public String getUniontable() {
            return uniontable;
        }

        public void setUniontable(String uniontable) {
            this.uniontable = uniontable;
        }

        public String getUnionid() {
            return unionid;
        }

        public void setUnionid(String unionid) {
            this.unionid = unionid;
        }

        public String getYuanyin() {
            return yuanyin;
        }

        public void setYuanyin(String yuanyin) {
            this.yuanyin = yuanyin;
        }

        public String getFangshi() {
            return fangshi;
        }

        public void setFangshi(String fangshi) {
            this.fangshi = fangshi;
        }

        public String getCreatetime() {
            return createtime;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getFuzeren() {
            return fuzeren;
        }

        public void setFuzeren(String fuzeren) {
            this.fuzeren = fuzeren;
        }

        public String getJine() {
            return jine;
        }

        public void setJine(String jine) {
            this.jine = jine;
        }

        public String getBz() {
            return bz;
        }

        public void setBz(String bz) {
            this.bz = bz;
        }

        public String getShifoupizhun() {
            return shifoupizhun;
        }

        public void setShifoupizhun(String shifoupizhun) {
            this.shifoupizhun = shifoupizhun;
        }

        public String getPizhunshuoming() {
            return pizhunshuoming;
        }

        public void setPizhunshuoming(String pizhunshuoming) {
            this.pizhunshuoming = pizhunshuoming;
        }

        public String getPizhunren() {
            return pizhunren;
        }

        public void setPizhunren(String pizhunren) {
            this.pizhunren = pizhunren;
        }

        public String getPizhunshijian() {
            return pizhunshijian;
        }

        public void setPizhunshijian(String pizhunshijian) {
            this.pizhunshijian = pizhunshijian;
        }

        public String getBumenid() {
            return bumenid;
        }

        public void setBumenid(String bumenid) {
            this.bumenid = bumenid;
        }

        public String getCompanyid() {
            return companyid;
        }

        public void setCompanyid(String companyid) {
            this.companyid = companyid;
        }

        public String getErpid() {
            return erpid;
        }

        public void setErpid(String erpid) {
            this.erpid = erpid;
        }

        public String getErpname() {
            return erpname;
        }

        public void setErpname(String erpname) {
            this.erpname = erpname;
        }

        public String getBumenname() {
            return bumenname;
        }

        public void setBumenname(String bumenname) {
            this.bumenname = bumenname;
        }

        public String getCompanyname() {
            return companyname;
        }

        public void setCompanyname(String companyname) {
            this.companyname = companyname;
        }

        public String getZhifuzhuangtai() {
            return zhifuzhuangtai;
        }

        public void setZhifuzhuangtai(String zhifuzhuangtai) {
            this.zhifuzhuangtai = zhifuzhuangtai;
        }
    }
}
