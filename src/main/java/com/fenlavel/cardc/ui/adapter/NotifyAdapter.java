/*
 * Binds notification records, each a fastjson JSONObject, to rows of a RecyclerView and opens a
 * detail screen when a row is tapped. onCreateViewHolder inflates the row layout, and
 * ChildViewHolder looks up its views once. onBindViewHolder then reads the record's fields, fills
 * the text views, loads the picture through the shared AQuery instance and attaches a click
 * listener. The list given to the constructor is kept as the same object, so changes made through
 * getDatalist show only after the caller notifies the adapter.
 */
package com.fenlavel.cardc.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.androidquery.AQuery;
import com.fenlavel.cardc.R;
import com.fenlavel.cardc.ui.activity.CarDetailActivity;
import com.fenlavel.cardc.ui.activity.ZhanBaoActivity;
import com.fenlavel.cardc.utils.SpUtil;

import java.util.ArrayList;
import java.util.List;

public class NotifyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final ArrayList<JSONObject> list;
    private final Context context;
    private final LayoutInflater inflater;

    /**
     * Returns the adapter's own backing list, so edits made through it change what the rows show
     * once the adapter is notified.
     */
    public List<JSONObject> getDatalist() {
        return list;
    }

    public NotifyAdapter(Context mContext, ArrayList<JSONObject> list) {
        this.context = mContext;
        this.list = list;
        this.aQuery = new AQuery(mContext);
        inflater = LayoutInflater.from(context);
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against parent with attachToRoot false gives the row the RecyclerView's layout
        // params without attaching it, because the RecyclerView attaches it itself.
        View view = inflater.inflate(R.layout.xiaoxilist_item, parent, false);
        return new ChildViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        ChildViewHolder childHolder=(ChildViewHolder) holder;

        // id, leixing, state and picurl are final because the click listener created below reads
        // them after binding has returned.
        final JSONObject object = list.get(position);
        final String id=object.getString("unionid");
        final String leixing=object.getString("leixing");
        final String state=object.getString("cyzt");
        String cjsj=object.getString("cjsj");
        String carinfo=object.getString("carinfo");
        String xslc=object.getString("xslc");
        String spsj=object.getString("spsj");
        final String picurl=object.getString("picurl");
        //操作人
        String username=object.getString("frompushtrueusername");
        //成交价
        String chengjiaojia=object.getString("xiasohouchengjiaojia");
        //日期
        childHolder.xx_riqi.setText(cjsj);
        //类型
        childHolder.xx_leixing.setText(leixing);
        //操作人
        childHolder.xx_frompushtrueusername.setText("操作人:"+username);
        //车信息
        childHolder.xx_carinfo.setText(carinfo);
        //审批时间，行驶里程
        childHolder.xx_spsjxslc.setText(spsj+xslc);
        // An empty price clears the view, so a recycled row never keeps the price of the record it
        // showed before.
        if (!TextUtils.isEmpty(chengjiaojia)){
            childHolder.xiasohouchengjiaojia.setText(chengjiaojia);
        } else {
            childHolder.xiasohouchengjiaojia.setText("");
        }
        // The ImageView's tag holds the URL last bound to it and is rewritten after this block,
        // even for an empty URL. A null tag means a freshly created view, and an equal tag means
        // the same picture, so both cases load directly.
        if (TextUtils.isEmpty(picurl)) {
            childHolder.xx_picurl.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.nullpic));
        } else {
            String tempUrl = (String) ((ChildViewHolder)holder).xx_picurl.getTag();
            if (tempUrl == null || tempUrl.equals(picurl)) {
                ((AQuery) aQuery.id(childHolder.xx_picurl)).image(picurl);
            } else {
                // A recycled view that last showed another URL gets the placeholder first, so the
                // old picture does not linger. For example, with tag "a.jpg" and picurl "b.jpg",
                // b.jpg is loaded unless leixing contains 战报, in which case the placeholder stays.
                childHolder.xx_picurl.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.nullpic));

                if (picurl != null && !picurl.equals("")&& !leixing.contains("战报")) {
                    ((AQuery) aQuery.id(childHolder.xx_picurl)).image(picurl);
                }
            }
        }
        ((ChildViewHolder)holder).xx_picurl.setTag(picurl);
        ((ChildViewHolder)holder).itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Records whose type contains 战报 open ZhanBaoActivity with no extras. All
                        // others open CarDetailActivity with the record id, a state code, the
                        // picture URL and the user name.
                        if (leixing.contains("战报")){
                            Intent intent = new Intent(context, ZhanBaoActivity.class);
                            context.startActivity(intent);

                        }else {
                            Intent intent = new Intent(context, CarDetailActivity.class);
                            intent.putExtra("id",id);
                            // The stock state maps to a code for the detail screen. 出库 and 已售 both
                            // become yishou, tuiche passes through unchanged, and any value not
                            // listed becomes pinggu.
                            if(state.equals("出库")){
                                intent.putExtra("state","yishou");
                            }else if(state.equals("在库")){
                                intent.putExtra("state","zaiku");
                            }else if(state.equals("在售")){
                                intent.putExtra("state","zaishou");
                            }else if(state.equals("预定")){
                                intent.putExtra("state","yuding");
                            }else if(state.equals("已售")){
                                intent.putExtra("state","yishou");
                            }else if(state.equals("tuiche")){
                                intent.putExtra("state","tuiche");
                            } else{
                                intent.putExtra("state","pinggu");
                            }
                            intent.putExtra("id", id);
                            intent.putExtra("imageurl",picurl);
                            //urltype用来区分直接上图的图片链接的要用哪个
                            intent.putExtra("urltype", "kucun");
                            // The user name is read from SpUtil when the row is tapped, not when
                            // it is bound.
                            String username= SpUtil.getInstance().readString("userName");
                            intent.putExtra("username",username);
                            intent.setClass(context, CarDetailActivity.class);
                            context.startActivity(intent);
                        }

                    }
                });

    }

    @Override
    public int getItemCount() {
        // The row count follows the backing list directly, so it changes as soon as the list does.
        return list.size();
    }

    /**
     * Holds one row's views, looked up once when the row is inflated and reused each time the
     * RecyclerView rebinds this holder.
     */
    public class ChildViewHolder extends RecyclerView.ViewHolder {
        TextView mZhanBao;
        TextView xiasohouchengjiaojia;
        TextView xx_carinfo;
        TextView xx_spsjxslc;
        TextView xx_riqi;
        TextView xx_leixing;
        ImageView xx_picurl;
        TextView xx_frompushtrueusername;

        public ChildViewHolder(View view) {

            super(view);
            mZhanBao = view.findViewById(R.id.tv_mzhanbao);
            xiasohouchengjiaojia=view.findViewById(R.id.xiasohouchengjiaojia);
            xx_riqi=view.findViewById(R.id.xx_riqi);
            xx_leixing=view.findViewById(R.id.xx_leixing);
            xx_frompushtrueusername=view.findViewById(R.id.xx_frompushtrueusername);
            xx_carinfo=view.findViewById(R.id.xx_carinfo);
            xx_spsjxslc=view.findViewById(R.id.xx_spsjxslc);
            xx_picurl=view.findViewById(R.id.xx_picurl);


        }

    }
    /**
     * A single AQuery tied to the adapter's context, shared by all rows for loading pictures.
     */
    AQuery aQuery;
}
