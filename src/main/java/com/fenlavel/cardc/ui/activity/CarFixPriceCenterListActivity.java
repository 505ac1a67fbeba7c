/*
 * Shows a paged, filterable list of vehicles loaded from the server endpoint car_liststore.ashx.
 * onCreate reads the stored config, and init then sets the default checkbox choices and menu
 * entries from the "state" extra. init also starts a permission request and a first list load.
 * Every filter change, search or child-screen result goes through onListRefresh, which resets page
 * to 1. Scrolling goes through onListLoadMore, which advances page. Both call loadCarList, which
 * builds the form parameters from the widgets and fields and posts them. The response reaches
 * DataListHandler on the main looper, which fills the shared list that the adapter displays and
 * updates the total count that decides whether more pages can load.
 */
package com.fenlavel.cardc.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.fenlavel.cardc.R;
import com.fenlavel.cardc.constant.Constant;
import com.fenlavel.cardc.constant.HttpInvokeConstant;
import com.fenlavel.cardc.dropDown.DropBean;
import com.fenlavel.cardc.dropDown.DropdownButton;
import com.fenlavel.cardc.dto.ConfigInfoDto;
import com.fenlavel.cardc.dtoUtils.AppHomeFeatureCountDtoUtils;
import com.fenlavel.cardc.http.MyOkHttpUtils;
import com.fenlavel.cardc.interfaces.Callback1;
import com.fenlavel.cardc.ui.adapter.MyPullToFixPriceAdapter;
import com.fenlavel.cardc.ui.dialog.CustomProgressDialog;
import com.fenlavel.cardc.util.JsonUtil;
import com.fenlavel.cardc.util.MenuHelper;
import com.fenlavel.cardc.util.StringUtil;
import com.fenlavel.cardc.utils.ImageUtil;
import com.fenlavel.cardc.utils.KeyboardUtil;
import com.fenlavel.cardc.utils.SpUtil;
import com.fenlavel.cardc.view.SingleLayoutListView;
import com.fenlavel.cardc.widget.DrawableRightCenterCheckBox;
import com.fenlavel.cardc.widget.DrawableRightCenterTextView;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * Implements Callback1 so the row adapter can call click1 with a row view whose tag holds the row
 * index, and implements OnClickListener for the header buttons and the filter panel.
 */
public class CarFixPriceCenterListActivity extends Activity implements Callback1, View.OnClickListener {

    /**
     * Pull-to-refresh list that calls back into onListRefresh and onListLoadMore; its load-more
     * switch is recomputed after every response.
     */
    private SingleLayoutListView myPullToRefreshListView;
    /**
     * state comes from the "state" intent extra and becomes "" when absent. It picks the defaults
     * in init, is sent as zhuangtai, and is passed on to child screens and the adapter.
     */
    String state = "", rootPath = "", username = "", guanli = "", clpp = "";
    private TextView txt_totalcars;
    /**
     * Filled by initLianSuoInfo by splitting the comma-separated chain-type value.
     */
    private String[] ssLianSuoType;//联锁品牌
    private String mAppliansuotype;//联锁品牌
    private ConfigInfoDto mConfigInfo;//SP存储的配置文件
    private String mListStoreCarId;//车辆id
    private RelativeLayout rl_sharelist;//分享
    String[] brandarr = new String[]{};
    /**
     * Both arrays are assigned in init's switch. carPriceArr feeds the status popup, and
     * carMileAgeArr feeds the sort dropdown.
     */
    String[] carPriceArr;
    String[] carMileAgeArr;
    private EditText etSearch;//搜索
    private Intent intent;//跳转
    private Bitmap mUMWebBitmap;//分享图
    private Context mContext;//上下文
    /**
     * Each of these three groups behaves as a single-choice group: the click handlers check one
     * box of the group and uncheck the others.
     */
    private final ArrayList<CheckBox> list_one = new ArrayList<>();
    private final ArrayList<CheckBox> list_two = new ArrayList<>();
    private final ArrayList<CheckBox> list_four = new ArrayList<>();
    /**
     * Hot-brand entries appended by getremenList from the config JSON.
     */
    private final ArrayList<JSONObject> remendatalist = new ArrayList<>();//热门品牌车系
    /**
     * CarCount string from the latest response. It stays "0" until a response arrives, so
     * getCanLoadMore returns false before then.
     */
    private String mCarCount = "0";//总条数
    /**
     * Rows shared with the adapter by reference. A refresh response clears it before adding rows,
     * and a load-more response appends to it.
     */
    private final ArrayList<JSONObject> list = new ArrayList<>();
    /**
     * 1-based page number. It is reset by onListRefresh, incremented by onListLoadMore, and
     * decremented again when a load-more request fails.
     */
    private int page = 1;
    /**
     * True while the filter panel is hidden. Tapping tv_clzt toggles it, and the confirm button
     * sets it back to true.
     */
    private boolean isShow = true;
    private RelativeLayout rela;
    /**
     * Last chosen popup positions, handed back to MenuHelper each time the menus are rebuilt.
     */
    private int pinpai_pos = 0;
    //监听tab的选项（车源品牌和车源价格）
    private int jiage_pos = 0;
    /**
     * Sort entries built from carMileAgeArr. The dropdown's selected index is used as an index
     * into this list in loadCarList, and it stays null until initDropData runs.
     */
    private List<DropBean> mPaiXusData;//排序数据
    private PopupWindow popupWindow;
    private String str_time;
    //更多筛选的返回值
    private String sptime = "";
    private String pingguname = "";
    private String bj = "";
    private String lc = "";
    private String bs = "";
    private String cx = "";
    private String pf = "";
    private String color = "";
    /**
     * Series and model from the brand chooser. da_clcx is sent as clcx unless it is null, empty or
     * "不限车系".
     */
    private String da_clcx;
    private String da_clxh;
    /**
     * Sent as LianSuo. It is set by initLianSuoInfo and overwritten by the more-search result.
     */
    private String liansuo = "";
    /**
     * Start and end values from SetTimeActivity. They are sent only while tvShezhitime shows
     * something other than its placeholder text.
     */
    private String t1;
    private String t2;

    //筛选弹窗中选项
    @BindView(R.id.check_weidingjia)
    CheckBox checkWeidingjia;//未定价
    @BindView(R.id.check_yidingjia)
    CheckBox checkYidingjia;//已定价
    @BindView(R.id.check_buxian)
    CheckBox checkBuxian;//不限
    @BindView(R.id.check_yuding)
    CheckBox checkYuding;//预定
    @BindView(R.id.check_zaishou)
    CheckBox checkZaishou;//在售
    @BindView(R.id.check_zaitu)
    CheckBox checkZaitu;//在途
    @BindView(R.id.check_zaiku)
    CheckBox checkZaiku;//在库
    @BindView(R.id.check_sale_buxian)
    CheckBox checkSaleBuxian;//销售不限
    @BindView(R.id.check_shougou)
    CheckBox checkShougou;//收购
    @BindView(R.id.check_jishou)
    CheckBox checkJishou;//寄售
    @BindView(R.id.check_zhihuan)
    CheckBox checkZhihuan;//置换
    @BindView(R.id.check_diya)
    CheckBox checkDiya;//抵押
    @BindView(R.id.check_zulin)
    CheckBox checkZulin;//租赁
    /**
     * Its text is rewritten with the total count by DataListHandler.
     */
    @BindView(R.id.button_queding)
    Button buttonQueding;
    @BindView(R.id.tv_shezhitime)
    TextView tvShezhitime;//设置时间
    @BindView(R.id.tv_chongzhi)
    TextView tvChongzhi;//重置
    @BindView(R.id.tv_more_serch)
    DrawableRightCenterTextView tvMoreSerch;//更多
    //默认tab
    @BindView(R.id.tv_clzt)
    DrawableRightCenterCheckBox tvClzt;//车辆状态
    @BindView(R.id.tv_clpp)
    DrawableRightCenterCheckBox tvClpp;//车辆品牌
    @BindView(R.id.tv_nocar_toast)
    TextView tvNocarToast;//空车提示
    /**
     * Sort dropdown whose selection change triggers a refresh.
     */
    @BindView(R.id.dropBtn_paixu)
    DropdownButton mDropBtnPaiXu;//自定义排序
    //弹窗
    @BindView(R.id.linear_carmanager)
    LinearLayout linearCarmanager;
    /**
     * relativeCarmanager (the list area) and linearCarmanager (the filter panel) are shown
     * alternately by the tv_clzt toggle and the confirm button.
     */
    @BindView(R.id.relative_carmanager)
    RelativeLayout relativeCarmanager;
    @BindView(R.id.linear_ifshow)
    LinearLayout linearIfshow;
    //筛选条件
    @BindView(R.id.line_filter)
    LinearLayout lineFilter;
    //排序下拉
    MenuHelper mMenuClpp, mMenuCljg;
    /**
     * Null means the next response creates and attaches a new adapter. Otherwise the existing
     * adapter is only notified of changes.
     */
    MyPullToFixPriceAdapter mMyPullToAdapter;

    /**
     * Binding must happen before init because init puts the bound checkboxes into the groups.
     * mConfigInfo must be parsed before init because getMyImage reads it. init must run before
     * initDropData because carMileAgeArr is only assigned inside init's switch.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_carmanage_list2);
        ButterKnife.bind(this);
        //更改状态栏的颜色
        ImmersionBar.with(this)
                .barColor(R.color.white)
                .fitsSystemWindows(true)
                .statusBarDarkFont(true)
                .init();
        mContext = this;
        // The same stored "config" JSON is parsed again with fastjson in getremenList.
        String read = SpUtil.getInstance().readString("config");
        Gson gson = new Gson();
        mConfigInfo = gson.fromJson(read, ConfigInfoDto.class);
        init();
        initDropData();
        initListening();

    }

    /**
     * Sets liansuo only when the feature dto exists and its chain-type value contains a comma. For
     * example, "a,b,c" splits into 3 parts and gives "All", while "a,b" gives "". A value without
     * a comma leaves liansuo at its current value.
     */
    private void initLianSuoInfo() {
        if (AppHomeFeatureCountDtoUtils.getInstance().getDto() != null) {
            mAppliansuotype = AppHomeFeatureCountDtoUtils.getInstance().getDto().getTableInfo().getAppBase().getAppLianSuoType();
            if (mAppliansuotype.contains(",")) {
                ssLianSuoType = mAppliansuotype.split(",");
                if (ssLianSuoType.length >= 3) {
                    liansuo = "All";
                } else {
                    liansuo = "";
                }
            }
        }
    }

    /**
     * Looks up views, fills the checkbox groups, applies per-state defaults, registers click
     * handlers, then starts the permission request, the first list load and the hot-brand parsing.
     */
    private void init() {
        rl_sharelist = ((RelativeLayout) findViewById(R.id.rl_sharelist));
        txt_totalcars = ((TextView) findViewById(R.id.txt_totalcars));
        etSearch = ((EditText) findViewById(R.id.edit_search));
        rela = findViewById(R.id.layout_title);

        getIntent().getStringExtra("title");
        username = SpUtil.getInstance().readString("userName");
        // A missing extra becomes "" so the switch and the equals calls on state do not fail on
        // null.
        state = getIntent().getStringExtra("state");

        if (state == null)
            state = "";
        myPullToRefreshListView = findViewById(R.id.myPullToRefreshListView);
        // Starts a background download that depends on mConfigInfo having been set in onCreate.
        getMyImage();

        // Group order matters only for iteration. Membership decides which boxes a click unchecks
        // and which checked box supplies cyzt or saletype.
        list_one.add(checkYidingjia);
        list_one.add(checkWeidingjia);
        list_two.add(checkBuxian);
        list_two.add(checkZaiku);
        list_two.add(checkZaitu);
        list_two.add(checkZaishou);
        list_two.add(checkYuding);

        list_four.add(checkSaleBuxian);
        list_four.add(checkShougou);
        list_four.add(checkJishou);
        list_four.add(checkZhihuan);
        list_four.add(checkDiya);
        list_four.add(checkZulin);

        //根据state设置默认选项和排序项
        switch (state) {
            // Every case assigns the same four carPriceArr entries. The cases differ in the sort
            // entries and in which boxes start checked. Only the two order-by-recent cases
            // (zaishou, yishou) offer "最近成交", and pinggu offers only "最新跟进" and "最新创建" after "不限".
            case "zaikuweidingjia"://在库未定价
                checkWeidingjia.setChecked(true);//选中在库未定价
                checkWeidingjia.setTextColor(ContextCompat.getColor(mContext, R.color.theme));
                checkBuxian.setChecked(true);//在库不限
                checkBuxian.setTextColor(ContextCompat.getColor(mContext, R.color.theme));
                checkSaleBuxian.setChecked(true);//销售方式不限
                checkSaleBuxian.setTextColor(ContextCompat.getColor(mContext, R.color.theme));
                carPriceArr = new String[]{
                        "不限",
                        "待定",
                        "评估",
                        "战败"
                };
                carMileAgeArr = new String[]{
                        "不限",
                        "在库天数最短",
                        "在库天数最长",
                        "标价最低",
                        "标价最高",
                        "车龄最短",
                        "里程最少"
                };
                break;
            case "yuding"://预定
                checkWeidingjia.setChecked(true);//选中未定价
                checkWeidingjia.setTextColor(ContextCompat.getColor(mContext, R.color.theme));
                checkBuxian.setChecked(true);//在库不限
                checkBuxian.setTextColor(ContextCompat.getColor(mContext, R.color.theme));
                checkSaleBuxian.setChecked(true);//销售方式不限
                checkSaleBuxian.setTextColor(ContextCompat.getColor(mContext, R.color.theme));
                carPriceArr = new String[]{
                        "不限",
                        "待定",
                        "评估",
                        "战败"
                };
                carMileAgeArr = new String[]{
                        "不限",
                        "在库天数最短",
                        "在库天数最长",
                        "标价最低",
                        "标价最高",
                        "车龄最短",
                        "里程最少"
                };
                break;
            case "zaiku"://在库
                checkYidingjia.setChecked(true);//已定价
                checkYidingjia.setTextColor(ContextCompat.getColor(mContext, R.color.theme));
                checkBuxian.setChecked(true);//在库不限
                checkBuxian.setTextColor(ContextCompat.getColor(mContext, R.color.theme));
                checkSaleBuxian.setChecked(true);//销售方式不限
                checkSaleBuxian.setTextColor(ContextCompat.getColor(mContext, R.color.theme));
                carPriceArr = new String[]{
                        "不限",
                        "待定",
                        "评估",
                        "战败"
                };
                carMileAgeArr = new String[]{
                        "不限",
                        "在库天数最短",
                        "在库天数最长",
                        "标价最低",
                        "标价最高",
                        "车龄最短",
                        "里程最少"
                };
                break;
            // zaishou presets no checkboxes, so both pricing boxes start unchecked and loadCarList
            // sends dingjia as "" without cyzt.
            case "zaishou"://在售
                carPriceArr = new String[]{
                        "不限",
                        "待定",
                        "评估",
                        "战败"
                };
                carMileAgeArr = new String[]{
                        "不限",
                        "最近成交",
                        "在库天数最短",
                        "在库天数最长",
                        "标价最低",
                        "标价最高",
                        "车龄最短",
                        "里程最少"
                };
                break;
            // For pinggu, tapping tv_clzt opens the status popup instead of the filter panel. Its
            // two sort entries map to the gxsj and cjsj sorts in loadCarList.
            case "pinggu"://评估
                carPriceArr = new String[]{
                        "不限",
                        "待定",
                        "评估",
                        "战败"
                };
                carMileAgeArr = new String[]{
                        "不限",
                        "最新跟进",
                        "最新创建"
                };


                break;
            // yishou hides linearIfshow and checks only the two "不限" boxes. With neither pricing
            // box checked, loadCarList sends dingjia as "" and no cyzt.
            case "yishou"://已售
                linearIfshow.setVisibility(View.GONE);
                checkBuxian.setChecked(true);//不限
                checkBuxian.setTextColor(ContextCompat.getColor(mContext, R.color.theme));
                checkSaleBuxian.setChecked(true);//销售方式不限
                checkSaleBuxian.setTextColor(ContextCompat.getColor(mContext, R.color.theme));

                carPriceArr = new String[]{
                        "不限",
                        "待定",
                        "评估",
                        "战败"
                };
                carMileAgeArr = new String[]{
                        "不限",
                        "最近成交",
                        "在库天数最短",
                        "在库天数最长",
                        "标价最低",
                        "标价最高",
                        "车龄最短",
                        "里程最少"
                };
                break;
            case "tuiche"://退车
                carPriceArr = new String[]{
                        "不限",
                        "待定",
                        "评估",
                        "战败"
                };
                carMileAgeArr = new String[]{
                        "不限",
                        "在库天数最短",
                        "在库天数最长",
                        "标价最低",
                        "标价最高",
                        "车龄最短",
                        "里程最少"
                };
                break;
            // Any other or empty state, such as the "" used for a missing extra, gets the same
            // presets as zaikuweidingjia.
            default:
                //默认都选中
                checkWeidingjia.setChecked(true);//选中未定价
                checkWeidingjia.setTextColor(ContextCompat.getColor(mContext, R.color.theme));
                checkBuxian.setChecked(true);//在库不限
                checkBuxian.setTextColor(ContextCompat.getColor(mContext, R.color.theme));
                checkSaleBuxian.setChecked(true);//销售方式不限
                checkSaleBuxian.setTextColor(ContextCompat.getColor(mContext, R.color.theme));

                carPriceArr = new String[]{
                        "不限",
                        "待定",
                        "评估",
                        "战败"
                };
                carMileAgeArr = new String[]{
                        "不限",
                        "在库天数最短",
                        "在库天数最长",
                        "标价最低",
                        "标价最高",
                        "车龄最短",
                        "里程最少"
                };
                break;
        }

        rootPath = HttpInvokeConstant.BASEURL;
        // guanli is forwarded to MoreSearchActivity as its zhuangtai extra.
        guanli = getIntent().getStringExtra("guanli");
        //添加点击事件
        ((ImageView) findViewById(R.id.iv_back)).setOnClickListener(this);
        tvClpp.setOnClickListener(this);
        tvClzt.setOnClickListener(this);
        tvMoreSerch.setOnClickListener(this);
        //是否存在联锁
        initLianSuoInfo();
        //获取用户权限
        updateUserPermissions();
        // At this point mPaiXusData is still null, because initDropData runs after init, so this
        // first request carries no sort keys. A second load follows once updateUserPermissions
        // gets its response.
        onListRefresh();

        // Reads the config string from storage again rather than reusing mConfigInfo.
        getremenList(SpUtil.getInstance().readString("config"));
    }

    //下拉菜单筛选
    private void initDropData() {
        // Entries are added in array order, so dropdown index i matches carMileAgeArr[i]. For
        // example, with the default array, index 3 is "标价最低".
        mPaiXusData = new ArrayList<>();
        List<String> list = StringUtil.StringTOArrayList(carMileAgeArr);
        for (int i = 0; i < list.size(); i++) {
            mPaiXusData.add(new DropBean(list.get(i)));
        }
        mDropBtnPaiXu.setData(mPaiXusData);
    }

    /**
     * Opens the pricing screen only when the permission string cached by updateUserPermissions
     * contains "|ZKCLXSDJ|", and otherwise does nothing. The row is found from the view's tag,
     * which must be an Integer index into list. The screen is started for result with
     * ForResultRequestCode1.
     */
    @Override
    public void click1(View view) {

        if (SpUtil.getInstance().readString("UserQuanXianList").contains("|ZKCLXSDJ|")) {
            intent = new Intent(mContext, CarFixPirceActivity.class);
        } else {
            return;
        }
        int pos = (int) view.getTag();
        JSONObject object = list.get(pos);
        //车辆id
        String id = JsonUtil.getString(object, "id");
        intent.putExtra("state", state);
        intent.putExtra("carid", id);
        String saletype = JsonUtil.getString(object, "saletype");
        //车辆类型
        intent.putExtra("saletype", saletype);
        startActivityForResult(intent, Constant.ForResultRequestCode1);
        overridePendingTransition(R.anim.downtoup, R.anim.dismiss);
    }

    /**
     * Stops the list's load-more indicator. Both completion helpers are called from
     * DataListHandler and from the request error path.
     */
    public void onLoadMoreComplete() {
        myPullToRefreshListView.onLoadMoreComplete();
    }

    public void onRefreshComplete() {
        myPullToRefreshListView.onRefreshComplete();
    }


    /**
     * is can do refresh
     *
     * @return
     */
    public boolean getCanRefresh() {
        return true;
    }

    /**
     * is can do load more
     *
     * @return
     */
    public boolean getCanLoadMore() {
        // More pages exist while fewer rows are held than CarCount reports. For example, CarCount
        // "45" with 40 rows gives true, and with 45 rows gives false. A null or non-numeric count
        // makes parseInt throw, which leaves the limit at 0 and so gives false.
        boolean canLoad = false;

        int pageSize2 = 0;

        try {
            pageSize2 = Integer.parseInt(
                    mCarCount);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        if (list.size() < pageSize2) {
            canLoad = true;
        }

        return canLoad;
    }


    /**
     * Wires the list, search box and sort dropdown so that each user action ends in onListRefresh
     * or onListLoadMore.
     */
    private void initListening() {

        myPullToRefreshListView.setOnRefreshListener(new SingleLayoutListView.OnRefreshListener() {

            @Override
            public void onRefresh() {
                // Any loading dialog is closed first so the list's own pull indicator is the only
                // progress shown.
                CustomProgressDialog.dismissLoading();
                onListRefresh();
            }
        });

        myPullToRefreshListView.setOnLoadListener(new SingleLayoutListView.OnLoadMoreListener() {

            @Override
            public void onLoadMore() {
                CustomProgressDialog.dismissLoading();
                onListLoadMore();
            }
        });

        // Auto load-more fires onLoadMore when the list reaches its end, and refreshing is always
        // allowed. Whether loading more is allowed is set after each response.
        myPullToRefreshListView.setCanRefresh(getCanRefresh());
        myPullToRefreshListView.setAutoLoadMore(true);
        myPullToRefreshListView.setMoveToFirstItemAfterRefresh(false);
        myPullToRefreshListView.setDoRefreshOnUIChanged(false);

        myPullToRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The click position is one ahead of the data index, so position 1 maps to list
                // element 0.
                JSONObject jo = list.get(position - 1);

                String carid = JsonUtil.getString(jo, "id");

                Intent myIntent = new Intent();
                // The detail screen receives the car id, the stored user name and password, the
                // picture url, and the current state and liansuo values.
                myIntent.putExtra("id", carid);
                myIntent.putExtra("username", SpUtil.getInstance().readString("userName"));
                myIntent.putExtra("password", SpUtil.getInstance().readString("password"));
                myIntent.putExtra("urltype", "kucun");
                myIntent.putExtra("imageurl", JsonUtil.getString(jo, "picurl"));
                myIntent.putExtra("state", state);
                myIntent.putExtra("liansuo", liansuo);
                myIntent.setClass(CarFixPriceCenterListActivity.this, CarDetailActivity.class);
                startActivity(myIntent);
                overridePendingTransition(R.anim.downtoup, R.anim.dismiss);
            }
        });

        // Only shows the cursor on focus. Searching happens through the keyboard action below.
        etSearch.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    // 此处为得到焦点时的处理内容
                    etSearch.setCursorVisible(true);// 显示光标

                }
            }
        });

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v,
                                          int actionId, KeyEvent event) {
                // Only the IME search action triggers a query, and returning true consumes it.
                // Other actions fall through to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //隐藏输入法
                    KeyboardUtil.hideKeyboard(etSearch);
                    etSearch.setCursorVisible(true);// 显示光标
                    //搜索【不需要加载条】
                    onListRefresh();
                    return true;
                }
                return false;
            }
        });
        // Changing the sort triggers a refresh that reads the new selected index in loadCarList.
        mDropBtnPaiXu.setOnDropItemSelectListener(new DropdownButton.OnDropItemSelectListener() {
            @Override
            public void onDropItemSelect(int position) {
                onListRefresh();
            }
        });

    }

    /**
     * Downloads the picture named in the first TableInfo entry of the config on a new thread and
     * compresses it if the download produced a bitmap. The result is kept in mUMWebBitmap, which
     * onDestroy recycles.
     */
    private void getMyImage() {
        new Thread(new Runnable() {

            @Override
            public void run() {
                mUMWebBitmap = ImageUtil.getURLimage(mConfigInfo.getTableInfo().get(0).getUserpics());
                //对图片进行压缩操作
                if (mUMWebBitmap != null) {
                    try {
                        mUMWebBitmap = ImageUtil.compressImage(mUMWebBitmap);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }).start();
    }


    //获取热门品牌车系列表
    private void getremenList(String read) {

        // The first TableInfo element must exist. Only a null first element makes the method
        // return early.
        JSONArray jsonArray = JSON.parseObject(read).getJSONArray("TableInfo");
        JSONObject jsonObject = (JSONObject) jsonArray.get(0);
        if (jsonObject == null) {
            return;
        }

        JSONArray remenpinpai = jsonObject.getJSONArray("remenpinpai");
        JSONObject Clpp = jsonObject.getJSONObject("Clpp");
        // Every hot-brand entry is appended in order. init calls this once per activity instance.
        for (int i = 0; i < remenpinpai.size(); i++) {
            JSONObject jsonObject1 = (JSONObject) remenpinpai.get(i);
            remendatalist.add(jsonObject1);
        }
        JSONArray map1 = Clpp.getJSONArray("A");
        JSONArray map2 = Clpp.getJSONArray("B");
        JSONArray map3 = Clpp.getJSONArray("C");
        JSONArray map4 = Clpp.getJSONArray("D");
        JSONArray map5 = Clpp.getJSONArray("F");
        JSONArray map6 = Clpp.getJSONArray("G");
        JSONArray map7 = Clpp.getJSONArray("H");
        JSONArray map8 = Clpp.getJSONArray("J");
        JSONArray map9 = Clpp.getJSONArray("K");
        JSONArray map10 = Clpp.getJSONArray("L");
        JSONArray map11 = Clpp.getJSONArray("M");
        JSONArray map12 = Clpp.getJSONArray("N");
        JSONArray map13 = Clpp.getJSONArray("P");
        JSONArray map14 = Clpp.getJSONArray("Q");
        JSONArray map15 = Clpp.getJSONArray("R");
        JSONArray map16 = Clpp.getJSONArray("S");
        JSONArray map17 = Clpp.getJSONArray("T");
        JSONArray map20 = Clpp.getJSONArray("W");
        JSONArray map21 = Clpp.getJSONArray("X");
        JSONArray map22 = Clpp.getJSONArray("Y");
        JSONArray map23 = Clpp.getJSONArray("Z");

        // Each letter key of Clpp holds an array of brand objects with pinpaiName and pinpaiPic
        // fields.
        for (int i = 0; i < map1.size(); i++) {
            JSONObject jsonObject1 = (JSONObject) map1.get(i);
            String pinpaiName = jsonObject1.getString("pinpaiName");
            String pinpaiPic = jsonObject1.getString("pinpaiPic");
        }
        for (int i = 0; i < map2.size(); i++) {
            JSONObject jsonObject1 = (JSONObject) map2.get(i);
            String pinpaiName = jsonObject1.getString("pinpaiName");
            String pinpaiPic = jsonObject1.getString("pinpaiPic");
        }

    }

    /**
     * Handles both the ButterKnife bindings and the listeners set in init. Every checkbox case
     * checks the tapped box, unchecks and recolors the rest of its group, and refreshes at once.
     */
    @Override
    @OnClick({R.id.button_queding, R.id.check_yuding, R.id.check_zaishou, R.id.check_zaitu, R.id.tv_shezhitime, R.id.tv_chongzhi,
            R.id.check_weidingjia, R.id.check_buxian, R.id.check_zaiku, R.id.check_sale_buxian, R.id.check_shougou,
            R.id.check_jishou, R.id.check_diya, R.id.check_zulin, R.id.check_yidingjia, R.id.check_zhihuan, R.id.tv_more_serch,
            R.id.iv_back, R.id.tv_clpp, R.id.tv_clzt})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                this.finish();
                overridePendingTransition(R.anim.uptodown, R.anim.dismiss2);
                break;
            // For pinggu this shows the popup built by carPrice, which exists once loadCarList has
            // run at least once. Otherwise the tap toggles between the filter panel and the list
            // using isShow.
            case R.id.tv_clzt://车辆状态
                //显示出来选择显示出来的框
                if (state.equals("pinggu")) {//评估
                    mMenuCljg.showMenu();
                } else {
                    if (isShow) {
                        tvNocarToast.setVisibility(View.GONE);
                        rl_sharelist.setVisibility(View.GONE);
                        relativeCarmanager.setVisibility(View.GONE);
                        linearCarmanager.setVisibility(View.VISIBLE);
                        tvClzt.setTextColor(ContextCompat.getColor(mContext, R.color.theme));
                        isShow = false;
                    } else {
                        tvClzt.setTextColor(ContextCompat.getColor(mContext, R.color.gray_7));
                        relativeCarmanager.setVisibility(View.VISIBLE);
                        linearCarmanager.setVisibility(View.GONE);
                        rl_sharelist.setVisibility(View.VISIBLE);
                        isShow = true;
                    }

                }
                break;
            case R.id.tv_clpp://车辆品牌
                // The brand chooser uses request code 900, and onActivityResult acts on its data
                // only when the result code is 95.
                startActivityForResult(new Intent(this, ClxhChooseActivity.class), 900);
                overridePendingTransition(R.anim.downtoup, R.anim.dismiss);
                break;

            // Closes the panel and resets isShow so the next tv_clzt tap opens it again, then
            // refreshes with the chosen filters.
            case R.id.button_queding://确定按钮
                linearCarmanager.setVisibility(View.GONE);
                relativeCarmanager.setVisibility(View.VISIBLE);
                rl_sharelist.setVisibility(View.VISIBLE);
                isShow = true;
                onListRefresh();

                break;
            // Restoring the placeholder text stops loadCarList from sending starttime and endtime.
            // Boxes are picked by their displayed text. Only list_four is recolored here, while
            // list_two and list_one change only their checked state.
            case R.id.tv_chongzhi://重置按钮
                //设置时间----恢复默认
                tvShezhitime.setText("请设置起始时间/终止时间");
                checkSaleBuxian.setChecked(true);
                for (int i = 0; i < list_four.size(); i++) {
                    if ("不限".equals(list_four.get(i).getText().toString())) {
                        list_four.get(i).setChecked(true);
                        list_four.get(i).setTextColor(ContextCompat.getColor(mContext, R.color.theme));
                    } else {
                        list_four.get(i).setChecked(false);
                        list_four.get(i).setTextColor(ContextCompat.getColor(mContext, R.color.black));
                    }
                }
                for (int i = 0; i < list_two.size(); i++) {
                    if ("不限".equals(list_two.get(i).getText().toString())) {
                        list_two.get(i).setChecked(true);
                    } else {
                        list_two.get(i).setChecked(false);
                    }
                }

                for (int i = 0; i < list_one.size(); i++) {
                    if ("已上架".equals(list_one.get(i).getText().toString())) {
                        list_one.get(i).setChecked(true);
                    } else {
                        list_one.get(i).setChecked(false);
                    }
                }
                //刷新界面
                onListRefresh();
                break;
            // MoreSearchActivity is opened with request code 12, and its values come back under
            // result code 310.
            case R.id.tv_more_serch://更多搜索

                Intent moreIntent = new Intent(this, MoreSearchActivity.class);
                moreIntent.putExtra("zhuangtai", guanli);
                moreIntent.putExtra("state", state);
                moreIntent.putExtra("from", "本地");
                startActivityForResult(moreIntent, 12);
                overridePendingTransition(R.anim.downtoup, R.anim.dismiss);//动画效果
                break;
            // SetTimeActivity uses request code 500, and its start and end values come back under
            // result code 410.
            case R.id.tv_shezhitime://设置时间
                startActivityForResult(new Intent(this, SetTimeActivity.class), 500);
                overridePendingTransition(R.anim.downtoup, R.anim.dismiss);
                break;
            // linearIfshow is made visible again because the yishou preset hides it.
            case R.id.check_weidingjia://未定价
                linearIfshow.setVisibility(View.VISIBLE);
                for (int i = 0; i < list_one.size(); i++) {
                    CheckBox checkBox = list_one.get(i);
                    if (checkBox.getId() == R.id.check_weidingjia) {
                        checkBox.setChecked(true);
                        checkBox.setTextColor(ContextCompat.getColor(mContext, R.color.theme));
                    } else {
                        checkBox.setChecked(false);
                        checkBox.setTextColor(ContextCompat.getColor(mContext, R.color.black));
                    }

                }
                onListRefresh();
                break;
            case R.id.check_yidingjia://已定价
                linearIfshow.setVisibility(View.VISIBLE);
                for (int i = 0; i < list_one.size(); i++) {
                    CheckBox checkBox = list_one.get(i);
                    if (checkBox.getId() == R.id.check_yidingjia) {
                        checkBox.setChecked(true);
                        checkBox.setTextColor(ContextCompat.getColor(mContext, R.color.theme));
                    } else {
                        checkBox.setChecked(false);
                        checkBox.setTextColor(ContextCompat.getColor(mContext, R.color.black));
                    }

                }
                onListRefresh();
                break;
            // The four list_two cases differ only in which id they keep checked. The text of the
            // checked box becomes cyzt, and "不限" becomes "".
            case R.id.check_buxian://不限
                for (int i = 0; i < list_two.size(); i++) {
                    CheckBox checkBox = list_two.get(i);
                    if (checkBox.getId() == R.id.check_buxian) {
                        checkBox.setChecked(true);
                        checkBox.setTextColor(ContextCompat.getColor(mContext, R.color.theme));
                    } else {
                        checkBox.setChecked(false);
                        checkBox.setTextColor(ContextCompat.getColor(mContext, R.color.black));
                    }

                }
                onListRefresh();
                break;
            case R.id.check_yuding://预定
                for (int i = 0; i < list_two.size(); i++) {
                    CheckBox checkBox = list_two.get(i);
                    if (checkBox.getId() == R.id.check_yuding) {
                        checkBox.setChecked(true);
                        checkBox.setTextColor(ContextCompat.getColor(mContext, R.color.theme));
                    } else {
                        checkBox.setChecked(false);
                        checkBox.setTextColor(ContextCompat.getColor(mContext, R.color.black));
                    }

                }
                onListRefresh();
                break;
            case R.id.check_zaishou://在售
                for (int i = 0; i < list_two.size(); i++) {
                    CheckBox checkBox = list_two.get(i);
                    if (checkBox.getId() == R.id.check_zaishou) {
                        checkBox.setChecked(true);
                        checkBox.setTextColor(ContextCompat.getColor(mContext, R.color.theme));
                    } else {
                        checkBox.setChecked(false);
                        checkBox.setTextColor(ContextCompat.getColor(mContext, R.color.black));
                    }

                }
                onListRefresh();
                break;
            case R.id.check_zaitu://在途
                for (int i = 0; i < list_two.size(); i++) {
                    CheckBox checkBox = list_two.get(i);
                    if (checkBox.getId() == R.id.check_zaitu) {
                        checkBox.setChecked(true);
                        checkBox.setTextColor(ContextCompat.getColor(mContext, R.color.theme));
                    } else {
                        checkBox.setChecked(false);
                        checkBox.setTextColor(ContextCompat.getColor(mContext, R.color.black));
                    }

                }
                onListRefresh();
                break;
            case R.id.check_zaiku://在库
                for (int i = 0; i < list_two.size(); i++) {
                    CheckBox checkBox = list_two.get(i);
                    if (checkBox.getId() == R.id.check_zaiku) {
                        checkBox.setChecked(true);
                        checkBox.setTextColor(ContextCompat.getColor(mContext, R.color.theme));
                    } else {
                        checkBox.setChecked(false);
                        checkBox.setTextColor(ContextCompat.getColor(mContext, R.color.black));
                    }

                }
                onListRefresh();
                break;
            // The six list_four cases follow the same pattern. The text of the checked box becomes
            // saletype, and "不限" becomes "".
            case R.id.check_sale_buxian://销售方式不限
                for (int i = 0; i < list_four.size(); i++) {
                    CheckBox checkBox = list_four.get(i);
                    if (checkBox.getId() == R.id.check_sale_buxian) {
                        checkBox.setChecked(true);
                        checkBox.setTextColor(ContextCompat.getColor(mContext, R.color.theme));
                    } else {
                        checkBox.setChecked(false);
                        checkBox.setTextColor(ContextCompat.getColor(mContext, R.color.black));
                    }

                }
                onListRefresh();
                break;
            case R.id.check_shougou://收购
                for (int i = 0; i < list_four.size(); i++) {
                    CheckBox checkBox = list_four.get(i);
                    if (checkBox.getId() == R.id.check_shougou) {
                        checkBox.setChecked(true);
                        checkBox.setTextColor(ContextCompat.getColor(mContext, R.color.theme));
                    } else {
                        checkBox.setChecked(false);
                        checkBox.setTextColor(ContextCompat.getColor(mContext, R.color.black));
                    }

                }
                onListRefresh();
                break;
            case R.id.check_jishou://寄售
                for (int i = 0; i < list_four.size(); i++) {
                    CheckBox checkBox = list_four.get(i);
                    if (checkBox.getId() == R.id.check_jishou) {
                        checkBox.setChecked(true);
                        checkBox.setTextColor(ContextCompat.getColor(mContext, R.color.theme));
                    } else {
                        checkBox.setChecked(false);
                        checkBox.setTextColor(ContextCompat.getColor(mContext, R.color.black));
                    }

                }
                onListRefresh();
                break;
            case R.id.check_zhihuan://置换
                for (int i = 0; i < list_four.size(); i++) {
                    CheckBox checkBox = list_four.get(i);
                    if (checkBox.getId() == R.id.check_zhihuan) {
                        checkBox.setChecked(true);
                        checkBox.setTextColor(ContextCompat.getColor(mContext, R.color.theme));
                    } else {
                        checkBox.setChecked(false);
                        checkBox.setTextColor(ContextCompat.getColor(mContext, R.color.black));
                    }

                }
                onListRefresh();
                break;
            case R.id.check_diya://抵押
                for (int i = 0; i < list_four.size(); i++) {
                    CheckBox checkBox = list_four.get(i);
                    if (checkBox.getId() == R.id.check_diya) {
                        checkBox.setChecked(true);
                        checkBox.setTextColor(ContextCompat.getColor(mContext, R.color.theme));
                    } else {
                        checkBox.setChecked(false);
                        checkBox.setTextColor(ContextCompat.getColor(mContext, R.color.black));
                    }

                }
                onListRefresh();
                break;
            case R.id.check_zulin://租赁
                for (int i = 0; i < list_four.size(); i++) {
                    CheckBox checkBox = list_four.get(i);
                    if (checkBox.getId() == R.id.check_zulin) {
                        checkBox.setChecked(true);
                        checkBox.setTextColor(ContextCompat.getColor(mContext, R.color.theme));
                    } else {
                        checkBox.setChecked(false);
                        checkBox.setTextColor(ContextCompat.getColor(mContext, R.color.black));
                    }

                }
                onListRefresh();
                break;
            default:
                break;
        }

    }

    //刷新
    public void onListRefresh() {
        // Nulling the adapter makes DataListHandler attach a fresh one. Action type 1 makes the
        // handler clear list before adding the new page 1.
        page = 1;
        mMyPullToAdapter = null;
        loadCarList(1, page);
    }

    public void onListLoadMore() {
        // The page is advanced before the request, and the error path steps it back so a retry
        // asks for the same page.
        page++;
        loadCarList(2, page);
    }

    /**
     * load car list
     */
    private void loadCarList(int actionType, int page) {
        // Every filter is read from the current widget and field state when the request is built,
        // so no filter value is cached separately.
        String url = HttpInvokeConstant.BASEURL + "/json/car_liststore.ashx";
        String username = this.username;
        String state = this.state;
        Map<String, String> params = new HashMap<>();
        params.put("MobileDevice", "Android");
        params.put("UserName", username);
        params.put("zhuangtai", state);

        // Trimmed search text is always sent, and an empty box sends "".
        params.put("KeyWordValue", etSearch.getText().toString().trim());
        //品牌
        if (tvClpp.getText().toString().equals("品牌") || tvClpp.getText().toString().equals("所有品牌") || TextUtils.isEmpty(tvClpp.getText())) {
            params.put("clpp", "");
        } else {
            params.put("clpp", tvClpp.getText().toString());
        }
        if (!"".equals(da_clcx)) {
            if (da_clcx != null && !"不限车系".equals(da_clcx)) {
                params.put("clcx", da_clcx);
            }
        }
        //判断有没有数据
        if (mPaiXusData != null) {
            DropBean dropBean = mPaiXusData.get(mDropBtnPaiXu.getSelectPosition());
            String name = dropBean.getName();//  获取给控件bean  name值的保存
            if (name.equals("排序")) {
                params.put("sort", "");
                params.put("sorttype", "");
            } else if (name.equals("最新跟进")) {
                params.put("sort", "gxsj");
                params.put("sorttype", "desc");
            } else if (name.equals("最新创建")) {
                params.put("sort", "cjsj");
                params.put("sorttype", "desc");
            } else if (name.equals("在库天数最短")) {
                params.put("sort", "day");
                params.put("sorttype", "asc");
            } else if (name.equals("在库天数最长")) {
                params.put("sort", "day");
                params.put("sorttype", "desc");
            } else if (name.equals("标价最低")) {
                params.put("sort", "jianyishoujia");
                params.put("sorttype", "asc");
            } else if (name.equals("标价最高")) {
                params.put("sort", "jianyishoujia");
                params.put("sorttype", "desc");
            } else if (name.equals("车龄最短")) {
                params.put("sort", "spnf");
                params.put("sorttype", "asc");
            } else if (name.equals("里程最少")) {
                params.put("sort", "xslc");
                params.put("sorttype", "asc");
            } else if (name.equals("最近成交")) {
                params.put("sort", "xiaoshouchengjiaoshijian");
                params.put("sorttype", "desc");
            }
        }

        // Pricing state chooses the keys. With 已定价, only cyzt is sent. With 未定价, dingjia is sent
        // as "" plus cyzt. With neither checked, dingjia is sent as "" alone. For example, 已定价
        // with the 在库 box checked sends that box's text as cyzt.
        if (checkYidingjia.isChecked()) {
            for (int i = 0; i < list_two.size(); i++) {
                CheckBox checkBox = list_two.get(i);
                if (checkBox.isChecked()) {
                    // If several boxes were checked, the last checked one in group order would
                    // win, because each put overwrites the key.
                    if (checkBox.getText().toString().equals("不限")) {
                        params.put("cyzt", "");
                    } else {
                        params.put("cyzt", checkBox.getText().toString());
                    }

                }
            }
        } else if (checkWeidingjia.isChecked()) {
            params.put("dingjia", "");

            for (int i = 0; i < list_two.size(); i++) {
                CheckBox checkBox = list_two.get(i);
                if (checkBox.isChecked()) {
                    if (checkBox.getText().toString().equals("不限")) {
                        params.put("cyzt", "");
                    } else {
                        params.put("cyzt", checkBox.getText().toString());
                    }

                }
            }
        } else if (!(checkWeidingjia.isChecked() || checkYidingjia.isChecked())) {
            params.put("dingjia", "");
        }



        //销售方式
        for (int i = 0; i < list_four.size(); i++) {
            CheckBox checkBox = list_four.get(i);
            if (checkBox.isChecked()) {
                if (checkBox.getText().toString().equals("不限")) {
                    params.put("saletype", "");
                } else {
                    params.put("saletype", checkBox.getText().toString());
                }
            }
        }
        // The time range is sent only after SetTimeActivity has replaced the placeholder text.
        if (!tvShezhitime.getText().toString().equals("请设置起始时间/终止时间")) {
            params.put("starttime", t1);
            params.put("endtime", t2);
        }


        //过滤  ，包括所有的筛选项
        params.put("username2", pingguname);//评估师
        params.put("spsj", sptime);//评估时间
        params.put("jiage", bj);//评估底价
        params.put("licheng", lc);//里程
        params.put("bsq", bs);//变速器
        params.put("clgl", cx);
        params.put("paifangleixing", pf);//排放标准
        params.put("clys", color);//车辆颜色
        // The server pages by pageSize and the 1-based page number passed in.
        int pageSize =  Constant.PAGE_SIZE;
        params.put("pageSize", String.valueOf(pageSize));
        params.put("page", String.valueOf(page));
        params.put("LianSuo", liansuo);//联锁

        // A handler is created per request so that it keeps this request's action type. It runs on
        // the main looper, so list and view updates happen on the UI thread.
        DataListHandler dataListHandler = new DataListHandler(Looper.getMainLooper(), actionType);
        CustomProgressDialog.dismissLoading();
        MyOkHttpUtils.doPost(url, params, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // A failed load-more rolls page back and stops the footer. A failed refresh only
                // stops the header and keeps the old rows.
                if (actionType == 2) {
                    CarFixPriceCenterListActivity.this.page--;
                    onLoadMoreComplete();
                } else {
                    onRefreshComplete();
                }
            }

            @Override
            public void onResponse(String response, int id) {
                String data = String.valueOf(response);
                // The raw response text is forwarded with what = 1, which the handler treats as
                // data to parse.
                Message msg = dataListHandler.obtainMessage();
                try {
                    msg.what = 1;
                    msg.obj = data;
                } catch (Exception e) {
                    e.printStackTrace();
                    msg.what = 0;
                    msg.obj = "网络错误,请稍后重试";
                } finally {
                    dataListHandler.sendMessage(msg);
                }
            }
        });
        // Both popups are rebuilt after each request is sent, using the remembered positions.
        carPinPai();
        carPrice();
    }

    /**
     * 车辆品牌
     */
    private void carPinPai() {
        // Builds the brand popup from brandarr. Choosing an entry containing "所有品牌" resets the
        // label to "品牌", which loadCarList treats as no brand filter. Any other entry becomes the
        // clpp value.
        String[] arr = brandarr;
        List<String> dataListclpp = StringUtil.StringTOArrayList(arr);
        mMenuClpp = new MenuHelper(this, tvClpp, new MenuHelper.OnMenuClick() {
            @Override
            public void onPopupMenuClick(int position) {
                //提取出对应的品牌
                if (dataListclpp.get(position).contains("所有品牌")) {
                    tvClpp.setText("品牌");
                } else {
                    tvClpp.setText(dataListclpp.get(position));
                }
                //查询数据
                onListRefresh();
                //获取pop位置
                pinpai_pos = position;
            }
        }, dataListclpp, tvClpp, pinpai_pos);
    }

    /**
     * 车辆价格
     */
    private void carPrice() {
        // Builds the status popup anchored on tvClzt from carPriceArr. An entry containing "不限"
        // resets the label to "状态". The position is stored before the refresh, so the rebuilt
        // popup starts on the chosen entry.
        String[] arr = carPriceArr;
        List<String> dataListCljg = StringUtil.StringTOArrayList(arr);
        mMenuCljg = new MenuHelper(this, tvClzt, new MenuHelper.OnMenuClick() {
            @Override
            public void onPopupMenuClick(int position) {
                //提取出对应的状态
                if (dataListCljg.get(position).contains("不限")) {
                    tvClzt.setText("状态");
                } else {
                    tvClzt.setText(dataListCljg.get(position));
                }
                //获取pop位置
                jiage_pos = position;
                //查询数据
                onListRefresh();
            }
        }, dataListCljg, tvClzt, jiage_pos);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == Constant.ForResultResultCode1 && requestCode == Constant.ForResultRequestCode1) {
            onListRefresh();
            return;
        }
        //品牌
        if (resultCode == 95 && requestCode == 900) {
            tvClpp.setChecked(false);
            String da_clpp = data.getStringExtra("clpp");
            da_clcx = data.getStringExtra("clcx");
            da_clxh = data.getStringExtra("clxh");
            if (!da_clpp.equals("")) {
                tvClpp.setText(da_clpp);
                tvClpp.setChecked(false);
            } else {
                tvClpp.setText("所有品牌");
                tvClpp.setChecked(false);
            }
        }
        // Result 410 comes from the time picker. The label becomes "t1至t2", so the time range is
        // sent from then on.
        if (resultCode == 410) {
            t1 = data.getStringExtra("t1");
            t2 = data.getStringExtra("t2");
            tvShezhitime.setText(t1 + "至" + t2);
        }


        //日期
        if (requestCode == 600) {
            str_time = data.getStringExtra("time");
        }
        //接收到回传的值
        if (resultCode == 310) {
            // Each more-search value of "不限" becomes "". liansuo is mapped separately: "本店"
            // becomes "", "不限" becomes "All", and any other value becomes "Other".
            pingguname = data.getStringExtra("pgs");
            if (pingguname.equals("不限"))
                pingguname = "";

            sptime = data.getStringExtra("sp");
            if (sptime.equals("不限"))
                sptime = "";

            bj = data.getStringExtra("bj");
            if (bj.equals("不限"))
                bj = "";

            liansuo = data.getStringExtra("liansuo");
            if (liansuo.equals("本店")) {
                liansuo = "";
            } else if (liansuo.equals("不限")) {
                liansuo = "All";
            } else {
                liansuo = "Other";
            }


            lc = data.getStringExtra("lc");
            if (lc.equals("不限"))
                lc = "";

            bs = data.getStringExtra("bs");
            if (bs.equals("不限"))
                bs = "";

            cx = data.getStringExtra("cx");
            if (cx.equals("不限"))
                cx = "";

            pf = data.getStringExtra("pf");
            if (pf.equals("不限"))
                pf = "";

            color = data.getStringExtra("color");
            if (color.equals("不限"))
                color = "";

        }
        // Reached for every result that did not take the early return, so any child screen closing
        // triggers a reload.
        onListRefresh();
    }

    /**
     * Applies one response on the main thread. Type 1 (refresh) clears list before adding rows,
     * and type 2 (load-more) appends.
     */
    class DataListHandler extends Handler {
        private int type = 0;

        public DataListHandler(Looper mainLooper,
                               int type) {
            super(mainLooper);
            this.type = type;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The pull indicators are stopped before parsing, so they stop even when the response
            // cannot be parsed.
            if (2 == this.type) {
                onLoadMoreComplete();
            }
            if (1 == this.type) {
                // The list is cleared for a refresh before the response is parsed.
                list.clear();
                onRefreshComplete();
            }

            if (msg.what == 1) {
                try {
                    // Reads the CarID, CarCount and TableInfo keys. A JSONException is caught and
                    // leaves list as it was after the clear.
                    JSONObject dataJson = JSON.parseObject(msg.obj.toString());
                    //车辆id
                    mListStoreCarId = dataJson.getString("CarID");

                    JSONArray carInfoJA = dataJson.getJSONArray("TableInfo");

                    mCarCount = dataJson.getString("CarCount");

                    // For example, CarCount "45" shows "确定(45)" on the confirm button and "共45辆"
                    // in the total label. A null or empty count leaves both labels unchanged.
                    if (mCarCount != null && !("".equals(mCarCount))) {
                        buttonQueding.setText("确定(" + mCarCount + ")");
                        txt_totalcars.setText("共" + mCarCount + "辆");

                    }
                    for (int i = 0; i < carInfoJA.size(); i++) {
                        JSONObject carInfoJSON = (JSONObject) carInfoJA.get(i);
                        list.add(carInfoJSON);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }


            }

            CustomProgressDialog.dismissLoading();

            // init the adapter with the current list
            if (mMyPullToAdapter == null) {
                // The activity is passed both as context and as the Callback1 that receives
                // click1, together with the shared list and state.
                mMyPullToAdapter = new MyPullToFixPriceAdapter(CarFixPriceCenterListActivity.this, CarFixPriceCenterListActivity.this, list, state);
                myPullToRefreshListView.setAdapter(mMyPullToAdapter);
            } else {
                mMyPullToAdapter.notifyDataSetChanged();
            }

            // Load-more is allowed again only while fewer rows are held than the latest CarCount.
            myPullToRefreshListView.setCanLoadMore(getCanLoadMore());
        }
    }

    //权限
    private void updateUserPermissions() {
        // Posts the user name and caches the raw response under "UserQuanXianList", which click1
        // scans for its permission marker. Errors are ignored, so the previously cached string
        // stays in place.
        String url = HttpInvokeConstant.BASEURL + "/json/GetUserQuanXianList.ashx";
        Map<String, String> params = new HashMap<>();
        params.put("username", SpUtil.getInstance().readString("userName"));
        params.put("MobileDevice", "Android");
        MyOkHttpUtils.doPost(url, params, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                String data = String.valueOf(response);
                SpUtil.getInstance().write("UserQuanXianList", data);
                // The loading dialog shown here is closed by DataListHandler once the list
                // response arrives.
                CustomProgressDialog.showLoading(mContext);
                // Reloads with action type 1 and the current page field, so the rows are replaced
                // rather than appended.
                loadCarList(1, page);
            }
        });
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the bitmap that the background thread in getMyImage may have produced.
        if (mUMWebBitmap != null) {
            mUMWebBitmap.recycle();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Applies the same slide-down exit animation as the back icon.
        this.finish();
        overridePendingTransition(R.anim.uptodown, R.anim.dismiss2);
    }


}
