/*
 * Shows follow-up reminder rows for customers from a list of fastjson JSONObjects. Each row gives
 * the name, creation time, phone number, reminder time and a day count that reads as overdue or
 * upcoming. Every row shows the same sales owner name, passed once to the constructor. Rows are
 * recycled through a ViewHolder, which also keeps the day view's original text colors so an
 * overdue row can restore them.
 */
package com.fenlavel.cardc.ui.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.fenlavel.cardc.R;

import java.util.ArrayList;

public class MyGenJinAdapter extends BaseAdapter {
	private final Context context;
	private final LayoutInflater inflater;
	private final ArrayList<JSONObject> list;
	/**
	 * Shown on every row after the 销售归属 prefix, since it comes from the constructor rather than
	 * from the row's JSON.
	 */
	private final String truename;

	public MyGenJinAdapter(Context context, ArrayList<JSONObject> datas, String truename ) {
		this.context = context;
		this.list = datas;
		this.truename=truename;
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
		ViewHolder holder ;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = inflater.inflate(R.layout.layout_genjinitem, null);
			holder.cusName = (TextView) convertView.findViewById(R.id.tv_cusname);										//客户名称
			holder.cusData = (TextView) convertView.findViewById(R.id.tv_cusdata);										//销售归属
			holder.dianhuaNum = (TextView) convertView.findViewById(R.id.tv_dianhuanum);								//电话号码
			holder.tixingShijian = (TextView) convertView.findViewById(R.id.tv_tixingshijian);							//提醒时间
			holder.custime = (TextView) convertView.findViewById(R.id.tv_custime);					                    //创建时间
			holder.cusDay=(TextView) convertView.findViewById(R.id.tv_cusday);
			// Captured once from the freshly inflated layout, before any bind changes it. Overdue
			// rows reapply it because a recycled view may have been set to black by an upcoming
			// row.
			holder.dayColors = holder.cusDay.getTextColors();

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		JSONObject obj = this.list.get(position);                                                  							//  获取列表中的单个JSONObject对象
		String cusNames = obj.getString("customname");																//	客户名称
		String custime = obj.getString("timestr");
		String dianhuaNums = obj.getString("telstr");
		String tixingshijian = obj.getString("tixingtime");
		String datas = obj.getString("day");																		//	距回访的天数
		String customEvaluate=obj.getString("");

		holder.cusName.setText(cusNames);																		//	客户名称
		holder.custime.setText(custime + "创建");
		holder.cusData.setText("销售归属:" +truename);
		holder.dianhuaNum.setText(dianhuaNums);																	//	获取电话号码
		holder.tixingShijian.setText("提醒时间:" + tixingshijian);
		// The day field must be an integer string. Null or non-numeric text makes parseInt throw
		// NumberFormatException, and the row fails to bind.
		int day = Integer.parseInt(datas);
		// A negative value means overdue: day -3 shows 回访过期3天 in the layout's color. A value of 0
		// or more, such as 5, shows 5天后回访 in black. Both branches set color and text on every
		// bind, so a recycled row never keeps the other state.
		if (day < 0) {
			int days = Math.abs(day);
			holder.cusDay.setTextColor(holder.dayColors);
			holder.cusDay.setText("回访过期" +days+"天");
		}else  if( day >= 0){
			holder.cusDay.setTextColor(Color.BLACK);																//	字体颜色为黑色
			holder.cusDay.setText(day+"天后回访");
		}
		return convertView;
	}


	class ViewHolder {
		TextView cusName;
		TextView cusData;
		TextView dianhuaNum;
		TextView tixingShijian;
		TextView custime;
		TextView cusDay;
		ColorStateList dayColors;
	}

}
