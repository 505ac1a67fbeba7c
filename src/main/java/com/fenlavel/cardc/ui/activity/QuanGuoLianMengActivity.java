/*
 * Switches between two fragments, PiFaCheFragment and XunCheFragment, inside the R.id.fragment
 * container, with two text tabs. initData first adopts any instance of either fragment that the
 * fragment manager already holds. It then hides them and shows PiFaCheFragment, or adds it if none
 * exists, and highlights the tv_pifacheyuan tab. onClick hides both fragments in a fresh
 * transaction, then shows the chosen one or lazily adds it, and swaps the tab colors through
 * resetBgAndColor. A fragment is added at most once and is afterwards only hidden or shown, so it
 * keeps its state while the activity lives.
 */
package com.fenlavel.cardc.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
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

public class QuanGuoLianMengActivity extends FragmentActivity {

    @BindView(R.id.fragment)
    FrameLayout fragment;
    @BindView(R.id.tv_pifacheyuan)
    TextView tvPifacheyuan;
    @BindView(R.id.tv_xunche)
    TextView tvXunche;

    @BindView(R.id.tv_back)
    TextView tvBack;

    private Context mContext;
    /**
     * Cached fragment references; each stays null until its fragment is added or adopted from the
     * manager.
     */
    PiFaCheFragment mPiFaCheFragment;
    XunCheFragment mXunCheFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.quanguolianmeng_activity);
        ButterKnife.bind(this);
        // resetBgAndColor loads colors through mContext, so mContext must be set before initData
        // runs.
        mContext = this;
        initData();
    }

    public void initData() {
        FragmentTransaction transaction = getFragmentTransaction();
        resetBgAndColor(tvPifacheyuan, tvXunche);
        // When the activity is re-created, the manager may already hold these fragments. Adopting
        // them here keeps a second copy from being added over them.
        for (Fragment f : getSupportFragmentManager().getFragments()) {
            if (f instanceof PiFaCheFragment) {
                mPiFaCheFragment = (PiFaCheFragment) f;
            } else if (f instanceof XunCheFragment) {
                mXunCheFragment = (XunCheFragment) f;
            }
        }
        // Queues hides for whichever fragments exist before the show, in the same transaction, so
        // only one fragment stays visible.
        hideAllFragment(transaction);
        if (mPiFaCheFragment == null) {
            mPiFaCheFragment = new PiFaCheFragment();
            transaction.add(R.id.fragment, mPiFaCheFragment);
        } else {
            transaction.show(mPiFaCheFragment);
        }
        transaction.commit();
    }

    /**
     * Every call begins a new transaction, and each one is committed once by its caller.
     */
    private FragmentTransaction getFragmentTransaction() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        return transaction;
    }

    private void hideAllFragment(FragmentTransaction transaction) {
        if (mPiFaCheFragment != null) {
            transaction.hide(mPiFaCheFragment);
        }
        if (mXunCheFragment != null) {
            transaction.hide(mXunCheFragment);
        }
    }

    /**
     * The first view gets the theme background and white text, and the second gets no background
     * and theme-colored text. For example, resetBgAndColor(tvXunche, tvPifacheyuan) highlights the
     * XunChe tab.
     */
    private void resetBgAndColor(TextView bgView, TextView textView) {

        bgView.setBackground(ContextCompat.getDrawable(mContext, R.color.theme));
        bgView.setTextColor(ContextCompat.getColor(mContext, R.color.white));

        textView.setBackground(null);
        textView.setTextColor(ContextCompat.getColor(mContext, R.color.theme));
    }

    @Override
    public void onBackPressed() {
        // After the default back handling, the activity closes with the same exit animation used
        // elsewhere.
        super.onBackPressed();
        finish();
        overridePendingTransition(R.anim.uptodown, R.anim.dismiss2);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @OnClick({R.id.tv_pifacheyuan, R.id.tv_xunche, R.id.tv_back})
    public void onClick(View v) {
        // Hides are queued before the switch, so on tv_back they are committed too while the
        // activity finishes.
        FragmentTransaction transaction = getFragmentTransaction();
        hideAllFragment(transaction);
        switch (v.getId()) {
            case R.id.tv_back:
                finish();
                break;

            case R.id.tv_pifacheyuan:
                resetBgAndColor(tvPifacheyuan, tvXunche);
                // The fragment is created only on the first tap; later taps reuse and show it.
                if (mPiFaCheFragment == null) {
                    mPiFaCheFragment = new PiFaCheFragment();
                    transaction.add(R.id.fragment, mPiFaCheFragment);
                } else {
                    transaction.show(mPiFaCheFragment);
                }
                break;

            case R.id.tv_xunche:
                resetBgAndColor(tvXunche, tvPifacheyuan);
                if (mXunCheFragment == null) {
                    mXunCheFragment = new XunCheFragment();
                    transaction.add(R.id.fragment, mXunCheFragment);
                } else {
                    transaction.show(mXunCheFragment);
                }
                break;
        }
        // A single commit applies the hides together with whichever add or show the matching case
        // queued.
        transaction.commit();
    }
}
