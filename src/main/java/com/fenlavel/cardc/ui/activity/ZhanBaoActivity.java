/*
 * Shows a paged list of rows fetched from zhanbaolist.ashx for the stored user name, with
 * pull-to-refresh and load-more on SingleLayoutListView. A refresh (type 1) resets page to 1 and a
 * load-more (type 2) advances it. Both go through loadInformation, which hands a successful
 * response to a LoadHandler. The handler ends the matching indicator, clears the list on a
 * refresh, appends the "TableInfo" rows and creates or notifies the adapter. Item clicks read the
 * same list and open Html5ActivityZhanBao on a page built from the row's "nian", "yue" and "ri"
 * values.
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.fenlavel.cardc.BaseActivity;
import com.fenlavel.cardc.R;
import com.fenlavel.cardc.constant.HttpInvokeConstant;
import com.fenlavel.cardc.dto.ConfigInfoDto;
import com.fenlavel.cardc.http.MyOkHttpUtils;
import com.fenlavel.cardc.ui.adapter.ZhanBaoAdapter;
import com.fenlavel.cardc.utils.SpUtil;
import com.fenlavel.cardc.view.SingleLayoutListView;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class ZhanBaoActivity extends BaseActivity implements View.OnClickListener {
    private Context mContext;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.txt_title)
    TextView txt_title;
    @BindView(R.id.txt_user)
    TextView txt_user;
    @BindView(R.id.lv_zhanbao)
    SingleLayoutListView lvZhanbao;
    /**
     * Final, so refreshes clear and refill this one instance instead of replacing it; it is the
     * list handed to ZhanBaoAdapter and read by item clicks.
     */
    private final ArrayList<JSONObject> list = new ArrayList<JSONObject>();
    /**
     * Holds the last page requested by load-more, or 1 after a refresh; initData's first request
     * uses the initial 1.
     */
    private int page = 1;
    private ZhanBaoAdapter zbAdapter;
    private ConfigInfoDto configInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        baseSetContentView(R.layout.layout_zhanbao);
        ImmersionBar.with(this)
                .barColor(R.color.white) //状态栏和导航栏颜色
                .fitsSystemWindows(true)
                .statusBarDarkFont(true)
                .init();
        ButterKnife.bind(this);
        this.mContext = this;
        txt_title.setText("战报");
        txt_user.setText("");
        this.lvZhanbao.setOnRefreshListener(new SingleLayoutListView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                onListRefresh();
            }
        });

        this.lvZhanbao.setOnLoadListener(new SingleLayoutListView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                onListLoadMore();
            }
        });
        // Both getters return true here, so refresh and load-more are enabled.
        this.lvZhanbao.setCanLoadMore(getCanLoadMore());
        this.lvZhanbao.setCanRefresh(getCanRefresh());
        this.lvZhanbao.setAutoLoadMore(true);
        this.lvZhanbao.setMoveToFirstItemAfterRefresh(false);
        this.lvZhanbao.setDoRefreshOnUIChanged(false);
        // Runs after the listeners are attached, so the first request finds the list view
        // configured.
        initData();
    }

    public void onListRefresh() {
        // Every refresh requests page 1 and resets the counter, so the next load-more asks for
        // page 2.
        page = 1;
        loadInformation(1, 1);
    }

    public void onListLoadMore() {
        // page is advanced before the request is sent, and onError restores it.
        page = page + 1;
        loadInformation(2, page);
    }

    public void onRefreshComplete() {
        this.lvZhanbao.onRefreshComplete();
    }

    public void onLoadMoreComplete() {
        this.lvZhanbao.onLoadMoreComplete();
    }

    private void initData() {
        this.configInfo = new Gson().fromJson(SpUtil.getInstance().readString("config"), ConfigInfoDto.class);
        this.lvZhanbao.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position 0 is the list header
                JSONObject jo = list.get(position - 1);
                String year = jo.getString("nian");
                String month = jo.getString("yue");
                String day = jo.getString("ri");
                // The page is picked by the stored "userName" preference and the row's "nian",
                // "yue" and "ri" values, with each value placed into the query text as it is.
                String zbweb = "http://c5.carsdealer.example/admin/json/daohang.aspx?urltype=zhanbao&username=" + SpUtil.getInstance().readString("userName") + "&nian=" + year + "&yue=" + month + "&ri=" + day;
                Intent intent = new Intent(ZhanBaoActivity.this, Html5ActivityZhanBao.class);
                intent.putExtra("title", "每日历史排行榜");
                intent.putExtra("url", zbweb);
                startActivity(intent);
                overridePendingTransition(R.anim.downtoup, R.anim.dismiss);
            }
        });
        // The first request is a refresh-type load of page 1, so the handler clears the list
        // before filling it.
        loadInformation(1, page);
    }

    private void loadInformation(final int type, int page) {
        String url = HttpInvokeConstant.BASEURL + "/json/zhanbaolist.ashx";
        Map<String, String> params = new HashMap<>();
        params.put("username", SpUtil.getInstance().readString("userName"));
        // The page number is sent as decimal text, together with the stored user name.
        params.put("page", page + "");
        // On failure no message is sent; onError completes the refresh or load-more indicator itself.
        MyOkHttpUtils.doPost(url, params, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                // type is 2 for load-more and 1 for refresh; each failure stops only its own
                // indicator.
                if (2 == type) {
                    // Only when no refresh has reset the page since this request was sent.
                    if (ZhanBaoActivity.this.page == page) {
                        // Example: a load-more for page 3 fails while page is still 3, so page
                        // goes back to 2 and the next load-more asks for 3 again; if a refresh has
                        // set it to 1 in the meantime, it stays 1.
                        ZhanBaoActivity.this.page = ZhanBaoActivity.this.page - 1;
                    }
                    onLoadMoreComplete();
                }
                if (1 == type) {
                    onRefreshComplete();
                }
            }

            @Override
            public void onResponse(String str, int i) {
                String rstr = String.valueOf(str);
                // A new handler per response carries the request type; the no-argument Handler
                // constructor binds to the looper of the thread running this callback, so
                // handleMessage runs there.
                LoadHandler lh = new LoadHandler(type);
                Message msg = lh.obtainMessage();
                try {
                    // what 1 marks a body to parse; what 0 would carry only a message text, which
                    // the handler does not parse.
                    msg.what = 1;
                    msg.obj = rstr;
                } catch (final Exception e1) {
                    e1.printStackTrace();
                    msg.what = 0;
                    msg.obj = "网络错误,请稍后重试";
                } finally {
                    // Sending from finally means the handler always runs, so the indicator is
                    // always completed.
                    lh.sendMessage(msg);
                }
            }
        });
    }

    /**
     * Inner class, so it reads and updates the activity's list and adapter directly.
     */
    class LoadHandler extends Handler {
        private int type = 0;

        public LoadHandler(int type) {
            this.type = type;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Indicators are finished before parsing, so they end even when the body is not valid
            // JSON.
            if (2 == type) {
                onLoadMoreComplete();
            }
            if (1 == type) {
                // A refresh replaces the rows: the list is emptied before the new page is
                // appended.
                list.clear();
                onRefreshComplete();
            }
            if (msg.what == 1) {
                try {
                    // If the body is not JSON or has no "TableInfo" array, the exception is caught
                    // and no rows are added, but the adapter is still created or notified.
                    // Example: 20 rows on screen and a load-more returning 20 more gives 40 rows.
                    JSONObject json = JSONObject.parseObject(msg.obj.toString());
                    JSONArray JArray = json.getJSONArray("TableInfo");
                    for (int i = 0; i < JArray.size(); i++) {
                        JSONObject jo = (JSONObject) JArray.get(i);
                        list.add(jo);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The adapter is created once and notified of later changes to the list.
                if (zbAdapter == null) {
                    zbAdapter = new ZhanBaoAdapter(ZhanBaoActivity.this, list);
                    lvZhanbao.setAdapter(zbAdapter);
                } else {
                    zbAdapter.notifyDataSetChanged();
                }
            }

        }
    }

    /**
     * Reached both through ButterKnife and as the View.OnClickListener implementation; txt_user is
     * bound too but has no case, so tapping it does nothing.
     */
    @Override
    @OnClick({R.id.iv_back, R.id.txt_user})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                overridePendingTransition(R.anim.uptodown, R.anim.dismiss2);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        overridePendingTransition(R.anim.uptodown, R.anim.dismiss2);
    }

    /**
     * Read once in onCreate and passed to setCanRefresh; setCanLoadMore takes getCanLoadMore the
     * same way.
     */
    public boolean getCanRefresh() {
        return true;
    }

    public boolean getCanLoadMore() {
        return true;
    }

}
