/*
 * Fills a ListView with search results, one vehicle per row. The row views are cached in a holder
 * on each recycled row. An image path that is exactly empty shows a large placeholder. Any other
 * path is loaded through Universal Image Loader. The mileage and year, and the sale type and
 * stock-in time, are each joined into one line, with fixed "不详" texts for empty values. Replacing
 * the list through setData redraws the attached list.
 */
package com.fenlavel.cardc.ui.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenlavel.cardc.R;
import com.fenlavel.cardc.model.SearchResult;
import com.fenlavel.cardc.utils.DateUtil;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class SearchAdapter extends BaseAdapter {
 	
	Context mcontext;
	List<SearchResult> data;

	/**
	 * The list is swapped, not copied, and notifyDataSetChanged makes the ListView ask for its
	 * rows again.
	 */
	public void setData(List<SearchResult> data) {
		this.data = data;
		this.notifyDataSetChanged();
	}

	public SearchAdapter(Context mcontext,
						 List<SearchResult> data) {
		this.mcontext = mcontext;
		this.data = data;
	}

	@Override
	public int getCount() {
		return data.size();
	}

	@Override
	public Object getItem(int position) {
		return data.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final viewHolder holder;
		// A null convertView means there is no row to recycle, so the layout is inflated and its
		// views are looked up once. Otherwise the holder stored in the tag is reused.
		if (convertView == null) {
			final LayoutInflater inflater = (LayoutInflater) mcontext
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(R.layout.item_carshow, null);
			holder = new viewHolder();
			holder.layout_item_carshow = (LinearLayout) convertView
					.findViewById(R.id.layout_item_carshow);
			holder.carImg = (ImageView) convertView.findViewById(R.id.carImg);
			holder.txt_carbrand = (TextView) convertView
					.findViewById(R.id.txt_carbrand);
			holder.txt_caryear = (TextView) convertView
					.findViewById(R.id.txt_caryear);
			holder.txt_cartime = (TextView) convertView
					.findViewById(R.id.txt_cartime);
			holder.txt_state = (TextView) convertView
					.findViewById(R.id.txt_state);
			convertView.setTag(holder);
		} else {
			holder = (viewHolder) convertView.getTag();
		}

		if (data.get(position).getPicurl().equals("")) {
			// Only an exactly empty path takes this branch. It shows the big placeholder directly
			// and does not call the loader.
			holder.carImg.setImageResource(R.drawable.nullpicbig);
		} else {
            // Loaded images are not kept in the memory cache. The small placeholder shows while
            // loading and on failure.
            DisplayImageOptions options = new DisplayImageOptions.Builder()
                    .showStubImage(R.drawable.nullpic)// 设置图片下载期间显示的图片
                    .showImageForEmptyUri(R.drawable.nullpic)// 设置图片Uri为空或是错误的时候显示的图片
                    .showImageOnFail(R.drawable.nullpic)// 设置图片加载或解码过程中发生错误显示的图片
                    .cacheInMemory(false)
                    .bitmapConfig(Bitmap.Config.RGB_565)
                    .build();

            ImageLoader.getInstance().displayImage( data.get(position).getPicurl(), holder.carImg,options);
		}

		holder.txt_carbrand.setText(data.get(position).getClpp() + " "
				+ data.get(position).getClcx() + " "
				+ data.get(position).getClxh());

		// For example, mileage "3.5" and year "2019" give "3.5万公里/2019年". Both empty gives
		// "里程不详/年份不详".
		StringBuffer buffer = new StringBuffer();
		if ("".equals(data.get(position).getXslc())) {
			buffer.append("里程不详");
		} else {
			buffer.append(data.get(position).getXslc());// 公里例程
			buffer.append("万公里");
		}
		if ("".equals(data.get(position).getSpnf())) {
			buffer.append("/年份不详");
		} else {
			buffer.append("/" + data.get(position).getSpnf());
			buffer.append("年");
		}
		holder.txt_caryear.setText(buffer);
		System.out.println("*************************lcnf==" + buffer);
		// The sale type comes first, followed by two spaces and the formatted stock-in time. An
		// empty time appends "入库时间不详" with no separator.
		StringBuffer buffer1 = new StringBuffer();
		if ("".equals(data.get(position).getSaletype())) {
			buffer1.append("销售类型不详");
		} else {
			buffer1.append(data.get(position).getSaletype());
		}
		if ("".equals(data.get(position).getRukushijian())) {
			buffer1.append("入库时间不详");
		} else {
			buffer1.append("  "
					+ DateUtil.DateOut(data.get(position).getRukushijian()));
		}
		holder.txt_cartime.setText(buffer1);
		// TextUtils.isEmpty covers both null and empty. In either case the state view is
		// cleared.
		if (!TextUtils.isEmpty(data.get(position).getCyzt())) {
			holder.txt_state.setText(data.get(position).getCyzt());
		} else {
			holder.txt_state.setText("");
		}
		return convertView;
	}

	/**
	 * Holds the row's looked-up views, so a recycled row is bound without searching the layout
	 * again.
	 */
	class viewHolder {
		LinearLayout layout_item_carshow;
		ImageView carImg;
		TextView txt_carbrand, txt_caryear, txt_cartime, txt_state;
	}
}
