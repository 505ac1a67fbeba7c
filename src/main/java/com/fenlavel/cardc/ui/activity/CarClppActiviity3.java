/*
 * Lets the user pick a car in three steps and returns the choice to the calling screen. Brands are
 * read from the cached "config" JSON and shown in a list with sticky letter headers and a letter
 * side bar. Tapping a brand posts lx=2 to getclpp.ashx and slides in a series panel grouped by
 * maker. Tapping a series posts lx=3 and slides in a model panel grouped by year. Tapping a model,
 * or pressing the confirm text, calls goBackData, which puts brand, series, model, price and id
 * into the result intent with code 103. The step fields pp_names and xh_names are shared between
 * steps, so the series request must finish before the model request is made, and the price and id
 * buffers must stay in step with the model rows.
 */
package com.fenlavel.cardc.ui.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.androidquery.AQuery;
import com.fenlavel.cardc.BaseActivity;
import com.fenlavel.cardc.R;
import com.fenlavel.cardc.constant.HttpInvokeConstant;
import com.fenlavel.cardc.dto.ConfigInfoDto;
import com.fenlavel.cardc.http.MyOkHttpUtils;
import com.fenlavel.cardc.interfaces.OnQuickSideBarTouchListener;
import com.fenlavel.cardc.interfaces.RcyItemClickListener;
import com.fenlavel.cardc.model.Clpp;
import com.fenlavel.cardc.timehop.StickyRecyclerHeadersAdapter;
import com.fenlavel.cardc.timehop.StickyRecyclerHeadersDecoration;
import com.fenlavel.cardc.ui.adapter.CityListAdapter;
import com.fenlavel.cardc.ui.adapter.DividerDecoration;
import com.fenlavel.cardc.ui.myview.QuickSideBarTipsView;
import com.fenlavel.cardc.ui.myview.QuickSideBarView;
import com.fenlavel.cardc.utils.SpUtil;
import com.fenlavel.cardc.view.CustomAlertDialog;
import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * Implements the click listener for the title-bar views and the side-bar touch callbacks; every
 * list row is bound through the inner CityListWithHeadersAdapter.
 */
public class CarClppActiviity3 extends BaseActivity implements View.OnClickListener, OnQuickSideBarTouchListener {

    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.recyclerView_cx)
    RecyclerView recyclerViewCx;
    @BindView(R.id.recyclerView_hx)
    RecyclerView recyclerViewHx;
    @BindView(R.id.quickSideBarTipsView)
    QuickSideBarTipsView quickSideBarTipsView;
    @BindView(R.id.quickSideBarView)
    QuickSideBarView quickSideBarView;
    @BindView(R.id.txt_title)
    TextView txt_title;
    @BindView(R.id.txt_user)
    TextView txt_user;
    @BindView(R.id.edit_xh)
    EditText editXh;
    @BindView(R.id.ll_recy_xh)
    LinearLayout llRecyXh;


    /**
     * Parsed once in initData from the string stored under "config"; only its first TableInfo
     * entry is used.
     */
    private ConfigInfoDto mConfigDto;
    private ConfigInfoDto.TableInfoBean.ClppBean carpp;
    /**
     * Brand rows for the first panel, in letter order, each tagged with its header letter.
     */
    private LinkedList<Clpp> cities;
    private JSONArray YearType;//保存Clxh原始数据的key值，数组，代表年份
    private Context mContext;
    /**
     * Maps each header letter to the index of its first row in cities; onLetterChanged scrolls
     * with it.
     */
    private final HashMap<String, Integer> letters = new HashMap<>();

    /**
     * The "data" extra from the caller, sent back unchanged by ToReturnData when the user leaves
     * without choosing.
     */
    private String intentData;

    /**
     * One adapter per panel: brands, series and models. The series and model adapters are created
     * on their first response and reused after that.
     */
    private CityListWithHeadersAdapter adapter;
    private CityListWithHeadersAdapter adapter_cx;
    private CityListWithHeadersAdapter adapter_xh;
    /**
     * Both animations are rebuilt before each use and shared by the series and model panels.
     */
    private TranslateAnimation mHideAnimation;
    private TranslateAnimation mShowAnimation;
    /**
     * While true, the next series response attaches the adapter and slides the panel in; a hide
     * sets it back to true.
     */
    private boolean isFirstshow = true;
    /**
     * Same role as isFirstshow, but for the model container llRecyXh.
     */
    private boolean isFirstshow2 = true;
    /**
     * Row of the last brand tap (-1 at start). A second tap on the same row hides the series panel
     * instead of reloading it.
     */
    private int tempPos = -1;
    /**
     * Row of the last series tap. It is reset to -1 whenever a new series list arrives, so old
     * positions do not count against the new list.
     */
    private int tempPos2 = -1;
    private boolean seriesDecorationsPending = true;//添加车系的分割线只执行一次
    private boolean modelDecorationsPending = true;//添加车型的分割线只执行一次


    private String pp_names = "";//车辆品牌名称
    private String xh_names = "";//车辆车系名称

    private String xinghao_name = "";//车辆型号名称

    /**
     * Series rows built from the lx=2 response. The list is cleared before each rebuild.
     */
    private final LinkedList<Clpp> li_cx = new LinkedList<>();
    /**
     * Model rows built from the lx=3 response. They are index-aligned with mSBPrice and mSBCarId.
     */
    private final LinkedList<Clpp> li_xh = new LinkedList<>();

    /**
     * Holds one comma-terminated price per row of li_xh. mSBCarId below holds the ids the same
     * way, and the model click handler splits both by row position.
     */
    private final StringBuffer mSBPrice = new StringBuffer();
    private final StringBuffer mSBCarId = new StringBuffer();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        baseSetContentView(R.layout.layout_carclpp3);
        ButterKnife.bind(this);
        this.mContext = this;

        txt_title.setText("车型选择");
        txt_user.setText("确定");

        // Read once here and returned only by ToReturnData.
        intentData = getIntent().getStringExtra("data");

        initData();

    }

    /**
     * Builds the brand panel from cached config. It fills cities, builds the letters index for the
     * side bar, and wires brand taps to the series request.
     */
    private void initData() {
        //读取json数据
        mConfigDto = new Gson().fromJson(SpUtil.getInstance().readString("config"), ConfigInfoDto.class);
        // The side bar reports touches to onLetterChanged and onLetterTouching.
        quickSideBarView.setOnQuickSideBarTouchListener(this);

        // Each of the three panels needs its own layout manager, because a LayoutManager can serve
        // only one RecyclerView.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this,
                LinearLayoutManager.VERTICAL, false);
        LinearLayoutManager layoutManager_cx = new LinearLayoutManager(this,
                LinearLayoutManager.VERTICAL, false);
        LinearLayoutManager layoutManager_xh = new LinearLayoutManager(this,
                LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerViewCx.setLayoutManager(layoutManager_cx);
        recyclerViewHx.setLayoutManager(layoutManager_xh);

        // Nothing is built when TableInfo is null, which leaves all three lists empty.
        if (mConfigDto.getTableInfo() != null) {
            // Entry k of firstLetter is used as the header for the k-th per-letter list read
            // below, so it needs at least 22 entries in that same order.
            List<String> firstLetter = mConfigDto.getTableInfo().get(0).getFirstLetter();

            cities = new LinkedList<>();
            carpp = mConfigDto.getTableInfo().get(0).getClpp();

            // Each block turns one letter's brand list into Clpp rows with name, picture URL and
            // header letter, and appends them to cities. Because the blocks run one after another,
            // rows with the same letter stay next to each other, which the sticky headers and the
            // letters index depend on.
            String str_letter_a = firstLetter.get(0);
            List<ConfigInfoDto.TableInfoBean.ClppBean.ABean> a = carpp.getA();
            for (int i = 0; i < a.size(); i++) {
                String pinpaiName = a.get(i).getPinpaiName();
                String pinpaiPic = a.get(i).getPinpaiPic();
                Clpp clpp = new Clpp();
                clpp.setFirstLetter(str_letter_a);
                clpp.setClppName(pinpaiName);
                clpp.setPicurl(pinpaiPic);
                cities.add(clpp);
            }

            String str_letter_b = firstLetter.get(1);
            List<ConfigInfoDto.TableInfoBean.ClppBean.BBean> b = carpp.getB();
            for (int i = 0; i < b.size(); i++) {
                String pinpaiName = b.get(i).getPinpaiName();
                String pinpaiPic = b.get(i).getPinpaiPic();
                Clpp clpp = new Clpp();
                clpp.setFirstLetter(str_letter_b);
                clpp.setClppName(pinpaiName);
                clpp.setPicurl(pinpaiPic);
                cities.add(clpp);
            }

            String str_letter_c = firstLetter.get(2);
            List<ConfigInfoDto.TableInfoBean.ClppBean.CBean> c = carpp.getC();
            for (int i = 0; i < c.size(); i++) {
                String pinpaiName = c.get(i).getPinpaiName();
                String pinpaiPic = c.get(i).getPinpaiPic();
                Clpp clpp = new Clpp();
                clpp.setFirstLetter(str_letter_c);
                clpp.setClppName(pinpaiName);
                clpp.setPicurl(pinpaiPic);
                cities.add(clpp);
            }

            String str_letter_d = firstLetter.get(3);
            List<ConfigInfoDto.TableInfoBean.ClppBean.DBean> d = carpp.getD();
            for (int i = 0; i < d.size(); i++) {
                String pinpaiName = d.get(i).getPinpaiName();
                String pinpaiPic = d.get(i).getPinpaiPic();
                Clpp clpp = new Clpp();
                clpp.setFirstLetter(str_letter_d);
                clpp.setClppName(pinpaiName);
                clpp.setPicurl(pinpaiPic);
                cities.add(clpp);
            }

            // The header text comes from firstLetter.get(4), not from the getter name, so the
            // letter shown is whatever the config lists at that slot.
            String str_letter_f = firstLetter.get(4);
            List<ConfigInfoDto.TableInfoBean.ClppBean.FBean> f = carpp.getF();
            for (int i = 0; i < f.size(); i++) {
                String pinpaiName = f.get(i).getPinpaiName();
                String pinpaiPic = f.get(i).getPinpaiPic();
                Clpp clpp = new Clpp();
                clpp.setFirstLetter(str_letter_f);
                clpp.setClppName(pinpaiName);
                clpp.setPicurl(pinpaiPic);
                cities.add(clpp);
            }

            String str_letter_g = firstLetter.get(5);
            List<ConfigInfoDto.TableInfoBean.ClppBean.GBean> g = carpp.getG();
            for (int i = 0; i < g.size(); i++) {
                String pinpaiName = g.get(i).getPinpaiName();
                String pinpaiPic = g.get(i).getPinpaiPic();
                Clpp clpp = new Clpp();
                clpp.setFirstLetter(str_letter_g);
                clpp.setClppName(pinpaiName);
                clpp.setPicurl(pinpaiPic);
                cities.add(clpp);
            }

            String str_letter_h = firstLetter.get(6);
            List<ConfigInfoDto.TableInfoBean.ClppBean.HBean> h = carpp.getH();
            for (int i = 0; i < h.size(); i++) {
                String pinpaiName = h.get(i).getPinpaiName();
                String pinpaiPic = h.get(i).getPinpaiPic();
                Clpp clpp = new Clpp();
                clpp.setFirstLetter(str_letter_h);
                clpp.setClppName(pinpaiName);
                clpp.setPicurl(pinpaiPic);
                cities.add(clpp);
            }

            String str_letter_j = firstLetter.get(7);
            List<ConfigInfoDto.TableInfoBean.ClppBean.JBean> j = carpp.getJ();
            for (int i = 0; i < j.size(); i++) {
                String pinpaiName = j.get(i).getPinpaiName();
                String pinpaiPic = j.get(i).getPinpaiPic();
                Clpp clpp = new Clpp();
                clpp.setFirstLetter(str_letter_j);
                clpp.setClppName(pinpaiName);
                clpp.setPicurl(pinpaiPic);
                cities.add(clpp);
            }

            String str_letter_k = firstLetter.get(8);
            List<ConfigInfoDto.TableInfoBean.ClppBean.KBean> k = carpp.getK();
            for (int i = 0; i < k.size(); i++) {
                String pinpaiName = k.get(i).getPinpaiName();
                String pinpaiPic = k.get(i).getPinpaiPic();
                Clpp clpp = new Clpp();
                clpp.setFirstLetter(str_letter_k);
                clpp.setClppName(pinpaiName);
                clpp.setPicurl(pinpaiPic);
                cities.add(clpp);
            }

            String str_letter_l = firstLetter.get(9);
            List<ConfigInfoDto.TableInfoBean.ClppBean.LBean> l = carpp.getL();
            for (int i = 0; i < l.size(); i++) {
                String pinpaiName = l.get(i).getPinpaiName();
                String pinpaiPic = l.get(i).getPinpaiPic();
                Clpp clpp = new Clpp();
                clpp.setFirstLetter(str_letter_l);
                clpp.setClppName(pinpaiName);
                clpp.setPicurl(pinpaiPic);
                cities.add(clpp);
            }

            String str_letter_m = firstLetter.get(10);
            List<ConfigInfoDto.TableInfoBean.ClppBean.MBean> m = carpp.getM();
            for (int i = 0; i < m.size(); i++) {
                String pinpaiName = m.get(i).getPinpaiName();
                String pinpaiPic = m.get(i).getPinpaiPic();
                Clpp clpp = new Clpp();
                clpp.setFirstLetter(str_letter_m);
                clpp.setClppName(pinpaiName);
                clpp.setPicurl(pinpaiPic);
                cities.add(clpp);
            }

            String str_letter_n = firstLetter.get(11);
            List<ConfigInfoDto.TableInfoBean.ClppBean.NBean> n = carpp.getN();
            for (int i = 0; i < n.size(); i++) {
                String pinpaiName = n.get(i).getPinpaiName();
                String pinpaiPic = n.get(i).getPinpaiPic();
                Clpp clpp = new Clpp();
                clpp.setFirstLetter(str_letter_n);
                clpp.setClppName(pinpaiName);
                clpp.setPicurl(pinpaiPic);
                cities.add(clpp);
            }

            String str_letter_o = firstLetter.get(12);
            List<ConfigInfoDto.TableInfoBean.ClppBean.OBean> o = carpp.getO();
            for (int i = 0; i < o.size(); i++) {
                String pinpaiName = o.get(i).getPinpaiName();
                String pinpaiPic = o.get(i).getPinpaiPic();
                Clpp clpp = new Clpp();
                clpp.setFirstLetter(str_letter_o);
                clpp.setClppName(pinpaiName);
                clpp.setPicurl(pinpaiPic);
                cities.add(clpp);
            }

            String str_letter_p = firstLetter.get(13);
            List<ConfigInfoDto.TableInfoBean.ClppBean.PBean> p = carpp.getP();
            for (int i = 0; i < p.size(); i++) {
                String pinpaiName = p.get(i).getPinpaiName();
                String pinpaiPic = p.get(i).getPinpaiPic();
                Clpp clpp = new Clpp();
                clpp.setFirstLetter(str_letter_p);
                clpp.setClppName(pinpaiName);
                clpp.setPicurl(pinpaiPic);
                cities.add(clpp);
            }

            String str_letter_q = firstLetter.get(14);
            List<ConfigInfoDto.TableInfoBean.ClppBean.QBean> q = carpp.getQ();
            for (int i = 0; i < q.size(); i++) {
                String pinpaiName = q.get(i).getPinpaiName();
                String pinpaiPic = q.get(i).getPinpaiPic();
                Clpp clpp = new Clpp();
                clpp.setFirstLetter(str_letter_q);
                clpp.setClppName(pinpaiName);
                clpp.setPicurl(pinpaiPic);
                cities.add(clpp);
            }

            String str_letter_r = firstLetter.get(15);
            List<ConfigInfoDto.TableInfoBean.ClppBean.RBean> r = carpp.getR();
            for (int i = 0; i < r.size(); i++) {
                String pinpaiName = r.get(i).getPinpaiName();
                String pinpaiPic = r.get(i).getPinpaiPic();
                Clpp clpp = new Clpp();
                clpp.setFirstLetter(str_letter_r);
                clpp.setClppName(pinpaiName);
                clpp.setPicurl(pinpaiPic);
                cities.add(clpp);
            }

            String str_letter_s = firstLetter.get(16);
            List<ConfigInfoDto.TableInfoBean.ClppBean.SBean> s = carpp.getS();
            for (int i = 0; i < s.size(); i++) {
                String pinpaiName = s.get(i).getPinpaiName();
                String pinpaiPic = s.get(i).getPinpaiPic();
                Clpp clpp = new Clpp();
                clpp.setFirstLetter(str_letter_s);
                clpp.setClppName(pinpaiName);
                clpp.setPicurl(pinpaiPic);
                cities.add(clpp);
            }

            String str_letter_t = firstLetter.get(17);
            List<ConfigInfoDto.TableInfoBean.ClppBean.TBean> t = carpp.getT();
            for (int i = 0; i < t.size(); i++) {
                String pinpaiName = t.get(i).getPinpaiName();
                String pinpaiPic = t.get(i).getPinpaiPic();
                Clpp clpp = new Clpp();
                clpp.setFirstLetter(str_letter_t);
                clpp.setClppName(pinpaiName);
                clpp.setPicurl(pinpaiPic);
                cities.add(clpp);
            }

            String str_letter_w = firstLetter.get(18);
            List<ConfigInfoDto.TableInfoBean.ClppBean.WBean> w = carpp.getW();
            for (int i = 0; i < w.size(); i++) {
                String pinpaiName = w.get(i).getPinpaiName();
                String pinpaiPic = w.get(i).getPinpaiPic();
                Clpp clpp = new Clpp();
                clpp.setFirstLetter(str_letter_w);
                clpp.setClppName(pinpaiName);
                clpp.setPicurl(pinpaiPic);
                cities.add(clpp);
            }

            String str_letter_x = firstLetter.get(19);
            List<ConfigInfoDto.TableInfoBean.ClppBean.XBean> x = carpp.getX();
            for (int i = 0; i < x.size(); i++) {
                String pinpaiName = x.get(i).getPinpaiName();
                String pinpaiPic = x.get(i).getPinpaiPic();
                Clpp clpp = new Clpp();
                clpp.setFirstLetter(str_letter_x);
                clpp.setClppName(pinpaiName);
                clpp.setPicurl(pinpaiPic);
                cities.add(clpp);
            }

            String str_letter_y = firstLetter.get(20);
            List<ConfigInfoDto.TableInfoBean.ClppBean.YBean> y = carpp.getY();
            for (int i = 0; i < y.size(); i++) {
                String pinpaiName = y.get(i).getPinpaiName();
                String pinpaiPic = y.get(i).getPinpaiPic();
                Clpp clpp = new Clpp();
                clpp.setFirstLetter(str_letter_y);
                clpp.setClppName(pinpaiName);
                clpp.setPicurl(pinpaiPic);
                cities.add(clpp);
            }

            String str_letter_z = firstLetter.get(21);
            List<ConfigInfoDto.TableInfoBean.ClppBean.ZBean> z = carpp.getZ();
            for (int i = 0; i < z.size(); i++) {
                String pinpaiName = z.get(i).getPinpaiName();
                String pinpaiPic = z.get(i).getPinpaiPic();
                Clpp clpp = new Clpp();
                clpp.setFirstLetter(str_letter_z);
                clpp.setClppName(pinpaiName);
                clpp.setPicurl(pinpaiPic);
                cities.add(clpp);
            }
            // The adapter is filled only after cities is complete, so that letter positions and
            // rows match.
            adapter = new CityListWithHeadersAdapter();
            //记录每个首字母第一次出现的位置，供侧边栏跳转
            int quickbarPos = 0;
            // Letters are kept in order of first appearance, which is the order the side bar
            // shows.
            List<String> lettersArray = new ArrayList<>();
            for (Clpp model : cities) {
                String modelLetter = model.getFirstLetter();
                // Only the first row of each letter is recorded. For example, 3 rows under "A" and
                // then 2 under "B" give A→0 and B→3.
                if (!letters.containsKey(modelLetter)) {
                    letters.put(modelLetter, quickbarPos);
                    lettersArray.add(modelLetter);
                }
                // The counter goes up for every row, not only the first row of each letter, so the
                // stored values are absolute adapter positions.
                quickbarPos++;
            }

            quickSideBarView.setLetters(lettersArray);
            adapter.addAll(cities);
            // add sticky header
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            recyclerView.setAdapter(adapter);
            // The sticky headers use getHeaderId and onBindHeaderViewHolder from the adapter. The
            // divider is added after the headers.
            StickyRecyclerHeadersDecoration headersDecor = new StickyRecyclerHeadersDecoration(adapter);

            recyclerView.addItemDecoration(headersDecor);
            recyclerView.addItemDecoration(new DividerDecoration(this));
            // A tap on the brand just tapped hides the series panel. A tap on any other brand
            // loads its series.
            adapter.setItemClickListener(new RcyItemClickListener() {
                @Override
                public void ItemOnclick(View view, int position) {
                    if (position == tempPos) {
                        // Moves the panel by its own full width to the right, from offset 0 to
                        // 1.0, which slides it out.
                        mHideAnimation = new TranslateAnimation(
                                TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
                                TranslateAnimation.RELATIVE_TO_SELF, 1.0f,
                                TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
                                TranslateAnimation.RELATIVE_TO_SELF, 0.0f
                        );
                        mHideAnimation.setDuration(500);
                        recyclerViewCx.startAnimation(mHideAnimation);
                        recyclerViewCx.setVisibility(View.GONE);
                        // Moving tempPos off the tapped row means the next tap on that row reloads
                        // instead of hiding again, as long as no row is at position 1000.
                        tempPos = 1000;
                        isFirstshow = true;
                    } else {
                        // The brand name is read from the tapped row's text, not from cities.
                        // pp_names is set before the request so that loadClcx can compare
                        // responses against it.
                        TextView view1 = (TextView) view.findViewById(R.id.recy_tvname);
                        pp_names = view1.getText().toString();
                        loadClcx(pp_names);
                        tempPos = position;
                    }
                }
            });

        }

    }


    /**
     * Applies server responses on the thread that created it. loadClcx and LoadCheXH create it
     * from click callbacks, so the views are updated on the main thread. A what of 1 rebuilds the
     * series panel, 3 rebuilds the model panel, and any other value is ignored.
     */
    class getCarBrandHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                // Clearing the rows and tempPos2 together means that after a brand change, the
                // first tap on any series loads it and does not act as a hide.
                li_cx.clear();
                tempPos2 = -1;
                // Each element of "Data" has a "BrandName" and a "SerialDetail" array. Each serial
                // becomes a row with that BrandName as its header. For example, one maker with two
                // serials gives two rows under one header.
                JSONArray jsonArray = JSON.parseObject(msg.obj.toString()).getJSONArray("Data");
                for (int anJsonArray = 0; anJsonArray < jsonArray.size(); anJsonArray++) {
                    JSONObject json = (JSONObject) jsonArray.get(anJsonArray);
                    String BrandName = json.getString("BrandName");
                    JSONArray SerialDetail = json.getJSONArray("SerialDetail");
                    for (int j = 0; j < SerialDetail.size(); j++) {
                        JSONObject json_Serial = (JSONObject) SerialDetail.get(j);
                        String SerialName = json_Serial.getString("SerialName");
                        json_Serial.getString("SerialID");
                        Clpp clpp = new Clpp();
                        clpp.setClppName(SerialName);
                        clpp.setFirstLetter(BrandName);
                        // "none" makes onBindViewHolder hide the row image, since series rows have
                        // no picture.
                        clpp.setPicurl("none");
                        li_cx.add(clpp);
                    }
                }

                if (adapter_cx == null) {
                    adapter_cx = new CityListWithHeadersAdapter();
                }
                adapter_cx.clear();
                adapter_cx.addAll(li_cx);
                // The first show attaches the adapter and slides the panel in from the right.
                // Later loads reattach it and notify the adapter so it redraws with the new rows.
                if (isFirstshow) {
                    recyclerViewCx.setItemAnimator(new DefaultItemAnimator());
                    recyclerViewCx.setAdapter(adapter_cx);
                    mShowAnimation = new TranslateAnimation(
                            TranslateAnimation.RELATIVE_TO_SELF, 1.0f,
                            TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
                            TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
                            TranslateAnimation.RELATIVE_TO_SELF, 0.0f
                    );
                    mShowAnimation.setDuration(500);
                    recyclerViewCx.startAnimation(mShowAnimation);
                    recyclerViewCx.setVisibility(View.VISIBLE);
                    isFirstshow = false;
                } else {
                    recyclerViewCx.setItemAnimator(new DefaultItemAnimator());
                    recyclerViewCx.setAdapter(adapter_cx);
                    adapter_cx.notifyDataSetChanged();
                }


                // Only the decoration made on the first load is attached. Its observer clears its
                // header cache whenever notifyDataSetChanged fires, so later loads refresh the
                // attached headers through that observer.
                final StickyRecyclerHeadersDecoration headersDecord_cx = new StickyRecyclerHeadersDecoration(adapter_cx);

                if (seriesDecorationsPending) {
                    adapter_cx.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                        @Override
                        public void onChanged() {
                            headersDecord_cx.invalidateHeaders();
                        }
                    });
                }
                // The flag stops header and divider decorations from being added again on every
                // load.
                if (seriesDecorationsPending) {
                    recyclerViewCx.addItemDecoration(headersDecord_cx);
                    recyclerViewCx.addItemDecoration(new DividerDecoration(CarClppActiviity3.this));
                    seriesDecorationsPending = false;
                } else {
                    headersDecord_cx.invalidateHeaders();
                }
                // Same toggle as for brands: a second tap on the same series hides the model
                // container, and any other tap loads models for that series.
                adapter_cx.setItemClickListener(new RcyItemClickListener() {

                    @Override
                    public void ItemOnclick(View view, int position) {
                        if (position == tempPos2) {
                            mHideAnimation = new TranslateAnimation(
                                    TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
                                    TranslateAnimation.RELATIVE_TO_SELF, 1.0f,
                                    TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
                                    TranslateAnimation.RELATIVE_TO_SELF, 0.0f
                            );
                            mHideAnimation.setDuration(500);
                            llRecyXh.startAnimation(mHideAnimation);
                            llRecyXh.setVisibility(View.GONE);
                            tempPos2 = 1000;
                            isFirstshow2 = true;
                        } else {
                            TextView view1 = (TextView) view.findViewById(R.id.recy_tvname);
                            xh_names = view1.getText().toString();
                            // The model request uses the series name given here together with the
                            // stored pp_names.
                            LoadCheXH(xh_names);
                            tempPos2 = position;
                        }
                    }
                });
            } else if (msg.what == 3) {
                // The row list and both buffers are cleared together so they rebuild in step.
                li_xh.clear();
                mSBPrice.setLength(0);
                mSBCarId.setLength(0);
                JSONObject object = JSON.parseObject(msg.obj.toString());
                if (object == null) return;
                JSONObject TableInfo = object.getJSONObject("TableInfo");
                // YearType gives the keys in order, and each key names an array in Clxh. The rows
                // therefore follow the order of YearType, not the order of Clxh.
                YearType = TableInfo.getJSONArray("YearType");
                JSONObject Clxh = TableInfo.getJSONObject("Clxh");

                for (int i = 0; i < YearType.size(); i++) {
                    JSONArray jsArray = Clxh.getJSONArray(YearType.getString(i));
                    // A missing array still adds one placeholder row, and placeholder entries go
                    // into both buffers so that later rows keep their positions.
                    if (jsArray == null) {
                        Clpp clpp = new Clpp();
                        clpp.setFirstLetter("暂无车型");
                        clpp.setPicurl("none");
                        clpp.setClppName("暂无车型,请手动输入");
                        mSBPrice.append("00").append(",");
                        mSBCarId.append("00000").append(",");
                        li_xh.add(clpp);
                    } else {
                        for (int j = 0; j < jsArray.size(); j++) {
                            Clpp clpp = new Clpp();
                            JSONObject json = (JSONObject) jsArray.get(j);
                            String car_Id = json.getString("car_Id");
                            String car_Name = json.getString("car_Name");
                            String car_YearType = json.getString("car_YearType");
                            String car_ReferPrice = json.getString("car_ReferPrice");

                            // car_YearType becomes the row's group value. Price and id are
                            // appended in the same step as the row is added, keeping the three
                            // lists aligned.
                            clpp.setFirstLetter(car_YearType);
                            clpp.setPicurl("none");
                            clpp.setClppName(car_Name);
                            mSBPrice.append(car_ReferPrice).append(",");
                            mSBCarId.append(car_Id).append(",");
                            li_xh.add(clpp);
                        }
                    }
                }
                if (adapter_xh == null) {
                    adapter_xh = new CityListWithHeadersAdapter();
                }
                adapter_xh.clear();
                adapter_xh.addAll(li_xh);
                // The first show slides in the whole llRecyXh container, which holds the model
                // list. Later loads only reattach and notify.
                if (isFirstshow2) {
                    recyclerViewHx.setItemAnimator(new DefaultItemAnimator());
                    recyclerViewHx.setAdapter(adapter_xh);

                    mShowAnimation = new TranslateAnimation(
                            TranslateAnimation.RELATIVE_TO_SELF, 1.0f,
                            TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
                            TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
                            TranslateAnimation.RELATIVE_TO_SELF, 0.0f
                    );
                    mShowAnimation.setDuration(500);
                    llRecyXh.startAnimation(mShowAnimation);
                    llRecyXh.setVisibility(View.VISIBLE);
                    isFirstshow2 = false;
                } else {
                    adapter_xh.notifyDataSetChanged();
                    recyclerViewHx.setItemAnimator(new DefaultItemAnimator());
                    recyclerViewHx.setAdapter(adapter_xh);
                    adapter_xh.notifyDataSetChanged();
                }

                // The model list gets no sticky header decoration, only a divider, and the flag
                // limits that to one.
                if (modelDecorationsPending) {
                    adapter_xh.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                        @Override
                        public void onChanged() {
                        }
                    });
                }
                if (modelDecorationsPending) {
                    recyclerViewHx.addItemDecoration(new DividerDecoration(CarClppActiviity3.this));
                    modelDecorationsPending = false;
                }
                adapter_xh.setItemClickListener(new RcyItemClickListener() {

                    @Override
                    public void ItemOnclick(View view, int position) {
                        // The same recy_tvname lookup used by the other panels. Rows whose text
                        // contains the checked string are ignored and return nothing.
                        TextView view1 = (TextView) view.findViewById(R.id.recy_tvname);
                        xinghao_name = view1.getText().toString();
                        if (xinghao_name.contains("抱歉")) {
                            return;
                        }
                        String price = "";

                        // mSBPrice and mSBCarId hold one comma-terminated entry per row of li_xh,
                        // in the same order, so the row position indexes both. For example
                        // "12.5,00,13.8," splits to four values (the last one empty, since the
                        // limit -1 keeps empty entries), and position 1 yields the
                        // placeholder "00". Any change that adds or skips a row without appending
                        // to both buffers shifts every later lookup.
                        String[] split = mSBPrice.toString().split(",", -1);
                        // The value at the tapped row's position is the model's reference price,
                        // taken from the parallel buffer.
                        if (split.length > 0) {
                            price = split[position];
                        } else {
                            price = "";
                        }

                        String carId = "";
                        // The id is looked up the same way, from mSBCarId, so price and id come
                        // from the same response row.
                        String[] split1 = mSBCarId.toString().split(",", -1);
                        if (split1.length > 0) {
                            carId = split1[position];
                        } else {
                            carId = "";
                        }
                        // Returns the result and closes the screen unless the model name is empty.
                        goBackData(xinghao_name, price, carId);
                    }
                });
            }

        }
    }


    /**
     * 获取车系
     */
    private void loadClcx(final String pp_name) {
        // A new handler per request. The response is turned into a what=1 message so the panel is
        // rebuilt on the main thread.
        getCarBrandHandler handler = new getCarBrandHandler();
        String strUrl = HttpInvokeConstant.BASEURL + "/json/getclpp.ashx";
        Map<String, String> params = new HashMap<>();
        params.put("lx", "2");
        params.put("clpp", pp_name);
        params.put("MobileDevice", "iOS");
        params.put("username", SpUtil.getInstance().readString("userName"));
        // lx=2 with clpp=brand asks for the series list. The stored userName is sent with each
        // request.
        MyOkHttpUtils.doPost(strUrl, params, new StringCallback() {
            // A failed request for the current brand empties the series panel; an answer for a brand
            // tapped earlier is dropped.
            @Override
            public void onError(Call call, Exception e, int id) {
                if (pp_name.equals(pp_names) && adapter_cx != null) {
                    adapter_cx.clear();
                }
            }

            @Override
            public void onResponse(String response, int id) {
                if (!pp_name.equals(pp_names)) {
                    return;
                }
                // String.valueOf turns a null body into the text "null" rather than passing null
                // to the handler.
                String result = String.valueOf(response);
                Message msg = handler.obtainMessage();
                try {
                    msg.what = 1;
                    msg.obj = result;
                } catch (Exception e) {
                    msg.what = 0;
                    msg.obj = "网络异常，请稍后重试！";
                    e.printStackTrace();
                } finally {
                    // sendMessage queues the message, so the panel rebuild happens after this
                    // callback returns.
                    handler.sendMessage(msg);
                }
            }
        });


    }

    /**
     * 返回所选品牌、车系、车型及价格
     */

    private void goBackData(String strCX, String carReferPrice, String car_id) {
        Intent intent = getIntent();
        // Text typed into editXh takes the place of the tapped model name as "clcx", but the
        // tapped row's price and id are still sent.
        if (editXh.getText().toString().equals("")) {
            intent.putExtra("clpp", pp_names);
            intent.putExtra("clxh", xh_names);
            intent.putExtra("clcx", strCX);
            intent.putExtra("chexingid", car_id);
        } else {
            intent.putExtra("clpp", pp_names);
            intent.putExtra("clxh", xh_names);
            intent.putExtra("clcx", editXh.getText().toString());
            intent.putExtra("chexingid", car_id);
        }
        intent.putExtra("carPrice", carReferPrice);
        // The check uses strCX, not the edited text. From the confirm button strCX is the edit
        // text itself, so pressing confirm with an empty box shows the dialog.
        if ("".equals(strCX)) {
            new CustomAlertDialog.Builder(this)
                    .setTitle("友情提示")
                    .setMessage("您未选择或填写车辆车系")
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    })
                    .show();
            return;
        }
        // The back paths in ToReturnData use the same result code, 103.
        setResult(103, intent);
        finish();
        overridePendingTransition(R.anim.uptodown, R.anim.dismiss2); //二个参数分别是被打开的有入场动画，被关闭的有退场动画

    }

    /**
     * 根据车系获取车型
     */
    private void LoadCheXH(String xh_names) {
        // Unlike loadClcx, the response is not compared with the latest tap, so each response is
        // applied in the order it arrives.
        getCarBrandHandler handler = new getCarBrandHandler();
        String strUrl = HttpInvokeConstant.BASEURL + "/json/getclpp.ashx";
        Map<String, String> params = new HashMap<>();
        // lx=3 with both brand (pp_names) and series (clcx) asks for the models of that series.
        params.put("lx", "3");
        params.put("clpp", pp_names);
        params.put("clcx", xh_names);
        params.put("MobileDevice", "iOS");
        params.put("username", SpUtil.getInstance().readString("userName"));

        MyOkHttpUtils.doPost(strUrl, params, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                String result = String.valueOf(response);
                Message msg = handler.obtainMessage();
                try {
                    // what=3 sends the body to the model branch of getCarBrandHandler.
                    msg.what = 3;
                    msg.obj = result;
                } catch (Exception e) {
                    msg.what = 0;
                    msg.obj = "网络异常，请稍后重试！";
                    e.printStackTrace();
                } finally {
                    handler.sendMessage(msg);
                }
            }
        });

    }


    @OnClick({R.id.txt_user, R.id.iv_back})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.txt_user:
                String strCX = editXh.getText().toString();
                goBackData(strCX, "", "");
                break;
            case R.id.iv_back:
                ToReturnData();
                break;

        }

    }

    /**
     * Returns the caller's "data" text as "name", or a fixed prompt when it was empty, together
     * with a fixed price string, and closes the screen.
     */
    private void ToReturnData() {
        Intent intent = getIntent();
        if ("".equals(intentData)) {
            intent.putExtra("name", "请选择车辆型号");
        } else {
            intent.putExtra("name", intentData);
        }
        intent.putExtra("carPrice", "0000");
        setResult(103, intent);
        finish();
        overridePendingTransition(R.anim.uptodown, R.anim.dismiss2); //二个参数分别是被打开的有入场动画，被关闭的有退场动画
    }

    @Override
    public void onLetterChanged(String letter, int position, float y) {
        // The tip bubble is updated on every move, even for letters that have no rows.
        quickSideBarTipsView.setText(letter, position, y);
        //有此key则获取位置并滚动到该位置
        if (letters.containsKey(letter)) {
            // Letters not present in the brand rows have no entry in letters, so the list does not
            // scroll for them.
            recyclerView.scrollToPosition(letters.get(letter));
        }
    }

    @Override
    public void onLetterTouching(boolean touching) {
        // The tip is shown only while a finger is on the side bar.
        quickSideBarTipsView.setVisibility(touching ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void onBackPressed() {
        // The default back handling runs first, and then the same return path as the back icon.
        super.onBackPressed();
        ToReturnData();
    }

    /**
     * Serves all three panels. Each row shows a name and an optional image, and its header text is
     * the row's getFirstLetter value: a letter, a maker name or a year. Items are reached through
     * getItem, addAll and clear from CityListAdapter.
     */
    private class CityListWithHeadersAdapter extends CityListAdapter<RecyclerView.ViewHolder> implements StickyRecyclerHeadersAdapter<RecyclerView.ViewHolder> {
        public static final int TYPE_NORMAL = 1;
        private RcyItemClickListener mRcyItemClickListener;

        /**
         * The click listener is replaced on each load, so the latest load's handler receives the
         * taps.
         */
        public void setItemClickListener(RcyItemClickListener listener) {
            mRcyItemClickListener = listener;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            RecyclerView.ViewHolder holder;
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.view_item, parent, false);
            holder = new ViewHolder(view);
            return holder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

            final TextView textView = (TextView) holder.itemView.findViewById(R.id.recy_tvname);
            textView.setText(getItem(position).getClppName());

            ImageView ivImageView = (ImageView) holder.itemView.findViewById(R.id.recy_img);
            String picurl = getItem(position).getPicurl();
            if ("none".equals(picurl)) {
                ivImageView.setVisibility(View.GONE);
            }
            if (picurl != null && !picurl.equals("")) {
                if (!picurl.equals("none")) {
                    AQuery aQuery = new AQuery(holder.itemView);
                    aQuery.id(ivImageView).image(picurl);
                }

            } else if ("none".equals(picurl)) {
                ivImageView.setVisibility(View.GONE);
            }

            // The row's TextView itself is passed as the clicked view. The handlers'
            // findViewById(R.id.recy_tvname) then returns that same view, because findViewById
            // matches a view's own id. The position is the one captured when the row was bound.
            textView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (null != mRcyItemClickListener) {
                        mRcyItemClickListener.ItemOnclick(textView, position);
                    }
                }
            });
        }

        @Override
        public long getHeaderId(int i) {
            // Rows are grouped by the whole getFirstLetter() value, e.g. "A" gives 65.
            // Adjacent rows with equal ids share one sticky header. getFirstLetter() must be
            // non-null.
            return getItem(i).getFirstLetter().hashCode() & 0xffffffffL;
        }

        @Override
        public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_header, parent, false);
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindHeaderViewHolder(RecyclerView.ViewHolder viewholder, int position) {
            ((TextView) viewholder.itemView).setText(String.valueOf(getItem(position).getFirstLetter()));
            viewholder.itemView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.gray_11));
        }

        @Override
        public int getItemViewType(int position) {
            return TYPE_NORMAL;
        }

        /**
         * Holds no view references, so onBindViewHolder looks up its views on every bind.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {
            public ViewHolder(View itemView) {
                super(itemView);


            }
        }

    }

}
