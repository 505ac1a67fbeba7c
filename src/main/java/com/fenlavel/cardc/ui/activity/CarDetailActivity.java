/*
 * Shows one car's record. It reads the car id, urltype and list state from the launching Intent
 * and posts a detail request. When the reply contains TableInfo, it parses the reply with Gson on
 * the main thread and fills the header, status badges, archive rows, commercial-vehicle rows,
 * prices, photo pager and two server-driven lists. The bound record (carDetails) and the filtered
 * photo URL list (urlist) are shared state that the bottom popup menu, share popup, tool list and
 * click handlers read later, so those actions depend on the first response having been bound. The
 * popup menu opens follow-up screens by item type, and its share entry opens a second popup that
 * shares through Umeng or DouYin and reports successful WEIXIN shares back to the server. A
 * separate request fetches a DouYin share id, and onRestart repeats the detail request so that
 * returning from another screen rebinds fresh data.
 */
package com.fenlavel.cardc.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.androidquery.AQuery;
import com.bytedance.sdk.open.aweme.authorize.model.Authorization;
import com.bytedance.sdk.open.douyin.DouYinOpenApiFactory;
import com.bytedance.sdk.open.douyin.api.DouYinOpenApi;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenlavel.cardc.BaseActivity;
import com.fenlavel.cardc.MyApplication;
import com.fenlavel.cardc.R;
import com.fenlavel.cardc.constant.HttpInvokeConstant;
import com.fenlavel.cardc.dto.AppHomeFeatureCountDto;
import com.fenlavel.cardc.dto.CarDetailsDto;
import com.fenlavel.cardc.dto.ConfigInfoDto;
import com.fenlavel.cardc.dto.VideoIdDto;
import com.fenlavel.cardc.dtoUtils.AppHomeFeatureDtoUtils;
import com.fenlavel.cardc.http.MyOkHttpUtils;
import com.fenlavel.cardc.ui.adapter.CarDetailInfoAdapter;
import com.fenlavel.cardc.ui.adapter.CarDetailToolAdapter;
import com.fenlavel.cardc.ui.adapter.CarViewPagerAdapter;
import com.fenlavel.cardc.ui.adapter.CarViewPhotoAdapter;
import com.fenlavel.cardc.ui.adapter.MyCarDetailGridAdapter;
import com.fenlavel.cardc.ui.adapter.MyCarDetailGridShareAdapter;
import com.fenlavel.cardc.ui.dialog.CustomProgressDialog;
import com.fenlavel.cardc.util.StringUtil;
import com.fenlavel.cardc.utils.SpUtil;
import com.fenlavel.cardc.view.NoScrollListView;
import com.fenlavel.cardc.widget.MyTextView;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;
import com.umeng.socialize.media.UMWeb;
import com.zhy.http.okhttp.callback.StringCallback;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * 车详情 界面
 **/

public class CarDetailActivity extends BaseActivity implements View.OnClickListener, BaseQuickAdapter.OnItemChildClickListener {
    protected int lastPosition;
    /**
     * more is the function grid popup and moreShare is the share grid popup. Both stay null until
     * initPopup and initPopupShare build them from a bound response, so every use first checks for
     * null.
     */
    private PopupWindow more, moreShare;
    private View mPopWindowContentView, mPopWindowContentViewShare;
    @BindView(R.id.mViewPager2)
    ViewPager mViewPager2;
    private ViewPager viewPager;
    private CarViewPagerAdapter mCarViewPagerAdapter;
    CarDetailToolAdapter adapterCarDetailTool;
    CarDetailInfoAdapter adapterCarDetailInfo;
    /**
     * Rows for the two server-driven RecyclerViews, taken from the bound record. onItemChildClick
     * indexes them by adapter position, so they must match what the adapters were given.
     */
    List<CarDetailsDto.TableInfoBean.ViewInfoBean> viewInfoData;
    List<CarDetailsDto.TableInfoBean.ViewToolBean> viewToolData;
    private MyCarDetailGridAdapter myCarDetailGridAdapter;
    private MyCarDetailGridShareAdapter myCarDetailGridShareAdapter;
    private ScrollView scroll;
    private RelativeLayout layout_title, rl_yichengjiao_show,rl_jrfw;
    /**
     * Thumbnail for share cards, pulled from the AQuery cache in the share methods and recycled in
     * onDestroy.
     */
    private Bitmap mUMWebBitmap;
    private String username = "";
    private String password = "";
    private String id;
    private String imageurl;
    /**
     * Car id from the "id" Intent extra. It is sent with the detail, video-id and share-report
     * requests and handed to most follow-up screens.
     */
    private String carID = "";
    /**
     * Passed through unchanged to the detail request and to the reserve, modify and sale-out
     * screens.
     */
    private String urltype = "";
    private String mClpp;
    private String mCx = "";
    private String mXh = "";
    /**
     * List state from the launching Intent, such as "pinggu", "yishou", "zaiku", "zaikuweidingjia"
     * or "yuding". It chooses labels, badges, which photos are kept and which day count is shown,
     * and it may be null.
     */
    private String state;
    private String spnf = "";
    private String spyf = "";
    /**
     * First TableInfo entry of the latest parsed response. The menu and click handlers read it
     * after bindData has run.
     */
    private CarDetailsDto.TableInfoBean carDetails;
    private AQuery mAq;
    /**
     * Whole parsed detail response. The popup and share builders return early while it is still
     * null.
     */
    private CarDetailsDto mCarDetailsDto;
    /**
     * Photo URLs kept after filtering by photo type. The pager, the photo list, the zoom screen,
     * the poster screen and the DouYin share all read this one list, and each bindData run clears
     * and refills it.
     */
    private final ArrayList<String> urlist = new ArrayList<>();
    private final ArrayList<String> mUri = new ArrayList<>();

    /**
     * Set to "yes" in onCreate when the stored permission tokens allow it for the current state,
     * and passed as the "quanxian" extra to the modify screen. An empty value means no match.
     */
    private String isShow = "";
    private LinearLayout ll_show, ll_ifliansuo;
    private ImageView img_frontimg;
    private ImageView img_carImage;
    private boolean isShowing = true;
    private boolean genjinShow = false;
    /**
     * When the "liansuo" extra equals "Other", onCreate hides the menu button and ll_ifliansuo.
     */
    private String liansuo = "";

    private AppHomeFeatureCountDto mAppHomeFeatureCountDto;
    /**
     * Stays null until the video-id request returns JSON. The DouYin share only adds "shareid"
     * when it is present.
     */
    private VideoIdDto mVideoIdDto;
    DouYinOpenApi douYinOpenApi;

    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.btn_quickly)
    Button btn_quickly;
    @BindView(R.id.tv_index)
    TextView tvIndex;
    @BindView(R.id.tv_sum)
    TextView tvSum;
    @BindView(R.id.tv_xiegang)
    TextView tvXiegang;
    @BindView(R.id.img_carImage)
    ImageView imgCarImage;
    @BindView(R.id.lv_zhaopian)
    NoScrollListView lvZhaopian;
    @BindView(R.id.tv_carnames)
    TextView tvCarnames;
    @BindView(R.id.txt_carzaiku)
    TextView txtCarzaiku;
    @BindView(R.id.txt_carzhengbei)
    TextView txtCarzhengbei;
    @BindView(R.id.btn_cyzt)
    Button btnCyzt;
    @BindView(R.id.tv_newcarprice)
    TextView tvNewcarprice;
    @BindView(R.id.txt_carkuling)
    TextView txtCarkuling;
    @BindView(R.id.tv_lururen)
    TextView tvLururen;
    @BindView(R.id.tv_lrsj_ren)
    TextView tvLrsjRen;
    @BindView(R.id.tv_mendian_name)
    TextView tvMendianName;
    @BindView(R.id.txt_carjibie)
    TextView txtCarjibie;
    @BindView(R.id.tv_theprice)
    TextView tvTheprice;
    @BindView(R.id.tv_gjck)
    TextView tvGjck;
    private TextView tv_saledeal, tv_saletime;
    @BindView(R.id.txt_title)
    TextView txt_title;
    @BindView(R.id.btn_user)
    ImageView btn_user;
    @BindView(R.id.rl_theprice)
    RelativeLayout rlTheprice;
    @BindView(R.id.rl_jrfw)
    RelativeLayout rlJrfw;
    @BindView(R.id.tvDetailMore)
    MyTextView tvDetailMore;
    @BindView(R.id.rlDetailPinggu)
    RelativeLayout rlDetailPinggu;
    @BindView(R.id.tvDetailPingguBaojia)
    TextView tvDetailPingguBaojia;
    @BindView(R.id.tvDetailPingguMore)
    MyTextView tvDetailPingguMore;
    @BindView(R.id.tvDetailShangyongcheMore)
    MyTextView tvDetailShangyongcheMore;
    @BindView(R.id.ll_shagnyongcheinfo)
    LinearLayout llShagnyongcheinfo;
    @BindView(R.id.tvClDangAn1)
    TextView tvClDangAn1;
    @BindView(R.id.tvClDangAn2)
    TextView tvClDangAn2;
    @BindView(R.id.tvClDangAn3)
    TextView tvClDangAn3;
    @BindView(R.id.tvClDangAn4)
    TextView tvClDangAn4;
    @BindView(R.id.tvClDangAn5)
    TextView tvClDangAn5;
    @BindView(R.id.tvClDangAn6)
    TextView tvClDangAn6;
    @BindView(R.id.tvClShangyongche1)
    TextView tvClShangyongche1;
    @BindView(R.id.tvClShangyongche2)
    TextView tvClShangyongche2;
    @BindView(R.id.tvClShangyongche3)
    TextView tvClShangyongche3;
    @BindView(R.id.tvClShangyongche4)
    TextView tvClShangyongche4;
    @BindView(R.id.tvClShangyongche5)
    TextView tvClShangyongche5;
    @BindView(R.id.tvClShangyongche6)
    TextView tvClShangyongche6;
    @BindView(R.id.zxcbbb)
    ImageView zxcbbb;
    @BindView(R.id.zxcbbbb)
    ImageView zxcbbbb;
    @BindView(R.id.recyclerview_tool)
    RecyclerView recyclerView;
    @BindView(R.id.recyclerview_detail_info)
    RecyclerView recyclerViewinfo;


    private String sgj;
    private String jianyishoujia;
    private String pinggujia;
    private String kehubaojia;
    private String zhengbeiyusuan;
    private String pinggubaojia;
    private String xinchezhidaojia;
    private String xiaoshoudijia;
    private String wangluobaojia;
    private String mTelphonenumber = "";
    private String quanxian, month, year;
    private String lururen;
    /**
     * Items of the function grid, read back by position in the grid click listener.
     */
    private List<CarDetailsDto.TableInfoBean.ViewFunctionBean> mPopList;
    /**
     * Share items filtered down to the four supported types, indexed by position in the share grid
     * click listener.
     */
    private List<CarDetailsDto.TableInfoBean.ViewShareBean> mPopListShare;

    /**
     * Sets up the views, starts both requests through init, then adjusts visibility from the
     * Intent extras and the stored permission tokens.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_carviewnew);
        // Must run before init, because init calls setLayoutManager on the RecyclerViews injected
        // here.
        ButterKnife.bind(this);
        mContext = this;
        //构造方法中，传递一个Activity对象即可得到一个ImmersionBar
        ImmersionBar.with(this)
                .barColor(R.color.white)
                .fitsSystemWindows(true)
                .statusBarDarkFont(true) //状态栏图标和文字颜色为暗色
                .init();
        mAq = new AQuery(mContext);
        douYinOpenApi = DouYinOpenApiFactory.create(mContext);
        mAppHomeFeatureCountDto = AppHomeFeatureDtoUtils.getInstance().getDto();
        // Rebuilds the stored "config" JSON into a ConfigInfoDto. Its first TableInfo entry
        // supplies the permission list for the refit screen and the erpid for share reports.
        mConfigDto = new Gson().fromJson(SpUtil.getInstance().readString("config"), ConfigInfoDto.class);
        scroll = findViewById(R.id.scroll);
        ll_show = findViewById(R.id.ll_show);
        // Starts the network requests. The loading dialog shown next is dismissed only from the
        // request callbacks or from bindData.
        init();
        //显示滚动动画
        CustomProgressDialog.showLoading(this);
        // A null extra skips the check, so the menu button and ll_ifliansuo keep their layout
        // visibility.
        liansuo = getIntent().getStringExtra("liansuo");
        if (liansuo != null) {
            if (liansuo.equals("Other")) {
                btn_user.setVisibility(View.GONE);
                ll_ifliansuo.setVisibility(View.GONE);
            }
        }
        // Only "pinggu" hides the selling price here. Any other value, including null, leaves the
        // price visible.
        state = getIntent().getStringExtra("state");
        if (state != null && state.equals("pinggu")) {
            tvTheprice.setVisibility(View.GONE);
            genjinShow = true;
        } else {
            isShowing = false;
        }
        // For sold cars the level text is hidden, the front overlay and sale row are shown, and
        // the price label reads "(成交价)".
        if (state != null && state.equals("yishou")) {
            txtCarjibie.setVisibility(View.GONE);
            img_frontimg.setVisibility(View.VISIBLE);
            rl_yichengjiao_show.setVisibility(View.VISIBLE);
            tvNewcarprice.setText("(成交价)");
        } else {
            img_frontimg.setVisibility(View.GONE);
            rl_yichengjiao_show.setVisibility(View.GONE);
        }

        //取权限
        quanxian = SpUtil.getInstance().readString("UserQuanXianList");
        // With no stored permission string the method returns here, before the permission scan and
        // everything after it.
        if (StringUtil.isEmpty(quanxian)) {
            return;
        }
        String[] tempStr;
        // The pipe is escaped because split takes a regex. For example, "A|PGCLS1|B" becomes ["A",
        // "PGCLS1", "B"], so each token is compared whole.
        tempStr = quanxian.split("\\|");
        // A matching token in any position sets isShow; a token that does not match leaves isShow
        // unchanged, so the order of tokens does not matter.
        if (state != null) {
            for (String temp : tempStr) {
                if (state.equals("pinggu") && temp.equals("PGCLS1")) {
                    isShow = "yes";
                }
                if ((state.equals("zaiku") || state.equals("zaikuweidingjia")) && temp.equals("ZKCLS1")) {
                    isShow = "yes";
                }
            }
        }
        txt_title.setText("车辆详情");
        //注册点击事件
        btn_user.setClickable(true);
        btn_user.setOnClickListener(this);
        iv_back.setOnClickListener(this);
        rl_jrfw.setOnClickListener(this);
        tvDetailMore.setOnClickListener(this);
        rlDetailPinggu.setOnClickListener(this);
        tvDetailShangyongcheMore.setOnClickListener(this);
        btn_quickly.setOnClickListener(this);

    }

    /**
     * Closes either popup that is still open when the activity becomes visible again, for example
     * after returning from a screen that a menu item opened.
     */
    @Override
    protected void onStart() {
        super.onStart();
        if (more != null) {
            if (more.isShowing()) {
                more.dismiss();
            }
        }
        if (moreShare != null) {
            if (moreShare.isShowing()) {
                moreShare.dismiss();
            }
        }

    }

    /**
     * Binds the remaining views and reads the saved credentials and Intent extras. carID and
     * urltype must be set before getData and getVideoId, because both requests send them.
     */
    private void init() {
        //recyclerview初始化
        recyclerViewinfo.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        ll_ifliansuo = findViewById(R.id.ll_ifliansuo);
        img_frontimg = findViewById(R.id.img_frontimg);
        img_frontimg.bringToFront();
        tv_saletime = findViewById(R.id.tv_saletime);
        tv_saledeal = findViewById(R.id.tv_saledeal);
        rl_yichengjiao_show = findViewById(R.id.rl_yichengjiao_show);
        rl_jrfw = findViewById(R.id.rl_jrfw);
        layout_title = findViewById(R.id.layout_title);
        username = SpUtil.getInstance().readString("userName");
        password = SpUtil.getInstance().readString("password");
        imageurl = getIntent().getStringExtra("imageurl");
        carID = getIntent().getStringExtra("id");
        urltype = getIntent().getStringExtra("urltype");
        //加载车详情数据
        getData();
        //请求视频id
        getVideoId();
    }

    /**
     * Parsed from SharedPreferences in onCreate. It is read when opening the refit screen and when
     * reporting a share.
     */
    private ConfigInfoDto mConfigDto;
    private Context mContext;

    /**
     * 工具菜单
     */
    private void initPopup() {
        // Called from bindData, so the response is normally present. The guard covers a direct
        // call made before any data is loaded.
        if (mCarDetailsDto == null) {
            return;
        }
        // Hides the menu button when the server sends neither functions nor share targets, because
        // the popup would then be empty.
        if (mCarDetailsDto.getTableInfo().get(0).getViewFunction().size() == 0 &&
                mCarDetailsDto.getTableInfo().get(0).getViewShare().size() == 0) {
            btn_user.setVisibility(View.GONE);
        }
        mPopWindowContentView = getLayoutInflater().inflate(R.layout.layout_popup_new, null);
        GridView gridViewCarDetail = mPopWindowContentView.findViewById(R.id.gv);
        gridViewCarDetail.setNumColumns(4);
        mPopList = new ArrayList<>();
        // mPopList is the response's own function list, so the share entry added below is appended
        // to that list.
        mPopList = mCarDetailsDto.getTableInfo().get(0).getViewFunction();
        // Adds one synthetic entry of type "share" at the end when any share target exists.
        // Selecting it opens the share popup.
        if (mCarDetailsDto.getTableInfo().get(0).getViewShare().size() > 0) {
            CarDetailsDto.TableInfoBean.ViewFunctionBean mPopFunction = new CarDetailsDto.TableInfoBean.ViewFunctionBean();
            mPopFunction.setTitle("分享好友");
            mPopFunction.setType("share");
            mPopList.add(mPopFunction);
        }
        myCarDetailGridAdapter = new MyCarDetailGridAdapter(mContext, mPopList);
        gridViewCarDetail.setAdapter(myCarDetailGridAdapter);
        // Full width and content height. It is shown at the bottom by onClick for btn_user and
        // btn_quickly.
        more = new PopupWindow(mPopWindowContentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        more.setTouchable(true);
        more.setFocusable(true);
        more.setOutsideTouchable(true);
        more.setAnimationStyle(R.style.PopupWindowAnimationBottom);
        // A background drawable is set because PopupWindow needs one for outside-touch and
        // back-key dismissal on older platform versions.
        ColorDrawable dw = new ColorDrawable();
        more.setBackgroundDrawable(dw);
        more.update();
        more.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {

            }
        });
        // Dispatches on the server-supplied type string. Unknown types fall through to default and
        // do nothing.
        gridViewCarDetail.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                String title = mPopList.get(i).getTitle();
                String type = mPopList.get(i).getType();
                String url = mPopList.get(i).getUrl();
                switch (type) {
                    case "Web":
                        //web链接
                        Intent intent = new Intent(mContext,Html5ActivityAddorUpdate.class);
                        intent.putExtra("title",title);
                        intent.putExtra("url",url);//url链接
                        mContext.startActivity(intent);
                        ((Activity) mContext).overridePendingTransition(R.anim.downtoup,R.anim.dismiss);
                        break;
                    case "carZhuangTai":
                        //状态转换
                        Intent intent10 = new Intent(CarDetailActivity.this,CarStatusChangeActivity.class);
                        intent10.putExtra("carID",carID);
                        // The status screen receives the current cyzt and refit status so it can
                        // start from the car's present values.
                        intent10.putExtra("cyzt",mCarDetailsDto.getTableInfo().get(0).getCyzt());
                        intent10.putExtra("zhengbeizhuangtai",mCarDetailsDto.getTableInfo().get(0).getZhengbeizhuangtai());
                        intent10.putExtra("quanxian",quanxian);
                        startActivity(intent10);
                        overridePendingTransition(R.anim.downtoup,R.anim.dismiss);
                        break;
                    case "carZhengBei":
                        //整备
                        Intent intent9 = new Intent(CarDetailActivity.this,ZhengBeiDetailActivity.class);
                        // The refit screen receives the first filtered photo only when at least
                        // one photo survived filtering.
                        if (urlist.size() > 0) {
                            intent9.putExtra("picurl",urlist.get(0));
                        }
                        intent9.putExtra("CarDetails",carDetails);
                        // The token is matched with pipes on both sides, so only a whole ZBGLM
                        // entry in the permission list enables editing.
                        intent9.putExtra("isShowEdit",mConfigDto.getTableInfo().get(0).getQuanXianList().contains("|ZBGLM|"));
                        intent9.setClass(mContext,ZhengBeiDetailActivity.class);
                        startActivity(intent9);
                        overridePendingTransition(R.anim.downtoup,R.anim.dismiss);
                        break;
                    case "carYuDing":
                        //预订
                        Intent intent8 = new Intent(CarDetailActivity.this,ReserveCarActivity.class);
                        intent8.putExtra("id", carID);
                        intent8.putExtra("urltype",urltype);
                        startActivity(intent8);
                        overridePendingTransition(R.anim.downtoup,R.anim.dismiss);
                        break;
                    case "carModify":
                        //修改
                        Intent intent7 = new Intent(CarDetailActivity.this, AddCarActivity.class);
                        intent7.putExtra("type_num", "2");//修改车
                        intent7.putExtra("carID", carID);//修改车
                        intent7.putExtra("urltype", urltype);//修改车
                        // The modify screen receives the yes/empty result computed in onCreate,
                        // not the raw permission string.
                        intent7.putExtra("quanxian", isShow);
                        intent7.putExtra("state", state);
                        startActivity(intent7);
                        overridePendingTransition(R.anim.downtoup,R.anim.dismiss);
                        break;
                    case "carChuKu":
                        //销售出库
                        Intent intent6 = new Intent(CarDetailActivity.this,DealOutActivity.class);
                        intent6.putExtra("id",carID);
                        intent6.putExtra("urltype",urltype);
                        startActivity(intent6);
                        overridePendingTransition(R.anim.downtoup,R.anim.dismiss);
                        break;
                    case "carFeiYong":
                        //费用添加
                        Intent intent5 = new Intent(CarDetailActivity.this, DynamicAddViewCaiWuActivity.class);
                        intent5.putExtra("clpp",tvCarnames.getText().toString());
                        intent5.putExtra("carbianhao",carDetails.getNbbh());
                        intent5.putExtra("CarDetails",carDetails);
                        startActivity(intent5);
                        overridePendingTransition(R.anim.downtoup,R.anim.dismiss);
                        break;
                    case "carDingJia":
                        //车辆定价
                        Intent intent4 = new Intent(CarDetailActivity.this,CarFixPirceActivity.class);
                        // The pricing screen receives the state with "Detail" appended, for
                        // example "zaiku" becomes "zaikuDetail".
                        intent4.putExtra("state", state + "Detail");
                        intent4.putExtra("carid", carID);
                        intent4.putExtra("saletype", carDetails.getSaletype());
                        startActivity(intent4);
                        overridePendingTransition(R.anim.downtoup, R.anim.dismiss);
                        break;
                    case "carHaiBao":
                        //车辆宣传
                        Intent intent3 = new Intent(CarDetailActivity.this,XuanChuanActivity.class);
                        intent3.putExtra("picList",urlist);//图片
                        intent3.putExtra("carid",carID);//车编号
                        // Avoids repeating the brand. If the series text already contains the
                        // brand, the series alone is sent; otherwise brand and series are joined
                        // by one space.
                        String clpp = carDetails.getClpp();//车品牌
                        String clcx = carDetails.getClcx();//车车系
                        if (clcx.contains(clpp)) {
                            intent3.putExtra("clpp",clcx);
                        } else {
                            intent3.putExtra("clpp",clpp + " " + clcx);
                        }
                        intent3.putExtra("shangpai",carDetails.getSpnf() + " " + carDetails.getSpyf());//上牌
                        intent3.putExtra("gongli",carDetails.getXslc());//公里
                        intent3.putExtra("price",tvTheprice.getText().toString());//销售价
                        startActivity(intent3);
                        overridePendingTransition(R.anim.downtoup,R.anim.dismiss);
                        break;
                    case "carRuKu":
                        //车辆入库
                        Intent intent2 = new Intent(CarDetailActivity.this,CarRuKuActivity.class);
                        //内部编号
                        //委托编号
                        //车品牌
                        //车车系
                        //排气量
                        //车主名
                        //车主电话
                        //车辆年
                        //车辆月
                        //客户报价
                        //评估报价
                        //车辆id
                        //新车指导价
                        String wtbh = carDetails.getWtbh();
                        String clpp2 = carDetails.getClpp();
                        String clcx2 = carDetails.getClcx();
                        String pql = carDetails.getPql();
                        String lxr = carDetails.getLxr();
                        String lxdh = carDetails.getLxdh();
                        String spnf = carDetails.getSpnf();
                        String spyf = carDetails.getSpyf();
                        String kehubaojia = carDetails.getKehubaojia();
                        String pinggubaojia = carDetails.getPinggubaojia();
                        String id = carDetails.getId();
                        String xinchezhidaojia = carDetails.getXinchezhidaojia();
                        // The stock-in screen receives the record's ids, model, displacement,
                        // owner contact, registration year and month, and the three prices as
                        // separate extras.
                        intent2.putExtra("nbbh",carDetails.getNbbh());
                        intent2.putExtra("wtbh",wtbh);
                        intent2.putExtra("clpp",clpp2);
                        intent2.putExtra("clcx",clcx2);
                        intent2.putExtra("pql",pql);
                        intent2.putExtra("chezhuxingming",lxr);
                        intent2.putExtra("chezhudianhua",lxdh);
                        intent2.putExtra("spnf",spnf);
                        intent2.putExtra("spyf",spyf);
                        intent2.putExtra("khbj",kehubaojia);
                        intent2.putExtra("pgsbj",pinggubaojia);
                        intent2.putExtra("id",id);
                        intent2.putExtra("xinchezhidaojia",xinchezhidaojia);
                        startActivity(intent2);
                        overridePendingTransition(R.anim.downtoup,R.anim.dismiss);
                        break;
                    case "carShouKua":
                        //收款
                        Intent intent1 = new Intent(CarDetailActivity.this,LuruShouKuangActivity.class);
                        intent1.putExtra("clpp",tvCarnames.getText().toString());
                        intent1.putExtra("CarDetails",carDetails);
                        startActivity(intent1);
                        overridePendingTransition(R.anim.downtoup,R.anim.dismiss);
                        break;
                    case "carFuKuan":
                        //付款
                        Intent intent41 = new Intent(CarDetailActivity.this,LuruFuKuangActivity.class);
                        intent41.putExtra("clpp",tvCarnames.getText().toString());
                        intent41.putExtra("CarDetails",carDetails);
                        startActivity(intent41);
                        overridePendingTransition(R.anim.downtoup,R.anim.dismiss);
                        break;
                    // The synthetic entry added in initPopup opens the share popup on top of the
                    // function popup.
                    case "share":
                        //分享好友
                        initPopupShare();
                        break;
                    default:
                        break;

                }
            }
        });
    }

    /**
     * Builds and shows the share popup each time it is called, from the current response's share
     * list.
     */
    private void initPopupShare() {
        if (mCarDetailsDto == null) {
            return;
        }
        mPopWindowContentViewShare = getLayoutInflater().inflate(R.layout.layout_popup_share, null);
        GridView gridViewCarDetail = mPopWindowContentViewShare.findViewById(R.id.gv_share);
        gridViewCarDetail.setNumColumns(4);
        mPopListShare = new ArrayList<>();
        // Keeps only entries whose type is "tiktok", "wechat", "weichattimeline" or "miniprogram",
        // in server order, so the grid positions match mPopListShare.
        for (int i=0;i<mCarDetailsDto.getTableInfo().get(0).getViewShare().size(); i++) {
            String type = mCarDetailsDto.getTableInfo().get(0).getViewShare().get(i).getType();
            if (type.equals("tiktok") || type.equals("wechat") || type.equals("weichattimeline") || type.equals("miniprogram")) {
                mPopListShare.add(mCarDetailsDto.getTableInfo().get(0).getViewShare().get(i));
            }
        }
        myCarDetailGridShareAdapter = new MyCarDetailGridShareAdapter(mContext, mPopListShare);
        gridViewCarDetail.setAdapter(myCarDetailGridShareAdapter);
        // Fills the whole screen and is shown at the bottom immediately below.
        moreShare = new PopupWindow(mPopWindowContentViewShare, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        moreShare.setTouchable(true);
        moreShare.setFocusable(true);
        moreShare.setOutsideTouchable(true);
        moreShare.setAnimationStyle(R.style.PopupWindowAnimationBottom);
        // Dims the activity window to alpha 0.7 while the share popup is open. The dismiss
        // listener restores alpha 1.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.7f;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
        BitmapDrawable dw = new BitmapDrawable();
        moreShare.setBackgroundDrawable(dw);
        moreShare.update();

        // Shows the popup right after it is built. The click and dismiss listeners are attached
        // afterwards but before any user interaction.
        if(moreShare!=null && mPopWindowContentViewShare!=null){
            moreShare.showAtLocation(mPopWindowContentViewShare, Gravity.BOTTOM,0,0);
        }
        // Restores full window opacity when the share popup closes, either by an outside touch or
        // by the share methods dismissing it.
        moreShare.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                CarDetailActivity.this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                CarDetailActivity.this.getWindow().setAttributes(lp);
            }
        });
        // Uses each item's action, url and count as share text and target according to its type.
        gridViewCarDetail.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                String title = mPopListShare.get(i).getTitle();
                String type = mPopListShare.get(i).getType();
                String url = mPopListShare.get(i).getUrl();
                String action = mPopListShare.get(i).getAction();
                String count = mPopListShare.get(i).getCount();
                switch (type) {
                    case "wechat":
                        //微信好友
                        shareYouMeng(SHARE_MEDIA.WEIXIN,action,url);
                        break;
                    case "weichattimeline":
                        //微信朋友圈
                        shareYouMeng(SHARE_MEDIA.WEIXIN_CIRCLE,action,url);
                        break;
                    case "tiktok":
                        //抖音
                        DouYinOpenApi douyinOpenApi = DouYinOpenApiFactory.create(mContext);
                        if (!douyinOpenApi.isAppInstalled()) {
                            Toast.makeText(mContext,"您未安装抖音",Toast.LENGTH_SHORT).show();
                        } else {
                            // The stored authorizationStatus flag decides whether to open the
                            // video share screen or to start authorization first.
                            boolean isfind = SpUtil.getInstance().readBoolean("authorizationStatus");
                            if (isfind) {
                                Intent intent3 = new Intent();
                                intent3.putExtra("copyInfo",action);
                                intent3.putExtra("carId",carID);
                                // The photo list is sent as a String array, so the receiving
                                // screen gets a copy of the URLs at this moment.
                                intent3.putExtra("pics", urlist.toArray(new String[urlist.size()]));
                                String clpp = carDetails.getClpp();//车品牌
                                String clcx = carDetails.getClcx();//车车系
                                if (clcx.contains(clpp)) {
                                    intent3.putExtra("clpp",clcx);
                                } else {
                                    intent3.putExtra("clpp",clpp + " " + clcx);
                                }
                                intent3.putExtra("shangpai",carDetails.getSpnf() + " " + carDetails.getSpyf());//上牌
                                intent3.putExtra("gongli",carDetails.getXslc());//公里
                                intent3.putExtra("price",tvTheprice.getText().toString());//销售价
                                // The share id is added only if the video-id request has already
                                // returned JSON.
                                if (mVideoIdDto != null) {
                                    intent3.putExtra("shareid",mVideoIdDto.getTableinfo().getShareid());
                                }
                                intent3.setClass(mContext,DouYinVideoShareActivity.class);
                                startActivity(intent3);
                                overridePendingTransition(R.anim.downtoup,R.anim.dismiss);
                            } else {
                                // Starts the DouYin authorization flow with the listed scopes. The
                                // shared preference flag is not changed here.
                                Authorization.Request request = new Authorization.Request();
                                request.scope = "aweme.share,user_info,video.create,video.data,video.list,following.list,fans.list,fans.data,data.external.user,data.external.item"; // 用户授权时必选权限
                                request.state = "ww"; // 用于保持请求和回调的状态，授权请求后原样带回给第三方
                                douyinOpenApi.authorize(request);
                            }
                        }
                        break;
                    case "miniprogram":
                        //小程序
                        shareMiniProgram(SHARE_MEDIA.WEIXIN,action,url,count);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    //分享接口-小程序
    private void shareMiniProgram(SHARE_MEDIA platform,String action,String url, String count) {
        // Closes the share popup before sharing, then returns without sharing if no response has
        // been bound yet.
        if (moreShare != null) {
            if (moreShare.isShowing()) {
                moreShare.dismiss();
            }
        }
        if (mCarDetailsDto == null) {
            return;
        }
        // Only a cached image is used for the first picture; the second argument is the target
        // width given to AQuery. The image is not downloaded here, so a cache miss leaves
        // mUMWebBitmap unchanged.
        if (mCarDetailsDto.getTableInfo().get(0).getPicurl().size() > 0) {
            if (mAq == null) {
                mAq = new AQuery(mContext);
            }
            mUMWebBitmap = mAq.getCachedImage(mCarDetailsDto.getTableInfo().get(0).getPicurl().get(0).getUrl(),100);
        }
        String[] array = null;
        // The item url is expected to hold two pipe-separated parts. The first becomes the program
        // user name and the second becomes the page path.
        if (url != null) {
            array = url.split("\\|");
        }
        UMImage image;
        // Falls back to the bundled nullpicbig drawable when no cached bitmap is available.
        if (mUMWebBitmap != null) {
            image = new UMImage(this, mUMWebBitmap);
        } else {
            image = new UMImage(this, R.drawable.nullpicbig);
        }

        //兼容低版本的网页链接
        UMMin umMin = new UMMin("http://www.qq.com");
        // 小程序消息封面图片
        umMin.setThumb(image);
        // The cover is set before the user name and path taken from the split url.
        umMin.setUserName(array[0]);
        // 小程序页面路径
        umMin.setPath(array[1]);
        // The item's action text becomes the description and its count text becomes the title.
        umMin.setDescription(action);
        umMin.setTitle(count);
        new ShareAction(this).withMedia(umMin)
                .setPlatform(platform)//传入平台
                .setCallback(new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {//分享开始的回调

                    }

                    @Override
                    public void onResult(SHARE_MEDIA platform) {
                        // Reports a completed share to the server with the target "weixin".
                        LoadShareCallback("weixin");
                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {

                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {

                    }
                })//回调监听器
                .share();
    }

    //分享接口-友盟好友
    private void shareYouMeng(SHARE_MEDIA platform,String action,String url) {
        // Same popup dismissal and response check as the mini-program share, then shares a web
        // link to the given platform.
        if (moreShare != null) {
            if (moreShare.isShowing()) {
                moreShare.dismiss();
            }
        }
        if (mCarDetailsDto == null) {
            return;
        }
        if (mCarDetailsDto.getTableInfo().get(0).getPicurl().size() > 0) {
            if (mAq == null) {
                mAq = new AQuery(mContext);
            }
            mUMWebBitmap = mAq.getCachedImage(mCarDetailsDto.getTableInfo().get(0).getPicurl().get(0).getUrl(),100);
        }
        // The link is the item url, and the title and accompanying text are both the item action.
        UMWeb web = new UMWeb(url);
        web.setTitle(action);//标题
        // Uses the cached first photo only when the car has photos and the cache returned a
        // bitmap; otherwise it uses the bundled nullpic drawable.
        if (mCarDetailsDto.getTableInfo().get(0).getPicurl().size() > 0 && mUMWebBitmap != null) {
            web.setThumb(new UMImage(mContext, mUMWebBitmap));
        } else {
            web.setThumb(new UMImage(mContext, R.drawable.nullpic));
        }
        web.setDescription("点击查看详情");//描述
        new ShareAction(this)
                .setPlatform(platform)//传入平台
                .withText(action)
                .withMedia(web)
                .setCallback(new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {//分享开始的回调

                    }

                    @Override
                    public void onResult(SHARE_MEDIA platform) {
                        // Both the friend target and the timeline target report "weixin" as the
                        // share destination.
                        LoadShareCallback("weixin");
                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {

                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {

                    }
                })//回调监听器
                .share();
    }

    //加载车详情数据
    private void getData() {
        // Posts the car id and urltype and forwards the reply to DataHandler. Called from init and
        // again from onRestart.
        String url = HttpInvokeConstant.BASEURL + "/json/car_view2.ashx";
        Map<String, String> map = new HashMap<>();
        map.put("username", SpUtil.getInstance().readString("userName"));
        map.put("MobileDevice", "Android");
        map.put("id", carID);
        map.put("urltype", urltype);
        // The handler is bound to the main looper, so the parsing and all view updates in bindData
        // run on the UI thread whatever thread delivers the callback.
        DataHandler handler = new DataHandler(Looper.getMainLooper());
        MyOkHttpUtils.doPost(url, map, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                CustomProgressDialog.dismissLoading();
                Toast.makeText(mContext, "网络错误,请稍后重试", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {
                String s = String.valueOf(response);
                Message message = handler.obtainMessage();
                try {
                    // Only a reply containing "TableInfo" is treated as data (what 1). Any other
                    // reply gets what -1, which makes the handler close the screen.
                    if (s.contains("TableInfo")) {
                        message.what = 1;
                        message.obj = s;
                    }else {
                        message.what = -1;
                    }
                } catch (Exception e) {
                    message.what = 0;
                    message.obj = "该车已经被删除!";
                    e.printStackTrace();
                } finally {
                    // The message is sent in every case, so the handler always either binds the
                    // data or closes the screen and the loading dialog.
                    handler.sendMessage(message);
                }
            }
        });
    }

    //获取抖音视频id
    private void getVideoId() {
        // Requests the DouYin share id for this car. Failures are ignored and mVideoIdDto stays
        // null.
        String url = HttpInvokeConstant.BASEURL + "/json/DouYinApi/ShareTikTokAdd.ashx";
        Map<String, String> map = new HashMap<>();
        map.put("username", SpUtil.getInstance().readString("userName"));
        map.put("MobileDevice", "Android");
        map.put("id", carID);
        MyOkHttpUtils.doPost(url, map, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                String s = String.valueOf(response);
                // The reply is parsed only when it is valid JSON, so a non-JSON reply leaves the
                // previous value in place.
                if (StringUtil.isJson(s)) {
                    mVideoIdDto = new Gson().fromJson(response,VideoIdDto.class);
                }
            }
        });
    }

    //分享后回调
    private void LoadShareCallback(String shareTo) {
        // Posts the share record and shows the raw server reply as a long toast. The handler is
        // created on the thread that calls this method.
        HHandler handler = new HHandler();
        String url = HttpInvokeConstant.BASEURL + "/json/ShareAdd.ashx";
        Map<String, String> map = new HashMap<>();
        map.put("username", SpUtil.getInstance().readString("userName"));
        map.put("laiyuan", "");
        map.put("carid", carID);
        map.put("sharexitong", "Android");
        map.put("shareto", shareTo);
        // The erpid comes from the stored config, which must have been parsed in onCreate.
        map.put("erpid", mConfigDto.getTableInfo().get(0).getErpid());
        map.put("MobileDevice", "Android");
        MyOkHttpUtils.doPost(url, map, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                String s = String.valueOf(response);
                Message message = handler.obtainMessage();
                try {
                    message.what = 1;
                    message.obj = s;
                } catch (Exception e) {
                    e.printStackTrace();
                    message.what = 0;
                    message.obj = "网络错误,请稍后重试";
                } finally {
                    handler.sendMessage(message);
                }
            }
        });
    }

    /**
     * Runs on the main looper. A message with what 1 is parsed and bound; any other value
     * dismisses the loader, finishes the activity and shows a toast through the application
     * context, so the toast still shows after finish.
     */
    class DataHandler extends Handler {
        public DataHandler(Looper mainLooper) {
            super(mainLooper);
        }

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                // Replaces both the whole response and carDetails, so later menu actions use the
                // latest data.
                mCarDetailsDto = new Gson().fromJson(msg.obj.toString(),CarDetailsDto.class);
                carDetails = mCarDetailsDto.getTableInfo().get(0);
                bindData(carDetails);
            } else {
                CustomProgressDialog.dismissLoading();
                finish();
                Toast.makeText(MyApplication.applicationContext,"该车已被删除!",Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Shows whatever text the share report produced as a long toast.
     */
    class HHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Toast.makeText(CarDetailActivity.this, msg.obj.toString(),Toast.LENGTH_LONG).show();
        }
    }
    /**
     * 绑定数据
     */
    public void bindData(CarDetailsDto.TableInfoBean carDetails) {
        // Rebuilds the menu popup, fills every label from the record, refills urlist and the two
        // server-driven lists, and hides the loader. It runs again on every getData reply, so each
        // section resets its own previous state.
        if (carDetails == null) {
            return;
        }
        //popup
        initPopup();
        // spnf and spyf are copied only when a year is present, so a record without one keeps the
        // earlier values.
        if (carDetails.getSpnf() != null && !carDetails.getSpnf().equals("")) {
            spnf = carDetails.getSpnf();
            spyf = carDetails.getSpyf();
        }
        if (carDetails.getXiaoshouchengjiaoren() != null
                && !carDetails.getXiaoshouchengjiaoren().equals("")) {
            tv_saledeal.setText("销售成交人:" + carDetails.getXiaoshouchengjiaoren());
        }
        // Keeps only the part before the first space. For example, "YYYY-MM-DD HH:MM" shows as
        // "YYYY-MM-DD"; a value without a space leaves the label unchanged.
        if (carDetails.getXiaoshouchengjiaoshijian() != null
                && !carDetails.getXiaoshouchengjiaoshijian().equals("")) {
            String xiaoshouchengjiaoshijian = carDetails.getXiaoshouchengjiaoshijian();
            if (xiaoshouchengjiaoshijian.length() > 0) {
                if (xiaoshouchengjiaoshijian.contains(" ")) {
                    String[] str = xiaoshouchengjiaoshijian.split(" ");
                    tv_saletime.setText(" 销售日期:" + str[0]);
                }
            }
        }
        // The day count shown depends on the state: days in stock for the stock states, days since
        // appraisal for "pinggu", and days to sale for "yishou". An empty count shows " 不详 ".
        if (state != null) {
            switch (state) {
                case "yuding":
                case "zaiku":
                case "zaikuweidingjia":
                    if (carDetails.getRkday() != null
                            && !carDetails.getRkday().equals("")) {
                        txtCarkuling.setText(" 库龄" + carDetails.getRkday() + "天 ");
                    } else {
                        txtCarkuling.setText(" 不详 ");
                    }
                    break;
                case "pinggu":
                    if (carDetails.getPgday() != null
                            && !carDetails.getPgday().equals("")) {
                        txtCarkuling.setText(" 评估" + carDetails.getPgday() + "天 ");
                    } else {
                        txtCarkuling.setText(" 不详 ");
                    }
                    break;
                case "yishou":
                    if (carDetails.getCjday() != null
                            && !carDetails.getCjday().equals("")) {
                        txtCarkuling.setText(" 销售周期" + carDetails.getCjday() + "天 ");
                    } else {
                        txtCarkuling.setText(" 不详 ");
                    }
                    break;
            }
        }
        // The sold and appraisal states both use the sold-style badge and hide the refit badge.
        // New cars show their sale type; otherwise the refit status is shown, or the badge is
        // hidden when the status is empty.
        if (state != null && state.equals("yishou")) {
            txtCarzaiku.setBackground(ContextCompat.getDrawable(mContext, R.drawable.zhengbeizhuangtaiyishoucar));
            txtCarzhengbei.setVisibility(View.GONE);
        } else if (state != null && state.equals("pinggu")) {
            txtCarzaiku.setBackground(ContextCompat.getDrawable(mContext, R.drawable.zhengbeizhuangtaiyishoucar));
            txtCarzhengbei.setVisibility(View.GONE);
        } else if (carDetails.getSaletype().equals("新车")) {
            txtCarzhengbei.setText(carDetails.getSaletype());
            txtCarzhengbei.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            txtCarzhengbei.setBackground(ContextCompat.getDrawable(mContext, R.drawable.zhengbeizhuangtainewcar));
        } else {
            if (!StringUtil.isEmpty(carDetails.getZhengbeizhuangtai())) {
                txtCarzhengbei.setText(carDetails.getZhengbeizhuangtai());
                txtCarzhengbei.setTextColor(ContextCompat.getColor(mContext, R.color.steelblue));
                txtCarzhengbei.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_xuzhengbei));
            }else {
                txtCarzhengbei.setVisibility(View.GONE);
            }
        }

        // Chooses the status badge colour for "预定", "在库" and "在售". Other values keep the previous
        // background.
        String cyzt = carDetails.getCyzt();
        if (cyzt.equals("预定")) {
            txtCarzaiku.setTextColor(ContextCompat.getColor(mContext,R.color.white));
            txtCarzaiku.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_yishou));
        } else if (cyzt.equals("在库")) {
            txtCarzaiku.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_zaiku));
        } else if (cyzt.equals("在售")) {
            txtCarzaiku.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_yishou));
        }

        // The commercial-vehicle block is shown only when clgl equals "商用车".
        if (carDetails.getClgl().equals("商用车")) {
            llShagnyongcheinfo.setVisibility(View.VISIBLE);
        } else {
            llShagnyongcheinfo.setVisibility(View.GONE);
        }
        if (carDetails.getCyzt() != null
                && !carDetails.getCyzt().equals("")) {
            txtCarzaiku.setText(" " + carDetails.getCyzt() + " ");
        }
        //车辆档案
        if (carDetails.getSpnf() != null && !carDetails.getSpnf().equals("")) {
            // The registration date is shown only when the year exists and IfShangPaiSwitch is
            // "1". A record with no year is labelled "新车".
            if (carDetails.getIfShangPaiSwitch().equals("1")) {
                tvClDangAn1.setText(carDetails.getSpnf() + "年" + carDetails.getSpyf() + "月");
            } else {
                tvClDangAn1.setText("-");
            }
        } else {
            tvClDangAn1.setText("新车");
        }
        // Mileage is displayed in units of ten thousand kilometres, so "3.5" shows as "3.5万公里".
        if (carDetails.getXslc() != null && !carDetails.getXslc().equals("")) {
            tvClDangAn2.setText(carDetails.getXslc() + "万公里");
        } else {
            tvClDangAn2.setText("-");
        }
        if (carDetails.getPql() != null && !carDetails.getPql().equals("")
                && carDetails.getPqldw() != null) {
            tvClDangAn3.setText(carDetails.getPql() + carDetails.getPqldw());
        } else {
            tvClDangAn3.setText("-");
        }
        // The factory date is shown when the month is present, and it is built from the year and
        // month fields.
        if (carDetails.getCcyf() != null
                && !carDetails.getCcyf().equals("")) {
            tvClDangAn4.setText(
                    carDetails.getCcnf() + "年" + carDetails.getCcyf() + "月");
        } else {
            tvClDangAn4.setText("-");
        }
        String carcometype = carDetails.getCarcometype();
        if (carcometype != null && !carcometype.equals("")) {
            // The placeholder values "无级别" and "无等级" are displayed as "-", the same as an empty
            // value.
            if (carcometype.equals("无级别") || carcometype.equals("无等级")) {
                tvClDangAn5.setText("-");
            } else {
                tvClDangAn5.setText(carcometype);
            }
        } else {
            tvClDangAn5.setText("-");
        }
        if (carDetails.getCangkuweizhi() != null
                && !carDetails.getCangkuweizhi().equals("")) {
            tvClDangAn6.setText(carDetails.getCangkuweizhi());
        } else {
            tvClDangAn6.setText("-");
        }

        //商用车信息
        if (!StringUtil.isEmpty(carDetails.getZongheshenyanriqi())) {
            // Keeps the year and month of a dash-separated date, for example "YYYY-MM-DD" becomes
            // "YYYY-MM". This needs at least one dash in the stored value.
            String[] temp = carDetails.getZongheshenyanriqi().split("-");
            tvClShangyongche1.setText(temp[0] + "-" + temp[1]);
        } else {
            tvClShangyongche1.setText("-");
        }
        if (!StringUtil.isEmpty(carDetails.getYingyunzhengshenyanriqi())) {
            String[] temp = carDetails.getYingyunzhengshenyanriqi().split("-");
            tvClShangyongche2.setText(temp[0] + "-" + temp[1]);
        } else {
            tvClShangyongche2.setText("-");
        }
        if (!StringUtil.isEmpty(carDetails.getJidushenyanriqi())) {
            String[] temp = carDetails.getJidushenyanriqi().split("-");
            tvClShangyongche3.setText(temp[0] + "-" + temp[1]);
        } else {
            tvClShangyongche3.setText("-");
        }
        if (!StringUtil.isEmpty(carDetails.getZhengchezongzhiliang())) {
            tvClShangyongche4.setText(carDetails.getZhengchezongzhiliang());
        } else {
            tvClShangyongche4.setText("-");
        }
        if (!StringUtil.isEmpty(carDetails.getFadongjixinghao())) {
            tvClShangyongche5.setText(carDetails.getFadongjixinghao());
        } else {
            tvClShangyongche5.setText("-");
        }
        if (!StringUtil.isEmpty(carDetails.getLuntaiguige())) {
            tvClShangyongche6.setText(carDetails.getLuntaiguige());
        } else {
            tvClShangyongche6.setText("-");
        }

        // The contact number is kept only when it is non-empty, so the field keeps its earlier
        // value otherwise.
        if (!carDetails.getLxdh().equals("")) {
            mTelphonenumber = carDetails.getLxdh();
        }


        // Copies the record's identity and price fields into activity fields for use after
        // binding.
        id = carDetails.getId();
        mClpp = carDetails.getClpp();
        mCx = carDetails.getClcx();
        mXh = carDetails.getClxh();
        zhengbeiyusuan = carDetails.getZhengbeiyusuan();
        pinggubaojia = carDetails.getPinggubaojia();
        pinggujia = carDetails.getPinggujia();
        kehubaojia = carDetails.getKehubaojia();
        jianyishoujia = carDetails.getJianyishoujia();
        xinchezhidaojia = carDetails.getXinchezhidaojia();
        xiaoshoudijia = carDetails.getXiaoshouxianjia();
        wangluobaojia = carDetails.getWangluobaojia();
        sgj = carDetails.getPinggujia();

        // Hides the menu button for cars whose status is "出库".
        if (carDetails.getCyzt().equals("出库")) {
            btn_user.setVisibility(View.GONE);
        }

        // Joins the non-empty brand, series and model with dashes. For example, brand A and model
        // C with no series gives "A-C".
        StringBuilder builder = new StringBuilder();
        if (!StringUtil.isEmpty(carDetails.getClpp())) {
            builder.append(carDetails.getClpp());
        }
        if (!StringUtil.isEmpty(carDetails.getClcx())) {
            builder.append("-");
            builder.append(carDetails.getClcx());
        }
        if (!StringUtil.isEmpty(carDetails.getClxh())) {
            builder.append("-");
            builder.append(carDetails.getClxh());
        }
        tvCarnames.setText(builder.toString());

        String gxsj = carDetails.getGxsj();
        // year and month get their unit suffix only when non-empty, so a missing month becomes ""
        // rather than "月".
        if (carDetails.getSpnf().equals("")) {
            year = "";
        } else {
            year = carDetails.getSpnf() + "年";
        }
        if (carDetails.getSpyf().equals("")) {
            month = "";
        } else {
            month = carDetails.getSpyf() + "月";
        }
        carDetails.getXslc().equals("");
        if (!carDetails.getPaifangleixing().equals("")) {
            carDetails.getPaifangleixing();
        }
        // Converts the guide price to units of ten thousand. For example, "123456" gives 12.3456
        // and shows as "(新车价:12.3456万)".
        if (!xinchezhidaojia.equals("")) {
            double newcaprice = Double.parseDouble(xinchezhidaojia) / 10000;//价格转为万元
            // Rounds to four decimals with HALF_UP, then strips trailing zeros. toPlainString
            // avoids exponent form, so 150000 gives 15.0000, then 1.5E+1, then "15".
            String newcarprice = new BigDecimal(newcaprice).setScale(4, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString();
            StringBuilder buildernewcarprice = new StringBuilder();
            buildernewcarprice.append("(");
            buildernewcarprice.append("新车价:");
            buildernewcarprice.append(newcarprice);
            buildernewcarprice.append("万");
            buildernewcarprice.append(")");
            // Sold cars keep the "(成交价)" label even when a guide price exists.
            if (state != null && state.equals("yishou")) {
                tvNewcarprice.setText("(成交价)");
            } else {
                tvNewcarprice.setText(buildernewcarprice.toString());
            }
        }
        // The raw number is set first and replaced with the "编号:" prefixed form when it is
        // non-empty.
        btnCyzt.setText(carDetails.getNbbh());
        if (!carDetails.getNbbh().equals("")) {
            btnCyzt.setText("编号:" + carDetails.getNbbh());
        }
        String saletype = carDetails.getSaletype();
        if (saletype.equals("")) {
            carDetails.getSaletype();
        }
        String rukushijian = carDetails.getRukushijian();
        // Takes the date part before the first space of the stock-in time. An empty date part
        // shows "-".
        String[] rukushijian1 = rukushijian.split(" ");
        String suoshuyuangong = carDetails.getSuoshuyuangong();
        tvLururen.setText("采购:" + suoshuyuangong);
        tvMendianName.setText(carDetails.getMendianname());
        if (!StringUtil.isEmpty(rukushijian1[0])) {
            tvLrsjRen.setText("入库时间:" + rukushijian1[0]);
        } else {
            tvLrsjRen.setText("入库时间:" + "-");
        }
        // Unsold cars show the suggested selling price and sold cars show the deal price, both in
        // units of ten thousand with the same rounding. For example, "88000" shows "8.8万".
        if (!carDetails.getJianyishoujia().equals("")
                && state != null
                && !"yishou".equals(state)) {
            double jianyishoujia = Double.parseDouble(carDetails.getJianyishoujia());
            jianyishoujia = jianyishoujia / 10000;
            String pricejianyishoujia = new BigDecimal(jianyishoujia).setScale(4, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString();
            tvTheprice.setText(pricejianyishoujia + "万");
        } else if (state != null
                && "yishou".equals(state)
                && !carDetails.getXiaoshouchengjiaojia().equals("")) {
            double xiaoshouchengjiaojia = Double.parseDouble(carDetails.getXiaoshouchengjiaojia());
            xiaoshouchengjiaojia = xiaoshouchengjiaojia / 10000;
            String pricexiaoshouchengjiaojia = new BigDecimal(xiaoshouchengjiaojia).setScale(4, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString();
            tvTheprice.setText(pricexiaoshouchengjiaojia + "万");
        }

        // With no photo list at all, the single placeholder image replaces the pager.
        if (carDetails.getPicurl() == null) {
            mViewPager2.setVisibility(View.GONE);
            imgCarImage.setVisibility(View.VISIBLE);
        } else {
            mViewPager2.setVisibility(View.VISIBLE);
            imgCarImage.setVisibility(View.GONE);
            //加载轮播图
            List<CarDetailsDto.TableInfoBean.PicurlBean> photos = carDetails.getPicurl();
            // An empty photo list hides the counter and pager in the same way; urlist is still
            // cleared below.
            if (photos.size() == 0) {
                tvIndex.setVisibility(View.GONE);
                tvSum.setVisibility(View.GONE);
                tvXiegang.setVisibility(View.GONE);
                mViewPager2.setVisibility(View.GONE);
                imgCarImage.setVisibility(View.VISIBLE);
            }
            // Cleared before filling so that a rebind after onRestart does not duplicate photos.
            urlist.clear();
            for (int i = 0; i < photos.size(); i++) {
                String leixing = photos.get(i).getLeixing();
                // Appraisal views keep only "评估照片" and other states keep only "销售照片". With a null
                // state no photo is kept.
                if (state != null) {
                    if (state.equals("pinggu") && leixing.equals("评估照片")) {
                        urlist.add(photos.get(i).getUrl());
                    } else if (leixing.equals("销售照片") && !state.equals("pinggu")) {
                        urlist.add(photos.get(i).getUrl());
                    }
                }
                ImageView radio = new ImageView(CarDetailActivity.this);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.rightMargin = 20;
                radio.setLayoutParams(layoutParams);

                radio.setBackgroundResource(R.drawable.point_bg);

                if (i == 0) {
                    radio.setEnabled(true);
                } else {
                    radio.setEnabled(false);
                }
            }
            // The total is the filtered count, not the raw photo count. If filtering leaves
            // nothing, the placeholder image is shown instead.
            tvSum.setText("" + urlist.size());
            if (urlist.size() == 0) {
                tvIndex.setVisibility(View.GONE);
                tvSum.setVisibility(View.GONE);
                tvXiegang.setVisibility(View.GONE);
                mViewPager2.setVisibility(View.GONE);
                imgCarImage.setVisibility(View.VISIBLE);
            }

            // A new adapter is created over urlist on every bind, and up to three off-screen pages
            // are kept alive.
            mCarViewPagerAdapter = new CarViewPagerAdapter(this, urlist);
            mViewPager2.setAdapter(mCarViewPagerAdapter);
            mViewPager2.setOffscreenPageLimit(3);
            mViewPager2.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int positions) {
                    // Maps the selected page onto the list. For example, with 5 photos, page 7
                    // gives 7 % 5 = 2 and shows "3".
                    int position = positions % urlist.size();
                    tvIndex.setText(position+1 + "");
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        }

        //车相册
        CarViewPhotoAdapter adapter = new CarViewPhotoAdapter(this, urlist);
        // The album list uses the same filtered urlist, so a tapped position matches an index in
        // the array sent to the zoom screen.
        lvZhaopian.setAdapter(adapter);
        lvZhaopian.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // Opens the zoom screen at the tapped position with a copy of all filtered URLs.
                if (urlist != null && urlist.size() > 0) {
                    Intent intent = new Intent(CarDetailActivity.this,ZoomImageActivity.class);
                    intent.putExtra("position", position);
                    intent.putExtra("pics", urlist.toArray(new String[urlist.size()]));
                    startActivity(intent);
                    overridePendingTransition(R.anim.downtoup,R.anim.dismiss);
                }
            }
        });
        //隐藏滚动动画
        CustomProgressDialog.dismissLoading();
        // The content stays hidden until the first successful bind, then the loader is dismissed
        // and the content is shown.
        ll_show.setVisibility(View.VISIBLE);

        // Reuses the list across binds. It is cleared and refilled, so any adapter made earlier
        // keeps pointing at the same list.
        if (viewInfoData != null) {
            viewInfoData.clear();
        } else {
            viewInfoData = new ArrayList<>();
        }
        if (viewToolData != null) {
            viewToolData.clear();
        }
        for (CarDetailsDto.TableInfoBean.ViewInfoBean viewInfoBean:carDetails.getViewInfoBean()
             ) {
            viewInfoData.add(viewInfoBean);
        }
        // Takes the response's tool list directly. An empty list leaves the tool RecyclerView with
        // its previous adapter.
        viewToolData = carDetails.getViewTool();
        if (viewInfoData.size() >0 ) {
            adapterCarDetailInfo = new CarDetailInfoAdapter(this,viewInfoData);
            adapterCarDetailInfo.setOnItemChildClickListener(this);
            // Gives the info list a fixed height of one dp_50 per row. For example, 4 rows take 4
            // × dp_50, so the list sits inside the ScrollView without scrolling itself.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,(int)(viewInfoData.size()*getResources().getDimension(R.dimen.dp_50)));
            recyclerViewinfo.setLayoutParams(params);
            recyclerViewinfo.setAdapter(adapterCarDetailInfo);
        }
        if (viewToolData.size() > 0) {
            adapterCarDetailTool = new CarDetailToolAdapter(this,viewToolData);
            adapterCarDetailTool.setOnItemChildClickListener(this);
            recyclerView.setAdapter(adapterCarDetailTool);
        }
    }

    /**
     * Handles taps on the rows of both server-driven lists. The clicked view id decides which list
     * the position belongs to.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        int id = view.getId();
        if (id == R.id.rl_detail_item) {
            Intent intent = new Intent(this, Html5Activity.class);
            intent.putExtra("title",viewInfoData.get(position).getTitle());
            intent.putExtra("url",viewInfoData.get(position).getUrl());
            startActivity(intent);
            overridePendingTransition(R.anim.downtoup,R.anim.dismiss);
        } else if (id == R.id.rl_tool_item) {
            // Tool types are compared ignoring case, so "web" and "Web" both open the web page.
            String type = viewToolData.get(position).getType();
            if (type.equalsIgnoreCase("web")) {//普通链接
                Intent intent = new Intent(this, Html5Activity.class);
                intent.putExtra("title",viewToolData.get(position).getTitle());
                intent.putExtra("url",viewToolData.get(position).getUrl());
                startActivity(intent);
                overridePendingTransition(R.anim.downtoup,R.anim.dismiss);
            } else if (type.equalsIgnoreCase("PiPeiKeHu")) {//匹配客户
                Intent intent = new Intent(this, PiPeiKeHuActivity.class);
                intent.putExtra("clpp", mClpp);
                intent.putExtra("clcx", carDetails.getClcx());
                startActivity(intent);
                overridePendingTransition(R.anim.downtoup,R.anim.dismiss);
            } else if (type.equalsIgnoreCase("WangLuoKouBei")) {//网络口碑
                Intent intent = new Intent(this, WangLuoKouBeiActivity.class);
                intent.putExtra("clcx", carDetails.getClcx());
                intent.putExtra("clpp", carDetails.getClpp());
                startActivity(intent);
                overridePendingTransition(R.anim.downtoup,R.anim.dismiss);
            } else if (type.equalsIgnoreCase("GuJiaCanKao")) {//估价参考
                startGuJiaCankao();
            } else if (type.equalsIgnoreCase("BaoYang")) {//保养
                // Opens the configured maintenance-check page when one is set; otherwise it opens
                // CheckRecordActivity. Nothing happens when the home feature data is missing.
                if (mAppHomeFeatureCountDto != null) {
                    String weiBaoChenckURL = mAppHomeFeatureCountDto.getTableInfo().getAppBase().getWeiBaoChenckURL();
                    if (weiBaoChenckURL.length() > 0) {
                        //有url就跳转url
                        Intent intent = new Intent(this, Html5Activity.class);
                        intent.putExtra("title","保养查询");
                        intent.putExtra("url",weiBaoChenckURL);
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(this, CheckRecordActivity.class);
                        intent.putExtra("title","4S店维修保养查询");
                        startActivity(intent);
                    }
                    overridePendingTransition(R.anim.downtoup,R.anim.dismiss);
                }
            }
        }
    }

    /**
     * Plays the slide-down exit transition when leaving with the back key.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        overridePendingTransition(R.anim.uptodown, R.anim.dismiss2);
    }

    /**
     * The menu button and the quick button both open the function popup, which exists only after
     * bindData has built it.
     */
    @Override
    public void onClick(View view) {
        Intent intent = null;
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                overridePendingTransition(R.anim.uptodown, R.anim.dismiss2);
                break;
            case R.id.btn_user:
            case R.id.btn_quickly:
                // Shows the popup anchored at the bottom of the window, using its own content view
                // as the token source.
                if (more != null) {
                    if (mPopWindowContentView != null) {
                        more.showAtLocation(mPopWindowContentView, Gravity.BOTTOM,0,0);
                    }
                }
                break;
            case R.id.rl_gjck:
                //估价参考
                startGuJiaCankao();
                break;
            case R.id.rlDetailPinggu:
                //评估报价

                intent = new Intent();
                // The appraisal screen receives the whole record and the current state.
                intent.setClass(this, CarDetailPingGuActivity.class);
                intent.putExtra("CarDetails", carDetails);
                intent.putExtra("state", state);
                intent.putExtra("shougouren", lururen);
                startActivity(intent);
                break;
            case R.id.tvDetailMore:
                //车辆详细信息

                intent = new Intent();
                intent.setClass(this, CarDetailMoreActivity.class);
                intent.putExtra("CarDetails", carDetails);
                startActivity(intent);
                break;
            case R.id.rl_jrfw:
                //金融服务
                Intent intent5 = new Intent(this,Html5Activity.class);
                intent5.putExtra("title","金融服务");
                // Builds a calculator page address from the record's erpid and this car's id, with
                // an empty qixian parameter.
                intent5.putExtra("url","http://www.dealer-portal.example/mobile/car/carjinrongjisuanqi.aspx?erpid=" + carDetails.getErpid() + "&id=" + carID + "&qixian=");
                startActivity(intent5);
                overridePendingTransition(R.anim.downtoup,R.anim.dismiss);
                break;
            case R.id.tvDetailShangyongcheMore:
                //商用车信息

                intent = new Intent();
                intent.setClass(this, CarDetailShangYongCheActivity.class);
                intent.putExtra("CarDetails", carDetails);
                startActivity(intent);
                break;
            default:
                break;
        }
    }
    //估价参考接口
    private void startGuJiaCankao() {
        // Checks in order that the registration date, the city and the mileage are present. The
        // first missing one shows its toast and stops.
        if (carDetails.getSpnf().length() == 0 || carDetails.getSpyf().length() == 0) {
            Toast.makeText(mContext, "车辆没有上牌日期", Toast.LENGTH_LONG).show();
            return;
        }
        if ((carDetails.getProvince().length() == 0 || carDetails.getCity().length() == 0)) {
            Toast.makeText(mContext, "车辆没有上牌城市", Toast.LENGTH_LONG).show();
            return;
        }
        if (carDetails.getXslc().length() == 0) {
            Toast.makeText(mContext, "车辆没有行驶里程", Toast.LENGTH_LONG).show();
            return;
        }

        Intent intent4 = new Intent(this, Html5Activity.class);
        intent4.putExtra("title","估价参考");
        String xinchezhidaojia = carDetails.getXinchezhidaojia();
        Double dexinchezhidaojia = 0.0;
        // Converts the guide price to units of ten thousand. For example, "200000" is appended as
        // "20.0"; an empty price sends "0.0".
        if (!TextUtils.isEmpty(xinchezhidaojia)) {
            dexinchezhidaojia = (double) Double.valueOf(xinchezhidaojia) / 10000;
        }
        // Text fields are passed through Uri.encode so that spaces and non-ASCII names survive in
        // the query string. The numeric fields are appended as they are.
        intent4.putExtra("url",HttpInvokeConstant.BASEURL + "/mweb/gujia_view.aspx?H_clpp="+Uri.encode(mClpp)+"&H_clcx="+Uri.encode(carDetails.getClcx())+"&H_clxh="+Uri.encode(carDetails.getClxh())+"&spnf="+
                carDetails.getSpnf()+"&spyf="+carDetails.getSpyf()+"&province2="+Uri.encode(carDetails.getProvince())+"&city2="+
                Uri.encode(carDetails.getCity())+"&xinchezhidaojia=" + dexinchezhidaojia+"&xslc="+carDetails.getXslc() + "&chexingid=" + carDetails.getChexingid());
        startActivity(intent4);
        overridePendingTransition(R.anim.downtoup,R.anim.dismiss);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * Re-posts the detail request whenever the activity comes back from the stopped state, so
     * edits made in follow-up screens appear after the reply is bound.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        //加载车详情数据
        getData();
    }

    /**
     * Frees the share thumbnail's pixel memory when the activity is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mUMWebBitmap != null) {
            mUMWebBitmap.recycle();
        }
    }


}
