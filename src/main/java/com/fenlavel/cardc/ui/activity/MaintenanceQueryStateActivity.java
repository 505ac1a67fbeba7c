/*
 * Lists the current user's query records page by page and lets a row open its result. getData
 * posts the user name and page number to the records endpoint. Its callback parses the "TableInfo"
 * array into ChaXunjiLu objects and posts either the list (what 4) or an error text (what 0) to
 * handler, which clears or appends mlist and refreshes the adapter. The page counter is shared:
 * load-more increments it, pull-to-refresh resets it through initData, a failed request rolls it
 * back, and the handler reads it to decide whether to clear. A row tap reads the label and tag
 * that the adapter wrote into the row's state view.
 */
package com.fenlavel.cardc.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.fenlavel.cardc.BaseActivity;
import com.fenlavel.cardc.R;
import com.fenlavel.cardc.constant.HttpInvokeConstant;
import com.fenlavel.cardc.http.MyOkHttpUtils;
import com.fenlavel.cardc.http.MyRequestParams;
import com.fenlavel.cardc.model.ChaXunjiLu;
import com.fenlavel.cardc.ui.adapter.CommonAdapter;
import com.fenlavel.cardc.util.DialogUtils;
import com.fenlavel.cardc.utils.SpUtil;
import com.fenlavel.cardc.utils.ViewHolder;
import com.fenlavel.cardc.widget.RefreshLayout;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * 查询记录界面
 * -----------------------------------
 */
public class MaintenanceQueryStateActivity extends BaseActivity {
    @BindView(R.id.list_query_result)
    ListView listQueryResult;
    /**
     * Holds the last page delivered to the handler and is overwritten by each what 4 message.
     */
    List<ChaXunjiLu> datas;
    /**
     * The list handed to the adapter; the handler changes it in place and then calls
     * notifyDataSetChanged.
     */
    List<ChaXunjiLu> mlist = new ArrayList<>();
    @BindView(R.id.layout_query_result)
    RefreshLayout layoutQueryResult;
    private QueryResultAdapter adapter;
    /**
     * The most recently requested page number, starting at 1.
     */
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        baseSetContentView(R.layout.activity_maintenance_query_state);
        ButterKnife.bind(this);
        TextView txtTitle = (TextView) findViewById(R.id.txt_title);
        txtTitle.setText("维修保养查询记录");
        ImageView backImg = (ImageView) findViewById(R.id.iv_back);
        backImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
                overridePendingTransition(R.anim.uptodown, R.anim.dismiss2);
            }
        });
        adapter = new QueryResultAdapter(this, mlist, R.layout.item_policy_result);
        listQueryResult.setAdapter(adapter);
        listQueryResult.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The state comes from the row's visible label, not from mlist, so it depends on
                // convert writing the label and tag to tv_query_state.
                TextView tvQueryState = (TextView) view.findViewById(R.id.tv_query_state);
                String state = tvQueryState.getText().toString();
                // The tag holds the record's result description set in convert; a null tag becomes
                // "".
                String result_desc = tvQueryState.getTag() == null ? "" : tvQueryState.getTag().toString();
                // Labels are matched by substring, and the "查询中..." label from convert matches
                // none of them, so it falls to the last branch.
                if (state.contains("查询成功")) {
                    Intent intent = new Intent(MaintenanceQueryStateActivity.this, MaintenanceQueryResultActivity.class);
                    Bundle bundle = new Bundle();
                    // Position i indexes mlist, the list backing the adapter rows.
                    bundle.putParcelable("data", mlist.get(i));
                    intent.putExtras(bundle);
                    startActivity(intent);
                } else if (state.contains("查询失败")) {
                    DialogUtils.showToastDialog(MaintenanceQueryStateActivity.this, "查询失败", result_desc);
                } else if (state.contains("查询无记录")) {
                    DialogUtils.showToastDialog(MaintenanceQueryStateActivity.this, "查询无记录", result_desc);
                } else if (state.contains("查询驳回")) {
                    DialogUtils.showToastDialog(MaintenanceQueryStateActivity.this, "查询驳回", result_desc);
                } else {
                    DialogUtils.showToastDialog(MaintenanceQueryStateActivity.this, "查询中。。。", "正在查询中，请耐心等待...");
                }
            }
        });
        //加载更多
        layoutQueryResult.setOnLoadListener(new RefreshLayout.OnLoadListener() {

            @Override
            public void onLoad() {
                // Waits 1500 ms, then advances the page and requests it.
                new Handler().postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        try {
                            // The page is advanced before the request, so a failed request can
                            // step it back in onError.
                            page++;
                            getData(page);
                            adapter.notifyDataSetChanged();
                            layoutQueryResult.setLoading(false);
                        } catch (Exception e) {
                            e.printStackTrace();
                            layoutQueryResult.setLoading(false);
                        }
                    }
                }, 1500);
            }
        });

        //下拉刷新
        layoutQueryResult.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                // Waits 1000 ms, then restarts from page 1.
                new Handler().postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        try {
                            initData();
                            adapter.notifyDataSetChanged();
                            layoutQueryResult.setRefreshing(false);
                        } catch (Exception e) {
                            e.printStackTrace();
                            layoutQueryResult.setRefreshing(false);
                        }
                    }
                }, 1000);
            }
        });
        initData();
    }

    /**
     * Resetting page to 1 first makes the handler clear the old rows when this response arrives.
     */
    private void initData() {
        //第一次进入加载第一页
        page = 1;
        //加载网络数据
        getData(1);
    }

    /**
     * pagenum is the page this request asks for, while the page field may change before the
     * callback runs.
     */
    private void getData(int pagenum) {
        MyRequestParams params = new MyRequestParams(HttpInvokeConstant.BASEURL + "/json/getChaxunjilu.ashx");
        String url = HttpInvokeConstant.BASEURL + "/json/getChaxunjilu.ashx";
        Map<String, String> m = new HashMap<>();
        // The user name is read from SpUtil under the key "userName".
        m.put("UserName", SpUtil.getInstance().readString("userName"));
        m.put("page", pagenum + "");
        MyOkHttpUtils.doPost(url, m, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Steps back only if the failed request is still the current page and beyond the
                // first. For example, if page went to 3 and that request fails, page returns to 2,
                // so the next load-more asks for 3 again; a failure on page 1 leaves it at 1.
                if (page == pagenum && page > 1) {
                    page--;
                }
                handler.sendMessage(handler.obtainMessage(0, "网络异常，请检查网络连接或稍后重试！"));
            }

            @Override
            public void onResponse(String response, int id) {
                String jsonString = String.valueOf(response);
                Message message = handler.obtainMessage();
                try {
                    // Any exception here, including a response without a "TableInfo" array,
                    // becomes the what 0 error message.
                    JSONObject jsonObject = JSON.parseObject(jsonString);
                    String content = jsonObject.getJSONArray("TableInfo").toJSONString();
                    List<ChaXunjiLu> list = JSON.parseArray(content, ChaXunjiLu.class); // 解析后本地集合列表list
                    message.what = 4;
                    //通过Message对象的obj变量传递数据
                    message.obj = list;
                } catch (Exception e) {
                    e.printStackTrace();
                    message.what = 0;
                    message.obj = "网络异常，请检查网络连接或稍后重试！";
                } finally {
                    // The finally block sends exactly one message per response, success or
                    // failure.
                    handler.sendMessage(message);
                }
            }
        });
    }

    //处理查询结果并刷新列表
    Handler handler = new Handler() {
        // what 4 carries a page and what 0 shows its error text. Page 1 replaces the list, later
        // pages append, and an empty page shows a toast. The handler is built without a looper, so it runs on the thread that
        // created the activity.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 4) {
                // Reads the page field when the message arrives, not the page the request asked
                // for.
                if (page == 1) {
                    mlist.clear();
                }
                datas = (List<ChaXunjiLu>) msg.obj;
                // An empty page still shows a toast, then appends nothing and refreshes the list.
                if (datas.size() == 0) {
                    Toast.makeText(MaintenanceQueryStateActivity.this, "暂无更多数据", Toast.LENGTH_SHORT).show();
                }
                mlist.addAll(datas);
                System.out.println("......" + mlist.size());
                adapter.notifyDataSetChanged();
            } else if (msg.what == 0) {
                Toast.makeText(MaintenanceQueryStateActivity.this, String.valueOf(msg.obj), Toast.LENGTH_SHORT).show();
            }
        }
    };

    @Override
    public void onBackPressed() {
        // Runs the default back handling, then finish, then the same exit animation used by the
        // back button.
        super.onBackPressed();
        finish();
        overridePendingTransition(R.anim.uptodown, R.anim.dismiss2);
    }

    /**
     * Turns each record into a row: brand with an optional note, a status label, time and price,
     * plus the description stored as a tag.
     */
    class QueryResultAdapter extends CommonAdapter<ChaXunjiLu> {
        /**
         * 查询状态
         */
        private String queryState;

        /**
         * 传入适配器要使用的上下文
         *
         * @param context
         * @param mDatas     数据
         * @param layoutId   item布局
         */
        public QueryResultAdapter(Context context, List<ChaXunjiLu> mDatas, int layoutId) {
            super(context, mDatas, layoutId);
        }

        @Override
        public void convert(ViewHolder holder, ChaXunjiLu mData) {
            // A null or empty status shows "查询中...". Otherwise the status is checked by substring
            // in the order FAIL, SUCCESS, REJECT, NO_RECORD.
            if(!TextUtils.isEmpty(mData.getResult_status())){
                if (mData.getResult_status().contains("QUERY_FAIL")) {
                    queryState = "查询失败";
                } else if (mData.getResult_status().contains("QUERY_SUCCESS")) {
                    queryState = "查询成功";
                } else if (mData.getResult_status().contains("QUERY_REJECT")) {
                    queryState = "查询驳回";
                } else if (mData.getResult_status().contains("QUERY_NO_RECORD")) {
                    queryState = "查询无记录";
                }

            }
            else queryState="查询中...";
            // A non-empty note is appended in parentheses, so brand "X" with note "Y" shows
            // "X(Y)".
            if(!TextUtils.isEmpty(mData.getBz())){
                ((TextView) holder.getView(R.id.tv_brand_name)).setText(mData.getCar_brand() + "(" + mData.getBz() + ")");
            }
            else  ((TextView) holder.getView(R.id.tv_brand_name)).setText(mData.getCar_brand());

            ((TextView) holder.getView(R.id.tv_query_state)).setText(queryState);
            // The tag carries the description that the item click listener shows in its dialog.
            holder.getView(R.id.tv_query_state).setTag(mData.getResult_description());
            ((TextView) holder.getView(R.id.tv_query_time)).setText(mData.getCreatetime());
            ((TextView) holder.getView(R.id.tv_query_cost)).setText(mData.getPrice() + "元");
        }
    }
}
