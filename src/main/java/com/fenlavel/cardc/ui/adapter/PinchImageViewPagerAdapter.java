/*
 * Shows one zoomable image per path in a ViewPager page, loading each image asynchronously through
 * AQuery. It also keeps the page the pager last reported as primary, so callers can read the view
 * shown now.
 */
package com.fenlavel.cardc.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.androidquery.AQuery;
import com.fenlavel.cardc.widget.PinchImageView;

import java.util.List;

public class PinchImageViewPagerAdapter extends PagerAdapter {

    private final List<String> mPaths;
    private final Context mContext;
    private View mCurrentView;

    public PinchImageViewPagerAdapter(Context context, List<String> list) {
        mContext = context;
        mPaths = list;
    }

    @Override
    public int getCount() {
        return mPaths.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as the key object, so matching pages is a
        // plain identity check.
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        PinchImageView view = new PinchImageView(mContext);
        view.setDrawingCacheEnabled(true);
        view.setScaleType(ImageView.ScaleType.FIT_XY);
        if (position <= mPaths.size()) {
            new AQuery(mContext).id(view).image(mPaths.get(position));
            container.addView(view, 0);
        }
        return view;
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        // The pager calls this as the selection settles. Until the first call, getPrimaryItem
        // returns null.
        mCurrentView = (View) object;
    }

    public View getPrimaryItem() {
        return mCurrentView;
    }
}
