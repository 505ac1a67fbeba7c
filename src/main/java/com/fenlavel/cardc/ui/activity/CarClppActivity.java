/*
 * Lets the user pick up to three car series from an A–Z brand list. The brand list is built from
 * the config JSON cached under "config", shown with sticky letter headers, and jumped through with
 * a letter side bar. Tapping a brand slides in a series panel and posts the brand name to the
 * server; a Handler parses the reply on the main thread and fills a ListView. Each tapped series
 * is appended as "brand:series/" to a summary text, up to three, with duplicate series names
 * refused. Save returns that text as the "name" extra with result code 0, while back returns the
 * incoming "data" extra or a prompt. The click handlers share positon, temp_one,
 * chosenSeriesCount, listInteger and str_pinpai, and both clear actions reset them together.
 */
package com.fenlavel.cardc.ui.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.androidquery.AQuery;
import com.fenlavel.cardc.BaseActivity;
import com.fenlavel.cardc.R;
import com.fenlavel.cardc.constant.Constant;
import com.fenlavel.cardc.constant.HttpInvokeConstant;
import com.fenlavel.cardc.dto.ClcxDto;
import com.fenlavel.cardc.dto.ConfigInfoDto;
import com.fenlavel.cardc.http.MyOkHttpUtils;
import com.fenlavel.cardc.interfaces.OnQuickSideBarTouchListener;
import com.fenlavel.cardc.interfaces.RcyItemClickListener;
import com.fenlavel.cardc.model.Clpp;
import com.fenlavel.cardc.timehop.StickyRecyclerHeadersAdapter;
import com.fenlavel.cardc.timehop.StickyRecyclerHeadersDecoration;
import com.fenlavel.cardc.ui.adapter.ArrayListAdapter;
import com.fenlavel.cardc.ui.adapter.CityListAdapter;
import com.fenlavel.cardc.ui.adapter.DividerDecoration;
import com.fenlavel.cardc.ui.myview.QuickSideBarTipsView;
import com.fenlavel.cardc.ui.myview.QuickSideBarView;
import com.fenlavel.cardc.util.StringUtil;
import com.fenlavel.cardc.utils.SpUtil;
import com.fenlavel.cardc.view.MyAppThemeDialog;
import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * Implements OnQuickSideBarTouchListener so the side bar's touch events reach onLetterChanged and
 * onLetterTouching below.
 */
public class CarClppActivity extends BaseActivity implements OnQuickSideBarTouchListener {

    private String configs;
    private ListView lv_clcx;
    private final List<String> datas = new ArrayList<>();
    private ArrayListAdapter arrayListAdapter;
    private TextView txt_clear;
    private TextView txt_carnum;
    private ProgressBar pb;
    private String returndata;
    private TextView textview_car;
    private String clpp_one;
    private String clpp_two;
    private String clpp_three;
    private String str_pinpai_one;
    private String str_pinpai_two;
    private String str_pinpai_three;
    private String str_pinpai;
    /**
     * Index of the brand row whose series are open, or 1000 when none is. Both clear actions
     * restore 1000, so tapping the same brand again reloads its series.
     */
    private int positon = 1000;
    private int chosenSeriesCount = 0;
    private int temp_one = 0;
    private final int                       temp_pos = -1;
    /**
     * Holds the series names chosen so far, in order. TestIfAdd reads it to refuse duplicates, and
     * both clear actions empty it together with textview_car and chosenSeriesCount.
     */
    private final ArrayList<String> listInteger   = new ArrayList<>();
    private RecyclerView listView;
    private CityListWithHeadersAdapter2 adapter_cx;
    /**
     * Maps each group label to the adapter index of its first brand. onCreate fills it and
     * onLetterChanged reads it to scroll.
     */
    HashMap<String, Integer>  letters = new HashMap<>();
    QuickSideBarView          quickSideBarView;
    QuickSideBarTipsView      quickSideBarTipsView;
    private RelativeLayout listivew_clcx;
    private RelativeLayout xxxxxx;
    private RelativeLayout ral;
    private RelativeLayout relative;
    private PopupWindow popup;
    private View v_pop;
    private int width;

    /**
     * Flat list of every brand row, group by group in label order. The adapter, the sticky headers
     * and the letters map all index into it.
     */
    private LinkedList<Clpp> cities;
    private ConfigInfoDto.TableInfoBean.ClppBean carpp;

    private RecyclerView rcv;
    private Context mContext;
    private ConfigInfoDto mConfigDto;

    @BindView(R.id.txt_title)
    TextView txt_title;
    @BindView(R.id.txt_user)
    TextView txt_user;
    @BindView(R.id.iv_back)
    ImageView iv_back;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        baseSetContentView(R.layout.activity_car_clpp);
        listView = findViewById(R.id.listview);

        // Runs after the layout is set, so the @BindView fields can be found in the inflated
        // views.
        ButterKnife.bind(this);
        mContext=this;
        // Needs a config JSON string cached under "config". Gson returns null for null input, and
        // the getTableInfo calls below would then fail.
        mConfigDto=new Gson().fromJson(SpUtil.getInstance().readString("config"), ConfigInfoDto.class);
        // Incoming selection text. The back button and the back key return it unchanged when it is
        // not empty.
        returndata = getIntent().getStringExtra("data");
        txt_user.setText("保存");
        // Save returns whatever textview_car holds, even an empty string when nothing was chosen.
        txt_user.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String strcx=textview_car.getText().toString();
                Intent it=new Intent();
                it.putExtra("name",strcx);

                // Save and back both use result code 0, so the caller can only tell them apart by
                // the "name" extra.
                setResult(0,it);
                finish();
                overridePendingTransition(R.anim.uptodown, R.anim.dismiss2);
            }
        });
        txt_clear = findViewById(R.id.txt_clear);
        txt_carnum = findViewById(R.id.txt_carnum);
        pb = findViewById(R.id.progressBar123);
        textview_car = findViewById(R.id.textview_car);
        lv_clcx = findViewById(R.id.lv_clcx);

        quickSideBarView = findViewById(R.id.quickSideBarView);
        quickSideBarTipsView = findViewById(R.id.quickSideBarTipsView);
        // The side bar reports letter changes and touch state back to this activity.
        quickSideBarView.setOnQuickSideBarTouchListener(this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);

        listView.setLayoutManager(layoutManager);


        listivew_clcx = findViewById(R.id.listivew_clcx);
        xxxxxx = findViewById(R.id.xxxxxx);
        ral=findViewById(R.id.layout_title);
        relative = findViewById(R.id.relative);


        // Group labels are taken by position: index 0 labels the A brands, index 1 the B brands,
        // and so on up to index 21 for Z. The list must therefore hold at least 22 entries in that
        // order, or get throws IndexOutOfBoundsException.
        List<String> firstLetters=mConfigDto.getTableInfo().get(0).getFirstLetter();
        int index=0;
        cities=new LinkedList<Clpp>();
        carpp=mConfigDto.getTableInfo().get(0).getClpp();
       // Each block below copies one letter group's brands into Clpp rows (name, picture URL,
       // label) and appends them to cities. Block order sets the on-screen order.
       String a=firstLetters.get(0);
        List<ConfigInfoDto.TableInfoBean.ClppBean.ABean> listA=carpp.getA();
        for (int i = 0; i <listA.size() ; i++) {
            String pinpaiName = listA.get(i).getPinpaiName();
            String pinpaiPic = listA.get(i).getPinpaiPic();
            Clpp clp=new Clpp();
            clp.setFirstLetter(a);
            clp.setClppName(pinpaiName);
            clp.setPicurl(pinpaiPic);
            cities.add(clp);
        }

        String b=firstLetters.get(1);
        List<ConfigInfoDto.TableInfoBean.ClppBean.BBean> listB=carpp.getB();
        for (int i = 0; i <listB.size() ; i++) {
            String pinpaiName = listB.get(i).getPinpaiName();
            String pinpaiPic = listB.get(i).getPinpaiPic();
            Clpp clp=new Clpp();
            clp.setFirstLetter(b);
            clp.setClppName(pinpaiName);
            clp.setPicurl(pinpaiPic);
            cities.add(clp);
        }

        String c=firstLetters.get(2);
        List<ConfigInfoDto.TableInfoBean.ClppBean.CBean> listC=carpp.getC();
        for (int i = 0; i <listC.size() ; i++) {
            String pinpaiName = listC.get(i).getPinpaiName();
            String pinpaiPic = listC.get(i).getPinpaiPic();
            Clpp clp=new Clpp();
            clp.setFirstLetter(c);
            clp.setClppName(pinpaiName);
            clp.setPicurl(pinpaiPic);
            cities.add(clp);
        }

        String d=firstLetters.get(3);
        List<ConfigInfoDto.TableInfoBean.ClppBean.DBean> listD=carpp.getD();
        for (int i = 0; i <listD.size() ; i++) {
            String pinpaiName = listD.get(i).getPinpaiName();
            String pinpaiPic = listD.get(i).getPinpaiPic();
            Clpp clp=new Clpp();
            clp.setFirstLetter(d);
            clp.setClppName(pinpaiName);
            clp.setPicurl(pinpaiPic);
            cities.add(clp);
        }

        // There is no E getter, so label index 4 goes with the F group. The later blocks likewise
        // skip I, U and V.
        String f=firstLetters.get(4);
        List<ConfigInfoDto.TableInfoBean.ClppBean.FBean> listF=carpp.getF();
        for (int i = 0; i <listF.size() ; i++) {
            String pinpaiName = listF.get(i).getPinpaiName();
            String pinpaiPic = listF.get(i).getPinpaiPic();
            Clpp clp=new Clpp();
            clp.setFirstLetter(f);
            clp.setClppName(pinpaiName);
            clp.setPicurl(pinpaiPic);
            cities.add(clp);
        }

        String g=firstLetters.get(5);
        List<ConfigInfoDto.TableInfoBean.ClppBean.GBean> listG=carpp.getG();
        for (int i = 0; i <listG.size() ; i++) {
            String pinpaiName = listG.get(i).getPinpaiName();
            String pinpaiPic = listG.get(i).getPinpaiPic();
            Clpp clp=new Clpp();
            clp.setFirstLetter(g);
            clp.setClppName(pinpaiName);
            clp.setPicurl(pinpaiPic);
            cities.add(clp);
        }

        String h=firstLetters.get(6);
        List<ConfigInfoDto.TableInfoBean.ClppBean.HBean> listH=carpp.getH();
        for (int i = 0; i <listH.size() ; i++) {
            String pinpaiName = listH.get(i).getPinpaiName();
            String pinpaiPic = listH.get(i).getPinpaiPic();
            Clpp clp=new Clpp();
            clp.setFirstLetter(h);
            clp.setClppName(pinpaiName);
            clp.setPicurl(pinpaiPic);
            cities.add(clp);
        }

        String j = firstLetters.get(7);
        List<ConfigInfoDto.TableInfoBean.ClppBean.JBean> listj = carpp.getJ();
        for (int i = 0; i < listj.size(); i++) {
            String pinpaiName = listj.get(i).getPinpaiName();
            String pinpaiPic = listj.get(i).getPinpaiPic();
            Clpp clp = new Clpp();
            clp.setFirstLetter(j);
            clp.setClppName(pinpaiName);
            clp.setPicurl(pinpaiPic);
            cities.add(clp);
        }

        String k = firstLetters.get(8);
        List<ConfigInfoDto.TableInfoBean.ClppBean.KBean> listk = carpp.getK();
        for (int i = 0; i < listk.size(); i++) {
            String pinpaiName = listk.get(i).getPinpaiName();
            String pinpaiPic = listk.get(i).getPinpaiPic();
            Clpp clp = new Clpp();
            clp.setFirstLetter(k);
            clp.setClppName(pinpaiName);
            clp.setPicurl(pinpaiPic);
            cities.add(clp);
        }

        String l = firstLetters.get(9);
        List<ConfigInfoDto.TableInfoBean.ClppBean.LBean> listl = carpp.getL();
        for (int i = 0; i < listl.size(); i++) {
            String pinpaiName = listl.get(i).getPinpaiName();
            String pinpaiPic = listl.get(i).getPinpaiPic();
            Clpp clp = new Clpp();
            clp.setFirstLetter(l);
            clp.setClppName(pinpaiName);
            clp.setPicurl(pinpaiPic);
            cities.add(clp);
        }

        String m = firstLetters.get(10);
        List<ConfigInfoDto.TableInfoBean.ClppBean.MBean> listm = carpp.getM();
        for (int i = 0; i < listm.size(); i++) {
            String pinpaiName = listm.get(i).getPinpaiName();
            String pinpaiPic = listm.get(i).getPinpaiPic();
            Clpp clp = new Clpp();
            clp.setFirstLetter(m);
            clp.setClppName(pinpaiName);
            clp.setPicurl(pinpaiPic);
            cities.add(clp);
        }

        String n = firstLetters.get(11);
        List<ConfigInfoDto.TableInfoBean.ClppBean.NBean> listn = carpp.getN();
        for (int i = 0; i < listn.size(); i++) {
            String pinpaiName = listn.get(i).getPinpaiName();
            String pinpaiPic = listn.get(i).getPinpaiPic();
            Clpp clp = new Clpp();
            clp.setFirstLetter(n);
            clp.setClppName(pinpaiName);
            clp.setPicurl(pinpaiPic);
            cities.add(clp);
        }

        String o = firstLetters.get(12);
        List<ConfigInfoDto.TableInfoBean.ClppBean.OBean> listo = carpp.getO();
        for (int i = 0; i < listo.size(); i++) {
            String pinpaiName = listo.get(i).getPinpaiName();
            String pinpaiPic = listo.get(i).getPinpaiPic();
            Clpp clp = new Clpp();
            clp.setFirstLetter(o);
            clp.setClppName(pinpaiName);
            clp.setPicurl(pinpaiPic);
            cities.add(clp);
        }

        String p = firstLetters.get(13);
        List<ConfigInfoDto.TableInfoBean.ClppBean.PBean> listp = carpp.getP();
        for (int i = 0; i < listp.size(); i++) {
            String pinpaiName = listp.get(i).getPinpaiName();
            String pinpaiPic = listp.get(i).getPinpaiPic();
            Clpp clp = new Clpp();
            clp.setFirstLetter(p);
            clp.setClppName(pinpaiName);
            clp.setPicurl(pinpaiPic);
            cities.add(clp);
        }

        String q = firstLetters.get(14);
        List<ConfigInfoDto.TableInfoBean.ClppBean.QBean> listq = carpp.getQ();
        for (int i = 0; i < listq.size(); i++) {
            String pinpaiName = listq.get(i).getPinpaiName();
            String pinpaiPic = listq.get(i).getPinpaiPic();
            Clpp clp = new Clpp();
            clp.setFirstLetter(q);
            clp.setClppName(pinpaiName);
            clp.setPicurl(pinpaiPic);
            cities.add(clp);
        }

        String r = firstLetters.get(15);
        List<ConfigInfoDto.TableInfoBean.ClppBean.RBean> listr = carpp.getR();
        for (int i = 0; i < listr.size(); i++) {
            String pinpaiName = listr.get(i).getPinpaiName();
            String pinpaiPic = listr.get(i).getPinpaiPic();
            Clpp clp = new Clpp();
            clp.setFirstLetter(r);
            clp.setClppName(pinpaiName);
            clp.setPicurl(pinpaiPic);
            cities.add(clp);
        }

        String s = firstLetters.get(16);
        List<ConfigInfoDto.TableInfoBean.ClppBean.SBean> lists = carpp.getS();
        for (int i = 0; i < lists.size(); i++) {
            String pinpaiName = lists.get(i).getPinpaiName();
            String pinpaiPic = lists.get(i).getPinpaiPic();
            Clpp clp = new Clpp();
            clp.setFirstLetter(s);
            clp.setClppName(pinpaiName);
            clp.setPicurl(pinpaiPic);
            cities.add(clp);
        }

        String t = firstLetters.get(17);
        List<ConfigInfoDto.TableInfoBean.ClppBean.TBean> listt = carpp.getT();
        for (int i = 0; i < listt.size(); i++) {
            String pinpaiName = listt.get(i).getPinpaiName();
            String pinpaiPic = listt.get(i).getPinpaiPic();
            Clpp clp = new Clpp();
            clp.setFirstLetter(t);
            clp.setClppName(pinpaiName);
            clp.setPicurl(pinpaiPic);
            cities.add(clp);
        }

        String w = firstLetters.get(18);
        List<ConfigInfoDto.TableInfoBean.ClppBean.WBean> listw = carpp.getW();
        for (int i = 0; i < listw.size(); i++) {
            String pinpaiName = listw.get(i).getPinpaiName();
            String pinpaiPic = listw.get(i).getPinpaiPic();
            Clpp clp = new Clpp();
            clp.setFirstLetter(w);
            clp.setClppName(pinpaiName);
            clp.setPicurl(pinpaiPic);
            cities.add(clp);
        }

        String x = firstLetters.get(19);
        List<ConfigInfoDto.TableInfoBean.ClppBean.XBean> listx = carpp.getX();
        for (int i = 0; i < listx.size(); i++) {
            String pinpaiName = listx.get(i).getPinpaiName();
            String pinpaiPic = listx.get(i).getPinpaiPic();
            Clpp clp = new Clpp();
            clp.setFirstLetter(x);
            clp.setClppName(pinpaiName);
            clp.setPicurl(pinpaiPic);
            cities.add(clp);
        }

        String y = firstLetters.get(20);
        List<ConfigInfoDto.TableInfoBean.ClppBean.YBean> listy = carpp.getY();
        for (int i = 0; i < listy.size(); i++) {
            String pinpaiName = listy.get(i).getPinpaiName();
            String pinpaiPic = listy.get(i).getPinpaiPic();
            Clpp clp = new Clpp();
            clp.setFirstLetter(y);
            clp.setClppName(pinpaiName);
            clp.setPicurl(pinpaiPic);
            cities.add(clp);
        }

        String z = firstLetters.get(21);
        List<ConfigInfoDto.TableInfoBean.ClppBean.ZBean> listz = carpp.getZ();
        for (int i = 0; i < listz.size(); i++) {
            String pinpaiName = listz.get(i).getPinpaiName();
            String pinpaiPic = listz.get(i).getPinpaiPic();
            Clpp clp = new Clpp();
            clp.setFirstLetter(z);
            clp.setClppName(pinpaiName);
            clp.setPicurl(pinpaiPic);
            cities.add(clp);
        }


        // Distinct labels in first-seen order, handed to the side bar so it shows only letters
        // that have brands.
        List<String> letters2 = new ArrayList<>();

        // Records the first index of each label. For example, with 3 A brands and 2 B brands, A
        // maps to 0 and B maps to 3. A group with no brands never adds its label, so it is left
        // out of both the map and the side bar.
        for (Clpp city : cities) {
            String firstLetter = city.getFirstLetter();
            if (!letters.containsKey(firstLetter)) {
                letters.put(firstLetter, index);
                letters2.add(firstLetter);
            }
            index++;
        }


        adapter_cx=new CityListWithHeadersAdapter2();
        quickSideBarView.setLetters(letters2);

        // Rows are added before the adapter is attached, so the first layout already contains
        // every brand.
        adapter_cx.addAll(cities);
        listView.setItemAnimator(new DefaultItemAnimator());
        listView.setAdapter(adapter_cx);

        // The sticky decoration groups consecutive rows with the same getHeaderId into one pinned
        // header.
        StickyRecyclerHeadersDecoration headersDecor = new StickyRecyclerHeadersDecoration(adapter_cx);
        listView.addItemDecoration(headersDecor);

        DividerDecoration dividerDecoration = new DividerDecoration(this);

        listView.addItemDecoration(dividerDecoration);

        // Opens the series panel for a tapped brand and starts loading its series.
        adapter_cx.setItemClickListener(new RcyItemClickListener() {
            @Override
            public void ItemOnclick(View view,int position  ) {
                // Re-tapping the brand that is already open does nothing; a different row
                // proceeds.
                if(positon!=position)
                {
                    // Moves the panel from one full width of itself to its resting place over 500
                    // ms, so it slides in from the right.
                    mShowAction = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 1.0f,
                            TranslateAnimation.RELATIVE_TO_SELF, 0, TranslateAnimation.RELATIVE_TO_SELF, 0,
                            TranslateAnimation.RELATIVE_TO_SELF, 0);
                    mShowAction.setDuration(500);
                    listivew_clcx.startAnimation(mShowAction);
                    listivew_clcx.setVisibility(View.VISIBLE);
                    positon = position;
                    TextView tvname = view.findViewById(R.id.recy_tvname);
                    // str_pinpai is the brand whose series are loaded, and prefixes each series
                    // picked from them. temp_one picks which of the three brand slots takes the
                    // tapped name, then cycles 0, 1, 2, 0.
                    str_pinpai = tvname.getText().toString();
                    // The slot fields only keep the last three tapped brand names. Loading always
                    // uses the name just tapped.
                    switch (temp_one) {
                        case 0: {
                            str_pinpai_one = tvname.getText().toString();
                            loadClcx(str_pinpai_one);
                            break;
                        }
                        case 1: {
                            str_pinpai_two = tvname.getText().toString();
                            loadClcx(str_pinpai_two);
                            break;
                        }
                        case 2: {
                            str_pinpai_three = tvname.getText().toString();
                            loadClcx(str_pinpai_three);
                            break;
                        }
                    }
                    temp_one++;
                    if(temp_one>2){temp_one=0;}
                }
            }
        });

        configs = SpUtil.getInstance().readString("config");
        // Sets a shared flag in Constant to 1 for code that reads it elsewhere.
        Constant.brand_or_series=1;

        // Hides the series panel and resets every selection counter and text to its starting
        // state.
        txt_clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listivew_clcx.setVisibility(View.GONE);
               positon = 1000;
                listInteger.clear();
                textview_car.setText("");
                chosenSeriesCount = 0;
                temp_one = 0;
                txt_carnum.setText("需求车型最多不可以超过3个,你还可选3个");
            }
        });



        // Adds the tapped series to the selection. Every accepted series is prefixed with the
        // currently open brand str_pinpai.
        lv_clcx.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // chosenSeriesCount counts chosen series, from 0 to 3; each case fills the next slot and 3
                // means the limit is reached.
                switch (chosenSeriesCount) {
                    // The first pick uses setText, replacing any earlier text. Later picks append.
                    case 0: {
                        parent.getChildAt(position);
                        TextView tvname1 = view.findViewById(R.id.brand_name);
                        clpp_one = tvname1.getText().toString();
                        textview_car.setText(str_pinpai + ":" + clpp_one + "/");
                        txt_carnum.setText("需求车型最多不可以超过3个,你还可选2个");
                        listInteger.add(clpp_one);
                        chosenSeriesCount++;
                        break;
                    }
                    case 1: {
                        parent.getChildAt(position);
                        TextView tvname1 = view.findViewById(R.id.brand_name);
                        clpp_two = tvname1.getText().toString();
                        // Only the series name is compared, not the brand prefix, so a same-named
                        // series under a different brand is refused too.
                        if (TestIfAdd(clpp_two)) {
                            listInteger.add(clpp_two);
                            textview_car.append(str_pinpai + ":" + clpp_two + "/");
                            txt_carnum.setText("需求车型最多不可以超过3个,你还可选1个");
                            chosenSeriesCount++;
                            break;
                        } else {
                            Toast toast = Toast.makeText(CarClppActivity.this, "您已经选择过该品牌,请另行选择其他品牌", Toast.LENGTH_SHORT);
                            toast.setGravity(Gravity.CENTER, 0, 0);
                            toast.show();
                            break;
                        }
                    }
                    case 2: {
                        parent.getChildAt(position);
                        TextView tvname1 = view.findViewById(R.id.brand_name);
                        clpp_three = tvname1.getText().toString();
                        if (TestIfAdd(clpp_three)) {
                            listInteger.add(clpp_three);
                            textview_car.append(str_pinpai + ":" + clpp_three + "/");
                            chosenSeriesCount++;
                            txt_carnum.setText("需求车型最多不可以超过3个,您已达上限");
                            break;
                        } else {
                            Toast toast = Toast.makeText(CarClppActivity.this, "您已经选择过该品牌,请另行选择其他品牌", Toast.LENGTH_SHORT);
                            toast.setGravity(Gravity.CENTER, 0, 0);
                            toast.show();
                            break;
                        }
                    }
                    // A fourth tap adds nothing. The dialog either saves the current text, as the
                    // save button does, or resets all state, as the clear button does.
                    case 3: {
                        new MyAppThemeDialog.MyBuilder(CarClppActivity.this)
                                .setTitle("友情提示")
                                .setMessage("需求品牌已达上限,点击确定即可保存;如需修改,请清空已选品牌再进行选择.")
                                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        String strcx = textview_car.getText().toString();
                                        Intent it = new Intent();
                                        it.putExtra("name", strcx);
                                        setResult(0, it);
                                        finish();
                                        overridePendingTransition(R.anim.uptodown, R.anim.dismiss2);
                                    }
                                })
                                .setNegativeButton("清空", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(
                                            DialogInterface dialog,
                                            int which) {
                                        listivew_clcx.setVisibility(View.GONE);
                                        positon = 1000;
                                        listInteger.clear();
                                        textview_car.setText("");
                                        chosenSeriesCount = 0;
                                        temp_one = 0;
                                        txt_carnum.setText("需求车型最多不可以超过3个,你还可选3个");
                                        dialog.dismiss();
                                    }
                                }).show();
                        break;
                    }

                }

            }
        });

        // Finds the back icon and title again by id. These locals shadow the bound fields of the
        // same name.
        ImageView imageView=findViewById(R.id.iv_back);
        TextView txt_title=findViewById(R.id.txt_title);
        txt_title.setText("车辆品牌");
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent data = getIntent();
                // Calls equals on returndata, so the caller must supply a non-null "data" extra.
                // An empty string returns the "请选择车辆品牌" prompt instead.
                if (returndata.equals("")) {
                    data.putExtra("name", "请选择车辆品牌");
                }else {
                    data.putExtra("name", returndata);

                }
                setResult(0, data);

                finish();
                overridePendingTransition(R.anim.uptodown, R.anim.dismiss2);
            }
        });
    }

    /**
     * Posts lx=2, the brand name and MobileDevice=Android to getclpp.ashx. The reply is handed to
     * a new CarBrandHandler created on the calling thread.
     */
    private void loadClcx(final String clpp){
        final CarBrandHandler brandHandler = new CarBrandHandler();
        String url = HttpInvokeConstant.BASEURL + "/json/getclpp.ashx";
        Map<String, String> params=new HashMap<String, String>();
        params.put("lx","2");
        params.put("clpp",clpp);
        params.put("MobileDevice","Android");
        MyOkHttpUtils.doPost(url,params,new StringCallback() {
            @Override
            public void onResponse(String response, int id) {
                // Drops replies that no longer match the open brand. For example, if brand X is
                // tapped and then brand Y, str_pinpai is Y when X's reply arrives, so X's reply is
                // ignored.
                if (!clpp.equals(str_pinpai)) {
                    return;
                }
                String value = String.valueOf(response);
                //--发消息，通知主thread做UI更新
                Message message = brandHandler.obtainMessage();
                try{
                    message.what=1;
                    message.obj=value;
                }catch (Exception e){
                    message.what=0;
                    message.obj="网络异常，请稍后重试！";
                    e.printStackTrace();
                }finally {
                    // Sending from finally means one message is posted whether or not the
                    // assignments threw.
                    brandHandler.sendMessage(message);
                }
            }
            // On error for the current brand the series list is emptied, the progress bar is
            // hidden and a message is shown.
            @Override
            public void onError(Call call, Exception e, int id) {
                if (!clpp.equals(str_pinpai)) {
                    return;
                }
                datas.clear();
                arrayListAdapter = new ArrayListAdapter(CarClppActivity.this, datas, R.layout.list_item2);
                lv_clcx.setAdapter(arrayListAdapter);
                pb.setVisibility(View.GONE);
                Toast.makeText(CarClppActivity.this, "网络异常，请稍后重试！", Toast.LENGTH_SHORT).show();
            }

        });

    }

    /**
     * Built with Handler's no-argument constructor, so it runs on the looper of the thread that
     * created it. loadClcx is called from a click handler on the main thread, so handleMessage can
     * update views.
     */
    class CarBrandHandler extends Handler{
        public CarBrandHandler() {
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Empties the shared series list before refilling it, so series from an earlier brand
            // never carry over.
            datas.clear();
            String json = msg.obj.toString();


            ClcxDto carBrandDto = new Gson().fromJson(json, ClcxDto.class);
            // Flattens every SerialDetail of every data entry into one name list. For example,
            // entries with 3 and 1 series give 4 rows in reply order.
            for (int i = 0; i <carBrandDto.getData().size() ; i++) {
                for (ClcxDto.DataBean.SerialDetailBean serailDetailBean:carBrandDto.getData().get(i).getSerialDetail()) {
                  datas.add(serailDetailBean.getSerialName());
                }

            }
            // A fresh adapter is set on each reply instead of notifying the old one.
            arrayListAdapter = new ArrayListAdapter(CarClppActivity.this, datas, R.layout.list_item2);
            lv_clcx.setAdapter(arrayListAdapter);
            pb.setVisibility(View.GONE);

        }
    }

    @Override
    public void onLetterChanged(String letter, int position, float y) {
        quickSideBarTipsView.setText(letter, position, y);
        //有此key则获取位置并滚动到该位置
        if (letters.containsKey(letter)) {
            // Scrolls so the first brand of that letter appears; letters with no entry in the map
            // leave the list where it is.
            listView.scrollToPosition(letters.get(letter));
        }
    }

    @Override
    public void onLetterTouching(boolean touching) {
        //可以自己加入动画效果渐显渐隐
        quickSideBarTipsView.setVisibility(touching ? View.VISIBLE : View.INVISIBLE);
    }


    private TranslateAnimation mShowAction;
    private TranslateAnimation mHiddenAction;


    private String[] brandarr = {};

    /**
     * Shows a comma-separated list of names in the series ListView.
     */
    public void getMyBrand(String json) {
        json = json.trim();
        // A blank string leaves brandarr as it was, which starts as an empty array, so the list
        // then shows the previous or empty names.
        if (!TextUtils.isEmpty(json)) {
            brandarr = json.split(",");
        }
        arrayListAdapter = new ArrayListAdapter(CarClppActivity.this, StringUtil.StringTOArrayList(brandarr), R.layout.list_item2);
        lv_clcx.setAdapter(arrayListAdapter);
        pb.setVisibility(View.GONE);
    }
    /**
     * Builds the popup from v_pop and sizes it from the screen in pixels.
     */
    private void initPop() {
        v_pop = getLayoutInflater().inflate(R.layout.v_pop,null);
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        width = dm.widthPixels;
        int height = dm.heightPixels;
        ral.getHeight();
        xxxxxx.getHeight();
        int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        relative.measure(w,h);
        relative.getMeasuredHeight();
        // For example, a 1080×1920 screen gives a 780×1690 popup. The final true makes the popup
        // focusable.
        popup = new PopupWindow(v_pop, dm.widthPixels - 300, height - 230, true);
        popup.setTouchable(true);
        popup.setFocusable(true);
        popup.setOutsideTouchable(true);
        // A background drawable is set so that touches outside the popup can dismiss it, as
        // setOutsideTouchable needs on Android.
        popup.setBackgroundDrawable(new ColorDrawable());
        popup.setAnimationStyle(R.style.AnimationRightFade);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the popup and its size are rebuilt each time the activity
        // returns to the foreground.
        initPop();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        Intent intent = getIntent();
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (returndata.equals("")) {
                intent.putExtra("name", "请选择车辆品牌");
            }else {
                intent.putExtra("name", returndata);
            }
            setResult(0, intent);

            finish();
            overridePendingTransition(R.anim.uptodown, R.anim.dismiss2);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Returns false when the name is already in listInteger, using an exact, case-sensitive match,
     * and true otherwise, including when the list is empty.
     */
    private boolean TestIfAdd(String name) {
        for (int u = 0; u < listInteger.size(); u++) {
            if (name.equals(listInteger.get(u))) {
                return false;
            }
        }
        return true;
    }

    /**
     * Brand list adapter. Rows show a name and a logo, headers show the group label, and taps are
     * reported through RcyItemClickListener.
     */
    private class CityListWithHeadersAdapter2 extends CityListAdapter<RecyclerView.ViewHolder> implements StickyRecyclerHeadersAdapter<RecyclerView.ViewHolder> {
        public static final int TYPE_NORMAL = 0x001;
        private RcyItemClickListener mRcyItemClickListener;
        public void setItemClickListener(RcyItemClickListener itemClickListener) {
            this.mRcyItemClickListener = itemClickListener;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            final View              view      = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_item, parent, false);
            return new CityListWithHeadersAdapter2.ViewHolder(view);
        }

        @Override
        public int getItemViewType(int position) {
            // A single view type covers every brand row.
            return TYPE_NORMAL;
        }
        public class ViewHolder extends RecyclerView.ViewHolder {

            public ViewHolder(View itemView) {
                super(itemView);
            }
        }
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            final TextView textView = holder.itemView.findViewById(R.id.recy_tvname);
            textView.setText(getItem(position).getClppName());
            ImageView imageView = holder.itemView.findViewById(R.id.recy_img);
            String img = getItem(position).getPicurl();
            // The logo is hidden for the "none" marker and loaded by AQuery for any other
            // non-empty URL. For null or an empty string, visibility is left as the recycled view
            // had it.
            if ("none".equals(img)) {
                imageView.setVisibility(View.GONE);

            }
            if (img != null && !img.equals("") && !img.equals("none")) {
                imageView.setVisibility(View.VISIBLE);
                AQuery aQuery = new AQuery(holder.itemView);
                aQuery.id(imageView).image(img);
            } else {
                if ("none".equals(img)) {
                    imageView.setVisibility(View.GONE);

                }
            }
            // Only the name text is clickable, not the whole row.
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(mRcyItemClickListener !=null){
                        // Passes the TextView itself. View.findViewById checks the view's own id
                        // first, so the recy_tvname lookup in ItemOnclick returns this same view.
                        mRcyItemClickListener.ItemOnclick(textView,position);
                    }
                }
            });
        }


        @Override
        public long getHeaderId(int position) {
            // Uses the character code of the label's first character, so "A" gives 65 and every
            // row labelled "A" shares one header. The label must not be empty.
            return getItem(position).getFirstLetter().charAt(0);
        }

        @Override
        public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
            final View              view       = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_header, parent, false);
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
            ((TextView) holder.itemView).setText(String.valueOf(getItem(position).getFirstLetter()));
            holder.itemView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.gray_11));
        }

    }


}
