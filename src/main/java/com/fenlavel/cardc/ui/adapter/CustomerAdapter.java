/*
 * A ListView BaseAdapter that renders customer rows from fastjson JSONObjects. Each row shows the
 * name, owner, vehicle interest, creation date, visit count, level, an optional erpname and a
 * follow-up countdown. setDatalist can replace the list, and getCount and getView read whichever
 * list is current, so the caller must refresh after swapping it. getView inflates
 * item_customerlist_new only when no recycled view is offered. It caches the row's views, plus the
 * follow-up label's original text colors, in a ViewHolder, then rebinds every field on each call.
 */
package com.fenlavel.cardc.ui.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.fenlavel.cardc.R;

import java.util.List;

public class CustomerAdapter extends BaseAdapter {


    public Context context = null;
    LayoutInflater inflater;
    List<JSONObject> datalist;


    public CustomerAdapter(Context context) {
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // At this point getDatalist returns the field's still-null value, so with this constructor
        // setDatalist must be called before the list asks for rows.
        datalist = this.getDatalist();
    }


    public CustomerAdapter(Context context, List<JSONObject> datalist) {
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.datalist = datalist;
    }


    public List<JSONObject> getDatalist() {
        return datalist;
    }

    public void setDatalist(List<JSONObject> newdatalist) {
        this.datalist = newdatalist;
    }

    @Override
    public int getCount() {
        return datalist.size();
    }

    @Override
    public Object getItem(int i) {
        return datalist.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position itself serves as the row id.
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        if (view == null) {
            viewHolder = new ViewHolder();
            view = inflater.inflate(R.layout.item_customerlist_new, null);
            viewHolder.tv_kehuname = (TextView) view.findViewById(R.id.tv_customer_name);
            viewHolder.tv_guishuname = (TextView) view.findViewById(R.id.txt_username);
            viewHolder.tv_neirong = (TextView) view.findViewById(R.id.tv_neirong);
            viewHolder.tv_createtime = (TextView) view.findViewById(R.id.tv_createtime);
            viewHolder.tv_times = (TextView) view.findViewById(R.id.tv_times);
            viewHolder.tv_huifangtimes = (TextView) view.findViewById(R.id.tv_huifangtime);
            // The layout's original colors are saved once so each bind can restore them. Without
            // this, the red set for an overdue row would persist when that view is recycled.
            viewHolder.huifangColors = viewHolder.tv_huifangtimes.getTextColors();
            viewHolder.tv_zimu = (TextView) view.findViewById(R.id.tv_zimu);
            viewHolder.tv_erpname = (TextView) view.findViewById(R.id.tv_erpname);
            viewHolder.ll_erpname = (LinearLayout) view.findViewById(R.id.ll_erpname);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }

        final JSONObject jsonObject = datalist.get(i);
        String erpname = jsonObject.getString("erpname");
        // The erpname container is hidden when the value is null or empty and shown with the text
        // otherwise.
        if(erpname != null && erpname.length()>0){
            viewHolder.ll_erpname.setVisibility(View.VISIBLE);
            viewHolder.tv_erpname.setText(erpname);
        }else{
            viewHolder.ll_erpname.setVisibility(View.GONE);
        }
        String kehuname = jsonObject.getString("CustomName");
        String guishuname = jsonObject.getString("truename");
        String jibie = jsonObject.getString("jibie");
        String daodiancount = jsonObject.getString("daodiancount");
        String day = jsonObject.getString("day");
        viewHolder.tv_huifangtimes.setTextColor(viewHolder.huifangColors);
        // day is parsed as a signed count of days. For example, "3" gives "3天后回访", "-2" gives the
        // red "回访过期-2天" with the minus sign kept, and "0" gives "0天后回访". An empty string shows the
        // unset text, and a non-numeric value throws NumberFormatException.
        if(!day.equals("")){
            int days=Integer.parseInt(day);
            if(days>0){
                viewHolder.tv_huifangtimes.setText(days+"天后回访");
            }else if(days<0){
                viewHolder.tv_huifangtimes.setTextColor(Color.RED);
                viewHolder.tv_huifangtimes.setText("回访过期"+days+"天");
            }else if(days==0){
                viewHolder.tv_huifangtimes.setText("0天后回访");
            }
        }else{
            viewHolder.tv_huifangtimes.setText("未设置回访时间");
        }


        // Takes the part of TimeStr before the first space and splits it on "/" into year, month
        // and day, which are rejoined with "-". A date part with fewer than three pieces throws
        // ArrayIndexOutOfBoundsException.
        String str[] = jsonObject.getString("TimeStr").split(" ")[0].split("/");
        String year = str[0];
        String month = str[1];
        String day2 = str[2];
        String clpp2=jsonObject.getString("clpp2");
        String clcx2=jsonObject.getString("clcx2");
        String clxh2=jsonObject.getString("clxh");
        String clpp =jsonObject.getString("clpp");
        String clcx =jsonObject.getString("clcx");
        String jiage1 =jsonObject.getString("jiage1");
        String jiage2 =jsonObject.getString("jiage2");
        viewHolder.tv_kehuname.setText(kehuname);
        viewHolder.tv_guishuname.setText(guishuname);
        viewHolder.tv_createtime.setText(year + "-" + month + "-" + day2 + "创建");
        // An empty clpp falls back to the clpp2 and clcx2 pair for the interest text.
        if(clpp.equals("")){
            viewHolder.tv_neirong.setText(clpp2 + " " + clcx2);
        }else{
            viewHolder.tv_neirong.setText(clpp + " " + clcx);
        }
        // An empty jibie shows "?" as the level.
        if (jibie.equals("")) {
            viewHolder.tv_zimu.setText("?");
        } else {
            viewHolder.tv_zimu.setText(jibie);
        }

        // An empty daodiancount is shown as zero visits.
        if(daodiancount.equals("")){
            viewHolder.tv_times.setText("到店" + 0+"次");
        }else{
            viewHolder.tv_times.setText("到店" + daodiancount+"次");
        }

        return view;
    }

    /**
     * Holds the row views plus huifangColors, the follow-up label's default colors captured once
     * at inflation.
     */
    class ViewHolder {
        TextView tv_kehuname, tv_guishuname, tv_neirong, tv_createtime, tv_times, tv_huifangtimes,tv_zimu,tv_erpname;
        LinearLayout ll_erpname;
        ColorStateList huifangColors;
    }

}
