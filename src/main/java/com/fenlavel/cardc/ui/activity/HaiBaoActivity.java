/*
 * Builds a shareable poster screen. One request fetches template groups: each group becomes a
 * radio tab, and each template gives a background image plus "x,y,w,h" boxes and "r,g,b" colours
 * for the overlay views. chooseJson selects one template, and the ToSet methods scale each box
 * from a 275 x 440 design grid onto the measured size of the background view, filling in car data
 * from the launching Intent and a QR code built from the car id. Placement waits for the first
 * pre-draw pass with a non-zero size, guarded by the field m, and reuses the stored size after
 * that. Sharing renders the poster container to a bitmap and opens the Umeng share panel for
 * WeChat targets; on success it posts a share record whose reply is shown as a toast through
 * HHandler.
 */
package com.fenlavel.cardc.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RadioGroup.OnCheckedChangeListener;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.TextView;
import android.widget.Toast;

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
import com.fenlavel.cardc.R;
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

/**
 * Implements OnClickListener so the share text view's clicks are routed through onClick.
 */
public class HaiBaoActivity extends Activity implements OnClickListener {

    private Context mContext;
    private ImageView iv_backs;

    /**
     * Screen size read in onCreate; the width divides the tab bar evenly among the template
     * groups.
     */
    private int pmWidth, pmHeight;

    private ImageView image_shareoff;

    private ImageView ivLogo;

    private TextView tv_telpos, hb_clpp, hb_spsj, hb_xslc, hb_price;

    /**
     * Starts empty and becomes the query string "?username=<stored user name>" in onCreate, which
     * loadData appends to the template endpoint.
     */
    private String URL = "";

    /**
     * Hotline number from the template response, shown after a fixed label by ToSetTelPosition.
     */
    private String TelContent;
    private String CarPicWeiZhi;

    private ImageView ivShare;
    /**
     * Each ...WeiZhi string is an "x,y,w,h" box on the 275 x 440 design grid and each ...YanSe
     * string is "r,g,b"; chooseJson refills them all from the selected template before the ToSet
     * methods read them.
     */
    private String CarTelWeiZhi;
    private String CarTelYanSe;
    private String CarErWeiMaWeiZhi;
    private String CarLiChengWeiZhi;
    private String CarLiChengYanSe;
    private String CarJiaGeWeiZhi;
    private String CarJiaGeYanSe;
    private String CarBeiJingTu;
    private String CarLoGoWeiZhi;
    private String CarPinPaiWeiZhi;
    private String CarPinPaiYanSe;

    private ConfigInfoDto configInfo;

    private RequestQueue queue;

    /**
     * Overwritten once per template in chooseJson's loop, so afterwards they hold the values of
     * the last template in the list rather than the selected one.
     */
    private String CarShuRuKuangWeiZhi;
    private String CarZhanShiXiaoTu;
    private String CarShuRuKuangTu;


    /**
     * PicList maps each group name to its JSON array of templates; jo_tuijian is the array of the
     * group currently shown and the list that thumbnail clicks index into.
     */
    private JSONObject jo_PicList;
    private JSONObject jo;
    private JSONArray ja_Name, jo_tuijian;

    private RelativeLayout ll;
    private RecyclerView rcv;
    private RecyHorizAdapter mAdapter;
    private RelativeLayout rl_bitmap;
    private ReboundScorcllview reboundscroll;

    private RadioGroup hb_radiogroup;

    private TextView txt_shareto;

    private String LogoTu;

    private DisplayImageOptions options;

    /**
     * Car details passed in by the launching Intent; each is null if its extra is absent.
     */
    private String clpp;
    private String spsj;
    private String xslc;
    private String price;

    private String carid;
    private String picUrl = "";

    /**
     * Thumbnail URLs of the current group, rebuilt on every chooseJson call and handed to the
     * adapter created in the same call.
     */
    private final ArrayList<String> mDatas = new ArrayList<>();

    /**
     * Last measured size of the background image view, rewritten on every pre-draw pass; the ToSet
     * methods scale against it.
     */
    private int width;
    private int height;

    private View viewvvvv, viewwwww;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must precede setContentView, since window features cannot be requested once content is
        // set.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.layout_haibao);
        mContext = this;

        queue = Volley.newRequestQueue(this);
        // The stored config JSON supplies the erpid used in the QR link and the share record; Gson
        // returns null for a null string, so a stored config is a precondition for both.
        String readString = SpUtil.getInstance().readString("config");
        configInfo = new Gson().fromJson(readString, ConfigInfoDto.class);
        URL = URL + "?username=" + SpUtil.getInstance().readString("userName");
        // Semi-transparent black (alpha 0xb0, 176 of 255) used as the backdrop of the outer
        // layout.
        ColorDrawable cd = new ColorDrawable(0xb0000000);
        picUrl = getIntent().getStringExtra("pic");
        clpp = getIntent().getStringExtra("clpp");
        spsj = getIntent().getStringExtra("spsj");
        xslc = getIntent().getStringExtra("xslc");
        carid = getIntent().getStringExtra("carid");
        price = getIntent().getStringExtra("price");
        ivShare = (ImageView) findViewById(R.id.ivShare);
        // An empty URI and a failed load both fall back to the nullpic drawable; RGB_565 drops
        // alpha and uses 2 bytes per pixel instead of the 4 of ARGB_8888.
        options = new DisplayImageOptions.Builder()
                .showImageForEmptyUri(R.drawable.nullpic) //设置图片Uri为空或是错误的时候显示的图片
                .showImageOnFail(R.drawable.nullpic)  //设置图片加载或解码过程中发生错误显示的图片
                .cacheInMemory(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();//构建完成
        iv_backs = (ImageView) this.findViewById(R.id.imga_backs);
        ll = (RelativeLayout) findViewById(R.id.linearLayoutLLL);
        rcv = (RecyclerView) findViewById(R.id.rcv);
        rl_bitmap = (RelativeLayout) findViewById(R.id.rl_bitmap);
        image_shareoff = (ImageView) this.findViewById(R.id.image_shareoff);
        // bringToFront moves a view to the top of its parent's drawing order; image_shareoff,
        // which holds the background, is raised first and the overlays after it, so where they
        // share a parent the overlays draw above it.
        image_shareoff.bringToFront();
        txt_shareto = (TextView) findViewById(R.id.txt_shareto);
        ivLogo = (ImageView) this.findViewById(R.id.ivLogo);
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

        ll.setBackgroundDrawable(cd);
        // The back arrow closes with the same exit animation that onBackPressed uses for the
        // system back key.
        iv_backs.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                overridePendingTransition(R.anim.uptodown, R.anim.dismiss2);

            }
        });
        // Read before loadData so the tab widths can be computed when the response arrives.
        pmWidth = ViewUtils.getScreenValue(mContext)[0];
        pmHeight = ViewUtils.getScreenValue(mContext)[1];
        // Starts with template index 0 of the first group; the screen is filled only after the
        // network response.
        loadData(0);

    }

    /**
     * Text of the checked tab, empty until the user picks a tab; ToSetImagePosition compares it to
     * "车模".
     */
    private String tempBut = "";

    // Positions come as "x,y,w,h" on a 275 x 440 design canvas and are scaled to the measured poster size
    private void ToSetImagePosition(int width, int height, String CarPicWeiZhi, String picUrl) {
        // Only Y and H are applied: the photo spans the parent width less 5 px on each side and is
        // CENTER_CROPped into the scaled height. Example with an 880 px tall view and box
        // "0,88,275,220": height 220/440*880 = 440 px, top margin 88/440*880 = 176 px; under the
        // "车模" tab the height becomes 540.
        if (CarPicWeiZhi != null && !CarPicWeiZhi.equals("")) {
            // Fewer than four comma-separated parts raises ArrayIndexOutOfBoundsException and a
            // non-number raises NumberFormatException; neither is caught in this class.
            String[] aa = CarPicWeiZhi.split(",");
            String X = aa[0];
            String Y = aa[1];
            String W = aa[2];
            String H = aa[3];
            double dw = 275;
            double dh = 440;
            double wf = Double.parseDouble(W) / dw;
            double hf = Double.parseDouble(H) / dh;

            double old_width = (double) width;
            double old_height = (double) height;
            LayoutParams ps;
            if (tempBut.equals("车模")) {
                ps = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (old_height * hf) + 100);
            } else {
                ps = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (old_height * hf));
            }

            double dq = 440.0;
            double tx = Double.parseDouble(Y) / dq * old_height;

            ps.topMargin = (int) (tx);
            ps.leftMargin = 5;
            ps.rightMargin = 5;
            // The car photo comes from the Intent's pic extra, not from the template.
            ImageLoader.getInstance().displayImage((picUrl), ivShare, options);
            ivShare.setScaleType(ScaleType.CENTER_CROP);
            ivShare.setLayoutParams(ps);
        }
    }

    /**
     * Checking a tab looks up that tab's template array in PicList by the button text and shows
     * template ii of it, so each button text must be a PicList key. ii keeps the value loadData
     * received, 0 when started from onCreate.
     */
    private void loadInformation(final int ii) {
        hb_radiogroup.setOnCheckedChangeListener(new OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton rb = (RadioButton) findViewById(checkedId);
                tempBut = rb.getText().toString();
                jo_tuijian = jo_PicList.getJSONArray(tempBut);
                mDatas.clear();
                chooseJson(jo_tuijian, ii);
            }
        });
    }

    /**
     * Fetches the template set with Volley, whose listener runs on the main thread, so views can
     * be added directly. Expected reply:
     * {"Table":[{"TelContent","PicList":{name:[templates]},"Name":[names]}]}; only the first Table
     * row is read.
     */
    private void loadData(final int ii) {
        String url = "https://c5.portal.example/Admin/json/GetCarHaiBao_View.ashx" + URL;
        StringRequest sq = new StringRequest(
                url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String o) {

                        JSONObject jo = JSONObject.parseObject(o);
                        JSONArray ja = jo.getJSONArray("Table");
                        HaiBaoActivity.this.jo = ja.getJSONObject(0);
                        TelContent = HaiBaoActivity.this.jo.getString("TelContent");
                        jo_PicList = HaiBaoActivity.this.jo.getJSONObject("PicList");
                        ja_Name = HaiBaoActivity.this.jo.getJSONArray("Name");
                        // Each group name becomes a radio tab pmWidth / count wide, e.g. 1080 px
                        // across 3 names gives 360 px each; integer division drops any remainder.
                        if (ja_Name.size() != 0) {
                            for (int i = 0; i < ja_Name.size(); i++) {
                                String names = ja_Name.getString(i);
                                RadioButton rb = new RadioButton(HaiBaoActivity.this);
                                rb.setBackground(ContextCompat.getDrawable(mContext, R.drawable.radio));
                                rb.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                                // A null button drawable hides the round indicator, so only the
                                // radio background drawable marks the checked state.
                                rb.setButtonDrawable(null);
                                rb.setText(names);
                                rb.setGravity(Gravity.CENTER);
                                hb_radiogroup.addView(rb, pmWidth / ja_Name.size(), ViewGroup.LayoutParams.MATCH_PARENT);
                            }
                        }

                        // Opens the first group without checking any tab, so tempBut stays empty
                        // and the "车模" extra height does not apply yet; Name must hold at least
                        // one entry for getString(0).
                        jo_tuijian = jo_PicList.getJSONArray(ja_Name.getString(0));
                        mDatas.clear();
                        chooseJson(jo_tuijian, ii);
                        // The tab listener is attached only after the first group is shown.
                        loadInformation(ii);

                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Toast.makeText(mContext, "网络错误,请稍后重试", Toast.LENGTH_LONG).show();
                    }
                });
        queue.add(sq);
    }

    /**
     * Selects template ii of the given group. It rebuilds the thumbnail list and adapter, copies
     * the template's boxes, colours and image URLs into fields, then loads the background and
     * places the overlays. ii must be below jo_li4.size(), and every element is cast to
     * JSONObject.
     */
    private void chooseJson(final JSONArray jo_li4, final int ii) {
        mDatas.clear();
        for (int i = 0; i < jo_li4.size(); i++) {
            JSONObject jo = (JSONObject) jo_li4.get(i);
            CarShuRuKuangWeiZhi = jo.getString("CarShuRuKuangWeiZhi");
            CarZhanShiXiaoTu = jo.getString("CarZhanShiXiaoTu");
            CarShuRuKuangTu = jo.getString("CarShuRuKuangTu");
            mDatas.add(CarZhanShiXiaoTu);
        }
        JSONObject jo = (JSONObject) jo_li4.get(ii);
        // A fresh horizontal manager and adapter are set on each call over the same mDatas list.
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.HORIZONTAL);
        rcv.setLayoutManager(manager);
        mAdapter = new RecyHorizAdapter(this, mDatas);
        rcv.setAdapter(mAdapter);

        mAdapter.setItemClickListener(new RcyItemClickListener() {
            @Override
            public void ItemOnclick(View v, int position) {
                // A click re-enters chooseJson with the clicked position on the group currently
                // shown, repeating this whole setup.
                chooseJson(jo_tuijian, position);
            }
        });
        CarTelWeiZhi = jo.getString("CarTelWeiZhi");
        CarTelYanSe = jo.getString("CarTelYanSe");
        CarErWeiMaWeiZhi = jo.getString("CarErWeiMaWeiZhi");
        CarLiChengWeiZhi = jo.getString("CarLiChengWeiZhi");
        CarLiChengYanSe = jo.getString("CarLiChengYanSe");
        CarJiaGeWeiZhi = jo.getString("CarJiaGeWeiZhi");
        CarJiaGeYanSe = jo.getString("CarJiaGeYanSe");
        CarBeiJingTu = jo.getString("CarBeiJingTu");
        CarPicWeiZhi = jo.getString("CarPicWeiZhi");
        CarLoGoWeiZhi = jo.getString("CarLoGoWeiZhi");
        LogoTu = jo.getString("LogoTu");
        CarPinPaiWeiZhi = jo.getString("CarPinPaiWeiZhi");
        CarPinPaiYanSe = jo.getString("CarPinPaiYanSe");
        // Measured sizes are zero until the first layout, so placement waits for a pre-draw pass
        // where the background view has a non-zero size. The listener is never removed and another
        // is added on each call; all keep updating width and height, but once m is -1 none of them
        // places again.
        ViewTreeObserver vto = image_shareoff.getViewTreeObserver();
        vto.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                height = image_shareoff.getMeasuredHeight();
                width = image_shareoff.getMeasuredWidth();
                // Returning true below lets every frame draw whether or not placement ran.
                if (height != 0 && width != 0 && m == 0) {
                    ToSetTelPosition(width, height, CarTelWeiZhi, CarTelYanSe);
                    ToSetImagePosition(width, height, CarPicWeiZhi, picUrl);
                    ToSetLogoPosition(width, height, CarLoGoWeiZhi, LogoTu);
                    ToSetCarPosition(width, height, CarPinPaiWeiZhi, CarPinPaiYanSe);
                    ToSetLiChengPosition(width, height, CarLiChengWeiZhi, CarLiChengYanSe);
                    ToSetJiaGePosition(width, height, CarJiaGeWeiZhi, CarJiaGeYanSe);
                    ToSetErWeiPosition(width, height, CarErWeiMaWeiZhi);
                    m = -1;
                }
                return true;
            }
        });
        // ImageLoader loads this asynchronously; the boxes are scaled to the view's measured size,
        // not to the downloaded image's own size.
        ImageLoader.getInstance().displayImage((CarBeiJingTu), image_shareoff, options);
        // After the first placement m is -1, so later selections place their overlays at once with
        // the stored size instead of waiting for a pre-draw.
        if (m == -1) {
            ToSetTelPosition(width, height, CarTelWeiZhi, CarTelYanSe);
            ToSetImagePosition(width, height, CarPicWeiZhi, picUrl);
            ToSetLogoPosition(width, height, CarLoGoWeiZhi, LogoTu);
            ToSetCarPosition(width, height, CarPinPaiWeiZhi, CarPinPaiYanSe);
            ToSetLiChengPosition(width, height, CarLiChengWeiZhi, CarLiChengYanSe);
            ToSetJiaGePosition(width, height, CarJiaGeWeiZhi, CarJiaGeYanSe);
            ToSetErWeiPosition(width, height, CarErWeiMaWeiZhi);
        }


    }

    /**
     * 0 until the first placement in onPreDraw, then -1 for the life of the activity.
     */
    private int m = 0;

    /**
     * Worked example on a 550 x 880 view with box "20,40,100,30": width 100/275*550 = 200, height
     * 30/440*880 = 60, top 40/440*880 = 80, left 20/275*550 = 40. The other box setters repeat
     * this arithmetic, and a null or empty box leaves the view as it was.
     */
    private void ToSetTelPosition(int width, int height, String CarTelWeiZhi, String CarTelYanSe) {
        if (CarTelWeiZhi != null && !CarTelWeiZhi.equals("")) {
            String[] aa = CarTelWeiZhi.split(",");
            String X = aa[0];
            String Y = aa[1];
            String W = aa[2];
            String H = aa[3];
            double dw = 275;
            double dh = 440;
            double wf = Double.parseDouble(W) / dw;
            double hf = Double.parseDouble(H) / dh;
            double old_width = (double) width;
            double old_height = (double) height;
            RelativeLayout.LayoutParams ps = new RelativeLayout.LayoutParams((int) (old_width * wf), (int) (old_height * hf));
            double dq = 440.0;
            double tx = Double.parseDouble(Y) / dq * old_height;
            double sw = 275.0;
            double bl = Double.parseDouble(X) / sw * old_width;
            ps.topMargin = (int) (tx);
            ps.leftMargin = (int) (bl);
            // The colour string must hold at least three comma-separated integers; Color.rgb
            // expects each in 0..255, e.g. "255,0,0" gives opaque red.
            String[] bb = CarTelYanSe.split(",");
            tv_telpos.setTextColor(Color.rgb(Integer.parseInt(bb[0]), Integer.parseInt(bb[1]), Integer.parseInt(bb[2])));
            tv_telpos.setLayoutParams(ps);
            tv_telpos.setText("热线电话: " + TelContent);
        }

    }

    /**
     * Also skipped when LogoTu is empty, and LogoTu must be non-null whenever the box is set,
     * since equals is called on it. FIT_XY stretches the logo to the box regardless of its aspect
     * ratio.
     */
    private void ToSetLogoPosition(int width, int height, String CarLoGoWeiZhi, String LogoTu) {
        if (CarLoGoWeiZhi != null && !CarLoGoWeiZhi.equals("") && !LogoTu.equals("")) {
            String[] aa = CarLoGoWeiZhi.split(",");
            String X = aa[0];
            String Y = aa[1];
            String W = aa[2];
            String H = aa[3];
            double dw = 275;
            double dh = 440;
            double wf = Double.parseDouble(W) / dw;
            double hf = Double.parseDouble(H) / dh;
            double old_width = (double) width;
            double old_height = (double) height;
            RelativeLayout.LayoutParams ps = new RelativeLayout.LayoutParams((int) (old_width * wf), (int) (old_height * hf));
            double dq = 440.0;
            double tx = Double.parseDouble(Y) / dq * old_height;
            double sw = 275.0;
            double bl = Double.parseDouble(X) / sw * old_width;
            ps.topMargin = (int) (tx);
            ps.leftMargin = (int) (bl);
            ImageLoader.getInstance().displayImage((LogoTu), ivLogo, options);
            ivLogo.setScaleType(ScaleType.FIT_XY);
            ivLogo.setLayoutParams(ps);

        }

    }

    /**
     * Places the clpp Intent text in the CarPinPaiWeiZhi box using the CarPinPaiYanSe colour.
     */
    private void ToSetCarPosition(int width, int height, String CarPinPaiWeiZhi, String CarPinPaiYanSe) {
        if (CarPinPaiWeiZhi != null && !CarPinPaiWeiZhi.equals("")) {
            String[] aa = CarPinPaiWeiZhi.split(",");
            String X = aa[0];
            String Y = aa[1];
            String W = aa[2];
            String H = aa[3];
            double dw = 275;
            double dh = 440;
            double wf = Double.parseDouble(W) / dw;
            double hf = Double.parseDouble(H) / dh;
            double old_width = (double) width;
            double old_height = (double) height;
            RelativeLayout.LayoutParams ps = new RelativeLayout.LayoutParams((int) (old_width * wf), (int) (old_height * hf));
            double dq = 440.0;
            double tx = Double.parseDouble(Y) / dq * old_height;
            double sw = 275.0;
            double bl = Double.parseDouble(X) / sw * old_width;
            ps.topMargin = (int) (tx);
            ps.leftMargin = (int) (bl);
            hb_clpp.setText(clpp);
            String[] bb = CarPinPaiYanSe.split(",");
            hb_clpp.setTextColor(Color.rgb(Integer.parseInt(bb[0]), Integer.parseInt(bb[1]), Integer.parseInt(bb[2])));
            hb_clpp.setLayoutParams(ps);

        }
    }

    /**
     * Same scaling as the other boxes, applied to the price extra; the text is shown exactly as
     * passed, with no unit or formatting added.
     */
    private void ToSetJiaGePosition(int width, int height, String CarJiaGeWeiZhi, String CarJiaGeYanSe) {
        if (CarJiaGeWeiZhi != null && !CarJiaGeWeiZhi.equals("")) {
            String[] aa = CarJiaGeWeiZhi.split(",");
            String X = aa[0];
            String Y = aa[1];
            String W = aa[2];
            String H = aa[3];
            double dw = 275;
            double dh = 440;
            double wf = Double.parseDouble(W) / dw;
            double hf = Double.parseDouble(H) / dh;
            double old_width = (double) width;
            double old_height = (double) height;
            RelativeLayout.LayoutParams ps = new RelativeLayout.LayoutParams((int) (old_width * wf), (int) (old_height * hf));
            double dq = 440.0;
            double tx = Double.parseDouble(Y) / dq * old_height;
            double sw = 275.0;
            double bl = Double.parseDouble(X) / sw * old_width;
            ps.topMargin = (int) (tx);
            ps.leftMargin = (int) (bl);
            hb_price.setText(price);
            String[] bb = CarJiaGeYanSe.split(",");
            hb_price.setTextColor(Color.rgb(Integer.parseInt(bb[0]), Integer.parseInt(bb[1]), Integer.parseInt(bb[2])));
            hb_price.setLayoutParams(ps);
        }
    }

    /**
     * spsj is split on single spaces and its first two parts fill the year and month. For example
     * "2019 06" with xslc "3.5" gives "2019年06月上牌  3.5万公里". A non-null spsj must therefore split
     * into at least two parts; a null spsj, or one that is exactly a single space, falls back to
     * the label without numbers.
     */
    private void ToSetLiChengPosition(int width, int height, String CarLiChengWeiZhi, String CarLiChengYanSe) {
        if (CarLiChengWeiZhi != null && !CarLiChengWeiZhi.equals("")) {
            String[] aa = CarLiChengWeiZhi.split(",");
            String X = aa[0];
            String Y = aa[1];
            String W = aa[2];
            String H = aa[3];
            double dw = 275;
            double dh = 440;
            double wf = Double.parseDouble(W) / dw;
            double hf = Double.parseDouble(H) / dh;
            double old_width = (double) width;
            double old_height = (double) height;
            RelativeLayout.LayoutParams ps = new RelativeLayout.LayoutParams((int) (old_width * wf), (int) (old_height * hf));
            double dq = 440.0;
            double tx = Double.parseDouble(Y) / dq * old_height;
            double sw = 275.0;
            double bl = Double.parseDouble(X) / sw * old_width;
            ps.topMargin = (int) (tx);
            ps.leftMargin = (int) (bl);
            if (spsj != null && !spsj.equals(" ")) {
                String[] spsjsj = spsj.split(" ");
                String sj_rq = spsjsj[0];
                String sj_xq = spsjsj[1];
                hb_xslc.setText(sj_rq + "年" + sj_xq + "月上牌  " + xslc + "万公里");
            } else {
                hb_xslc.setText("年月上牌  " + xslc + "万公里");
            }

            String[] bb = CarLiChengYanSe.split(",");
            hb_xslc.setTextColor(Color.rgb(Integer.parseInt(bb[0]), Integer.parseInt(bb[1]), Integer.parseInt(bb[2])));
            hb_xslc.setLayoutParams(ps);
        }
    }

    /**
     * Target view for the QR code placed by ToSetErWeiPosition.
     */
    private ImageView iv_erwei;
    /**
     * Recycled in onDestroy when non-null.
     */
    private Bitmap logo;

    /**
     * The QR bitmap is generated at exactly the box's pixel size, so FIT_XY does not rescale it.
     * The encoded link carries carid, the erpid of the first config table row and the stored user
     * name.
     */
    private void ToSetErWeiPosition(int width, int height, String CarErWeiMaWeiZhi) {
        if (CarErWeiMaWeiZhi != null && !CarErWeiMaWeiZhi.equals("")) {
            String[] aa = CarErWeiMaWeiZhi.split(",");
            String X = aa[0];
            String Y = aa[1];
            String W = aa[2];
            String H = aa[3];
            double dw = 275;
            double dh = 440;
            double wf = Double.parseDouble(W) / dw;
            double hf = Double.parseDouble(H) / dh;
            double old_width = (double) width;
            double old_height = (double) height;

            RelativeLayout.LayoutParams ps = new RelativeLayout.LayoutParams((int) (old_width * wf), (int) (old_height * hf));
            double dq = 440.0;
            double tx = Double.parseDouble(Y) / dq * old_height;
            double sw = 275.0;
            double bl = Double.parseDouble(X) / sw * old_width;
            ps.topMargin = (int) (tx);
            ps.leftMargin = (int) (bl);

            String Erwema = "http://c5.portal.example/Mobile/car/CarView.aspx?id=" + carid + "&erpid=" + configInfo.getTableInfo().get(0).getErpid() + "&username=" + SpUtil.getInstance().readString("userName");
            createQRImage(Erwema, iv_erwei, (int) (old_width * wf), (int) (old_height * hf));
            iv_erwei.setScaleType(ScaleType.FIT_XY);
            iv_erwei.setLayoutParams(ps);

        }
    }

    /**
     * overridePendingTransition right after finishing swaps in the same exit animation the back
     * arrow uses.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        this.finish();
        overridePendingTransition(R.anim.uptodown, R.anim.dismiss2);
    }


    /**
     * Only the share text view is routed here; other ids fall through.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.txt_shareto:
                shareYouMeng();
                break;
            default:
                break;
        }
    }

    /**
     * Renders rl_bitmap as currently drawn, so the shared image shows whichever template and
     * overlays are on screen. onResult reports "weixin" for both WeChat targets, and start, error
     * and cancel are ignored.
     */
    private void shareYouMeng() {
        Bitmap winxinBitmap = makeBitmap(rl_bitmap);
        UMImage umImage = new UMImage(this, ImageUtil.compressImage(winxinBitmap));
        new ShareAction(this).withMedia(umImage).setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE).setCallback(new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
            }

            @Override
            public void onResult(SHARE_MEDIA share_media) {
                loadShareCallback("weixin");

            }

            @Override
            public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media) {
            }
        }).open();
    }

    /**
     * Posts one share record with the user, source label, car id, platform, target and erpid. The
     * reply body goes unchanged to HHandler and is toasted; a failed request shows nothing.
     */
    private void loadShareCallback(String sharetoStr) {
        // Handler() binds to the looper of the thread that creates it, so this must run on a
        // thread that has a looper, such as the main thread.
        final HHandler handler = new HHandler();
        String url = HttpInvokeConstant.BASEURL + "/json/ShareAdd.ashx";
        // 上传参数

        final Map<String, String> params = new HashMap<>();
        params.put("username", SpUtil.getInstance().readString("userName"));
        params.put("laiyuan", "海报");
        params.put("carid", carid);
        params.put("sharexitong", "Android");
        params.put("shareto", sharetoStr);
        params.put("erpid", configInfo.getTableInfo().get(0).getErpid());
        params.put("MobileDevice", "Android");

        MyOkHttpUtils.doPost(url, params, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                String json = String.valueOf(response);
                Message msg = handler.obtainMessage();
                // what is 1 for a reply and 0 for the fallback text; HHandler shows msg.obj either
                // way and never reads what.
                try {
                    msg.what = 1;
                    msg.obj = json;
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

    /**
     * Draws the view at its current laid-out size into a new ARGB_8888 bitmap; zero width or
     * height makes createBitmap throw IllegalArgumentException, so the view must be laid out
     * first. A 720 x 1152 poster takes 720*1152*4 = 3,317,760 bytes.
     */
    private Bitmap makeBitmap(View v) {

        Bitmap bmp = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(bmp);

        v.draw(canvas);

        return bmp;

    }

    /**
     * Writes the bitmap as PNG to a fixed path built from bitName; PNG is lossless, so the quality
     * argument of 100 has no effect. A failed createNewFile is only logged and opening is still
     * tried; a failed open returns without writing.
     */
    public void saveMyBitmap(String bitName, Bitmap mBitmap) {
        File f = new File("/sdcard/" + bitName + ".png");
        try {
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

    /**
     * Requests a 400 x 400 code of the given format with the bitmap scaled to 80 x 80 in its
     * centre. Pixels strictly inside halfW ± 40 and halfH ± 40 come from the logo: with halfW 200,
     * x runs 161..239 and maps to logo column x - 160, i.e. 1..79. Outside that square, set
     * modules are opaque black and the rest stay 0, which is fully transparent.
     */
    public Bitmap createCode(String str, Bitmap bitmap, BarcodeFormat type) throws WriterException {
        Matrix scaleMatrix = new Matrix();
        scaleMatrix.setScale((float) IMAGE_HALFWIDTH * 2.0F / (float) bitmap.getWidth(), (float) IMAGE_HALFWIDTH * 2.0F / (float) bitmap.getHeight());
        Bitmap bs = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), scaleMatrix, false);
        MultiFormatWriter multiFormatWriter = new MultiFormatWriter();
        Hashtable hst = new Hashtable();
        hst.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        BitMatrix matrix = multiFormatWriter.encode(str, type, 400, 400, hst);
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        int halfW = width / 2;
        int halfH = height / 2;
        int[] pixels = new int[width * height];

        for (int y = 0; y < height; ++y) {
            for (int x = 0; x < width; ++x) {
                if (x > halfW - IMAGE_HALFWIDTH && x < halfW + IMAGE_HALFWIDTH && y > halfH - IMAGE_HALFWIDTH && y < halfH + IMAGE_HALFWIDTH) {
                    pixels[y * width + x] = bs.getPixel(x - halfW + IMAGE_HALFWIDTH, y - halfH + IMAGE_HALFWIDTH);
                } else if (matrix.get(x, y)) {
                    pixels[y * width + x] = 0xFF000000;
                }
            }
        }
        Bitmap bitmap1 = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap1.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap1;
    }

    /**
     * Half the side of the centre square in createCode, giving an 80 px logo area.
     */
    private static final int IMAGE_HALFWIDTH = 40;

    /**
     * Encodes url as a QR code of width x height pixels with UTF-8 text, dark modules opaque black
     * and the rest opaque white, and sets it on im. A null or empty url returns without touching
     * im; an encoding error is printed and the view keeps its previous image.
     */
    public void createQRImage(String url, ImageView im, int width, int height) {
        try {
            if (url == null || "".equals(url) || url.length() < 1) {
                return;
            }
            Hashtable hst = new Hashtable();
            hst.put(EncodeHintType.CHARACTER_SET, "utf-8");
            QRCodeWriter writer = new QRCodeWriter();
            BitMatrix bitMatrix = writer.encode(url, BarcodeFormat.QR_CODE, width, height, hst);
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    if (bitMatrix.get(x, y)) {
                        pixels[y * width + x] = 0xff000000;
                    } else {
                        pixels[y * width + x] = 0xffffffff;
                    }
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(width, height,
                    Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            im.setImageBitmap(bitmap);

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


    /**
     * Recycles logo if it was set, then stops the Volley queue's dispatcher threads so no further
     * queued requests are processed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (logo != null) {
            logo.recycle();
        }
        queue.stop();
    }

    /**
     * Inner handler tied to this activity; it toasts msg.obj.toString(), so every message sent to
     * it needs a non-null obj.
     */
    class HHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            String strTmp = msg.obj.toString();
            Toast.makeText(HaiBaoActivity.this, strTmp, Toast.LENGTH_LONG).show();
        }
    }
}
