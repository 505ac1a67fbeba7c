/*
 * Shows the modules of one task group on the home screen as grid cells, each with a title, a count
 * and a network image. The constructor picks the group by index from the DTO's task list and keeps
 * its module list. Image URLs go through VolleyImageUtil with a dp_30 size and load into a Volley
 * NetworkImageView using the loader from VolleyTool.
 */
package com.fenlavel.cardc.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.fenlavel.cardc.R;
import com.fenlavel.cardc.cache.VolleyTool;
import com.fenlavel.cardc.dto.AppHomeFeatureCountDto;
import com.fenlavel.cardc.utils.VolleyImageUtil;

import java.util.List;

public class MyHomeAppRenWuGridViewAdapter extends BaseAdapter {

	private final Context context;
	private final List<AppHomeFeatureCountDto.TableInfoBean.AppRenWuBean.ModuleBean> modules;
	private LayoutInflater inflater;


	public MyHomeAppRenWuGridViewAdapter(Context context, int position, AppHomeFeatureCountDto appHomeFeatureCountDto){
		this.context = context;
		// Here position is the group index, not a grid cell. An index outside the task list throws
		// IndexOutOfBoundsException in the constructor.
		AppHomeFeatureCountDto.TableInfoBean.AppRenWuBean appRenWuBean = appHomeFeatureCountDto.getTableInfo().getAppRenWu().get(position);
		modules = appRenWuBean.getModule();
		// A null context leaves the inflater null, so getView needs an adapter built with a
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
			convertView = inflater.inflate(R.layout.renwu_gridview_item, null);
			holder.tv_module_title = convertView.findViewById(R.id.tv_module_title);
			holder.tv_module_count = convertView.findViewById(R.id.tv_module_count);
			holder.tv_module_image = convertView.findViewById(R.id.tv_module_image);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		holder.tv_module_title.setText(modules.get(position).getTitle());
		holder.tv_module_count.setText(modules.get(position).getCount());
		// A null or empty icon hides the image with GONE, so it takes no space. The other branch
		// must set VISIBLE again because a recycled cell may have been hidden.
		if(modules.get(position).getIcon()==null||modules.get(position).getIcon().equals("")){
			holder.tv_module_image.setVisibility(View.GONE);
		}else{
			holder.tv_module_image.setVisibility(View.VISIBLE);
			// getDimension returns pixels for the current screen density, and the cast drops any
			// fraction. The same size is passed to the URL formatter as both width and height.
			int width = (int) context.getResources().getDimension(R.dimen.dp_30);
			int height = (int) context.getResources().getDimension(R.dimen.dp_30);
			holder.tv_module_image.setImageUrl(
					VolleyImageUtil.formateImageUrl(modules.get(position).getIcon(), width, height),
					VolleyTool.getInstance(context).getmImageLoader());
		}
		return convertView;
	}

	class ViewHolder {
		TextView tv_module_title;
		TextView tv_module_count;
		NetworkImageView tv_module_image;
	}

}
