/*
 * Shows a paged, pull-to-refresh list of task records filtered by the zhuangtai, type and way
 * extras, with two radio buttons switching type between sale and buy. Every load goes through
 * loadInformation, which posts the user, type, page and zhuangtai and tags the call with
 * requestSeq so only the newest reply is handled. bindValue parses that reply, clears list when
 * page is 1, appends the TableInfo rows, hands list to NewTaskAdapter and writes the Count total
 * into a line chosen by zhuangtai. Pull-down reloads page 1, and pull-up requests the next page.
 */
package com.fenlavel.cardc.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.fenlavel.cardc.R;
import com.fenlavel.cardc.constant.HttpInvokeConstant;
import com.fenlavel.cardc.http.MyOkHttpUtils;
import com.fenlavel.cardc.ui.adapter.NewTaskAdapter;
import com.fenlavel.cardc.ui.pulltorefresh.PullToRefreshBase;
import com.fenlavel.cardc.ui.pulltorefresh.PullToRefreshListView;
import com.fenlavel.cardc.utils.SpUtil;
import com.fenlavel.cardc.view.CirclePoint;
import com.gyf.immersionbar.ImmersionBar;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;

/**
 * 新商机首页任务一览页面
 */
public class TaskActivity extends FragmentActivity {
    private Context mContext;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_tasknum)
    TextView tvTasknum;
    /**
     * Filters from the launching intent; getStringExtra returns null for a missing extra,
     * replacing these empty defaults.
     */
    private String zhuangtai = "";
    private String type = "";
    private String way = "";
    /**
     * Page last requested, starting at 1; pull-up raises it before the request, and a failed
     * request that is still the newest lowers it again, never below 1.
     */
    private int page = 1;
    /**
     * Total from the reply's Count field, shown in tvTasknum; it is the server's figure, not
     * list.size().
     */
    private String count;
    /**
     * Becomes true on the first pull-up. The adapter holds this activity's list itself (setList),
     * so the rows a later page adds to it are shown without adding them again.
     */
    private boolean ifLoadmore = false;
    @BindView(R.id.myPullToRefreshListView)
    PullToRefreshListView myPullToRefreshListView;
    private ListView lv;
    private final String ShangJi = "/json/JiKi_List.ashx";
    private final ArrayList<JSONObject> list = new ArrayList<JSONObject>();
    /**
     * Raised for each request; a callback whose captured seq differs from it is dropped. E.g. if a
     * page-2 sale request (seq 2) is pending when the buy tab fires seq 3, the seq 2 reply is
     * ignored and cannot overwrite the buy rows.
     */
    private int requestSeq = 0;
    private NewTaskAdapter mNewTaskAdapter;
    @BindView(R.id.yy_rb1)
    RadioButton yyRb1;
    @BindView(R.id.yy_rb2)
    RadioButton yyRb2;
    @BindView(R.id.yy_rg)
    RadioGroup yyRg;
    @BindView(R.id.iv_circle)
    CirclePoint ivCircle;
    @BindView(R.id.iv_circle2)
    CirclePoint ivCircle2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.taskactivity);
        ButterKnife.bind(this);
        ImmersionBar.with(this).barColor(R.color.white).fitsSystemWindows(true).statusBarDarkFont(true).init();

        mContext = this;
        zhuangtai = getIntent().getStringExtra("zhuangtai");
        type = getIntent().getStringExtra("type");
        way = getIntent().getStringExtra("way");

        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                overridePendingTransition(R.anim.uptodown, R.anim.dismiss2);
            }
        });
        initData();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        overridePendingTransition(R.anim.uptodown, R.anim.dismiss2);
    }

    private void initData() {
        // The group listener is not set yet, so this check triggers no load; the first load at the
        // end of initData uses the type from the intent.
        yyRb1.setChecked(true);
        yyRb1.setTextColor(ContextCompat.getColor(mContext, R.color.white));

        yyRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.yy_rb1:
                        yyRb1.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                        yyRb2.setTextColor(ContextCompat.getColor(mContext, R.color.theme));
                        type = "sale";
                        // A tab switch restarts at page 1, so bindValue clears list before adding
                        // the new rows.
                        page = 1;
                        loadInformation(page);
                        break;
                    case R.id.yy_rb2:
                        yyRb2.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                        yyRb1.setTextColor(ContextCompat.getColor(mContext, R.color.theme));
                        type = "buy";
                        page = 1;
                        loadInformation(page);
                        break;
                    default:
                        break;
                }

            }
        });

        //listview上下拉刷新
        lv = myPullToRefreshListView.getRefreshableView();

        // BOTH enables pull-down (refresh) and pull-up (next page).
        myPullToRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
        myPullToRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                onListRefresh();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Raised before the request so loadInformation sends the next page number; onError
                // undoes it if the request fails.
                page = page + 1;
                loadInformation(page);
                ifLoadmore = true;
            }
        });
        loadInformation(page);
    }

    /**
     * Expects a JSON object with Count and TableInfo. page here is the field, so a page-1 reply
     * replaces list while later pages append: with 10 rows shown, a 10-row page-2 reply leaves 20,
     * and a 10-row page-1 reply leaves 10. An empty or missing TableInfo adds nothing, yet the
     * adapter and count still update, so a page-1 reply with no rows empties the list.
     */
    private void bindValue(String split) {
        JSONObject json = JSON.parseObject(split);
        count = json.getString("Count");
        if (page == 1) {
            list.clear();
        }
        JSONArray array = json.getJSONArray("TableInfo");
        if (array != null && array.size() != 0) {
            for (int i = 0; i < array.size(); i++) {
                JSONObject object = (JSONObject) array.get(i);
                list.add(object);
            }
            // Re-selects the current first visible row so the scroll position holds as new rows
            // arrive.
            int firstVisiblePosition = lv.getFirstVisiblePosition();
            lv.setSelection(firstVisiblePosition);
        }
        // The same list instance is passed each time, so the adapter sees the appended rows.
        mNewTaskAdapter.setList(list);
        // Only these four zhuangtai values set the text; any other value leaves tvTasknum as it
        // was.
        if ("yichuli".equals(zhuangtai)) {
            tvTasknum.setText("共有" + count + "条已处理新商机");
        } else if ("weigenjin".equals(zhuangtai)) {
            tvTasknum.setText("共有" + count + "条待处理新商机");
        } else if ("yifenpei".equals(zhuangtai)) {
            tvTasknum.setText("共有" + count + "条已分配商机");
        } else if ("weifenpei".equals(zhuangtai)) {
            tvTasknum.setText("共有" + count + "条待分配商机");
        }
    }

    /**
     * The parameter page shadows the field, but bindValue and onError read the field.
     */
    private void loadInformation(int page) {
        // The adapter is built only on the first call, with the type, zhuangtai and way current at
        // that moment.
        if (mNewTaskAdapter == null) {
            mNewTaskAdapter = new NewTaskAdapter(this, type, zhuangtai, way);
            lv.setAdapter(mNewTaskAdapter);
        }

        String url = HttpInvokeConstant.BASEURL + ShangJi;
        HashMap<String, String> m = new HashMap<String, String>();
        m.put("username", SpUtil.getInstance().readString("userName"));
        m.put("type", type);
        m.put("page", String.valueOf(page));

        m.put("zhuangtai", zhuangtai);

        // Captured by both callbacks; pre-incrementing makes this request the newest.
        final int seq = ++requestSeq;
        MyOkHttpUtils.doPost(url, m, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (seq != requestSeq) {
                    return;
                }
                // Ends the pull indicator for the newest request, on both outcomes.
                TaskActivity.this.myPullToRefreshListView.onRefreshComplete();
                if (TaskActivity.this.page > 1) {
                    TaskActivity.this.page--;
                }
            }

            @Override
            public void onResponse(String response, int id) {
                if (seq != requestSeq) {
                    return;
                }
                String responseInfo = String.valueOf(response);
                TaskActivity.this.myPullToRefreshListView.onRefreshComplete();
                bindValue(responseInfo);
            }
        });
    }

    /**
     * Resets to page 1 so the reply replaces list instead of appending.
     */
    public void onListRefresh() {
        page = 1;
        loadInformation(page);
    }
}
