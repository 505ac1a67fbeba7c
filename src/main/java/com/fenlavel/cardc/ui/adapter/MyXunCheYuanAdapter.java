/*
 * Binds a list of car-search requests to list rows, one inflated item layout per request.
 * setmDatalist swaps in the caller's list and redraws. getCount and getView then read that same
 * list, and getItems returns a raw element by position. getView uses the holder pattern: the row's
 * child views are looked up once per inflated view and kept on its tag. After that, each bind
 * rewrites the texts from the request at that position.
 */
package com.fenlavel.cardc.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.fenlavel.cardc.R;
import com.fenlavel.cardc.dto.XunCheCarListDto;
import com.fenlavel.cardc.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class MyXunCheYuanAdapter extends BaseAdapter {

    private final Context mContext;
    /**
     * Starts as an empty list so getCount returns 0 before any data arrives. setmDatalist stores
     * the caller's list reference rather than a copy.
     */
    private List<XunCheCarListDto.TableInfoBean> mDatalist = new ArrayList<>();
    private final LayoutInflater inflater;

    public MyXunCheYuanAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        mContext= context;
    }


    /**
     * Replacing the list and calling notifyDataSetChanged makes the attached list view query
     * getCount again and rebind its visible rows.
     */
    public void setmDatalist(List<XunCheCarListDto.TableInfoBean> mDatalist) {
        this.mDatalist = mDatalist;
        notifyDataSetChanged();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    /**
     * getItem returns null here, so this method is the accessor that yields the request object for
     * a row.
     */
    public Object getItems(int position) {
        return  mDatalist != null ?  mDatalist.get(position) : null;
    }
    @Override
    public int getCount() {
        return mDatalist.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        VHolder holder;
        // A null convertView means there is no recycled row, so the layout is inflated and each
        // child view is cached in a new holder stored as the view's tag. Otherwise the holder
        // saved earlier is reused.
        if (convertView == null) {
            holder = new VHolder();
            convertView = inflater.inflate(R.layout.item_xunche_cheyuan, null);
            holder.tv_isxunche = (TextView)convertView.findViewById(R.id.tv_isxunche);

            holder.rl_isxunche = (RelativeLayout)convertView.findViewById(R.id.rl_isxunche);
            holder.tv_clpp = (TextView)convertView.findViewById(R.id.tv_clpp);//品牌，车系，车型
            holder.tv_line2_zhidaojia = (TextView)convertView.findViewById(R.id.tv_line2_zhidaojia);//指导价
            holder.tv_line2_qiwangjia = (TextView)convertView.findViewById(R.id.tv_line2_qiwangjia);

            holder.tv_color = (TextView) convertView.findViewById(R.id.tv_color);//颜色
            holder.tv_city = (TextView) convertView.findViewById(R.id.tv_city);//城市


            convertView.setTag(holder);
        } else {
            holder = (VHolder) convertView.getTag();
        }

        XunCheCarListDto.TableInfoBean tableInfoBean = mDatalist.get(position);
        //寻车类型：二手车 / 新车
        String buytype = tableInfoBean.getBuytype();
        // The label is 寻 followed by the raw buy type, so 二手车 gives 寻二手车.
        holder.tv_isxunche.setText("寻"+buytype);

        // Only the two known buy types pick a background image, and the emptiness check keeps a
        // blank type out of both branches.
        if( !StringUtil.isEmpty(buytype) && buytype.equals("二手车")){
            holder.rl_isxunche.setBackground(ContextCompat.getDrawable(mContext,R.mipmap.xc_esc));
        }else if(!StringUtil.isEmpty(buytype) && buytype.equals("新车")){
            holder.rl_isxunche.setBackground(ContextCompat.getDrawable(mContext,R.mipmap.xc_xc));
        }

        //品牌，车系，车型
        String mPinPai = tableInfoBean.getClpp();
        String mCheXi = tableInfoBean.getClcx();
        String mCheXing = tableInfoBean.getClxh();
        StringBuilder sb_pinpai = new StringBuilder();

        // When the series already contains the brand, the brand is not repeated. Brand AB, series
        // AB C1 and model D give AB C1D, while series C1 gives ABC1D.
        if (mCheXi.contains(mPinPai)){
            sb_pinpai.append(mCheXi);
            sb_pinpai.append(mCheXing);
        } else{
            sb_pinpai.append(mPinPai);
            sb_pinpai.append(mCheXi);
            sb_pinpai.append(mCheXing);
        }
        holder.tv_clpp.setText(sb_pinpai.toString());
        String price = tableInfoBean.getXinchezhidaojia();
        // An empty guide price clears the view instead of showing a bare label, because a recycled
        // row may still hold the previous row's text.
        if (price.length() > 0) {
            holder.tv_line2_zhidaojia.setText("指导价:" + price + "万");
        } else {
            holder.tv_line2_zhidaojia.setText("");
        }

        // The expected price follows the same rule: a value of 8 gives 期望价:8万, and an empty value
        // clears the view.
        if (tableInfoBean.getJiage().length() > 0) {
            holder.tv_line2_qiwangjia.setText("期望价:" + tableInfoBean.getJiage() + "万");
        } else {
            holder.tv_line2_qiwangjia.setText("");
        }

        String color_out = tableInfoBean.getClys();
        String color_in = tableInfoBean.getNsys();
        StringBuilder sb_color = new StringBuilder();
        // Both colours present are joined by a slash, so red and black give 颜色:red/black. With
        // only one present, that one follows the label. With neither, the builder stays empty and
        // the view is cleared.
        if (color_out.length() > 0 && color_in.length() > 0) {
            sb_color.append("颜色:");
            sb_color.append(color_out);
            sb_color.append("/");
            sb_color.append(color_in);

        } else if (color_out.length() > 0 && color_in.length() == 0) {
            sb_color.append("颜色:");
            sb_color.append(color_out);
        } else if (color_out.length() == 0 && color_in.length() > 0) {
            sb_color.append("颜色:");
            sb_color.append(color_in);
        }

        holder.tv_color.setText(sb_color.toString());

        // The city text is set without any check or label.
        holder.tv_city.setText(tableInfoBean.getCity());
        return convertView;
    }

    class VHolder {
        TextView tv_isxunche;
        RelativeLayout rl_isxunche;
        TextView tv_clpp;
        TextView tv_line2_zhidaojia;
        TextView tv_line2_qiwangjia;
        TextView tv_color;
        TextView tv_city;
    }
}
