/*
 * Shows the modules of one car service group as grid cells, each with an icon, a title and a
 * count. The constructor picks the group by its index in the DTO's car service list and keeps that
 * group's module list by reference. getCount and getView both read from that list. Icons load
 * through AQuery and are cleared when the URL is empty.
 */
package com.fenlavel.cardc.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.androidquery.AQuery;
import com.fenlavel.cardc.R;
import com.fenlavel.cardc.dto.AppCarManageCountDto;

import java.util.ArrayList;
import java.util.List;

public class MyCarServiceGridViewAdapter extends BaseAdapter {

	private final Context context;
	private LayoutInflater inflater;
	private List<AppCarManageCountDto.TableInfoBean.CarServiceBean.ModuleBean> modules = new ArrayList<>();

	
	public MyCarServiceGridViewAdapter(Context context, int position, AppCarManageCountDto appCarManageCountDto2) {
		this.context = context;
		// Here position is the group index, not a grid cell. An index outside the car service list
		// throws IndexOutOfBoundsException in the constructor.
		AppCarManageCountDto.TableInfoBean.CarServiceBean carServiceBean = appCarManageCountDto2.getTableInfo().getCarService().get(position);
		modules = carServiceBean.getModule();
		// With a null context no inflater is created, so getView needs an adapter built with a
		// non-null context.
		if (context != null) {
			inflater = LayoutInflater.from(context);
		}
	}

	@Override
	public int getCount() {
		return modules.size();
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
			convertView = inflater.inflate(R.layout.carservice_gridview_item, null);
			holder.img_icon = ((ImageView) convertView.findViewById(R.id.img_icon));
			holder.tv_title = ((TextView) convertView.findViewById(R.id.tv_title));
			holder.tv_count = ((TextView) convertView.findViewById(R.id.tv_count));
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		String icon = modules.get(position).getIcon();
		// Assumes a non-null icon. An empty string clears the image so a recycled cell doesn't
		// show the previous module's icon.
		if(!icon.equals("")){
			AQuery aq = new AQuery(convertView);
			aq.id(holder.img_icon).image(icon);
		} else {
			new AQuery(convertView).id(holder.img_icon).clear();
		}
		holder.tv_title.setText(modules.get(position).getTitle());
		holder.tv_count.setText(modules.get(position).getCount());
		return convertView;
	}

	class ViewHolder {
		ImageView img_icon;
		TextView tv_title;
		TextView tv_count;
	}

}
