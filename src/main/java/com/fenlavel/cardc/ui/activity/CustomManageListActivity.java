/*
 * Shows a paged list of customer records fetched from the server, filtered by a grade checkbox
 * group, a revisit filter, an in-store-visit filter, a search keyword and a sort option. loadList
 * turns the current checkbox and text states into POST parameters, and its callback wraps either
 * the parsed "TableInfo" array or an error text in a Message for a DataListHandler on the main
 * looper. That handler replaces rows on a refresh (type 1) or appends them on a load-more (type
 * 2), switches load-more on or off by page size, and shows an empty-state text when the first page
 * is empty. The page field is shared state: onListRefresh resets it to 1, onListLoadMore raises it
 * before requesting, and a failed load-more lowers it again. Tapping a row either returns that
 * customer to the caller as a result or opens a detail screen, depending on the "from" extra.
 */
package com.fenlavel.cardc.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.fenlavel.cardc.R;
import com.fenlavel.cardc.constant.Constant;
import com.fenlavel.cardc.constant.HttpInvokeConstant;
import com.fenlavel.cardc.dropDown.DropBean;
import com.fenlavel.cardc.dropDown.DropdownButton;
import com.fenlavel.cardc.http.MyOkHttpUtils;
import com.fenlavel.cardc.ui.adapter.CustomerAdapter;
import com.fenlavel.cardc.util.JsonUtil;
import com.fenlavel.cardc.utils.KeyboardUtil;
import com.fenlavel.cardc.utils.SpUtil;
import com.fenlavel.cardc.view.SingleLayoutListView;
import com.gyf.immersionbar.ImmersionBar;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class CustomManageListActivity extends Activity implements View.OnClickListener {

    @BindView(R.id.image_back)
    ImageView imageBack;
    @BindView(R.id.mProgressBar)
    ProgressBar mProgressBar;
    @BindView(R.id.lv_kehuguanli)
    SingleLayoutListView lvKehuguanli;
    @BindView(R.id.et_search)
    EditText etSearch;
    /**
     * The ten grade boxes from tvAll to tvD are collected into list_cb in onCreate, and loadList
     * sends the first character of the checked box's text as the grade parameter.
     */
    @BindView(R.id.tv_all)
    CheckBox tvAll;//显示全部
    @BindView(R.id.tv_none)
    CheckBox tvNone;//无等级
    @BindView(R.id.tv_H)
    CheckBox tvH;//H级
    @BindView(R.id.tv_A)
    CheckBox tvA;//A级
    @BindView(R.id.tv_B)
    CheckBox tvB;//B级
    @BindView(R.id.tv_O)
    CheckBox tvO;//O级
    @BindView(R.id.tv_T)
    CheckBox tvT;//T级
    @BindView(R.id.tv_C)
    CheckBox tvC;//C级
    @BindView(R.id.tv_N)
    CheckBox tvN;//N级
    @BindView(R.id.tv_D)
    CheckBox tvD;//D级
    @BindView(R.id.tv_add_customer)
    TextView tvAddCustomer;
    @BindView(R.id.dropBtn1)
    DropdownButton mDropBtn1;
    @BindView(R.id.dropBtn2)
    DropdownButton mDropBtn2;
    //以下是客户回访的筛选
    @BindView(R.id.tv_all_huifang)
    CheckBox tvAllHuifang;//显示全部
    /**
     * Only tvDaihuifang's checked state is read by loadList; tvAllHuifang matters only because
     * onClick clears tvDaihuifang when it is tapped.
     */
    @BindView(R.id.tv_daihuifang)
    CheckBox tvDaihuifang;//待回访

    //以下是电话到店的筛选
    @BindView(R.id.tv_all_daodian)
    CheckBox tvAllDaodian;//显示全部
    /**
     * loadList checks tvYidaodian before tvWeidaodian, and tvAllDaodian is never read there; it
     * only clears the other two in onClick.
     */
    @BindView(R.id.tv_yidaodian)
    CheckBox tvYidaodian;//已到店
    @BindView(R.id.tv_weidaodian)
    CheckBox tvWeidaodian;//未到店

    /**
     * ll, ll2, ll3, weiv and btn_queding together make up the filter panel that mDropBtn1 toggles
     * and that the confirm button hides.
     */
    private LinearLayout ll;
    private LinearLayout ll2;
    private LinearLayout ll3;
    private TextView tv_hasdata;
    private View weiv;
    private Button btn_queding;
    /**
     * Stays null until the first reply reaches the handler, which creates it and, on a refresh,
     * attaches it to the list in place of the empty adapter set in initData.
     */
    private CustomerAdapter adapter;
    /**
     * The row tapped most recently, read from the adapter in the item click listener.
     */
    private JSONObject customer;
    /**
     * Replaced on every loadList call, so it always refers to the handler of the newest request.
     */
    private DataListHandler handler = null;
    /**
     * Empty until an option in mDropBtn2 is picked; then one of "updatetime", "timestr" or
     * "xiacihuifangtime", sent as "sort".
     */
    private String sort;
    private List<DropBean> mList1;
    private List<DropBean> mList2;
    String keyBoard = "";
    /**
     * Taken from the "status" extra and sent as "zt"; the value "yuding" also shows the
     * add-customer button.
     */
    private String status = "";
    /*======= 客户回访的查询状态值 =======*/
    private String kehuhuifang = "";
    /*======= 客户等级的查询状态值 =======*/
    private String kehudengji = "";
    /*======= 客户电话到店的查询状态 =======*/
    private String kehudaodian = "";
    /**
     * Used only to build the empty-state text in the handler.
     */
    private String title;
    /**
     * One-based page number of the last page requested.
     */
    int page = 1;
    /**
     * Treated as a one-of-many group: each grade click checks one box and clears the other nine,
     * so loadList normally finds at most one checked box.
     */
    private final ArrayList<CheckBox> list_cb = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customlist_item_new);
        ButterKnife.bind(this);
        ImmersionBar.with(this).
                barColor(R.color.white).
                fitsSystemWindows(true).
                statusBarDarkFont(true).
                init();
        // The launching intent must carry "status", because equals is called on it directly below,
        // and "title", which the handler later uses the same way.
        Intent intents = getIntent();
        status = intents.getStringExtra("status");
        title = intents.getStringExtra("title");
        if (status.equals("yuding")) {
            tvAddCustomer.setVisibility(View.VISIBLE);
        }
        // 把多个checkbox对象放在同一个集合里维护

        list_cb.add(tvAll);
        list_cb.add(tvNone);
        list_cb.add(tvH);
        list_cb.add(tvA);
        list_cb.add(tvB);
        list_cb.add(tvO);
        list_cb.add(tvT);
        list_cb.add(tvC);
        list_cb.add(tvN);
        list_cb.add(tvD);
        // These panel views are looked up by hand rather than bound, so they are non-null only
        // after setContentView above.
        ll = findViewById(R.id.ll);
        ll2 = findViewById(R.id.ll2);

        ll3 = findViewById(R.id.ll3);
        //无数据
        tv_hasdata = findViewById(R.id.tv_hasdata);
        weiv = findViewById(R.id.weiv);
        btn_queding = findViewById(R.id.btnLogin);
        //筛选栏
        sort = "";
        mList1 = new ArrayList<>();
        // With a single entry, mDropBtn1 acts as a toggle; its click listener, not item selection,
        // drives the panel.
        mList1.add(new DropBean("筛选"));
        mDropBtn1.setData(mList1);
        mDropBtn1.setOnClickListener(new View.OnClickListener() {//点击筛选后出现筛选条件title

            @Override
            public void onClick(View v) {
                // Each view below is flipped independently, so the list and the filter panel stay
                // in opposite states only because they start that way in the layout.
                if (lvKehuguanli.getVisibility() == View.VISIBLE) {
                    lvKehuguanli.setVisibility(View.GONE);
                } else {
                    lvKehuguanli.setVisibility(View.VISIBLE);
                }
                // The empty-state text is hidden on every toggle, whichever way the panel goes.
                tv_hasdata.setVisibility(View.GONE);

                if (tv_hasdata.getVisibility() == View.VISIBLE) {
                    tv_hasdata.setVisibility(View.GONE);
                }
                if (ll.getVisibility() == View.GONE) {
                    ll.setVisibility(View.VISIBLE);
                } else {
                    ll.setVisibility(View.GONE);//点击筛选后，筛选条件隐藏，再点击筛选，筛选条件再次出现
                }
                if (ll2.getVisibility() == View.GONE) {
                    ll2.setVisibility(View.VISIBLE);
                } else {
                    ll2.setVisibility(View.GONE);
                }
                if (ll3.getVisibility() == View.GONE) {
                    ll3.setVisibility(View.VISIBLE);
                } else {
                    ll3.setVisibility(View.GONE);
                }

                if (weiv.getVisibility() == View.GONE) {
                    weiv.setVisibility(View.VISIBLE);
                } else {
                    weiv.setVisibility(View.GONE);
                }

                if (btn_queding.getVisibility() == View.GONE) {
                    btn_queding.setVisibility(View.VISIBLE);
                } else {
                    btn_queding.setVisibility(View.GONE);
                }


            }
        });
        // The order of these three entries fixes the ids 0, 1 and 2 handled in the listener below.
        mList2 = new ArrayList<>();
        mList2.add(new DropBean("按跟进时间排序"));
        mList2.add(new DropBean("按录入时间排序"));
        mList2.add(new DropBean("按提醒时间排序"));

        mDropBtn2.setData(mList2);

        mDropBtn2.setOnDropItemSelectListener(new DropdownButton.OnDropItemSelectListener() {
            @Override
            public void onDropItemSelect(int id) {
                // For example, picking "按录入时间排序" delivers id 1, sets sort to "timestr" and reloads
                // from page 1.
                switch (id) {
                    case 0:
                        sort = "updatetime";
                        onListRefresh();
                        break;
                    case 1:
                        sort = "timestr";
                        onListRefresh();
                        break;

                    case 2:
                        sort = "xiacihuifangtime";
                        onListRefresh();
                        break;
                    default:
                        break;
                }
            }
        });

        // Checkbox clicks alone never reload; the filters take effect here, because loadList reads
        // the boxes' states at request time.
        btn_queding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lvKehuguanli.setVisibility(View.VISIBLE);
                tv_hasdata.setVisibility(View.GONE);
                ll.setVisibility(View.GONE);
                ll2.setVisibility(View.GONE);

                ll3.setVisibility(View.GONE);

                weiv.setVisibility(View.GONE);
                btn_queding.setVisibility(View.GONE);
                onListRefresh();
            }
        });

        // Stays visible until a reply is handled or the request fails.
        mProgressBar.setVisibility(View.VISIBLE);
        imageBack.setOnClickListener(this);

        etSearch.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    etSearch.setCursorVisible(true);
                }
            }
        });
        // Only the IME search action reloads; any other action returns false so the default editor
        // handling still runs.
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    KeyboardUtil.hideKeyboard(etSearch);
                    etSearch.setCursorVisible(true);
                    // The keyword is not stored; loadList reads etSearch again when it builds the
                    // request.
                    onListRefresh();
                    return true;
                }
                return false;
            }
        });
        initData();
    }

    private void initData() {
        // Starts with an empty adapter and asks for page 1 as a refresh, so the first reply
        // replaces the rows.
        lvKehuguanli.setAdapter(new CustomerAdapter(this, getDataList()));
        loadList(1, 1);
        lvKehuguanli.setOnRefreshListener(new SingleLayoutListView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                onListRefresh();
            }
        });

        lvKehuguanli.setOnLoadListener(new SingleLayoutListView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                onListLoadMore();
            }
        });

        // Both getters return true; the handler later turns load-more off when a page comes back
        // short.
        lvKehuguanli.setCanLoadMore(getCanLoadMore());
        lvKehuguanli.setCanRefresh(getCanRefresh());
        lvKehuguanli.setAutoLoadMore(true);
        lvKehuguanli.setMoveToFirstItemAfterRefresh(false);
        lvKehuguanli.setDoRefreshOnUIChanged(false);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Reloads from page 1 whenever the user comes back, for example from the add or detail
        // screens opened here.
        onListRefresh();
    }

    /**
     * 获取listview列表数据列表
     *
     * @return
     */
    public List<JSONObject> getDataList() {
        // Returns a fresh empty list on each call, which becomes the row store of a new adapter.
        List<JSONObject> list = new ArrayList<>();
        return list;
    }

    /**
     * listview列表刷新动作
     */
    public void onListRefresh() {
        // Resets the shared page counter so a later load-more continues from page 2.
        page = 1;
        loadList(1, 1);
    }

    /**
     * listview列表加载更多动作
     */
    public void onListLoadMore() {
        // page is advanced before the request. A failed load-more steps it back in onError.
        page++;
        loadList(2, page);
    }

    /**
     * 刷新完成后调用业务相关动作
     */
    public void onRefreshComplete() {
        // Ends the list view's pull-to-refresh state; the handler calls it for every type-1 reply.
        lvKehuguanli.onRefreshComplete();
    }

    /**
     * 加载更多完成后调用业务相关动作
     */
    public void onLoadMoreComplete() {
        // Ends the list view's load-more state; the handler calls it for type-2 replies and again
        // after any non-empty page.
        lvKehuguanli.onLoadMoreComplete();
    }

    /**
     * 加载列表数据加载动作
     */
    public void loadList(int type, int page) {
        //======初始化多个checkbox对应字母响应变量===============================================
        String k = "";
        // The last checked box in list order wins; if none is checked, k stays empty and no grade
        // filter is sent.
        for (int i = 0; i < list_cb.size(); i++) {
            // 找出是选中状态的checkbox
            if (list_cb.get(i).isChecked()) {
                // 获取该checkbox对应的字母
                k = list_cb.get(i).getText().toString().substring(0, 1);
            }
        }
        //=====结束====================================================================================
        if (k.equals("所")) {
            // Two leading characters map to an empty grade, the same as no selection; any other,
            // e.g. "A" from a box whose text begins with A, is sent as it stands.
            kehudengji = "";
        } else if (k.equals("无")) {
            kehudengji = "";
        } else {
            kehudengji = k;
        }
        /*================================================ 签到回访 ====================================================================================*/
        if (tvDaihuifang.isChecked()) {
            // Only the to-revisit box sends a value; every other state sends an empty string.
            kehuhuifang = "daihuifang";
        } else {
            kehuhuifang = "";
        }
        /*================================================ 电话到店信息 ====================================================================================*/
        if (tvYidaodian.isChecked()) {
            // If both boxes were checked, yidaodian would win; onClick keeps them mutually
            // exclusive.
            kehudaodian = "yidaodian";
        } else if (tvWeidaodian.isChecked()) {
            kehudaodian = "weidaodian";
        } else {
            kehudaodian = "";
        }
        String url = HttpInvokeConstant.BASEURL + "/json/CarCustom_List.ashx";
        Map<String, String> map = new HashMap<>();
        // The user name saved under "userName" identifies whose customers are listed.
        map.put("username", SpUtil.getInstance().readString("userName"));
        map.put("zt", status);
        map.put("KeyWorldValue", etSearch.getText().toString().trim());

        // The handler compares the returned row count with this same constant to decide whether
        // another page exists.
        map.put("pageSize", String.valueOf(Constant.PAGE_SIZE));

        // Uses the parameter, which shadows the field: 1 on a refresh, the already-incremented
        // field on a load-more.
        map.put("page", String.valueOf(page));
        map.put("sort", sort);
        // 客户回访的字段传给后台
        map.put("kehudengji", kehudengji);
        map.put("kehuhuifang", kehuhuifang);
        map.put("kehudaodian", kehudaodian);

        // Binding to the main looper makes handleMessage run on the UI thread whichever thread
        // delivers the HTTP callback.
        handler = new DataListHandler(Looper.getMainLooper(), type);
        // The callback captures this final copy, so a newer loadList replacing the field cannot
        // send this reply to a handler with a different type.
        final DataListHandler requestHandler = handler;
        MyOkHttpUtils.doPost(url, map, new StringCallback() {
            @Override
            public void onResponse(String response, int i) {
                String resultXml = String.valueOf(response);
                Message msg = requestHandler.obtainMessage();
                try {
                    // A body that fails to parse as a JSON object throws and is reported with the
                    // network-error text; if "TableInfo" is absent the array is null, which the
                    // handler reports as a bad packet.
                    JSONArray jsonArray = JSON.parseObject(resultXml).getJSONArray("TableInfo");
                    msg.what = 1;
                    msg.obj = jsonArray;
                } catch (Exception e) {
                    e.printStackTrace();
                    msg.what = 0;
                    msg.obj = "网络错误,请稍后重试";
                } finally {
                    // Sending in finally delivers exactly one message for this reply, on success
                    // or on a parse failure.
                    requestHandler.sendMessage(msg);
                }
            }

            @Override
            public void onError(Call call, Exception e, int i) {
                // A failed load-more steps the page back, so the next load-more asks for it again.
                if (type == 2 && CustomManageListActivity.this.page > 1) {
                    CustomManageListActivity.this.page--;
                }
                // Hidden here as well as in the handler, so the spinner stops even on a failed
                // load-more.
                mProgressBar.setVisibility(View.GONE);
                Message msg = requestHandler.obtainMessage();
                msg.what = 0;
                msg.obj = "网络错误,请稍后重试";
                requestHandler.sendMessage(msg);
            }

        });
    }

    /**
     * image_back is not in this list; it reaches onClick through the listener set in onCreate.
     */
    @OnClick({R.id.tv_A, R.id.tv_all, R.id.tv_N, R.id.tv_O, R.id.tv_T, R.id.tv_C, R.id.tv_H, R.id.tv_D, R.id.tv_B, R.id.tv_add_customer, R.id.tv_none, R.id.tv_daihuifang, R.id.tv_all_huifang, R.id.tv_yidaodian, R.id.tv_weidaodian, R.id.tv_all_daodian})
    @Override
    public void onClick(View v) {
        Intent intent = null;
        switch (v.getId()) {

            case R.id.image_back:
                finish();
                overridePendingTransition(R.anim.uptodown, R.anim.dismiss2);
                break;
            //全部
            case R.id.tv_all:

                // Each grade case below works the same way: check the tapped box, clear the other
                // nine, and wait for the confirm button to reload.
                for (int i = 0; i < list_cb.size(); i++) {
                    CheckBox cb = list_cb.get(i);
                    if (cb.getId() == R.id.tv_all) {
                        // 当前checkbox被选中
                        cb.setChecked(true);
                    } else {
                        cb.setChecked(false);
                    }
                }
                break;

            //无等级
            case R.id.tv_none:

                for (int i = 0; i < list_cb.size(); i++) {
                    CheckBox cb = list_cb.get(i);
                    if (cb.getId() == R.id.tv_none) {
                        // 当前checkbox被选中
                        cb.setChecked(true);
                    } else {
                        cb.setChecked(false);
                    }
                }
                break;
            //H级
            case R.id.tv_H:

                for (int i = 0; i < list_cb.size(); i++) {

                    CheckBox cb = list_cb.get(i);
                    if (cb.getId() == R.id.tv_H) {
                        // 当前checkbox被选中
                        cb.setChecked(true);
                    } else {
                        cb.setChecked(false);
                    }
                }
                break;
            //A级
            case R.id.tv_A:

                for (int i = 0; i < list_cb.size(); i++) {

                    CheckBox cb = list_cb.get(i);
                    if (cb.getId() == R.id.tv_A) {
                        // 当前checkbox被选中
                        cb.setChecked(true);
                    } else {
                        cb.setChecked(false);
                    }
                }
                break;
            //B级
            case R.id.tv_B:

                for (int i = 0; i < list_cb.size(); i++) {

                    CheckBox cb = list_cb.get(i);
                    if (cb.getId() == R.id.tv_B) {
                        // 当前checkbox被选中
                        cb.setChecked(true);
                    } else {
                        cb.setChecked(false);
                    }
                }
                break;
            //O级
            case R.id.tv_O:

                for (int i = 0; i < list_cb.size(); i++) {

                    CheckBox cb = list_cb.get(i);
                    if (cb.getId() == R.id.tv_O) {
                        // 当前checkbox被选中
                        cb.setChecked(true);
                    } else {
                        cb.setChecked(false);
                    }
                }
                break;
            //T级
            case R.id.tv_T:

                for (int i = 0; i < list_cb.size(); i++) {

                    CheckBox cb = list_cb.get(i);
                    if (cb.getId() == R.id.tv_T) {
                        // 当前checkbox被选中
                        cb.setChecked(true);
                    } else {
                        cb.setChecked(false);
                    }
                }
                break;
            //C级
            case R.id.tv_C:

                for (int i = 0; i < list_cb.size(); i++) {

                    CheckBox cb = list_cb.get(i);
                    if (cb.getId() == R.id.tv_C) {
                        // 当前checkbox被选中
                        cb.setChecked(true);
                    } else {
                        cb.setChecked(false);
                    }
                }
                break;
            //N级
            case R.id.tv_N:

                for (int i = 0; i < list_cb.size(); i++) {

                    CheckBox cb = list_cb.get(i);
                    if (cb.getId() == R.id.tv_N) {
                        // 当前checkbox被选中
                        cb.setChecked(true);
                    } else {
                        cb.setChecked(false);
                    }
                }
                break;
            //D级
            case R.id.tv_D:

                for (int i = 0; i < list_cb.size(); i++) {

                    CheckBox cb = list_cb.get(i);
                    if (cb.getId() == R.id.tv_D) {
                        // 当前checkbox被选中
                        cb.setChecked(true);
                    } else {
                        cb.setChecked(false);
                    }
                }
                break;
            // Opens the add-customer form with type_num "1"; the list is refreshed in onRestart
            // when the user returns.
            case R.id.tv_add_customer:
                intent = new Intent(this, AddCustomerActivity.class);
                intent.putExtra("type_num", "1");
                startActivity(intent);
                overridePendingTransition(R.anim.downtoup, R.anim.dismiss);
                break;
            /*================================================ tvDaihuifang ====================================================================================*/
            //显示全部
            case R.id.tv_all_huifang:
                // The two revisit boxes are kept mutually exclusive by hand.
                tvDaihuifang.setChecked(false);
                tvAllHuifang.setChecked(true);
                break;

            //待回访
            case R.id.tv_daihuifang:

                tvDaihuifang.setChecked(true);
                tvAllHuifang.setChecked(false);
                break;

            /*================================================ 电话到店 tvYidaodian+tvWeidaodian+tvAllDaodian ====================================================================================*/
            //显示全部
            case R.id.tv_all_daodian:
                // The three visit boxes are kept mutually exclusive by hand; only the first two
                // are read by loadList.
                tvYidaodian.setChecked(false);
                tvWeidaodian.setChecked(false);
                tvAllDaodian.setChecked(true);
                break;

            //已到店
            case R.id.tv_yidaodian:

                tvYidaodian.setChecked(true);
                tvWeidaodian.setChecked(false);
                tvAllDaodian.setChecked(false);
                break;
            // 未到店
            case R.id.tv_weidaodian:
                tvYidaodian.setChecked(false);
                tvWeidaodian.setChecked(true);
                tvAllDaodian.setChecked(false);
                break;

            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Plays the same exit animation as the back image.
        super.onBackPressed();
        finish();
        overridePendingTransition(R.anim.uptodown, R.anim.dismiss2);
    }

    /**
     * Read once in initData to enable load-more at start.
     */
    public boolean getCanLoadMore() {
        return true;
    }

    /**
     * Read once in initData to enable pull-to-refresh.
     */
    public boolean getCanRefresh() {
        return true;
    }

    /**
     * Carries the request type fixed when it was created, so each reply knows whether to replace
     * or append rows.
     */
    class DataListHandler extends Handler {
        private int type = 0;

        public DataListHandler(Looper looper, int type) {
            super(looper);
            this.type = type;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Every reply, success or failure, closes the filter panel.
            ll.setVisibility(View.GONE);
            ll2.setVisibility(View.GONE);
            ll3.setVisibility(View.GONE);
            btn_queding.setVisibility(View.GONE);
            // type: 1 刷新, 2 加载更多
            if (2 == type) {
                onLoadMoreComplete();
            }
            if (1 == type) {
                onRefreshComplete();
            }
            if (1 == msg.what) {
                if (null != msg.obj) {

                    List<JSONObject> dataList = new ArrayList<>();
                    if (null != adapter) {
                        if (null != adapter.getDatalist()) {
                            int data_len = adapter.getDatalist().size();
                        }
                    }
                    // A refresh re-enables load-more first, so a full first page leaves it on even
                    // if an earlier page was short.
                    if (1 == type) {
                        lvKehuguanli.setCanLoadMore(true);
                    }
                    try {
                        JSONArray array = (JSONArray) msg.obj;
                        // For example, if PAGE_SIZE were 10 and 7 rows arrived, load-more would be
                        // switched off because no further page is expected.
                        if (array.size() != Constant.PAGE_SIZE) {
                            lvKehuguanli.setCanLoadMore(false);
                        }
                        // Checks the shared page field, not the type: an empty first page hides
                        // the list and shows "暂无客户" when the title is "所有客户", otherwise "暂无"
                        // followed by the title.
                        if (array.size() == 0 && page == 1) {

                            mProgressBar.setVisibility(View.GONE);
                            lvKehuguanli.setVisibility(View.GONE);
                            tv_hasdata.setVisibility(View.VISIBLE);
                            if (title.equals("所有客户")) {
                                tv_hasdata.setText("暂无客户");
                            } else {
                                tv_hasdata.setText("暂无" + title);
                            }
                            // Returning here skips the adapter update, so rows from an earlier
                            // reply stay in the adapter behind the hidden list.
                            return;
                        } else {
                            tv_hasdata.setVisibility(View.GONE);
                        }
                        mProgressBar.setVisibility(View.GONE);
                        lvKehuguanli.setVisibility(View.VISIBLE);
                        onLoadMoreComplete();
                        // Copies the array into a plain list so it can be handed to the adapter.
                        for (int i = 0; i < array.size(); i++) {
                            JSONObject jo = (JSONObject) array.get(i);
                            dataList.add(jo);
                        }
                    } catch (Exception e) {
                        // A parse failure here is only logged; whatever rows were copied so far
                        // are still applied below.
                        e.printStackTrace();
                    }
                    if (null == adapter) {
                        adapter = new CustomerAdapter(CustomManageListActivity.this, getDataList());
                    }
                    // A load-more appends to the adapter's existing rows; a refresh replaces them
                    // and reattaches the adapter to the list.
                    if (2 == type) {
                        adapter.getDatalist().addAll(dataList);
                        adapter.notifyDataSetChanged();
                        if (adapter.getCount() == 0) {
                            lvKehuguanli.setVisibility(View.GONE);
                            mProgressBar.setVisibility(View.GONE);
                        }
                    } else {
                        mProgressBar.setVisibility(View.GONE);
                        adapter.setDatalist(dataList);
                        adapter.notifyDataSetChanged();
                        lvKehuguanli.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                    }
                    // Set again on each successful reply so it always reads from the current
                    // adapter.
                    lvKehuguanli.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                            // The tapped position is offset by one, so the first data row is
                            // expected at position 1 of the list view.
                            customer = (JSONObject) adapter.getItem(position - 1);
                            String unionId = JsonUtil.getString(customer, "ID");
                            String from = getIntent().getStringExtra("from");
                            // When opened with "from" equal to "预定", the tapped customer goes back
                            // to the caller as result code 1 and this screen closes.
                            if ("预定".equals(from)) {
                                Intent intent = new Intent();
                                intent.putExtra("customID", unionId);
                                intent.putExtra("attribution", JsonUtil.getString(customer, "province") + " " + JsonUtil.getString(customer, "city"));
                                intent.putExtra("customName", JsonUtil.getString(customer, "CustomName"));
                                intent.putExtra("callNumber", JsonUtil.getString(customer, "telstr"));
                                intent.putExtra("cardNumber", JsonUtil.getString(customer, "zhengjianhaoma"));

                                Log.i("====", "item4     " + JsonUtil.getString(customer, "zhengjianhaoma"));

                                CustomManageListActivity.this.setResult(1, intent);
                                CustomManageListActivity.this.finish();
                                CustomManageListActivity.this.overridePendingTransition(R.anim.uptodown, R.anim.dismiss2);
                            } else {
                                // Otherwise the customer's detail screen opens, with targetId 0,
                                // and this list stays underneath.
                                Intent intent = new Intent();
                                intent.putExtra("unionId", unionId);
                                Log.i("====", "CSTID为 " + unionId);
                                intent.putExtra("targetId", 0);
                                intent.setClass(CustomManageListActivity.this, CustomDetailActivity.class);
                                startActivity(intent);
                                CustomManageListActivity.this.overridePendingTransition(R.anim.downtoup, R.anim.dismiss);
                            }

                        }
                    });
                } else {
                    // Reached when parsing succeeded but "TableInfo" was missing.
                    Toast.makeText(CustomManageListActivity.this, "异常数据包", Toast.LENGTH_SHORT).show();
                }
            } else {
                // For failures msg.obj is always the error text set in loadList, so toString shows
                // it as it is.
                Toast.makeText(CustomManageListActivity.this, msg.obj.toString(), Toast.LENGTH_SHORT).show();
            }
        }
    }

}
