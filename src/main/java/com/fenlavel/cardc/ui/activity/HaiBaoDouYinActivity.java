/*
 * Builds a car advertising poster on screen from a server template and turns it into a short video
 * that is shared to Douyin. onCreate reads the car's text fields and photo URLs from the intent,
 * then loadData fetches the template categories. chooseJson picks one template and, once the
 * background image has a measured size, the positioning methods scale each overlay from the
 * template's 275 by 440 coordinate space onto that image. Tapping share starts a background thread
 * that posts one message per photo to mHandler, which swaps the visible photo slot and snapshots
 * the poster. The snapshots are saved per car, encoded into an MP4 by changetoMp4 and passed to
 * the Douyin share API along with the share id that getVideoId requests. These steps share layout
 * state through fields: width and height, params3, m and the current template strings.
 */
package com.fenlavel.cardc.ui.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.bytedance.sdk.open.aweme.base.MediaContent;
import com.bytedance.sdk.open.aweme.base.VideoObject;
import com.bytedance.sdk.open.aweme.share.Share;
import com.bytedance.sdk.open.douyin.DouYinOpenApiFactory;
import com.bytedance.sdk.open.douyin.api.DouYinOpenApi;
import com.fenlavel.cardc.R;
import com.fenlavel.cardc.changetomp4.BitmapUtil;
import com.fenlavel.cardc.changetomp4.SequenceEncoderMp4;
import com.fenlavel.cardc.constant.Constant;
import com.fenlavel.cardc.constant.HttpInvokeConstant;
import com.fenlavel.cardc.dto.ConfigInfoDto;
import com.fenlavel.cardc.dto.VideoIdDto;
import com.fenlavel.cardc.http.MyOkHttpUtils;
import com.fenlavel.cardc.interfaces.RcyItemClickListener;
import com.fenlavel.cardc.ui.adapter.RecyHorizAdapter;
import com.fenlavel.cardc.utils.SpUtil;
import com.fenlavel.cardc.utils.ViewUtils;
import com.fenlavel.cardc.view.ReboundScorcllview;
import com.google.gson.Gson;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class HaiBaoDouYinActivity extends Activity implements View.OnClickListener {

    /**
     * Twelve photo slots that share one layout; mHandler shows exactly one of them per frame, so
     * at most the first twelve pictures ever reach the video.
     */
    private ImageView ivShare, ivShare2, ivShare3, ivShare4, ivShare5, ivShare6, ivShare7, ivShare8, ivShare9, ivShare10, ivShare11, ivShare12;
    private RecyHorizAdapter mAdapter;
    /**
     * Category names from the response; loadData creates one radio button for each.
     */
    private JSONArray ja_Name;
    /**
     * Screen size in pixels; pmWidth is split evenly between the category buttons.
     */
    private int pmWidth, pmHeight;
    private DisplayImageOptions options;
    private String[] mPics;
    private RadioGroup hb_radiogroup;
    private ConfigInfoDto configInfo;
    /**
     * Fixed-size list view over mPics created by Arrays.asList; picture i is shown in slot i+1
     * when frame i is rendered.
     */
    private List<String> mPicList;
    /**
     * Layout of the photo slot. Only ToSetImagePosition builds it, and mHandler applies it to
     * whichever slot it shows, so it must be set before a share starts.
     */
    RelativeLayout.LayoutParams params3;
    /**
     * First row of the response's Table array; it holds TelContent, PicList and Name.
     */
    private JSONObject jo;
    /**
     * Template array of the category currently shown; thumbnail clicks index into it.
     */
    private JSONArray jo_tuijian;
    /**
     * Maps each category name to its template array.
     */
    private JSONObject jo_PicList;
    /**
     * Query string appended to the template endpoint: the stored user name plus a fixed type.
     */
    private String URL = "";
    /**
     * Written for every template in chooseJson's loop, so afterwards they hold the last template's
     * values, not the selected one's.
     */
    private String CarShuRuKuangWeiZhi, CarZhanShiXiaoTu, CarShuRuKuangTu, CarLiChengWeiZhi;
    private RequestQueue queue;
    /**
     * Measured size of the background image, written by the pre-draw listener; every positioning
     * method scales against these two values.
     */
    private int width, height;
    private ImageView image_shareoff, iv_backs;
    private TextView txt_shareto;
    /**
     * Thumbnail URLs for the horizontal list, one per template of the current category and in
     * template order.
     */
    private final ArrayList<String> mDatas = new ArrayList<>();
    private RecyclerView rcv;
    private Context mContext;
    private RelativeLayout rl_bitmap;
    private ImageView ivLogo, iv_erwei;
    /**
     * Strings from the selected template: positions are "left,top,width,height" in a 275 by 440
     * space and colours are "r,g,b" integers.
     */
    private String CarTelWeiZhi, CarTelYanSe, CarErWeiMaWeiZhi, CarJiaGeWeiZhi;
    /**
     * Car fields from the intent. shareid starts as the intent value and is replaced when
     * getVideoId's response arrives.
     */
    private String shareid, clpp, spsj, xslc, carid, price;
    private TextView hb_clpp, hb_spsj, hb_xslc, hb_price, tv_telpos;
    private ReboundScorcllview reboundscroll;
    private RelativeLayout ll;
    private String CarPicWeiZhi, CarBeiJingTu, picUrl = "", LogoTu, CarLoGoWeiZhi, CarPinPaiWeiZhi, CarLiChengYanSe, CarPinPaiYanSe, CarJiaGeYanSe;
    /**
     * Paths given to the share request; changetoMp4 fills it with the single output file.
     */
    private final ArrayList<String> mDouYinVideoPath = new ArrayList<>();
    /**
     * Text of the checked category button. It stays empty until the user checks one, so the first
     * layout never takes the 车模 branch.
     */
    private String tempBut = "";
    /**
     * Starts at 0 and becomes -1 after the first full layout pass; chooseJson then applies
     * positions at once instead of waiting for a pre-draw.
     */
    private int m = 0;
    private View viewvvvv, viewwwww;
    private ProgressDialog dialog;
    private String TelContent;
    /**
     * Poster snapshots, appended on the main thread by mHandler and read by the sharing thread.
     */
    List<Bitmap> mBitmaps = new ArrayList<>();
    /**
     * Created once in onCreate and used by shareDouYin.
     */
    DouYinOpenApi douYinOpenApi;


    /**
     * Reads the intent extras and finds the views, then starts the template request; all
     * positioning waits for loadData's response. The extras must carry a "pics" string array,
     * because Arrays.asList throws on a null array.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.layout_haibao_douyin);
        mContext = this;

        douYinOpenApi = DouYinOpenApiFactory.create(this);

        queue = Volley.newRequestQueue(this);
        Gson gson = new Gson();
        // Config JSON stored in preferences; ToSetErWeiPosition reads the erpid from its first
        // table entry.
        configInfo = gson.fromJson(SpUtil.getInstance().readString("config"), ConfigInfoDto.class);
        URL = "?username=" + SpUtil.getInstance().readString("userName") + "&type=tiktok";
        // Semi-transparent black with alpha 0xb0, used as the backdrop of the outer layout.
        ColorDrawable drawable = new ColorDrawable(0xb0000000);
        Bundle bundle = this.getIntent().getExtras();
        picUrl = getIntent().getStringExtra("pic");
        mPics = bundle.getStringArray("pics");
        mPicList = Arrays.asList(mPics);
        shareid = getIntent().getStringExtra("shareid");
        clpp = getIntent().getStringExtra("clpp");
        spsj = getIntent().getStringExtra("spsj");
        xslc = getIntent().getStringExtra("xslc");
        carid = getIntent().getStringExtra("carid");
        price = getIntent().getStringExtra("price");


        //图片过多的效果处理
        ivShare = (ImageView) findViewById(R.id.ivShare);
        ivShare2 = (ImageView) findViewById(R.id.ivShare2);
        ivShare3 = (ImageView) findViewById(R.id.ivShare3);
        ivShare4 = (ImageView) findViewById(R.id.ivShare4);
        ivShare5 = (ImageView) findViewById(R.id.ivShare5);
        ivShare6 = (ImageView) findViewById(R.id.ivShare6);
        ivShare7 = (ImageView) findViewById(R.id.ivShare7);
        ivShare8 = (ImageView) findViewById(R.id.ivShare8);
        ivShare9 = (ImageView) findViewById(R.id.ivShare9);
        ivShare10 = (ImageView) findViewById(R.id.ivShare10);
        ivShare11 = (ImageView) findViewById(R.id.ivShare11);
        ivShare12 = (ImageView) findViewById(R.id.ivShare12);

        options = new DisplayImageOptions.Builder()
                .showImageForEmptyUri(R.drawable.nullpic)
                .showImageOnFail(R.drawable.nullpic)
                .cacheInMemory(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();

        ll = (RelativeLayout) findViewById(R.id.linearLayoutLLL);
        rcv = (RecyclerView) findViewById(R.id.rcv);
        rl_bitmap = (RelativeLayout) findViewById(R.id.rl_bitmap);
        image_shareoff = (ImageView) findViewById(R.id.image_shareoff);
        // bringToFront moves each overlay to the end of its parent's child list, so it draws above
        // the background image on screen and in snapshots.
        image_shareoff.bringToFront();
        txt_shareto = (TextView) findViewById(R.id.txt_shareto);
        ivLogo = (ImageView) findViewById(R.id.ivLogo);
        ivLogo.bringToFront();
        iv_erwei = (ImageView) findViewById(R.id.iv_erwei);
        iv_erwei.bringToFront();
        hb_clpp = (TextView) findViewById(R.id.hb_clpp);
        hb_clpp.bringToFront();
        hb_spsj = (TextView) findViewById(R.id.hb_spsj);
        hb_spsj.bringToFront();
        hb_xslc = (TextView) findViewById(R.id.hb_xslc);
        hb_xslc.bringToFront();
        hb_price = (TextView) findViewById(R.id.hb_price);
        hb_price.bringToFront();
        tv_telpos = (TextView) findViewById(R.id.tv_telpos);
        tv_telpos.bringToFront();
        viewvvvv = (View) findViewById(R.id.viewvvvvv);
        viewvvvv.bringToFront();
        viewwwww = (View) findViewById(R.id.viewwwwwww);
        viewwwww.bringToFront();
        hb_radiogroup = (RadioGroup) findViewById(R.id.hb_radiogroup);
        txt_shareto.setOnClickListener(this);
        ll.setBackgroundDrawable(drawable);
        iv_backs = (ImageView) findViewById(R.id.imga_backs);
        iv_backs.setOnClickListener(this);


        // The screen size is read twice, one element from each call.
        pmWidth = ViewUtils.getScreenValue(mContext)[0];//屏幕宽度
        pmHeight = ViewUtils.getScreenValue(mContext)[1];//屏幕高度
        // Position 0 selects the first template of the first category when the page opens.
        loadData(0);

    }

    /**
     * 设置参考图位置
     *
     * @param width
     * @param height
     */
    private void ToSetImagePosition(int width, int height, String CarPicWeiZhi, String URL) {
        // Only the template's top and height are used. The slot spans the parent's width less 5 px
        // on each side. With a measured height of 880, a template height of 220 gives 220/440×880
        // = 440 px, and a top of 44 gives 88 px. The 车模 category adds 100 px to the height. A null
        // or empty position string leaves params3 and the slot unchanged.
        if (CarPicWeiZhi != null && !CarPicWeiZhi.equals("")) {
            String[] split = CarPicWeiZhi.split(",");
            String left = split[0];
            String top = split[1];
            String width2 = split[2];
            String height2 = split[3];
            double _width = Double.parseDouble(width2);
            double _height = Double.parseDouble(height2) / 440;
            _height = height * _height;

            if (tempBut.equals("车模")) {
                params3 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.
                        MATCH_PARENT, (int) _height+100);
            } else {
                params3 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.
                        MATCH_PARENT, (int) _height);
            }
            double _top = Double.parseDouble(top) / 440;
            _top = height * _top;
            params3.topMargin = (int) _top;
            params3.leftMargin = 5;
            params3.rightMargin = 5;

            // Shows the intent's main picture in the first slot, cropped to fill it.
            ImageLoader.getInstance().displayImage(URL, ivShare, options);
            ivShare.setScaleType(ImageView.ScaleType.CENTER_CROP);
            ivShare.setLayoutParams(params3);
            // A share may have hidden the first slot through hideAllCarView, so it is made visible
            // again here.
            if (ivShare.getVisibility() == View.GONE) {
                ivShare.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Registers the category listener after the first template is shown. When a button is checked,
     * its text picks the category array from jo_PicList and template pos of it is applied. pos is
     * the value loadData received, not the thumbnail clicked last. Calling this again replaces the
     * earlier listener, because a RadioGroup keeps only one.
     */
    private void loadInformation(int pos) {//加载主体接口信息
        hb_radiogroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton radioButton = (RadioButton) findViewById(checkedId);
                tempBut = radioButton.getText().toString();
                jo_tuijian = jo_PicList.getJSONArray(tempBut);
                mDatas.clear();
                chooseJson(jo_tuijian, pos);
            }
        });
    }

    /**
     * Sends a GET through the Volley queue; Volley calls the listener on the main thread, which
     * builds the buttons and shows template pos of the first category. A network error only shows
     * a toast, and the screen is left with no buttons or template.
     */
    private void loadData(final int pos) {

        StringRequest jsonObjectRequest = new StringRequest("https://portal.dealer.example/Admin/json/GetCarHaiBao_View.ashx" + URL,
                new com.android.volley.Response.Listener<String>() {
                    @Override
                    public void onResponse(String res) {
                        JSONObject jsonResponse = JSONObject.parseObject(res);
                        JSONArray ja = jsonResponse.getJSONArray("Table");
                        // Only the first row of Table is read.
                        jo = ja.getJSONObject(0);
                        TelContent = jo.getString("TelContent");
                        jo_PicList = jo.getJSONObject("PicList");
                        ja_Name = jo.getJSONArray("Name");

                        if (ja_Name.size() != 0) {
                            for (int i = 0; i < ja_Name.size(); i++) {
                                String info_Name = ja_Name.getString(i);
                                RadioButton rb = new RadioButton(HaiBaoDouYinActivity.this);
                                rb.setBackground(ContextCompat.getDrawable(mContext, R.drawable.radio));
                                rb.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                                rb.setButtonDrawable(null);
                                rb.setText(info_Name);
                                rb.setGravity(Gravity.CENTER);

                                // The buttons split the screen width equally: 1080 px across 3
                                // categories gives 360 px each, and integer division drops any
                                // remainder.
                                hb_radiogroup.addView(rb, pmWidth / ja_Name.size(), LinearLayout.LayoutParams.MATCH_PARENT);
                            }
                        }


                        // With no categories there is nothing to show, so the listener is never
                        // set and the poster stays unpositioned.
                        if (ja_Name.size() == 0) {
                            return;
                        }
                        // The first category is shown but no button is checked, so tempBut stays
                        // empty.
                        jo_tuijian = jo_PicList.getJSONArray(ja_Name.getString(0));
                        mDatas.clear();
                        chooseJson(jo_tuijian, pos);
                        loadInformation(pos);
                    }
                }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(com.android.volley.VolleyError error) {
                Toast.makeText(mContext, "网络错误,请稍后重试", Toast.LENGTH_LONG).show();
            }
        });

        queue.add(jsonObjectRequest);
    }

    /**
     * Rebuilds the thumbnail list for jsonArray, loads template pos into the fields and lays out
     * the overlays. Every call, thumbnail clicks included, creates a new layout manager and
     * adapter.
     */
    private void chooseJson(JSONArray jsonArray, int pos) {
        mDatas.clear();
        // Thumbnail i comes from template i, so the click listener can pass the adapter position
        // straight back as pos.
        for (int i = 0; i < jsonArray.size(); i++) {
            JSONObject jsonObject = (JSONObject) jsonArray.get(i);
            CarShuRuKuangWeiZhi = jsonObject.getString("CarShuRuKuangWeiZhi");
            CarZhanShiXiaoTu = jsonObject.getString("CarZhanShiXiaoTu");
            CarShuRuKuangTu = jsonObject.getString("CarShuRuKuangTu");
            mDatas.add(CarZhanShiXiaoTu);
        }
        // pos must be below jsonArray.size(); an empty array or a larger pos throws from this get.
        final JSONObject jsonObject = (JSONObject) jsonArray.get(pos);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rcv.setLayoutManager(linearLayoutManager);

        mAdapter = new RecyHorizAdapter(this, mDatas);

        rcv.setAdapter(mAdapter);
        mAdapter.setItemClickListener(new RcyItemClickListener() {
            @Override
            public void ItemOnclick(View v, int position) {
                // Re-enters with the clicked index against the current category's array,
                // jo_tuijian, not the jsonArray argument.
                chooseJson(jo_tuijian, position);
            }
        });

        // The positioning methods skip a null or empty position string, but they parse colour
        // strings without a check, so a template with a position also needs a colour.
        CarTelWeiZhi = jsonObject.getString("CarTelWeiZhi");
        CarTelYanSe = jsonObject.getString("CarTelYanSe");
        CarErWeiMaWeiZhi = jsonObject.getString("CarErWeiMaWeiZhi");
        CarLiChengWeiZhi = jsonObject.getString("CarLiChengWeiZhi");
        CarLiChengYanSe = jsonObject.getString("CarLiChengYanSe");
        CarJiaGeWeiZhi = jsonObject.getString("CarJiaGeWeiZhi");
        CarJiaGeYanSe = jsonObject.getString("CarJiaGeYanSe");
        CarBeiJingTu = jsonObject.getString("CarBeiJingTu");
        CarPicWeiZhi = jsonObject.getString("CarPicWeiZhi");
        CarLoGoWeiZhi = jsonObject.getString("CarLoGoWeiZhi");
        LogoTu = jsonObject.getString("LogoTu");
        CarPinPaiWeiZhi = jsonObject.getString("CarPinPaiWeiZhi");
        CarPinPaiYanSe = jsonObject.getString("CarPinPaiYanSe");

        //图片显示位置
        ViewTreeObserver vto = image_shareoff.getViewTreeObserver();
        // Positions need the measured size of the background image. The listener waits for the
        // first pre-draw with a nonzero size, lays everything out once and sets m to -1. Returning
        // true lets that draw proceed. Every chooseJson call adds another listener, which removes
        // itself once m is -1.
        vto.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // Read on every pre-draw until the first layout pass; once m is -1 the listener
                // removes itself in that same call.
                height = image_shareoff.getMeasuredHeight();
                width = image_shareoff.getMeasuredWidth();
                if (height != 0 && width != 0 && m == 0) {
                    ToSetImagePosition(width, height, CarPicWeiZhi, picUrl);//参考图
                    ToSetLogoPosition(width, height, CarLoGoWeiZhi, LogoTu);//Logo
                    ToSetCarPosition(width, height, CarPinPaiWeiZhi, CarPinPaiYanSe);//品牌
                    ToSetLiChengPosition(width, height, CarLiChengWeiZhi, CarLiChengYanSe);//里程
                    ToSetJiaGePosition(width, height, CarJiaGeWeiZhi, CarJiaGeYanSe);//价格
                    ToSetErWeiPosition(width, height, CarErWeiMaWeiZhi);//二维码
                    ToSetTelPosition(width, height, CarTelWeiZhi, CarTelYanSe);//电话
                    m = -1;
                }
                if (m == -1) {
                    image_shareoff.getViewTreeObserver().removeOnPreDrawListener(this);
                }
                return true;
            }
        });
        // The background's measured size drives the pre-draw listener. After m is -1, later
        // templates are scaled with the stored width and height, even if a new background would
        // measure differently.
        ImageLoader.getInstance().displayImage(CarBeiJingTu, image_shareoff, options);

        // After the first layout, width and height hold the measured size, so a later category or
        // template change re-applies positions directly, the phone line included.
        if (m == -1) {
            ToSetTelPosition(width, height, CarTelWeiZhi, CarTelYanSe);//电话

            ToSetImagePosition(width, height, CarPicWeiZhi, picUrl);//参考图
            ToSetLogoPosition(width, height, CarLoGoWeiZhi, LogoTu);//Logo
            ToSetCarPosition(width, height, CarPinPaiWeiZhi, CarPinPaiYanSe);//品牌
            ToSetLiChengPosition(width, height, CarLiChengWeiZhi, CarLiChengYanSe);//里程
            ToSetJiaGePosition(width, height, CarJiaGeWeiZhi, CarJiaGeYanSe);//价格
            ToSetErWeiPosition(width, height, CarErWeiMaWeiZhi);//二维码

        }
    }

    /**
     * 设置电话位置
     *
     * @param width
     * @param height
     */

    private void ToSetTelPosition(int width, int height, String CarTelWeiZhi, String CarTelYanSe) {
        // Scales x values by width/275 and y values by height/440. Example on an 825 by 1320
        // image, a factor of 3: "20,400,100,20" gives left 60, top 1200 and a 300 by 60 box. The
        // colour string needs three comma-separated integers, or Integer.parseInt throws
        // NumberFormatException.
        if (CarTelWeiZhi != null && !CarTelWeiZhi.equals("")) {
            String[] split = CarTelWeiZhi.split(",");
            String left = split[0];
            String top = split[1];
            String width2 = split[2];
            String height2 = split[3];
            double _width = Double.parseDouble(width2) / 275;
            _width = width * _width;
            double _height = Double.parseDouble(height2) / 440;
            _height = height * _height;
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    (int) _width, (int) _height);
            double _top = Double.parseDouble(top) / 440;
            _top = height * _top;
            double _left = Double.parseDouble(left) / 275;
            _left = width * _left;
            params.topMargin = (int) _top;
            params.leftMargin = (int) _left;

            String[] split2 = CarTelYanSe.split(",");
            int redcolor = Integer.parseInt(split2[0]);
            int greencolor = Integer.parseInt(split2[1]);
            int bluecolor = Integer.parseInt(split2[2]);

            tv_telpos.setTextColor(Color.rgb(redcolor, greencolor, bluecolor));
            tv_telpos.setLayoutParams(params);
            // TelContent comes from the response row shared by all templates, not from the
            // template itself.
            tv_telpos.setText("热线电话: " + TelContent);
        }
    }

    /**
     * 设置标签位置
     *
     * @param width
     * @param height
     */

    private void ToSetLogoPosition(int width, int height, String CarLoGoWeiZhi, String URL) {
        // Uses the same scaling as the phone line, but also needs a non-empty logo URL. FIT_XY
        // stretches the logo to fill the scaled box exactly.
        if (CarLoGoWeiZhi != null && !CarLoGoWeiZhi.equals("") && !URL.equals("")) {
            String[] split = CarLoGoWeiZhi.split(",");
            String left = split[0];
            String top = split[1];
            String width2 = split[2];
            String height2 = split[3];
            double _width = Double.parseDouble(width2) / 275;
            _width = width * _width;
            double _height = Double.parseDouble(height2) / 440;
            _height = height * _height;
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    (int) _width, (int) _height);
            double _top = Double.parseDouble(top) / 440;
            _top = height * _top;
            double _left = Double.parseDouble(left) / 275;
            _left = width * _left;
            params.topMargin = (int) _top;
            params.leftMargin = (int) _left;
            ImageLoader.getInstance().displayImage(URL, ivLogo, options);
            ivLogo.setScaleType(ImageView.ScaleType.FIT_XY);
            ivLogo.setLayoutParams(params);
        }
    }

    /**
     * 设置汽车品牌位置
     *
     * @param width
     * @param height
     */

    private void ToSetCarPosition(int width, int height, String CarPinPaiWeiZhi, String CarPinPaiYanSe) {
        // Places the brand text from the intent in the scaled box and colours it from the
        // template's "r,g,b" string.
        if (CarPinPaiWeiZhi != null && !CarPinPaiWeiZhi.equals("")) {
            String[] split = CarPinPaiWeiZhi.split(",");
            String left = split[0];
            String top = split[1];
            String width2 = split[2];
            String height2 = split[3];
            double _width = Double.parseDouble(width2) / 275;
            _width = width * _width;
            double _height = Double.parseDouble(height2) / 440;
            _height = height * _height;
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    (int) _width, (int) _height);
            double _top = Double.parseDouble(top) / 440;
            _top = height * _top;
            double _left = Double.parseDouble(left) / 275;
            _left = width * _left;
            params.topMargin = (int) _top;
            params.leftMargin = (int) _left;
            hb_clpp.setText(clpp);

            String[] split2 = CarPinPaiYanSe.split(",");
            int redcolor = Integer.parseInt(split2[0]);
            int greencolor = Integer.parseInt(split2[1]);
            int bluecolor = Integer.parseInt(split2[2]);

            hb_clpp.setTextColor(Color.rgb(redcolor, greencolor, bluecolor));
            hb_clpp.setLayoutParams(params);
        }
    }

    /**
     * 设置汽车价格位置
     *
     * @param width
     * @param height
     */
    private void ToSetJiaGePosition(int width, int height, String CarJiaGeWeiZhi, String CarJiaGeYanSe) {
        // Places the price text from the intent in the scaled box and colours it from the
        // template's "r,g,b" string.
        if (CarJiaGeWeiZhi != null && !CarJiaGeWeiZhi.equals("")) {
            String[] split = CarJiaGeWeiZhi.split(",");
            String left = split[0];
            String top = split[1];
            String width2 = split[2];
            String height2 = split[3];
            double _width = Double.parseDouble(width2) / 275;
            _width = width * _width;
            double _height = Double.parseDouble(height2) / 440;
            _height = height * _height;
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    (int) _width, (int) _height);
            double _top = Double.parseDouble(top) / 440;
            _top = height * _top;
            double _left = Double.parseDouble(left) / 275;
            _left = width * _left;
            params.topMargin = (int) _top;
            params.leftMargin = (int) _left;
            hb_price.setText(price);//价格

            String[] split2 = CarJiaGeYanSe.split(",");

            int redcolor = Integer.parseInt(split2[0]);
            int greencolor = Integer.parseInt(split2[1]);
            int bluecolor = Integer.parseInt(split2[2]);

            hb_price.setTextColor(Color.rgb(redcolor, greencolor, bluecolor));
            hb_price.setLayoutParams(params);
        }
    }

    /**
     * 设置汽车里程位置
     *
     * @param width
     * @param height
     */

    private void ToSetLiChengPosition(int width, int height, String CarLiChengWeiZhi, String CarLiChengYanSe) {
        // Places the combined registration date and mileage text in the scaled box and colours it
        // from the template.
        if (CarLiChengWeiZhi != null && !CarLiChengWeiZhi.equals("")) {
            String[] split = CarLiChengWeiZhi.split(",");
            String left = split[0];
            String top = split[1];
            String width2 = split[2];
            String height2 = split[3];
            double _width = Double.parseDouble(width2) / 275;
            _width = width * _width;
            double _height = Double.parseDouble(height2) / 440;
            _height = height * _height;
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    (int) _width, (int) _height);
            double _top = Double.parseDouble(top) / 440;
            _top = height * _top;
            double _left = Double.parseDouble(left) / 275;
            _left = width * _left;
            params.topMargin = (int) _top;
            params.leftMargin = (int) _left;
            //如果上牌时间为空的话就显示年月上牌
            if (spsj != null && !spsj.equals(" ") && spsj.split(" ").length > 1) {
                String[] arr = spsj.split(" ");
                String spsj1 = arr[0];
                String spsj2 = arr[1];
                hb_xslc.setText(spsj1 + "年" + spsj2 + "月上牌  " + xslc + "万公里");
            } else {
                hb_xslc.setText("年月上牌  " + xslc + "万公里");
            }

            String[] split2 = CarLiChengYanSe.split(",");
            int redcolor = Integer.parseInt(split2[0]);
            int greencolor = Integer.parseInt(split2[1]);
            int bluecolor = Integer.parseInt(split2[2]);

            hb_xslc.setTextColor(Color.rgb(redcolor, greencolor, bluecolor));
            hb_xslc.setLayoutParams(params);
        }
    }

    /**
     * 设置汽车二维码位置
     *
     * @param width
     * @param height
     */


    private void ToSetErWeiPosition(int width, int height, String CarErWeiMaWeiZhi) {
        // A width and height of exactly "0" marks a template with no QR code, and the view keeps
        // whatever it showed before. Otherwise the QR image is generated at the box's pixel size,
        // so FIT_XY does not rescale it.
        if (CarErWeiMaWeiZhi != null && !CarErWeiMaWeiZhi.equals("")) {
            String[] split = CarErWeiMaWeiZhi.split(",");
            String left = split[0];
            String top = split[1];
            String width2 = split[2];
            String height2 = split[3];
            if (width2.equals("0") && height2.equals("0")) {
                return;
            }
            double _width = Double.parseDouble(width2) / 275;
            _width = width * _width;
            double _height = Double.parseDouble(height2) / 440;
            _height = height * _height;
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    (int) _width, (int) _height);
            double _top = Double.parseDouble(top) / 440;
            _top = height * _top;
            double _left = Double.parseDouble(left) / 275;
            _left = width * _left;
            params.topMargin = (int) _top;
            params.leftMargin = (int) _left;

            // The encoded link carries the car id, the erpid of the first config table entry and
            // the stored user name.
            String URLER = "http://portal.dealer.example/Mobile/car/CarView.aspx?id=" + carid + "&erpid="
                    + configInfo.getTableInfo().get(0).getErpid() + "&username=" + SpUtil.getInstance().readString("userName");
            createQRImage(URLER, iv_erwei,
                    (int) _width, (int) _height);
            iv_erwei.setScaleType(ImageView.ScaleType.FIT_XY);
            iv_erwei.setLayoutParams(params);
        }
    }

    /**
     * 生成二维码图
     *
     * @param url
     * @param iv_erwei
     * @param width
     * @param height
     */
    public void createQRImage(String url, ImageView iv_erwei, int width, int height) {


        // A null or empty URL returns without touching the view. The matrix is width by height,
        // and a cell is true for a dark module. pixels is row-major, so cell (x, y) lands at
        // y*width+x; for example, x 3 and y 2 with width 100 is index 203. Set cells become opaque
        // black and the rest opaque white. A WriterException is only logged, and the old image
        // stays.
        try {
            // 判断URL合法性
            if (url == null || "".equals(url) || url.length() < 1) {
                return;
            }
            Hashtable<EncodeHintType, String> hints = new Hashtable<EncodeHintType, String>();
            hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
            // 图像数据转换，使用了矩阵转换
            BitMatrix bitMatrix = new QRCodeWriter().encode(url,
                    BarcodeFormat.QR_CODE, width, height, hints);
            int[] pixels = new int[width * height];
            // 下面这里按照二维码的算法，逐个生成二维码的图片，
            // 两个for循环是图片横列扫描的结果
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    if (bitMatrix.get(x, y))
                        pixels[y * width + x] = 0xff000000;
                    else
                        pixels[y * width + x] = 0xffffffff;
                }
            }

            // 生成二维码图片的格式，使用ARGB_8888
            Bitmap bitmap = Bitmap.createBitmap(width, height,
                    Bitmap.Config.ARGB_8888);
            // The stride equals width because rows are packed without padding.
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);

            // 显示到一个ImageView上面
            iv_erwei.setImageBitmap(bitmap);
        } catch (com.google.zxing.WriterException e) {
            e.printStackTrace();
        }
    }


    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Plays the slide-out animation when leaving, the same one the back icon uses.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        overridePendingTransition(R.anim.uptodown, R.anim.dismiss2);//弹入弹出动画
    }

    /**
     * Stops the Volley queue created in onCreate.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        queue.stop();
    }

    /**
     * The back icon finishes with the same animation as the back key. The share text runs the
     * whole video pipeline.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imga_backs:
                finish();
                overridePendingTransition(R.anim.uptodown, R.anim.dismiss2);//弹入弹出动画
                break;

            case R.id.txt_shareto://海报分享
                mBitmaps.clear();
                // The dialog stays open until changetoMp4 finishes or fails.
                dialog = ProgressDialog.show(HaiBaoDouYinActivity.this, "抖音视频分享", "视频制作合成中...请耐心等待");
                // Runs alongside rendering. The share uses whatever shareid holds when shareDouYin
                // reads it, so the new id counts only if its response arrives first.
                getVideoId();
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // Deletes this car's frame folder so that files from an earlier share are
                        // not encoded.
                        ViewUtils.deleteFile(new File(Environment.getExternalStorageDirectory(), Constant.douyin_path + carid));
                        // Posts one message per picture with 150 ms pauses, then saves whatever
                        // mBitmaps holds as files 1, 2, … in picture order.
                        doPics();//执行第一次图片加载方式
                        for (int i = 0; i < mBitmaps.size(); i++) {
                            ViewUtils.saveToLocalFolder(carid, String.valueOf(i + 1), mBitmaps.get(i), mContext);
                        }
                        mBitmaps.clear();
                        // The second pass reuses the same file numbers, so its frames replace the
                        // first pass's. By then each picture has been requested once, and with
                        // cacheInMemory enabled its display call can take it from memory.
                        doPics();//执行第二次图片加载方式
                        for (int i = 0; i < mBitmaps.size(); i++) {
                            ViewUtils.saveToLocalFolder(carid, String.valueOf(i + 1), mBitmaps.get(i), mContext);
                        }

                        changetoMp4();
                    }
                }).start();

                break;
            default:
                break;
        }
    }


    /**
     * Posts the car id, user name and platform to the share-registration endpoint. A failed
     * request is ignored and shareid keeps its intent value. On success, the parsed table info's
     * shareid replaces it and later becomes the share request's state.
     */
    private void getVideoId() {
        String url = HttpInvokeConstant.BASEURL + "/json/DouYinApi/ShareTikTokAdd.ashx";
        Map<String, String> params = new HashMap<>();
        params.put("id", carid);
        params.put("username", SpUtil.getInstance().readString("userName"));
        params.put("MobileDevice", "Android");
        MyOkHttpUtils.doPost(url, params, new com.zhy.http.okhttp.callback.StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                String res = String.valueOf(response);
                VideoIdDto videoIdDto = new Gson().fromJson(res, VideoIdDto.class);
                if (videoIdDto != null) {
                    shareid = videoIdDto.getTableinfo().getShareid();
                }
            }
        });
    }


    /**
     * Runs on the sharing thread. It creates the output folder and encodes the saved frames into
     * jcode.mp4 there, then has the media scanner index the file, closes the dialog and shares the
     * video.
     */
    private void changetoMp4() {
        try {
            Log.e("jcodec", "执行开始");
            File file_path = new File(Environment.getExternalStorageDirectory() + Constant.douyin_path);
            if (!file_path.exists()) {
                file_path.mkdirs();
            }
            File file = new File(Environment.getExternalStorageDirectory() + Constant.douyin_path, "jcode.mp4");


            SequenceEncoderMp4 me = new SequenceEncoderMp4(file);

            // The frames are the files saved for this car by saveToLocalFolder, in their numbered
            // order. Each is decoded down-sampled to the given bounds before encoding.
            ArrayList<String> files = ViewUtils.getPath(carid);
            for (int i = 0; i < files.size(); i++) {
                File file1 = new File(files.get(i));
                if (file1.exists()) {
                    Bitmap bitmap = BitmapUtil.decodeSampledBitmapFromFile(file1.getAbsolutePath(), 750, 1427);
                    me.encodeImage(bitmap);
                    Log.e("jcodec", "执行到的图片是 " + i);
                } else {
                    // The first missing file ends the sequence, so no later frames are encoded.
                    break;
                }
            }
            // Must run after the last frame has been encoded and before the file is scanned or
            // shared.
            me.finish();
            Log.e("jcodec", "执行完成");
            // Lets the media scanner index the new video so other apps can find it.
            mContext.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
            dialog.dismiss();

            // Same path as file; the share request is given this one absolute path.
            File filevideo = new File(Environment.getExternalStorageDirectory() + Constant.douyin_path, "jcode.mp4");
            mDouYinVideoPath.clear();
            mDouYinVideoPath.add(filevideo.getAbsolutePath());
            // Called from the background thread, and the boolean it returns is not checked.
            shareDouYin(0);
        } catch (IOException e) {
            // On IOException nothing is shared; the progress dialog closes and the failure is told.
            Log.e("jcodec", "执行异常 " + e.toString());
            dialog.dismiss();
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(mContext, "视频制作失败,请稍后重试", Toast.LENGTH_LONG).show();
                }
            });
        }

    }

    /**
     * Flag 0 wraps the video paths in a VideoObject, adds one hashtag and sets mState to shareid.
     * Any other flag sends a request with no media. Returns the result of the share call.
     */
    private boolean shareDouYin(int flag) {
        Share.Request request = new Share.Request();
        if (flag == 0) {
            // 分享视频
            VideoObject videoObject = new VideoObject();
            videoObject.mVideoPaths = mDouYinVideoPath;
            MediaContent mediaContent = new MediaContent();
            mediaContent.mMediaObject = videoObject;
            request.mMediaContent = mediaContent;
            ArrayList<String> list = new ArrayList<>();
            list.add("推荐好车");
            request.mHashTagList = list;
            request.mState = shareid;
        }
        return douYinOpenApi.share(request);
    }

    /**
     * Hides all twelve slots so that a frame shows only the slot mHandler makes visible next.
     */
    private void hideAllCarView() {
        ivShare.setVisibility(View.GONE);
        ivShare2.setVisibility(View.GONE);
        ivShare3.setVisibility(View.GONE);
        ivShare4.setVisibility(View.GONE);
        ivShare5.setVisibility(View.GONE);
        ivShare6.setVisibility(View.GONE);
        ivShare7.setVisibility(View.GONE);
        ivShare8.setVisibility(View.GONE);
        ivShare9.setVisibility(View.GONE);
        ivShare10.setVisibility(View.GONE);
        ivShare11.setVisibility(View.GONE);
        ivShare12.setVisibility(View.GONE);
    }

    /**
     * Runs on the sharing thread and blocks it about 150 ms per picture; 8 pictures take about 1.2
     * s. Both what and obj carry the index, but mHandler reads only what.
     */
    private void doPics() {
        for (int i = 0; i < mPicList.size(); i++) {

            Message ms = mHandler.obtainMessage();
            ms.what = i;
            ms.obj = i;
            mHandler.sendMessage(ms);
            try {
                Thread.sleep(150);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Created while the activity is constructed on the main thread, so its messages run there and
     * may touch views. For index i from 0 to 11 it hides every slot, shows picture i in slot i+1
     * with params3, snapshots rl_bitmap and appends it to mBitmaps; larger indexes are ignored.
     * displayImage sets a picture at once only when it is already in the memory cache; otherwise
     * it arrives after the snapshot.
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {

                hideAllCarView();

                ImageLoader.getInstance().displayImage(mPicList.get(0), ivShare, options);

                ivShare.setVisibility(View.VISIBLE);
                ivShare.setScaleType(ImageView.ScaleType.CENTER_CROP);
                ivShare.setLayoutParams(params3);
                rl_bitmap.refreshDrawableState();
                Bitmap b = makeBitmap(rl_bitmap);
                mBitmaps.add(b);

            } else if (msg.what == 1) {

                hideAllCarView();

                ImageLoader.getInstance().displayImage(mPicList.get(1), ivShare2, options);
                ivShare2.setVisibility(View.VISIBLE);
                ivShare2.setScaleType(ImageView.ScaleType.CENTER_CROP);
                ivShare2.setLayoutParams(params3);
                rl_bitmap.refreshDrawableState();

                Bitmap b = makeBitmap(rl_bitmap);
                mBitmaps.add(b);
            } else if (msg.what == 2) {

                hideAllCarView();

                ImageLoader.getInstance().displayImage(mPicList.get(2), ivShare3, options);
                ivShare3.setVisibility(View.VISIBLE);
                ivShare3.setScaleType(ImageView.ScaleType.CENTER_CROP);
                ivShare3.setLayoutParams(params3);
                rl_bitmap.refreshDrawableState();
                Bitmap b = makeBitmap(rl_bitmap);
                mBitmaps.add(b);
            } else if (msg.what == 3) {

                hideAllCarView();

                ImageLoader.getInstance().displayImage(mPicList.get(3), ivShare4, options);
                ivShare4.setVisibility(View.VISIBLE);
                ivShare4.setScaleType(ImageView.ScaleType.CENTER_CROP);
                ivShare4.setLayoutParams(params3);
                rl_bitmap.refreshDrawableState();
                Bitmap b = makeBitmap(rl_bitmap);
                mBitmaps.add(b);
            } else if (msg.what == 4) {

                hideAllCarView();

                ImageLoader.getInstance().displayImage(mPicList.get(4), ivShare5, options);
                ivShare5.setVisibility(View.VISIBLE);
                ivShare5.setScaleType(ImageView.ScaleType.CENTER_CROP);
                ivShare5.setLayoutParams(params3);
                rl_bitmap.refreshDrawableState();
                Bitmap b = makeBitmap(rl_bitmap);
                mBitmaps.add(b);
            } else if (msg.what == 5) {

                hideAllCarView();

                ImageLoader.getInstance().displayImage(mPicList.get(5), ivShare6, options);
                ivShare6.setVisibility(View.VISIBLE);
                ivShare6.setScaleType(ImageView.ScaleType.CENTER_CROP);
                ivShare6.setLayoutParams(params3);
                rl_bitmap.refreshDrawableState();
                Bitmap b = makeBitmap(rl_bitmap);
                mBitmaps.add(b);
            } else if (msg.what == 6) {

                hideAllCarView();

                ImageLoader.getInstance().displayImage(mPicList.get(6), ivShare7, options);
                ivShare7.setVisibility(View.VISIBLE);
                ivShare7.setScaleType(ImageView.ScaleType.CENTER_CROP);
                ivShare7.setLayoutParams(params3);
                rl_bitmap.refreshDrawableState();

                Bitmap b = makeBitmap(rl_bitmap);
                mBitmaps.add(b);
            } else if (msg.what == 7) {

                hideAllCarView();

                ImageLoader.getInstance().displayImage(mPicList.get(7), ivShare8, options);
                ivShare8.setVisibility(View.VISIBLE);
                ivShare8.setScaleType(ImageView.ScaleType.CENTER_CROP);
                ivShare8.setLayoutParams(params3);
                rl_bitmap.refreshDrawableState();
                Bitmap b = makeBitmap(rl_bitmap);
                mBitmaps.add(b);
            } else if (msg.what == 8) {

                hideAllCarView();

                ImageLoader.getInstance().displayImage(mPicList.get(8), ivShare9, options);
                ivShare9.setVisibility(View.VISIBLE);
                ivShare9.setScaleType(ImageView.ScaleType.CENTER_CROP);
                ivShare9.setLayoutParams(params3);
                rl_bitmap.refreshDrawableState();
                Bitmap b = makeBitmap(rl_bitmap);
                mBitmaps.add(b);
            } else if (msg.what == 9) {

                hideAllCarView();

                ImageLoader.getInstance().displayImage(mPicList.get(9), ivShare10, options);
                ivShare10.setVisibility(View.VISIBLE);
                ivShare10.setScaleType(ImageView.ScaleType.CENTER_CROP);
                ivShare10.setLayoutParams(params3);
                rl_bitmap.refreshDrawableState();
                Bitmap b = makeBitmap(rl_bitmap);
                mBitmaps.add(b);
            } else if (msg.what == 10) {

                hideAllCarView();

                ImageLoader.getInstance().displayImage(mPicList.get(10), ivShare11, options);
                ivShare11.setVisibility(View.VISIBLE);
                ivShare11.setScaleType(ImageView.ScaleType.CENTER_CROP);
                ivShare11.setLayoutParams(params3);
                rl_bitmap.refreshDrawableState();
                Bitmap b = makeBitmap(rl_bitmap);
                mBitmaps.add(b);
            } else if (msg.what == 11) {

                hideAllCarView();

                ImageLoader.getInstance().displayImage(mPicList.get(11), ivShare12, options);
                ivShare12.setVisibility(View.VISIBLE);
                ivShare12.setScaleType(ImageView.ScaleType.CENTER_CROP);
                ivShare12.setLayoutParams(params3);
                rl_bitmap.refreshDrawableState();
                Bitmap b = makeBitmap(rl_bitmap);
                mBitmaps.add(b);
            }
        }

    };

    /**
     * Snapshots a laid-out view at its current size in RGB_565, which has no alpha and uses 2
     * bytes per pixel; a 720 by 1280 view takes about 1.8 MB. A zero width or height makes
     * createBitmap throw. The background drawable is painted first, or black if there is none, and
     * then the view draws itself and its children on top.
     */
    public static Bitmap makeBitmap(View v) {
        Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(),
                Bitmap.Config.RGB_565);

        Canvas c = new Canvas(b);
        // Lays the view out again within its current bounds, which places its children before
        // drawing.
        v.layout(v.getLeft(), v.getTop(), v.getRight(), v.getBottom());
        Drawable bgDrawable = v.getBackground();
        if (bgDrawable != null)
            bgDrawable.draw(c);
        else
            c.drawColor(Color.BLACK);
        v.draw(c);
        return b;
    }

}
