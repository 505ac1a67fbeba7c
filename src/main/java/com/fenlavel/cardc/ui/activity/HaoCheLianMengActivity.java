/*
 * Hosts two tabs that share one fragment container and switches between them in a single
 * transaction that hides the shown fragment and shows or adds the other. The two fragment fields
 * act as a cache: a tab's fragment is created and added only the first time that tab is chosen,
 * and after that it is only shown. The selected tab's text view gets a background drawable and
 * white text, and the other tab is cleared to the theme color. initData() runs from onCreate and
 * selects the first tab.
 */
package com.fenlavel.cardc.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenlavel.cardc.R;
import com.fenlavel.cardc.ui.fragment.PiFaCheFragment;
import com.fenlavel.cardc.ui.fragment.XunCheFragment;
import com.gyf.immersionbar.ImmersionBar;

public class HaoCheLianMengActivity extends FragmentActivity {

    @BindView(R.id.tv_pifacheyuan)
    TextView tvPifacheyuan;
    @BindView(R.id.tv_xunche)
    TextView tvXunche;
    @BindView(R.id.fragment)
    FrameLayout fragment;
    PiFaCheFragment mPiFaCheFragment;
    XunCheFragment mXunCheFragment;

    private Context mContext;
    @BindView(R.id.iv_back)
    ImageView iv_back;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_haochelianmeng);
        ButterKnife.bind(this);
        ImmersionBar.with(this).
                barColor(R.color.white).
                statusBarDarkFont(true).fitsSystemWindows(true).init();
        // mContext must be set before initData(), because the tab styling reads drawables and
        // colors through it.
        mContext = this;
        initData();
    }

    /**
     * Selects the first tab at start. Fragments restored from saved state are taken back into the
     * fields and hidden before the first tab is shown.
     */
    public void initData() {
        FragmentTransaction transaction = getFragmentTransaction();
        for (Fragment f : getSupportFragmentManager().getFragments()) {
            if (f instanceof PiFaCheFragment) {
                mPiFaCheFragment = (PiFaCheFragment) f;
            } else if (f instanceof XunCheFragment) {
                mXunCheFragment = (XunCheFragment) f;
            }
        }
        hideAllFragment(transaction);
        resetBgAndColorPiFaCheYuan(tvPifacheyuan, tvXunche);
        // Without the scan above, a restored fragment would stay attached while a second copy was
        // added here, leaving two fragments in the container.
        if (mPiFaCheFragment == null) {
            mPiFaCheFragment = new PiFaCheFragment();
            transaction.add(R.id.fragment, mPiFaCheFragment);
        } else {
            transaction.show(mPiFaCheFragment);
        }
        transaction.commit();
    }

    private FragmentTransaction getFragmentTransaction() {
        //获取FragmentTransaction
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        return transaction;
    }

    /**
     * 将所有的Fragment都置为隐藏状态
     *
     * @param transaction 用于对Fragment执行操作的事务
     */
    private void hideAllFragment(FragmentTransaction transaction) {
        // The null checks let this run before either tab has been created.
        if (mPiFaCheFragment != null) {
            transaction.hide(mPiFaCheFragment);
        }
        if (mXunCheFragment != null) {
            transaction.hide(mXunCheFragment);
        }
    }

    /**
     * This method and resetBgAndColorXunChe mirror each other: the chosen tab gets its own side's
     * drawable and white text, and the other tab loses its background and takes the theme color.
     */
    private void resetBgAndColorPiFaCheYuan(TextView piFaCheYuan, TextView xunChe) {
        piFaCheYuan.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_pifa_xunche_left));
        piFaCheYuan.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        xunChe.setBackground(null);
        xunChe.setTextColor(ContextCompat.getColor(mContext, R.color.theme));
    }

    private void resetBgAndColorXunChe(TextView xunChe, TextView piFaCheYuan) {
        xunChe.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_pifa_xunche_right));
        xunChe.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        piFaCheYuan.setBackground(null);
        piFaCheYuan.setTextColor(ContextCompat.getColor(mContext, R.color.theme));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // finish() is followed by a custom exit animation that replaces the default transition.
        finish();
        overridePendingTransition(R.anim.uptodown, R.anim.dismiss2);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @OnClick({R.id.tv_pifacheyuan, R.id.tv_xunche, R.id.iv_back})
    public void onClick(View view) {
        // Every tap, including one on the back icon, first hides both fragments in a new
        // transaction. Only the tab cases then show or add a fragment, and the transaction is
        // committed at the end in every case.
        FragmentTransaction transaction = getFragmentTransaction();
        hideAllFragment(transaction);
        switch (view.getId()) {
            case R.id.iv_back:
                this.finish();
                break;
            case R.id.tv_xunche:
                resetBgAndColorXunChe(tvXunche, tvPifacheyuan);
                // Example: the first tap on this tab finds the field null, so the fragment is
                // created and added; a later tap finds the field set and only shows the fragment.
                if (mXunCheFragment == null) {
                    mXunCheFragment = new XunCheFragment();
                    transaction.add(R.id.fragment, mXunCheFragment);
                } else {
                    transaction.show(mXunCheFragment);
                }
                break;
            case R.id.tv_pifacheyuan:
                resetBgAndColorPiFaCheYuan(tvPifacheyuan, tvXunche);
                if (mPiFaCheFragment == null) {
                    mPiFaCheFragment = new PiFaCheFragment();
                    transaction.add(R.id.fragment, mPiFaCheFragment);
                } else {
                    transaction.show(mPiFaCheFragment);
                }
                break;
        }
        transaction.commit();
    }
}
