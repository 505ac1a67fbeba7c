/*
 * Full-screen, swipeable viewer for the image URLs passed in "pics", opening at the index in
 * "position". A ViewPager backed by PinchImageViewPagerAdapter shows the pictures. A page listener
 * keeps the "n/total" counter in step with the page being viewed.
 */
package com.fenlavel.cardc.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.fenlavel.cardc.R;
import com.fenlavel.cardc.ui.adapter.PinchImageViewPagerAdapter;

import java.util.Arrays;

/**
 * 车辆照片大图(可缩放): extras position(int), pics(String[] 图片地址)
 */
public class ZoomImageActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zoom_image);
        final String[] pics = getIntent().getStringArrayExtra("pics");
        int position = getIntent().getIntExtra("position", 0);
        final TextView tvIndex = findViewById(R.id.tv_zoom_index);
        ViewPager pager = findViewById(R.id.zoom_pager);
        // Without pics the pager gets no adapter and the screen stays blank. Returning here also
        // avoids the pics.length reads below.
        if (pics == null) {
            return;
        }
        pager.setAdapter(new PinchImageViewPagerAdapter(this, Arrays.asList(pics)));
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                tvIndex.setText((position + 1) + "/" + pics.length);
            }
        });
        pager.setCurrentItem(position);
        // On a fresh pager, setCurrentItem(0) reports no page change, so the counter is set
        // directly as well. For example, position 2 of 5 pictures reads "3/5".
        tvIndex.setText((position + 1) + "/" + pics.length);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.uptodown, R.anim.dismiss2);
    }
}
