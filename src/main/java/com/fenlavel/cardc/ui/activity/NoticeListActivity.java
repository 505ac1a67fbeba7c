/*
 * Lists push notices for the logged-in user in a pull-to-refresh list that pages as the user
 * scrolls, and opens a detail screen when a notice is tapped. Refresh and load-more both call
 * loadData. Its callback wraps the raw response, or an error text, in a message for handler: what
 * 1 replaces the rows, 2 appends them and 0 shows a toast. The rows are kept as raw JSONObject in
 * list, which the adapter and the click listener share. Back and the back text both open
 * MainActivity instead of only returning.
 */
package com.fenlavel.cardc.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.sdk.android.push.AndroidPopupActivity;
import com.fenlavel.cardc.MainActivity;
import com.fenlavel.cardc.R;
import com.fenlavel.cardc.constant.HttpInvokeConstant;
import com.fenlavel.cardc.http.MyOkHttpUtils;
import com.fenlavel.cardc.ui.adapter.NotifyAdapterList;
import com.fenlavel.cardc.ui.dialog.CustomProgressDialog;
import com.fenlavel.cardc.utils.SpUtil;
import com.fenlavel.cardc.view.SingleLayoutListView;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class NoticeListActivity extends AndroidPopupActivity{

    @BindView(R.id.img_refresh)
    ImageView imgRefresh;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.img_share)
    ImageView imgShare;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_relative)
    RelativeLayout rlRelative;
    @BindView(R.id.car_list_notice)
    SingleLayoutListView mListView;


    private Context mContext;

    private NotifyAdapterList xAdapter;
    /**
     * Sent as XiaoXiLeiXing on every request; it is final, so every page is requested with the
     * same value.
     */
    private final String canshu = "";
    /**
     * Reset to 1 by refresh and raised by load-more; a failed load-more lowers it again.
     */
    private int page = 1;
    /**
     * Holds every loaded notice in order; the adapter and the click listener both index into this
     * same object.
     */
    ArrayList<JSONObject> list = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notice_offline);
        ButterKnife.bind(this);
        mContext = this;

        init();
        initListening();
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void init() {
        // The adapter gets this same list object, so the handler's in-place changes are what it
        // draws.
        xAdapter = new NotifyAdapterList(mContext, list);
        mListView.setAdapter(xAdapter);
        onListRefresh();

    }

    /**
     * type 1 is a refresh and 2 a load-more; the callback uses it to pick the message's what and,
     * on error, which list indicator to finish.
     */
    private void loadData(final String canshu, final int type, final int page) {
        String url = HttpInvokeConstant.BASEURL + "/json/PushInfoAllList.ashx";
        HashMap<String, String> params = new HashMap<>();
        params.put("XiaoXiLeiXing", canshu);
        params.put("username", SpUtil.getInstance().readString("userName"));
        params.put("page", String.valueOf(page));
        MyOkHttpUtils.doPost(url, params, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // A failure finishes only the indicator that started the request, and a failed
                // load-more lowers page so that the next scroll retries the same page.
                if (type == 2) {
                    mListView.onLoadMoreComplete();
                    NoticeListActivity.this.page--;
                } else {
                    mListView.onRefreshComplete();
                }
                // The error text reaches the toast through the handler, as a message with what 0.
                Message msg = handler.obtainMessage();
                msg.what = 0;
                msg.obj = "网络错误,请稍后重试";
                handler.sendMessage(msg);
            }

            @Override
            public void onResponse(String response, int id) {
                String result = String.valueOf(response);
                Message msg = handler.obtainMessage();
                try {
                    // Any type other than 2 is treated as a refresh.
                    if (type == 1) {
                        msg.what = 1;
                    } else if (type == 2) {
                        msg.what = 2;
                    } else {
                        msg.what = 1;
                    }
                    msg.obj = result;
                } catch (Exception e) {
                    e.printStackTrace();
                    msg.what = 0;
                    msg.obj = "网络错误,请稍后重试";
                } finally {
                    // Sent in finally, so the handler gets a message even if preparing it throws.
                    handler.sendMessage(msg);
                }
            }

        });
    }

    /**
     * Runs on the thread that created the activity. The JSON is parsed here rather than in the
     * callback, and a response that fails to parse is only logged.
     */
    private final Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            if (msg.what == 1) {

                mListView.onRefreshComplete();
                JSONArray array = null;
                try {
                    array = JSON.parseObject(msg.obj.toString()).getJSONArray("TableInfo");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Only a non-empty page replaces the rows. If a refresh returns "TableInfo": [] or
                // bad JSON, the old rows stay on screen unchanged.
                if (array != null && array.size() != 0) {
                    list.clear();
                    for (int i = 0; i < array.size(); i++) {
                        JSONObject object = (JSONObject) array.get(i);
                        list.add(object);
                    }
                    xAdapter.setList(list);
                }

            } else if (msg.what == 2) {
                mListView.onLoadMoreComplete();
                JSONArray array = null;
                try {
                    array = JSON.parseObject(msg.obj.toString()).getJSONArray("TableInfo");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // New rows go after the existing ones; an empty page adds nothing, and page stays
                // raised.
                if (array != null && array.size() != 0) {
                    for (int i = 0; i < array.size(); i++) {
                        JSONObject object = (JSONObject) array.get(i);
                        list.add(object);
                    }
                    xAdapter.setList(list);
                }
            } else if (msg.what == 0) {
                Toast.makeText(mContext, msg.obj.toString(), Toast.LENGTH_SHORT).show();
            }

        }
    };


    /**
     * 下拉刷新时进行网络请求
     */
    public void onListRefresh() {
        page = 1;
        loadData(canshu, 1, page);


    }

    /**
     * 上拉加载更多时进行网络请求
     */
    public void onListLoadMore() {
        page++;

        loadData(canshu, 2, page);
    }

    private void initListening() {
        mListView.setOnRefreshListener(new SingleLayoutListView.OnRefreshListener() {

            @Override
            public void onRefresh() {
                try {
                    CustomProgressDialog.dismissLoading();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                onListRefresh();
            }
        });
        mListView.setOnLoadListener(new SingleLayoutListView.OnLoadMoreListener() {

            @Override
            public void onLoadMore() {
                try {
                    CustomProgressDialog.dismissLoading();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                onListLoadMore();
            }
        });
        mListView.setCanRefresh(true);
        mListView.setAutoLoadMore(true);
        mListView.setMoveToFirstItemAfterRefresh(false);
        mListView.setDoRefreshOnUIChanged(false);

        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The click position is one ahead of the data index, so position 1 reads
                // list.get(0).
                JSONObject object = list.get(position - 1);

                String lx = object.getString("leixing");
                String cyzt = object.getString("cyzt");
                String imgUrl = object.getString("picurl");
                Intent intent;
                // Notices whose "leixing" contains "战报" open ZhanBaoActivity with no extras; all
                // others open the car detail keyed by "unionid".
                if (lx.contains("战报")) {
                    intent = new Intent(mContext, ZhanBaoActivity.class);
                    startActivity(intent);
                } else {
                    intent = new Intent(mContext, CarDetailActivity.class);
                    intent.putExtra("id", object.getString("unionid"));
                    // Maps the status text in "cyzt" to the state the detail screen receives. "出库"
                    // and "已售" both become "yishou", and any value not listed falls back to
                    // "pinggu".
                    if (cyzt.equals("出库")) {
                        intent.putExtra("state", "yishou");
                    } else if (cyzt.equals("在库")) {
                        intent.putExtra("state", "zaiku");
                    } else if (cyzt.equals("在售")) {
                        intent.putExtra("state", "zaishou");
                    } else if (cyzt.equals("预定")) {
                        intent.putExtra("state", "yuding");
                    } else if (cyzt.equals("已售")) {
                        intent.putExtra("state", "yishou");
                    } else if (cyzt.equals("tuiche")) {
                        intent.putExtra("state", "tuiche");
                    } else {
                        intent.putExtra("state", "pinggu");
                    }
                    intent.putExtra("id", object.getString("unionid"));
                    intent.putExtra("imageurl", imgUrl);
                    intent.putExtra("urltype", "kucun");
                    intent.putExtra("username", SpUtil.getInstance().readString("userName"));
                    intent.setClass(mContext, CarDetailActivity.class);
                    startActivity(intent);
                }

                // Applied in both branches, after whichever activity was started.
                overridePendingTransition(R.anim.downtoup, R.anim.dismiss);
            }

        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // After the default back handling, MainActivity is started and this screen is closed.
        startActivity(new Intent(NoticeListActivity.this, MainActivity.class));
        NoticeListActivity.this.finish();
    }

    /**
     * tv_back does the same as the back key: it starts MainActivity and finishes this screen.
     */
    @OnClick({R.id.tv_back, R.id.img_share})
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.tv_back:
                startActivity(new Intent(NoticeListActivity.this, MainActivity.class));
                NoticeListActivity.this.finish();

                break;
        }
    }

    @Override
    protected void onSysNoticeOpened(String s, String s1, Map<String, String> map) {

    }

}
