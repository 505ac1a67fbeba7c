/*
 * Shows the online reputation of the brand and series passed in the clpp and clcx intent extras.
 * onCreate sets up the header and the chart labels, then initData posts both values with a loading
 * dialog up. The response or error becomes a Message for KouBeiHandler, which dismisses the
 * dialog. On success it builds an eight-value bar chart from the first row's pingjunfenlist and
 * fills the list with every row. It also averages the non-empty zonghedafen values into the rating
 * bar and score text. On error or an empty TableInfo array, the no-data text replaces the list.
 */
package com.fenlavel.cardc.ui.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.fenlavel.cardc.BaseActivity;
import com.fenlavel.cardc.R;
import com.fenlavel.cardc.constant.HttpInvokeConstant;
import com.fenlavel.cardc.http.MyOkHttpUtils;
import com.fenlavel.cardc.model.BarChartView;
import com.fenlavel.cardc.ui.adapter.KouBeiAdapter;
import com.fenlavel.cardc.ui.dialog.CustomProgressDialog;
import com.fenlavel.cardc.view.CustomAlertDialog;
import com.fenlavel.cardc.view.NoScrollListView;
import com.gyf.immersionbar.ImmersionBar;
import com.zhy.http.okhttp.callback.StringCallback;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class WangLuoKouBeiActivity extends BaseActivity {

    /**
     * Passed to the BarChartView constructor; onCreate sets it to true before any chart can be
     * built.
     */
    private boolean isSingleView;
    @BindView(R.id.txt_title)
    TextView txt_title;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    private Context mContext;
    @BindView(R.id.txt_user)
    TextView txt_user;
    @BindView(R.id.lv_koubei)
    NoScrollListView lvKoubei;
    @BindView(R.id.tv_zanwushuju)
    TextView tvZanwushuju;

    @BindView(R.id.koubei_clpp)
    TextView koubeiClpp;
    @BindView(R.id.koubei_pingfen)
    TextView koubeiPingfen;
    @BindView(R.id.koubei_ratingbar)
    RatingBar koubeiRatingbar;
    @BindView(R.id.koubei_number)
    TextView koubeiNumber;
    @BindView(R.id.cxcqqq)
    RelativeLayout cxcqqq;
    @BindView(R.id.koubei_pingfendata)
    TextView koubeiPingfendata;
    @BindView(R.id.barview_content)
    LinearLayout barviewContent;
    @BindView(R.id.koubei_scroll)
    ScrollView koubeiScroll;

    private String clpp;
    private String clcx;
    private KouBeiAdapter adapter;

    /**
     * TableInfo rows in server order, shared with KouBeiAdapter; rows are appended each time a
     * successful response is handled.
     */
    private final ArrayList<JSONObject> list = new ArrayList<>();
    /**
     * Eight chart values filled in order from the pipe-separated pingjunfenlist; a slot with no
     * matching piece keeps its earlier value, zero at the start.
     */
    private final double[] first = {0, 0, 0, 0, 0, 0, 0, 0};
    private final double[] second = {50, 60, 88, 91};
    /**
     * Chart axis labels, copied from LABLE_TEXT in onCreate before initData runs, so they are in
     * place when the chart is built.
     */
    private final List<String> options = new ArrayList<>();
    private BarChartView barChartView;
    /**
     * Nine entries: a leading empty string followed by eight labels, the same count as the slots
     * in first.
     */
    public static String[] LABLE_TEXT = {"", "空间", "动力", "外观", "内饰", "舒适性", "操纵", "油耗", "性价比"};

    private View v_top;
    /**
     * Running total of zonghedafen over all rows. Only rows with a non-empty value add to it, and
     * the average divides by the number of such rows.
     */
    private double ScoreSum;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        baseSetContentView(R.layout.layout_koubei);
        // Must follow baseSetContentView, because binding looks up views in the layout just set;
        // every @BindView field is null before this call.
        ButterKnife.bind(this);
        ImmersionBar.with(this).barColor(R.color.white).fitsSystemWindows(true).statusBarDarkFont(true).init();
        mContext = this;
        isSingleView = true;
        for (String s : LABLE_TEXT) {
            options.add(s);
        }
        koubeiScroll.smoothScrollTo(0, 0);
        txt_user.setBackgroundResource(R.drawable.c5_tishi);
        txt_user.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final CustomAlertDialog.Builder builder = new CustomAlertDialog.Builder(WangLuoKouBeiActivity.this);
                builder.setTitle("帮助信息")
                        .setMessage("网络口碑展示该品牌车系在用户中所获得的口碑评价.")
                        .setPositiveButton("确定", null)
                        .show();
            }
        });
        txt_title.setText("网络口碑");
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                overridePendingTransition(R.anim.uptodown, R.anim.dismiss2);
            }
        });
        // Read before initData because both the request parameters and the header text use them; a
        // missing extra is concatenated into the header as "null".
        clpp = getIntent().getStringExtra("clpp");
        clcx = getIntent().getStringExtra("clcx");
        koubeiClpp.setText("品牌车系:" + clpp + " " + clcx);
        initData();
        v_top = LayoutInflater.from(this).inflate(R.layout.topdata, null);

    }

    /**
     * Posts clpp and clcx to the review endpoint and shows the loading dialog, which KouBeiHandler
     * dismisses on both outcomes. Each callback builds its own KouBeiHandler, and the no-argument
     * Handler constructor binds it to the looper of the thread running that callback.
     */
    private void initData() {
        String url = HttpInvokeConstant.BASEURL + "/json/getchexidianping.ashx";
        Map<String, String> params = new HashMap<>();
        params.put("clpp", clpp);
        params.put("clcx", clcx);
        CustomProgressDialog.showLoading(mContext);
        MyOkHttpUtils.doPost(url, params, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // what=0 sends the handler to its no-data branch; the handler never displays the
                // error text in obj.
                KouBeiHandler handler = new KouBeiHandler();
                Message msg = handler.obtainMessage();
                msg.what = 0;
                msg.obj = "网络错误,请稍后重试";
                handler.sendMessage(msg);
            }

            @Override
            public void onResponse(String response, int id) {
                String str = String.valueOf(response);
                KouBeiHandler handler = new KouBeiHandler();
                Message msg = handler.obtainMessage();
                try {
                    // what=1 marks a body to parse, and the raw response string travels in obj.
                    msg.what = 1;
                    msg.obj = str;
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

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        overridePendingTransition(R.anim.uptodown, R.anim.dismiss2);
    }

    class KouBeiHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The dismissal is wrapped so that a failure there does not stop the response from
            // being handled.
            try {
                CustomProgressDialog.dismissLoading();
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (msg.what == 1) {
                // Expects an object holding a TableInfo array; its size picks the data or no-data
                // branch.
                JSONObject json = JSON.parseObject(msg.obj.toString());
                JSONArray tableinfo = json.getJSONArray("TableInfo");
                if (tableinfo.size() != 0) {
                    JSONObject jsonObject = (JSONObject) tableinfo.get(0);
                    String pingjunfenlist = jsonObject.getString("pingjunfenlist");
                    if (!"".equals(pingjunfenlist) && pingjunfenlist != null) {
                        // split takes a regex, so the pipe is escaped; "3.5|4|4.2" puts 3.5, 4 and
                        // 4.2 into first[0] to first[2].
                        String[] split = pingjunfenlist.split("\\|");
                        for (int i = 0; i < split.length; i++) {
                            Log.i("'''====", "" + split[i]);
                            double a = Double.parseDouble(split[i]);
                            first[i] = a;
                        }
                    }
                    // A new chart view is built and added on every successful response, using
                    // whatever values first holds at that moment.
                    barChartView = new BarChartView(WangLuoKouBeiActivity.this, isSingleView);
                    barChartView.initData(first, second, options, "口碑数据统计");
                    barviewContent.setBackgroundColor(Color.WHITE);
                    barviewContent.addView(barChartView.getBarChartView());
                    if (tableinfo.size() != 0) {
                        int scoreCount = 0;
                        for (int i = 0; i < tableinfo.size(); i++) {
                            JSONObject jsonobject = (JSONObject) tableinfo.get(i);
                            String zonghedafen = jsonobject.getString("zonghedafen");
                            if (!"".equals(zonghedafen) && zonghedafen != null) {
                                double score = Double.parseDouble(zonghedafen);
                                ScoreSum += score;
                                scoreCount++;
                            }
                            list.add(jsonobject);
                        }
                        // The adapter reads the shared list, and the count text below reports that
                        // list's full size.
                        adapter = new KouBeiAdapter(WangLuoKouBeiActivity.this, list);
                        lvKoubei.setAdapter(adapter);
                        lvKoubei.setVisibility(View.VISIBLE);
                        koubeiNumber.setText("共收录" + list.size() + "条口碑");
                        // Rating and score text are set only when some score was summed. Otherwise
                        // they keep their layout defaults. For example, scores 4 and 5 over two
                        // rows give 4.5. Scores 4 and 5 plus one blank row give 9/2 = 4.5.
                        if (ScoreSum > 0) {
                            koubeiRatingbar.setRating((float) (ScoreSum / scoreCount));
                            Double averageScore = (ScoreSum / scoreCount);
                            // new BigDecimal(double) takes the exact binary value of the average,
                            // then rounds it half-up to one place, so 4.25 shows as 4.3.
                            BigDecimal bigDecimal = new BigDecimal(averageScore).setScale(1, BigDecimal.ROUND_HALF_UP);
                            koubeiPingfendata.setText(bigDecimal + "分");
                        }
                    }
                } else {
                    // Reached when TableInfo comes back empty.
                    tvZanwushuju.setVisibility(View.VISIBLE);
                    lvKoubei.setVisibility(View.GONE);
                }
            } else {
                // Reached when onError sent what=0.
                tvZanwushuju.setVisibility(View.VISIBLE);
                lvKoubei.setVisibility(View.GONE);
            }
        }
    }
}
