/*
 * Binds a list of JSON car records to list rows, reusing each inflated row through a holder kept
 * in the row view's tag. The state string given to the five-argument constructor picks which JSON
 * field feeds the price, which day field feeds the age text, and when the badge image is shown.
 * Every getView call reads the record at its position and writes the photo, price, two description
 * lines, counters, shop name and several indicator visibilities. The list can be swapped with
 * setDatalist; the caller must then notify the adapter for rows to redraw.
 */
package com.fenlavel.cardc.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.androidquery.AQuery;
import com.fenlavel.cardc.R;
import com.fenlavel.cardc.util.JsonUtil;
import com.fenlavel.cardc.utils.DateUtil;

import java.math.BigDecimal;
import java.util.List;

public class CarListAdapter extends BaseAdapter {
    /**
     * Compared against "pinggu" and "yishou" in getView; any other value, including the null left
     * by the first two constructors, takes the default branches.
     */
    private String state;
    public CarListAdapter(Context context) {
        this.context = context;
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The field has no initializer, so getDatalist returns null here and this constructor
        // leaves the list null; getCount then reports 0 until setDatalist supplies data.
        datalist = getDatalist();
    }

    public CarListAdapter(Context context, List<JSONObject> datalist) {
        this.context = context;
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.datalist = datalist;
    }

    public CarListAdapter(Context context, List<JSONObject> datalist,
                          String urltype, String serverName,String state) {
        this.context = context;
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.datalist = datalist;
        this.urltype = urltype;
        this.serverName = serverName;
        this.state=state;
    }

    List<JSONObject> datalist;

    public List<JSONObject> getDatalist() {
        return datalist;
    }

    public void setDatalist(List<JSONObject> datalist) {
        this.datalist = datalist;
    }

    LayoutInflater inflater;
    String serverName = "";

    @Override
    public int getCount() {
        if (datalist != null) {
            return datalist.size();
        }
        return 0;
    }

    @Override
    public Object getItem(int position) {
        if (datalist != null) {
            return datalist.get(position);
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the ID, so an ID follows the slot rather than the record when
        // the list changes.
        return position;
    }

    public Context context = null;

    String urltype = "";

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        viewHolder holder;
        final View view;
        // A new row is inflated and its child views looked up once; recycled rows reuse the cached
        // holder instead of calling findViewById again.
        if (convertView == null) {
            holder = new viewHolder();
            view = inflater.inflate(R.layout.item_carlist_common, null);
            holder.llayout_lst_carinfo = (LinearLayout) view.findViewById(R.id.llayout_lst_carinfo);
            holder.carPicUrl = (ImageView) view.findViewById(R.id.carPicUrl);
            holder.item_line_1 = (TextView) view.findViewById(R.id.txt_carinfo_line1);
            holder.item_line_2 = (TextView) view.findViewById(R.id.txt_carinfo_line2);
            holder.txt_nbbh = (TextView) view.findViewById(R.id.txt_nbbh);
            holder.rl_nbbh = view
                    .findViewById(R.id.rl_nbbh);
            holder.hd_price = (TextView) view.findViewById(R.id.hd_price);
            holder.hd_zk = (TextView) view.findViewById(R.id.hd_zk);
            holder.hd_zb = (TextView) view.findViewById(R.id.hd_zb);
            holder.hd_kl = (TextView) view.findViewById(R.id.hd_kl);
            holder.tv_clicknum = (TextView) view
                    .findViewById(R.id.tv_clicknum);// 点击量
            holder.tv_sharenum = (TextView) view
                    .findViewById(R.id.tv_sharenum);// 分享量
            holder.tv_dianpu = (TextView) view.findViewById(R.id.tv_dianpu);// 店铺名称
            holder.img_xinche = (ImageView) view.findViewById(R.id.img_xinche);// 新车标识
            holder.rl_ifdaikuan = (TextView) view
                            .findViewById(R.id.rl_ifdaikuan);
            holder.rl_baoyang = (RelativeLayout) view
                    .findViewById(R.id.rl_baoyang);
            holder.rl_baoxian = (RelativeLayout) view
                    .findViewById(R.id.rl_baoxian);
            view.setTag(holder);
        } else {
            holder = (viewHolder) convertView.getTag();
            view = convertView;
        }
        // Raises the badge above its siblings in the parent so it is drawn over the car photo.
        holder.img_xinche.bringToFront();
        // The badge carries the row's JSON record in its tag, so code holding only the badge view
        // can reach the record.
        holder.img_xinche.setTag(datalist.get(position));
        JSONObject item = datalist.get(position);

        String picUrl = JsonUtil.getString(item, "picurl");

        holder.carPicUrl.setTag(picUrl);
        // The placeholder is set before any load so that a recycled row does not keep showing the
        // previous car's photo while AQuery fetches the new one, or when this record has no URL.
        holder.carPicUrl.setImageResource(R.drawable.nullpic);
        if (picUrl != null && !picUrl.equals("")) {
            AQuery aquery = new AQuery(view);
            aquery.id(holder.carPicUrl).image(picUrl);
        }
        String cjsj = JsonUtil.getString(item, "cjsj").trim();
        DateUtil.DateOut(cjsj);
        String cyzt = JsonUtil.getString(item, "cyzt");
        String price = null;
        // The price field depends on state: "pinggu" reads pinggubaojia, "yishou" reads
        // xiaoshouchengjiaojia, and anything else reads jianyishoujia.
        if("pinggu".equals(state)){
            price=JsonUtil.getString(item, "pinggubaojia");
        }else if ("yishou".equals(state)){
            price=JsonUtil.getString(item, "xiaoshouchengjiaojia");
        }else {
            price=JsonUtil.getString(item, "jianyishoujia");
        }
        if (price.equals("0")) {
            holder.hd_price.setText("0万");
        } else if (price != null && !price.equals("")) {
            double price_double = 0d;
            price_double = Double.parseDouble(price);
            price_double = price_double / 10000;
            BigDecimal b = new BigDecimal(price_double);
            price_double = b.setScale(2, BigDecimal.ROUND_HALF_UP)
                    .doubleValue();
            holder.hd_price.setText(price_double + "万");
        } else {
            holder.hd_price.setText("");
        }
        // An empty cyzt is replaced with a fixed placeholder text so the field is never blank.
        if (!cyzt.equals("") && cyzt != null) {
            holder.hd_zk.setText(cyzt);
        } else {
            holder.hd_zk.setText("暂无");
        }
        String zhengBeizhuangTai = JsonUtil.getString(item, "zhengbeizhuangtainewcar");
        if (zhengBeizhuangTai != null && !zhengBeizhuangTai.equals("")) {
            holder.hd_zb.setText(zhengBeizhuangTai);

        } else {
            holder.hd_zb.setText("");
        }
        final String day = JsonUtil.getString(item, "day");
        final String rkday = JsonUtil.getString(item, "rkday");
        String cjDay = JsonUtil.getString(item, "cjday");
        // The age text and badge are set only when "day" is non-empty, even in the branches that
        // display cjday or rkday instead of day.
        if (day != null && !day.equals("")) {
            if("pinggu".equals(state)){
                holder.hd_kl.setText("库龄" + day + "天");
                // The badge shows for ages 0 to 2 inclusive: "2" shows it, "3" or "-1" hides it. A
                // non-integer string makes parseInt throw.
                int date = Integer.parseInt(day);
                if (date <= 2 && date >= 0) {
                    holder.img_xinche.setImageResource(R.drawable.c5_xinche);
                    holder.img_xinche.setVisibility(View.VISIBLE);
                } else {
                    holder.img_xinche.setVisibility(View.GONE);
                }
            }else if("yishou".equals(state)){
                holder.hd_kl.setText("库龄" + cjDay + "天");

            }else {
                holder.hd_kl.setText("库龄" + rkday + "天");
                final int date1;
                // An empty rkday counts as 0 days, so such a record gets the badge.
                if (!"".equals(rkday) && rkday != null) {
                    date1 = Integer.parseInt(rkday);
                } else {
                    date1 = 0;
                }
                if (date1 <= 2 && date1 >= 0) {
                    holder.img_xinche.setImageResource(R.drawable.c5_xinche);
                    holder.img_xinche.setVisibility(View.VISIBLE);
                } else {
                    holder.img_xinche.setVisibility(View.GONE);
                }
            }

        }
        String fwrc = JsonUtil.getString(item, "fwrc");
        String fenxxiangcishu = JsonUtil.getString(item, "fenxiangcishu");
        String mendianname = JsonUtil.getString(item, "mendianname");
        // The click and share counters are written only when a value is present; otherwise the
        // text views are left unchanged.
        if (fwrc != null && !fwrc.equals("")) {
            holder.tv_clicknum.setText("点击量:" + fwrc);
        }
        if (fenxxiangcishu != null && !fenxxiangcishu.equals("")) {
            holder.tv_sharenum.setText("分享量:" + fenxxiangcishu);
        }

        if (mendianname != null && !mendianname.equals("")) {
            holder.tv_dianpu.setText(mendianname);
        } else {
            holder.tv_dianpu.setText("");
        }

        String spnf = JsonUtil.getString(item, "spnf");
        String jinrongchanpinidlist = JsonUtil.getString(item, "jinrongchanpinidlist");
        String spyf = JsonUtil.getString(item, "spyf");
        String xslc = JsonUtil.getString(item, "xslc");
        String engine = JsonUtil.getString(item, "clys");
        String transmissionbox = JsonUtil.getString(item, "syxz");
        String pailiang = JsonUtil.getString(item, "paifangleixing");
        String carName = JsonUtil.getString(item, "clpp");
        String carTrade = JsonUtil.getString(item, "clcx");
        String carModel = JsonUtil.getString(item, "clxh");
        String carSource = JsonUtil.getString(item, "saletype");

        String nbbh = JsonUtil.getString(item, "nbbh");

        // When the series text already contains the brand, the brand is left out to avoid
        // repeating it: brand "A" with series "A 5" and model "X" gives "A 5 X", while series "Q5"
        // gives "A Q5 X".
        if (carTrade.contains(carName)) {
            holder.item_line_1.setText(carTrade + " " + carModel);
        } else {
            holder.item_line_1.setText(carName + " " + carTrade + " " + carModel);
        }
        holder.txt_nbbh.setText(nbbh);
        // Sets the background drawable's alpha to 130 of 255, so the internal number sits on a
        // semi-transparent strip over the photo.
        holder.rl_nbbh.getBackground().setAlpha(130);

        // The loan indicator is shown whenever the financial product id list string is non-empty,
        // whatever its contents.
        if (!"".equals(jinrongchanpinidlist)) {
            holder.rl_ifdaikuan.setVisibility(View.VISIBLE);
        } else {
            holder.rl_ifdaikuan.setVisibility(View.GONE);
        }
        // The second line is mileage in ten-thousand-kilometre units, then the year: empty mileage
        // prints as 0, and an empty year is replaced by fixed text; e.g. "3.2" and "2015" give
        // "3.2万公里/2015年".
        if ((spnf.equals(""))) {
            if (xslc.equals("")) {
                holder.item_line_2.setText("0万公里/年份不详" );
            } else {

                holder.item_line_2.setText( xslc + "万公里/年份不详 ");
            }

        } else {
            if ((xslc.equals(""))) {
                holder.item_line_2.setText("0万公里/" + spnf + "年");
            } else {

                holder.item_line_2.setText(xslc + "万公里/" + spnf + "年");
            }

        }

        String baoxiancount = JsonUtil.getString(item, "baoxiancount");
        String baoyangcount = JsonUtil.getString(item, "baoyangcount");
        // The insurance and maintenance indicators show when their count string is non-empty and
        // not exactly "0".
        if (!baoxiancount.equals("")&&!baoxiancount.equals("0")) {
            holder.rl_baoxian.setVisibility(View.VISIBLE);
        } else {
            holder.rl_baoxian.setVisibility(View.GONE);
        }
        if (!baoyangcount.equals("")&&!baoyangcount.equals("0")) {
            holder.rl_baoyang.setVisibility(View.VISIBLE);
        } else {
            holder.rl_baoyang.setVisibility(View.GONE);
        }
        return view;
    }

    /**
     * Caches one inflated row's child views; one instance lives in each row view's tag.
     */
    class viewHolder {
        LinearLayout llayout_lst_carinfo;
        ImageView carPicUrl;

        TextView item_line_1;
        TextView item_line_2;
        TextView txt_nbbh;
        RelativeLayout rl_nbbh;
        TextView hd_price;
        TextView hd_zk;
        TextView hd_kl;
        TextView hd_zb;
        TextView tv_clicknum;
        TextView tv_sharenum;
        TextView tv_dianpu;
        ImageView img_xinche;
        TextView rl_ifdaikuan;
        RelativeLayout rl_baoxian;
        RelativeLayout rl_baoyang;
    }
}
