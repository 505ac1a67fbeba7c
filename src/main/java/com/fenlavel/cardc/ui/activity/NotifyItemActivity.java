/*
 * Builds a tabbed pager whose tab labels and pages come from comma-separated intent extras.
 * onCreate splits the "name" extra into tab labels and splits "value" into one FragmentContent per
 * item, with each item passed under the bundle key "title". Both lists go to MyFrPagerAdapter, and
 * the tab strip is then linked to the pager. The back icon finishes the activity.
 */
package com.fenlavel.cardc.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.fenlavel.cardc.BaseActivity;
import com.fenlavel.cardc.R;
import com.fenlavel.cardc.ui.adapter.MyFrPagerAdapter;
import com.fenlavel.cardc.ui.fragment.FragmentContent;
import com.fenlavel.cardc.view.PagerSlidingTabStrip;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.Arrays;

public class NotifyItemActivity extends BaseActivity implements View.OnClickListener {

    PagerSlidingTabStrip tabs;

    ViewPager pager;

    ImageView iv_back;

    TextView tv_title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fix_tab);
        ImmersionBar.with(this)
                .barColor(R.color.white).fitsSystemWindows(true).statusBarDarkFont(true).init();

        tabs = (PagerSlidingTabStrip) findViewById(R.id.tabs);
        pager = (ViewPager) findViewById(R.id.pager);
        iv_back = (ImageView) findViewById(R.id.iv_back);
        tv_title = (TextView) findViewById(R.id.tv_title);

        // The "title" extra becomes the header text.
        tv_title.setText(getIntent().getStringExtra("title"));

        String name = getIntent().getStringExtra("name");
        String value = getIntent().getStringExtra("value");

        // Both extras must be present, because split on a null string throws. String.split drops
        // trailing empty entries, so "A,B," gives two labels.
        String[] names = name.split(",");
        ArrayList<String> mTitleList = new ArrayList<>();
        mTitleList.addAll(Arrays.asList(names));

        String[] values = value.split(",");
        ArrayList<Fragment> mFragments = new ArrayList<>();
        // Tabs and pages are paired by index, and nothing checks that the two counts match. For
        // example, name "A,B" with value "x,y" gives tab A showing x and tab B showing y.
        for (int i = 0; i < values.length; i++) {
            String value1 = values[i];

            Bundle bundle = new Bundle();
            // split never yields null elements, so valueOf returns the item unchanged.
            bundle.putString("title", String.valueOf(value1));
            FragmentContent mFragment = FragmentContent.getInstance(bundle);

            mFragments.add(mFragment);
        }
        MyFrPagerAdapter mAdapter = new MyFrPagerAdapter(getSupportFragmentManager(), mTitleList, mFragments);

        pager.setAdapter(mAdapter);
        // The tab strip reads its tabs from the adapter, so the adapter must be set first.
        tabs.setViewPager(pager);
        pager.setCurrentItem(0);

        iv_back.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only iv_back has this listener, so the switch has a single case.
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

}
