/*
 * Fills a grid of function entries for a customer detail screen, one cell per element of the list
 * passed in, each with its title and an icon. The icon is loaded from a URL by AQuery or, for a
 * share entry with no URL, taken from a bundled drawable. Cells are recycled through a ViewHolder
 * kept in the view tag.
 */
package com.fenlavel.cardc.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.androidquery.AQuery;
import com.fenlavel.cardc.R;
import com.fenlavel.cardc.model.CustomInfo;
import com.fenlavel.cardc.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class MyCustomerDetailGridAdapter extends BaseAdapter {
	private final Context context;
	private final LayoutInflater inflater;
	/**
	 * Swapped in the constructor for the caller's list, which is held by reference, so its size at
	 * each call is the cell count.
	 */
	private List<CustomInfo.ViewFunctionBean> mList = new ArrayList<>();
	
	public MyCustomerDetailGridAdapter(Context context, List<CustomInfo.ViewFunctionBean> carServiceBeanList) {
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
			// Inflated with a null parent, so the item's root layout params are not applied. The
			// holder keeps the title and image views for reuse.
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
		// An empty icon removes the image directly so a recycled cell shows no stale picture.
		// Otherwise the URL is loaded by AQuery and the view is sized to 100 by 100 pixels.
		if (StringUtil.isEmpty(viewicon)){
			holder.imageView.setImageDrawable(null);
		}else{
			aq.id(holder.imageView).image(mList.get(position).getIcon());
			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(100, 100);
			holder.imageView.setLayoutParams(layoutParams);
		}
		// Applied after the block above. An empty icon with type "share" gets the bundled share
		// drawable at 100 by 100 pixels. Because && short-circuits, type is read only when the
		// icon is empty.
		if (StringUtil.isEmpty(viewicon)&&type.equals("share")){
			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(100, 100);
			Drawable drawable = ContextCompat.getDrawable(context, R.drawable.c5_share);
			holder.imageView.setImageDrawable(drawable);
			holder.imageView.setLayoutParams(layoutParams);
		}
		return convertView;
	}
	class ViewHolder {
		TextView textView;
		ImageView imageView;
	}

}
