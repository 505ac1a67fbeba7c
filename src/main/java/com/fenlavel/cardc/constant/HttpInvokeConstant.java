/*
 * Keeps every server endpoint as a public static string made of the one base address plus a path.
 * The static block fills all of them on first use of the class, and setBaseUrl rebuilds them all
 * together. Any class that copies a field into its own variable keeps the old address after a
 * later setBaseUrl.
 */
package com.fenlavel.cardc.constant;

import com.fenlavel.cardc.utils.SpUtil;

/**
 * 接口地址。BASEURL 是登录时取得并存在 SpUtil "baseurl" 下的服务器地址,
 * 其余地址都拼在它后面; 地址变化时(SpUtil 写 "baseurl")由 setBaseUrl 重新计算。
 */
public class HttpInvokeConstant {

    /**
     * Read these fields at the time of each request rather than once, since setBaseUrl reassigns
     * every one of them.
     */
    public static String BASEURL;

    public static String USER_INFO;//用户信息
    public static String GET_MEMBER;//员工列表
    public static String AddALPushToken;//上传推送设备号
    public static String CHONGZHIDETAIL;//交易明细
    public static String SHOUKUANADD;//录入收款
    public static String FUKUANADD;//录入付款
    public static String XunChe_Detail;//寻车详情
    public static String FuKuanList;//收购付款列表
    public static String ShouGouTuiCheList;//收购退车列表
    public static String ShouKuanList;//销售收款列表
    public static String QiTaFeiList;//其他费用列表
    public static String UpdatePrice;//修改价格
    public static String GetNeiBuBianHao;//内部编号
    public static String GetCarQiTaFeiYongXiangMu;//其他费用项目
    public static String KuanXiangList;//款项列表
    public static String QiTaFei_AddOrUpdate;//其他费用录入/修改
    public static String DeletePriceInFo;//删除款项
    public static String AppXunChe_XianSuo;//寻车线索
    public static String CarListAndXunCar;//批发车/联盟车源
    public static String YINGXIAO;//营销吧(网页)
    public static String TOOLS;//工具箱(网页)
    public static String FeiYongHistory;//费用历史(网页)
    public static String APPAIOCR;//行驶证识别(网页)

    static {
        // Runs when the class is first touched, so SpUtil must already be usable by then.
        setBaseUrl(SpUtil.getInstance().readString("baseurl"));
    }

    /**
     * Every field is rebuilt from the argument: base B gives B + "/json/UserInfo.ashx". A null
     * base gives strings that start with the text "null", by Java string concatenation.
     */
    public static void setBaseUrl(String baseUrl) {
        BASEURL = baseUrl;
        USER_INFO = BASEURL + "/json/UserInfo.ashx";
        GET_MEMBER = BASEURL + "/json/GetMember.ashx";
        AddALPushToken = BASEURL + "/json/AddALPushToken.ashx";
        CHONGZHIDETAIL = BASEURL + "/json/ChongZhiDetail.ashx";
        SHOUKUANADD = BASEURL + "/json/ShouKuanAdd.ashx";
        FUKUANADD = BASEURL + "/json/FuKuanAdd.ashx";
        XunChe_Detail = BASEURL + "/json/XunChe_Detail.ashx";
        FuKuanList = BASEURL + "/json/FuKuanList.ashx";
        ShouGouTuiCheList = BASEURL + "/json/ShouGouTuiCheList.ashx";
        ShouKuanList = BASEURL + "/json/ShouKuanList.ashx";
        QiTaFeiList = BASEURL + "/json/QiTaFeiList.ashx";
        UpdatePrice = BASEURL + "/json/UpdatePrice.ashx";
        GetNeiBuBianHao = BASEURL + "/json/GetNeiBuBianHao.ashx";
        GetCarQiTaFeiYongXiangMu = BASEURL + "/json/GetCarQiTaFeiYongXiangMu.ashx";
        KuanXiangList = BASEURL + "/json/KuanXiangList.ashx";
        QiTaFei_AddOrUpdate = BASEURL + "/json/QiTaFei_AddOrUpdate.ashx";
        DeletePriceInFo = BASEURL + "/json/DeletePriceInFo.ashx";
        AppXunChe_XianSuo = BASEURL + "/json/AppXunChe_XianSuo.ashx";
        CarListAndXunCar = BASEURL + "/json/CarListAndXunCar.ashx";
        YINGXIAO = BASEURL + "/MWeb/YingXiao.aspx";
        TOOLS = BASEURL + "/MWeb/Tools.aspx";
        FeiYongHistory = BASEURL + "/MWeb/FeiYongHistory.aspx";
        APPAIOCR = BASEURL + "/MWeb/AppAiOcr.aspx";
    }
}
