/*
 * Adapter that draws a list of fastjson objects as rows inflated from layout_weixiurecord_item,
 * filling the text views from each object's "bz", "createtime" and "price" keys. Rows are reused
 * through a ViewHolder stored in each view's tag, so views are looked up only once per inflated
 * row.
 */
package com.fenlavel.cardc.ui.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.fenlavel.cardc.R;

import java.util.ArrayList;

class MyWeiXiuAdapter extends BaseAdapter{
    private final Context context;
    /**
     * Kept by reference, not copied; getCount reads its current size on every call.
     */
    private final ArrayList<JSONObject> list;
    private final LayoutInflater inflater;

    public MyWeiXiuAdapter(Context context, ArrayList<JSONObject> list) {
        this.context=context;
        this.list=list;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return list.size();
    }
    @Override
    public Object getItem(int position) {
        return null;
    }
    @Override
    public long getItemId(int position) {
        return 0;
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder=null;
        // A new row is inflated and its child views are looked up once; a recycled row gets them
        // back from its tag.
        if(convertView==null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.layout_weixiurecord_item, null);
            holder.iv = (ImageView) convertView.findViewById(R.id.img_picurl);
            holder.txt_beizhu = (TextView) convertView.findViewById(R.id.txt_beizhu);
            holder.test_zhuangtai = (TextView) convertView.findViewById(R.id.test_zhuangtai);
            holder.txst_shijian = (TextView) convertView.findViewById(R.id.txst_shijian);
            holder.test_jiage = (TextView) convertView.findViewById(R.id.test_jiage);
            convertView.setTag(holder);
        }
        else {
            holder=(ViewHolder) convertView.getTag();
        }
        list.get(position).getString("image");

        String beizhu= list.get(position).getString("bz");
        String shijian= list.get(position).getString("createtime");
        String price = list.get(position).getString("price");

        // getString returns null for a missing key, so the row then shows the text "null" after
        // the prefix or before the unit.
        holder.txt_beizhu.setText("备注:"+beizhu);
        holder.txst_shijian.setText(shijian);
        holder.test_jiage.setText(price+"元");

        return convertView;
    }

    /**
     * Caches a row's child views so that recycled rows skip findViewById.
     */
    class ViewHolder {
        ImageView iv;
        TextView txt_beizhu;
        TextView test_zhuangtai;
        TextView txst_shijian;
        TextView test_jiage;
    }
}
