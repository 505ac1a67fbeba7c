/*
 * A ListView BaseAdapter that shows each fastjson JSONObject in a caller-owned list as a
 * query-record row. Each row shows the brand, a status label, the creation time, the price and an
 * image loaded through AQuery. getCount reads the live list size, so the caller must call
 * notifyDataSetChanged after changing that list. getView inflates chaxunrecord_item only when no
 * recycled view is offered and caches its child views in a ViewHolders tag. It then rebinds every
 * field on each call, so a recycled row keeps no text or image from the record it showed before.
 */
package com.fenlavel.cardc.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.androidquery.AQuery;
import com.fenlavel.cardc.R;

import java.util.ArrayList;

public class ChaXunRecordAdapter extends BaseAdapter {
    private final LayoutInflater inflater;
    private final Context context;
    private final ArrayList<JSONObject> list;


    public ChaXunRecordAdapter(Context context, ArrayList<JSONObject> list) {
        this.context = context;
        this.list = list;
        this.inflater = LayoutInflater.from(context);

    }

    @Override
    public int getCount() {
        return this.list.size();
    }

    @Override
    public Object getItem(int position) {
        // getItem always returns null and getItemId always returns 0. Row data is reached only
        // through the list inside getView, so callers must index their own list by position.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolders holders;
        if (convertView == null) {
            holders = new ViewHolders();
            convertView = inflater.inflate(R.layout.chaxunrecord_item, null);
            holders.cx_carname = (TextView) convertView.findViewById(R.id.cx_carname);
            holders.cx_img = (ImageView) convertView.findViewById(R.id.cx_img);
            holders.cx_money = (TextView) convertView.findViewById(R.id.cx_money);
            holders.cx_time = (TextView) convertView.findViewById(R.id.cx_time);
            holders.cx_zhuangtai = (TextView) convertView.findViewById(R.id.cx_zhuangtai);
            // Storing the holder as the view tag lets the else branch reuse the looked-up views
            // without calling findViewById again.
            convertView.setTag(holders);
        } else {
            holders = (ViewHolders) convertView.getTag();
        }
        JSONObject jsonObject = this.list.get(position);
        String cx_carname = jsonObject.getString("car_brand");
        // A null or empty car_brand shows the fallback brand text instead, so a recycled row never
        // keeps an earlier brand.
        if(cx_carname != null && !cx_carname.equals("")){
            holders.cx_carname.setText(jsonObject.getString("car_brand"));
        }else{
            holders.cx_carname.setText("品牌不详");
        }
        String cx_zhuangtai = jsonObject.getString("result_status");
        // Only the listed result_status codes set the status text. Any other code clears the
        // view's text.
        if (cx_zhuangtai.equals("2")) {
            holders.cx_zhuangtai.setText("查询成功");
        } else if (cx_zhuangtai.equals("3")){
            holders.cx_zhuangtai.setText("订单处理中");
        }else if (cx_zhuangtai.equals("5")){
            holders.cx_zhuangtai.setText("无维修保养记录");
        }else if (cx_zhuangtai.equals("6")){
            holders.cx_zhuangtai.setText("暂不支持品牌");
        }else if (cx_zhuangtai.equals("4")){
            holders.cx_zhuangtai.setText("订单被驳回");
        }else if (cx_zhuangtai.equals("8")){
            holders.cx_zhuangtai.setText("品牌数据维护中");
        }else if (cx_zhuangtai.equals("10")){
            holders.cx_zhuangtai.setText("VIN错误");
        }else if (cx_zhuangtai.equals("11")){
            holders.cx_zhuangtai.setText("车牌输入有误");
        }else if (cx_zhuangtai.equals("13")){
            holders.cx_zhuangtai.setText("发动机输入有误");
        }else{
            holders.cx_zhuangtai.setText("");
        }
        holders.cx_time.setText(jsonObject.getString("createtime"));
        // The price string is shown with the currency character appended; for example "120"
        // becomes "120元".
        holders.cx_money.setText(jsonObject.getString("price")+"元");
        // An empty image string skips the AQuery load and clears the image view.
        if(!jsonObject.getString("image").equals("")){
            // A new AQuery bound to this row's view loads the URL into the cached ImageView.
            new AQuery(convertView).id(holders.cx_img).image(jsonObject.getString("image"));
        }else{
            // Clearing is needed here because a recycled convertView would otherwise keep the
            // image of the record it showed before.
            new AQuery(convertView).id(holders.cx_img).clear();
        }

        return convertView;
    }

    /**
     * Plain holder for one row's views. It is created once per inflated view and then read back
     * from the view tag.
     */
    class ViewHolders {
        TextView cx_carname,cx_zhuangtai,cx_time,cx_money;
        ImageView cx_img;
    }


}
