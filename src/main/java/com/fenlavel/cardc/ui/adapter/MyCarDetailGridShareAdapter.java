/*
 * Fills a grid of share entries for a car detail screen, one cell per element of the list passed
 * in, each with its title and an icon loaded from a URL by AQuery. Unlike the function grid it has
 * no bundled fallback image, so an entry with an empty icon shows a blank image. Cells are
 * recycled through a ViewHolder stored in the view tag.
 */
package com.fenlavel.cardc.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.androidquery.AQuery;
import com.fenlavel.cardc.R;
import com.fenlavel.cardc.dto.CarDetailsDto;
import com.fenlavel.cardc.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class MyCarDetailGridShareAdapter extends BaseAdapter {
	private final Context context;
	private final LayoutInflater inflater;
	/**
	 * Replaced in the constructor by the caller's list, which is kept by reference rather than
	 * copied here.
	 */
	private List<CarDetailsDto.TableInfoBean.ViewShareBean> mList = new ArrayList<>();
	
	public MyCarDetailGridShareAdapter(Context context, List<CarDetailsDto.TableInfoBean.ViewShareBean> carServiceBeanList) {
		this.context = context;
		this.mList = carServiceBeanList;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return mList.size();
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
			// A null parent means the root layout params in the item XML are ignored. The holder
			// saves the two lookups for later binds of this recycled cell.
			convertView = inflater.inflate(R.layout.item_grid_new, null);
			holder.textView = convertView.findViewById(R.id.tv_bianji);
			holder.imageView = convertView.findViewById(R.id.iv_bianji);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		String title = mList.get(position).getTitle();
		String type = mList.get(position).getType();
		String viewicon = mList.get(position).getIcon();
		holder.textView.setText(title);
		AQuery aq = new AQuery(convertView);
		// The image is cleared when the URL is empty so a recycled cell drops the previous
		// picture. Otherwise it is loaded and sized to 100 by 100 pixels.
		if (StringUtil.isEmpty(viewicon)){
			aq.id(holder.imageView).clear();
		}else{
			aq.id(holder.imageView).image(mList.get(position).getIcon());
			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(100, 100);
			holder.imageView.setLayoutParams(layoutParams);
		}

		return convertView;
	}
	class ViewHolder {
		TextView textView;
		ImageView imageView;
	}

}
