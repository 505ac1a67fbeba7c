/*
 * Holds one record of 28 String fields, each set and read through a plain getter and setter pair
 * with no checks or conversion. Times, flags and ids all stay text, so any parsing or comparison
 * happens in the caller, and every field starts null until its setter runs. Unlike ChaXunjiLu it
 * implements no interface, so it cannot be written to a Parcel or serialized as it stands.
 */
package com.fenlavel.cardc.model;

public class RecordDetails {

    /**
     * Field and accessors use the upper-case spelling ID (setID, getID), so code that refers to
     * this property by name must match that case.
     */
    private String ID;//               记录ID          
    private String linkname;//         跟进方式      
    private String shangji;//          上级对接人       
    private String shangjijieduan;//   客户所在阶段        
    private String linkresult;//       跟进内容         
    private String linktime;//         跟进时间       
    private String username;//         跟进人        
    private String cjsj;//             创建时间       
    private String tixingtime;//       提醒时间       
    private String tixingcontent;//    提醒内容      
    /**
     * Yes/no state kept as a String, as is ischuli below; a check must compare text, and null is a
     * possible third state.
     */
    private String istixing;//         是否提醒     
    private String ischuli;//          是否处理   
    private String caozuoren;
    private String uniontable;//       添加推荐客户单号      
    private String unionid;//          客户registid      
    private String dianping;//         点评        
    private String dianpingren;//      点评人     
    private String dianpingshijian;//  点评时间          
    private String dianpingzhuangtai;//点评状态          
    /**
     * Same name as the leixing field in ChaXunjiLu, but the classes share nothing; each holds its
     * own value.
     */
    private String leixing;//  客户或机构类型
    /**
     * Six fields share one declaration; each still has its own getter and setter further down,
     * paired by name rather than by declaration order.
     */
    private String bumenid, bumenname,
            companyid, companyname,
            erpid, erpname;
    private String customname;
    private String jibie;

    /**
     * Accessors for jibie and caozuoren come first and the rest roughly follow declaration order;
     * the order has no effect, since each pair touches only its own field.
     */
    public String getJibie() {
        return jibie;
    }

    public String getCaozuoren() {
        return caozuoren;
    }

    public void setCaozuoren(String caozuoren) {
        this.caozuoren = caozuoren;
    }

    public void setJibie(String jibie) {
        this.jibie = jibie;
    }

    /**
     * Each setter overwrites its field with the argument as given, null included.
     */
    public void setID(String ID) {
        this.ID = ID;
    }

    public String getID() {
        return ID;
    }

    public void setLinkname(String linkname) {
        this.linkname = linkname;
    }

    public String getLinkname() {
        return linkname;
    }

    public void setShangji(String shangji) {
        this.shangji = shangji;
    }

    public String getShangji() {
        return shangji;
    }

    public void setShangjijieduan(String shangjijieduan) {
        this.shangjijieduan = shangjijieduan;
    }

    public String getShangjijieduan() {
        return shangjijieduan;
    }

    public void setLinkresult(String linkresult) {
        this.linkresult = linkresult;
    }

    public String getLinkresult() {
        return linkresult;
    }

    public void setLinktime(String linktime) {
        this.linktime = linktime;
    }

    public String getLinktime() {
        return linktime;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getUsername() {
        return username;
    }

    public void setCjsj(String cjsj) {
        this.cjsj = cjsj;
    }

    public String getCjsj() {
        return cjsj;
    }

    public void setTixingtime(String tixingtime) {
        this.tixingtime = tixingtime;
    }

    public String getTixingtime() {
        return tixingtime;
    }

    public void setTixingcontent(String tixingcontent) {
        this.tixingcontent = tixingcontent;
    }

    public String getTixingcontent() {
        return tixingcontent;
    }

    /**
     * Returns the stored text unchanged; nothing here maps it to a boolean.
     */
    public void setIstixing(String istixing) {
        this.istixing = istixing;
    }

    public String getIstixing() {
        return istixing;
    }

    public void setIschuli(String ischuli) {
        this.ischuli = ischuli;
    }

    public String getIschuli() {
        return ischuli;
    }

    public void setUniontable(String uniontable) {
        this.uniontable = uniontable;
    }

    public String getUniontable() {
        return uniontable;
    }

    public void setUnionid(String unionid) {
        this.unionid = unionid;
    }

    public String getUnionid() {
        return unionid;
    }

    public void setDianping(String dianping) {
        this.dianping = dianping;
    }

    public String getDianping() {
        return dianping;
    }

    public void setDianpingren(String dianpingren) {
        this.dianpingren = dianpingren;
    }

    public String getDianpingren() {
        return dianpingren;
    }

    public void setDianpingshijian(String dianpingshijian) {
        this.dianpingshijian = dianpingshijian;
    }

    public String getDianpingshijian() {
        return dianpingshijian;
    }

    public void setDianpingzhuangtai(String dianpingzhuangtai) {
        this.dianpingzhuangtai = dianpingzhuangtai;
    }

    public String getDianpingzhuangtai() {
        return dianpingzhuangtai;
    }

    public void setLeixing(String leixing) {
        this.leixing = leixing;
    }

    public String getLeixing() {
        return leixing;
    }

    /**
     * The accessors for the six fields declared together appear in a different order from their
     * declaration (bumenname follows the companyname pair); each still maps to its own field only.
     */
    public void setBumenid(String bumenid) {
        this.bumenid = bumenid;
    }

    public String getBumenid() {
        return bumenid;
    }

    public void setCompanyid(String companyid) {
        this.companyid = companyid;
    }

    public String getCompanyid() {
        return companyid;
    }

    public void setCompanyname(String companyname) {
        this.companyname = companyname;
    }

    public String getCompanyname() {
        return companyname;
    }

    public void setBumenname(String bumenname) {
        this.bumenname = bumenname;
    }

    public String getBumenname() {
        return bumenname;
    }

    public void setErpid(String erpid) {
        this.erpid = erpid;
    }

    public String getErpid() {
        return erpid;
    }

    public void setErpname(String erpname) {
        this.erpname = erpname;
    }

    public String getErpname() {
        return erpname;
    }

    /**
     * customname is a separate field from username, unionid and the company and erp names, so
     * setting one never changes another.
     */
    public void setCustomname(String customname) {
        this.customname = customname;
    }

    public String getCustomname() {
        return customname;
    }

}
