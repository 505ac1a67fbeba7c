/*
 * Fills a grid with popular-brand cells, each showing a brand name and a logo loaded
 * asynchronously by AQuery. Cells reuse their child views through a holder kept in the view's tag,
 * and the list passed in is read directly without copying.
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
import com.fenlavel.cardc.dto.ConfigInfoDto;

import java.util.ArrayList;

public class CarRemenGridAdapter extends BaseAdapter {
	private final LayoutInflater inflater;
	/**
	 * getCount reads this list's size directly, so the list must be non-null.
	 */
	private final ArrayList<ConfigInfoDto.TableInfoBean.RemenpinpaiBean> list;
	private final Context context;

	public CarRemenGridAdapter(Context context,
			ArrayList<ConfigInfoDto.TableInfoBean.RemenpinpaiBean> list) {
		this.context = context;
		this.list = list;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		// Neither getItem nor getItemId gives anything item-specific, so callers that need the
		// bean must index the list they passed in.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		ViewHolder holder;
		View view;
		if (convertView == null) {
			holder = new ViewHolder();
			view = inflater.inflate(R.layout.remencar, null);
			holder.remen_iv = (ImageView) view.findViewById(R.id.remen_iv);
			holder.remen_tv = (TextView) view.findViewById(R.id.remen_tv);
			view.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
			view = convertView;
		}
		// Each cell takes its text and logo URL from the bean at the same position in the list.
		ConfigInfoDto.TableInfoBean.RemenpinpaiBean remenpinpaiBean = list.get(position);
		holder.remen_tv.setText(remenpinpaiBean.getClpptxt());

		String clpppic = remenpinpaiBean.getClpppic();
		// The logo is only loaded when a URL is present; otherwise the cell's image is cleared.
		if (clpppic != null && !clpppic.equals("")) {
			AQuery aquery = new AQuery(view);
			aquery.id(holder.remen_iv).image(clpppic);
		} else {
			new AQuery(view).id(holder.remen_iv).clear();
		}
		return view;
	}



	class ViewHolder {
		ImageView remen_iv;
		TextView remen_tv;
	}

}
