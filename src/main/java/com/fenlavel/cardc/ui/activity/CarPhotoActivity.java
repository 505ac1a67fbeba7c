/*
 * Hosts three photo fragments in a tabbed pager and, when the user leaves, hands the photos whose
 * isUpload is false back to the caller. onCreate reads wtbh, the mode, car id, start tab and url
 * type from the launching intent, then builds a CarPhotoManager for the mode. In modify mode it
 * first seeds the manager with the CarDetails parcel. initData gives the same manager to all three
 * fragments. goBack filters the manager's three image lists and finishes with result code 5005,
 * carrying the remaining images as UploadImageBean lists.
 */
package com.fenlavel.cardc.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenlavel.cardc.R;
import com.fenlavel.cardc.model.CarDetails;
import com.fenlavel.cardc.model.ImageBean;
import com.fenlavel.cardc.model.UploadImageBean;
import com.fenlavel.cardc.ui.adapter.MyFrPagerAdapter;
import com.fenlavel.cardc.ui.dialog.CustomProgressDialog;
import com.fenlavel.cardc.ui.fragment.AssessCarPhotoFragment;
import com.fenlavel.cardc.ui.fragment.CertPhotoFragment;
import com.fenlavel.cardc.ui.fragment.PhotoFragment;
import com.fenlavel.cardc.ui.fragment.SaleCarPhotoFragment;
import com.fenlavel.cardc.ui.manager.CarPhotoManager;
import com.fenlavel.cardc.view.PagerSlidingTabStrip;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CarPhotoActivity extends FragmentActivity implements View.OnClickListener {
    private static final String TAG = "PhotoFragment";

    /**
     * Match the numeric type_num extra; onCreate takes the modify path only for 2 and treats every
     * other number as adding.
     */
    private static final int ADD_CAR_PHOTO = 0x1;
    private static final int MODIFY_CAR_PHOTO = 0x2;
    private CarDetails mCarDetails;
    public CarPhotoManager mCarPhotoManager;

    /**
     * Holds the select extra; "1" opens the first tab and any other non-null value opens the
     * second.
     */
    private String selection = "1";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A window feature has to be requested before setContentView, so this call comes first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_fix_testupload);
        mContext = this;
        // Binding must follow setContentView and come before any use of the @BindView fields, such
        // as c5Tishi below.
        ButterKnife.bind(this);
        wtbh = getIntent().getStringExtra("wtbh");
        // type_num arrives as a string. A missing or non-numeric value makes Integer.valueOf throw
        // NumberFormatException, and the activity never finishes onCreate.
        type_num = Integer.valueOf(getIntent().getStringExtra("type_num"));
        carID = getIntent().getStringExtra("carID");
        selection = getIntent().getStringExtra("select");
        urltype = getIntent().getStringExtra("urltype");
        c5Tishi.setVisibility(View.GONE);

        mCarPhotoManager = new CarPhotoManager(this, type_num);
        // The loading dialog shown here is dismissed at the end of initData, once the pager is
        // built.
        CustomProgressDialog.showLoading(mContext);
        if (type_num == MODIFY_CAR_PHOTO) {
            // The details reach the manager before initData, so it already holds them when the
            // fragments are created.
            mCarDetails = getIntent().getParcelableExtra("car_details");
            mCarPhotoManager.setCarDetail(mCarDetails);

            initData(MODIFY_CAR_PHOTO);
        } else {
            initData(ADD_CAR_PHOTO);
        }
    }

    private void initData(int type) {
        // Titles and fragments are added in matching order (assess, sale, cert), so position i in
        // one list goes with position i in the other.
        List<String> titles = new ArrayList<>();
        titles.add(getString(R.string.assess_photo));
        titles.add(getString(R.string.sale_photo));
        titles.add(getString(R.string.cert_photo));
        List<Fragment> fragments = new ArrayList<>();

        // Each fragment gets its own Bundle but the same mCarPhotoManager, so all three work on
        // one shared manager. Only the cert fragment also receives wtbh.
        PhotoFragment assessCarPhotoFragment = new AssessCarPhotoFragment();
        Bundle bundle = new Bundle();
        bundle.putString("title", getString(R.string.assess_photo));
        bundle.putString("type_num", String.valueOf(type_num));
        assessCarPhotoFragment.setArguments(bundle);
        assessCarPhotoFragment.setCarPhotoManager(mCarPhotoManager);
        fragments.add(assessCarPhotoFragment);

        SaleCarPhotoFragment saleCarPhotoFragment = new SaleCarPhotoFragment();
        bundle = new Bundle();
        bundle.putString("title", getString(R.string.sale_photo));
        bundle.putString("type_num", String.valueOf(type_num));
        saleCarPhotoFragment.setArguments(bundle);
        saleCarPhotoFragment.setCarPhotoManager(mCarPhotoManager);
        fragments.add(saleCarPhotoFragment);


        CertPhotoFragment certPhotoFragment = new CertPhotoFragment();
        bundle = new Bundle();
        bundle.putString("wtbh", wtbh);
        bundle.putString("title", getString(R.string.cert_photo));
        bundle.putString("type_num", String.valueOf(type_num));
        certPhotoFragment.setArguments(bundle);
        certPhotoFragment.setCarPhotoManager(mCarPhotoManager);
        fragments.add(certPhotoFragment);

        // Keeps one page on each side of the visible page alive. With three pages, showing the
        // middle tab keeps all three in memory.
        pager.setOffscreenPageLimit(1);


        pager.setAdapter(new MyFrPagerAdapter(getSupportFragmentManager(), titles, fragments));
        tabs.setViewPager(pager);

        // a missing "select" extra falls back to the first page, like the field default
        if (selection == null || selection.equals("1")) {
            pager.setCurrentItem(0);
        } else {
            // Any other value, for example "2" or "3", opens the sale tab, so the cert tab is
            // never the starting page.
            pager.setCurrentItem(1);
        }

        Log.i(TAG, "initData 777");
        CustomProgressDialog.dismissLoading();
    }


    public CarPhotoManager getCarPhotoManager() {
        return mCarPhotoManager;
    }

    private String wtbh;//委托编号
    private String carID;
    private String urltype;

    private int type_num;// 1 新增， 2 修改照片

    private Context mContext;
    @BindView(R.id.txt_title1)
    TextView txtTitle1;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tabs)
    PagerSlidingTabStrip tabs;
    @BindView(R.id.layout_title1)
    RelativeLayout layoutTitle1;
    @BindView(R.id.txt_user1)
    TextView txtUser1;
    @BindView(R.id.c5_tishi)
    ImageView c5Tishi;
    @BindView(R.id.pager)
    ViewPager pager;

    @Override
    @OnClick(R.id.iv_back)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                goBack();
                break;
        }
    }


    @Override
    public void onBackPressed() {
        // goBack sets the result and calls finish before the default back handling runs, so a
        // system back press returns the photo lists too.
        goBack();
        super.onBackPressed();
    }

    private void goBack() {
        // These lists stay empty when the manager is null, so the caller always gets all three
        // extras. Example: an assess list of two images, one with isUpload true, gives
        // upload_assess_photos one entry with the other image's des and path.
        List<UploadImageBean> uploadAssessImage = new ArrayList<>();
        List<UploadImageBean> uploadSaleImageBeans = new ArrayList<>();
        List<UploadImageBean> uploadCertImageBeans = new ArrayList<>();
        if (mCarPhotoManager != null) {
            List<ImageBean> UploadAssessImage = getUploadImage(mCarPhotoManager.getAssessImageBeans());
            List<ImageBean> UploadSaleImageBeans = getUploadImage(mCarPhotoManager.getSaleImageBeans());
            List<ImageBean> UploadCertImageBeans = getUploadImage(mCarPhotoManager.getCertImageBeans());

            for (ImageBean imageBean : UploadAssessImage) {
                UploadImageBean uploadImageBean = new UploadImageBean();
                uploadImageBean.setDes(imageBean.getDes());
                uploadImageBean.setPath(imageBean.getPath());
                uploadAssessImage.add(uploadImageBean);
            }

            for (ImageBean imageBean : UploadSaleImageBeans) {
                UploadImageBean uploadImageBean = new UploadImageBean();
                uploadImageBean.setDes(imageBean.getDes());
                uploadImageBean.setPath(imageBean.getPath());
                uploadSaleImageBeans.add(uploadImageBean);
            }

            for (ImageBean imageBean : UploadCertImageBeans) {
                UploadImageBean uploadImageBean = new UploadImageBean();
                uploadImageBean.setDes(imageBean.getDes());
                uploadImageBean.setPath(imageBean.getPath());
                uploadCertImageBeans.add(uploadImageBean);
            }
        }

        // The intent only carries data for setResult and does not start AddCarActivity.
        Intent intent = new Intent(CarPhotoActivity.this, AddCarActivity.class);
        // The cast selects the Serializable overload of putExtra for the ArrayList.
        intent.putExtra("upload_assess_photos", (Serializable) uploadAssessImage);
        intent.putExtra("upload_sale_photos", (Serializable) uploadSaleImageBeans);
        intent.putExtra("upload_cert_photos", (Serializable) uploadCertImageBeans);
        setResult(5005, intent);
        this.finish();
        // The transition override follows finish, so the closing uses these two animations instead
        // of the default ones.
        overridePendingTransition(R.anim.uptodown, R.anim.dismiss2);
    }

    /**
     * Returns a new list of the entries whose isUpload is false, in their original order. An empty
     * input gives an empty list; data must not be null, since size() is called on it.
     */
    private List<ImageBean> getUploadImage(List<ImageBean> data) {
        List<ImageBean> uploadImage = new ArrayList<>();
        if (data.size() > 0) {
            for (ImageBean imageBean : data) {
                if (!imageBean.isUpload()) {
                    uploadImage.add(imageBean);
                }
            }
        }
        return uploadImage;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers the case where onCreate failed before the manager was created.
        if (mCarPhotoManager != null) mCarPhotoManager.release();
    }
}
