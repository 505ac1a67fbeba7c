/*
 * Carries one record of 39 String properties as a plain bean, with one getter and one setter for
 * each. It has no logic, validation, equals, hashCode or toString. Values pass through unchanged,
 * so any parsing, trimming or range checking falls to the code that reads them.
 */
package com.fenlavel.cardc.model;

/**
 * Objects compare by identity because equals is not overridden, so two instances with the same
 * values are not equal and will not merge in a HashSet. The class does not implement Serializable,
 * so it cannot go into an Intent extra as a Serializable.
 */
public class CarPrice {
    /**
     * Every field starts as null and stays null until its setter runs, so any getter can return
     * null for a value the creator left unset.
     */
    private String id;
    private String yudingren;
    private String yudingshijian;
    private String customid;
    private String customname;
    private String telstr;
    private String zhengbeiyusuan;
    private String zhengjianhaoma;
    private String kehubaojia;
    private String laiyuan;
    private String pifalingshouleixing;
    private String wangluobaojia;
    private String chukuleixing;
    /**
     * Even where the content is numeric, the type is String. Arithmetic needs an explicit parse,
     * and "4.9" makes Integer.parseInt throw. Ordering with String.compareTo puts "9" after "10"
     * because it compares character by character.
     */
    private String xiaoshouchengjiaojia;
    private String shangyexianjine;
    private String jiaoqiangxianjine;
    private String xiaoshouxianjia;
    private String jianyishoujia;
    private String shifoudaibanbaoxian;
    private String daibanbaoxiangongsi;
    private String yudingshuoming;
    private String username;
    private String province;
    private String city;
    private String tiaojiashuoming;
    private String chukushuoming;
    /*按揭信息*/
    private String anjie;
    private String anjiegongsi;
    private String anjieshoufukuanjine;
    private String anjiedaikuanedu;
    private String anjiedaikuanlilv;
    private String anjiezhouqi;
    private String anjiefeiyong;
    private String anjieyajin;
    private String dingjin;
    private String yongjin;
    private String guohufei;
    private String qitafei;
    private String anjieyuejine;

    /**
     * Getters return the stored String reference; Strings are immutable, so a caller cannot change
     * this object through the result and must call a setter instead.
     */
    public String getId() {
        return id;
    }

    /**
     * Setters store the argument as given. An empty string stays empty rather than becoming null,
     * and " 100" keeps its space, which makes Integer.parseInt throw NumberFormatException.
     */
    public void setId(String id) {
        this.id = id;
    }

    /**
     * No field is volatile and no method is synchronized. An instance filled on one thread and
     * read on another needs an external happens-before edge, such as passing it through a
     * synchronized handoff.
     */
    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    /**
     * Getter and setter pairs appear in a different order from the field declarations, so look
     * members up by name rather than by position.
     */
    public String getPifalingshouleixing() {
        return pifalingshouleixing;
    }

    public void setPifalingshouleixing(String pifalingshouleixing) {
        this.pifalingshouleixing = pifalingshouleixing;
    }



    public String getYudingshijian() {
        return yudingshijian;
    }

    public void setYudingshijian(String yudingshijian) {
        this.yudingshijian = yudingshijian;
    }

    public String getYudingren() {
        return yudingren;
    }

    public void setYudingren(String yudingren) {
        this.yudingren = yudingren;
    }

    public String getXiaoshouchengjiaojia() {
        return xiaoshouchengjiaojia;
    }

    public void setXiaoshouchengjiaojia(String xiaoshouchengjiaojia) {
        this.xiaoshouchengjiaojia = xiaoshouchengjiaojia;
    }

    public String getWangluobaojia() {
        return wangluobaojia;
    }

    public void setWangluobaojia(String wangluobaojia) {
        this.wangluobaojia = wangluobaojia;
    }

    public String getChukuleixing() {
        return chukuleixing;
    }

    public void setChukuleixing(String chukuleixing) {
        this.chukuleixing = chukuleixing;
    }

    public String getXiaoshouxianjia() {
        return xiaoshouxianjia;
    }

    public void setXiaoshouxianjia(String xiaoshouxianjia) {
        this.xiaoshouxianjia = xiaoshouxianjia;
    }

    public String getJianyishoujia() {
        return jianyishoujia;
    }

    public void setJianyishoujia(String jianyishoujia) {
        this.jianyishoujia = jianyishoujia;
    }

    public String getAnjie() {
        return anjie;
    }

    public void setAnjie(String anjie) {
        this.anjie = anjie;
    }

    public String getDingjin() {
        return dingjin;
    }

    public void setDingjin(String dingjin) {
        this.dingjin = dingjin;
    }

    public String getYongjin() {
        return yongjin;
    }

    public void setYongjin(String yongjin) {
        this.yongjin = yongjin;
    }

    public String getQitafei() {
        return qitafei;
    }

    public void setQitafei(String qitafei) {
        this.qitafei = qitafei;
    }

    public String getAnjiegongsi() {
        return anjiegongsi;
    }

    public void setAnjiegongsi(String anjiegongsi) {
        this.anjiegongsi = anjiegongsi;
    }

    public String getAnjieshoufukuanjine() {
        return anjieshoufukuanjine;
    }

    public void setAnjieshoufukuanjine(String anjieshoufukuanjine) {
        this.anjieshoufukuanjine = anjieshoufukuanjine;
    }

    public String getAnjiedaikuanedu() {
        return anjiedaikuanedu;
    }

    public void setAnjiedaikuanedu(String anjiedaikuanedu) {
        this.anjiedaikuanedu = anjiedaikuanedu;
    }

    public String getAnjiedaikuanlilv() {
        return anjiedaikuanlilv;
    }

    public void setAnjiedaikuanlilv(String anjiedaikuanlilv) {
        this.anjiedaikuanlilv = anjiedaikuanlilv;
    }

    public String getAnjiezhouqi() {
        return anjiezhouqi;
    }

    public void setAnjiezhouqi(String anjiezhouqi) {
        this.anjiezhouqi = anjiezhouqi;
    }

    public String getAnjiefeiyong() {
        return anjiefeiyong;
    }

    public void setAnjiefeiyong(String anjiefeiyong) {
        this.anjiefeiyong = anjiefeiyong;
    }

    public String getAnjieyajin() {
        return anjieyajin;
    }

    public void setAnjieyajin(String anjieyajin) {
        this.anjieyajin = anjieyajin;
    }

    public String getGuohufei() {
        return guohufei;
    }

    public void setGuohufei(String guohufei) {
        this.guohufei = guohufei;
    }

    public String getAnjieyuejine() {
        return anjieyuejine;
    }

    public void setAnjieyuejine(String anjieyuejine) {
        this.anjieyuejine = anjieyuejine;
    }

    public String getShifoudaibanbaoxian() {
        return shifoudaibanbaoxian;
    }

    public void setShifoudaibanbaoxian(String shifoudaibanbaoxian) {
        this.shifoudaibanbaoxian = shifoudaibanbaoxian;
    }

    public String getDaibanbaoxiangongsi() {
        return daibanbaoxiangongsi;
    }

    public void setDaibanbaoxiangongsi(String daibanbaoxiangongsi) {
        this.daibanbaoxiangongsi = daibanbaoxiangongsi;
    }

    public String getShangyexianjine() {
        return shangyexianjine;
    }

    public void setShangyexianjine(String shangyexianjine) {
        this.shangyexianjine = shangyexianjine;
    }

    public String getJiaoqiangxianjine() {
        return jiaoqiangxianjine;
    }

    public void setJiaoqiangxianjine(String jiaoqiangxianjine) {
        this.jiaoqiangxianjine = jiaoqiangxianjine;
    }

    public String getChukushuoming() {
        return chukushuoming;
    }

    public void setChukushuoming(String chukushuoming) {
        this.chukushuoming = chukushuoming;
    }

    public String getCustomid() {
        return customid;
    }

    public void setCustomid(String customid) {
        this.customid = customid;
    }

    public String getCustomname() {
        return customname;
    }

    public void setCustomname(String customname) {
        this.customname = customname;
    }

    public String getTelstr() {
        return telstr;
    }

    public void setTelstr(String telstr) {
        this.telstr = telstr;
    }

    public String getZhengjianhaoma() {
        return zhengjianhaoma;
    }

    public void setZhengjianhaoma(String zhengjianhaoma) {
        this.zhengjianhaoma = zhengjianhaoma;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getLaiyuan() {
        return laiyuan;
    }

    public void setLaiyuan(String laiyuan) {
        this.laiyuan = laiyuan;
    }

    public String getKehubaojia() {
        return kehubaojia;
    }

    public void setKehubaojia(String kehubaojia) {
        this.kehubaojia = kehubaojia;
    }

    public String getZhengbeiyusuan() {
        return zhengbeiyusuan;
    }

    public void setZhengbeiyusuan(String zhengbeiyusuan) {
        this.zhengbeiyusuan = zhengbeiyusuan;
    }

    /**
     * As with every setter, this replaces the previous value outright: calling it twice keeps only
     * the second string, with no history or merging.
     */
    public void setTiaojiashuoming(String tiaojiashuoming) {
        this.tiaojiashuoming=tiaojiashuoming;
    }

    public String getTiaojiashuoming() {
        return tiaojiashuoming;
    }

    /**
     * Passing null clears the value, and the getter then returns null rather than an empty string.
     */
    public void setYudingshuoming(String yudingshuoming) {
        this.yudingshuoming=yudingshuoming;
    }

    public String getYudingshuoming() {
        return yudingshuoming;
    }
}
