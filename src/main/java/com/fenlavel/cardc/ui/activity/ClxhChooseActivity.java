/*
 * Lets the user pick a car brand and then one of its series, and returns the choice to the caller
 * through setResult with code 95 and the string extras clpp, clcx and clxh. onCreate parses a
 * stored configuration JSON with Gson, and LoadConfig builds the brand list from it. That list has
 * a placeholder row at position 0, which the adapter replaces with a hot-brand GridView, an "all
 * brands" row, and then one group per letter label. A right-hand letter bar scrolls the list
 * through the letters map. Tapping a brand posts a request whose response goes to
 * getCarBrandHandler, which fills a second RecyclerView that slides in with the brand's series
 * grouped under sticky headers.
 */
package com.fenlavel.cardc.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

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
import com.fenlavel.cardc.ui.adapter.CarRemenGridAdapter;
import com.fenlavel.cardc.ui.adapter.CityListAdapter;
import com.fenlavel.cardc.ui.adapter.DividerDecoration;
import com.fenlavel.cardc.ui.myview.QuickSideBarTipsView;
import com.fenlavel.cardc.ui.myview.QuickSideBarView;
import com.fenlavel.cardc.utils.SpUtil;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.zhy.http.okhttp.callback.StringCallback;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * 品牌筛选界面
 */
public class ClxhChooseActivity extends BaseActivity implements OnQuickSideBarTouchListener {

    /**
     * Title, right-hand action text and back arrow are injected by ButterKnife.bind in onCreate,
     * so they are null before that call.
     */
    @BindView(R.id.txt_title)
    TextView txt_title;
    @BindView(R.id.txt_user)
    TextView txt_user;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    /**
     * Kept so the inner adapters can resolve header background colours through ContextCompat.
     */
    private Context mContext;

    /**
     * Rebuilt on every series response: cleared first, then filled with the "不限车系" row and one row
     * per series.
     */
    private final LinkedList<Clpp> li_cx = new LinkedList<>();

    /**
     * Adapter for the brand list; position 0 shows the hot-brand grid header instead of a brand
     * row.
     */
    CityListWithHeadersAdapter adapter;

    /**
     * Maps each group key ("热门", "*", or a letter label) to the index of its first entry in
     * cities; onLetterChanged scrolls to that index.
     */
    HashMap<String, Integer> letters = new HashMap<>();

    HashMap<String, Integer> letters2 = new HashMap<>();


    @BindView(R.id.recyclerView_cx)
    RecyclerView recyclerViewCx;
    @BindView(R.id.recyclerView_xh)
    RecyclerView recyclerViewXh;
    /**
     * Brand list; looked up with findViewById in onCreate rather than bound by ButterKnife.
     */
    RecyclerView recyclerView;
    QuickSideBarView quickSideBarView;
    QuickSideBarTipsView quickSideBarTipsView;


    /**
     * Feeds the hot-brand GridView with remendatalist, which LoadConfig copies from the
     * configuration.
     */
    private CarRemenGridAdapter carRemenGridAdapter;
    private ArrayList<ConfigInfoDto.TableInfoBean.RemenpinpaiBean> remendatalist = new ArrayList<ConfigInfoDto.TableInfoBean.RemenpinpaiBean>();
    /**
     * Brand rows in display order, in the same order used to build letters, so an index recorded
     * there is the position that is scrolled to.
     */
    private LinkedList<Clpp> cities;
    private GridView gv_carremen;

    /**
     * Parsed from the stored "config" string in onCreate; LoadConfig reads element 0 of its table
     * info without null checks.
     */
    private ConfigInfoDto mConfigDto;

    private ConfigInfoDto.TableInfoBean.ClppBean carpp;

    /**
     * Brand name of the last tapped brand row; the series click listener returns it as clpp
     * together with the chosen series.
     */
    private String pp_names;
    private final String clpp = "", clcx = "", clxh = "";
    /**
     * Hidden at the end of LoadConfig, once the brand list has been built synchronously from the
     * configuration.
     */
    @BindView(R.id.progressBar112)
    ProgressBar progressBar112;

    private boolean seriesDecorationsPending = true;//车系列表的头部和分割线只添加一次

    /**
     * The default back handling closes the activity without setting a result; back() then also
     * applies the slide-down exit transition.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        back();
    }

    /**
     * Closes without calling setResult, so the caller receives the default cancelled result with
     * no data; it is used by the back arrow and by system back.
     */
    private void back() {
        finish();
        overridePendingTransition(R.anim.uptodown, R.anim.dismiss2);
    }

    /**
     * The single exit that delivers a selection. Callers pass ("", "", "") from the 筛选 action,
     * (brand, "", "") from the hot grid and the 所有品牌 row, and (brand, series, "") from the series
     * list. Each caller passes an empty clxh.
     */
    private void goForBackData(String pp_name, String cx_name, String xh_name) {
        Intent backIntent = new Intent();
        backIntent.putExtra("clpp", pp_name);
        backIntent.putExtra("clcx", cx_name);
        backIntent.putExtra("clxh", xh_name);
        setResult(95, backIntent);
        finish();
        overridePendingTransition(R.anim.uptodown, R.anim.dismiss2);
    }

    /**
     * Setup order matters: the views must be bound and found, and mConfigDto parsed, before
     * LoadConfig runs, because LoadConfig uses all of them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        baseSetContentView(R.layout.layout_testclpp);
        ButterKnife.bind(this);
        mContext = this;
        ImmersionBar.with(this).barColor(R.color.white).fitsSystemWindows(true).
                statusBarDarkFont(true).init();
        txt_title.setText("车型选择");
        txt_user.setText("筛选");
        // The 筛选 action returns three empty strings, which is the caller's signal that no brand is
        // selected.
        txt_user.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goForBackData("", "", "");
            }
        });
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                back();
            }
        });

        // Gson returns null for a null string, so a missing "config" entry leaves mConfigDto null
        // and LoadConfig then fails on its first access.
        Gson gson = new Gson();
        String config = SpUtil.getInstance().readString("config");
        //解析后台配置数据
        mConfigDto = gson.fromJson(config, ConfigInfoDto.class);

        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        quickSideBarView = (QuickSideBarView) findViewById(R.id.quickSideBarView);
        quickSideBarTipsView = (QuickSideBarTipsView) findViewById(R.id.quickSideBarTipsView);
        // The bar reports touches to onLetterChanged and onLetterTouching below.
        quickSideBarView.setOnQuickSideBarTouchListener(this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        // The series list gets only its layout manager here; its adapter is attached by the first
        // successful series response.
        LinearLayoutManager layoutManager_cx = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerViewCx.setLayoutManager(layoutManager_cx);

        LoadConfig();
    }

    /**
     * Builds cities in a fixed order: the "热门" placeholder, the "所有品牌" row, then 22 brand groups
     * taken from the ClppBean getters A to Z. It then indexes the group starts, attaches the
     * adapter and header grid, and installs the click handling.
     */
    private void LoadConfig() {
        // Running position in cities, used while building letters; it advances once per entry,
        // including the two leading rows.
        int index = 0;
        //获得热门品牌数据
        List<ConfigInfoDto.TableInfoBean.RemenpinpaiBean> remendata = mConfigDto.getTableInfo().get(0).getRemenpinpai();
        for (int i = 0; i < remendata.size(); i++) {
            remendatalist.add(remendata.get(i));
        }

        //获得首字母列表
        List<String> FirstLetter = mConfigDto.getTableInfo().get(0).getFirstLetter();
        //品牌列表
        cities = new LinkedList<>();
        carpp = mConfigDto.getTableInfo().get(0).getClpp();

        // Occupies index 0 so that cities positions line up with adapter positions. In header mode
        // position 0 is drawn by the hot grid, so "wu" is never displayed, but its "热门" key still
        // gives the side bar an entry that scrolls to the top.
        Clpp clpp2 = new Clpp();
        clpp2.setFirstLetter("热门");
        clpp2.setClppName("wu");
        clpp2.setPicurl("wu");
        cities.add(clpp2);
        //插入一个全部品牌-----------
        Clpp clpp3 = new Clpp();
        clpp3.setFirstLetter("*");
        clpp3.setClppName("所有品牌");
        clpp3.setPicurl("none");
        cities.add(clpp3);
        /***
         * 遍历，集合放品牌
         */
        String strA = FirstLetter.get(0);
        List<ConfigInfoDto.TableInfoBean.ClppBean.ABean> bA = carpp.getA();
        for (int i = 0; i < bA.size(); i++) {
            String clppName = bA.get(i).getPinpaiName();
            String Picurl = bA.get(i).getPinpaiPic();
            Clpp clpp = new Clpp();
            clpp.setFirstLetter(strA);
            clpp.setClppName(clppName);
            clpp.setPicurl(Picurl);
            cities.add(clpp);
        }
        String strB = FirstLetter.get(1);
        List<ConfigInfoDto.TableInfoBean.ClppBean.BBean> bB = carpp.getB();
        for (int i = 0; i < bB.size(); i++) {
            String clppName = bB.get(i).getPinpaiName();
            String Picurl = bB.get(i).getPinpaiPic();
            Clpp clpp = new Clpp();
            clpp.setFirstLetter(strB);
            clpp.setClppName(clppName);
            clpp.setPicurl(Picurl);
            cities.add(clpp);
        }
        String strC = FirstLetter.get(2);
        List<ConfigInfoDto.TableInfoBean.ClppBean.CBean> bC = carpp.getC();
        for (int i = 0; i < bC.size(); i++) {
            String clppName = bC.get(i).getPinpaiName();
            String Picurl = bC.get(i).getPinpaiPic();
            Clpp clpp = new Clpp();
            clpp.setFirstLetter(strC);
            clpp.setClppName(clppName);
            clpp.setPicurl(Picurl);
            cities.add(clpp);
        }
        String strD = FirstLetter.get(3);
        List<ConfigInfoDto.TableInfoBean.ClppBean.DBean> bD = carpp.getD();
        for (int i = 0; i < bD.size(); i++) {
            String clppName = bD.get(i).getPinpaiName();
            String Picurl = bD.get(i).getPinpaiPic();
            Clpp clpp = new Clpp();
            clpp.setFirstLetter(strD);
            clpp.setClppName(clppName);
            clpp.setPicurl(Picurl);
            cities.add(clpp);
        }
        String strF = FirstLetter.get(4);
        List<ConfigInfoDto.TableInfoBean.ClppBean.FBean> bF = carpp.getF();
        for (int i = 0; i < bF.size(); i++) {
            String clppName = bF.get(i).getPinpaiName();
            String Picurl = bF.get(i).getPinpaiPic();
            Clpp clpp = new Clpp();
            clpp.setFirstLetter(strF);
            clpp.setClppName(clppName);
            clpp.setPicurl(Picurl);
            cities.add(clpp);
        }
        String strG = FirstLetter.get(5);
        List<ConfigInfoDto.TableInfoBean.ClppBean.GBean> bG = carpp.getG();
        for (int i = 0; i < bG.size(); i++) {
            String clppName = bG.get(i).getPinpaiName();
            String Picurl = bG.get(i).getPinpaiPic();
            Clpp clpp = new Clpp();
            clpp.setFirstLetter(strG);
            clpp.setClppName(clppName);
            clpp.setPicurl(Picurl);
            cities.add(clpp);
        }
        String strH = FirstLetter.get(6);
        List<ConfigInfoDto.TableInfoBean.ClppBean.HBean> bH = carpp.getH();
        for (int i = 0; i < bH.size(); i++) {
            String clppName = bH.get(i).getPinpaiName();
            String Picurl = bH.get(i).getPinpaiPic();
            Clpp clpp = new Clpp();
            clpp.setFirstLetter(strH);
            clpp.setClppName(clppName);
            clpp.setPicurl(Picurl);
            cities.add(clpp);
        }
        String strJ = FirstLetter.get(7);
        List<ConfigInfoDto.TableInfoBean.ClppBean.JBean> bJ = carpp.getJ();
        for (int i = 0; i < bJ.size(); i++) {
            String clppName = bJ.get(i).getPinpaiName();
            String Picurl = bJ.get(i).getPinpaiPic();
            Clpp clpp = new Clpp();
            clpp.setFirstLetter(strJ);
            clpp.setClppName(clppName);
            clpp.setPicurl(Picurl);
            cities.add(clpp);
        }
        String strK = FirstLetter.get(8);
        List<ConfigInfoDto.TableInfoBean.ClppBean.KBean> bK = carpp.getK();
        for (int i = 0; i < bK.size(); i++) {
            String clppName = bK.get(i).getPinpaiName();
            String Picurl = bK.get(i).getPinpaiPic();
            Clpp clpp = new Clpp();
            clpp.setFirstLetter(strK);
            clpp.setClppName(clppName);
            clpp.setPicurl(Picurl);
            cities.add(clpp);
        }
        String strL = FirstLetter.get(9);
        List<ConfigInfoDto.TableInfoBean.ClppBean.LBean> bL = carpp.getL();
        for (int i = 0; i < bL.size(); i++) {
            String clppName = bL.get(i).getPinpaiName();
            String Picurl = bL.get(i).getPinpaiPic();
            Clpp clpp = new Clpp();
            clpp.setFirstLetter(strL);
            clpp.setClppName(clppName);
            clpp.setPicurl(Picurl);
            cities.add(clpp);
        }
        String strM = FirstLetter.get(10);
        List<ConfigInfoDto.TableInfoBean.ClppBean.MBean> bM = carpp.getM();
        for (int i = 0; i < bM.size(); i++) {
            String clppName = bM.get(i).getPinpaiName();
            String Picurl = bM.get(i).getPinpaiPic();
            Clpp clpp = new Clpp();
            clpp.setFirstLetter(strM);
            clpp.setClppName(clppName);
            clpp.setPicurl(Picurl);
            cities.add(clpp);
        }
        String strN = FirstLetter.get(11);
        List<ConfigInfoDto.TableInfoBean.ClppBean.NBean> bN = carpp.getN();
        for (int i = 0; i < bN.size(); i++) {
            String clppName = bN.get(i).getPinpaiName();
            String Picurl = bN.get(i).getPinpaiPic();
            Clpp clpp = new Clpp();
            clpp.setFirstLetter(strN);
            clpp.setClppName(clppName);
            clpp.setPicurl(Picurl);
            cities.add(clpp);
        }
        String strO = FirstLetter.get(12);
        List<ConfigInfoDto.TableInfoBean.ClppBean.OBean> bO = carpp.getO();
        for (int i = 0; i < bO.size(); i++) {
            String clppName = bO.get(i).getPinpaiName();
            String Picurl = bO.get(i).getPinpaiPic();
            Clpp clpp = new Clpp();
            clpp.setFirstLetter(strO);
            clpp.setClppName(clppName);
            clpp.setPicurl(Picurl);
            cities.add(clpp);
        }
        String strP = FirstLetter.get(13);
        List<ConfigInfoDto.TableInfoBean.ClppBean.PBean> bP = carpp.getP();
        for (int i = 0; i < bP.size(); i++) {
            String clppName = bP.get(i).getPinpaiName();
            String Picurl = bP.get(i).getPinpaiPic();
            Clpp clpp = new Clpp();
            clpp.setFirstLetter(strP);
            clpp.setClppName(clppName);
            clpp.setPicurl(Picurl);
            cities.add(clpp);
        }
        String strQ = FirstLetter.get(14);
        List<ConfigInfoDto.TableInfoBean.ClppBean.QBean> bQ = carpp.getQ();
        for (int i = 0; i < bQ.size(); i++) {
            String clppName = bQ.get(i).getPinpaiName();
            String Picurl = bQ.get(i).getPinpaiPic();
            Clpp clpp = new Clpp();
            clpp.setFirstLetter(strQ);
            clpp.setClppName(clppName);
            clpp.setPicurl(Picurl);
            cities.add(clpp);
        }
        String strR = FirstLetter.get(15);
        List<ConfigInfoDto.TableInfoBean.ClppBean.RBean> bR = carpp.getR();
        for (int i = 0; i < bR.size(); i++) {
            String clppName = bR.get(i).getPinpaiName();
            String Picurl = bR.get(i).getPinpaiPic();
            Clpp clpp = new Clpp();
            clpp.setFirstLetter(strR);
            clpp.setClppName(clppName);
            clpp.setPicurl(Picurl);
            cities.add(clpp);
        }
        String strS = FirstLetter.get(16);
        List<ConfigInfoDto.TableInfoBean.ClppBean.SBean> bS = carpp.getS();
        for (int i = 0; i < bS.size(); i++) {
            String clppName = bS.get(i).getPinpaiName();
            String Picurl = bS.get(i).getPinpaiPic();
            Clpp clpp = new Clpp();
            clpp.setFirstLetter(strS);
            clpp.setClppName(clppName);
            clpp.setPicurl(Picurl);
            cities.add(clpp);
        }
        String strT = FirstLetter.get(17);
        List<ConfigInfoDto.TableInfoBean.ClppBean.TBean> bT = carpp.getT();
        for (int i = 0; i < bT.size(); i++) {
            String clppName = bT.get(i).getPinpaiName();
            String Picurl = bT.get(i).getPinpaiPic();
            Clpp clpp = new Clpp();
            clpp.setFirstLetter(strT);
            clpp.setClppName(clppName);
            clpp.setPicurl(Picurl);
            cities.add(clpp);
        }
        String strW = FirstLetter.get(18);
        List<ConfigInfoDto.TableInfoBean.ClppBean.WBean> bW = carpp.getW();
        for (int i = 0; i < bW.size(); i++) {
            String clppName = bW.get(i).getPinpaiName();
            String Picurl = bW.get(i).getPinpaiPic();
            Clpp clpp = new Clpp();
            clpp.setFirstLetter(strW);
            clpp.setClppName(clppName);
            clpp.setPicurl(Picurl);
            cities.add(clpp);
        }
        String strX = FirstLetter.get(19);
        List<ConfigInfoDto.TableInfoBean.ClppBean.XBean> bX = carpp.getX();
        for (int i = 0; i < bX.size(); i++) {
            String clppName = bX.get(i).getPinpaiName();
            String Picurl = bX.get(i).getPinpaiPic();
            Clpp clpp = new Clpp();
            clpp.setFirstLetter(strX);
            clpp.setClppName(clppName);
            clpp.setPicurl(Picurl);
            cities.add(clpp);
        }
        String strY = FirstLetter.get(20);
        List<ConfigInfoDto.TableInfoBean.ClppBean.YBean> bY = carpp.getY();
        for (int i = 0; i < bY.size(); i++) {
            String clppName = bY.get(i).getPinpaiName();
            String Picurl = bY.get(i).getPinpaiPic();
            Clpp clpp = new Clpp();
            clpp.setFirstLetter(strY);
            clpp.setClppName(clppName);
            clpp.setPicurl(Picurl);
            cities.add(clpp);
        }
        String strZ = FirstLetter.get(21);
        List<ConfigInfoDto.TableInfoBean.ClppBean.ZBean> bZ = carpp.getZ();
        for (int i = 0; i < bZ.size(); i++) {
            String clppName = bZ.get(i).getPinpaiName();
            String Picurl = bZ.get(i).getPinpaiPic();
            Clpp clpp = new Clpp();
            clpp.setFirstLetter(strZ);
            clpp.setClppName(clppName);
            clpp.setPicurl(Picurl);
            cities.add(clpp);
        }
        // Created before the header view is set, because setHeaderView switches the adapter into
        // header mode, where position 0 becomes the grid.
        adapter = new CityListWithHeadersAdapter();
        //需要加载上去的布局，就是个GridView
        View v = getLayoutInflater().inflate(R.layout.addtopgrid, null);

        gv_carremen = (GridView) v.findViewById(R.id.gv_carremen);
        carRemenGridAdapter = new CarRemenGridAdapter(this, remendatalist);
        gv_carremen.setAdapter(carRemenGridAdapter);

        adapter.setHeaderView(v);
        //该 顶部区域添加GridView 里 条目的事件监听
        gv_carremen.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                switch (i) {
                    case 0:
                        TextView t0 = (TextView) adapterView.getChildAt(0).findViewById(R.id.remen_tv);
                        goForBackData(t0.getText().toString(), "", "");

                        break;
                    case 1:

                        TextView t1 = (TextView) adapterView.getChildAt(1).findViewById(R.id.remen_tv);
                        goForBackData(t1.getText().toString(), "", "");

                        break;
                    case 2:
                        TextView t2 = (TextView) adapterView.getChildAt(2).findViewById(R.id.remen_tv);
                        goForBackData(t2.getText().toString(), "", "");

                        break;
                    case 3:
                        TextView t3 = (TextView) adapterView.getChildAt(3).findViewById(R.id.remen_tv);
                        goForBackData(t3.getText().toString(), "", "");

                        break;
                    case 4:

                        TextView t4 = (TextView) adapterView.getChildAt(4).findViewById(R.id.remen_tv);
                        goForBackData(t4.getText().toString(), "", "");
                        break;
                    case 5:
                        TextView t5 = (TextView) adapterView.getChildAt(5).findViewById(R.id.remen_tv);
                        goForBackData(t5.getText().toString(), "", "");
                        break;
                    case 6:
                        TextView t6 = (TextView) adapterView.getChildAt(6).findViewById(R.id.remen_tv);
                        goForBackData(t6.getText().toString(), "", "");
                        break;
                    case 7:
                        TextView t7 = (TextView) adapterView.getChildAt(7).findViewById(R.id.remen_tv);
                        goForBackData(t7.getText().toString(), "", "");
                        break;
                }
            }
        });
        // Records each key the first time it appears. Example: for cities [热门, *, A1, A2, B1],
        // letters becomes {热门:0, *:1, A:2, B:4} and indexs becomes [热门, *, A, B]. If two groups
        // share a label, they share the first group's position.
        List<String> indexs = new ArrayList<>();
        for (Clpp mClpp : cities) {
            // 建立首字母和List中位置关系的索引表

            String key = mClpp.getFirstLetter();
            if (!letters.containsKey(key)) {
                letters.put(key, index);
                indexs.add(key);
            }
            index++;
        }
        // 设置快速选择投右边栏
        quickSideBarView.setLetters(indexs);
        adapter.addAll(cities);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);
        // Tapping the brand that is already open closes the series panel; tapping any other brand
        // either returns "所有品牌" or requests that brand's series. tempPos records the open brand's
        // position.
        adapter.setItemClickListener(new RcyItemClickListener() {
            @Override
            public void ItemOnclick(View view, int position) {
                if (position == tempPos) {
                    // The X offset runs from 0 to 1.0 of the view's own width, sliding the panel
                    // out to the right over 500 ms.
                    mHideAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
                            Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                            Animation.RELATIVE_TO_SELF, 0.0f);//hide animation
                    mHideAnimation.setDuration(500);//animation duration
                    recyclerViewCx.startAnimation(mHideAnimation);//hide view with animation
                    recyclerViewCx.setVisibility(View.GONE);
                    // Moves tempPos off the closed brand's position so that tapping the same brand
                    // again reopens it; isFirstshow=true makes the next response reattach the
                    // adapter and replay the slide-in.
                    tempPos = 1000;
                    isFirstshow = true;
                } else {
                    // The passed view is the whole row, so the brand name is read back from its
                    // recy_tvname label.
                    TextView textView = (TextView) view.findViewById(R.id.recy_tvname);
                    pp_names = textView.getText().toString();
                    if (!pp_names.equals("所有品牌")) {
                        LoadCX(pp_names);
                    } else if (pp_names.equals("所有品牌")) {
                        goForBackData(pp_names, "", "");
                    }
                    tempPos = position;
                }

            }
        });
        // 添加粘性头部装饰和分割线
        final StickyRecyclerHeadersDecoration headersDecor = new StickyRecyclerHeadersDecoration(adapter);
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                headersDecor.invalidateHeaders();
            }
        });
        recyclerView.addItemDecoration(headersDecor);
        recyclerView.addItemDecoration(new DividerDecoration(this));
        progressBar112.setVisibility(View.GONE);

    }

    /**
     * Posts form parameters (lx=2, the brand name, the device field, and the stored user name) to
     * the getclpp endpoint. A new handler is made per call, on the calling main thread, so the
     * parsing in getCarBrandHandler runs on the UI thread.
     */
    private void LoadCX(String clppname) {
        /***
         * 获得车系数据
         */
        final getCarBrandHandler handler = new getCarBrandHandler();
        String urlpartm = HttpInvokeConstant.BASEURL + "/json/getclpp.ashx";
        Map<String, String> paramap = new HashMap<>();
        paramap.put("lx", "2");
        paramap.put("clpp", clppname);
        paramap.put("MobileDevice", "iOS");
        paramap.put("username", SpUtil.getInstance().readString("userName"));
        MyOkHttpUtils.doPost(urlpartm, paramap, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
            }

            @Override
            public void onResponse(String s, int i) {
                // String.valueOf turns a null body into the text "null", so the handler always
                // receives a non-null string.
                String responseCombox = String.valueOf(s);
                Message message = handler.obtainMessage();// 创建Message
                try {
                    message.what = 1;
                    message.obj = responseCombox;
                } catch (Exception e) {
                    message.what = 0;
                    message.obj = "网络异常，请稍后重试！";
                    e.printStackTrace();
                } finally {
                    handler.sendMessage(message);
                }
            }
        });
    }

    /**
     * Called while the finger moves on the side bar. The bubble always shows the letter, but the
     * list scrolls only for keys present in letters, for example "*" to position 1.
     */
    @Override
    public void onLetterChanged(String letter, int position, float y) {
        quickSideBarTipsView.setText(letter, position, y);
        // 有此key则获取位置并滚动到该位置
        if (letters.containsKey(letter)) {
            recyclerView.scrollToPosition(letters.get(letter));
        }
    }

    /**
     * The tip bubble is visible only while the bar is being touched.
     */
    @Override
    public void onLetterTouching(boolean touching) {
        quickSideBarTipsView.setVisibility(touching ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Brand list adapter. When a header view is set, position 0 is that view and the other
     * positions bind brand rows. Sticky headers group rows by the first character of their label.
     */
    private class CityListWithHeadersAdapter extends CityListAdapter<RecyclerView.ViewHolder> implements StickyRecyclerHeadersAdapter<RecyclerView.ViewHolder> {

        public final static int TYPE_HEADER = 0;
        public final static int TYPE_NORMAL = 1;
        private RcyItemClickListener mRcyItemClickListener;
        /**
         * Null means no header; the binding and view type logic both branch on this.
         */
        private View mHeaderView = null;

        public void setHeaderView(View headerView) {
            mHeaderView = headerView;
            // Tells the RecyclerView that position 0 now holds the header view.
            notifyItemInserted(0);
        }

        public View getHeaderView() {
            return mHeaderView;
        }

        public void setItemClickListener(RcyItemClickListener itemClickListener) {
            this.mRcyItemClickListener = itemClickListener;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // The header holder wraps the one shared header view instance rather than inflating a
            // new one.
            if (mHeaderView != null && viewType == TYPE_HEADER) {
                return new ViewHolder(mHeaderView);
            }

            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_item, parent, false);
            return new ViewHolder(v);

        }

        @Override
        public int getItemViewType(int position) {
            if (mHeaderView == null) {
                return TYPE_NORMAL;
            }
            if (position == 0) {
                return TYPE_HEADER;
            }
            return TYPE_NORMAL;
        }

        /**
         * Both branches bind the same way; header mode only skips position 0. The position
         * captured by the click listener is the one at bind time, and the whole row view is passed
         * so the listener can read its label.
         */
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            final View v_item = holder.itemView;
            if (mHeaderView == null) {

                TextView textView = (TextView) v_item.findViewById(R.id.recy_tvname);
                textView.setText(getItem(position).getClppName());
                ImageView imageView = (ImageView) holder.itemView.findViewById(R.id.recy_img);
                final String pp_pic = getItem(position).getPicurl();
                // Picurl "none" hides the icon, and any other non-empty value shows it and loads
                // it with AQuery. A null or empty value changes nothing, so a recycled row keeps
                // its previous visibility.
                if ("none".equals(pp_pic)) {
                    imageView.setVisibility(View.GONE);
                }
                if (pp_pic != null && !pp_pic.equals("") && !pp_pic.equals("none")) {
                    imageView.setVisibility(View.VISIBLE);
                    AQuery aQuery = new AQuery(holder.itemView);
                    aQuery.id(imageView).image(pp_pic);
                } else if ("none".equals(pp_pic)) {
                    imageView.setVisibility(View.GONE);
                }
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (mRcyItemClickListener != null) {
                            mRcyItemClickListener.ItemOnclick(v_item, position);
                        }

                    }
                });
            } else if (position != 0) {

                TextView textView = (TextView) holder.itemView.findViewById(R.id.recy_tvname);
                textView.setText(getItem(position).getClppName());
                ImageView imageView = (ImageView) holder.itemView.findViewById(R.id.recy_img);
                final String pp_pic = getItem(position).getPicurl();
                if ("none".equals(pp_pic)) {
                    imageView.setVisibility(View.GONE);
                }
                if (pp_pic != null && !pp_pic.equals("") && !pp_pic.equals("none")) {
                    imageView.setVisibility(View.VISIBLE);
                    AQuery aQuery = new AQuery(holder.itemView);
                    aQuery.id(imageView).image(pp_pic);
                } else if ("none".equals(pp_pic)) {
                    imageView.setVisibility(View.GONE);
                }
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (mRcyItemClickListener != null) {
                            mRcyItemClickListener.ItemOnclick(v_item, position);
                        }

                    }
                });
            }

        }

        /**
         * Uses the char code of the label's first character, for example 'A' gives 65 and "*"
         * gives 42. Labels that start with the same character therefore share one header, and an
         * empty label would throw.
         */
        @Override
        public long getHeaderId(int position) {
            return getItem(position).getFirstLetter().charAt(0);
        }

        @Override
        public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_header, parent, false);
            return new RecyclerView.ViewHolder(v) {
            };
        }

        /**
         * Shows the full label, not only the first character used for grouping.
         */
        @Override
        public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
            ((TextView) holder.itemView).setText(String.valueOf(getItem(position).getFirstLetter()));
            holder.itemView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.gray_11));
        }


        public class ViewHolder extends RecyclerView.ViewHolder {

            public ViewHolder(View itemView) {
                super(itemView);
            }
        }

        /**
         * Builds a colour with alpha 150, full saturation and value, and a random hue from 0 to
         * 358 degrees.
         */
        private int getRandomColor() {

            return Color.HSVToColor(150, new float[]{new SecureRandom().nextInt(359), 1.0f, 1.0f});
        }


    }

    /**
     * 获取车系数据
     */
    class getCarBrandHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only what=1 is acted on; a message with what=0 leaves the panel unchanged.
            if (msg.what == 1) {

                li_cx.clear();
                String getCarBrandHandler = msg.obj.toString();
                JSONArray jsonArray = null;
                // A parse failure or a missing "Data" key leaves jsonArray null, which the check
                // below turns into an early exit.
                try {
                    JSONObject jsonobj = JSON.parseObject(getCarBrandHandler);
                    jsonArray = jsonobj.getJSONArray("Data");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (jsonArray == null) {
                    // Drop the previous brand's series so they cannot be picked under pp_names.
                    if (adapter_cx != null) adapter_cx.clear();
                    return;
                }
                // Leading "unlimited series" row. Its "*" label has no dot, so the series adapter
                // gives it header id 0, apart from every brand group. Tapping it returns the brand
                // with "不限车系" as the series.
                Clpp clppcx = new Clpp();
                clppcx.setClppName("不限车系");
                clppcx.setFirstLetter("*");
                clppcx.setPicurl("none");
                li_cx.add(clppcx);
                for (int i = 0; i < jsonArray.size(); i++) {
                    JSONObject j = (JSONObject) jsonArray.get(i);
                    String pcofurl = j.getString("BrandName");
                    // Each brand object must contain SerialDetail, because its size is read
                    // without a null check.
                    JSONArray ja = j.getJSONArray("SerialDetail");

                    for (int k = 0; k < ja.size(); k++) {
                        JSONObject js2 = (JSONObject) ja.get(k);
                        String cx = js2.getString("SerialName");
                        js2.getString("SerialID");
                        final Clpp clpp = new Clpp();
                        clpp.setClppName(cx);

                        // Each series label is prefixed with its brand's 1-based number, for
                        // example "1.BrandA" then "2.BrandB". This gives consecutive brands
                        // different numbers, so the sticky header, which groups by that number,
                        // starts a new section per brand.
                        clpp.setFirstLetter((i + 1) + "." + pcofurl);
                        clpp.setPicurl("none");
                        Log.i("FirstLetter名字", pcofurl);
                        li_cx.add(clpp);
                    }
                }
                // Created once and reused for later brands; its contents are replaced by clear()
                // and addAll below.
                if (adapter_cx == null) {
                    adapter_cx = new CityListWithHeadersAdapter2();
                }
                adapter_cx.clear();
                adapter_cx.addAll(li_cx);
                // The first response, or the first after the panel was closed, attaches the
                // adapter and slides the panel in from the right. Otherwise the panel is already
                // visible and only needs its data refreshed.
                if (isFirstshow) {
                    recyclerViewCx.setItemAnimator(new DefaultItemAnimator());
                    recyclerViewCx.setAdapter(adapter_cx);
                    mShowAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 1.0f,
                            Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                            Animation.RELATIVE_TO_SELF, 0.0f);//show animation
                    mShowAnimation.setDuration(500);//animation duration
                    recyclerViewCx.startAnimation(mShowAnimation);//show view with animation
                    recyclerViewCx.setVisibility(View.VISIBLE);
                    isFirstshow = false;
                } else {
                    adapter_cx.notifyDataSetChanged();
                }


                // A new decoration is built on each response and wired to invalidate its headers
                // when the adapter reports a change.
                final StickyRecyclerHeadersDecoration headersDecord = new StickyRecyclerHeadersDecoration(adapter_cx);
                adapter_cx.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                    @Override
                    public void onChanged() {
                        headersDecord.invalidateHeaders();
                    }
                });
                // Decorations are attached only on the first response; adding them each time would
                // stack another sticky header layer and divider for every brand tapped.
                if (seriesDecorationsPending) {
                    recyclerViewCx.addItemDecoration(headersDecord);
                    recyclerViewCx.addItemDecoration(new DividerDecoration(ClxhChooseActivity.this));
                    seriesDecorationsPending = false;
                } else {
                    headersDecord.invalidateHeaders();
                }


                // The series adapter passes its TextView as the view, so the cast is valid and its
                // text is the series name returned as clcx.
                adapter_cx.setItemClickListener(new RcyItemClickListener() {
                    @Override
                    public void ItemOnclick(View view, int position) {
                        TextView textView = (TextView) view;
                        String cx_name = textView.getText().toString();

                        goForBackData(pp_names, cx_name, "");
                    }
                });

            }

        }
    }

    /***
     * 热门车型
     */
    class ReMenCarHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                String string = msg.obj.toString();
                JSONObject jsonobj = JSON.parseObject(string);
                JSONArray jsonArray = jsonobj.getJSONArray("TableInfo");
                JSONObject jsonobj2 = (JSONObject) jsonArray.get(0);

            }

        }
    }


    /*****
     * CityListWithHeadersAdapter2,第二个recyclerview
     *
     */
    CityListWithHeadersAdapter2 adapter_cx = null;
    private TranslateAnimation mShowAnimation;
    private TranslateAnimation mHideAnimation;
    /**
     * -1 means no brand is open; LoadConfig's click handler compares taps against it to decide
     * between opening and closing the panel.
     */
    private int tempPos = -1;
    /**
     * Reset to true whenever the panel is closed, so the next response reattaches the adapter and
     * plays the slide-in again.
     */
    private boolean isFirstshow = true; // 是否第一次进车系界面

    /**
     * Series list adapter with no header row. Every position is a normal row, and sticky headers
     * group rows by the number before the first "." in the label.
     */
    private class CityListWithHeadersAdapter2 extends CityListAdapter<RecyclerView.ViewHolder> implements StickyRecyclerHeadersAdapter<RecyclerView.ViewHolder> {

        public final static int TYPE_NORMAL = 1;
        private RcyItemClickListener mRcyItemClickListener;

        public void setItemClickListener(RcyItemClickListener itemClickListener) {
            this.mRcyItemClickListener = itemClickListener;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.view_item, parent, false);
            return new ViewHolder(v);
        }

        /**
         * equals is called on the picture URL before the null check, so every entry must carry a
         * non-null picurl. Each entry getCarBrandHandler builds uses "none", which hides the icon.
         */
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            final TextView textView = (TextView) holder.itemView.findViewById(R.id.recy_tvname);
            textView.setText(getItem(position).getClppName());


            ImageView imageView = (ImageView) holder.itemView.findViewById(R.id.recy_img);
            final String pp_pic = getItem(position).getPicurl();
            if (pp_pic.equals("none")) {
                imageView.setVisibility(View.GONE);
            }

            if (pp_pic != null && !pp_pic.equals("") && !pp_pic.equals("none")) {
                AQuery aQuery = new AQuery(holder.itemView);
                aQuery.id(imageView).image(pp_pic);
            } else if (pp_pic.equals("none")) {
                imageView.setVisibility(View.GONE);
            }
            // Passes the label TextView itself, which the series click listener casts and reads.
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mRcyItemClickListener != null) {
                        mRcyItemClickListener.ItemOnclick(textView, position);
                    }

                }
            });
        }


        @Override
        public long getHeaderId(int position) {
            // Series labels are grouped by the brand number before the first ".", and the
            // leading "*" entry gets 0, which no brand number (from 1) can share.
            String firstLetter = getItem(position).getFirstLetter();
            int dot = firstLetter.indexOf('.');
            // Example: "3.BrandC" gives 3, and "*" has no dot so it gives 0. A non-numeric prefix
            // before the dot would make parseLong throw.
            return dot > 0 ? Long.parseLong(firstLetter.substring(0, dot)) : 0;
        }

        @Override
        public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_header, parent, false);
            return new RecyclerView.ViewHolder(v) {
            };
        }

        @Override
        public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
            ((TextView) holder.itemView).setText(String.valueOf(getItem(position).getFirstLetter()));
            holder.itemView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.bg));
        }


        public class ViewHolder extends RecyclerView.ViewHolder {

            public ViewHolder(View itemView) {
                super(itemView);
            }
        }


        /**
         * Always the normal type, matching onCreateViewHolder, which inflates the same row layout
         * for every position.
         */
        @Override
        public int getItemViewType(int position) {
            return TYPE_NORMAL;
        }
    }

}
