/*
 * Fills a grid of function entries for a car detail screen: each element of the list passed in
 * becomes a cell with its title and an icon. The icon is loaded from a URL by AQuery or, for a
 * share entry with no URL, taken from a bundled drawable. The list is held by reference, so the
 * caller's later changes appear once the adapter is told the data changed. Cells are recycled
 * through a ViewHolder kept in the view tag.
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
import com.fenlavel.cardc.dto.CarDetailsDto;
import com.fenlavel.cardc.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class MyCarDetailGridAdapter extends BaseAdapter {
	private final Context context;
	private final LayoutInflater inflater;
	/**
	 * The empty list is replaced in the constructor by the caller's list, and getCount and getView
	 * read from that list.
	 */
	private List<CarDetailsDto.TableInfoBean.ViewFunctionBean> mList = new ArrayList<>();
	
	public MyCarDetailGridAdapter(Context context, List<CarDetailsDto.TableInfoBean.ViewFunctionBean> carServiceBeanList) {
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
			// Inflated with a null parent, so the root layout params from the item XML are not
			// applied. The holder caches both child views so later binds of a recycled cell skip
			// findViewById.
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
		// An empty icon clears the image so a recycled cell doesn't keep the previous row's
		// picture. A non-empty icon is loaded by AQuery and sized to 100 by 100 pixels.
		if (StringUtil.isEmpty(viewicon)){ aq.id(holder.imageView).clear(); }else{
			aq.id(holder.imageView).image(mList.get(position).getIcon());
			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(100, 100);
			holder.imageView.setLayoutParams(layoutParams);
		}
		// Runs after the block above. For an empty icon with type "share", the cleared image is
		// replaced by the bundled share drawable at the same 100 by 100 pixel size. Because &&
		// short-circuits, type is only read when the icon is empty.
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
