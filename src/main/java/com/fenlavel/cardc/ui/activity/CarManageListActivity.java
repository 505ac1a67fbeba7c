/*
 * Shows a paged, filterable list of vehicle records fetched from the server, and lets the user
 * open a record or share the list. onCreate reads the "state" extra, preselects filter boxes and
 * menu labels for that state, and sends the first page request. Filter clicks, sort picks, keyword
 * searches and every returned sub-screen result go through onListRefresh, and scrolling to the end
 * goes through onListLoadMore. Both call loadCarList, which turns the widget state and the fields
 * stored from sub-screen results into POST parameters. A per-request DataListHandler on the main
 * looper then folds the reply into the shared list and adapter, and page, mCarCount and list
 * together decide whether another page may load.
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
import android.widget.Toast;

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
import com.fenlavel.cardc.ui.adapter.MyPullToAdapter;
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
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class CarManageListActivity extends Activity implements View.OnClickListener {

    @BindView(R.id.tv_chongzhi)
    TextView tvChongzhi;
    @BindView(R.id.tv_nocar_toast)
    TextView tvNocarToast;
    @BindView(R.id.tv_clpp)
    DrawableRightCenterCheckBox tvClpp;
    @BindView(R.id.tv_shezhitime)
    TextView tvShezhitime;
    @BindView(R.id.tv_cljg)
    DrawableRightCenterCheckBox tvCljg;
    @BindView(R.id.tv_more_serch)
    DrawableRightCenterTextView tvMoreSerch;
    @BindView(R.id.check_yidingjia)
    CheckBox checkYidingjia;
    @BindView(R.id.check_weidingjia)
    CheckBox checkWeidingjia;
    @BindView(R.id.button_queding)
    Button buttonQueding;
    @BindView(R.id.check_buxian)
    CheckBox checkBuxian;
    @BindView(R.id.check_zaiku)
    CheckBox checkZaiku;
    @BindView(R.id.check_zaitu)
    CheckBox checkZaitu;
    @BindView(R.id.check_zulin)
    CheckBox checkZulin;
    @BindView(R.id.check_zaishou)
    CheckBox checkZaishou;
    @BindView(R.id.check_yuding)
    CheckBox checkYuding;
    @BindView(R.id.check_tuiku)
    CheckBox checkTuiku;
    @BindView(R.id.check_tuihuo)
    CheckBox checkTuihuo;
    @BindView(R.id.check_yishou)
    CheckBox checkYishou;
    @BindView(R.id.check_sale_buxian)
    CheckBox checkSaleBuxian;
    @BindView(R.id.check_shougou)
    CheckBox checkShougou;
    @BindView(R.id.check_jishou)
    CheckBox checkJishou;
    @BindView(R.id.check_zhihuan)
    CheckBox checkZhihuan;
    @BindView(R.id.check_diya)
    CheckBox checkDiya;
    @BindView(R.id.line_filter)
    LinearLayout lineFilter;
    @BindView(R.id.relative_carmanager)
    RelativeLayout relativeCarmanager;
    @BindView(R.id.linear_carmanager)
    LinearLayout linearCarmanager;
    @BindView(R.id.dropBtn_paixu)
    DropdownButton mDropBtnPaiXu;
    /**
     * Keyword box whose trimmed text is sent as KeyWordValue on every request; the keyboard search
     * action on it triggers a refresh.
     */
    private EditText etSearch;
    TextView txt_title;
    ImageView iv_back;
    /**
     * Mode taken from the "state" extra, with null turned into an empty string. It chooses the
     * preset boxes and menu arrays in init, is sent as zhuangtai, and is passed on to the detail,
     * adapter and more-search screens.
     */
    String state = "";
    String rootPath = "";
    /**
     * Read once in init from preferences and sent as UserName on every list request.
     */
    String username = "";
    /**
     * The "guanli" extra, forwarded as zhuangtai to MoreSearchActivity.
     */
    String guanli = "";
    String clpp = "";
    /**
     * Popup menus that carPinPai and carPrice rebuild after each request is sent; mMenuCljg is
     * also shown directly when the state is pinggu.
     */
    MenuHelper mMenuClpp, mMenuCljg;
    private TextView txt_totalcars;
    /**
     * Menu labels chosen per state in init: carPriceArr feeds the tv_cljg menu and carMileAgeArr
     * feeds the sort dropdown.
     */
    String[] carPriceArr, carMileAgeArr;
    private Context mContext;
    /**
     * Share thumbnail that getMyImage downloads and compresses on a background thread; it is
     * recycled in onDestroy.
     */
    private Bitmap mUMWebBitmap;
    private Button btn_share;
    @BindView(R.id.linear_ifshow)
    LinearLayout linearIfshow;
    private RelativeLayout rl_sharelist, rela;
    /**
     * Parsed from the "config" preference in onCreate before init runs, because getMyImage and
     * sharing read its first TableInfo entry.
     */
    private ConfigInfoDto mConfigInfo;
    private String str_time;
    private ImageView mImg;
    /**
     * CarID taken from the latest list reply and appended to the share link.
     */
    private String mListStoreCarId;
    /**
     * Four radio-style groups of filter boxes: a click inside a group checks one box and clears
     * the rest. list_one and list_three also exclude each other, and loadCarList reads the groups
     * to fill cyzt, dingjia and saletype.
     */
    private final ArrayList<CheckBox> list_one = new ArrayList<>();
    private final ArrayList<CheckBox> list_two = new ArrayList<>();
    private final ArrayList<CheckBox> list_three = new ArrayList<>();
    private final ArrayList<CheckBox> list_four = new ArrayList<>();
    /**
     * Total count reported by the server, kept as text. It is "0" until the first reply and is
     * used by getCanLoadMore, the share link and the totals labels.
     */
    private String mCarCount = "0";
    private final ArrayList<JSONObject> remendatalist = new ArrayList<>();
    /**
     * Rows shown by the adapter. A refresh reply clears it, and every successful reply appends to
     * it.
     */
    private final ArrayList<JSONObject> list = new ArrayList<>();
    /**
     * Page last requested. onListRefresh resets it to 1, it is raised before each load-more, and
     * it is stepped back when that load fails.
     */
    private int page = 1;
    /**
     * True while the list is shown and the filter panel is hidden; tv_cljg flips it and
     * button_queding sets it back to true.
     */
    private boolean isShow = true;
    String[] brandarr = new String[]{};
    /**
     * Last menu positions, kept so that carPinPai and carPrice, which rebuild the menus on every
     * load, start with the previous pick selected.
     */
    private int pinpai_pos = 0;
    private int jiage_pos = 0;
    /**
     * Start and end times returned by SetTimeActivity; they are sent only while tvShezhitime shows
     * a chosen range.
     */
    private String t1;
    private String t2;
    private SingleLayoutListView myPullToRefreshListView;
    MyPullToAdapter mMyPullToAdapter;
    /**
     * More-search filters filled from the result with code 310. Each "不限" choice is stored as an
     * empty string, and all of them are sent on every request.
     */
    private String sptime = "";
    private String da_clxh;
    private String pingguname = "";
    private String bj = "";
    private String lc = "";
    private String bs = "";
    private String cx = "";
    private String pf = "";
    private String color = "";
    /**
     * Chain scope sent as LianSuo and passed to the detail screen. It starts empty and becomes
     * "All" or "Other" through initLianSuoInfo or a more-search result.
     */
    private String liansuo = "";
    /**
     * Series from the brand chooser result, sent as clcx unless it is empty, null or "不限车系".
     */
    private String da_clcx;
    private PopupWindow popupWindow;
    /**
     * Sort options built from carMileAgeArr. It stays null until initDropData runs, and
     * loadCarList skips the sort keys while it is null.
     */
    private List<DropBean> mPaiXusData;
    private String[] ssLianSuoType;
    private String mAppliansuotype;

    /**
     * 列表刷新后回调
     */
    public void onRefreshComplete() {
        // Called by DataListHandler for a refresh reply, success or failure, so the list view
        // leaves its refreshing state.
        myPullToRefreshListView.onRefreshComplete();
    }

    public boolean getCanRefresh() {
        // Read once in initListening, so pull-to-refresh is always enabled.
        return true;
    }

    /**
     * 滚动到底部后回调 onLoadMoreComplete这个方法必须调用
     */
    public void onLoadMoreComplete() {
        // Called by DataListHandler for every load-more reply, failed ones included, so the footer
        // can trigger the next load.
        myPullToRefreshListView.onLoadMoreComplete();
    }

    /**
     * Allows another page only while fewer rows are held than the server's CarCount. Example:
     * CarCount "45" with 40 rows gives true, and with 45 rows gives false. A count that fails to
     * parse leaves carCount at 0, which switches loading more off.
     */
    public boolean getCanLoadMore() {
        boolean canLoadMore = false;
        int carCount = 0;
        try {
            carCount = Integer.parseInt(mCarCount);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        if (list.size() < carCount) {
            canLoadMore = true;
        } else {
            canLoadMore = false;
        }
        return canLoadMore;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_carmanage_list);
        // Views must be bound before init, which reads and sets the bound check boxes.
        ButterKnife.bind(this);
        ImmersionBar.with(this).barColor(R.color.white).fitsSystemWindows(true).statusBarDarkFont(true).init();
        mContext = this;
        // Read before init because getMyImage, started inside init, reads the first TableInfo
        // entry of this object.
        mConfigInfo = new Gson().fromJson(SpUtil.getInstance().readString("config"), ConfigInfoDto.class);

        // init fills carMileAgeArr, so it has to run before initDropData builds the sort options
        // from that array.
        init();

        initDropData();
        initListening();

    }

    /**
     * Sets the default chain scope from the app's LianSuo type list. It leaves liansuo unchanged
     * when no home dto is loaded or the list has no comma. Example: "x,y,z" splits into three
     * parts and gives "All"; "x,y" gives an empty string.
     */
    private void initLianSuoInfo() {
        if (AppHomeFeatureCountDtoUtils.getInstance().getDto() == null ) return;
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

    /**
     * Finds the views not bound by ButterKnife, applies the presets for the current state, builds
     * the filter groups and sends the first page request.
     */
    private void init() {
        rl_sharelist = (RelativeLayout) findViewById(R.id.rl_sharelist);
        txt_totalcars = (TextView) findViewById(R.id.txt_totalcars);
        btn_share = (Button) findViewById(R.id.btn_share);
        mImg = (ImageView) findViewById(R.id.img_icon);

        etSearch = (EditText) findViewById(R.id.edit_search);

        rela = (RelativeLayout) findViewById(R.id.layout_title);
        getIntent().getStringExtra("title");
        username = SpUtil.getInstance().readString("userName");
        state = getIntent().getStringExtra("state");
        // A null state is replaced so that the switch below and the later equals calls get a
        // non-null string.
        if (state == null) {
            state = "";
        }

        // The loading dialog stays up until the first DataListHandler reply, or until a pull
        // gesture dismisses it.
        CustomProgressDialog.showLoading(this);
        myPullToRefreshListView = (SingleLayoutListView) findViewById(R.id.myPullToRefreshListView);
        getMyImage();

        // Group membership drives the radio-style loops in onClick and decides which checked box
        // supplies cyzt and saletype in loadCarList.
        list_one.add(checkYidingjia);
        list_one.add(checkWeidingjia);
        list_two.add(checkBuxian);
        list_two.add(checkZaiku);
        list_two.add(checkZaitu);
        list_two.add(checkZaishou);
        list_two.add(checkYuding);
        list_three.add(checkTuiku);
        list_three.add(checkTuihuo);
        list_three.add(checkYishou);
        list_four.add(checkSaleBuxian);
        list_four.add(checkShougou);
        list_four.add(checkJishou);
        list_four.add(checkZhihuan);
        list_four.add(checkDiya);
        list_four.add(checkZulin);

        // Preselects boxes and picks the menu labels for the opening mode; a state that matches no
        // case sets neither array.
        switch (state) {
            case "zaiku"://在库
                checkYidingjia.setChecked(true);
                checkYidingjia.setTextColor(ContextCompat.getColor(mContext, R.color.theme));
                checkBuxian.setChecked(true);
                checkBuxian.setTextColor(ContextCompat.getColor(mContext, R.color.theme));
                checkSaleBuxian.setChecked(true);
                checkSaleBuxian.setTextColor(ContextCompat.getColor(mContext, R.color.theme));
                carPriceArr = new String[]{"不限", "待定", "评估", "战败"};
                carMileAgeArr = new String[]{"不限", "在库天数最短", "在库天数最长", "标价最低", "标价最高", "车龄最短", "里程最少"};
                break;
            // pinggu hides the share button and offers only the follow-up and creation sort
            // orders, which loadCarList maps to gxsj and cjsj.
            case "pinggu"://评估
                carPriceArr = new String[]{"不限", "待定", "评估", "战败"};
                btn_share.setVisibility(View.GONE);
                carMileAgeArr = new String[]{"不限", "最新跟进", "最新创建"};
                break;
            case "tuiche"://退车
                carPriceArr = new String[]{"不限", "待定", "评估", "战败"};
                carMileAgeArr = new String[]{"不限", "在库天数最短", "在库天数最长", "标价最低", "标价最高", "车龄最短", "里程最少"};
                break;
            case "zaishou"://在售
                carPriceArr = new String[]{"不限", "待定", "评估", "战败"};
                carMileAgeArr = new String[]{"不限", "最近成交", "在库天数最短", "在库天数最长", "标价最低", "标价最高", "车龄最短", "里程最少"};

                break;
            case "yishou"://已售
                // yishou hides linearIfshow and checks yishou from list_three while checking no
                // list_one box, so loadCarList sends that box's label as cyzt with an empty
                // dingjia.
                linearIfshow.setVisibility(View.GONE);

                checkBuxian.setChecked(true);
                checkBuxian.setTextColor(ContextCompat.getColor(mContext, R.color.theme));

                checkYishou.setChecked(true);
                checkYishou.setTextColor(ContextCompat.getColor(mContext, R.color.theme));

                checkSaleBuxian.setChecked(true);
                checkSaleBuxian.setTextColor(ContextCompat.getColor(mContext, R.color.theme));
                carPriceArr = new String[]{"不限", "待定", "评估", "战败"};
                carMileAgeArr = new String[]{"不限", "最近成交", "在库天数最短", "在库天数最长", "标价最低", "标价最高", "车龄最短", "里程最少"};
                break;
            case "yuding"://预订
                checkWeidingjia.setChecked(true);
                checkWeidingjia.setTextColor(ContextCompat.getColor(mContext, R.color.theme));
                checkBuxian.setChecked(true);
                checkBuxian.setTextColor(ContextCompat.getColor(mContext, R.color.theme));
                checkSaleBuxian.setChecked(true);
                checkSaleBuxian.setTextColor(ContextCompat.getColor(mContext, R.color.theme));
                carPriceArr = new String[]{"不限", "待定", "评估", "战败"};
                carMileAgeArr = new String[]{"不限", "在库天数最短", "在库天数最长", "标价最低", "标价最高", "车龄最短", "里程最少"};
                break;
            case "zaikuweidingjia"://在库未定价
                checkWeidingjia.setChecked(true);
                checkWeidingjia.setTextColor(ContextCompat.getColor(mContext, R.color.theme));
                checkBuxian.setChecked(true);
                checkBuxian.setTextColor(ContextCompat.getColor(mContext, R.color.theme));
                checkSaleBuxian.setChecked(true);
                checkSaleBuxian.setTextColor(ContextCompat.getColor(mContext, R.color.theme));
                carPriceArr = new String[]{"不限", "待定", "评估", "战败"};
                carMileAgeArr = new String[]{"不限", "在库天数最短", "在库天数最长", "标价最低", "标价最高", "车龄最短", "里程最少"};
                break;
        }
        rootPath = HttpInvokeConstant.BASEURL;
        //管理列表

        Intent lastintent = getIntent();
        guanli = lastintent.getStringExtra("guanli");
        iv_back = (ImageView) findViewById(R.id.iv_back);
        iv_back.setOnClickListener(this);
        tvClpp.setOnClickListener(this);
        tvCljg.setOnClickListener(this);
        tvMoreSerch.setOnClickListener(this);
        //这里是当前页面的联锁查询类型
        initLianSuoInfo();


        // The first request uses type 1 so that its reply creates the adapter. mPaiXusData is
        // still null at this point, so this request carries no sort keys.
        loadCarList(1, page);
        //获取热门品牌
        getremenList(SpUtil.getInstance().readString("config"));
    }

    private void initDropData() {
        // Wraps each sort label in a DropBean; loadCarList later looks up the dropdown's selected
        // index in this same list.
        mPaiXusData = new ArrayList<>();
        List<String> listCljg = StringUtil.StringTOArrayList(carMileAgeArr);
        for (int i = 0; i < listCljg.size(); i++) {
            mPaiXusData.add(new DropBean(listCljg.get(i)));
        }
        mDropBtnPaiXu.setData(mPaiXusData);
    }


    private void initListening() {
        myPullToRefreshListView.setOnRefreshListener(new SingleLayoutListView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Dismisses the first-load dialog in case a gesture comes before that reply
                // arrives.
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
        // The list view is set to load more automatically at the end, and it keeps its scroll
        // position after a refresh.
        myPullToRefreshListView.setCanRefresh(this.getCanRefresh());
        myPullToRefreshListView.setAutoLoadMore(true);
        myPullToRefreshListView.setMoveToFirstItemAfterRefresh(false);
        myPullToRefreshListView.setDoRefreshOnUIChanged(false);

        myPullToRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position is shifted down by one, so the code treats row 1 of the list view
                // as index 0 of list.
                JSONObject vehicleInfo = list.get(position - 1);
                String vechID = JsonUtil.getString(vehicleInfo, "id");
                Intent intent = new Intent();
                intent.putExtra("id", vechID);
                // Forwards the stored user name and password, the current state and the chain
                // scope to CarDetailActivity together with the row's id and picture url.
                intent.putExtra("username", SpUtil.getInstance().readString("userName"));
                intent.putExtra("password", SpUtil.getInstance().readString("password"));
                intent.putExtra("urltype", "kucun");
                intent.putExtra("imageurl", JsonUtil.getString(vehicleInfo, "picurl"));
                intent.putExtra("state", state);
                intent.putExtra("liansuo", liansuo);
                intent.setClass(CarManageListActivity.this, CarDetailActivity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.downtoup, R.anim.dismiss);
            }
        });
        btn_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareYouMeng();
            }
        });

        etSearch.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    etSearch.setCursorVisible(true);
                }
            }
        });

        // Only the keyboard search action hides the keyboard and refreshes. Other actions return
        // false so that the default handling still runs.
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    KeyboardUtil.hideKeyboard(etSearch);
                    etSearch.setCursorVisible(true);
                    onListRefresh();
                    return true;
                }
                return false;
            }
        });

        // The selection is not stored here; loadCarList reads the dropdown's selected position
        // when it builds the sort keys.
        mDropBtnPaiXu.setOnDropItemSelectListener(new DropdownButton.OnDropItemSelectListener() {
            @Override
            public void onDropItemSelect(int position) {
                onListRefresh();
            }
        });
    }

    /**
     * Downloads the user picture of the first config entry off the main thread and keeps it in
     * mUMWebBitmap for the share thumbnail. If compression throws, the field keeps the
     * uncompressed bitmap.
     */
    private void getMyImage() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                mUMWebBitmap = ImageUtil.getURLimage(mConfigInfo.getTableInfo().get(0).getUserpics());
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


    /**
     * 友盟分享
     */
    private void shareYouMeng() {
        // Builds a share link from the web host of the home dto, which stays empty when no dto is
        // loaded, plus the erpid, the current total as perpagesize, the user name, the phone and
        // the CarID of the last reply. It then opens a share panel with two targets.
        String path = "";


        if (AppHomeFeatureCountDtoUtils.getInstance().getDto() != null) {
            path = AppHomeFeatureCountDtoUtils.getInstance().getDto().getTableInfo().getAppBase().getWebHost();
        }
        String urlStr = path+"mobile/car/cartjlist.aspx?erpid=" + mConfigInfo.getTableInfo().get(0).getErpid() + "&perpagesize=" + mCarCount + "&username=" + username + "&mobile=" + mConfigInfo.getTableInfo().get(0).getJiatingdianhua() + "&CarID=" + mListStoreCarId;
        UMWeb web = new UMWeb(urlStr);
        web.setTitle("优质车源推荐");
        // The thumbnail is attached only when the picture url is non-null; the bitmap itself comes
        // from getMyImage.
        if (mConfigInfo.getTableInfo().get(0).getUserpics() != null) {
            web.setThumb(new UMImage(this, mUMWebBitmap));
        }
        web.setDescription(mConfigInfo.getTableInfo().get(0).getTruename() + "向您推荐" + mCarCount + "辆好车");
        new ShareAction(this)
                .withMedia(web)
                .setDisplayList(SHARE_MEDIA.WEIXIN,
                        SHARE_MEDIA.WEIXIN_CIRCLE
                )
                .setCallback(new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {

                    }

                    @Override
                    public void onResult(SHARE_MEDIA share_media) {
                        // Only a completed share is recorded; start, error and cancel do nothing.
                        LoadShareCallback("weixin");
                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {

                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {

                    }
                })
                .open();
    }

    /**
     * Posts a share record with the list source label, the platform and the given target. The
     * reply and any error are ignored.
     */
    private void LoadShareCallback(String sharetype) {
        final String url = HttpInvokeConstant.BASEURL + "/json/ShareAdd.ashx";
        Map<String, String> map = new HashMap<String, String>();
        map.put("username", SpUtil.getInstance().readString("userName"));
        map.put("laiyuan", "列表");
        map.put("sharexitong", "Android");
        map.put("shareto", sharetype);
        map.put("erpid", mConfigInfo.getTableInfo().get(0).getErpid());
        map.put("MobileDevice", "Android");
        MyOkHttpUtils.doPost(url, map, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(String response, int id) {
            }
        });
    }


    private void getremenList(String result) {
        // Parses the cached config JSON and appends each remenpinpai entry of the first TableInfo
        // row to remendatalist, returning early when that row is null.
        JSONObject jsonObject = JSON.parseObject(result);
        JSONArray TableInfo = jsonObject.getJSONArray("TableInfo");
        //有数据的时候
        JSONObject cjson = (JSONObject) TableInfo.get(0);
        if (cjson == null) {
            return;
        }
        JSONArray remenpinpai = cjson.getJSONArray("remenpinpai");
        //所有品牌列表
        JSONObject Clpp = cjson.getJSONObject("Clpp");
        for (int j = 0; j < remenpinpai.size(); j++) {
            JSONObject returnBR = (JSONObject) remenpinpai.get(j);
            remendatalist.add(returnBR);
        }
        JSONArray Clpp_A = Clpp.getJSONArray("A");
        JSONArray Clpp_B = Clpp.getJSONArray("B");
        JSONArray Clpp_C = Clpp.getJSONArray("C");
        JSONArray Clpp_D = Clpp.getJSONArray("D");
        JSONArray Clpp_F = Clpp.getJSONArray("F");
        JSONArray Clpp_G = Clpp.getJSONArray("G");
        JSONArray Clpp_H = Clpp.getJSONArray("H");
        JSONArray Clpp_J = Clpp.getJSONArray("J");
        JSONArray Clpp_K = Clpp.getJSONArray("K");
        JSONArray Clpp_L = Clpp.getJSONArray("L");
        JSONArray Clpp_M = Clpp.getJSONArray("M");
        JSONArray Clpp_N = Clpp.getJSONArray("N");
        JSONArray Clpp_P = Clpp.getJSONArray("P");
        JSONArray Clpp_Q = Clpp.getJSONArray("Q");
        JSONArray Clpp_R = Clpp.getJSONArray("R");
        JSONArray Clpp_S = Clpp.getJSONArray("S");
        JSONArray Clpp_T = Clpp.getJSONArray("T");
        JSONArray Clpp_W = Clpp.getJSONArray("W");
        JSONArray Clpp_X = Clpp.getJSONArray("X");
        JSONArray Clpp_Y = Clpp.getJSONArray("Y");
        JSONArray Clpp_Z = Clpp.getJSONArray("Z");
        //A
        for (int k = 0; k < Clpp_A.size(); k++) {
            JSONObject returnA = (JSONObject) Clpp_A.get(k);
            String aName = returnA.getString("pinpaiName");
            String aIcon = returnA.getString("pinpaiPic");
        }
        //B
        for (int l = 0; l < Clpp_B.size(); l++) {
            JSONObject returnB = (JSONObject) Clpp_B.get(l);
            String bName = returnB.getString("pinpaiName");
            String bIcon = returnB.getString("pinpaiPic");
        }
    }

    @Override
    @OnClick({R.id.iv_back, R.id.tv_clpp, R.id.tv_cljg, R.id.tv_more_serch, R.id.check_yidingjia, R.id.check_weidingjia, R.id.check_buxian, R.id.check_zaiku, R.id.check_zaitu, R.id.check_zaishou, R.id.check_yuding, 2131297026
            , R.id.check_tuiku, R.id.check_tuihuo, R.id.check_yishou, R.id.check_sale_buxian, R.id.check_shougou, R.id.check_jishou, R.id.check_zhihuan, R.id.check_diya, R.id.check_zulin, R.id.tv_chongzhi, R.id.tv_shezhitime, R.id.button_queding})
    public void onClick(View v) {
        // Each check-box case enforces a single choice within its group and then refreshes; menu
        // and panel cases change only the view or open a sub-screen.
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                overridePendingTransition(R.anim.uptodown, R.anim.dismiss2);
                break;
            case R.id.tv_cljg:
                // When the state is pinggu, tv_cljg opens the status menu built by carPrice
                // instead of toggling the filter panel.
                if (state.equals("pinggu")) {
                    mMenuCljg.showMenu();
                    return;
                }
                // Toggles between the list and the filter panel. Closing the panel here sends no
                // request, unlike button_queding.
                if (isShow == true) {
                    tvNocarToast.setVisibility(View.GONE);
                    relativeCarmanager.setVisibility(View.GONE);
                    linearCarmanager.setVisibility(View.VISIBLE);
                    rl_sharelist.setVisibility(View.GONE);
                    tvCljg.setTextColor(ContextCompat.getColor(mContext, R.color.theme));
                    isShow = false;
                } else {
                    tvCljg.setTextColor(getResources().getColor(R.color.gray_7));
                    relativeCarmanager.setVisibility(View.VISIBLE);
                    linearCarmanager.setVisibility(View.GONE);
                    rl_sharelist.setVisibility(View.VISIBLE);
                    isShow = true;
                }
                break;
            case R.id.tv_clpp:
                Intent intent = new Intent(this, ClxhChooseActivity.class);
                // Request 900 is matched in onActivityResult together with result code 95 to read
                // the chosen brand and series.
                startActivityForResult(intent, 900);
                overridePendingTransition(R.anim.downtoup, R.anim.dismiss);
                break;
            case R.id.tv_shezhitime://时间设置
                Intent intent1 = new Intent(this, SetTimeActivity.class);
                // The chosen range comes back with result code 410 and fills t1 and t2.
                startActivityForResult(intent1, 500);
                overridePendingTransition(R.anim.downtoup, R.anim.dismiss);
                break;
            case R.id.check_sale_buxian:
                // Radio-style pick within list_four: the clicked box becomes checked and
                // theme-colored, and the other boxes become unchecked and black. The list_two
                // cases below work the same way.
                for (int a = 0; a < list_four.size(); a++) {
                    CheckBox checkbox = list_four.get(a);
                    if (checkbox.getId() == R.id.check_sale_buxian) {
                        checkbox.setChecked(true);
                        checkbox.setTextColor(ContextCompat.getColor(mContext, R.color.theme));
                    } else {
                        checkbox.setChecked(false);
                        checkbox.setTextColor(ContextCompat.getColor(mContext, R.color.black));
                    }
                }
                onListRefresh();
                break;
            case R.id.check_shougou:
                for (int a = 0; a < list_four.size(); a++) {
                    CheckBox checkbox = list_four.get(a);
                    if (checkbox.getId() == R.id.check_shougou) {
                        checkbox.setChecked(true);
                        checkbox.setTextColor(ContextCompat.getColor(mContext, R.color.theme));
                    } else {
                        checkbox.setChecked(false);
                        checkbox.setTextColor(ContextCompat.getColor(mContext, R.color.black));
                    }
                }
                onListRefresh();
                break;
            case R.id.check_jishou:
                for (int a = 0; a < list_four.size(); a++) {
                    CheckBox checkbox = list_four.get(a);
                    if (checkbox.getId() == R.id.check_jishou) {
                        checkbox.setChecked(true);
                        checkbox.setTextColor(ContextCompat.getColor(mContext, R.color.theme));
                    } else {
                        checkbox.setChecked(false);
                        checkbox.setTextColor(ContextCompat.getColor(mContext, R.color.black));
                    }
                }
                onListRefresh();
                break;
            case R.id.check_zhihuan:
                for (int a = 0; a < list_four.size(); a++) {
                    CheckBox checkbox = list_four.get(a);
                    if (checkbox.getId() == R.id.check_zhihuan) {
                        checkbox.setChecked(true);
                        checkbox.setTextColor(ContextCompat.getColor(mContext, R.color.theme));
                    } else {
                        checkbox.setChecked(false);
                        checkbox.setTextColor(ContextCompat.getColor(mContext, R.color.black));
                    }
                }
                onListRefresh();
                break;
            case R.id.check_diya:
                for (int a = 0; a < list_four.size(); a++) {
                    CheckBox checkbox = list_four.get(a);
                    if (checkbox.getId() == R.id.check_diya) {
                        checkbox.setChecked(true);
                        checkbox.setTextColor(ContextCompat.getColor(mContext, R.color.theme));
                    } else {
                        checkbox.setChecked(false);
                        checkbox.setTextColor(ContextCompat.getColor(mContext, R.color.black));
                    }
                }
                onListRefresh();
                break;
            case R.id.check_zulin:
                for (int a = 0; a < list_four.size(); a++) {
                    CheckBox checkbox = list_four.get(a);
                    if (checkbox.getId() == R.id.check_zulin) {
                        checkbox.setChecked(true);
                        checkbox.setTextColor(ContextCompat.getColor(mContext, R.color.theme));
                    } else {
                        checkbox.setChecked(false);
                        checkbox.setTextColor(ContextCompat.getColor(mContext, R.color.black));
                    }
                }
                onListRefresh();
                break;
            case R.id.check_buxian:
                for (int a = 0; a < list_two.size(); a++) {
                    CheckBox checkbox = list_two.get(a);
                    if (checkbox.getId() == R.id.check_buxian) {
                        checkbox.setChecked(true);
                        checkbox.setTextColor(ContextCompat.getColor(mContext, R.color.theme));
                    } else {
                        checkbox.setChecked(false);
                        checkbox.setTextColor(ContextCompat.getColor(mContext, R.color.black));
                    }
                }
                onListRefresh();
                break;
            case R.id.check_zaiku:
                for (int a = 0; a < list_two.size(); a++) {
                    CheckBox checkbox = list_two.get(a);
                    if (checkbox.getId() == R.id.check_zaiku) {
                        checkbox.setChecked(true);
                        checkbox.setTextColor(ContextCompat.getColor(mContext, R.color.theme));
                    } else {
                        checkbox.setChecked(false);
                        checkbox.setTextColor(ContextCompat.getColor(mContext, R.color.black));
                    }
                }
                onListRefresh();
                break;
            case R.id.check_zaitu:
                for (int a = 0; a < list_two.size(); a++) {
                    CheckBox checkbox = list_two.get(a);
                    if (checkbox.getId() == R.id.check_zaitu) {
                        checkbox.setChecked(true);
                        checkbox.setTextColor(ContextCompat.getColor(mContext, R.color.theme));
                    } else {
                        checkbox.setChecked(false);
                        checkbox.setTextColor(ContextCompat.getColor(mContext, R.color.black));
                    }
                }
                onListRefresh();
                break;
            case R.id.check_zaishou:
                for (int a = 0; a < list_two.size(); a++) {
                    CheckBox checkbox = list_two.get(a);
                    if (checkbox.getId() == R.id.check_zaishou) {
                        checkbox.setChecked(true);
                        checkbox.setTextColor(ContextCompat.getColor(mContext, R.color.theme));
                    } else {
                        checkbox.setChecked(false);
                        checkbox.setTextColor(ContextCompat.getColor(mContext, R.color.black));
                    }
                }
                onListRefresh();
                break;
            case R.id.check_yuding:
                for (int a = 0; a < list_two.size(); a++) {
                    CheckBox checkbox = list_two.get(a);
                    if (checkbox.getId() == R.id.check_yuding) {
                        checkbox.setChecked(true);
                        checkbox.setTextColor(ContextCompat.getColor(mContext, R.color.theme));
                    } else {
                        checkbox.setChecked(false);
                        checkbox.setTextColor(ContextCompat.getColor(mContext, R.color.black));
                    }
                }
                onListRefresh();
                break;
            case R.id.check_yidingjia:
                // Picking a pricing box clears the three list_three boxes and shows linearIfshow
                // again, because loadCarList reads list_two only while a pricing box is checked.
                checkTuihuo.setChecked(false);
                checkTuiku.setChecked(false);
                checkYishou.setChecked(false);
                checkTuihuo.setTextColor(ContextCompat.getColor(mContext, R.color.black));
                checkTuiku.setTextColor(ContextCompat.getColor(mContext, R.color.black));
                checkYishou.setTextColor(ContextCompat.getColor(mContext, R.color.black));
                linearIfshow.setVisibility(View.VISIBLE);
                for (int a = 0; a < list_one.size(); a++) {
                    CheckBox checkbox = list_one.get(a);
                    if (checkbox.getId() == R.id.check_yidingjia) {
                        checkbox.setChecked(true);
                        checkbox.setTextColor(ContextCompat.getColor(mContext, R.color.theme));
                    } else {
                        checkbox.setChecked(false);
                        checkbox.setTextColor(ContextCompat.getColor(mContext, R.color.black));
                    }
                }

                onListRefresh();
                break;
            case R.id.check_weidingjia:
                checkTuihuo.setChecked(false);
                checkTuiku.setChecked(false);
                checkYishou.setChecked(false);
                checkTuihuo.setTextColor(ContextCompat.getColor(mContext, R.color.black));
                checkTuiku.setTextColor(ContextCompat.getColor(mContext, R.color.black));
                checkYishou.setTextColor(ContextCompat.getColor(mContext, R.color.black));
                linearIfshow.setVisibility(View.VISIBLE);
                for (int a = 0; a < list_one.size(); a++) {
                    CheckBox checkbox = list_one.get(a);
                    if (checkbox.getId() == R.id.check_weidingjia) {
                        checkbox.setChecked(true);
                        checkbox.setTextColor(ContextCompat.getColor(mContext, R.color.theme));
                    } else {
                        checkbox.setChecked(false);
                        checkbox.setTextColor(ContextCompat.getColor(mContext, R.color.black));
                    }
                }
                onListRefresh();
                break;
            case R.id.check_tuiku:
                // A list_three pick clears both pricing boxes, so loadCarList takes cyzt from
                // list_three and sends an empty dingjia.
                linearIfshow.setVisibility(View.GONE);
                checkYidingjia.setChecked(false);
                checkWeidingjia.setChecked(false);
                checkYidingjia.setTextColor(ContextCompat.getColor(mContext, R.color.black));
                checkWeidingjia.setTextColor(ContextCompat.getColor(mContext, R.color.black));
                for (int a = 0; a < list_three.size(); a++) {
                    CheckBox checkbox = list_three.get(a);
                    if (checkbox.getId() == R.id.check_tuiku) {
                        checkbox.setChecked(true);
                        checkbox.setTextColor(ContextCompat.getColor(mContext, R.color.theme));
                    } else {
                        checkbox.setChecked(false);
                        checkbox.setTextColor(ContextCompat.getColor(mContext, R.color.black));
                    }
                }
                onListRefresh();
                break;
            case R.id.check_tuihuo:
                linearIfshow.setVisibility(View.GONE);
                checkYidingjia.setChecked(false);
                checkWeidingjia.setChecked(false);
                checkYidingjia.setTextColor(ContextCompat.getColor(mContext, R.color.black));
                checkWeidingjia.setTextColor(ContextCompat.getColor(mContext, R.color.black));
                for (int a = 0; a < list_three.size(); a++) {
                    CheckBox checkbox = list_three.get(a);
                    if (checkbox.getId() == R.id.check_tuihuo) {
                        checkbox.setChecked(true);
                        checkbox.setTextColor(ContextCompat.getColor(mContext, R.color.theme));
                    } else {
                        checkbox.setChecked(false);
                        checkbox.setTextColor(ContextCompat.getColor(mContext, R.color.black));
                    }
                }
                onListRefresh();
                break;
            case R.id.check_yishou:
                linearIfshow.setVisibility(View.GONE);
                checkYidingjia.setChecked(false);
                checkWeidingjia.setChecked(false);
                checkYidingjia.setTextColor(ContextCompat.getColor(mContext, R.color.black));
                checkWeidingjia.setTextColor(ContextCompat.getColor(mContext, R.color.black));
                for (int a = 0; a < list_three.size(); a++) {
                    CheckBox checkbox = list_three.get(a);
                    if (checkbox.getId() == R.id.check_yishou) {
                        checkbox.setChecked(true);
                        checkbox.setTextColor(ContextCompat.getColor(mContext, R.color.theme));
                    } else {
                        checkbox.setChecked(false);
                        checkbox.setTextColor(ContextCompat.getColor(mContext, R.color.black));
                    }
                }
                onListRefresh();
                break;
            case R.id.tv_chongzhi:
                // The reset matches boxes by label text: "不限" in list_four and list_two, and "已上架"
                // in list_one; only list_four also gets its colors reset. Restoring the
                // placeholder time label makes loadCarList drop starttime and endtime.
                tvShezhitime.setText("请设置起始时间/终止时间");
                checkSaleBuxian.setChecked(true);
                for (int a = 0; a < list_four.size(); a++) {
                    if ("不限".equals(list_four.get(a).getText().toString())) {
                        list_four.get(a).setChecked(true);
                        list_four.get(a).setTextColor(ContextCompat.getColor(mContext, R.color.theme));
                    } else {
                        list_four.get(a).setChecked(false);
                        list_four.get(a).setTextColor(ContextCompat.getColor(mContext, R.color.black));
                    }
                }
                for (int a = 0; a < list_two.size(); a++) {
                    list_two.get(a).setChecked("不限".equals(list_two.get(a).getText().toString()));
                }
                for (int a = 0; a < list_one.size(); a++) {
                    list_one.get(a).setChecked("已上架".equals(list_one.get(a).getText().toString()));
                }
                onListRefresh();
                break;
            case R.id.button_queding:
                // Closes the filter panel and applies the current boxes with a refresh.
                linearCarmanager.setVisibility(View.GONE);
                relativeCarmanager.setVisibility(View.VISIBLE);
                rl_sharelist.setVisibility(View.VISIBLE);
                isShow = true;
                onListRefresh();
                break;
            case R.id.tv_more_serch://更多搜索
                Intent intent4 = new Intent(this, MoreSearchActivity.class);
                // Forwards guanli and state; the chosen filters come back with result code 310.
                intent4.putExtra("zhuangtai", guanli);
                intent4.putExtra("state", state);
                intent4.putExtra("from", "本地");
                startActivityForResult(intent4, 12);
                overridePendingTransition(R.anim.downtoup, R.anim.dismiss);
                break;
            default:
                break;
        }
    }


    /**
     * 更新列表数据
     */
    public void onListRefresh() {//下拉刷新
        // Dropping the adapter makes the reply handler build a new one over list, and type 1 makes
        // it clear list first.
        page = 1;
        mMyPullToAdapter = null;

        loadCarList(1, 1);
    }

    /**
     * 滚动加载更多的回调,每次先将page加一
     */
    public void onListLoadMore() {
        // page is raised before the call, and a failed load steps it back in onError so that the
        // next load asks for the same page. Example: page 2 becomes 3, and a failure returns it to
        // 2.
        loadCarList(2, ++page);//上拉
    }

    /**
     * 加载数据
     */
    private void loadCarList(int type, int pageNo) {
        // Builds one POST from the widgets and the stored filters. Type 1 replaces the rows, type
        // 2 appends them, and pageNo is the page that gets sent.
        final String url = HttpInvokeConstant.BASEURL + "/json/car_liststore.ashx";
        Map<String, String> map = new HashMap<>();
        map.put("UserName", username);
        map.put("zhuangtai", state);
        map.put("KeyWordValue", etSearch.getText().toString().trim());

        // The placeholder labels "品牌" and "所有品牌" and an empty label all mean that no brand filter
        // is sent.
        if (tvClpp.getText().toString().equals("品牌") || tvClpp.getText().toString().equals("所有品牌") || TextUtils.isEmpty(tvClpp.getText()))
            map.put("clpp", "");
        else
            map.put("clpp", tvClpp.getText().toString());
        if (!"".equals(da_clcx)
                && da_clcx != null) {//车系
            if (!"不限车系".equals(da_clcx)) {
                map.put("clcx", da_clcx);
            }
        }
        // Maps the selected sort label to a sort field and direction. A label that matches no
        // branch, such as "不限", adds neither key. Example: "标价最低" sends sort=jianyishoujia with
        // sorttype=asc.
        if (mPaiXusData != null) {
            String selectPaiXu = mPaiXusData.get(mDropBtnPaiXu.getSelectPosition()).getName();
            if (selectPaiXu.equals("排序")) {
                map.put("sort", "");
                map.put("sorttype", "");
            } else if (selectPaiXu.equals("最新跟进")) {
                map.put("sort", "gxsj");
                map.put("sorttype", "desc");
            } else if (selectPaiXu.equals("最新创建")) {
                map.put("sort", "cjsj");
                map.put("sorttype", "desc");
            } else if (selectPaiXu.equals("在库天数最短")) {
                map.put("sort", "day");
                map.put("sorttype", "asc");
            } else if (selectPaiXu.equals("在库天数最长")) {
                map.put("sort", "day");
                map.put("sorttype", "desc");
            } else if (selectPaiXu.equals("标价最低")) {
                map.put("sort", "jianyishoujia");
                map.put("sorttype", "asc");
            } else if (selectPaiXu.equals("标价最高")) {
                map.put("sort", "jianyishoujia");
                map.put("sorttype", "desc");
            } else if (selectPaiXu.equals("车龄最短")) {
                map.put("sort", "spnf");
                map.put("sorttype", "asc");
            } else if (selectPaiXu.equals("里程最少")) {
                map.put("sort", "xslc");
                map.put("sorttype", "asc");
            } else if (selectPaiXu.equals("最近成交")) {
                map.put("sort", "xiaoshouchengjiaoshijian");
                map.put("sorttype", "desc");
            }
        }

        // Stock status (cyzt) is taken from list_two only while one of the two pricing boxes is
        // checked. If 未定价 is checked, an empty "dingjia" is also sent. If neither is checked, a
        // checked box in list_three sends its label as cyzt. In every case "不限" is sent as an empty
        // string.
        if (checkYidingjia.isChecked()) {
            for (int a = 0; a < list_two.size(); a++) {
                CheckBox checkbox = list_two.get(a);
                if (checkbox.isChecked()) {
                    if (checkbox.getText().toString().equals("不限")) {
                        map.put("cyzt", "");
                    } else {
                        map.put("cyzt", checkbox.getText().toString());
                    }
                }
            }
        } else if (checkWeidingjia.isChecked()) {
            map.put("dingjia", "");
            for (int a = 0; a < list_two.size(); a++) {
                CheckBox checkbox = list_two.get(a);
                if (checkbox.isChecked()) {
                    if (checkbox.getText().toString().equals("不限")) {
                        map.put("cyzt", "");
                    } else {
                        map.put("cyzt", checkbox.getText().toString());
                    }
                }
            }
        } else if (!checkWeidingjia.isChecked() && !checkYidingjia.isChecked()) {
            map.put("dingjia", "");
            for (int a = 0; a < list_three.size(); a++) {
                CheckBox checkbox = list_three.get(a);
                if (checkbox.isChecked()) {
                    map.put("cyzt", checkbox.getText().toString());
                }
            }

        }
        // saletype comes from the checked list_four box, with "不限" sent as an empty string. If
        // several boxes were checked, the last one in list order wins because each put overwrites
        // the previous one.
        for (int a = 0; a < list_four.size(); a++) {
            CheckBox checkbox = list_four.get(a);
            if (checkbox.isChecked()) {
                if (checkbox.getText().toString().equals("不限")) {
                    map.put("saletype", "");
                } else {
                    map.put("saletype", checkbox.getText().toString());
                }
            }
        }

        // The time range is sent only after a chosen range has replaced the placeholder label.
        if (!tvShezhitime.getText().toString().equals("请设置起始时间/终止时间")) {
            map.put("starttime", t1);
            map.put("endtime", t2);
        }
        //基础信息

        map.put("username2", pingguname);
        map.put("spsj", sptime);
        map.put("jiage", bj);
        map.put("licheng", lc);
        map.put("bsq", bs);
        map.put("clgl", cx);
        map.put("paifangleixing", pf);
        map.put("clys", color);

        // Page size is fixed by Constant.PAGE_SIZE, and page numbering starts at 1.
        map.put("pageSize", String.valueOf(Constant.PAGE_SIZE));
        map.put("page", String.valueOf(pageNo));
        map.put("LianSuo", liansuo);

        // A new handler per request carries this request's type and runs its replies on the main
        // thread.
        final DataListHandler handler = new DataListHandler(Looper.getMainLooper(), type);
        StringBuilder sb = new StringBuilder();
        sb.append(url);
        for (Map.Entry<String, String> entry : map.entrySet()) {
            sb.append("&").append(entry.getKey()).append("=").append(entry.getValue());
        }

        MyOkHttpUtils.doPost(url, map, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Toast.makeText(mContext, "网络错误,请稍后重试", Toast.LENGTH_SHORT).show();
                // Only a load-more steps page back; a refresh has already reset it to 1.
                if (type == 2) {
                    page--;
                }
                // An error still goes through the handler, so the list view's refreshing or
                // loading state ends.
                handler.sendMessage(handler.obtainMessage(STATE_ERROR, "网络错误,请稍后重试"));
            }

            @Override
            public void onResponse(String response, int id) {
                String result = String.valueOf(response);
                Message msg = handler.obtainMessage();
                try {
                    msg.what = STATE_OK;
                    msg.obj = result;
                } catch (Exception e) {
                    e.printStackTrace();
                    msg.what = STATE_ERROR;
                    msg.obj = "网络错误,请稍后重试";
                } finally {
                    handler.sendMessage(msg);
                }
            }
        });
        // The menus are rebuilt right after the request is sent, using the stored positions, so
        // they are ready before any reply arrives.
        carPinPai();
        carPrice();
    }

    /**
     * Message codes passed from the network callbacks to DataListHandler.
     */
    private static final int STATE_OK = 1;
    private static final int STATE_ERROR = 0;


    /**
     * Handler bound to a single request. Its type decides whether it ends a refresh and clears
     * list, or ends a load-more and appends.
     */
    class DataListHandler extends Handler {
        private int type = 0;//1为刷新,2为加载更多

        public DataListHandler(Looper mLooper, int type) {
            super(mLooper);
            this.type = type;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (2 == type) {//上拉加载更多
                onLoadMoreComplete();
            }
            if (1 == type) {//下拉刷新数据
                // list is cleared for a refresh reply even when the request failed, so a failed
                // refresh leaves the list empty.
                list.clear();
                onRefreshComplete();
            }
            if (msg.what == STATE_OK) {
                try {
                    JSONObject jsonObject = JSON.parseObject(msg.obj.toString());
                    // CarID and CarCount are kept for sharing and paging; the two labels update
                    // only when CarCount is non-empty.
                    mListStoreCarId = jsonObject.getString("CarID");
                    JSONArray ja = jsonObject.getJSONArray("TableInfo");
                    mCarCount = jsonObject.getString("CarCount");
                    if (mCarCount != null && !"".equals(mCarCount)) {
                        buttonQueding.setText("确定(" + mCarCount + ")");
                        txt_totalcars.setText("共" + mCarCount + "辆");
                    }
                    for (int i = 0; i < ja.size(); i++) {
                        JSONObject vehicleInfo = (JSONObject) ja.get(i);
                        list.add(vehicleInfo);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            CustomProgressDialog.dismissLoading();
            // onListRefresh nulls the adapter, so a refresh reply installs a new adapter while a
            // load-more reply only notifies the existing one.
            if (mMyPullToAdapter == null) {
                mMyPullToAdapter = new MyPullToAdapter(CarManageListActivity.this, list, state);
                myPullToRefreshListView.setAdapter(mMyPullToAdapter);
            } else {
                mMyPullToAdapter.notifyDataSetChanged();
            }
            // Recomputed after each reply, so paging stops once list holds CarCount rows.
            myPullToRefreshListView.setCanLoadMore(getCanLoadMore());
        }
    }

    /**
     * Builds the brand popup anchored on tvClpp from brandarr. A choice containing "所有品牌" shows
     * just that label, which loadCarList treats as no brand filter, and any choice refreshes the
     * list.
     */
    private void carPinPai() {
        final List<String> listClpp = StringUtil.StringTOArrayList(brandarr);
        mMenuClpp = new MenuHelper(this, tvClpp, new MenuHelper.OnMenuClick() {
            @Override
            public void onPopupMenuClick(int position) {
                if (listClpp.get(position).contains("所有品牌")) {
                    tvClpp.setText("所有品牌");
                } else {
                    tvClpp.setText(listClpp.get(position));
                }
                onListRefresh();
                pinpai_pos = position;
            }
        }, listClpp, tvClpp, pinpai_pos);
    }

    private void carPrice() {
        // Builds the status menu for tv_cljg from carPriceArr. A "不限" choice puts back the "状态"
        // label, and any choice stores its position and refreshes.
        final List<String> listCljg = StringUtil.StringTOArrayList(carPriceArr);
        mMenuCljg = new MenuHelper(this, tvCljg, new MenuHelper.OnMenuClick() {
            @Override
            public void onPopupMenuClick(int position) {
                if (listCljg.get(position).contains("不限")) {
                    tvCljg.setText("状态");

                } else {
                    tvCljg.setText(listCljg.get(position));
                }
                jiage_pos = position;
                onListRefresh();
            }
        }, listCljg, tvCljg, jiage_pos);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        // Result code 95 is read only for request 900, which the tv_clpp click sends.
        if (resultCode == 95 && requestCode == 900) {
            tvClpp.setChecked(false);
            String clpp = intent.getStringExtra("clpp");
            da_clcx = intent.getStringExtra("clcx");
            da_clxh = intent.getStringExtra("clxh");
            // An empty clpp shows "所有品牌", which loadCarList sends as no brand filter.
            if (!clpp.equals("")) {
                tvClpp.setText(clpp);
                tvClpp.setChecked(false);
            } else {
                tvClpp.setText("所有品牌");
                tvClpp.setChecked(false);
            }

        }

        // t1 and t2 are kept separately; the joined label only signals to loadCarList that a range
        // is set.
        if (resultCode == 410) {
            t1 = intent.getStringExtra("t1");
            t2 = intent.getStringExtra("t2");
            tvShezhitime.setText(t1 + "至" + t2);
        }
        if (requestCode == 600) {
            str_time = intent.getStringExtra("time");
        }
        // Each more-search value equal to "不限" becomes an empty string. liansuo maps "本店" to an
        // empty string, "不限" to "All" and anything else to "Other".
        if (resultCode == 310) {
            pingguname = intent.getStringExtra("pgs");
            if (pingguname.equals("不限")) {
                pingguname = "";
            }
            sptime = intent.getStringExtra("sp");
            if (sptime.equals("不限")) {
                sptime = "";
            }
            bj = intent.getStringExtra("bj");
            if (bj.equals("不限")) {
                bj = "";
            }
            liansuo = intent.getStringExtra("liansuo");
            if (liansuo.equals("本店")) {
                liansuo = "";
            }else if (liansuo.equals("不限")) {
                liansuo = "All";
            }else {
                liansuo="Other";
            }
            lc = intent.getStringExtra("lc");
            if (lc.equals("不限")) {
                lc = "";
            }
            bs = intent.getStringExtra("bs");
            if (bs.equals("不限")) {
                bs = "";
            }
            cx = intent.getStringExtra("cx");
            if (cx.equals("不限")) {
                cx = "";
            }
            pf = intent.getStringExtra("pf");
            if (pf.equals("不限")) {
                pf = "";
            }
            color = intent.getStringExtra("color");
            if (color.equals("不限")) {
                color = "";
            }
        }
        // Refreshes after every returned result, whatever code came back.
        onListRefresh();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the pixel memory of the share thumbnail when the screen is destroyed.
        if (mUMWebBitmap != null)
            mUMWebBitmap.recycle();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        // Plays the same closing animation as the iv_back click.
        overridePendingTransition(R.anim.uptodown, R.anim.dismiss2);
    }
}
