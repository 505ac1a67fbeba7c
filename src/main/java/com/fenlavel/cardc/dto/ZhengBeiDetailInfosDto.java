/*
 * Holds one detail record as plain string properties plus a list of nested line entries, with
 * nothing beyond getters and setters. Callers fill it through the setters and read it back through
 * the getters. No field is validated, parsed or defaulted, so every unset property, and the list,
 * stays null. The outer record and each TableInfoBean entry are separate objects, linked only by
 * the list reference held in TableInfo.
 */
package com.fenlavel.cardc.dto;

import java.util.List;

public class ZhengBeiDetailInfosDto {

    /**
     * Every scalar here is a String, including ones that hold counts, prices or times, so values
     * pass through exactly as received. Any arithmetic or date handling has to parse them at the
     * point of use and deal with null or empty text there.
     */
    private String carid;
    private String clpp;
    private String clcx;
    private String clxh;
    private String nbbh;
    private String rukushijian;
    private String xslc;
    private String cyzt;
    private String username;
    private String zhengbeiyusuan;
    private String spnf;
    private String spyf;
    private String kuling;
    /**
     * The field and its accessors share the spelling messge, so bean-style tools also see the
     * property as messge; renaming only one side breaks the pairing.
     */
    private String messge;
    private String zhengbeileibie;
    private String zhengbeipricesum;
    private String zhengbeiusername;
    private String picurl;
    private String zhengbeizhuangtai;
    private String zuixinzhengbeitime;
    private String zhengbeisum;


    public String getZhengbeisum() {
        return zhengbeisum;
    }

    public void setZhengbeisum(String zhengbeisum) {
        this.zhengbeisum = zhengbeisum;
    }

    public String getCarid() {
        return carid;
    }

    public void setCarid(String carid) {
        this.carid = carid;
    }

    public String getClpp() {
        return clpp;
    }

    public void setClpp(String clpp) {
        this.clpp = clpp;
    }

    public String getClcx() {
        return clcx;
    }

    public void setClcx(String clcx) {
        this.clcx = clcx;
    }

    public String getClxh() {
        return clxh;
    }

    public void setClxh(String clxh) {
        this.clxh = clxh;
    }

    public String getNbbh() {
        return nbbh;
    }

    public void setNbbh(String nbbh) {
        this.nbbh = nbbh;
    }

    public String getRukushijian() {
        return rukushijian;
    }

    public void setRukushijian(String rukushijian) {
        this.rukushijian = rukushijian;
    }

    public String getXslc() {
        return xslc;
    }

    public void setXslc(String xslc) {
        this.xslc = xslc;
    }

    public String getCyzt() {
        return cyzt;
    }

    public void setCyzt(String cyzt) {
        this.cyzt = cyzt;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getZhengbeiyusuan() {
        return zhengbeiyusuan;
    }

    public void setZhengbeiyusuan(String zhengbeiyusuan) {
        this.zhengbeiyusuan = zhengbeiyusuan;
    }

    public String getSpnf() {
        return spnf;
    }

    public void setSpnf(String spnf) {
        this.spnf = spnf;
    }

    public String getSpyf() {
        return spyf;
    }

    public void setSpyf(String spyf) {
        this.spyf = spyf;
    }

    public String getKuling() {
        return kuling;
    }

    public void setKuling(String kuling) {
        this.kuling = kuling;
    }

    public String getMessge() {
        return messge;
    }

    public void setMessge(String messge) {
        this.messge = messge;
    }

    public String getZhengbeileibie() {
        return zhengbeileibie;
    }

    public void setZhengbeileibie(String zhengbeileibie) {
        this.zhengbeileibie = zhengbeileibie;
    }

    public String getZhengbeipricesum() {
        return zhengbeipricesum;
    }

    public void setZhengbeipricesum(String zhengbeipricesum) {
        this.zhengbeipricesum = zhengbeipricesum;
    }

    public String getZhengbeiusername() {
        return zhengbeiusername;
    }

    public void setZhengbeiusername(String zhengbeiusername) {
        this.zhengbeiusername = zhengbeiusername;
    }

    public String getPicurl() {
        return picurl;
    }

    public void setPicurl(String picurl) {
        this.picurl = picurl;
    }

    public String getZhengbeizhuangtai() {
        return zhengbeizhuangtai;
    }

    public void setZhengbeizhuangtai(String zhengbeizhuangtai) {
        this.zhengbeizhuangtai = zhengbeizhuangtai;
    }

    public String getZuixinzhengbeitime() {
        return zuixinzhengbeitime;
    }

    public void setZuixinzhengbeitime(String zuixinzhengbeitime) {
        this.zuixinzhengbeitime = zuixinzhengbeitime;
    }

    /**
     * This field is declared apart from the others and starts with a capital letter. Direct field
     * access therefore sees the name TableInfo, while bean introspection over getTableInfo and
     * setTableInfo reports the property tableInfo.
     */
    private List<TableInfoBean> TableInfo;

    public List<TableInfoBean> getTableInfo() {
        // Returns the stored list itself, not a copy, so adding or removing entries through the
        // result changes this object; it is null until setTableInfo is called.
        return TableInfo;
    }

    public void setTableInfo(List<TableInfoBean> TableInfo) {
        // Keeps the caller's list reference as is, so later changes the caller makes to that list
        // show up here too; passing null clears it.
        this.TableInfo = TableInfo;
    }

    /**
     * One entry of the TableInfo list. It is a separate type from the TableInfoBean nested in
     * ZhengBeiManageInfosDto despite the same simple name, so references must qualify it with the
     * outer class to pick the right one.
     */
    public static class TableInfoBean {
        private String id;
        private String xiangmu;
        private String bz;
        /**
         * zhengbeileibie and username also exist on the outer record; the two levels store them
         * separately and nothing here keeps them equal.
         */
        private String zhengbeileibie;
        private String username;
        /**
         * This field is capitalised like TableInfo: getPrice and setPrice give the bean property
         * price, while direct field access sees Price.
         */
        private String Price;
        /**
         * zhengbeikaishi, zhengbeijieshu and zhengbeizhouqi are kept as independent strings; the
         * class derives none of them from the others and does not compare them.
         */
        private String zhengbeikaishi;
        private String zhengbeijieshu;
        private String zhengbeizhouqi;
        private String zhuangtai;
        private String cjsj;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getXiangmu() {
            return xiangmu;
        }

        public void setXiangmu(String xiangmu) {
            this.xiangmu = xiangmu;
        }

        public String getBz() {
            return bz;
        }

        public void setBz(String bz) {
            this.bz = bz;
        }

        public String getZhengbeileibie() {
            return zhengbeileibie;
        }

        public void setZhengbeileibie(String zhengbeileibie) {
            this.zhengbeileibie = zhengbeileibie;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getPrice() {
            return Price;
        }

        public void setPrice(String Price) {
            this.Price = Price;
        }

        public String getZhengbeikaishi() {
            return zhengbeikaishi;
        }

        public void setZhengbeikaishi(String zhengbeikaishi) {
            this.zhengbeikaishi = zhengbeikaishi;
        }

        public String getZhengbeijieshu() {
            return zhengbeijieshu;
        }

        public void setZhengbeijieshu(String zhengbeijieshu) {
            this.zhengbeijieshu = zhengbeijieshu;
        }

        public String getZhengbeizhouqi() {
            return zhengbeizhouqi;
        }

        public void setZhengbeizhouqi(String zhengbeizhouqi) {
            this.zhengbeizhouqi = zhengbeizhouqi;
        }

        public String getZhuangtai() {
            return zhuangtai;
        }

        public void setZhuangtai(String zhuangtai) {
            this.zhuangtai = zhuangtai;
        }

        public String getCjsj() {
            return cjsj;
        }

        public void setCjsj(String cjsj) {
            this.cjsj = cjsj;
        }
    }
}
