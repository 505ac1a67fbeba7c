/*
 * Shows fastjson customer records in a ListView, one item_customerlist row per record. Each row
 * shows the name and its first character, the sales stage, the assigned person, the wanted car and
 * the price range. Views are found once per inflated row and kept in a ViewHolder stored as the
 * view's tag; recycled rows reuse it.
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

public class PiPeiKeHuAdapter extends BaseAdapter{

	private final ArrayList<JSONObject> list;
	private final Context context;
	private final LayoutInflater inflater;


	public PiPeiKeHuAdapter(Context context, ArrayList<JSONObject> list){
		this.context=context;
		this.list=list;
		this.inflater= LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return list.size();
	}

	/**
	 * getItem returns null and getItemId returns 0, so callers look up records by position in the
	 * list they passed in.
	 */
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
		ViewHolder holder = null;
		if(convertView == null) {
			holder = new ViewHolder();
			// Inflating with a null root applies no parent layout params at inflate time.
			convertView = inflater.inflate(R.layout.item_customerlist, null);
			holder.tv_name = (TextView)convertView.findViewById(R.id.vt_name);
			holder.tv_xing=(TextView)convertView.findViewById(R.id.vt_xing);
			holder.tv_xuqiu=(TextView)convertView.findViewById(R.id.vt_xuqiu);
			holder.tv_time=(TextView)convertView.findViewById(R.id.vt_time);
			holder.tv_way=(TextView)convertView.findViewById(R.id.vt_way);
			holder.tv_guishu=(TextView)convertView.findViewById(R.id.vt_guishu);
			holder.tv_jiawei=(TextView)convertView.findViewById(R.id.vt_jiawei);


			convertView.setTag(holder);
		} else {
			holder = (ViewHolder)convertView.getTag();
		}

		// TimeStr keeps only the text before the first space, so "A B" shows "A" and a value with
		// no space is kept whole. The first character of CustomName goes into tv_xing, and an
		// empty name leaves tv_xing empty.
		JSONObject object = list.get(position);
		//名字
		String name=object.getString("CustomName");
		//商机阶段
		String way=object.getString("shangjijieduan");
		//时间
		String time=object.getString("TimeStr").split(" ")[0];
		//姓
		String xing=name.isEmpty()?"":name.substring(0,1);
		//跟单人
		String truename=object.getString("truename");
		//心理价位1
		String jiage1=object.getString("jiage1");
		//心理价位2
		String jiage2=object.getString("jiage2");
		//品牌
		String clpp=object.getString("clpp");
		String clcx=object.getString("clcx");
		String clxh=object.getString("clxh");


		holder.tv_name.setText(name);
		holder.tv_way.setText(way);
		holder.tv_guishu.setText(truename);
		// Brand, series and model follow the label, separated by single spaces.
		holder.tv_xuqiu.setText("需求车系:"+clpp+" "+clcx+" "+clxh);
		// An empty lower price is shown as 0. So jiage1 "" with jiage2 "15" gives 心理价位:0-15万,
		// while "10" with "15" gives 心理价位:10-15万.
		if (jiage1.equals("")){
			holder.tv_jiawei.setText("心理价位:"+"0-"+jiage2+"万");
		}else {
			holder.tv_jiawei.setText("心理价位:"+jiage1+"-"+jiage2+"万");
		}

		holder.tv_time.setText(time);
		holder.tv_xing.setText(xing);
		return convertView;
	}

	/**
	 * Holds the seven text views of one row, found once when the row is inflated.
	 */
	class ViewHolder {
		TextView tv_name;
		TextView tv_time;
		TextView tv_way;
		TextView tv_xing;
		TextView tv_guishu;
		TextView tv_xuqiu;
		TextView tv_jiawei;
	}
}
