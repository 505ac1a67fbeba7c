/*
 * Lists color names as swatch cells. Each string in the array is shown as text, and its cell
 * background is picked from the color resources by matching characters in the name. Matching runs
 * in a fixed order and the first hit wins. Names that match nothing keep a gray default.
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

public class MyColorAdapter extends BaseAdapter {
	private final Context context;
	private final LayoutInflater inflater;
	/**
	 * Held as passed. Its length is the cell count, and each bind reads the name at the cell's
	 * position.
	 */
	private final String[] list;
	public MyColorAdapter(Context context, String[] datas) {
		this.context = context;
		this.list = datas;
		inflater = LayoutInflater.from(context);
	}
	
	@Override
	public int getCount() {
		return list.length;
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
		ViewHolder holder = null;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = inflater.inflate(R.layout.color_choose_item, null);
			holder.tv_color = convertView.findViewById(R.id.tv_color);
			holder.rl_color = convertView.findViewById(R.id.rl_color);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		holder.tv_color.setText(list[position]);
		// Reset to the gray default on every bind. Otherwise a recycled cell whose earlier name
		// matched a color would keep that background when the new name matches nothing.
		holder.rl_color.setBackgroundColor(ContextCompat.getColor(context, R.color.gray_11));
		// These tests use contains, so their order decides mixed names. A name holding both 黑 and
		// 白 gets black, since that test comes first. The 香槟 test comes before 金, so a name
		// containing both gets index_tab_text_click.
		if(list[position].contains("黑")){
			holder.rl_color.setBackgroundColor(ContextCompat.getColor(context, R.color.black));
		}else if(list[position].contains("白")){
			holder.rl_color.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
		}else if(list[position].contains("银")){
			holder.rl_color.setBackgroundColor(ContextCompat.getColor(context, R.color.silver));
		}else if(list[position].contains("红")){
			holder.rl_color.setBackgroundColor(ContextCompat.getColor(context, R.color.red));
		}else if(list[position].contains("灰")){
			holder.rl_color.setBackgroundColor(ContextCompat.getColor(context, R.color.GRAY));
		}else if(list[position].contains("蓝")){
			holder.rl_color.setBackgroundColor(ContextCompat.getColor(context, R.color.blue));
		}else if(list[position].contains("绿")){
			holder.rl_color.setBackgroundColor(ContextCompat.getColor(context, R.color.green));
		}else if(list[position].contains("橙")){
			holder.rl_color.setBackgroundColor(ContextCompat.getColor(context, R.color.orange));
		}else if(list[position].contains("香槟")){
			holder.rl_color.setBackgroundColor(ContextCompat.getColor(context, R.color.index_tab_text_click));
		}else if(list[position].contains("金")){
			holder.rl_color.setBackgroundColor(ContextCompat.getColor(context, R.color.gold));
		}else if(list[position].contains("紫")){
			holder.rl_color.setBackgroundColor(ContextCompat.getColor(context, R.color.purple));
		}else if(!list[position].equals("其他")){
			if(list[position].contains("棕")){
				holder.rl_color.setBackgroundColor(ContextCompat.getColor(context, R.color.zongse));
			} else if (list[position].equals("黄色")) {
				holder.rl_color.setBackgroundColor(ContextCompat.getColor(context, R.color.yellows));
			}else if (list[position].equals("米黄")){
				holder.rl_color.setBackgroundColor(ContextCompat.getColor(context, R.color.sandybrown));
			}else if(list[position].equals("米灰")){
				holder.rl_color.setBackgroundColor(ContextCompat.getColor(context, R.color.gray_5));
			}
		}
		return convertView;
	}
	class ViewHolder {
		TextView tv_color;
		RelativeLayout rl_color;
	}

}
