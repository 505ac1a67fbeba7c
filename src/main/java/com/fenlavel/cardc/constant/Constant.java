/*
 * Holds app-wide constants: recharge type keys, a request and result code pair, the page size, a
 * mutable brand or series flag, a storage path and option lists for the customer form.
 */
package com.fenlavel.cardc.constant;

/**
 * 全局常量
 */
public class Constant {

    /** 充值页(ChongZhiActivity)的 activity_chongzhi: 车商通余额充值 */
    public static final String CSTCHONGZHI = "cstchongzhi";
    /** 充值页的 activity_chongzhi: 发车平台保证金充值 */
    public static final String FCPCHONGZHI = "fcpchongzhi";

    /** 定价中心 → 车辆定价: 请求码与结果码取同一个值 */
    public static final int ForResultRequestCode1 = 1001;
    public static final int ForResultResultCode1 = 1001;

    /** 列表每页条数 */
    public static final int PAGE_SIZE = 20;

    /** 品牌选择: 1 品牌, 2 车系 */
    public static int brand_or_series = 0;

    /** 抖音视频的图片与视频目录(外部存储下) */
    public static final String douyin_path = "/fengche/douyin/";

    /** 新增客户的下拉选项; "以上"/"以下"/"a-b" 的写法是提交时拆分数值的依据 */
    public static final String[] RANGE_LAIDIANWAY = {"来电", "来店", "网络", "转介绍", "其他"};
    /**
     * The array references are final but their elements are not, so callers must not write into
     * them; index 0 "不限" sets no limit.
     */
    public static final String[] OUTPUT_REQUIRE = {"不限", "1.0L以下", "1.0-1.6L", "1.6-2.0L", "2.0-3.0L", "3.0L以上"};
    public static final String[] YEAR_REQUIRE = {"不限", "1年以下", "1-3年", "3-5年", "5-8年", "8年以上"};
    public static final String[] HOPE_PRICE = {"不限", "5万元以下", "5-10万元", "10-15万元", "15-20万元", "20-30万元", "30-50万元", "50万以上"};
    public static final String[] RANGE_REQUIRE = {"不限", "1万公里以下", "1-3万公里", "3-6万公里", "6-10万公里", "10万公里以上"};
}
