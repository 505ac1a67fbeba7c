/*
 * Shows the same paged zhanbaolist.ashx rows as ZhanBaoActivity, but in a RecyclerView inside a
 * PullToRefreshLayout, with clicks handled by BaseQuickAdapter. onCreate binds the views and sends
 * a refresh-type request for page 1, then attaches the refresh and load-more listeners. The
 * network callback posts the response to a LoadHandler. The handler finishes the matching
 * indicator, clears the list on a refresh and appends the "TableInfo" rows. On the first success
 * it builds the adapter, layout manager and click handler, and on later ones it only notifies the
 * adapter.
 */
package com.fenlavel.cardc.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenlavel.cardc.BaseActivity;
import com.fenlavel.cardc.R;
import com.fenlavel.cardc.constant.HttpInvokeConstant;
import com.fenlavel.cardc.http.MyOkHttpUtils;
import com.fenlavel.cardc.ui.adapter.ZhanBaoAdapter1;
import com.fenlavel.cardc.utils.SpUtil;
import com.gyf.immersionbar.ImmersionBar;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class ZhanBaoActivity1 extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.txt_title)
    TextView txt_title;
    @BindView(R.id.txt_user)
    TextView txt_user;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    PullToRefreshLayout refreshLayout;
    /**
     * Final, so refreshes clear and refill this one instance; it backs ZhanBaoAdapter1 and is
     * indexed by item clicks.
     */
    private final ArrayList<JSONObject> list = new ArrayList<JSONObject>();
    ZhanBaoAdapter1 zbAdapter;
    /**
     * Holds the last page requested by load-more, or 1 after a refresh.
     */
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        baseSetContentView(R.layout.activity_zhanbao1);
        ImmersionBar.with(this)
                .barColor(R.color.white) //状态栏和导航栏颜色
                .fitsSystemWindows(true)
                .statusBarDarkFont(true)
                .init();
        ButterKnife.bind(this);
        txt_title.setText("战报");
        txt_user.setText("");
        // Sent before the refresh listener is attached; its completion still calls finishRefresh
        // on the layout.
        loadInformation(1, page);
        // Enables the load-more gesture that reaches onListLoadMore.
        refreshLayout.setCanLoadMore(true);
        refreshLayout.setRefreshListener(new BaseRefreshListener() {
            @Override
            public void refresh() {
                onListRefresh();
            }

            @Override
            public void loadMore() {
                onListLoadMore();
            }
        });
    }

    private void loadInformation(final int type, int page) {
        String url = HttpInvokeConstant.BASEURL + "/json/zhanbaolist.ashx";
        Map<String, String> params = new HashMap<>();
        params.put("username", SpUtil.getInstance().readString("userName"));
        params.put("page", page + "");
        MyOkHttpUtils.doPost(url, params, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                // Unlike ZhanBaoActivity, any type other than 2 falls to the else branch and
                // finishes the refresh indicator.
                if (2 == type) {
                    // Only when no refresh has reset the page since this request was sent.
                    if (ZhanBaoActivity1.this.page == page) {
                        // Example: a load-more for page 4 fails while page is 4, so page becomes 3
                        // and the next attempt asks for 4 again.
                        ZhanBaoActivity1.this.page--;
                    }
                    refreshLayout.finishLoadMore();
                } else {
                    refreshLayout.finishRefresh();
                }
            }

            @Override
            public void onResponse(String str, int i) {
                String rstr = String.valueOf(str);
                // A fresh handler per response carries the request type; it binds to the looper of
                // the thread running this callback.
                LoadHandler lh = new LoadHandler(type);
                Message msg = lh.obtainMessage();
                try {
                    msg.what = 1;
                    msg.obj = rstr;
                } catch (final Exception e1) {
                    e1.printStackTrace();
                    msg.what = 0;
                    msg.obj = "网络错误,请稍后重试";
                } finally {
                    // Sent from finally so the handler always runs and finishes an indicator.
                    lh.sendMessage(msg);
                }
            }
        });
    }

    /**
     * Inner class that updates the activity's list, adapter and refresh layout directly.
     */
    class LoadHandler extends Handler {
        private int type = 0;

        public LoadHandler(int type) {
            this.type = type;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Indicators end before parsing, so a bad body still stops the spinner.
            if (2 == type) {
                refreshLayout.finishLoadMore();
            }
            if (1 == type) {
                // A refresh empties the list first, so the new page replaces the old rows.
                list.clear();
                refreshLayout.finishRefresh();
            }
            if (msg.what == 1) {
                // The response must be a JSON object with a "TableInfo" array of row objects
                // carrying "nian", "yue" and "ri"; anything else adds no rows.
                try {
                    JSONObject json = JSONObject.parseObject(msg.obj.toString());
                    JSONArray JArray = json.getJSONArray("TableInfo");
                    for (int i = 0; i < JArray.size(); i++) {
                        JSONObject jo = (JSONObject) JArray.get(i);
                        list.add(jo);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Later successes only notify the existing adapter, so the layout manager and
                // click listener are set up just once.
                if (zbAdapter != null) {
                    zbAdapter.notifyDataSetChanged();
                    return;
                }
                zbAdapter = new ZhanBaoAdapter1(ZhanBaoActivity1.this, list);
                // The layout manager, adapter and click listener are set up on the first
                // response.
                recyclerView.setLayoutManager(new LinearLayoutManager(ZhanBaoActivity1.this));
                recyclerView.setAdapter(zbAdapter);
                zbAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // The RecyclerView has no header row here, so position indexes list
                        // directly, unlike the ListView version, which subtracts 1.
                        JSONObject jo = list.get(position);
                        String year = jo.getString("nian");
                        String month = jo.getString("yue");
                        String day = jo.getString("ri");
                        // The row's "nian", "yue" and "ri" values and the stored "userName" are
                        // placed into the query text as they are.
                        String zbweb = "http://c5.carsdealer.example/admin/json/daohang.aspx?urltype=zhanbao&username=" + SpUtil.getInstance().readString("userName") + "&nian=" + year + "&yue=" + month + "&ri=" + day;
                        Intent intent = new Intent(ZhanBaoActivity1.this, Html5ActivityZhanBao.class);
                        intent.putExtra("title", "每日历史排行榜");
                        intent.putExtra("url", zbweb);
                        startActivity(intent);
                        overridePendingTransition(R.anim.downtoup, R.anim.dismiss);
                    }
                });
            }

        }
    }

    /**
     * Always asks for page 1 and resets the counter, so the next load-more requests page 2.
     */
    public void onListRefresh() {
        page = 1;
        loadInformation(1, 1);
    }

    public void onListLoadMore() {
        // page is advanced before the request is sent, and onError restores it.
        page = page + 1;
        loadInformation(2, page);
    }

    /**
     * txt_user is bound as well but has no case, so tapping it does nothing.
     */
    @OnClick({R.id.iv_back, R.id.txt_user})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                overridePendingTransition(R.anim.uptodown, R.anim.dismiss2);
                break;
        }
    }

    /**
     * The back key closes with the same animation as the back button.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        overridePendingTransition(R.anim.uptodown, R.anim.dismiss2);
    }
}
