/*
 * Lists consumption history entries, each with a type, a creation time and a description, on
 * alternating row backgrounds. The adapter starts with no data. setDatas stores the caller's list
 * and triggers a redraw, and getCount and getView read from that list, so setDatas has to be
 * called before the adapter is attached.
 */
package com.fenlavel.cardc.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.fenlavel.cardc.R;
import com.fenlavel.cardc.dto.XiaoFeiDetailDto;

import java.util.List;

public class MyHistoryDetailAdapter extends BaseAdapter {
    private List<XiaoFeiDetailDto.TableInfoBean> mDatas;
    private final LayoutInflater inflater;
    private final Context mContext;

    /**
     * Returns the list reference last given to setDatas, or null before the first call.
     */
    public List<XiaoFeiDetailDto.TableInfoBean> getDatas() {
        return mDatas;
    }

    /**
     * Keeps the caller's list reference, not a copy, and calls notifyDataSetChanged so the view
     * re-reads the count and rows.
     */
    public void setDatas(List<XiaoFeiDetailDto.TableInfoBean> mDatas) {
        this.mDatas = mDatas;
        notifyDataSetChanged();
    }

    public MyHistoryDetailAdapter(Context mContext) {
        this.inflater = LayoutInflater.from(mContext);
        this.mContext = mContext;
    }

    /**
     * Returns the element at position once data is set, or null before that. An out-of-range
     * position still throws.
     */
    public Object getItems(int position) {
        if (mDatas != null) {
            return mDatas.get(position);
        }
        return null;
    }

    @Override
    public int getCount() {
        // Throws NullPointerException while mDatas is null, which is why setDatas must come first.
        return mDatas.size();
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
        VHolder holder = null;
        if (convertView == null) {
            holder = new VHolder();
            convertView = inflater.inflate(R.layout.item_history_detail, null);
            holder.type = convertView.findViewById(R.id.detail_type);
            holder.time = convertView.findViewById(R.id.detail_time);
            holder.description = convertView.findViewById(R.id.detail_content);
            convertView.setTag(holder);

        } else {
            holder = (VHolder) convertView.getTag();
        }
        // Set on every bind because views are recycled, whatever the reused view had before.
        // Positions 0, 2 and 4 get line_bg, and 1, 3 and 5 get white.
        if (position % 2 == 0) {
            convertView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.line_bg));
        } else {
            convertView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
        }
        String leixing = mDatas.get(position).getLeixing();
        String createtime = mDatas.get(position).getCreatetime();
        String description = mDatas.get(position).getDescription();
        holder.type.setText(leixing);
        holder.time.setText(createtime);
        holder.description.setText(description);
        return convertView;
    }

    class VHolder {
        TextView type;
        TextView time;
        TextView description;
    }


}
