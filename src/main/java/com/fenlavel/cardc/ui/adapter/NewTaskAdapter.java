/*
 * Lists task entries held as fastjson JSONObjects. Each row shows creation time, name and phone,
 * car name, registration year and month, source, and an action label. The constructor fixes type,
 * zhuangtai and way for the adapter's lifetime, and type and zhuangtai together pick the action
 * label text. setList replaces the list and redraws. getList and getDatalist both return that same
 * list reference.
 */
package com.fenlavel.cardc.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.fenlavel.cardc.R;

import java.util.ArrayList;

public class NewTaskAdapter extends BaseAdapter {
    private final Context context;
    private final LayoutInflater inflater;
    /**
     * Starts as an empty list so getCount returns 0 before setList is called.
     */
    private ArrayList<JSONObject> list = new ArrayList<>();
    private final String type;
    private final String zhuangtai;
    private final String way;
    /**
     * Overwritten on every getView call, so these hold the values of the most recently bound row.
     */
    private String fuzeren;
    private String fengpeiren;

    public ArrayList<JSONObject> getList() {
        return list;
    }

    public NewTaskAdapter(Context context, String type, String zhuangtai, String way) {
        this.context = context;
        this.type = type;
        this.zhuangtai = zhuangtai;
        this.way = way;
        inflater = LayoutInflater.from(context);
    }

    public ArrayList<JSONObject> getDatalist() {
        return list;
    }

    public void setList(ArrayList<JSONObject> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * getItem returns null, so this accessor is the one that yields the JSONObject for a row.
     */
    public Object getItemss(int position) {
        return list != null ? list.get(position) : null;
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
        ViewHod hod;
        // Without a recycled row, the layout is inflated and its six text views are cached in a
        // holder on the tag. Otherwise the saved holder is reused.
        if (convertView == null) {
            hod = new ViewHod();
            convertView = inflater.inflate(R.layout.newtask_item, null);
            hod.tv_carname = (TextView) convertView.findViewById(R.id.tv_carnames);
            hod.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
            hod.tv_title = (TextView) convertView.findViewById(R.id.tv_title);
            hod.tv_cartime = (TextView) convertView.findViewById(R.id.tv_cartime);
            hod.tv_laiyuan = (TextView) convertView.findViewById(R.id.tv_laiyuan);
            hod.tv_fenpei = (TextView) convertView.findViewById(R.id.tv_fenpei);
            convertView.setTag(hod);
        } else {
            hod = (ViewHod) convertView.getTag();
        }
        JSONObject jsonObject = list.get(position);
        fuzeren = jsonObject.getString("fuzeren");
        fengpeiren = jsonObject.getString("fenpeiren");


        String mobile = jsonObject.getString("mobile");
        String clpp = jsonObject.getString("clpp");
        String clcx = jsonObject.getString("clcx");
        String clxh = jsonObject.getString("clxh");
        String spnf = jsonObject.getString("spnf");
        String spyf = jsonObject.getString("spyf");
        String createtime = jsonObject.getString("createtime");
        String username = jsonObject.getString("username");
        String leixing = jsonObject.getString("leixing");


        hod.tv_time.setText(createtime);
        // The name and phone share one view separated by a space.
        hod.tv_title.setText(username + " " + mobile);
        hod.tv_carname.setText(clpp + " " + clcx + " " + clxh);
        // The year and month are joined by a dash after a bar, so spnf N and spyf M give | N-M.
        hod.tv_cartime.setText("| " + spnf + "-" + spyf);
        hod.tv_laiyuan.setText("来源：" + leixing);

        // For sale, weifenpei shows the action 分配. yifenpei shows who assigned the task to whom,
        // so fenpeiren A and fuzeren B give 由A分配给B.
        if (type.equals("sale")) {
            if (zhuangtai.equals("weifenpei")) {
                hod.tv_fenpei.setText("分配");
            } else if (zhuangtai.equals("yifenpei")) {
                hod.tv_fenpei.setText("由" + fengpeiren + "分配给" + fuzeren);
            }

        } else if (type.equals("buy")) {
            if (zhuangtai.equals("weigenjin")) {
                hod.tv_fenpei.setText("电话联系");
            } else if (zhuangtai.equals("yichuli")) {
                hod.tv_fenpei.setText("电话联系");
            }
        }

        return convertView;
    }

    class ViewHod {
        TextView tv_carname, tv_time, tv_title, tv_cartime, tv_laiyuan, tv_fenpei;
    }
}
