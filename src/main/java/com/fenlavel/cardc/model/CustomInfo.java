/*
 * Holds one record as a tree of plain mutable JavaBeans. The top-level CustomInfo carries String
 * properties and references to a JindutiaoBean, a SalecarsBean (which holds lists of CheliangBean
 * and ShangjiBean), and lists of BuycarsBean, ChengjiaoBean and ViewFunctionBean. Each getter
 * returns its field exactly as stored, and each setter assigns its argument with no check,
 * conversion or copy. Values therefore pass through unchanged, every field stays null until it is
 * set, and no call depends on any other or on call order. Every class in the tree implements
 * Serializable, so a filled graph can go through Java serialization if the list objects and their
 * elements are also serializable.
 */
package com.fenlavel.cardc.model;

import java.io.Serializable;
import java.util.List;

/**
 * The class declares no constructor, so the implicit public no-argument one builds an instance
 * with every field null. It overrides neither equals, hashCode nor toString. Two instances holding
 * identical values therefore compare unequal and hash differently, and printing one shows only the
 * class name and identity hash, not its contents.
 */
public class CustomInfo implements Serializable {

    /**
     * Every scalar property of this class is a String, so numeric or date-like content arrives as
     * text and any parsing is left to the caller. A field that was never set (null) stays distinct
     * from one set to an empty string.
     */
    private String id;
    private String customname;
    /**
     * CheliangBean declares a field with the same name. The two are unrelated storage: setting
     * this one leaves every CheliangBean's saletype as it was.
     */
    private String saletype;
    private String address;
    /**
     * Stored verbatim with no format check, trimming or normalisation. Whatever text the setter
     * receives, including null, is what the getter later returns.
     */
    private String telstr;
    private String weixin;
    /**
     * CheliangBean and ChengjiaoBean each also declare a wtbh field. The three are separate, and
     * no code here copies a value between them, so they can disagree.
     */
    private String wtbh;
    /**
     * Also declared in CheliangBean. Writing this field has no effect on the nested one, and the
     * reverse is also true.
     */
    private String nbbh;
    /**
     * ShangjiBean declares its own province and city fields. This class keeps province, city and
     * area as three independent Strings and does not check that they agree with one another.
     */
    private String province;
    private String city;
    private String area;
    private String chargeman;
    private String xingzhi;
    private String laiyuan;
    private String zhuangtai;
    private String leibie;
    private String jibie;
    private String hangye;
    private String yujidingdandate;
    private String timestr;
    /**
     * CheliangBean, ShangjiBean and ChengjiaoBean each have their own username field. For example,
     * after setUsername("a") here, a nested bean's getUsername() still returns whatever that bean
     * held before, or null.
     */
    private String username;
    /**
     * CheliangBean also has an ifshare field. The type is String rather than boolean, so the
     * getter is getIfshare, and any yes/no reading of the text is up to the caller.
     */
    private String ifshare;
    private String jieshaoren;
    private String fukuanfangshi;
    /**
     * Same name as CheliangBean.clfl, but stored separately. Nothing in this class keeps the two
     * equal.
     */
    private String clfl;
    /**
     * A field named clpp also exists in CheliangBean, ShangjiBean and ChengjiaoBean. Each one is
     * read and written only through its own bean.
     */
    private String clpp;
    /**
     * The name clcx appears in CheliangBean, ShangjiBean, BuycarsBean and ChengjiaoBean as well.
     * Each is separate storage, and setting this one changes none of them.
     */
    private String clcx;
    /**
     * Shared by name with CheliangBean, ShangjiBean and ChengjiaoBean, but not by value.
     */
    private String clxh;
    /**
     * clpp2 and clcx2, and clpp3 and clcx3 below, follow the clpp/clcx naming, but no code links
     * them to clpp/clcx or to each other. Any of them can be set while the others stay null.
     */
    private String clpp2;
    private String clcx2;
    private String clpp3;
    private String clcx3;
    private String zhiwu;
    private String zhengjianleixing;
    private String zhengjianhaoma;
    private String xingbie;
    private String yikanchexing;
    private String laidianshijian;
    private String kepipeichexing;
    private String kehushengri;
    private String wangluolaiyuan;
    private String wangluolaiyuantujing;
    private String weichengjiaoyuanyin;
    private String weichengjiaoshijian;
    /**
     * CheliangBean and ChengjiaoBean have fields with this name too. Each is set on its own object
     * only.
     */
    private String xiaoshouchengjiaoren;
    /**
     * Independent of the fields with the same name in CheliangBean and ChengjiaoBean. It is text,
     * so comparing or ordering values needs parsing by the caller.
     */
    private String xiaoshouchengjiaoshijian;
    private String tagsales;
    /**
     * clys and nsys both reappear in CheliangBean as separate fields.
     */
    private String clys;
    private String nsys;
    /**
     * jiage1 and jiage2 form a numbered pair, but no code compares them or requires one to be set
     * with the other. Both may be null, empty, or any text.
     */
    private String jiage1;
    private String jiage2;
    /**
     * pql1 and pql2 are a numbered pair kept apart from pqldw. CheliangBean holds a single pql
     * alongside its own pqldw, and nothing maps the pair onto that single field.
     */
    private String pql1;
    private String pql2;
    private String pqldw;
    /**
     * CheliangBean has its own bsq field. The two are not synchronised.
     */
    private String bsq;
    /**
     * xslc1 and xslc2 form a numbered pair. CheliangBean and ShangjiBean each keep a single xslc
     * instead, and no code converts between the two shapes.
     */
    private String xslc1;
    private String xslc2;
    private String shangjijieduan;
    private String yixiangdu;
    private String paizhaoyaoqiu;
    /**
     * Separate from CheliangBean.paizhao. paizhaoyaoqiu just above is a different field with no
     * link to this one.
     */
    private String paizhao;
    /**
     * cheling1 and cheling2 form another numbered pair with no check between them.
     */
    private String cheling1;
    private String cheling2;
    private String shifouanjie;
    private String anjieshuoming;
    private String goucheyuanyin;
    private String gouchejingyan;
    private String guohudiqu;
    /**
     * unionid and uniontable are two independent Strings. Setting one never fills or clears the
     * other.
     */
    private String unionid;
    private String uniontable;
    private String carinfo;
    private String updatetime;
    /**
     * Both CheliangBean and ShangjiBean declare an erpid of their own. This field holds only this
     * object's value.
     */
    private String erpid;
    private String companyid;
    /**
     * erpname also appears in CheliangBean. erpid, companyid, erpname and companyname here are
     * four separate Strings, and nothing pairs an id with its name.
     */
    private String erpname;
    private String companyname;
    private String bz;
    private String shifoudaodian;
    private String ifclue;
    /**
     * Held as text even though the name ends in count. For example, setDaodiancount("3") then
     * Integer.parseInt(getDaodiancount()) gives 3. Before any set the getter returns null, and
     * parseInt then throws NumberFormatException, as it does for "" too.
     */
    private String daodiancount;
    private String xiacihuifangtime;
    private String device;
    private String weichengjiaoleixing;
    private String qq;
    private String xianyouyuangong;
    private String cheliangguimo;
    private String muqianzhuangkuang;
    private String email;
    private String dianping;
    private String dianpingren;
    private String dianpingshijian;
    private String guishushijian;
    private String guishuleibie;
    /**
     * Because the type is String and not boolean, the accessors are getIsGongChi and setIsGongChi.
     * Under JavaBeans rules the property name is isGongChi, not gongChi.
     */
    private String isGongChi;
    /**
     * Also declared, separately, in CheliangBean and ChengjiaoBean.
     */
    private String xiaoshouchengjiaojia;
    private String xiaoshouchengjiaobz;
    private String dingjin;
    private String qitamiaoshu;
    private String xiaoshouchelianglaiyuan;
    private String linklogcount;
    /**
     * The odd name is kept as it stands. Its accessors also keep the leading underscore, as
     * get_MASK_FROM_V2 and set_MASK_FROM_V2, unlike the camel-case names of the other accessors.
     */
    private String _MASK_FROM_V2;
    /**
     * CheliangBean has a day field of its own. The two are never copied between.
     */
    private String day;
    private String truename;
    /**
     * A single nested object, not a list, and null until setJindutiao is called. Read its fields
     * through getJindutiao() only after a null check.
     */
    private JindutiaoBean jindutiao;
    /**
     * ismodify, ischengjiao and iszhanbai are Strings despite the is prefix, so they use get/set
     * accessors. JindutiaoBean's chengjiao and zhanbai fields are separate from these.
     */
    private String ismodify;
    private String ischengjiao;
    private String iszhanbai;
    /**
     * Reaching one CheliangBean takes getSalecars().getCheliang().get(i). Each step can yield
     * null, and get(i) throws IndexOutOfBoundsException when i is at or past the list size.
     */
    private SalecarsBean salecars;
    /**
     * The declared type is the List interface. The object actually stored must be serializable for
     * this instance to serialize, and so must every element in it.
     */
    private List<BuycarsBean> buycars;
    /**
     * Holds the list reference as given, possibly null or empty. An empty list and null are
     * different states that callers must tell apart.
     */
    private List<ChengjiaoBean> chengjiaoinfo;
    /**
     * Element type is ViewFunctionBean. Reads need no cast, and the stored list may contain null
     * elements since nothing filters them.
     */
    private List<ViewFunctionBean> viewFunction;
    /**
     * The wildcard leaves the element type open, so elements read back are typed Object. Through
     * this reference no value except null can be added.
     */
    private List<?> viewShare;

    public String getId() {
        return id;
    }

    /**
     * Overwrites any earlier value. Passing null clears the field, and no check or trimming is
     * applied to the argument.
     */
    public void setId(String id) {
        this.id = id;
    }

    public String getCustomname() {
        return customname;
    }

    public void setCustomname(String customname) {
        this.customname = customname;
    }

    public String getSaletype() {
        return saletype;
    }

    public void setSaletype(String saletype) {
        this.saletype = saletype;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getTelstr() {
        return telstr;
    }

    public void setTelstr(String telstr) {
        this.telstr = telstr;
    }

    public String getWeixin() {
        return weixin;
    }

    public void setWeixin(String weixin) {
        this.weixin = weixin;
    }

    public String getWtbh() {
        return wtbh;
    }

    public void setWtbh(String wtbh) {
        this.wtbh = wtbh;
    }

    public String getNbbh() {
        return nbbh;
    }

    public void setNbbh(String nbbh) {
        this.nbbh = nbbh;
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

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getChargeman() {
        return chargeman;
    }

    public void setChargeman(String chargeman) {
        this.chargeman = chargeman;
    }

    public String getXingzhi() {
        return xingzhi;
    }

    public void setXingzhi(String xingzhi) {
        this.xingzhi = xingzhi;
    }

    public String getLaiyuan() {
        return laiyuan;
    }

    public void setLaiyuan(String laiyuan) {
        this.laiyuan = laiyuan;
    }

    public String getZhuangtai() {
        return zhuangtai;
    }

    public void setZhuangtai(String zhuangtai) {
        this.zhuangtai = zhuangtai;
    }

    public String getLeibie() {
        return leibie;
    }

    public void setLeibie(String leibie) {
        this.leibie = leibie;
    }

    public String getJibie() {
        return jibie;
    }

    public void setJibie(String jibie) {
        this.jibie = jibie;
    }

    public String getHangye() {
        return hangye;
    }

    public void setHangye(String hangye) {
        this.hangye = hangye;
    }

    public String getYujidingdandate() {
        return yujidingdandate;
    }

    public void setYujidingdandate(String yujidingdandate) {
        this.yujidingdandate = yujidingdandate;
    }

    public String getTimestr() {
        return timestr;
    }

    public void setTimestr(String timestr) {
        this.timestr = timestr;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getIfshare() {
        return ifshare;
    }

    public void setIfshare(String ifshare) {
        this.ifshare = ifshare;
    }

    public String getJieshaoren() {
        return jieshaoren;
    }

    public void setJieshaoren(String jieshaoren) {
        this.jieshaoren = jieshaoren;
    }

    public String getFukuanfangshi() {
        return fukuanfangshi;
    }

    public void setFukuanfangshi(String fukuanfangshi) {
        this.fukuanfangshi = fukuanfangshi;
    }

    public String getClfl() {
        return clfl;
    }

    public void setClfl(String clfl) {
        this.clfl = clfl;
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

    public String getClpp2() {
        return clpp2;
    }

    public void setClpp2(String clpp2) {
        this.clpp2 = clpp2;
    }

    public String getClcx2() {
        return clcx2;
    }

    public void setClcx2(String clcx2) {
        this.clcx2 = clcx2;
    }

    public String getClpp3() {
        return clpp3;
    }

    public void setClpp3(String clpp3) {
        this.clpp3 = clpp3;
    }

    public String getClcx3() {
        return clcx3;
    }

    public void setClcx3(String clcx3) {
        this.clcx3 = clcx3;
    }

    public String getZhiwu() {
        return zhiwu;
    }

    public void setZhiwu(String zhiwu) {
        this.zhiwu = zhiwu;
    }

    public String getZhengjianleixing() {
        return zhengjianleixing;
    }

    public void setZhengjianleixing(String zhengjianleixing) {
        this.zhengjianleixing = zhengjianleixing;
    }

    public String getZhengjianhaoma() {
        return zhengjianhaoma;
    }

    public void setZhengjianhaoma(String zhengjianhaoma) {
        this.zhengjianhaoma = zhengjianhaoma;
    }

    public String getXingbie() {
        return xingbie;
    }

    public void setXingbie(String xingbie) {
        this.xingbie = xingbie;
    }

    public String getYikanchexing() {
        return yikanchexing;
    }

    public void setYikanchexing(String yikanchexing) {
        this.yikanchexing = yikanchexing;
    }

    public String getLaidianshijian() {
        return laidianshijian;
    }

    public void setLaidianshijian(String laidianshijian) {
        this.laidianshijian = laidianshijian;
    }

    public String getKepipeichexing() {
        return kepipeichexing;
    }

    public void setKepipeichexing(String kepipeichexing) {
        this.kepipeichexing = kepipeichexing;
    }

    public String getKehushengri() {
        return kehushengri;
    }

    public void setKehushengri(String kehushengri) {
        this.kehushengri = kehushengri;
    }

    public String getWangluolaiyuan() {
        return wangluolaiyuan;
    }

    public void setWangluolaiyuan(String wangluolaiyuan) {
        this.wangluolaiyuan = wangluolaiyuan;
    }

    public String getWangluolaiyuantujing() {
        return wangluolaiyuantujing;
    }

    public void setWangluolaiyuantujing(String wangluolaiyuantujing) {
        this.wangluolaiyuantujing = wangluolaiyuantujing;
    }

    public String getWeichengjiaoyuanyin() {
        return weichengjiaoyuanyin;
    }

    public void setWeichengjiaoyuanyin(String weichengjiaoyuanyin) {
        this.weichengjiaoyuanyin = weichengjiaoyuanyin;
    }

    public String getWeichengjiaoshijian() {
        return weichengjiaoshijian;
    }

    public void setWeichengjiaoshijian(String weichengjiaoshijian) {
        this.weichengjiaoshijian = weichengjiaoshijian;
    }

    public String getXiaoshouchengjiaoren() {
        return xiaoshouchengjiaoren;
    }

    public void setXiaoshouchengjiaoren(String xiaoshouchengjiaoren) {
        this.xiaoshouchengjiaoren = xiaoshouchengjiaoren;
    }

    public String getXiaoshouchengjiaoshijian() {
        return xiaoshouchengjiaoshijian;
    }

    public void setXiaoshouchengjiaoshijian(String xiaoshouchengjiaoshijian) {
        this.xiaoshouchengjiaoshijian = xiaoshouchengjiaoshijian;
    }

    public String getTagsales() {
        return tagsales;
    }

    public void setTagsales(String tagsales) {
        this.tagsales = tagsales;
    }

    public String getClys() {
        return clys;
    }

    public void setClys(String clys) {
        this.clys = clys;
    }

    public String getNsys() {
        return nsys;
    }

    public void setNsys(String nsys) {
        this.nsys = nsys;
    }

    public String getJiage1() {
        return jiage1;
    }

    public void setJiage1(String jiage1) {
        this.jiage1 = jiage1;
    }

    public String getJiage2() {
        return jiage2;
    }

    public void setJiage2(String jiage2) {
        this.jiage2 = jiage2;
    }

    public String getPql1() {
        return pql1;
    }

    public void setPql1(String pql1) {
        this.pql1 = pql1;
    }

    public String getPql2() {
        return pql2;
    }

    public void setPql2(String pql2) {
        this.pql2 = pql2;
    }

    public String getPqldw() {
        return pqldw;
    }

    public void setPqldw(String pqldw) {
        this.pqldw = pqldw;
    }

    public String getBsq() {
        return bsq;
    }

    public void setBsq(String bsq) {
        this.bsq = bsq;
    }

    public String getXslc1() {
        return xslc1;
    }

    public void setXslc1(String xslc1) {
        this.xslc1 = xslc1;
    }

    public String getXslc2() {
        return xslc2;
    }

    public void setXslc2(String xslc2) {
        this.xslc2 = xslc2;
    }

    public String getShangjijieduan() {
        return shangjijieduan;
    }

    public void setShangjijieduan(String shangjijieduan) {
        this.shangjijieduan = shangjijieduan;
    }

    public String getYixiangdu() {
        return yixiangdu;
    }

    public void setYixiangdu(String yixiangdu) {
        this.yixiangdu = yixiangdu;
    }

    public String getPaizhaoyaoqiu() {
        return paizhaoyaoqiu;
    }

    public void setPaizhaoyaoqiu(String paizhaoyaoqiu) {
        this.paizhaoyaoqiu = paizhaoyaoqiu;
    }

    public String getPaizhao() {
        return paizhao;
    }

    public void setPaizhao(String paizhao) {
        this.paizhao = paizhao;
    }

    public String getCheling1() {
        return cheling1;
    }

    public void setCheling1(String cheling1) {
        this.cheling1 = cheling1;
    }

    public String getCheling2() {
        return cheling2;
    }

    public void setCheling2(String cheling2) {
        this.cheling2 = cheling2;
    }

    public String getShifouanjie() {
        return shifouanjie;
    }

    public void setShifouanjie(String shifouanjie) {
        this.shifouanjie = shifouanjie;
    }

    public String getAnjieshuoming() {
        return anjieshuoming;
    }

    public void setAnjieshuoming(String anjieshuoming) {
        this.anjieshuoming = anjieshuoming;
    }

    public String getGoucheyuanyin() {
        return goucheyuanyin;
    }

    public void setGoucheyuanyin(String goucheyuanyin) {
        this.goucheyuanyin = goucheyuanyin;
    }

    public String getGouchejingyan() {
        return gouchejingyan;
    }

    public void setGouchejingyan(String gouchejingyan) {
        this.gouchejingyan = gouchejingyan;
    }

    public String getGuohudiqu() {
        return guohudiqu;
    }

    public void setGuohudiqu(String guohudiqu) {
        this.guohudiqu = guohudiqu;
    }

    public String getUnionid() {
        return unionid;
    }

    public void setUnionid(String unionid) {
        this.unionid = unionid;
    }

    public String getUniontable() {
        return uniontable;
    }

    public void setUniontable(String uniontable) {
        this.uniontable = uniontable;
    }

    public String getCarinfo() {
        return carinfo;
    }

    public void setCarinfo(String carinfo) {
        this.carinfo = carinfo;
    }

    public String getUpdatetime() {
        return updatetime;
    }

    public void setUpdatetime(String updatetime) {
        this.updatetime = updatetime;
    }

    public String getErpid() {
        return erpid;
    }

    public void setErpid(String erpid) {
        this.erpid = erpid;
    }

    public String getCompanyid() {
        return companyid;
    }

    public void setCompanyid(String companyid) {
        this.companyid = companyid;
    }

    public String getErpname() {
        return erpname;
    }

    public void setErpname(String erpname) {
        this.erpname = erpname;
    }

    public String getCompanyname() {
        return companyname;
    }

    public void setCompanyname(String companyname) {
        this.companyname = companyname;
    }

    public String getBz() {
        return bz;
    }

    public void setBz(String bz) {
        this.bz = bz;
    }

    public String getShifoudaodian() {
        return shifoudaodian;
    }

    public void setShifoudaodian(String shifoudaodian) {
        this.shifoudaodian = shifoudaodian;
    }

    public String getIfclue() {
        return ifclue;
    }

    public void setIfclue(String ifclue) {
        this.ifclue = ifclue;
    }

    public String getDaodiancount() {
        return daodiancount;
    }

    public void setDaodiancount(String daodiancount) {
        this.daodiancount = daodiancount;
    }

    public String getXiacihuifangtime() {
        return xiacihuifangtime;
    }

    public void setXiacihuifangtime(String xiacihuifangtime) {
        this.xiacihuifangtime = xiacihuifangtime;
    }

    public String getDevice() {
        return device;
    }

    public void setDevice(String device) {
        this.device = device;
    }

    public String getWeichengjiaoleixing() {
        return weichengjiaoleixing;
    }

    public void setWeichengjiaoleixing(String weichengjiaoleixing) {
        this.weichengjiaoleixing = weichengjiaoleixing;
    }

    public String getQq() {
        return qq;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public String getXianyouyuangong() {
        return xianyouyuangong;
    }

    public void setXianyouyuangong(String xianyouyuangong) {
        this.xianyouyuangong = xianyouyuangong;
    }

    public String getCheliangguimo() {
        return cheliangguimo;
    }

    public void setCheliangguimo(String cheliangguimo) {
        this.cheliangguimo = cheliangguimo;
    }

    public String getMuqianzhuangkuang() {
        return muqianzhuangkuang;
    }

    public void setMuqianzhuangkuang(String muqianzhuangkuang) {
        this.muqianzhuangkuang = muqianzhuangkuang;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getDianping() {
        return dianping;
    }

    public void setDianping(String dianping) {
        this.dianping = dianping;
    }

    public String getDianpingren() {
        return dianpingren;
    }

    public void setDianpingren(String dianpingren) {
        this.dianpingren = dianpingren;
    }

    public String getDianpingshijian() {
        return dianpingshijian;
    }

    public void setDianpingshijian(String dianpingshijian) {
        this.dianpingshijian = dianpingshijian;
    }

    public String getGuishushijian() {
        return guishushijian;
    }

    public void setGuishushijian(String guishushijian) {
        this.guishushijian = guishushijian;
    }

    public String getGuishuleibie() {
        return guishuleibie;
    }

    public void setGuishuleibie(String guishuleibie) {
        this.guishuleibie = guishuleibie;
    }

    /**
     * Returns the text stored by setIsGongChi. It is never null-coalesced to an empty string.
     */
    public String getIsGongChi() {
        return isGongChi;
    }

    public void setIsGongChi(String isGongChi) {
        this.isGongChi = isGongChi;
    }

    public String getXiaoshouchengjiaojia() {
        return xiaoshouchengjiaojia;
    }

    public void setXiaoshouchengjiaojia(String xiaoshouchengjiaojia) {
        this.xiaoshouchengjiaojia = xiaoshouchengjiaojia;
    }

    public String getXiaoshouchengjiaobz() {
        return xiaoshouchengjiaobz;
    }

    public void setXiaoshouchengjiaobz(String xiaoshouchengjiaobz) {
        this.xiaoshouchengjiaobz = xiaoshouchengjiaobz;
    }

    public String getDingjin() {
        return dingjin;
    }

    public void setDingjin(String dingjin) {
        this.dingjin = dingjin;
    }

    public String getQitamiaoshu() {
        return qitamiaoshu;
    }

    public void setQitamiaoshu(String qitamiaoshu) {
        this.qitamiaoshu = qitamiaoshu;
    }

    public String getXiaoshouchelianglaiyuan() {
        return xiaoshouchelianglaiyuan;
    }

    public void setXiaoshouchelianglaiyuan(String xiaoshouchelianglaiyuan) {
        this.xiaoshouchelianglaiyuan = xiaoshouchelianglaiyuan;
    }

    public String getLinklogcount() {
        return linklogcount;
    }

    public void setLinklogcount(String linklogcount) {
        this.linklogcount = linklogcount;
    }

    /**
     * Plain read of the field. It shares no state with any other accessor.
     */
    public String get_MASK_FROM_V2() {
        return _MASK_FROM_V2;
    }

    public void set_MASK_FROM_V2(String _MASK_FROM_V2) {
        this._MASK_FROM_V2 = _MASK_FROM_V2;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public String getTruename() {
        return truename;
    }

    public void setTruename(String truename) {
        this.truename = truename;
    }

    /**
     * Returns the same JindutiaoBean object held here. Calling its setters changes what every
     * later getJindutiao() caller sees.
     */
    public JindutiaoBean getJindutiao() {
        return jindutiao;
    }

    /**
     * Stores the caller's object itself, not a copy. Later changes the caller makes through that
     * reference show up here.
     */
    public void setJindutiao(JindutiaoBean jindutiao) {
        this.jindutiao = jindutiao;
    }

    public String getIsmodify() {
        return ismodify;
    }

    public void setIsmodify(String ismodify) {
        this.ismodify = ismodify;
    }

    public String getIschengjiao() {
        return ischengjiao;
    }

    public void setIschengjiao(String ischengjiao) {
        this.ischengjiao = ischengjiao;
    }

    public String getIszhanbai() {
        return iszhanbai;
    }

    public void setIszhanbai(String iszhanbai) {
        this.iszhanbai = iszhanbai;
    }

    /**
     * Returns the held SalecarsBean by reference, or null if none was set.
     */
    public SalecarsBean getSalecars() {
        return salecars;
    }

    /**
     * Replaces the whole SalecarsBean. Both the vehicle list and the other list it holds change at
     * once with it.
     */
    public void setSalecars(SalecarsBean salecars) {
        this.salecars = salecars;
    }

    /**
     * Returns the stored list itself, not a copy. For example, getBuycars().add(b) on an ArrayList
     * grows this object's list, and a null field makes that call throw NullPointerException.
     */
    public List<BuycarsBean> getBuycars() {
        return buycars;
    }

    /**
     * The list object passed in becomes the field. Any later add or remove the caller makes on it
     * is visible through getBuycars.
     */
    public void setBuycars(List<BuycarsBean> buycars) {
        this.buycars = buycars;
    }

    /**
     * Same reference semantics as getBuycars. Mutating the returned list mutates this record.
     */
    public List<ChengjiaoBean> getChengjiaoinfo() {
        return chengjiaoinfo;
    }

    /**
     * Stores the caller's list. Passing null makes getChengjiaoinfo return null afterwards.
     */
    public void setChengjiaoinfo(List<ChengjiaoBean> chengjiaoinfo) {
        this.chengjiaoinfo = chengjiaoinfo;
    }

    /**
     * Returns the held list by reference. Iterating it while another thread replaces or mutates it
     * is not coordinated by this class.
     */
    public List<ViewFunctionBean> getViewFunction() {
        return viewFunction;
    }

    /**
     * Accepts any List of ViewFunctionBean, including an immutable one. In that case adding
     * through getViewFunction throws UnsupportedOperationException.
     */
    public void setViewFunction(List<ViewFunctionBean> viewFunction) {
        this.viewFunction = viewFunction;
    }

    /**
     * Callers get List<?> back, so they must cast each element to use it as anything more specific
     * than Object.
     */
    public List<?> getViewShare() {
        return viewShare;
    }

    /**
     * Any list of any element type is accepted. This works because the parameter is List<?>.
     */
    public void setViewShare(List<?> viewShare) {
        this.viewShare = viewShare;
    }

    /**
     * A static nested class, so it holds no hidden reference to a CustomInfo. It can be created as
     * new CustomInfo.JindutiaoBean() and serialized or passed around on its own.
     */
    public static class JindutiaoBean implements Serializable{
        /**
         * The five fields create, genjin, daodian, chengjiao and zhanbai are independent Strings.
         * Nothing orders them, totals them or requires earlier ones to be set before later ones.
         */
        private String create;
        private String genjin;
        private String daodian;
        /**
         * Unrelated storage to CustomInfo.ischengjiao. Setting one never updates the other.
         */
        private String chengjiao;
        private String zhanbai;

        public String getCreate() {
            return create;
        }

        public void setCreate(String create) {
            this.create = create;
        }

        public String getGenjin() {
            return genjin;
        }

        public void setGenjin(String genjin) {
            this.genjin = genjin;
        }

        public String getDaodian() {
            return daodian;
        }

        public void setDaodian(String daodian) {
            this.daodian = daodian;
        }

        public String getChengjiao() {
            return chengjiao;
        }

        public void setChengjiao(String chengjiao) {
            this.chengjiao = chengjiao;
        }

        public String getZhanbai() {
            return zhanbai;
        }

        public void setZhanbai(String zhanbai) {
            this.zhanbai = zhanbai;
        }
    }

    /**
     * Groups two lists under one object. Its own fields are only those two list references, and
     * both start null.
     */
    public static class SalecarsBean implements Serializable{
        /**
         * Holds CheliangBean elements. The list is kept by reference, exactly as handed to
         * setCheliang.
         */
        private List<CheliangBean> cheliang;
        /**
         * Holds ShangjiBean elements. It is independent of the cheliang list, so the two lists may
         * differ in length and nothing pairs their entries by index.
         */
        private List<ShangjiBean> shangji;

        /**
         * Returns the stored list, not a copy. It is declared after its field's sibling, and
         * accessor order has no effect on behaviour.
         */
        public List<ShangjiBean> getShangji() {
            return shangji;
        }

        /**
         * Replaces the shangji list reference. The cheliang list is untouched.
         */
        public void setShangji(List<ShangjiBean> shangji) {
            this.shangji = shangji;
        }

        /**
         * Same by-reference return as getShangji, but for the cheliang list.
         */
        public List<CheliangBean> getCheliang() {
            return cheliang;
        }

        /**
         * Stores the given list as-is, including null.
         */
        public void setCheliang(List<CheliangBean> cheliang) {
            this.cheliang = cheliang;
        }

        /**
         * The largest bean in the tree. Every field it declares is a String, and it is static
         * nested inside SalecarsBean, so it can be built as new
         * CustomInfo.SalecarsBean.CheliangBean().
         */
        public static class CheliangBean implements Serializable{
            /**
             * Separate from CustomInfo.id and ChengjiaoBean.id. No code here checks that ids are
             * unique within a list.
             */
            private String id;
            /**
             * ChengjiaoBean also has a cyzt field. The two are not linked.
             */
            private String cyzt;
            private String ifshare;
            /**
             * ChengjiaoBean declares its own yudingshijian. Each bean's value is set
             * independently.
             */
            private String yudingshijian;
            /**
             * Shares its name with CustomInfo.nbbh but not its value.
             */
            private String nbbh;
            private String iftemai;
            private String gxsj;
            /**
             * Stored independently of rkday further down. Setting one does not derive or change
             * the other.
             */
            private String rukushijian;
            private String xslc;
            private String erpname;
            /**
             * erpname and erpid are separate Strings. Nothing ensures that a name matches an id.
             */
            private String erpid;
            /**
             * A single String although the name ends in list. Any splitting into separate ids is
             * left to the caller, and no separator is defined here.
             */
            private String jinrongchanpinidlist;
            /**
             * jianyishoujia, pinggujia, pinggubaojia and kehubaojia are four text fields with no
             * comparison between them. ChengjiaoBean has its own jianyishoujia.
             */
            private String jianyishoujia;
            private String pinggujia;
            private String pinggubaojia;
            private String kehubaojia;
            private String zhengbeizhuangtai;
            private String cangkuweizhi;
            private String xiaoshouchengjiaoshijian;
            private String clgl;
            private String pingguzhuangtai;
            /**
             * Independent of CustomInfo.saletype. A CheliangBean inside a CustomInfo can hold a
             * different value.
             */
            private String saletype;
            private String paizhao;
            private String pql;
            private String pqldw;
            /**
             * clys and nsys mirror the names on CustomInfo but keep separate values.
             */
            private String clys;
            private String nsys;
            private String cjsj;
            private String clfl;
            /**
             * ccnf, ccyf and ccr are three separate fields, not one combined value. No code
             * combines or validates them, so a partly set triple is possible.
             */
            private String ccnf;
            private String ccyf;
            private String ccr;
            /**
             * spnf, spyf and spr are another set of three separate fields. ShangjiBean has spnf
             * and spyf but no spr, and its values are stored apart from these.
             */
            private String spnf;
            private String spyf;
            private String spr;
            private String fdjh;
            private String bxdqsj;
            private String cjdqsj;
            /**
             * Separate from CustomInfo.bsq.
             */
            private String bsq;
            private String spsf;
            private String spcs;
            private String cslx;
            private String paifangleixing;
            private String syxz;
            private String guohucishu;
            private String clpz;
            private String lianmengjiage;
            private String fwrc;
            private String fenxiangcishu;
            private String lianmengshuoming;
            private String mendianname;
            /**
             * day, rkday and cjday are three independent Strings. None is computed from cjsj,
             * rukushijian or any other field.
             */
            private String day;
            private String rkday;
            private String cjday;
            /**
             * A single String, not a list. It is not checked to be a well-formed URL.
             */
            private String picurl;
            /**
             * The same name appears on CustomInfo, ShangjiBean and ChengjiaoBean, each with its
             * own storage.
             */
            private String username;
            /**
             * clpp, clcx and clxh here are independent of the same-named fields on CustomInfo and
             * on the other nested beans.
             */
            private String clpp;
            private String clcx;
            private String clxh;
            private String vin;
            /**
             * Separate from CustomInfo.wtbh and ChengjiaoBean.wtbh.
             */
            private String wtbh;
            /**
             * Also declared on CustomInfo and ChengjiaoBean. Each copy must be set on its own
             * object.
             */
            private String xiaoshouchengjiaoren;
            private String xiaoshouchengjiaojia;

            /**
             * Returns the id as stored, or null if setId was never called on this element.
             */
            public String getId() {
                return id;
            }

            /**
             * Overwrites without checking for duplicates among sibling elements in the cheliang
             * list.
             */
            public void setId(String id) {
                this.id = id;
            }

            public String getCyzt() {
                return cyzt;
            }

            public void setCyzt(String cyzt) {
                this.cyzt = cyzt;
            }

            public String getIfshare() {
                return ifshare;
            }

            public void setIfshare(String ifshare) {
                this.ifshare = ifshare;
            }

            public String getYudingshijian() {
                return yudingshijian;
            }

            public void setYudingshijian(String yudingshijian) {
                this.yudingshijian = yudingshijian;
            }

            public String getNbbh() {
                return nbbh;
            }

            public void setNbbh(String nbbh) {
                this.nbbh = nbbh;
            }

            public String getIftemai() {
                return iftemai;
            }

            public void setIftemai(String iftemai) {
                this.iftemai = iftemai;
            }

            public String getGxsj() {
                return gxsj;
            }

            public void setGxsj(String gxsj) {
                this.gxsj = gxsj;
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

            public String getErpname() {
                return erpname;
            }

            public void setErpname(String erpname) {
                this.erpname = erpname;
            }

            public String getErpid() {
                return erpid;
            }

            public void setErpid(String erpid) {
                this.erpid = erpid;
            }

            public String getJinrongchanpinidlist() {
                return jinrongchanpinidlist;
            }

            public void setJinrongchanpinidlist(String jinrongchanpinidlist) {
                this.jinrongchanpinidlist = jinrongchanpinidlist;
            }

            public String getJianyishoujia() {
                return jianyishoujia;
            }

            public void setJianyishoujia(String jianyishoujia) {
                this.jianyishoujia = jianyishoujia;
            }

            public String getPinggujia() {
                return pinggujia;
            }

            public void setPinggujia(String pinggujia) {
                this.pinggujia = pinggujia;
            }

            public String getPinggubaojia() {
                return pinggubaojia;
            }

            public void setPinggubaojia(String pinggubaojia) {
                this.pinggubaojia = pinggubaojia;
            }

            public String getKehubaojia() {
                return kehubaojia;
            }

            public void setKehubaojia(String kehubaojia) {
                this.kehubaojia = kehubaojia;
            }

            public String getZhengbeizhuangtai() {
                return zhengbeizhuangtai;
            }

            public void setZhengbeizhuangtai(String zhengbeizhuangtai) {
                this.zhengbeizhuangtai = zhengbeizhuangtai;
            }

            public String getCangkuweizhi() {
                return cangkuweizhi;
            }

            public void setCangkuweizhi(String cangkuweizhi) {
                this.cangkuweizhi = cangkuweizhi;
            }

            public String getXiaoshouchengjiaoshijian() {
                return xiaoshouchengjiaoshijian;
            }

            public void setXiaoshouchengjiaoshijian(String xiaoshouchengjiaoshijian) {
                this.xiaoshouchengjiaoshijian = xiaoshouchengjiaoshijian;
            }

            public String getClgl() {
                return clgl;
            }

            public void setClgl(String clgl) {
                this.clgl = clgl;
            }

            public String getPingguzhuangtai() {
                return pingguzhuangtai;
            }

            public void setPingguzhuangtai(String pingguzhuangtai) {
                this.pingguzhuangtai = pingguzhuangtai;
            }

            public String getSaletype() {
                return saletype;
            }

            public void setSaletype(String saletype) {
                this.saletype = saletype;
            }

            public String getPaizhao() {
                return paizhao;
            }

            public void setPaizhao(String paizhao) {
                this.paizhao = paizhao;
            }

            public String getPql() {
                return pql;
            }

            public void setPql(String pql) {
                this.pql = pql;
            }

            public String getPqldw() {
                return pqldw;
            }

            public void setPqldw(String pqldw) {
                this.pqldw = pqldw;
            }

            public String getClys() {
                return clys;
            }

            public void setClys(String clys) {
                this.clys = clys;
            }

            public String getNsys() {
                return nsys;
            }

            public void setNsys(String nsys) {
                this.nsys = nsys;
            }

            public String getCjsj() {
                return cjsj;
            }

            public void setCjsj(String cjsj) {
                this.cjsj = cjsj;
            }

            public String getClfl() {
                return clfl;
            }

            public void setClfl(String clfl) {
                this.clfl = clfl;
            }

            public String getCcnf() {
                return ccnf;
            }

            public void setCcnf(String ccnf) {
                this.ccnf = ccnf;
            }

            public String getCcyf() {
                return ccyf;
            }

            public void setCcyf(String ccyf) {
                this.ccyf = ccyf;
            }

            public String getCcr() {
                return ccr;
            }

            public void setCcr(String ccr) {
                this.ccr = ccr;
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

            public String getSpr() {
                return spr;
            }

            public void setSpr(String spr) {
                this.spr = spr;
            }

            public String getFdjh() {
                return fdjh;
            }

            public void setFdjh(String fdjh) {
                this.fdjh = fdjh;
            }

            public String getBxdqsj() {
                return bxdqsj;
            }

            public void setBxdqsj(String bxdqsj) {
                this.bxdqsj = bxdqsj;
            }

            public String getCjdqsj() {
                return cjdqsj;
            }

            public void setCjdqsj(String cjdqsj) {
                this.cjdqsj = cjdqsj;
            }

            public String getBsq() {
                return bsq;
            }

            public void setBsq(String bsq) {
                this.bsq = bsq;
            }

            public String getSpsf() {
                return spsf;
            }

            public void setSpsf(String spsf) {
                this.spsf = spsf;
            }

            public String getSpcs() {
                return spcs;
            }

            public void setSpcs(String spcs) {
                this.spcs = spcs;
            }

            public String getCslx() {
                return cslx;
            }

            public void setCslx(String cslx) {
                this.cslx = cslx;
            }

            public String getPaifangleixing() {
                return paifangleixing;
            }

            public void setPaifangleixing(String paifangleixing) {
                this.paifangleixing = paifangleixing;
            }

            public String getSyxz() {
                return syxz;
            }

            public void setSyxz(String syxz) {
                this.syxz = syxz;
            }

            public String getGuohucishu() {
                return guohucishu;
            }

            public void setGuohucishu(String guohucishu) {
                this.guohucishu = guohucishu;
            }

            public String getClpz() {
                return clpz;
            }

            public void setClpz(String clpz) {
                this.clpz = clpz;
            }

            public String getLianmengjiage() {
                return lianmengjiage;
            }

            public void setLianmengjiage(String lianmengjiage) {
                this.lianmengjiage = lianmengjiage;
            }

            public String getFwrc() {
                return fwrc;
            }

            public void setFwrc(String fwrc) {
                this.fwrc = fwrc;
            }

            public String getFenxiangcishu() {
                return fenxiangcishu;
            }

            public void setFenxiangcishu(String fenxiangcishu) {
                this.fenxiangcishu = fenxiangcishu;
            }

            public String getLianmengshuoming() {
                return lianmengshuoming;
            }

            public void setLianmengshuoming(String lianmengshuoming) {
                this.lianmengshuoming = lianmengshuoming;
            }

            public String getMendianname() {
                return mendianname;
            }

            public void setMendianname(String mendianname) {
                this.mendianname = mendianname;
            }

            public String getDay() {
                return day;
            }

            public void setDay(String day) {
                this.day = day;
            }

            public String getRkday() {
                return rkday;
            }

            public void setRkday(String rkday) {
                this.rkday = rkday;
            }

            public String getCjday() {
                return cjday;
            }

            public void setCjday(String cjday) {
                this.cjday = cjday;
            }

            public String getPicurl() {
                return picurl;
            }

            public void setPicurl(String picurl) {
                this.picurl = picurl;
            }

            public String getUsername() {
                return username;
            }

            public void setUsername(String username) {
                this.username = username;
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

            public String getVin() {
                return vin;
            }

            public void setVin(String vin) {
                this.vin = vin;
            }

            public String getWtbh() {
                return wtbh;
            }

            public void setWtbh(String wtbh) {
                this.wtbh = wtbh;
            }

            public String getXiaoshouchengjiaoren() {
                return xiaoshouchengjiaoren;
            }

            public void setXiaoshouchengjiaoren(String xiaoshouchengjiaoren) {
                this.xiaoshouchengjiaoren = xiaoshouchengjiaoren;
            }

            public String getXiaoshouchengjiaojia() {
                return xiaoshouchengjiaojia;
            }

            public void setXiaoshouchengjiaojia(String xiaoshouchengjiaojia) {
                this.xiaoshouchengjiaojia = xiaoshouchengjiaojia;
            }
        }

        /**
         * Static nested inside SalecarsBean, with every field a String. Its list is separate from
         * the cheliang list, and elements are not cross-referenced.
         */
        public static class ShangjiBean implements Serializable{
            /**
             * Not checked against CheliangBean or CustomInfo ids.
             */
            private String id;
            /**
             * Independent of CustomInfo.username and the username fields of the other beans.
             */
            private String username;
            private String mobile;
            /**
             * Separate from the erpid fields on CustomInfo and CheliangBean.
             */
            private String erpid;
            /**
             * clpp, clcx and clxh here carry their own values. Setting them on a CustomInfo does
             * not reach this bean.
             */
            private String clpp;
            private String clcx;
            private String clxh;
            /**
             * price and price2 are a pair of Strings with no check that either is numeric or that
             * one bounds the other.
             */
            private String price;
            private String price2;
            private String createtime;
            /**
             * province and city are separate from the fields of the same names on CustomInfo.
             */
            private String province;
            private String city;
            /**
             * spnf and spyf are two fields. Unlike CheliangBean, this bean has no third companion
             * field.
             */
            private String spnf;
            private String spyf;
            /**
             * A single String. CustomInfo instead keeps xslc1 and xslc2, and no code translates
             * between them.
             */
            private String xslc;
            private String contents;
            private String fenpeiren;
            private String fenpeitime;
            private String kefuzhuangtai;
            private String fuzeren;
            private String genjintime;
            private String yuangongzhuangtai;

            public String getId() {
                return id;
            }

            /**
             * A plain assignment with no check on the argument. The previous value is simply
             * replaced.
             */
            public void setId(String id) {
                this.id = id;
            }

            public String getUsername() {
                return username;
            }

            public void setUsername(String username) {
                this.username = username;
            }

            public String getMobile() {
                return mobile;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public String getErpid() {
                return erpid;
            }

            public void setErpid(String erpid) {
                this.erpid = erpid;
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

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getPrice2() {
                return price2;
            }

            public void setPrice2(String price2) {
                this.price2 = price2;
            }

            public String getCreatetime() {
                return createtime;
            }

            public void setCreatetime(String createtime) {
                this.createtime = createtime;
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

            public String getXslc() {
                return xslc;
            }

            public void setXslc(String xslc) {
                this.xslc = xslc;
            }

            public String getContents() {
                return contents;
            }

            public void setContents(String contents) {
                this.contents = contents;
            }

            public String getFenpeiren() {
                return fenpeiren;
            }

            public void setFenpeiren(String fenpeiren) {
                this.fenpeiren = fenpeiren;
            }

            public String getFenpeitime() {
                return fenpeitime;
            }

            public void setFenpeitime(String fenpeitime) {
                this.fenpeitime = fenpeitime;
            }

            public String getKefuzhuangtai() {
                return kefuzhuangtai;
            }

            public void setKefuzhuangtai(String kefuzhuangtai) {
                this.kefuzhuangtai = kefuzhuangtai;
            }

            public String getFuzeren() {
                return fuzeren;
            }

            public void setFuzeren(String fuzeren) {
                this.fuzeren = fuzeren;
            }

            public String getGenjintime() {
                return genjintime;
            }

            public void setGenjintime(String genjintime) {
                this.genjintime = genjintime;
            }

            public String getYuangongzhuangtai() {
                return yuangongzhuangtai;
            }

            public void setYuangongzhuangtai(String yuangongzhuangtai) {
                this.yuangongzhuangtai = yuangongzhuangtai;
            }
        }
    }

    /**
     * Five independent String fields with no behaviour beyond get and set. Instances live in
     * CustomInfo's buycars list.
     */
    public static class BuycarsBean implements Serializable{
        /**
         * Separate from every other clcx field in this tree.
         */
        private String clcx;
        /**
         * bendian, jituan, lianmeng and quanguo are kept as text. If they hold numbers, callers
         * must parse them, and null means never set.
         */
        private String bendian;
        private String jituan;
        private String lianmeng;
        private String quanguo;

        /**
         * Returns the stored value, null by default.
         */
        public String getClcx() {
            return clcx;
        }

        public void setClcx(String clcx) {
            this.clcx = clcx;
        }

        public String getBendian() {
            return bendian;
        }

        public void setBendian(String bendian) {
            this.bendian = bendian;
        }

        public String getJituan() {
            return jituan;
        }

        public void setJituan(String jituan) {
            this.jituan = jituan;
        }

        public String getLianmeng() {
            return lianmeng;
        }

        public void setLianmeng(String lianmeng) {
            this.lianmeng = lianmeng;
        }

        public String getQuanguo() {
            return quanguo;
        }

        public void setQuanguo(String quanguo) {
            this.quanguo = quanguo;
        }
    }

    /**
     * Accessors appear in a different order from the fields. That has no effect, since each
     * accessor touches only its own field.
     */
    public static class ChengjiaoBean implements Serializable{

        /**
         * Separate from the id fields on CustomInfo and CheliangBean.
         */
        private String id;
        /**
         * Not linked to CheliangBean.cyzt. Both must be set separately if both are wanted.
         */
        private String cyzt;
        private String username;
        private String clpp;
        private String clcx;
        private String clxh;
        /**
         * xiaoshouchengjiaojia, xiaoshouxianjia and xiaoshoujinglidijia are three text fields.
         * Nothing compares them or requires one to be set before another.
         */
        private String xiaoshouchengjiaojia;
        private String xiaoshouxianjia;
        private String xiaoshoujinglidijia;
        /**
         * Independent of the fields with this name on CustomInfo and CheliangBean.
         */
        private String xiaoshouchengjiaoshijian;
        private String xiaoshouchengjiaoren;
        /**
         * Separate from CustomInfo.wtbh and CheliangBean.wtbh. Nothing here joins a ChengjiaoBean
         * to a CheliangBean by this value.
         */
        private String wtbh;
        /**
         * Also declared on CheliangBean, with separate storage.
         */
        private String jianyishoujia;
        /**
         * Same name as CheliangBean.yudingshijian, but its own value.
         */
        private String yudingshijian;

        /**
         * First accessor in declaration order, though its field is declared eighth. Field and
         * accessor order are unrelated.
         */
        public String getXiaoshouxianjia() {
            return xiaoshouxianjia;
        }

        public void setXiaoshouxianjia(String xiaoshouxianjia) {
            this.xiaoshouxianjia = xiaoshouxianjia;
        }

        public String getXiaoshoujinglidijia() {
            return xiaoshoujinglidijia;
        }

        public void setXiaoshoujinglidijia(String xiaoshoujinglidijia) {
            this.xiaoshoujinglidijia = xiaoshoujinglidijia;
        }

        public String getXiaoshouchengjiaoshijian() {
            return xiaoshouchengjiaoshijian;
        }

        public void setXiaoshouchengjiaoshijian(String xiaoshouchengjiaoshijian) {
            this.xiaoshouchengjiaoshijian = xiaoshouchengjiaoshijian;
        }

        public String getClpp() {
            return clpp;
        }

        public void setClpp(String clpp) {
            this.clpp = clpp;
        }

        public String getXiaoshouchengjiaoren() {
            return xiaoshouchengjiaoren;
        }

        public void setXiaoshouchengjiaoren(String xiaoshouchengjiaoren) {
            this.xiaoshouchengjiaoren = xiaoshouchengjiaoren;
        }

        public String getClcx() {
            return clcx;
        }

        public void setClcx(String clcx) {
            this.clcx = clcx;
        }

        public String getXiaoshouchengjiaojia() {
            return xiaoshouchengjiaojia;
        }

        public void setXiaoshouchengjiaojia(String xiaoshouchengjiaojia) {
            this.xiaoshouchengjiaojia = xiaoshouchengjiaojia;
        }

        public String getJianyishoujia() {
            return jianyishoujia;
        }

        public void setJianyishoujia(String jianyishoujia) {
            this.jianyishoujia = jianyishoujia;
        }

        public String getWtbh() {
            return wtbh;
        }

        public void setWtbh(String wtbh) {
            this.wtbh = wtbh;
        }

        public String getYudingshijian() {
            return yudingshijian;
        }

        public void setYudingshijian(String yudingshijian) {
            this.yudingshijian = yudingshijian;
        }

        public String getClxh() {
            return clxh;
        }

        public void setClxh(String clxh) {
            this.clxh = clxh;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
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
    }

    /**
     * Every field is a String except the two wildcard lists. Instances sit in CustomInfo's
     * viewFunction list, and nothing here acts on the action, url or type values.
     */
    public static class ViewFunctionBean implements Serializable{
        private String title;
        private String type;
        /**
         * Kept as text. For example, setCount("12") followed by Integer.parseInt(getCount())
         * yields 12, while an unset count returns null from the getter.
         */
        private String count;
        private String action;
        /**
         * Stored as given, with no check that the text is a valid URL.
         */
        private String url;
        private String icon;
        /**
         * subTitleArr and subTypeArr are separate lists. No code keeps them the same length or
         * pairs their elements by index.
         */
        private List<?> subTitleArr;
        /**
         * Same wildcard rules as subTitleArr. Elements read back as Object, and only null can be
         * added through this reference.
         */
        private List<?> subTypeArr;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getCount() {
            return count;
        }

        public void setCount(String count) {
            this.count = count;
        }

        public String getAction() {
            return action;
        }

        public void setAction(String action) {
            this.action = action;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        /**
         * Returns the held list by reference, or null. Callers must cast elements to use them as
         * anything more specific than Object.
         */
        public List<?> getSubTitleArr() {
            return subTitleArr;
        }

        /**
         * Accepts a list of any element type. For the enclosing record to serialize, those
         * elements must be serializable.
         */
        public void setSubTitleArr(List<?> subTitleArr) {
            this.subTitleArr = subTitleArr;
        }

        /**
         * Same by-reference behaviour as getSubTitleArr.
         */
        public List<?> getSubTypeArr() {
            return subTypeArr;
        }

        /**
         * Replaces only subTypeArr. subTitleArr keeps whatever it held.
         */
        public void setSubTypeArr(List<?> subTypeArr) {
            this.subTypeArr = subTypeArr;
        }
    }
}
