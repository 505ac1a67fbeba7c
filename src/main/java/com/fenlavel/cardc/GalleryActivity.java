/*
 * Shows the photos of one of the two shared Bimp lists as swipeable pages and lets the user delete
 * the shown one. onCreate picks the list by the "type" extra, wires the title-bar views that
 * baseSetContentView supplies, and opens the pager at the "ID" extra. The adapter reads that same
 * list object, so a removal in onClick changes both the pages and the Bimp list that the photo
 * screens read afterwards. The title is rebuilt after every page change and every deletion.
 */
package com.fenlavel.cardc;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.fenlavel.cardc.model.ImageBean;
import com.fenlavel.cardc.utils.Bimp;

import java.util.List;

/**
 * Preview of the picked photos of extra "type" ("pg" assess photos in Bimp.tempSelectBitmap,
 * otherwise sale photos in Bimp.tempSelectBitmap_temp), opened at position "ID"; "删除" drops the
 * shown photo from that list.
 */
public class GalleryActivity extends BaseActivity implements View.OnClickListener {
    private List<ImageBean> list;
    private ViewPager pager;
    private TextView txtTitle;
    private String title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        baseSetContentView(R.layout.activity_gallery);
        Bundle bundle = getIntent().getExtras();
        // This holds the Bimp list object itself, not a copy, so list.remove below edits the
        // shared selection.
        list = "pg".equals(bundle.getString("type")) ? Bimp.tempSelectBitmap : Bimp.tempSelectBitmap_temp;
        title = bundle.getString("title");
        txtTitle = (TextView) findViewById(R.id.txt_title);
        ((TextView) findViewById(R.id.txt_user)).setText("删除");
        findViewById(R.id.txt_user).setOnClickListener(this);
        findViewById(R.id.iv_back).setOnClickListener(this);
        pager = (ViewPager) findViewById(R.id.vp_gallery);
        pager.setAdapter(adapter);
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showTitle();
            }
        });
        pager.setCurrentItem(bundle.getInt("ID", 0));
        // Called directly because onPageSelected does not fire when the pager is already on the
        // requested page, as with "ID" 0; with three photos that page shows "title 1/3".
        showTitle();
    }

    private void showTitle() {
        // Example: title "照片" on the third of five photos gives "照片 3/5"; a missing title gives "
        // 3/5".
        txtTitle.setText((title == null ? "" : title) + " " + (pager.getCurrentItem() + 1) + "/" + list.size());
    }

    private final PagerAdapter adapter = new PagerAdapter() {
        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView imageView = new ImageView(GalleryActivity.this);
            imageView.setImageBitmap(list.get(position).getBitmap());
            container.addView(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes the pager drop and rebuild every page on notifyDataSetChanged,
            // so after a deletion the pages show the shifted list instead of the removed bitmap.
            return POSITION_NONE;
        }
    };

    @Override
    public void onClick(View v) {
        // The delete branch removes the current photo and stays while photos remain; when the last
        // one is removed, or the back arrow is tapped, control falls through to close the screen.
        if (v.getId() == R.id.txt_user && list.size() > 0) {
            list.remove(pager.getCurrentItem());
            adapter.notifyDataSetChanged();
            if (list.size() > 0) {
                showTitle();
                return;
            }
        }
        finish();
        overridePendingTransition(R.anim.uptodown, R.anim.dismiss2);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.uptodown, R.anim.dismiss2);
    }
}
