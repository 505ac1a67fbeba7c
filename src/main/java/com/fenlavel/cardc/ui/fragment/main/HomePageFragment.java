/*
 * Builds the home page from server data and routes its taps to other screens or to the host
 * activity. On view creation it checks connectivity and a configured HTTP proxy. Only when both
 * checks pass does it start four requests: home feature counts, push-token upload, config, and
 * user permissions. The feature-count and config replies are posted to the handler with what 2 and
 * what 1; failures are posted as what 0, which shows a toast. The parsed feature-count object
 * drives the banner, the paged module grid, the three count rows, the task list, the feedback
 * button and the add menu, and every tap listener reads from it. The scan button starts the
 * capture screen, and onActivityResult branches on the decoded text.
 */
package com.fenlavel.cardc.ui.fragment.main;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.PopupMenu;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.NetworkImageView;
import com.android.volley.toolbox.Volley;
import com.bumptech.glide.Glide;
import com.fenlavel.cardc.R;
import com.fenlavel.cardc.cache.VolleyTool;
import com.fenlavel.cardc.constant.HttpInvokeConstant;
import com.fenlavel.cardc.dto.AppHomeFeatureCountDto;
import com.fenlavel.cardc.dto.ConfigInfoDto;
import com.fenlavel.cardc.dtoUtils.AppHomeFeatureCountDtoUtils;
import com.fenlavel.cardc.dtoUtils.AppHomeFeatureDtoUtils;
import com.fenlavel.cardc.homebanner.ImageInfo;
import com.fenlavel.cardc.http.MyOkHttpUtils;
import com.fenlavel.cardc.ui.activity.AddCarActivity;
import com.fenlavel.cardc.ui.activity.AddCustomerActivity;
import com.fenlavel.cardc.ui.activity.CheckRecordActivity;
import com.fenlavel.cardc.ui.activity.GuJiaActivity;
import com.fenlavel.cardc.ui.activity.HomeGenJinActivity;
import com.fenlavel.cardc.ui.activity.Html5Activity;
import com.fenlavel.cardc.ui.activity.Html5ActivityHaiBao;
import com.fenlavel.cardc.ui.activity.LoginActivityScan;
import com.fenlavel.cardc.ui.activity.TaskActivity;
import com.fenlavel.cardc.ui.activity.ZhanBaoActivity1;
import com.fenlavel.cardc.ui.activity.ZhengBeiManageListActivity;
import com.fenlavel.cardc.ui.adapter.ImageNetAdapter;
import com.fenlavel.cardc.ui.adapter.MyHomeAppRenWuListViewAdapter;
import com.fenlavel.cardc.ui.dialog.CustomProgressDialog;
import com.fenlavel.cardc.ui.dialog.MyAppThemeDialog;
import com.fenlavel.cardc.ui.myview.myRecyclerView.PageIndicatorView;
import com.fenlavel.cardc.ui.myview.myRecyclerView.PageRecyclerView;
import com.fenlavel.cardc.utils.DesEncryptorUtil;
import com.fenlavel.cardc.utils.NetworkUtil;
import com.fenlavel.cardc.utils.SpUtil;
import com.fenlavel.cardc.utils.ViewUtils;
import com.fenlavel.cardc.utils.VolleyImageUtil;
import com.fenlavel.cardc.view.MyListView;
import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.youth.banner.Banner;
import com.youth.banner.indicator.RectangleIndicator;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.util.BannerUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import zxing.android.CaptureActivity;

public class HomePageFragment extends Fragment {

    /**
     * Extra name under which onActivityResult reads the decoded scan text from the returned
     * Intent.
     */
    private static final String DECODED_CONTENT_KEY = "codedContent";
    /**
     * Extra name for the scanned bitmap in the returned Intent; onActivityResult reads it but does
     * not pass it on.
     */
    private static final String DECODED_BITMAP_KEY = "codedBitmap";
    /**
     * Request code passed to startActivityForResult by the scan button; onActivityResult handles
     * only results carrying this code.
     */
    private static final int REQUEST_CODE_SCAN = 0;


    ImageView mBtnFeedBack;
    ImageView mScan;

    /**
     * Count labels and their tappable rows for three work queues; getPointNun fills the labels and
     * initListening wires the rows.
     */
    TextView tv1Dfpsj;
    LinearLayout llDfpsj;
    TextView tv2Dclxsj;
    LinearLayout llDclxsj;
    TextView tv1Dgjxx;
    LinearLayout llDgjxx;


    /**
     * Parsed by the handler's what 1 branch; only the erpid of its first table row is read from it
     * afterwards.
     */
    private ConfigInfoDto mConfigInfoDto;
    private RequestQueue queue;
    /**
     * Assigned in onCreateView and used for dialogs, toasts, item inflation and the Volley image
     * loader.
     */
    private Context mContext;
    /**
     * Copied from the config reply and also written to SpUtil under the key "eprid", which goToNew
     * reads back when building the marketing URL.
     */
    private String mErpid;
    /**
     * 应用首页新数据
     */
    private AppHomeFeatureCountDto mAppHomeFeatureCountDto;
    /**
     * Set by getAppMoKuai to the same list handed to the page adapter, so onBindViewHolder and
     * goToNew can index it by adapter position.
     */
    private List<AppHomeFeatureCountDto.TableInfoBean.AppMoKuaiBean> mokuaiList;
    private PageRecyclerView.PageAdapter mPageRecyclerViewAdapter = null;
    private MyHomeAppRenWuListViewAdapter myHomeAppRenWuListViewAdapter;
    // 创建剪切板管理器
    private ClipboardManager mClipboardManager;
    /**
     * 广告轮播组件
     */
    private Banner banner;
    /**
     * Rebuilt by getBannerInfo on every feature-count reply; the banner click listener indexes it
     * by banner position, so it must stay in step with the list given to ImageNetAdapter.
     */
    private List<ImageInfo> imageInfoList = new ArrayList<>();


    /**
     * Grid, page indicator and task list; they stay empty until the what 2 reply is handled.
     */
    PageRecyclerView mRecyclerView;
    PageIndicatorView mIndicatorView;
    MyListView mListViewAppRenWu;
    private TextView zhanbao;
    private int[] value;
    private ImageView add_2x;
    /**
     * Root constraint layout; initListening anchors the feedback button to its four edges.
     */
    ConstraintLayout cl_parent;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflated with no parent, so any layout attributes on the root element of this layout are
        // not applied.
        View view = inflater.inflate(R.layout.homepagefragment_new, null);


        // mContext has to be set here, before the network check below, because the warning dialogs
        // are built with it.
        queue = Volley.newRequestQueue(mContext = getContext());
        // Used only by the copy button of the non-URL scan dialog.
        mClipboardManager = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);

        // initView must run before initListening, because the listeners are attached to the views
        // that initView looks up.
        initView(view);
        initListening();

        // Three outcomes. With no network, only an info dialog is shown. With a system HTTP proxy
        // set, only a warning dialog is shown. Otherwise the requests start. In the first two
        // cases no request is sent, so mAppHomeFeatureCountDto stays null and the feedback and add
        // buttons do nothing when tapped.
        if (!NetworkUtil.isNetworkAvaliable(mContext)){
            MyAppThemeDialog.MyBuilder builder = new MyAppThemeDialog.MyBuilder(mContext);
            builder.setTitle("友情提示").setMessage("当前网络连接超时，请稍后重试")
                    .setPositiveButton("确认",null)
                    .show();
        }else if (isWifiProxy(mContext)){
            MyAppThemeDialog.MyBuilder builder = new MyAppThemeDialog.MyBuilder(mContext);
            builder.setMessage("经安全核心扫描:当前网络环境可能不安全,请切换其它网络重试");
            builder.setTitle("网络环境异常");
            builder.setPositiveButton("知道了", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.setNegativeButton("取消",new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            // false is passed as the same flag that showDialog forwards as cancelAble.
            builder.create(false).show();

        }else {
            // 新应用首页新数据
            getConfigInfoSimple();

            // Push-token upload, config and permission caching are independent of the
            // feature-count request, and their replies may arrive in any order.
            toUploadPushToken();
            getConfigInfo();
            cacheUserPermissions();
        }
        return view;
    }

    /**
     * Copies the three queue counts into their labels. Only the DTO itself is null-checked; table
     * info and the AppShangJi part are assumed present.
     */
    private void getPointNun() {
        if (mAppHomeFeatureCountDto!=null){
            tv1Dfpsj.setText(mAppHomeFeatureCountDto.getTableInfo().getAppShangJi().getDaiFenPeiCount());
            tv2Dclxsj.setText(mAppHomeFeatureCountDto.getTableInfo().getAppShangJi().getDaiChuLiCount());
            tv1Dgjxx.setText(mAppHomeFeatureCountDto.getTableInfo().getAppShangJi().getDaiGenJinCount());
        }
    }

    private void initListening() {

        // The size is given in pixels: 100 wide by 300 high. With all four sides constrained to
        // the root, the biases place the button 95% of the way across and 70% of the way down the
        // free space.
        ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(100, 300);
        layoutParams.startToStart=cl_parent.getId();
        layoutParams.endToEnd=cl_parent.getId();
        layoutParams.topToTop=cl_parent.getId();
        layoutParams.bottomToBottom=cl_parent.getId();
        layoutParams.verticalBias=0.7f;
        layoutParams.horizontalBias=0.95f;
        mBtnFeedBack.setLayoutParams(layoutParams);

        //跳转反馈页面
        mBtnFeedBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignored until the what 2 reply has been parsed, because the feedback URL comes
                // from that reply.
                if (mAppHomeFeatureCountDto != null) {
                    Intent intent = new Intent(getActivity(), Html5Activity.class);
                    intent.putExtra("title", "有奖反馈");
                    intent.putExtra("url", mAppHomeFeatureCountDto.getTableInfo().getAppSearch().getFeedbackURL());
                    startActivity(intent);
                    getActivity().overridePendingTransition(R.anim.downtoup, R.anim.dismiss);
                }
            }
        });
        //扫一扫
        mScan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The result returns to onActivityResult under REQUEST_CODE_SCAN.
                Intent intent = new Intent(getActivity(), CaptureActivity.class);
                startActivityForResult(intent,REQUEST_CODE_SCAN);
            }
        });
        //展宝
        zhanbao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), ZhanBaoActivity1.class);
                startActivity(intent);
                getActivity().overridePendingTransition(R.anim.downtoup, R.anim.dismiss);
            }
        });
        //待分配线索
        llDfpsj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The same target screen is reused for two queues; the "way" and "zhuangtai"
                // extras choose the assignment list or the phone follow-up list.
                Intent intent = new Intent(getActivity(), TaskActivity.class);
                intent.putExtra("type", "sale");
                intent.putExtra("way", "fenpei");
                intent.putExtra("zhuangtai", "weifenpei");
                startActivity(intent);
                getActivity().overridePendingTransition(R.anim.downtoup, R.anim.dismiss);
            }
        });
        //待处理线索
        llDclxsj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), TaskActivity.class);
                intent.putExtra("type", "sale");
                intent.putExtra("way", "dianhua");
                intent.putExtra("zhuangtai", "weigenjin");
                startActivity(intent);
                getActivity().overridePendingTransition(R.anim.downtoup, R.anim.dismiss);
            }
        });
        //待跟进
        llDgjxx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), HomeGenJinActivity.class);
                startActivity(intent);
                getActivity().overridePendingTransition(R.anim.downtoup, R.anim.dismiss);
            }
        });
        //弹出新增菜单
        add_2x.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Menu entries come from the feature-count reply, so nothing happens before it
                // arrives.
                if (mAppHomeFeatureCountDto==null){
                    return;
                }

                //创建弹出式菜单对象
                PopupMenu popup = new PopupMenu(getActivity(), add_2x);
                //填充菜单
                Menu menu = popup.getMenu();
                // Item ids are the list index plus one, so for three entries they are 1, 2 and 3.
                // The click handler below reverses this mapping: id 2 matches i = 1.
                final int homeAddNum = mAppHomeFeatureCountDto.getTableInfo().getAppManageAdd().size();
                for (int i = 0; i < homeAddNum; i++) {
                    menu.add(Menu.NONE,i+1,Menu.NONE,mAppHomeFeatureCountDto.getTableInfo().getAppManageAdd().get(i).getTitle());

                }

                //绑定菜单项的点击事件
                popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        // Scans the entries for the one whose index plus one equals the tapped id,
                        // then dispatches on its type. kehu opens the add-customer screen, pinggu
                        // and ruku open the add-car screen, and Web opens its URL. Any other type
                        // does nothing, and the loop stops at the first match.
                        for (int i = 0; i < homeAddNum; i++){
                            String type = mAppHomeFeatureCountDto.getTableInfo().getAppManageAdd().get(i).getType();
                            String url = mAppHomeFeatureCountDto.getTableInfo().getAppManageAdd().get(i).getUrl();
                            if (item.getItemId()==i+1){
                                if ("kehu".equals(type)) {
                                    Intent intent = new Intent(getActivity(), AddCustomerActivity.class);
                                    intent.putExtra("type_num", "1");
                                    startActivity(intent);
                                    getActivity().overridePendingTransition(R.anim.downtoup, R.anim.dismiss);
                                }else if ("pinggu".equals(type)){
                                    Intent intent = new Intent(getActivity(), AddCarActivity.class);
                                    intent.putExtra("type_num", "1");
                                    intent.putExtra("quanxian","yes");
                                    // pinggu and ruku differ only in this state extra: "pinggu"
                                    // here and "zaiku" for ruku.
                                    intent.putExtra("state", "pinggu");
                                    startActivity(intent);
                                    getActivity().overridePendingTransition(R.anim.downtoup, R.anim.dismiss);
                                }else if ("ruku".equals(type)){
                                    Intent intent = new Intent(getActivity(), AddCarActivity.class);
                                    intent.putExtra("type_num", "1");
                                    intent.putExtra("quanxian","yes");
                                    intent.putExtra("state", "zaiku");
                                    startActivity(intent);
                                    getActivity().overridePendingTransition(R.anim.downtoup, R.anim.dismiss);
                                }else if ("Web".equals(type)){

                                    Intent intent = new Intent(getActivity(), Html5Activity.class);
                                    intent.putExtra("title", item.getTitle());
                                    intent.putExtra("url", url);
                                    startActivity(intent);
                                    getActivity().overridePendingTransition(R.anim.downtoup, R.anim.dismiss);
                                }
                                break;
                            }
                        }

                        // Reports the click as not consumed to PopupMenu, whether or not a screen
                        // was opened.
                        return false;
                    }
                });

                //关闭菜单的事件
                popup.setOnDismissListener(new PopupMenu.OnDismissListener() {
                    @Override
                    public void onDismiss(PopupMenu menu) {
                        //菜单被关闭时调用
                    }
                });

                //显示菜单
                popup.show();

            }
        });
    }

    /**
     * Only looks up views and reads screen metrics. It must finish before the handler runs,
     * because handleMessage writes into these fields.
     */
    private void initView(View view) {

        cl_parent = view.findViewById(R.id.cl_parent);
        // 反馈
        mBtnFeedBack = (ImageView) view.findViewById(R.id.mBtnFeedBack);
        //扫一扫
        mScan = (ImageView) view.findViewById(R.id.mScan);
        //待分配线索
        tv1Dfpsj = (TextView) view.findViewById(R.id.tv1_dfpsj);
        llDfpsj = (LinearLayout) view.findViewById(R.id.ll_dfpsj);
        //待处理线索
        tv2Dclxsj = (TextView) view.findViewById(R.id.tv2_dclxsj);
        llDclxsj = (LinearLayout) view.findViewById(R.id.ll_dclxsj);
        //待跟进
        tv1Dgjxx = (TextView) view.findViewById(R.id.tv1_dgjxx);
        llDgjxx = (LinearLayout) view.findViewById(R.id.ll_dgjxx);


        mRecyclerView = (PageRecyclerView) view.findViewById(R.id.homepage_custom_recycler_view);
        mIndicatorView = (PageIndicatorView) view.findViewById(R.id.homepage_custom_indicator_view);
        mListViewAppRenWu = (MyListView) view.findViewById(R.id.mListViewAppRenWu);
        zhanbao = (TextView) view.findViewById(R.id.zhanbao);
        add_2x = (ImageView) view.findViewById(R.id.add_2x);
        banner = view.findViewById(R.id.banner);
        value = ViewUtils.getScreenValue(getContext());

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void onStart() {
        super.onStart();


    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    /**
     * Shows the shared loading indicator, then posts the user name and device type, both in the
     * query string and as form fields. A success is handed to the handler as what 1. A failure
     * posts nothing, so this request triggers no toast.
     */
    private void getConfigInfo() {
        CustomProgressDialog.showLoading(getContext());
        String url = HttpInvokeConstant.BASEURL + "/json/config.ashx";
        String userName = SpUtil.getInstance().readString("userName");
        String url1 = url + "?username=" + userName + "&MobileDevice=Android";
        OkHttpUtils.post()

                .url(url1)
                .addParams("username", SpUtil.getInstance().readString("userName"))
                .addParams("MobileDevice", "Android")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // Passing the raw reply through the handler keeps JSON parsing and the
                        // SpUtil writes inside handleMessage.
                        Message message = handler.obtainMessage();
                        try {
                            message.what = 1;
                            message.obj = response;
                        } catch (Exception e) {
                            e.printStackTrace();
                            message.what = 0;
                            message.obj = "网络异常，请检查网络连接或稍后重试！";
                        } finally {
                            handler.sendMessage(message);
                        }
                    }


                });
    }

    /**
     * Assumes table info is present; handleMessage calls this only after a non-null parse. Null
     * banner entries are skipped, so three entries with one null give a two-item banner.
     */
    private void getBannerInfo() {
        List<AppHomeFeatureCountDto.TableInfoBean.AppBannerBean> appBannerList =
                mAppHomeFeatureCountDto.getTableInfo().getAppBanner();
        imageInfoList = new ArrayList<>();
        imageInfoList.clear();
        for (AppHomeFeatureCountDto.TableInfoBean.AppBannerBean appBannerBean:appBannerList){
            if (appBannerBean!=null) {
                ImageInfo imageInfo = new ImageInfo();
                imageInfo.setType(appBannerBean.getType());
                imageInfo.setTitle(appBannerBean.getTitle());
                imageInfo.setUrl(appBannerBean.getUrl());
                imageInfo.setSrc(appBannerBean.getSrc());
                imageInfoList.add(imageInfo);
            }
        }
        loadBanner();
    }
    /**
     * Does nothing for an empty list, so the banner is neither given an adapter nor started.
     */
    public void loadBanner() {
        if (imageInfoList !=null && imageInfoList.size()!=0){
            List<String> images = new ArrayList<>();
            List<String> titles = new ArrayList<>();
            for (int i =0;i<imageInfoList.size();i++){
                images.add(imageInfoList.get(i).getSrc());
                titles.add(imageInfoList.get(i).getTitle());
            }
            banner.setAdapter(new ImageNetAdapter(imageInfoList,getContext()));
            banner.setIndicator(new RectangleIndicator(getActivity()));
            banner.setIndicatorSpace((int) BannerUtils.dp2px(4));
            banner.setIndicatorRadius(0);
            banner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(Object data, int position) {
                    // Only Web and fengchepai banners open a page; other types ignore the tap.
                    if (imageInfoList.get(position).getType().equals("Web")||
                            imageInfoList.get(position).getType().equals("fengchepai")) {
                        Intent intent = new Intent(getActivity(), Html5Activity.class);
                        intent.putExtra("title", imageInfoList.get(position).getTitle());
                        intent.putExtra("url", imageInfoList.get(position).getUrl());
                        startActivity(intent);
                        getActivity().overridePendingTransition(R.anim.downtoup, R.anim.dismiss);
                    }
                }
            });

            // Sets the loop delay to 2500 ms only when there is more than one image; a single
            // image keeps the banner's default.
            if (images.size() != 1) {
                banner.setLoopTime(2500);
            }

            banner.start();
        }
    }

    private void getAppMoKuai() {
        // Both guards return before any grid setup, so the grid keeps whatever adapter it had
        // before.
        if (mAppHomeFeatureCountDto == null) {
            return;
        }
        if (mAppHomeFeatureCountDto.getTableInfo() == null) {
            return;
        }
        mokuaiList = mAppHomeFeatureCountDto.getTableInfo().getAppMoKuai();
        // Icon size in pixels from dimension resources, passed to formateImageUrl so that the
        // requested image matches the cell.
        int homeMyAppWidth = (int) (getActivity().getResources().getDimension(R.dimen.home_icon_width));
        int homeMyAppheight = (int) (getActivity().getResources().getDimension(R.dimen.home_icon_height));

        //设置指示器
        mRecyclerView.setIndicator(mIndicatorView);

        // 2 rows by 4 columns gives 8 icons per page, so 10 modules fill two pages, the second
        // holding 2.
        mRecyclerView.setPageSize(2, 4);//设置页面大小row 2 col 4

        mRecyclerView.setPageMargin(30);

        // PageAdapter is an inner class of PageRecyclerView, so it is created through this
        // particular recycler view instance.
        mPageRecyclerViewAdapter = mRecyclerView.new PageAdapter(mokuaiList, new PageRecyclerView.CallBack() {

            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View view = LayoutInflater.from(mContext).inflate(R.layout.home_recyclerview_item, parent, false);
                MyHolder holder = new MyHolder(view);
                return holder;
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                MyHolder myHolder = (MyHolder) holder;
                myHolder.tv.setText(mokuaiList.get(position).getTitle());
                String url = VolleyImageUtil.formateImageUrl(mokuaiList.get(position).getSrc(), homeMyAppWidth, homeMyAppheight);
                // Images load through the ImageLoader shared by VolleyTool, not through the
                // fragment's own request queue.
                myHolder.niv.setImageUrl(url, VolleyTool.getInstance(mContext).getmImageLoader());
            }

            @Override
            public void onItemClickListener(View view, int position) {

                goToNew(position);
            }

            @Override
            public void onItemLongClickListener(View view, int position) {
            }
        });
        mRecyclerView.setAdapter(mPageRecyclerViewAdapter);
    }

    //跳转事件
    private void goToNew(int position) {
        //跳转新应用模块
        if (mokuaiList.get(position).getType().equals("Native")) {

            // Native items are matched in a fixed order: action codes CARM, KEHUM, CAIWUM and
            // ZHENGBEIM first, then two fixed titles, then action YINGXIAOM. For example, an item
            // with action CARM reaches the host callback even if its title is one of the two
            // titles. A Native item that matches none of these does nothing, and a callback branch
            // does nothing while its listener is null.
            if (mokuaiList.get(position).getAction().equals("CARM")) {//车辆管理
                if (mJumpToCarManageFramgnet != null)
                    mJumpToCarManageFramgnet.goToBuyFragment("");
            } else if (mokuaiList.get(position).getAction().equals("KEHUM")) {//客户管理
                if (mJumpToCustom != null)
                    mJumpToCustom.goToJumpKeHu("");
            } else if (mokuaiList.get(position).getAction().equals("CAIWUM")) {//财务管理
                if (mJumpToCaiwu != null) {
                    mJumpToCaiwu.goToCaiwu("");
                }
            } else if (mokuaiList.get(position).getAction().equals("ZHENGBEIM")) {//整备管理
                Intent intent = new Intent(getActivity(), ZhengBeiManageListActivity.class);
                startActivity(intent);
                getActivity().overridePendingTransition(R.anim.downtoup, R.anim.dismiss);
            } else if (mokuaiList.get(position).getTitle().equals("保养查询")) {
                //保养查询跳转
                Intent intent = new Intent(getActivity(), CheckRecordActivity.class);
                // This screen is chosen by the item's title, not by its action code.
                intent.putExtra("title", "4S店维修保养查询");
                startActivity(intent);
                getActivity().overridePendingTransition(R.anim.downtoup, R.anim.dismiss);

            } else if (mokuaiList.get(position).getTitle().equals("车辆估价")) {
                //车辆估价跳转
                Intent intent = new Intent(getActivity(), GuJiaActivity.class);
                intent.putExtra("title", "我要估价");
                // Unlike Web items, this address is built from the base URL constant, not from the
                // item's own url.
                intent.putExtra("webviewUrl", HttpInvokeConstant.BASEURL + "/MWeb/GuJia.aspx");
                startActivity(intent);
                getActivity().overridePendingTransition(R.anim.downtoup, R.anim.dismiss);

            } else if (mokuaiList.get(position).getAction().equals("YINGXIAOM")) {//营销吧
                Intent intent = new Intent(getActivity(), Html5ActivityHaiBao.class);
                intent.putExtra("title", mokuaiList.get(position).getTitle());
                // The erpid comes from SpUtil key "eprid", which the handler's what 1 branch
                // writes when the config reply is handled.
                intent.putExtra("url", HttpInvokeConstant.YINGXIAO +"?MobileDevice=Android"+
                        "&username="+ SpUtil.getInstance().readString("userName")+"&erpid="+SpUtil.getInstance().readString("eprid"));
                startActivity(intent);
                getActivity().overridePendingTransition(R.anim.downtoup, R.anim.dismiss);
            }
        } else if (mokuaiList.get(position).getType().equals("Web")) {
            //跳转H5页面
            Intent intent = new Intent(getActivity(), Html5Activity.class);
            intent.putExtra("title", mokuaiList.get(position).getTitle());
            intent.putExtra("url", mokuaiList.get(position).getUrl());
            startActivity(intent);
            getActivity().overridePendingTransition(R.anim.downtoup, R.anim.dismiss);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled scans, other request codes and empty results are ignored.
        if (requestCode == REQUEST_CODE_SCAN && resultCode == Activity.RESULT_OK && data != null) {
            final String scanContent = data.getStringExtra(DECODED_CONTENT_KEY);
            Bitmap bitmap = data.getParcelableExtra(DECODED_BITMAP_KEY);

            // Only text that Patterns.WEB_URL accepts as a web address goes to a URL branch;
            // anything else gets the copy dialog.
            if (Patterns.WEB_URL.matcher(scanContent).matches()) {
                // Login-by-scan URLs are recognised by the substring a=li anywhere in the text.
                if (scanContent.contains("a=li")){
                    String k = "";
                    String c = "";
                    String platform = "";
                    // Without an ampersand all three values stay empty, but the login screen is
                    // still opened.
                    if (scanContent.contains("&")){
                        String[] strings = scanContent.split("&");
                        for (int i = 0; i < strings.length; i++){
                            // Each segment is tested with contains, in the order p=, k=, c=. For
                            // ...?a=li&p=web&k=abc&c=9 this gives platform "web", the decrypted
                            // form of "abc", and code "9". replace strips every occurrence of the
                            // tag, not just a leading one.
                            if (strings[i].contains("p=")){
                                platform = strings[i].replace("p=","");
                            }else if (strings[i].contains("k=")){
                                k = strings[i].replace("k=","");
                                // The key value is decrypted with DesEncryptorUtil and a fixed key
                                // before it is forwarded.
                                k = DesEncryptorUtil.decrypt(k,"DES_KEY_PLACEHOLDER");
                            }else if (strings[i].contains("c=")){
                                c = strings[i].replace("c=","");
                            }
                        }
                    }
                    Intent intent = new Intent(getActivity(), LoginActivityScan.class);
                    intent.putExtra("platform", platform);
                    intent.putExtra("key", k);
                    intent.putExtra("code", c);
                    startActivity(intent);
                    getActivity().overridePendingTransition(R.anim.downtoup, R.anim.dismiss);
                }else {
                    Intent intent = new Intent(getActivity(), Html5Activity.class);
                    intent.putExtra("title", "扫一扫");
                    StringBuilder builder = new StringBuilder();
                    builder.append(scanContent);
                    // For the recognised hosts the user name is appended with the right separator.
                    // For example, page?id=3 becomes page?id=3&username=<name>, and page becomes
                    // page?username=<name>. Other URLs are opened unchanged.
                    if (isUserNameHost(scanContent)){
                        if (scanContent.contains("?")){
                            builder.append("&username=");
                            builder.append(SpUtil.getInstance().readString("userName"));
                        }else {
                            builder.append("?username=");
                            builder.append(SpUtil.getInstance().readString("userName"));
                        }
                    }
                    intent.putExtra("url", builder.toString());
                    startActivity(intent);
                    getActivity().overridePendingTransition(R.anim.downtoup, R.anim.dismiss);

                }

            } else {
                // Shows the raw text with a caution line. Copy puts it on the clipboard and then
                // shows a confirmation dialog; create(true) is given the flag that showDialog
                // calls cancelAble.
                MyAppThemeDialog.MyBuilder builder = new MyAppThemeDialog.MyBuilder(mContext);
                builder.setMessage(scanContent+"\r\n[本内容与智慧二手车无关,请谨慎操作]");
                builder.setTitle("已扫描到以下内容");
                builder.setPositiveButton("复制", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        //将内容放入粘贴板
                        ClipData clipData = ClipData.newPlainText("copy", scanContent);
                        mClipboardManager.setPrimaryClip(clipData);
                        dialog.dismiss();
                        showDialog("友情提示","内容已复制到粘贴板","好的","取消",false);
                    }
                });
                builder.setNegativeButton("取消",new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.create(true).show();
            }
        }
    }



    private boolean isUserNameHost(String url) {
        String target = url.contains("://") ? url : "http://" + url;
        String host = Uri.parse(target).getHost();
        if (host == null) {
            return false;
        }
        host = host.toLowerCase();
        return host.contains("dealer-site") || host.equals("www.portal-one.example")
                || host.equals("www.portal-two.example");
    }

    /**
     * Registers the cloud push device id for the current user. Both callbacks are empty, so the
     * outcome is not checked.
     */
    private void toUploadPushToken() {
        String url = HttpInvokeConstant.AddALPushToken;
        Map<String, String> paramsParent = new HashMap<>();
        paramsParent.put("username", SpUtil.getInstance().readString("userName"));
        paramsParent.put("MobileDevice", "Android");
        paramsParent.put("APToken", PushServiceFactory.getCloudPushService().getDeviceId());

        MyOkHttpUtils.doPost(url, paramsParent, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
            }


        });
    }



    /**
     * Saves the raw permission reply under SpUtil key UserQuanXianList for later reads. A failure
     * leaves any earlier stored value in place.
     */
    private void cacheUserPermissions(){
        String url = HttpInvokeConstant.BASEURL + "/json/GetUserQuanXianList.ashx";
        Map<String, String> paramsParent = new HashMap<>();
        paramsParent.put("username", SpUtil.getInstance().readString("userName"));
        paramsParent.put("MobileDevice", "Android");
        MyOkHttpUtils.doPost(url, paramsParent, new StringCallback() {

            @Override
            public void onResponse(String response, int id) {
                // String.valueOf turns a null reply into the text "null" rather than throwing.
                String jsonString = String.valueOf(response);
                SpUtil.getInstance().write("UserQuanXianList", jsonString);
            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }
        });
    }

    // 获取配置信息
    private void getConfigInfoSimple() {
        // Starts the request whose reply builds the page. A failure hides the loading indicator
        // and shows a toast through what 0; a success goes to the handler as what 2.
        CustomProgressDialog.showLoading(getContext());
        String url = HttpInvokeConstant.BASEURL + "/json/AppHomeFeatureCount.ashx";
        Map<String, String> paramsParent = new HashMap<>();
        paramsParent.put("username", SpUtil.getInstance().readString("userName"));
        paramsParent.put("MobileDevice", "Android");
        MyOkHttpUtils.doPost(url + "", paramsParent, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                CustomProgressDialog.dismissLoading();
                handler.obtainMessage(0, "网络异常，请检查网络连接或稍后重试！").sendToTarget();
            }

            @Override
            public void onResponse(String response, int id) {
                Message message = handler.obtainMessage();
                try {
                    message.what = 2;
                    message.obj = response;
                } catch (Exception e) {
                    e.printStackTrace();
                    message.what = 0;
                    message.obj = "网络异常，请检查网络连接或稍后重试！";
                } finally {

                    handler.sendMessage(message);
                }
            }
        });
    }


    /**
     * Dispatches on message code. Code 1 parses the config, stores its raw JSON under "config" and
     * stores the first row's erpid under "eprid". Code 2 builds the page from the feature-count
     * reply. Code 0 shows the carried text as a long toast.
     */
    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            if (msg.what == 1) {
                String result = msg.obj.toString();
                mConfigInfoDto = new Gson().fromJson(result, ConfigInfoDto.class);
                SpUtil.getInstance().write("config", result);
                mErpid = mConfigInfoDto.getTableInfo().get(0).getErpid();
                SpUtil.getInstance().write("eprid", mErpid);
            } else if (msg.what == 2) {
                // A reply that arrives after the page was left is dropped.
                if (getActivity() == null) {
                    return;
                }



                String result = msg.obj.toString();
                mAppHomeFeatureCountDto = new Gson().fromJson(result, AppHomeFeatureCountDto.class);

                // Gson yields null for empty input, and this return comes before dismissLoading
                // below.
                if (mAppHomeFeatureCountDto==null){
                    return;
                }
                // Publishes the new DTO to the shared holder before the views are filled, so that
                // other readers see the same data.
                AppHomeFeatureCountDtoUtils.getInstance().setDto(mAppHomeFeatureCountDto);
                // The feedback button is shown only when FeedbackHidden is exactly "0"; any other
                // value hides it.
                if (mAppHomeFeatureCountDto.getTableInfo().getAppSearch().getFeedbackHidden().equals("0")) {
                    //显示反馈有奖图标
                    String feedbackPic = mAppHomeFeatureCountDto.getTableInfo().getAppSearch().getFeedbackPic();
                    mBtnFeedBack.setVisibility(View.VISIBLE);
                    DisplayImageOptions options;
                    options = new DisplayImageOptions.Builder()
                            .showStubImage(R.drawable.nullpic)
                            .showImageForEmptyUri(R.drawable.nullpic)
                            .showImageOnFail(R.drawable.nullpic)
                            .cacheInMemory(false)
                            .cacheOnDisc(true)
                            .bitmapConfig(Bitmap.Config.RGB_565)
                            .imageScaleType(ImageScaleType.IN_SAMPLE_INT)
                            .displayer(new RoundedBitmapDisplayer(5))
                            .build();
                    // getActivity() is non-null here because the branch returned earlier when it
                    // was null.
                    Glide.with(getActivity()).load(feedbackPic).into(mBtnFeedBack);
                } else {
                    //隐藏反馈有奖图标
                    mBtnFeedBack.setVisibility(View.GONE);
                }

                AppHomeFeatureDtoUtils.getInstance().setDto(mAppHomeFeatureCountDto);


                // Notifies whatever is registered with the shared holder that new counts are
                // available.
                AppHomeFeatureCountDtoUtils.getInstance().appHomeFeatureCountDtoNotify();
                // The add button is only hidden here; nothing in the handler makes it visible
                // again.
                if (mAppHomeFeatureCountDto.getTableInfo()!=null &&
                        mAppHomeFeatureCountDto.getTableInfo().getAppManageAdd().size()==0){
                    add_2x.setVisibility(View.GONE);
                }
                // Order matters for the grid: getAppMoKuai replaces mokuaiList, which goToNew
                // later indexes by position.
                getBannerInfo();

                getAppMoKuai();

                getPointNun();

                //我的应用模块适配器初始化
                myHomeAppRenWuListViewAdapter = new MyHomeAppRenWuListViewAdapter(mContext, mAppHomeFeatureCountDto);
                mListViewAppRenWu.setAdapter(myHomeAppRenWuListViewAdapter);
                myHomeAppRenWuListViewAdapter.notifyDataSetChanged();
                // The indicator is hidden only at the end of a successful what 2 pass.
                CustomProgressDialog.dismissLoading();

            } else if (msg.what == 0) {
                String result = msg.obj.toString();
                Toast.makeText(mContext, result, Toast.LENGTH_LONG).show();
            }
        }
    };


    /**
     * Both buttons only dismiss the dialog; cancelAble is passed to create.
     */
    private void showDialog(String title, String msg, String ok, String cancle, boolean cancelAble) {
        MyAppThemeDialog.MyBuilder builder = new MyAppThemeDialog.MyBuilder(mContext);
        builder.setMessage(msg);
        builder.setTitle(title);
        builder.setPositiveButton(ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setNegativeButton(cancle,new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create(cancelAble).show();
    }

    /**
     * Implemented by the host so that goToNew can switch to car management; goToNew always passes
     * an empty string.
     */
    public interface JumpToCarManageFramgnet {
        public void goToBuyFragment(String s);
    }
    /**
     * Host callback for customer management; goToNew calls it with an empty string.
     */
    public interface JumpToCustom {
        public void goToJumpKeHu(String s);
    }
    /**
     * Host callback for finance; goToNew calls it with an empty string.
     */
    public interface JumpToCaiwu {
        public void goToCaiwu(String s);
    }

    /**
     * Filled in by onAttach or by the public setters below; goToNew checks each for null before
     * calling it.
     */
    private JumpToCarManageFramgnet mJumpToCarManageFramgnet;
    private JumpToCustom mJumpToCustom;
    private JumpToCaiwu mJumpToCaiwu;

    public void setJumpToBuyFragment(JumpToCarManageFramgnet mJumpToCarManageFramgnet) {
        this.mJumpToCarManageFramgnet = mJumpToCarManageFramgnet;
    }

    public void setJumpToCustom(JumpToCustom mJumpToCustom) {
        this.mJumpToCustom = mJumpToCustom;
    }

    public void setJumpToCaiwu(JumpToCaiwu mJumpToCaiwu) {
        this.mJumpToCaiwu = mJumpToCaiwu;
    }

    /**
     * Accepts a host that implements any one of the three interfaces, then casts it to each of
     * them. A host implementing none of them causes a RuntimeException.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof JumpToCarManageFramgnet
                || context instanceof JumpToCustom || context instanceof JumpToCaiwu) {
            mJumpToCarManageFramgnet = (JumpToCarManageFramgnet) context;
            mJumpToCustom = (JumpToCustom) context;
            mJumpToCaiwu = (JumpToCaiwu) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clears the car-management and customer callbacks, so later grid taps on those two items
        // do nothing.
        mJumpToCarManageFramgnet = null;
        mJumpToCustom = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    /**
     * Holds one grid cell's label and network image; onBindViewHolder fills both.
     */
    public class MyHolder extends RecyclerView.ViewHolder {

        public NetworkImageView niv;
        public TextView tv = null;

        public MyHolder(View itemView) {
            super(itemView);
            tv = (TextView) itemView.findViewById(R.id.icon_name);
            niv = (NetworkImageView) itemView.findViewById(R.id.icon_url);
        }
    }

    /**
     * On API 14 and later the proxy is read from the http.proxyHost and http.proxyPort system
     * properties, with a missing port treated as -1. Older versions use android.net.Proxy. It
     * returns true only when a host is present and the port is not -1, so a host with no port
     * counts as no proxy.
     */
    private boolean isWifiProxy(Context context) {
        final boolean IS_ICS_OR_LATER = Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH;
        String proxyAddress;
        int proxyPort;
        if (IS_ICS_OR_LATER) {
            proxyAddress = System.getProperty("http.proxyHost");
            String portStr = System.getProperty("http.proxyPort");
            proxyPort = Integer.parseInt((portStr != null ? portStr : "-1"));
        } else {
            proxyAddress = android.net.Proxy.getHost(context);
            proxyPort = android.net.Proxy.getPort(context);
        }
        return (!TextUtils.isEmpty(proxyAddress)) && (proxyPort != -1);
    }

}
