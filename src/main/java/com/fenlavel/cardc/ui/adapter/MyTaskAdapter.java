/*
 * Grid adapter that shows, for each TaskBean, its name, number and unit in item_task_grid. getView
 * uses the holder pattern: each new cell's three TextViews are looked up once and kept in its tag.
 * The list field is package-visible and not final, so MyKeHuManageTaskAdapter can replace it.
 * Every read goes through the field, so a replaced list takes effect after notifyDataSetChanged.
 */
package com.fenlavel.cardc.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fenlavel.cardc.R;
import com.fenlavel.cardc.model.TaskBean;

import java.util.ArrayList;

/**
 * Customer count grid: each cell shows a task's name, number and unit.
 */
public class MyTaskAdapter extends BaseAdapter {
    private final LayoutInflater inflater;
    /**
     * getCount, getItem and getView read this field fresh each time, which is what allows it to be
     * swapped.
     */
    ArrayList<TaskBean> list;

    public MyTaskAdapter(Context context, ArrayList<TaskBean> list) {
        this.inflater = LayoutInflater.from(context);
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new cell finds its TextViews once and stores them in its tag. A recycled cell gets
        // them back from the tag, so no lookup is repeated.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.item_task_grid, parent, false);
            holder.tv_taskname = (TextView) convertView.findViewById(R.id.tv_taskname);
            holder.tv_tasknumber = (TextView) convertView.findViewById(R.id.tv_tasknumber);
            holder.tv_danwei = (TextView) convertView.findViewById(R.id.tv_danwei);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // All three texts are set on every bind, overwriting what a recycled cell showed before.
        TaskBean taskBean = list.get(position);
        holder.tv_taskname.setText(taskBean.getTaskName());
        holder.tv_tasknumber.setText(taskBean.getTaskNumber());
        holder.tv_danwei.setText(taskBean.getDanwei());
        return convertView;
    }

    /**
     * A per-cell cache of the three TextViews, stored as the cell view's tag.
     */
    class ViewHolder {
        TextView tv_taskname;
        TextView tv_tasknumber;
        TextView tv_danwei;
    }
}
