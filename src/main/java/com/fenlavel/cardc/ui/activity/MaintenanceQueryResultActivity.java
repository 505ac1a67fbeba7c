/*
 * Shows one query record that arrives as the parcelable "data" in the launching intent; no network
 * call is made here. onCreate sets the layout, binds fields, and puts the car brand in the title.
 * It fills the shop-visit, mileage and accident labels, shows a marker image when the accident
 * count is not "0", and loads a header image. Finally it adds one full-width image view per entry
 * in a comma-separated list of result image addresses.
 */
package com.fenlavel.cardc.ui.activity;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenlavel.cardc.BaseActivity;
import com.fenlavel.cardc.R;
import com.fenlavel.cardc.model.ChaXunjiLu;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * 查询结果显示界面
 * -----------------------------------
 */
public class MaintenanceQueryResultActivity extends BaseActivity {
    /**
     * These fields are package-visible so the generated binding class can assign them during
     * ButterKnife.bind.
     */
    @BindView(R.id.tv_last_to_shop_time)
    TextView tvLastToShopTime;
    @BindView(R.id.tv_total_mileage)
    TextView tvTotalMileage;
    @BindView(R.id.tv_number_of_accidents)
    TextView tvNumberOfAccidents;
    @BindView(R.id.img_has)
    ImageView imgHas;
    @BindView(R.id.img_group)
    LinearLayout imgGroup;
    @BindView(R.id.tv_desc)
    TextView tvDesc;

    /**
     * Filled once in onCreate from the intent extras and read by every later step.
     */
    ChaXunjiLu chaXunjiLu;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        baseSetContentView(R.layout.activity_maintenance_query_result);
        // Must come after baseSetContentView, since binding looks the ids up in the layout just
        // set.
        ButterKnife.bind(this);

        if (getIntent() != null) {
            Bundle bundle = getIntent().getExtras();
            // The key "data" matches the key MaintenanceQueryStateActivity uses when it starts
            // this screen.
            chaXunjiLu = (ChaXunjiLu) bundle.getParcelable("data");

        }
        // The title and back button are looked up directly rather than through the generated
        // binding.
        TextView txtTitle = (TextView) findViewById(R.id.txt_title);
        txtTitle.setText(chaXunjiLu.getCar_brand());

        ImageView backImg = (ImageView) findViewById(R.id.iv_back);
        backImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        tvLastToShopTime.setText("最后入店:" + chaXunjiLu.getLast_time_to_shop());
        tvTotalMileage.setText("公里数:" + chaXunjiLu.getTotal_mileage());
        tvNumberOfAccidents.setText("事故次数:" + chaXunjiLu.getNumber_of_accidents() + "次");
        // The test is on the text, not a number: "0" hides the marker, while any other value, e.g.
        // "2" or "00", shows it.
        if (!chaXunjiLu.getNumber_of_accidents().equals("0")) {
            imgHas.setVisibility(View.VISIBLE);
        } else {
            imgHas.setVisibility(View.GONE);
        }
        tvDesc.setText(chaXunjiLu.getResult_description());
        SimpleDraweeView iv = (SimpleDraweeView) findViewById(R.id.icon_draweeView);
        Uri uri = Uri.parse(chaXunjiLu.getImage());
        iv.setImageURI(uri);

        // "a.jpg,b.jpg" yields two views, and trailing empty entries are dropped by split, so
        // "a.jpg," yields one; an empty string still yields one empty entry.
        String[] images = chaXunjiLu.getResult_images().split(",");
        SimpleDraweeView[] views = new SimpleDraweeView[images.length];
        for (int i = 0; i < views.length; i++) {
            SimpleDraweeView simpleDraweeView = new SimpleDraweeView(this);
            // Each image is added to imgGroup at the full width in a 4:3 frame, in the order
            // listed. A drawee view can't wrap its content.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            simpleDraweeView.setLayoutParams(layoutParams);
            // The ratio is width over height, so a view 1080 px wide is drawn 810 px tall.
            simpleDraweeView.setAspectRatio(4f / 3);
            views[i] = simpleDraweeView;
            views[i].setImageURI(Uri.parse(images[i]));
            imgGroup.addView(views[i]);
        }

    }

    /**
     * Only calls super; no unbinding is done here.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
