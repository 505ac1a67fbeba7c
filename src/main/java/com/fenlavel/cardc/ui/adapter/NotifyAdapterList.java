/*
 * Fills xiaoxilist_item rows of a ListView from fastjson notification records, with no click
 * handling. getView inflates a row only when no recycled view is offered and keeps its views in a
 * VHolder stored as the view's tag; later calls reuse that holder. setList swaps in a new list and
 * refreshes the view. getItem and getItemId return fixed values (null and 0), so callers read
 * records by position through getList.
 */
package com.fenlavel.cardc.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.alibaba.fastjson.JSONObject;
import com.androidquery.AQuery;
import com.fenlavel.cardc.R;

import java.util.ArrayList;

public class NotifyAdapterList extends BaseAdapter {
    private ArrayList<JSONObject> list;
    private final Context context;
    private final LayoutInflater inflater;

    public ArrayList<JSONObject> getList() {
        return list;
    }

    /**
     * Replaces the list reference rather than its contents, then calls notifyDataSetChanged so the
     * ListView calls getCount and getView again.
     */
    public void setList(ArrayList<JSONObject> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public NotifyAdapterList(Context mContext, ArrayList<JSONObject> list) {
        this.context = mContext;
        this.list = list;
        this.aQuery = new AQuery(mContext);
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        VHolder holder = null;
        // A new row is built only when the ListView has no view to recycle. Inflating with a null
        // root applies no parent layout params at inflate time.
        if (convertView == null) {
            holder = new VHolder();
            convertView = inflater.inflate(R.layout.xiaoxilist_item, null);
            //战报
            holder.mZhanBao = convertView.findViewById(R.id.tv_mzhanbao);
            //成交价
            holder.xiasohouchengjiaojia=convertView.findViewById(R.id.xiasohouchengjiaojia);
            //日期
            holder.xx_riqi=convertView.findViewById(R.id.xx_riqi);
            //类型
            holder.xx_leixing=convertView.findViewById(R.id.xx_leixing);
            //操作人
            holder.xx_frompushtrueusername=convertView.findViewById(R.id.xx_frompushtrueusername);
            //车信息
            holder.xx_carinfo=convertView.findViewById(R.id.xx_carinfo);
            //审批时间，行驶里程
            holder.xx_spsjxslc=convertView.findViewById(R.id.xx_spsjxslc);
            //图片
            holder.xx_picurl=convertView.findViewById(R.id.xx_picurl);
            // Storing the holder in the tag lets recycled rows skip the findViewById lookups
            // above.
            convertView.setTag(holder);
        } else {
            holder = (VHolder) convertView.getTag();
        }
        JSONObject object = list.get(position);
        object.getString("unionid");
        String leixing=object.getString("leixing");
        object.getString("cyzt");
        String cjsj=object.getString("cjsj");
        String carinfo=object.getString("carinfo");
        String xslc=object.getString("xslc");
        String spsj=object.getString("spsj");
        String picurl=object.getString("picurl");
        //操作人
        String username=object.getString("frompushtrueusername");
        object.getString("xiasohouchengjiaojia");
        //日期
        holder.xx_riqi.setText(cjsj);
        //类型
        holder.xx_leixing.setText(leixing);
        //操作人
        holder.xx_frompushtrueusername.setText("操作人:"+username);
        //车信息
        holder.xx_carinfo.setText(carinfo);
        //审批时间，行驶里程
        holder.xx_spsjxslc.setText(spsj+xslc);

        // The ImageView tag holds the URL last loaded into it and is null on a new row. A null or
        // equal tag loads directly. A different URL shows the placeholder first and then loads the
        // new picture, unless the type contains 战报.
        if (TextUtils.isEmpty(picurl)) {
            holder.xx_picurl.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.nullpic));
        } else {
            String tempUrl = (String) holder.xx_picurl.getTag();
            if (tempUrl == null || tempUrl.equals(picurl)) {
                ((AQuery) aQuery.id(holder.xx_picurl)).image(picurl);

            } else {
                holder.xx_picurl.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.nullpic));

                if (picurl != null && !picurl.equals("")&& !leixing.contains("战报")) {
                    ((AQuery) aQuery.id(holder.xx_picurl)).image(picurl);
                }
            }
            // The tag is written only for non-empty URLs, so a row given the placeholder for an
            // empty URL keeps its earlier tag.
            holder.xx_picurl.setTag(picurl);
        }

        return convertView;
    }

    /**
     * Holds one row's views; it is created once per inflated row and found again through the
     * view's tag.
     */
    public class VHolder {
        TextView mZhanBao;
        TextView xiasohouchengjiaojia;
        TextView xx_carinfo;
        TextView xx_spsjxslc;
        TextView xx_riqi;
        TextView xx_leixing;
        ImageView xx_picurl;
        TextView xx_frompushtrueusername;
    }

    /**
     * One AQuery for the adapter's context, reused by every row to load pictures.
     */
    AQuery aQuery;
}
