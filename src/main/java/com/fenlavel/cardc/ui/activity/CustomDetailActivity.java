/*
 * Loads data through two chained requests whose callbacks post to one Handler. Case 1 stores the
 * customer, fills the header views and only then requests the records; case 2 stores the records
 * and opens the starting tab. If the first request fails, a toast appears and loading stops. If
 * the second fails, case 2 still arrives with null records, so the tabs open either way. The
 * fragments pull data through the getters, and onClick ignores everything but back until the
 * customer has loaded.
 */
package com.fenlavel.cardc.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.fenlavel.cardc.BaseActivity;
import com.fenlavel.cardc.R;
import com.fenlavel.cardc.constant.HttpInvokeConstant;
import com.fenlavel.cardc.http.MyOkHttpUtils;
import com.fenlavel.cardc.model.CustomInfo;
import com.fenlavel.cardc.model.RecordDetails;
import com.fenlavel.cardc.ui.adapter.MyCustomerDetailGridAdapter;
import com.fenlavel.cardc.ui.fragment.DealCarFragment;
import com.fenlavel.cardc.ui.fragment.GenJinRecoderFragment;
import com.fenlavel.cardc.ui.fragment.SaleCarDemandFragment;
import com.fenlavel.cardc.util.JsonUtil;
import com.fenlavel.cardc.utils.SpUtil;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * 客户详情. Loads the customer ("unionId") and its follow-up records, then shows the tabs
 * 跟进记录 / 卖车需求 / 成交车辆, whose fragments read getRecordDetails() and getData().
 * "targetId" is the tab opened first. Tapping the phone number opens the dialer with it.
 */
public class CustomDetailActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Customer id from the intent; sent as ID to the detail request and as customid to the records
     * request.
     */
    private String unionId;
    /**
     * Tab index: 0 follow-up, 1 sale demand, 2 deals; any other value falls back to 0.
     */
    private int targetId;
    /**
     * Null until case 1 arrives; onClick checks it, so buttons do nothing before then.
     */
    private CustomInfo data;
    /**
     * Null until case 2, and it stays null if the records request or its parsing fails, so
     * fragments must handle null.
     */
    private List<RecordDetails> recordDetails;
    private RadioGroup rgTabs;

    /**
     * Null until the customer has loaded; a tab tapped before then builds a fragment that reads
     * null here.
     */
    public CustomInfo getData() {
        return data;
    }

    public List<RecordDetails> getRecordDetails() {
        return recordDetails;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        baseSetContentView(R.layout.activity_custom_detail);
        unionId = getIntent().getStringExtra("unionId");
        targetId = getIntent().getIntExtra("targetId", 0);
        ((TextView) findViewById(R.id.txt_title)).setText("客户详情");
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.tv_edit).setOnClickListener(this);
        findViewById(R.id.tv_add_genjin).setOnClickListener(this);
        findViewById(R.id.tv_more).setOnClickListener(this);
        findViewById(R.id.tv_match).setOnClickListener(this);
        findViewById(R.id.tv_custom_tel).setOnClickListener(this);
        rgTabs = (RadioGroup) findViewById(R.id.rg_tabs);
        // Every check change, including a user tap before loading ends, builds a fresh tab
        // fragment.
        rgTabs.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                showTab(checkedId);
            }
        });
        loadData();
    }

    /**
     * The customer first, then its records; the tabs are built when both have arrived, because
     * the fragments read them once in onCreateView.
     */
    private void loadData() {
        Map<String, String> params = new HashMap<>();
        params.put("ID", unionId);
        // Both requests send the stored userName along with the customer id.
        params.put("username", SpUtil.getInstance().readString("userName"));
        MyOkHttpUtils.doPost(HttpInvokeConstant.BASEURL + "/json/CarCustom_View.ashx", params, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Callbacks post to handler instead of touching views; what 0 carries the toast
                // text.
                handler.obtainMessage(0, "网络错误,请稍后重试").sendToTarget();
            }

            @Override
            public void onResponse(String response, int id) {
                Message msg = handler.obtainMessage();
                try {
                    // what is set before parsing so that catch can overwrite it with 0; finally
                    // sends exactly one message for either outcome.
                    msg.what = 1;
                    msg.obj = JsonUtil.jsonToBean(response, CustomInfo.class);
                } catch (Exception e) {
                    e.printStackTrace();
                    msg.what = 0;
                    msg.obj = "网络错误,请稍后重试";
                } finally {
                    handler.sendMessage(msg);
                }
            }
        });
    }

    private void getRecordDetail() {
        Map<String, String> params = new HashMap<>();
        params.put("customid", unionId);
        params.put("username", SpUtil.getInstance().readString("userName"));
        MyOkHttpUtils.doPost(HttpInvokeConstant.BASEURL + "/json/ERPLinkLog_List.ashx", params, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Sent with a null obj, so the tabs still open after a network error, just without
                // records.
                handler.obtainMessage(2, null).sendToTarget();
            }

            @Override
            public void onResponse(String response, int id) {
                // obj stays null when parsing fails; for a response without TableInfo, fastjson's
                // getJSONArray returns null and toString throws into the catch.
                Message msg = handler.obtainMessage(2);
                try {
                    JSONArray jsonArray = JSON.parseObject(response).getJSONArray("TableInfo");
                    // Round-trips the array through a string so that fastjson maps each item to
                    // RecordDetails.
                    msg.obj = JSON.parseArray(jsonArray.toString(), RecordDetails.class);
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    handler.sendMessage(msg);
                }
            }
        });
    }

    /**
     * Created on the main thread with the no-argument constructor, so messages posted from network
     * callbacks are handled on the main looper, where views may change.
     */
    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    // Nothing retries, so the page stays empty after a failed customer load.
                    Toast.makeText(CustomDetailActivity.this, msg.obj.toString(), Toast.LENGTH_SHORT).show();
                    break;
                case 1:
                    data = (CustomInfo) msg.obj;
                    // bindData runs before getRecordDetail, so the header is filled even if the
                    // records request fails; the second request starts only after the first
                    // succeeds.
                    bindData();
                    getRecordDetail();
                    break;
                case 2:
                    recordDetails = (List<RecordDetails>) msg.obj;
                    int[] tabs = {R.id.rb_genjin, R.id.rb_salecar, R.id.rb_dealcar};
                    // Clamps the index: targetId 2 checks rb_dealcar, while 5 or -1 checks
                    // rb_genjin.
                    int checked = tabs[targetId >= 0 && targetId < tabs.length ? targetId : 0];
                    // RadioGroup.check on the button that is already checked fires no change
                    // event, so that case calls showTab directly to build the fragment once the
                    // records are in.
                    if (rgTabs.getCheckedRadioButtonId() == checked) {
                        showTab(checked);
                    } else {
                        rgTabs.check(checked);
                    }
                    break;
            }
        }
    };

    /**
     * Runs only from case 1, so data is set; values passed through join show nothing when they are
     * null.
     */
    private void bindData() {
        ((TextView) findViewById(R.id.tv_custom_name)).setText(data.getCustomname());
        ((TextView) findViewById(R.id.tv_custom_tel)).setText(data.getTelstr());
        ((TextView) findViewById(R.id.tv_custom_level)).setText(data.getJibie() + "  " + data.getZhuangtai() + "  " + data.getShangjijieduan());
        ((TextView) findViewById(R.id.tv_custom_car)).setText("意向车型:" + join(data.getClpp(), " ", data.getClcx(), " ", data.getClxh())
                + "  " + join(data.getJiage1(), "-", data.getJiage2()) + "万");
        ((TextView) findViewById(R.id.tv_custom_time)).setText("录入:" + data.getTruename() + " " + data.getTimestr()
                + "\n下次回访:" + join(data.getXiacihuifangtime()) + "  跟进" + join(data.getLinklogcount()) + "次");
        // The edit button appears only when ismodify is exactly "1"; any other value, or null,
        // hides it.
        findViewById(R.id.tv_edit).setVisibility("1".equals(data.getIsmodify()) ? View.VISIBLE : View.GONE);
        StringBuilder match = new StringBuilder("匹配车源");
        // Without buycars the text is just 匹配车源. Each bean adds one line; counts 3, 5, 0 and 12
        // give the series name followed by ": 本店3 集团5 联盟0 全国12".
        if (data.getBuycars() != null) {
            for (CustomInfo.BuycarsBean bean : data.getBuycars()) {
                match.append("\n").append(bean.getClcx()).append(": 本店").append(bean.getBendian())
                        .append(" 集团").append(bean.getJituan()).append(" 联盟").append(bean.getLianmeng())
                        .append(" 全国").append(bean.getQuanguo());
            }
        }
        ((TextView) findViewById(R.id.tv_match)).setText(match);
        final List<CustomInfo.ViewFunctionBean> functions = data.getViewFunction();
        // Without functions the grid gets no adapter and stays empty.
        if (functions != null) {
            GridView gv = (GridView) findViewById(R.id.gv);
            gv.setAdapter(new MyCustomerDetailGridAdapter(this, functions));
            gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    CustomInfo.ViewFunctionBean function = functions.get(position);
                    // Only Web-type entries react, opening their url in Html5ActivityAddorUpdate;
                    // taps on other types do nothing.
                    if ("Web".equals(function.getType())) {
                        Intent intent = new Intent(CustomDetailActivity.this, Html5ActivityAddorUpdate.class);
                        intent.putExtra("title", function.getTitle());
                        intent.putExtra("url", function.getUrl());
                        startActivity(intent);
                        overridePendingTransition(R.anim.downtoup, R.anim.dismiss);
                    }
                }
            });
        }
    }

    /**
     * Concatenates the parts and skips null ones: ("5", "-", null) gives "5-", and a single null
     * part gives an empty string.
     */
    private static String join(String... parts) {
        StringBuilder sb = new StringBuilder();
        for (String part : parts) {
            if (part != null) {
                sb.append(part);
            }
        }
        return sb.toString();
    }

    /**
     * Builds a new fragment on every call; any id other than the two named buttons, rb_genjin
     * included, shows the follow-up records.
     */
    private void showTab(int checkedId) {
        Fragment fragment;
        if (checkedId == R.id.rb_salecar) {
            fragment = new SaleCarDemandFragment();
        } else if (checkedId == R.id.rb_dealcar) {
            fragment = new DealCarFragment();
        } else {
            fragment = new GenJinRecoderFragment();
        }
        // Allowing state loss because this can run from a network response after the state has
        // been saved, when commit would throw IllegalStateException.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_tab, fragment).commitAllowingStateLoss();
    }

    @Override
    public void onClick(View v) {
        // Back works before loading finishes; every other button waits for data.
        if (v.getId() == R.id.iv_back) {
            finish();
            overridePendingTransition(R.anim.uptodown, R.anim.dismiss2);
            return;
        }
        if (data == null) {
            return;
        }
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.tv_edit:
                intent.setClass(this, AddCustomerActivity.class);
                intent.putExtra("type_num", "2");
                intent.putExtra("customID", unionId);
                break;
            case R.id.tv_add_genjin:
                intent.setClass(this, CustomGenJinRecordAddActivity.class);
                intent.putExtra("customID", unionId);
                break;
            case R.id.tv_more:
                intent.setClass(this, CustomDetailOtherInfoActivity.class);
                // putExtra accepts the whole CustomInfo only because it is Serializable or
                // Parcelable.
                intent.putExtra("DATA", data);
                break;
            case R.id.tv_match:
                intent.setClass(this, MateCarListActivity.class);
                intent.putExtra("clpp", data.getClpp());
                break;
            case R.id.tv_custom_tel:
                // ACTION_DIAL only fills in the number in the dialer; the user places the call, so
                // no call permission is needed.
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + data.getTelstr())));
                return;
            default:
                // Any other id starts nothing.
                return;
        }
        startActivity(intent);
        overridePendingTransition(R.anim.downtoup, R.anim.dismiss);
        // Edit and new follow-up open a fresh detail page after saving, so this one closes.
        if (v.getId() == R.id.tv_edit || v.getId() == R.id.tv_add_genjin) {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Same exit animation as the back icon.
        overridePendingTransition(R.anim.uptodown, R.anim.dismiss2);
    }
}
