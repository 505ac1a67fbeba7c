/*
 * Binds a list of vehicle JSON records to rows of a list view, showing a picture, a price in units
 * of ten thousand, status badges, age counters, click and share counts, the store name, and
 * insurance and maintenance markers. The constructor stores the list and a mode string, and builds
 * the image options once. getView uses the mode ("pinggu", "yishou" or anything else) to choose
 * which price field, status styling and age counter to show. Rows are recycled through a VHolder
 * kept as the view's tag, so most attributes are set on every call. The list is held by reference,
 * and getCount reads its size on each call.
 */
package com.fenlavel.cardc.ui.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.alibaba.fastjson.JSONObject;
import com.androidquery.AQuery;
import com.fenlavel.cardc.R;
import com.fenlavel.cardc.interfaces.AnimateFirstDisplayListener;
import com.fenlavel.cardc.util.JsonUtil;
import com.fenlavel.cardc.util.StringUtil;
import com.fenlavel.cardc.utils.DateUtil;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageLoadingListener;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;

public class MyPullToAdapter extends BaseAdapter {

    private final LayoutInflater inflater;

    private final ArrayList<JSONObject> datalist;

    /**
     * Mode string compared against "pinggu" and "yishou" in getView; any other value takes the
     * default branches (suggested price and stock age).
     */
    private final String state;

    private final Context mContext;
    AQuery aQuery;

    /**
     * The list is stored as given, not copied, so items the caller later adds or removes are what
     * getCount and getView see.
     */
    public MyPullToAdapter(Context context, ArrayList<JSONObject> datalist, String state) {
        super();
        this.mContext = context;
        this.inflater=LayoutInflater.from(context);
        this.datalist = datalist;
        this.state = state;

        // Images go to disk cache but not memory, are decoded as RGB_565 (2 bytes per pixel), are
        // downsampled by an integer factor, and are drawn with corners of radius 5; the same
        // placeholder covers loading, empty URL and failure.
        options = new DisplayImageOptions.Builder()
                // 占位操作
                .showStubImage(R.drawable.nullpic)
                .showImageForEmptyUri(R.drawable.nullpic)
                .showImageOnFail(R.drawable.nullpic)
                .cacheInMemory(false)
                .cacheOnDisc(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .imageScaleType(ImageScaleType.IN_SAMPLE_INT)
                .displayer(new RoundedBitmapDisplayer(5)).build();
    }

    /**
     * Row lookup used instead of getItem, which always returns null; returns null only when the
     * list reference itself is null, and otherwise throws for an index outside the list.
     */
    public Object getItemss(int i) {
        if (datalist != null) {
            return datalist.get(i);
        } else {
            return null;
        }
    }

    /**
     * Returns the same list instance the adapter renders, so changes made through it show up on
     * the next redraw.
     */
    public ArrayList<JSONObject> getDatalist() {
        return datalist;
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public int getCount() {
        return datalist.size();
    }

    ImageLoader imageLoader = ImageLoader.getInstance();
    private final DisplayImageOptions options;
    private final ImageLoadingListener animateFirstListener = new AnimateFirstDisplayListener();

    @Override
    public View getView(int i, View view, ViewGroup viewgroup) {

        VHolder vholder;
        if (view == null) {
            vholder = new VHolder();
            // Inflated with no parent, so the layout's root layout parameters are not applied from
            // a parent.
            view = this.inflater.inflate(R.layout.item_carlist_common, null);
            vholder.rl_ifdaikuan = (TextView) view.findViewById(R.id.rl_ifdaikuan);
            vholder.llayout_lst_carinfo = (LinearLayout) view.findViewById(R.id.llayout_lst_carinfo);
            vholder.carPicUrl = (ImageView) view.findViewById(R.id.carPicUrl);
            vholder.item_line_1 = (TextView) view.findViewById(R.id.txt_carinfo_line1);
            vholder.item_line_2 = (TextView) view.findViewById(R.id.txt_carinfo_line2);
            vholder.txt_nbbh = (TextView) view.findViewById(R.id.txt_nbbh);
            vholder.hd_price = (TextView) view.findViewById(R.id.hd_price);
            vholder.tv_pirce_hint = (TextView) view.findViewById(R.id.tv_pirce_hint);
            vholder.hd_zk = (TextView) view.findViewById(R.id.hd_zk);
            vholder.hd_zb = (TextView) view.findViewById(R.id.hd_zb);
            vholder.hd_kl = (TextView) view.findViewById(R.id.hd_kl);
            vholder.tv_clicknum = (TextView) view.findViewById(R.id.tv_clicknum);
            vholder.tv_sharenum = (TextView) view.findViewById(R.id.tv_sharenum);
            vholder.tv_dianpu = (TextView) view.findViewById(R.id.tv_dianpu);

            vholder.img_xinche = (ImageView) view.findViewById(R.id.img_xinche);
            vholder.rl_baoyang = (RelativeLayout) view.findViewById(R.id.rl_baoyang);
            vholder.rl_baoxian = (RelativeLayout) view.findViewById(R.id.rl_baoxian);

            view.setTag(vholder);
        } else {
            vholder = (VHolder) view.getTag();
        }
        // Keeps the new-car ribbon drawn above its siblings, such as the car picture.
        vholder.img_xinche.bringToFront();
        // Attaches this row's JSON object to the ribbon view so code holding the view can recover
        // the record.
        vholder.img_xinche.setTag(datalist.get(i));

        JSONObject carObject = datalist.get(i);

        String imageUrl = JsonUtil.getString(carObject, "picurl");
        imageLoader.displayImage(imageUrl, vholder.carPicUrl, options, animateFirstListener);

        String cjStr = JsonUtil.getString(carObject, "cjsj").trim();
        DateUtil.DateOut(cjStr);

        String cyzt = JsonUtil.getString(carObject, "cyzt");

        // The mode picks the price key: appraisal quote for "pinggu", closing sale price for
        // "yishou", suggested price otherwise.
        String jsStr = "";
        if ("pinggu".equals(state)) {
            jsStr = JsonUtil.getString(carObject, "pinggubaojia");
        } else if ("yishou".equals(state)) {
            jsStr = JsonUtil.getString(carObject, "xiaoshouchengjiaojia");
        } else {
            jsStr = JsonUtil.getString(carObject, "jianyishoujia");
        }

        // Converts yuan to ten-thousands with up to four decimals, e.g. "150000" gives 15.0000,
        // stripped to "15万", and "123456" gives "12.3456万"; a non-numeric string makes parseDouble
        // throw.
        if (jsStr != null && !jsStr.equals("")) {

            double tempjs =  Double.parseDouble(jsStr) / 10000D;
            BigDecimal bigDecimal = new BigDecimal(tempjs);
            String outDoubleString = bigDecimal.setScale(4, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();

            vholder.hd_price.setText(outDoubleString + "万");
        } else {
            vholder.hd_price.setText("");
        }
        // Sets default status text; the mode and status branches below may overwrite its text and
        // styling, so their order decides what is shown.
        if (cyzt.equals("") || cyzt == null) {
            vholder.hd_zk.setText("暂无");
        } else {
            vholder.hd_zk.setText(cyzt);
        }


        String saleType= JsonUtil.getString(carObject, "saletype");
        String zhengbeizhuangtai= JsonUtil.getString(carObject, "zhengbeizhuangtai");
        String cyztString = JsonUtil.getString(carObject, "cyzt");

        // Badge priority: sale type "新车" wins with white text; otherwise a non-empty preparation
        // state of at most three characters is shown in steel blue; a longer or empty value hides
        // the badge.
        if (saleType.equals("新车")) {
            vholder.hd_zb.setVisibility(View.VISIBLE);
            vholder.hd_zb.setText(saleType);
            vholder.hd_zb.setTextColor(ContextCompat.getColor(mContext,  R.color.white));
            vholder.hd_zb.setBackground(ContextCompat.getDrawable(mContext,  R.drawable.zhengbeizhuangtainewcar));
        } else if (!StringUtil.isEmpty(zhengbeizhuangtai) && zhengbeizhuangtai.length() <= 3) {
            vholder.hd_zb.setVisibility(View.VISIBLE);
            vholder.hd_zb.setText(zhengbeizhuangtai);
            vholder.hd_zb.setTextColor(ContextCompat.getColor(mContext,  R.color.steelblue));
            vholder.hd_zb.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_xuzhengbei));
        } else {
            vholder.hd_zb.setVisibility(View.GONE);
        }

        // In "yishou" mode the status text is rewritten from the same "cyzt" key and styled white
        // on the sold background; "pinggu" changes only the background.
        if(state.equals("yishou")){
            vholder.hd_zk.setText(cyztString);
            vholder.hd_zk.setTextColor(ContextCompat.getColor(mContext,   R.color.white));
            vholder.hd_zk.setBackground(ContextCompat.getDrawable(mContext,  R.drawable.zhengbeizhuangtaiyishoucar));
        }else if(state.equals("pinggu")){
            vholder.hd_zk.setBackground(ContextCompat.getDrawable(mContext,  R.drawable.zhengbeizhuangtaiyishoucar));
        }

        // Status branches run after the mode styling above, so for "预定" the text becomes a day
        // count and overrides it; the price hint is shown only for "出库".
        if (cyztString.equals("预定")) {
            vholder.tv_pirce_hint.setVisibility(View.GONE);
            vholder.hd_zk.setTextColor(ContextCompat.getColor(mContext,  R.color.white));
            vholder.hd_zk.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_yishou));
            String yudingshijian= JsonUtil.getString(carObject, "yudingshijian");
            // Divides by 86,400 and then by 1,000 with integer truncation, so 259,200,000 gives 3
            // and 259,199,999 gives 2 days.
            long time=DateUtil.getCountDownTime(yudingshijian) /86400/1000;
            int  day= (int) time;
            vholder.hd_zk.setText("预定"+day+"天");
        } else if (cyztString.equals("在库")) {
            vholder.tv_pirce_hint.setVisibility(View.GONE);
            vholder.hd_zk.setBackground(ContextCompat.getDrawable(mContext,   R.drawable.bg_zaiku));


        } else if (cyztString.equals("在售")) {
            vholder.tv_pirce_hint.setVisibility(View.GONE);
            vholder.hd_zk.setBackground(ContextCompat.getDrawable(mContext,  R.drawable.bg_yishou));
        } else if (cyztString.equals("出库")) {
            vholder.tv_pirce_hint.setVisibility(View.VISIBLE);
            vholder.hd_zk.setBackground(ContextCompat.getDrawable(mContext,  R.drawable.bg_yishou));

        } else {
            vholder.tv_pirce_hint.setVisibility(View.GONE);

        }

        String day = JsonUtil.getString(carObject, "day");
        String rkday = JsonUtil.getString(carObject, "rkday");
        String cjday = JsonUtil.getString(carObject, "cjday");
        String leibie = JsonUtil.getString(carObject, "saletype");
        // Age text appears only when "day" is non-empty; otherwise the counter is cleared and the
        // ribbon hidden.
        if (day != null && !day.equals("")) {
            int days = 0;
            if (state.equals("pinggu")) {
                vholder.hd_kl.setText("评估" + day + "天");
                // "day" must be an integer or parseInt throws; a value from 0 to 2 shows the
                // new-car ribbon, e.g. "2" shows it and "3" hides it.
                int pingguDays = Integer.parseInt(day);
                if (pingguDays <= 2 && pingguDays >= 0) {
                    vholder.img_xinche.setImageResource(R.drawable.c5_xinche);
                    vholder.img_xinche.setVisibility(View.VISIBLE);
                } else {
                    vholder.img_xinche.setVisibility(View.GONE);
                }
            } else {
                if (state.equals("yishou")) {
                    // Sold mode shows the sales-cycle length from "cjday" and leaves the ribbon's
                    // visibility as it was.
                    vholder.hd_kl.setText("销售周期" + cjday + "天");
                } else {
                    vholder.hd_kl.setText("库龄" + rkday + "天");
                    // An empty stock age counts as 0 days, which shows the ribbon; a non-numeric
                    // value makes parseInt throw.
                    if ("".equals(rkday) || rkday == null) {
                        days = 0;
                    } else {
                        days = Integer.parseInt(rkday);
                    }
                    if (days <= 2 && days >= 0) {
                        vholder.img_xinche.setImageResource(R.drawable.c5_xinche);
                        vholder.img_xinche.setVisibility(View.VISIBLE);
                    } else {
                        vholder.img_xinche.setVisibility(View.GONE);

                    }

                }
            }
        } else {
            vholder.hd_kl.setText("");
            vholder.img_xinche.setVisibility(View.GONE);
        }
        String fwrc = JsonUtil.getString(carObject, "fwrc");
        String ywxh = JsonUtil.getString(carObject, "fenxiangcishu");
        String mendianname = JsonUtil.getString(carObject, "mendianname");

        // Each counter has an explicit else that clears the text, because a recycled row would
        // otherwise keep the previous record's value.
        if (fwrc != null && !fwrc.equals("")) {
            vholder.tv_clicknum.setText("点击量:" + fwrc);
        } else {
            vholder.tv_clicknum.setText("");
        }

        if (ywxh != null && !ywxh.equals("")) {
            vholder.tv_sharenum.setText("分享量:" + ywxh);
        } else {
            vholder.tv_sharenum.setText("");
        }

        if (mendianname != null && !mendianname.equals("")) {
            vholder.tv_dianpu.setText((mendianname));
        } else {
            vholder.tv_dianpu.setText("");
        }

        String spnf = JsonUtil.getString(carObject, "spnf");
        String spyf = JsonUtil.getString(carObject, "spyf");
        String lc = JsonUtil.getString(carObject, "xslc");

        String clys = JsonUtil.getString(carObject, "clys");
        String syxz = JsonUtil.getString(carObject, "syxz");

        String paifangleixing = JsonUtil.getString(carObject, "paifangleixing");
        String clpp = JsonUtil.getString(carObject, "clpp");
        String clcx = JsonUtil.getString(carObject, "clcx");
        String clxh = JsonUtil.getString(carObject, "clxh");
        String nbbh = JsonUtil.getString(carObject, "nbbh");

        // Drops the brand when the series name already contains it, e.g. brand "Audi" and series
        // "Audi A4L" give "Audi A4L" plus the model rather than repeating "Audi"; an empty brand
        // is always contained, so only series and model show.
        if (clcx.contains(clpp)) {
            vholder.item_line_1.setText(clcx + " " + clxh);
        } else {
            vholder.item_line_1.setText(clpp + " " + clcx + " " + clxh);
        }


        vholder.txt_nbbh.setText(nbbh);
        // Alpha 130 of 255 makes the serial-number background roughly half transparent.
        vholder.txt_nbbh.getBackground().setAlpha(130);

        // Any non-empty financing product list shows the loan marker.
        if (JsonUtil.getString(carObject, "jinrongchanpinidlist").length() > 0) {
            vholder.rl_ifdaikuan.setVisibility(View.VISIBLE);
        } else {
            vholder.rl_ifdaikuan.setVisibility(View.GONE);
        }

        // Builds line two as year, optional "-month", two spaces, then mileage, e.g. "2018", "06",
        // "3.5" gives "2018-06  3.5万公里"; a missing year reads "年份不详" and missing mileage "里程不详".
        StringBuilder sbString = new StringBuilder();
        if (!StringUtil.isEmpty(spnf)) {
            sbString.append(spnf);
        }else{
            sbString.append("年份不详");
        }
        if (!StringUtil.isEmpty(spyf)) {
            sbString.append("-");
            sbString.append(spyf);
        }
        sbString.append("  ");
        if (lc.length() ==0) {
            sbString.append("里程不详");
        } else {
            sbString.append(lc+"万公里");
        }

        vholder.item_line_2.setText(sbString.toString());


        String baoxiancount = JsonUtil.getString(carObject, "baoxiancount");
        String baoyangcount = JsonUtil.getString(carObject, "baoyangcount");

        // Counts of "" or "0" hide a marker; any other string, including non-numeric text, shows
        // it.
        if (baoxiancount.equals("") || baoxiancount.equals("0")) {
            vholder.rl_baoxian.setVisibility(View.GONE);
        } else {
            vholder.rl_baoxian.setVisibility(View.VISIBLE);
        }
        if (baoyangcount.equals("") || baoyangcount.equals("0")) {
            vholder.rl_baoyang.setVisibility(View.GONE);
        } else {
            vholder.rl_baoyang.setVisibility(View.VISIBLE);
        }


        return view;
    }

    /**
     * Caches the row's child views so findViewById runs only when a row is first inflated;
     * recycled rows reuse them through the view tag.
     */
    class VHolder {
        ImageView carPicUrl;
        LinearLayout llayout_lst_carinfo;
        TextView item_line_1, txt_nbbh, item_line_2, hd_kl, hd_price, hd_zk,
                 tv_clicknum, tv_sharenum, hd_zb,tv_pirce_hint,tv_dianpu,rl_ifdaikuan;

        ImageView img_xinche;
        RelativeLayout rl_baoxian, rl_baoyang;
    }


}
