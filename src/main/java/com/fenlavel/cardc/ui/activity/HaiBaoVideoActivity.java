/*
 * Shows a poster screen: a server-supplied background image with a looping local video and text,
 * logo and QR-code overlays placed on it, and shares a snapshot of the poster. loadData fetches
 * the template data over Volley, adds one radio button per category and passes the first
 * category's entries to chooseJson. chooseJson fills the horizontal thumbnail list and reads the
 * chosen entry's position and colour strings. Overlays are placed only after the background
 * ImageView has been measured: a one-shot pre-draw listener does the first pass and sets m to -1,
 * and later calls from radio changes or thumbnail taps reposition at once with the stored size.
 * Each ToSet… method maps a "Left,Top,width,height" string from a 275 by 440 design space onto
 * that measured size; tapping the share text captures rl_bitmap, opens the share panel, and on
 * success posts a share record whose reply HHandler shows as a toast.
 */
package com.fenlavel.cardc.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.androidquery.AQuery;
import com.fenlavel.cardc.R;
import com.fenlavel.cardc.constant.Constant;
import com.fenlavel.cardc.constant.HttpInvokeConstant;
import com.fenlavel.cardc.dto.ConfigInfoDto;
import com.fenlavel.cardc.http.MyOkHttpUtils;
import com.fenlavel.cardc.interfaces.RcyItemClickListener;
import com.fenlavel.cardc.ui.adapter.RecyHorizAdapter;
import com.fenlavel.cardc.utils.ImageUtil;
import com.fenlavel.cardc.utils.SpUtil;
import com.fenlavel.cardc.utils.ViewUtils;
import com.fenlavel.cardc.view.ReboundScorcllview;
import com.google.gson.Gson;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;

import okhttp3.Call;

public class HaiBaoVideoActivity extends Activity implements View.OnClickListener {

    private ImageView iv_backs;
    private ImageView ivLogo;
    private ImageView iv_erwei;
    private Context mContext;
    private ImageView image_shareoff;
    private TextView txt_shareto;
    private int pmWidth;
    private int pmHeight;
    private DisplayImageOptions options;// DisplayImageOptions是用于设置图片显示的类
    private TextView hb_clpp;
    private TextView hb_spsj;
    private TextView hb_xslc;
    private TextView hb_price;
    /**
     * Measured size of image_shareoff, captured in the first pre-draw pass and reused by every
     * later repositioning; every ToSet… method scales into it.
     */
    private int width;
    private int height;
    private String CarZhanShiXiaoTu,  CarShuRuKuangTu;
    private String CarTelWeiZhi,  CarTelYanSe,  CarErWeiMaWeiZhi,CarLiChengWeiZhi,  CarLiChengYanSe;
    private String CarJiaGeWeiZhi,  CarJiaGeYanSe,  CarBeiJingTu,  CarLoGoWeiZhi,  LogoTu,  CarPicWeiZhi;
    private String CarShuRuKuangWeiZhi;
    private String CarPinPaiWeiZhi,  CarPinPaiYanSe;

    private String  TelContent;
    private String  clpp;
    private RelativeLayout ll;
    private String  spsj;
    private String  xslc;
    private String carid;
    private String price;
    private TextView tv_telpos;

    /**
     * Thumbnail URLs of the current category, one per entry; the same list object is handed to
     * each new RecyHorizAdapter and is cleared before refilling.
     */
    private final ArrayList<String> mDatas = new ArrayList<>();
    private RecyclerView rcv;
    /**
     * Query suffix carrying the stored user name, appended to the template request in loadData.
     */
    private String  URL="";
    /**
     * jo is the first row of the response Table; jo_PicList maps each category name to its entry
     * array, ja_Name lists those names in button order, and jo_tuijian is the array of the
     * category currently shown.
     */
    private JSONObject jo;
    private JSONObject jo_PicList;
    private JSONArray ja_Name;
    private JSONArray jo_tuijian;
    private ReboundScorcllview reboundscroll;
    private String picUrl="";
    /**
     * Video rectangle in pixels, written by ToSetImagePosition and read by makeBitmap to place the
     * cached car image in the snapshot; all four stay 0 until a car position string has been
     * applied.
     */
    double myWidth=0;
    double myHeight =0;
    double myleft=0;
    double myTop=0;
    /**
     * Text of the checked radio button, also used as the key into jo_PicList; it stays empty until
     * the user picks a category, so the extra video height in ToSetImagePosition applies only
     * after 车模 is picked.
     */
    private String tempBut="";
    private RecyHorizAdapter mAdapter;
    private RadioGroup hb_radiogroup;
    private RequestQueue queue;

    /**
     * Layout state: 0 until the pre-draw listener has placed the overlays once with a non-zero
     * measured size, -1 afterwards; chooseJson uses it to choose between waiting for layout and
     * repositioning at once.
     */
    private int m=0;
    private Bitmap logo;
    /**
     * Half the side of the square logo window in createCode: the logo is scaled to 80 by 80 and
     * pasted over the centre of the code.
     */
    private static final int IMAGE_HALFWIDTH = 40;
    /**
     * The first table entry supplies erpid for the QR link and for the share record.
     */
    private ConfigInfoDto configInfo;
    private RelativeLayout rl_bitmap;
    private View viewvvvv;
    private View viewwwww;
    private VideoView mVideoView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.layout_haibao_video);
        mContext = HaiBaoVideoActivity.this;
        queue = Volley.newRequestQueue(this);
        Gson gson = new Gson();
        // Parsed before any request so ToSetErWeiPosition and loadShareCallback can read erpid
        // later.
        configInfo = gson.fromJson(SpUtil.getInstance().readString("config"), ConfigInfoDto.class);
        URL="?username="+SpUtil.getInstance().readString("userName");

        // Black with alpha 0xb0 (176 of 255, about 69 percent opaque), used as the backdrop of the
        // root layout.
        ColorDrawable colorDrawable = new ColorDrawable(0xb0000000);
        Intent intent = getIntent();
        // Car details passed by the caller; each is shown by one ToSet… method, and carid also
        // goes into the QR link and the share record.
        picUrl = intent.getStringExtra("pic");
        clpp = intent.getStringExtra("clpp");
        spsj = intent.getStringExtra("spsj");
        xslc = intent.getStringExtra("xslc");
        carid = intent.getStringExtra("carid");
        price = intent.getStringExtra("price");
        mVideoView = (VideoView) findViewById(R.id.mVideoView);
        // Empty or failing image URLs fall back to nullpic; RGB_565 uses half the memory per pixel
        // of ARGB_8888 and has no alpha.
        options = new DisplayImageOptions.Builder()
                .showImageForEmptyUri(R.drawable.nullpic)
                .showImageOnFail(R.drawable.nullpic)
                .cacheInMemory(true)
                .bitmapConfig(Bitmap.Config.RGB_565).build();
        ll = (RelativeLayout)findViewById(R.id.linearLayoutHaiBaoVideo);
        rcv = (RecyclerView) findViewById(R.id.rcv);
        rl_bitmap = (RelativeLayout) findViewById(R.id.rl_bitmap);
        // rl_bitmap is the region that makeBitmap captures for sharing.
        rl_bitmap.setDrawingCacheEnabled(true);
        image_shareoff = (ImageView)findViewById(R.id.image_shareoff);
        // Each bringToFront moves an overlay to the end of its parent's drawing order, so it draws
        // above the background image and the video.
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
        ll.setBackgroundDrawable(colorDrawable);
        iv_backs = (ImageView) findViewById(R.id.imga_backs);
        iv_backs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HaiBaoVideoActivity.this.finish();
                HaiBaoVideoActivity.this.overridePendingTransition(R.anim.uptodown,R.anim.dismiss2);
            }
        });

        // Only the first value is used, split equally among the category radio buttons in
        // loadData.
        pmWidth = ViewUtils.getScreenValue(mContext)[0];
        pmHeight = ViewUtils.getScreenValue(mContext)[1];

        // Starts the template request with entry index 0; the rest of the setup runs in its
        // response callback.
        loadData(0);

    }
    //重新设置视频的位置和高度  position="Left,Top,宽,高"
    private void ToSetImagePosition(int viewWidth, int viewHeight, String  position,String  url) {
        // A null or empty position leaves the video where the layout put it and does not start
        // playback.
        if (position!=null && !position.equals("")) {
            String[] split = position.split(",");
            String Left = split[0];//距离ZhanShiXiao左边
            String Top = split[1];//距离ZhanShiXiao顶部
            String width = split[2];//宽
            String height = split[3];//高

            // Example with a 550 by 880 view and "10,20,100,40": myWidth 100/275*550 = 200,
            // myHeight 40/440*880 = 80, myleft 20, myTop 40.
            double vieww = (Double.parseDouble(width) / 275)*viewWidth;
            myWidth = vieww;
            double viewh = (Double.parseDouble(height) / 440)*viewHeight;
            myHeight = viewh;
            myleft = (Double.parseDouble(Left) / 275)*viewWidth;
            myTop = (Double.parseDouble(Top) / 440)*viewHeight;

            RelativeLayout.LayoutParams parms;
            // The computed width is not used for the layout: the video fills the parent minus
            // 5-pixel side margins, and only height and top margin come from the position string.
            if (tempBut.equals("车模")) {
                parms = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, (int) myHeight + 100);
            } else {
                parms = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, (int) myHeight);
            }


            int toptemp = (int) ((Double.parseDouble(Top) / 440)*viewHeight);
            parms.topMargin = toptemp;
            parms.leftMargin = 5;
            parms.rightMargin = 5;
            mVideoView.setLayoutParams(parms);
            // Runs on every reposition, so the video path and prepared listener are set again each
            // time.
            initVideoView();
        }
    }

    private void initVideoView() {
        // 播放的设置
        File file = new File(Environment.getExternalStorageDirectory() + Constant.douyin_path, "jcode.mp4");
        // If the file is missing, the screen shows a toast and closes at once.
        if (!file.exists()) {
            Toast.makeText(this, "视频不存在", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        mVideoView.setVideoPath(file.getAbsolutePath());
        // Playback starts only once the player is prepared; looping is set on the MediaPlayer so
        // the clip repeats.
        mVideoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mVideoView.start();
                mp.setLooping(true);
            }
        });
    }

    private void loadInformation(final int i) {
        // 选择按钮的监听
        hb_radiogroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton rb = (RadioButton) findViewById(checkedId);
                tempBut = rb.getText().toString();
                // The button text doubles as the key into jo_PicList, so each name must match its
                // key exactly.
                jo_tuijian = jo_PicList.getJSONArray(tempBut);
                mDatas.clear();
                chooseJson(jo_tuijian, i);
            }
        });
    }

    private void loadData(final int i) {
        // Volley delivers the response to this listener on the main thread; the expected shape is
        // Table[0] holding TelContent, PicList and Name.
        StringRequest request = new StringRequest("https://app.portal.example/Admin/json/GetCarHaiBao_View.ashx"+URL, new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                JSONObject json = JSONObject.parseObject(s);
                JSONArray Table = json.getJSONArray("Table");//获取数据
                jo = Table.getJSONObject(0);
                TelContent = jo.getString("TelContent");
                jo_PicList = jo.getJSONObject("PicList");
                ja_Name = jo.getJSONArray("Name"); // 获得配置的车身类型的名称
                if (ja_Name.size() != 0) {
                    // This loop variable shadows the method's i only inside the loop; the
                    // chooseJson call below still gets the method argument.
                    for (int i = 0; i < ja_Name.size(); i++) {
                        String lb = ja_Name.getString(i);
                        // 设置按钮倾向
                        RadioButton rb = new RadioButton(HaiBaoVideoActivity.this);
                        rb.setBackground(ContextCompat.getDrawable(mContext,R.drawable.radio));// 设置按钮背景
                        rb.setTextColor(ContextCompat.getColor(mContext,R.color.white));
                        rb.setButtonDrawable(null);

                        rb.setText(lb);
                        rb.setGravity(Gravity.CENTER);
                        // Each button gets an equal share of pmWidth, for example 1080 split among
                        // 4 names gives 270 each; none is checked here, so the first category
                        // shows with no button selected.
                        hb_radiogroup.addView(rb, pmWidth / ja_Name.size(), RadioGroup.LayoutParams.MATCH_PARENT);
                    }
                }
                // With no categories there is nothing to show: no thumbnails, overlays or video.
                if (ja_Name.size() == 0) {
                    return;
                }
                // Shows the first category by default; loadInformation then wires up switching.
                jo_tuijian = jo_PicList.getJSONArray(ja_Name.getString(0));
                mDatas.clear();
                chooseJson(jo_tuijian, i);
                loadInformation( i);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
            }
        });
        queue.add(request);
    }

    private void chooseJson(final JSONArray jsonArray, final int i) {
        // Rebuilds the thumbnail list from scratch; the loop also leaves CarShuRuKuangWeiZhi and
        // CarShuRuKuangTu holding the last entry's values.
        mDatas.clear();
        for(int j=0;j<jsonArray.size();j++) {
            JSONObject object = (JSONObject) jsonArray.get(j);
              CarShuRuKuangWeiZhi = object.getString("CarShuRuKuangWeiZhi");
              CarZhanShiXiaoTu = object.getString("CarZhanShiXiaoTu");//展示小图
              CarShuRuKuangTu = object.getString("CarShuRuKuangTu");
                mDatas.add(CarZhanShiXiaoTu);
        }

        // i must be a valid index into jsonArray; the thumbnail at position i and this entry are
        // the same element.
        JSONObject object = (JSONObject) jsonArray.get(i);//取选中类型的信息
        // A new layout manager and adapter are created on every call, including calls from item
        // taps, so the list is rebound each time.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        //设置 RecyclerView 布局管理器为 线性布局(默认垂直布局)
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rcv.setLayoutManager(layoutManager);
        //绑定适配器
        mAdapter = new RecyHorizAdapter(HaiBaoVideoActivity.this, mDatas);
        rcv.setAdapter(mAdapter);
        // Tapping a thumbnail calls chooseJson again with that position on the current category's
        // array.
        mAdapter.setItemClickListener(new RcyItemClickListener() {
            @Override
            public void ItemOnclick(View view, int positiom) {
                chooseJson(jo_tuijian, positiom);
            }
        });

            // These strings drive every ToSet… call below; positions have the form
            // "Left,Top,width,height" and colours "r,g,b".
            CarTelWeiZhi = object.getString("CarTelWeiZhi");//固定电话
            CarTelYanSe = object.getString("CarTelYanSe");
             CarErWeiMaWeiZhi = object.getString("CarErWeiMaWeiZhi");//二维码
             CarLiChengWeiZhi = object.getString("CarLiChengWeiZhi");//现时里程
             CarLiChengYanSe = object.getString("CarLiChengYanSe");
             CarJiaGeWeiZhi = object.getString("CarJiaGeWeiZhi");//价格
             CarJiaGeYanSe = object.getString("CarJiaGeYanSe");
             CarBeiJingTu = object.getString("CarBeiJingTu");//背景图
             CarPicWeiZhi = object.getString("CarPicWeiZhi");//车图的位置
             CarLoGoWeiZhi = object.getString("CarLoGoWeiZhi");//LoGo图的位置
             LogoTu = object.getString("LogoTu");//LoGo图
            CarPinPaiWeiZhi = object.getString("CarPinPaiWeiZhi");//车型
            CarPinPaiYanSe = object.getString("CarPinPaiYanSe");

        // Each call adds a listener; once m is -1, a newly added listener only removes itself on
        // its next pre-draw, so only the first one does layout work.
        ViewTreeObserver vto2 = image_shareoff.getViewTreeObserver();
         final    ViewTreeObserver finalVto = vto2;//监听初始化操作，在运行过程中动态添加删除View会导致该方法多次调用,所以要判断 是否第一次
        finalVto.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // The sizes can be 0 before the first layout pass; the listener then stays
                // registered and tries again on a later pre-draw.
                height = image_shareoff.getMeasuredHeight();
                width = image_shareoff.getMeasuredWidth();
                if(height!= 0&&width!=0&&m==0) {
                    ToSetImagePosition(width, height, CarPicWeiZhi, picUrl);
                    ToSetLogoPosition(width, height, CarLoGoWeiZhi, LogoTu);
                    ToSetCarPosition(width, height, CarPinPaiWeiZhi, CarPinPaiYanSe);
                    ToSetLiChengPosition(width, height, CarLiChengWeiZhi,CarLiChengYanSe);
                    ToSetJiaGePosition(width, height, CarJiaGeWeiZhi, CarJiaGeYanSe);
                    // The phone-number line is set in this first pass as well as on the m==-1 path.
                    ToSetTelPosition(width, height, CarTelWeiZhi, CarTelYanSe);
                    ToSetErWeiPosition(width, height, CarErWeiMaWeiZhi);

                    m=-1;
                }
                if (m == -1) {
                    image_shareoff.getViewTreeObserver().removeOnPreDrawListener(this);
                }
                // Returning true lets the current frame draw.
                return true;
            }
        });


        // Loads the template background into the measured view that all overlay positions are
        // scaled against.
        ImageLoader.getInstance().displayImage(CarBeiJingTu, image_shareoff, options);
        // After the first layout, switches reuse the stored width and height instead of waiting
        // for another measure.
        if(m==-1) {
            ToSetTelPosition(width, height, CarTelWeiZhi, CarTelYanSe);
            ToSetImagePosition(width, height, CarPicWeiZhi, picUrl);
            ToSetLogoPosition(width, height, CarLoGoWeiZhi, LogoTu);
            ToSetCarPosition(width, height, CarPinPaiWeiZhi, CarPinPaiYanSe);
            ToSetLiChengPosition(width, height, CarLiChengWeiZhi, CarLiChengYanSe);
            ToSetJiaGePosition(width, height, CarJiaGeWeiZhi, CarJiaGeYanSe);
            ToSetErWeiPosition(width, height, CarErWeiMaWeiZhi);
        }
    }

    //重新设置固定电话    position="Left,Top,宽,高"
    private void ToSetTelPosition( int width, int height,String position, String textColor) {
        if (position!=null && !position.equals("")) {
            String[] split = position.split(",");
            String Left = split[0];//
            String Top = split[1];//
            String width1 = split[2];//
            String height1 = split[3];//


            // Same scaling as the video: "10,20,100,40" on 550 by 880 gives a 200 by 80 box at
            // left 20, top 40; each cast to int truncates toward zero.
            double vieww = (Double.parseDouble(width1) / 275)*width;
            double viewh = (Double.parseDouble(height1) / 440)*height;
            RelativeLayout.LayoutParams parmscv1 = new RelativeLayout.LayoutParams((int) vieww, (int) viewh);

            double viewTop = (Double.parseDouble(Top) / 440 )*height;
            double viewLeft = (Double.parseDouble(Left) / 275 )*width;
            parmscv1.topMargin = (int) viewTop;
            parmscv1.leftMargin = (int) viewLeft;

            // The colour string must hold at least three comma-separated integers, for example
            // "255,0,0" gives red; a non-numeric part throws NumberFormatException.
            String[] split1 = textColor.split(",");
            int r = Integer.parseInt(split1[0]);
            int g = Integer.parseInt(split1[1]);
            int b = Integer.parseInt(split1[2]);
            tv_telpos.setTextColor(Color.rgb(r, g, b));
            tv_telpos.setLayoutParams(parmscv1);
            // TelContent comes from the loadData response.
            tv_telpos.setText("热线电话: " + TelContent);
        }
    }

    private void ToSetLogoPosition( int width, int height,String position, String photoUrl) {
        // Also skipped when the logo URL is empty, which leaves ivLogo unchanged.
        if (position!=null && !position.equals("")&&!photoUrl.equals("")) {
            String[] split = position.split(",");
            String Left = split[0];//左边
            String Top = split[1];//顶部
            String width1 = split[2];//宽
            String height1 = split[3];//高
            double vieww = (Double.parseDouble(width1) / 275)*width;
            double viewh = (Double.parseDouble(height1) / 440)*height;
            RelativeLayout.LayoutParams parmscv1 = new RelativeLayout.LayoutParams((int) vieww, (int) viewh);
            double viewTop = (Double.parseDouble(Top) / 440 )*height;
            double viewLeft = (Double.parseDouble(Left) / 275)*width;
            parmscv1.topMargin = (int) viewTop;
            parmscv1.leftMargin = (int) viewLeft;
            // FIT_XY stretches the loaded logo to exactly the scaled rectangle, whatever its
            // aspect ratio.
            ImageLoader.getInstance().displayImage(photoUrl, ivLogo, options);
            ivLogo.setScaleType(ImageView.ScaleType.FIT_XY);
            ivLogo.setLayoutParams(parmscv1);
        }

    }

    //position="Left,Top,宽,高"  内容    String  clpp;
    private void ToSetCarPosition(int width, int height, String position, String textColor) {

        // Same 275 by 440 scaling, applied to the brand text clpp.
        if (position!=null && !position.equals("")) {
            String[] split = position.split(",");
            String Left = split[0];//
            String Top = split[1];//
            String width1 = split[2];//
            String height1 = split[3];//

            double vieww = (Double.parseDouble(width1) / 275)*width;
            double viewh = (Double.parseDouble(height1) / 440)*height;
            RelativeLayout.LayoutParams parmscv1 = new RelativeLayout.LayoutParams((int) vieww, (int) viewh);
            double viewTop = (Double.parseDouble(Top) / 440 )*height;
            double viewLeft = (Double.parseDouble(Left) / 275 )*width;
            parmscv1.topMargin = (int) viewTop;
            parmscv1.leftMargin = (int) viewLeft;
            hb_clpp.setText(clpp);
            String[] split1 = textColor.split(",");
            int r = Integer.parseInt(split1[0]);
            int g = Integer.parseInt(split1[1]);
            int b = Integer.parseInt(split1[2]);
            hb_clpp.setTextColor(Color.rgb(r, g, b));
            hb_clpp.setLayoutParams(parmscv1);
        }
    }

    private void ToSetJiaGePosition(int width, int height, String position, String textColor) {

        // Same scaling; shows price exactly as passed in the intent, with no formatting.
        if (position!=null && !position.equals("")) {
            String[] split = position.split(",");
            String Left = split[0];//
            String Top = split[1];//
            String width1 = split[2];//
            String height1 = split[3];//

            double vieww = (Double.parseDouble(width1) / 275)*width;
            double viewh = (Double.parseDouble(height1) / 440)*height;
            RelativeLayout.LayoutParams parmscv1 = new RelativeLayout.LayoutParams((int) vieww, (int) viewh);
            double viewTop = (Double.parseDouble(Top) / 440 )*height;
            double viewLeft = (Double.parseDouble(Left) / 275 )*width;
            parmscv1.topMargin = (int) viewTop;
            parmscv1.leftMargin = (int) viewLeft;
            hb_price.setText(price);
            String[] split1 = textColor.split(",");
            int r = Integer.parseInt(split1[0]);
            int g = Integer.parseInt(split1[1]);
            int b = Integer.parseInt(split1[2]);
            hb_price.setTextColor(Color.rgb(r, g, b));
            hb_price.setLayoutParams(parmscv1);
        }
    }

    private void ToSetLiChengPosition(int width, int height, String position, String textColor) {
        if (position!=null && !position.equals("")) {
            String[] split = position.split(",");
            String Left = split[0];//
            String Top = split[1];//
            String width1 = split[2];//
            String height1 = split[3];//

            double vieww = (Double.parseDouble(width1) / 275)*width;
            double viewh = (Double.parseDouble(height1) / 440)*height;
            RelativeLayout.LayoutParams parmscv1 = new RelativeLayout.LayoutParams((int) vieww, (int) viewh);
            double viewTop = (Double.parseDouble(Top) / 440 )*height;
            double viewLeft = (Double.parseDouble(Left) / 275)*width;
            parmscv1.topMargin = (int) viewTop;
            parmscv1.leftMargin = (int) viewLeft;
            // 拆分
            if (spsj != null && !spsj.equals(" ") && spsj.split(" ").length > 1) {
                String[] splitsj = spsj.split(" ");
                String nian = splitsj[0];
                String yue = splitsj[1];
                hb_xslc.setText(nian + "年" + yue + "月上牌  " + xslc + "万公里");

            } else {
                hb_xslc.setText("年月上牌  " + xslc + "万公里");

            }
            String[] split1 = textColor.split(",");
            int r = Integer.parseInt(split1[0]);
            int g = Integer.parseInt(split1[1]);
            int b = Integer.parseInt(split1[2]);
            hb_xslc.setTextColor(Color.rgb(r, g, b));
            hb_xslc.setLayoutParams(parmscv1);
        }
    }

    private void ToSetErWeiPosition( int width, int height,String position) {
        if (position!=null && !position.equals("")) {

            String[] split = position.split(",");
            String Left = split[0];//
            String Top = split[1];//
            String width1 = split[2];//
            String height1 = split[3];//

            double vieww = (Double.parseDouble(width1) / 275)*width;
            double viewh = (Double.parseDouble(height1) / 440)*height;

            RelativeLayout.LayoutParams parmscv1 = new RelativeLayout.LayoutParams((int) vieww, (int) viewh);
            double viewTop = (Double.parseDouble(Top) / 440 )*height;
            double viewLeft = (Double.parseDouble(Left) / 275)*width;
            parmscv1.topMargin = (int) viewTop;
            parmscv1.leftMargin = (int) viewLeft;

            // 拼接二维码的链接
            String urla = "http://app.portal.example/Mobile/car/CarView.aspx?id=" + carid + "&erpid=" + configInfo.getTableInfo().get(0).getErpid()
                    + "&username=" + SpUtil.getInstance().readString("userName");
            // The code is rendered at the target pixel size, so FIT_XY below barely rescales it.
            createQRImage(urla, iv_erwei, (int) vieww, (int) viewh);
            iv_erwei.setScaleType(ImageView.ScaleType.FIT_XY);
            iv_erwei.setLayoutParams(parmscv1);
        }
    }

    @Override
    public void onBackPressed() {
        // Uses the same exit animation as the back icon.
        super.onBackPressed();
        finish();
        overridePendingTransition(R.anim.uptodown,R.anim.dismiss2);
    }

    @Override
    public void onClick(View v) {
        // Only the share text is registered with this listener; the back icon has its own.
        switch (v.getId()) {
            case R.id.txt_shareto:
                shareYouMeng();
                break;
        }

    }

    private void shareYouMeng() {
        //把控件转换成bitmap
        Bitmap bitmap = makeBitmap(rl_bitmap);
        // 图片压缩
        Bitmap bitmapq = ImageUtil.compressImage(bitmap);
        UMImage image = new UMImage(HaiBaoVideoActivity.this, bitmapq);

        // The panel offers only the two listed targets; only a successful result posts a share
        // record, while start, error and cancel do nothing.
        new ShareAction(HaiBaoVideoActivity.this)
                .withMedia(image)
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)//这里放入想要分享的微信或而是微信朋友的位置   SHARE_MEDIA.WEIXIN_CIRCLE同意指的是朋友圈
                .setCallback(new UMShareListener() {
                    //分享的监听
                    @Override
                    public void onStart(SHARE_MEDIA platform) {
                    }

                    @Override
                    public void onResult(SHARE_MEDIA platform) {
                        // The label passed here becomes the shareto parameter.
                        loadShareCallback("weixin");
                    }

                    @Override
                    public void onError(SHARE_MEDIA platform, Throwable t) {
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA platform) {
                    }
                }).open();
    }

    // 分享之后执行回掉
    private void loadShareCallback(String laiyuan) {
        // A new Handler per call, bound to the Looper of the calling thread; it receives the
        // server reply.
        HHandler mHandler = new HHandler();
        String url = HttpInvokeConstant.BASEURL + "/json/ShareAdd.ashx";
        Map<String, String> params = new HashMap<String, String>();
        params.put("username", SpUtil.getInstance().readString("userName"));
        // laiyuan is fixed to the poster label here; the method argument goes to shareto instead.
        params.put("laiyuan", "海报");
        params.put("carid", carid);
        params.put("sharexitong", "Android");
        params.put("shareto", laiyuan);
        params.put("erpid", configInfo.getTableInfo().get(0).getErpid());
        params.put("MobileDevice", "Android"); //系统
        MyOkHttpUtils.doPost(url, params, new StringCallback() {

            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse( String response, int id) {
                // Every reply is sent as what = 1 with its text, and the handler shows whatever
                // text arrives.
                String result = String.valueOf(response);
                Message hs = mHandler.obtainMessage();
                try {
                    hs.what = 1;
                    hs.obj = result;
                } catch (Exception e) {
                    e.printStackTrace();
                    hs.what = 0;
                    hs.obj = "网络错误,请稍后重试";
                } finally {
                    mHandler.sendMessage(hs);
                }
            }
        });
    }

    private Bitmap makeBitmap(View v) {
        Bitmap cachebmp = null;
        //利用bitmap生成画布
        cachebmp = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(cachebmp);

        //把车图画入画布
        AQuery aq = new AQuery(mContext);
        // Reads only from AQuery's cache, scaled to myWidth; it returns null when the car image at
        // picUrl has not been cached.
        Bitmap cacheImage = aq.getCachedImage(picUrl, (int)myWidth);//第二个参数是宽度，则高度自动缩放
        Paint paint = new Paint();
        // 图片尚未缓存时跳过
        if (cacheImage != null) {
            // The source is the top-left myWidth by myHeight of the cached image; the destination
            // is the video rectangle from ToSetImagePosition, so the car image sits where the
            // video plays.
            canvas.drawBitmap(cacheImage, new Rect(0, 0, (int) myWidth, (int) myHeight), new Rect((int) myleft, (int) myTop, (int) (myleft + myWidth), (int) (myTop + myHeight)), paint);
        }
        //画入控件
        v.draw(canvas);
        return cachebmp;
    }

    //直接通过dawingcache的方式将taskView转成bitmap
    public Bitmap convertViewToBitmap(View taskView){

        // The returned bitmap is the view's own drawing cache, so its contents change when the
        // cache is rebuilt or destroyed.
        taskView.buildDrawingCache();
        Bitmap bitmap = taskView.getDrawingCache();
        return  bitmap;
    }

    //将bitmap保存到sdcard中
    public  void saveMyBitmap(String bitName,Bitmap mBitmap){

        // Writes to a fixed path built from bitName plus ".png"; an existing file is truncated and
        // overwritten by the stream.
        File f = new File("/sdcard/" + bitName + ".png");
        try {
            // A failure here is only logged; whether anything gets written depends on the stream
            // opening below.
            f.createNewFile();
        } catch (IOException e) {
            Log.i("====保存图片", "保存图片错误");
        }
        FileOutputStream fOut = null;
        try {
            fOut = new FileOutputStream(f);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return;
        }
        // PNG is lossless, so the quality value 100 does not affect the output.
        mBitmap.compress(Bitmap.CompressFormat.PNG, 100, fOut);
        try {
            fOut.flush();
        } catch (IOException e) {
            e.printStackTrace();
        }
        try {
            fOut.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public Bitmap createCode(String str, Bitmap logo, BarcodeFormat type) throws WriterException {
        Matrix m = new Matrix();
        // Scale factors that bring the logo to 2*IMAGE_HALFWIDTH = 80 pixels each way; a 160 by
        // 120 logo gets 0.5 and about 0.667.
        float sx = (float) 2 * IMAGE_HALFWIDTH / logo.getWidth();
        float sy = (float) 2 * IMAGE_HALFWIDTH / logo.getHeight();
        m.setScale(sx, sy);// 设置缩放信息
        //将logo图片按martix设置的信息缩放
        Bitmap mbitmap = Bitmap.createBitmap(logo, 0, 0,
                logo.getWidth(), logo.getHeight(), m, false);
        MultiFormatWriter writer = new MultiFormatWriter();
        Hashtable<EncodeHintType, String> hst = new Hashtable<EncodeHintType, String>();
        hst.put(EncodeHintType.CHARACTER_SET, "UTF-8");// 设置字符编码
        // Encodes at 400 by 400 in the given format, with the text as UTF-8.
        BitMatrix matrix = writer.encode(str, type, 400, 400, hst);
        //利用二维码数据创建Bitmap图片，中间放logo，其余的黑点设为0xFF000000
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        int halfW = width / 2;
        int halfH = height / 2;
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // With halfW 200, x runs from 161 to 239, a 79-pixel window; x - halfW + 40 maps
                // it to logo columns 1 to 79, inside the 80-pixel scaled logo.
                if (x > halfW - IMAGE_HALFWIDTH && x < halfW + IMAGE_HALFWIDTH
                        && y > halfH - IMAGE_HALFWIDTH
                        && y < halfH + IMAGE_HALFWIDTH) {
                    pixels[y * width + x] = mbitmap.getPixel(x - halfW
                            + IMAGE_HALFWIDTH, y - halfH + IMAGE_HALFWIDTH);
                } else {
                    // Unset modules stay 0, which is transparent rather than white.
                    if (matrix.get(x, y)) {
                        pixels[y * width + x] = 0xff000000;
                    }
                }
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height,
                Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }

    public void createQRImage(String URL, ImageView imageView, int widthPix, int heightPix) {
        try {
            // Null or empty text returns without touching the ImageView.
            if (URL == null || "".equals(URL) || URL.length() < 1) {
                return;
            }

            Hashtable<EncodeHintType, String> hints = new Hashtable<EncodeHintType, String>();
            hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
            QRCodeWriter writer = new QRCodeWriter();
            // Encoded at exactly the requested size, so the loops below index bitMatrix with the
            // same width and height.
            BitMatrix bitMatrix = writer.encode(URL, BarcodeFormat.QR_CODE, widthPix, heightPix, hints);
            int[] pixels = new int[widthPix * heightPix];
            // 下面这里按照二维码的算法，逐个生成二维码的图片，
            // 两个for循环是图片横列扫描的结果
            for (int y = 0; y < heightPix; y++) {
                for (int x = 0; x < widthPix; x++) {
                    if (bitMatrix.get(x, y)) {
                        pixels[y * widthPix + x] = 0xff000000;
                    } else {
                        // Opaque white background, unlike createCode, which leaves these pixels
                        // transparent.
                        pixels[y * widthPix + x] = 0xffffffff;
                    }

                }
            }
            // 生成二维码图片的格式，使用ARGB_8888
            Bitmap bitmap = Bitmap.createBitmap(widthPix, heightPix,
                    Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, widthPix, 0, 0, widthPix, heightPix);
            imageView.setImageBitmap(bitmap);
        } catch (WriterException e) {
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

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Recycles logo only when it has been set.
        if (logo != null) {
            logo.recycle();
        }
    }

    class HHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // loadShareCallback sets obj on both of its paths, and the text is shown as a long
            // toast.
            String result = msg.obj.toString();
            Toast.makeText(HaiBaoVideoActivity.this, result, Toast.LENGTH_LONG).show();
        }
    }


}
