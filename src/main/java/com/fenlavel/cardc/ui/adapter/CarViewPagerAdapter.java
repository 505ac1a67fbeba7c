/*
 * Pages through car photos loaded by AQuery, one ImageView per page. Tapping any page opens
 * ZoomImageActivity with the tapped position and every path as a string array. Pages are created
 * and removed through the standard PagerAdapter callbacks, with the view itself acting as the page
 * key.
 */
package com.fenlavel.cardc.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.androidquery.AQuery;
import com.fenlavel.cardc.ui.activity.ZoomImageActivity;

import java.util.List;

public class CarViewPagerAdapter extends PagerAdapter {
	private final Context mContext;
	private final List<String> mPaths;
	/**
	 * An array copy of the paths made once in the constructor, because the zoom screen receives
	 * the paths as a string array extra.
	 */
	private String[] pics;

	public CarViewPagerAdapter(Context context, List<String> paths) {
		mContext = context;
		mPaths = paths;
		initStrArray(paths);
	}

	private void initStrArray(List<String> paths) {
		pics = new String[paths.size()];
		for (int i = 0; i < paths.size(); i++) {
			pics[i] = paths.get(i);
		}
	}

	@Override
	public int getCount() {
		return mPaths.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// instantiateItem returns the ImageView itself, so the page key and its view are the same
		// object.
		return view == object;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}

	@Override
	public Object instantiateItem(ViewGroup container, final int position) {
		ImageView imageView = new ImageView(mContext);
		// The listener captures this page's position, so the zoom screen opens on the image that
		// was tapped.
		imageView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mPaths != null && mPaths.size() > 0) {
					Intent intent = new Intent(mContext, ZoomImageActivity.class);
					Bundle bundle = new Bundle();
					bundle.putInt("position",position);
					bundle.putStringArray("pics", pics);
					intent.putExtras(bundle);
					mContext.startActivity(intent);
				}
			}
		});
		imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
		if (position <= mPaths.size()) {

			AQuery aquery = new AQuery(mContext);
			aquery.id(imageView).image(mPaths.get(position));
			// Each page is added at index 0; the pager arranges page order itself, not by child
			// index.
			container.addView(imageView, 0);
		}

		return imageView;
	}

}
