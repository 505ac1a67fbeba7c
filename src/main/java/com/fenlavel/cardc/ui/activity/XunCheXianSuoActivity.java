/*
 * Hosts one XunCheFragment in the R.id.fragment container under a white, dark-font ImmersionBar
 * status bar. onCreate binds views with ButterKnife and then calls initData. initData either
 * reuses a fragment already attached to the container or adds a new one, and commits in one
 * transaction. The back button and the back key both finish the activity.
 */
package com.fenlavel.cardc.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenlavel.cardc.R;
import com.fenlavel.cardc.ui.fragment.XunCheFragment;
import com.gyf.immersionbar.ImmersionBar;

/**
 * 寻车线索
 */

public class XunCheXianSuoActivity extends FragmentActivity {

    @BindView(R.id.fragment)
    FrameLayout fragment;
    XunCheFragment mXunCheFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xunchexiansuo);
        // ButterKnife resolves views in the content set on the line above, so it must run after
        // setContentView.
        ButterKnife.bind(this);
        ImmersionBar.with(this)
                .barColor(R.color.white) //状态栏和导航栏颜色
                .statusBarDarkFont(true) //状态栏字体颜色
                .fitsSystemWindows(true)
                .init();
        initData();
    }

    public void initData() {
        FragmentTransaction mFragmentTransaction = getFragmentTransaction();
        // The lookup by container id finds a fragment the FragmentManager already holds, for
        // example after the activity is recreated, so a second copy is not added on top of it.
        if (mXunCheFragment == null) {
            mXunCheFragment = (XunCheFragment) getSupportFragmentManager().findFragmentById(R.id.fragment);
        }
        if (mXunCheFragment == null) {
            mXunCheFragment = new XunCheFragment();
            mFragmentTransaction.add(R.id.fragment, mXunCheFragment);
        } else {
            // show makes an existing, possibly hidden, fragment visible; either branch is
            // committed below.
            mFragmentTransaction.show(mXunCheFragment);
        }
        mFragmentTransaction.commit();
    }

    private FragmentTransaction getFragmentTransaction() {
        FragmentManager mFragmentManager = getSupportFragmentManager();
        FragmentTransaction mFragmentTransaction = mFragmentManager.beginTransaction();
        return mFragmentTransaction;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        overridePendingTransition(R.anim.uptodown, R.anim.dismiss2);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Wired by XunCheXianSuoActivity_ViewBinding through a debouncing listener; unlike
     * onBackPressed, this path sets no closing animation.
     */
    @OnClick(R.id.iv_back)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
