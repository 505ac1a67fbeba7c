/*
 * Shows the signed-in user's 4S query records in a list and lets them open a finished report.
 * onCreate sets up the back button, shows a loading dialog and posts the stored user name with
 * type "cjd" to the records endpoint. The response's "TableInfo" rows go into list, and an adapter
 * over that list feeds the ListView. Tapping a row reads its "result_status": "3" shows a
 * processing notice, and "2" opens the report page in Html5Activity for that row's "wtbh".
 */
package com.fenlavel.cardc.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.fenlavel.cardc.BaseActivity;
import com.fenlavel.cardc.R;
import com.fenlavel.cardc.constant.HttpInvokeConstant;
import com.fenlavel.cardc.http.MyOkHttpUtils;
import com.fenlavel.cardc.ui.adapter.ChaXunRecordAdapter;
import com.fenlavel.cardc.ui.dialog.CustomProgressDialog;
import com.fenlavel.cardc.utils.SpUtil;
import com.fenlavel.cardc.view.MyAppThemeDialog;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class ChaXunRecord extends BaseActivity {

    @BindView(R.id.txt_title)
    TextView txt_title;

    @BindView(R.id.chaxun)
    ListView chaxun;

    @BindView(R.id.iv_back)
    ImageView iv_back;

    @BindView(R.id.txt_user)
    TextView txt_user;

    ChaXunRecordAdapter adapter;

    /**
     * Holds the rows from the "TableInfo" array; the adapter and the item-click listener both read
     * this same list, so a tapped position indexes straight into it.
     */
    private final ArrayList<JSONObject> list = new ArrayList<>();

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        // Uses the same slide-down transition as the back icon so both ways of leaving look alike.
        overridePendingTransition(R.anim.uptodown, R.anim.dismiss2);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        baseSetContentView(R.layout.chexun);
        // Must run after the layout is set, since ButterKnife.bind(this) finds
        // ChaXunRecord_ViewBinding, which fills the @BindView fields from the window's decor view.
        ButterKnife.bind(this);
        // The loading dialog stays up until one of the two request callbacks dismisses it.
        CustomProgressDialog.showLoading(this);
        txt_title.setText("4S查询记录");

        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
                overridePendingTransition(R.anim.uptodown, R.anim.dismiss2);
            }
        });

        String queryUrlAll = HttpInvokeConstant.BASEURL + "/json/getChaxunjilu.ashx";
        Map<String, String> queryParamsAll = new HashMap<String, String>();
        // The user name saved under "userName" picks whose records come back; "cjd" selects this
        // record type.
        queryParamsAll.put("username", SpUtil.getInstance().readString("userName"));
        queryParamsAll.put("type", "cjd");
        MyOkHttpUtils.doPost(queryUrlAll, queryParamsAll, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Dismissal sits in a try so a failed dismiss is only logged and the error toast
                // still shows.
                try {
                    CustomProgressDialog.dismissLoading();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                Toast.makeText(ChaXunRecord.this, "查询失败，请稍后重试", Toast.LENGTH_SHORT).show();

            }

            @Override
            public void onResponse(String response, int id) {
                String result = String.valueOf(response);
                JSONObject resultJson = JSON.parseObject(result);

                // Every element of the array is appended in server order, and a fresh adapter is
                // then built over the list.
                JSONArray jsonArray = resultJson.getJSONArray("TableInfo");
                for (int i = 0; i < jsonArray.size(); i++) {
                    JSONObject json = (JSONObject) jsonArray.get(i);
                    list.add(json);
                }
                adapter = new ChaXunRecordAdapter(ChaXunRecord.this, list);
                chaxun.setAdapter(adapter);
                try {
                    CustomProgressDialog.dismissLoading();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        chaxun.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The adapter was built over list, so position i is the same row the user sees.
                JSONObject object = list.get(i);
                String result_status = object.getString("result_status");
                String wtbh = object.getString("wtbh");
                // Only statuses "3" and "2" are handled; a tap on a row with any other status does
                // nothing.
                if (result_status.equals("3")) {
                    new MyAppThemeDialog.MyBuilder(ChaXunRecord.this)
                            .setTitle("友情提示")
                            .setMessage("订单处理中")
                            .setPositiveButton("确定", null)
                            .show();
                }else if (result_status.equals("2")){
                    Intent intent = new Intent(ChaXunRecord.this, Html5Activity.class);
                    intent.putExtra("title", "4s记录查询结果");
                    // The report URL joins the stored user name and the row's "wtbh" as query
                    // parameters, e.g. ...?type=report&username=U&wtbh=W.
                    intent.putExtra("url", HttpInvokeConstant.BASEURL + "/json/cjd_order.ashx?type=report&username=" + SpUtil.getInstance().readString("userName")
                            + "&wtbh=" + wtbh);
                    startActivity(intent);
                    overridePendingTransition(R.anim.downtoup, R.anim.dismiss);
                }
            }
        });
    }
}
