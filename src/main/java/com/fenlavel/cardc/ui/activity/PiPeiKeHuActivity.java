/*
 * Lists customers returned by the server for the "clpp" and "clcx" intent extras, and lets the
 * user pick one. initData posts the stored user name with both extras. A successful reply goes
 * through MyPiPeiHandler, which parses the "TableInfo" array into list, binds PiPeiKeHuAdapter and
 * stretches the ListView to fit every row. Tapping a row does one of two things: when the "from"
 * extra is "预定", it returns that customer's fields to the caller with result code 1; otherwise it
 * opens CustomDetailActivity. list is shared by the handler, which appends to it, and by the click
 * listener, which reads it by position.
 */
package com.fenlavel.cardc.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.fenlavel.cardc.BaseActivity;
import com.fenlavel.cardc.R;
import com.fenlavel.cardc.constant.HttpInvokeConstant;
import com.fenlavel.cardc.http.MyOkHttpUtils;
import com.fenlavel.cardc.ui.adapter.PiPeiKeHuAdapter;
import com.fenlavel.cardc.util.JsonUtil;
import com.fenlavel.cardc.utils.SpUtil;
import com.gyf.immersionbar.ImmersionBar;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;

public class PiPeiKeHuActivity extends BaseActivity implements View.OnClickListener{
    /**
     * These fields are filled by ButterKnife.bind in onCreate and are null before that call.
     */
    @BindView(R.id.txt_title)
    TextView txt_title;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.txt_user)
    TextView txt_user;
    @BindView(R.id.lv_ppkh)
    ListView lvPpkh;
    @BindView(R.id.tv_zanwu)
    TextView tvZanwu;

    private String clpp;
    private String clcx;
    /**
     * Holds the row most recently tapped; set only in the item click listener.
     */
    private JSONObject customer;

    private PiPeiKeHuAdapter adapter;

    /**
     * Each successful reply appends to this list and nothing clears it, so rows build up if
     * initData runs again.
     */
    private final ArrayList<JSONObject> list = new ArrayList<>();

    private Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        baseSetContentView(R.layout.pipeikehu);
        // Binding has to follow setting the layout, or the required view lookups would fail.
        ButterKnife.bind(this);
        ImmersionBar.with(this)
                .barColor(R.color.white).fitsSystemWindows(true).statusBarDarkFont(true).init();
        // The error callback uses mContext for its toast, so it must be set before initData issues
        // the request.
        mContext = this;

        txt_title.setText("匹配客户");

        clpp = getIntent().getStringExtra("clpp");
        clcx = getIntent().getStringExtra("clcx");

        initData();

        // The listener is attached after the request starts, but rows only appear once the reply
        // is handled, so taps cannot come earlier.
        lvPpkh.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {

                // The adapter is built over this same list, so a row's position picks the JSON
                // object shown in that row.
                customer = list.get(position);

                String customId = JsonUtil.getString(customer, "ID");
                String strFrom = PiPeiKeHuActivity.this.getIntent().getStringExtra("from");

                // The constant is placed first, so a missing "from" extra compares as unequal and
                // falls through to the detail screen.
                if ("预定".equals(strFrom)) {
                    Intent intent = new Intent();
                    intent.putExtra("customID", customId);
                    // Joins the two fields with a space; province "A" and city "B" give "A B".
                    intent.putExtra("attribution", JsonUtil.getString(customer, "province") + " "
                            + JsonUtil.getString(customer, "city"));
                    intent.putExtra("customName", JsonUtil.getString(customer, "CustomName"));
                    intent.putExtra("callNumber", JsonUtil.getString(customer, "telstr"));
                    intent.putExtra("cardNumber", JsonUtil.getString(customer, "zhengjianhaoma"));

                    // The caller receives result code 1 together with the customer's ID,
                    // attribution, name, phone and document number.
                    setResult(1, intent);
                    finish();
                } else {

                    Intent intent2 = new Intent();
                    intent2.putExtra("unionId", customId);
                    // targetId is put as the int 0, so readers must fetch it as an int extra.
                    intent2.putExtra("targetId", 0);
                    intent2.setClass(PiPeiKeHuActivity.this, CustomDetailActivity.class);
                    startActivity(intent2);
                    overridePendingTransition(R.anim.downtoup, R.anim.dismiss);
                }
            }
        });
    }

    private void initData() {
        // The endpoint path is appended to the shared base URL.
        final String url = HttpInvokeConstant.BASEURL + "/json/CarPiPeiKeHu.ashx";
        HashMap<String, String> map = new HashMap<>();
        map.put("username", SpUtil.getInstance().readString("userName"));
        map.put("clpp", clpp);
        map.put("clcx", clcx);
        // The request sends the stored user name together with both extras. A failed request
        // leaves the list as it was, shows tvZanwu and a toast.
        MyOkHttpUtils.doPost(url, map, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                tvZanwu.setVisibility(View.VISIBLE);
                Toast.makeText(mContext, "网络错误,请稍后重试", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {
                // valueOf turns a null response into the text "null" instead of passing null on.
                String str = String.valueOf(response);

                // The message is sent in the finally block, so it is dispatched whichever branch
                // set its fields.
                MyPiPeiHandler handler = new MyPiPeiHandler();
                Message message = handler.obtainMessage();
                try {
                    message.what = 1;
                    message.obj = str;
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
     * Only messages with what equal to 1 are processed; any other code is ignored.
     */
    class MyPiPeiHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                String str = msg.obj.toString();

                // Expects a JSON object whose "TableInfo" entry is an array of customer objects.
                JSONObject jsonObject = JSON.parseObject(str);
                JSONArray tableInfoArray = jsonObject.getJSONArray("TableInfo");

                // An empty array shows the "none" text; any rows hide it.
                if (tableInfoArray.size() == 0) {
                    tvZanwu.setVisibility(View.VISIBLE);
                } else {
                    tvZanwu.setVisibility(View.GONE);
                }

                for (int i = 0; i < tableInfoArray.size(); i++) {
                    JSONObject o = (JSONObject) tableInfoArray.get(i);
                    list.add(o);
                }

                // A new adapter is built over the shared list on every reply, so it always shows
                // all rows collected so far.
                adapter = new PiPeiKeHuAdapter(PiPeiKeHuActivity.this, list);
                lvPpkh.setAdapter(adapter);
                adapter.notifyDataSetChanged();
                // Must run after setAdapter, since it measures the views the adapter produces.
                setListViewHeightBasedOnChildren(lvPpkh);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // After the default back handling, the exit animation is applied, which matches the one
        // iv_back uses.
        super.onBackPressed();
        finish();
        overridePendingTransition(R.anim.uptodown, R.anim.dismiss2);
    }

    @Override
    @OnClick({R.id.iv_back})
    public void onClick(View v) {
        // iv_back is the only view bound to this method.
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                overridePendingTransition(R.anim.uptodown, R.anim.dismiss2);
                break;
        }
    }

    // 解决ListView显示不完全的问题
    public static void setListViewHeightBasedOnChildren(ListView listView) {
        // Returns without changes when there is no list or no adapter.
        if (listView == null) {
            return;
        }

        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter == null) {
            return;
        }

        int totalHeight = 0;
        // Each row is created with no recycled view and measured with unconstrained specs, since 0
        // encodes an unspecified zero size, so a row reports its natural height.
        for (int i = 0, len = listAdapter.getCount(); i < len; i++) {
            View listItem = listAdapter.getView(i, null, listView);
            listItem.measure(0, 0);
            totalHeight += listItem.getMeasuredHeight();
        }

        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // The height is the row heights plus one divider between each pair of rows. For example,
        // three rows of 100 with divider 2 give 300 + 2 * 2 = 304. With zero rows the divider
        // factor is -1.
        params.height = totalHeight + (listView.getDividerHeight() * (listAdapter.getCount() - 1));
        listView.setLayoutParams(params);
    }

}
