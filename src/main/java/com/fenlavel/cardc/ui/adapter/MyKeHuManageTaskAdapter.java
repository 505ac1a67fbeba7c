package com.fenlavel.cardc.ui.adapter;

import android.content.Context;

import com.fenlavel.cardc.model.TaskBean;

import java.util.ArrayList;

/**
 * Customer management grid: the same cells as MyTaskAdapter, with a list that can be replaced.
 */
public class MyKeHuManageTaskAdapter extends MyTaskAdapter {

    public MyKeHuManageTaskAdapter(Context context, ArrayList<TaskBean> list) {
        super(context, list);
    }

    /**
     * Shows the given list instead of the current one.
     */
    public void setList(ArrayList<TaskBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }
}
