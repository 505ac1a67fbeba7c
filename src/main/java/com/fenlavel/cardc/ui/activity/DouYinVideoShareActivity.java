/*
 * Shows a car's pictures in a grid, offers the share text for copying each time the screen
 * resumes, and passes the ticked pictures and car details on to HaiBaoDouYinActivity. onCreate
 * reads the share id, copy text, car id, "pics" array and four detail extras, sets the title from
 * the picture count capped at mPicNum, and installs a Handler, also exposed through the static
 * handler field. A what-0 message rewrites the title with a new count and stores it in totalCount.
 * The bottom-bar click forwards the adapter's selection, or shows a toast when nothing is ticked.
 * onDestroy null-checks and then releases the handler and the unbinder.
 */
package com.fenlavel.cardc.ui.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.androidquery.AQuery;
import com.bytedance.sdk.open.douyin.DouYinOpenApiFactory;
import com.bytedance.sdk.open.douyin.api.DouYinOpenApi;
import com.fenlavel.cardc.BaseActivity;
import com.fenlavel.cardc.R;
import com.fenlavel.cardc.ui.adapter.DouYinShareVideoAdapter;
import com.fenlavel.cardc.ui.dialog.MyAppThemeDialog;

import java.util.Arrays;
import java.util.List;

public class DouYinVideoShareActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.txt_title)
    TextView txt_title;
    @BindView(R.id.txt_user)
    TextView txt_user;
    @BindView(R.id.gridView_douyin)
    GridView mGirdView;
    @BindView(R.id.rl_bottom_select)
    RelativeLayout mRlBottomSelect;

    private Context mContext;

    DouYinOpenApi douYinOpenApi;

    private String mCarId;
    private String[] mPics;
    private List<String> mPicList;
    private String shareid;
    private String mCopyInfo;
    private String clpp ,spsj ,xslc ,price;
    private AQuery mAq;

    private DouYinShareVideoAdapter mAdapter;

    /**
     * Static so that code outside the activity can post count messages; onDestroy clears it only
     * while it still holds mOwnHandler.
     */
    public static Handler handler;
    private Handler mOwnHandler;
    private Unbinder mUnbinder;
    private int mPicNum = 0;
    int totalCount = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        baseSetContentView(R.layout.douyin_video_share);
        mUnbinder = ButterKnife.bind(this);

        mContext = this;
        // Must be set before init(), which uses it to cap the title count.
        mPicNum = 12;

        Bundle bundle = getIntent().getExtras();
        shareid = getIntent().getStringExtra("shareid");
        mCopyInfo = getIntent().getStringExtra("copyInfo");
        mCarId = bundle.getString("carId");
        mPics = bundle.getStringArray("pics");
        // The "pics" extra is required; a missing bundle or array throws NullPointerException
        // here.
        mPicList = Arrays.asList(mPics);

        clpp = getIntent().getStringExtra("clpp");
        // Stored under new names: "shangpai" becomes spsj and "gongli" becomes xslc, and onClick
        // forwards them under those names.
        spsj = getIntent().getStringExtra("shangpai");
        xslc = getIntent().getStringExtra("gongli");
        price = getIntent().getStringExtra("price");

        mAq = new AQuery(mContext);
        douYinOpenApi = DouYinOpenApiFactory.create(this);


        init();

        handler = mOwnHandler = new Handler()
        {
            @Override
            public void handleMessage(Message msg)
            {
                super.handleMessage(msg);
                switch (msg.what)
                {
                    case 0:
                        // Count messages always show a limit of 12 written into the text, whatever
                        // mPicNum holds.
                        txt_title.setText("1.选择车辆照片("+msg.obj.toString()+"/12)");
                        totalCount = Integer.parseInt(msg.obj.toString());
                        break;
                }
            }
        };
    }

    private void init() {
        //获取车辆CAR ID
        mCarId = getIntent().getStringExtra("carId");

        // Example: 5 pictures give "(5/12)" and 20 give "(12/12)"; an empty list matches neither
        // branch, so the title keeps its layout text.
        if(mPicList.size() > 0 && mPicList.size() <= mPicNum){
            txt_title.setText("1.选择车辆照片("+mPicList.size()+"/"+mPicNum+")");
        }else if(mPicList.size() > mPicNum){
            txt_title.setText("1.选择车辆照片("+mPicNum+"/"+mPicNum+")");
        }

        mAdapter = new DouYinShareVideoAdapter(mContext, mPicList);
        mGirdView.setAdapter(mAdapter);
    }


    @Override
    protected void onResume()
    {
        super.onResume();
        // Runs on every resume, including the return from HaiBaoDouYinActivity, so the dialog
        // appears again each time.
        showHintDialog();
    }

    //提示分享内容
    private void showHintDialog(){
        MyAppThemeDialog.MyBuilder builder = new MyAppThemeDialog.MyBuilder(mContext);
        builder.setMessage(mCopyInfo);
        builder.setTitle("分享时可粘贴以下文案");
        builder.setPositiveButton("好的", new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialog, int which)
            {
                // Only the positive button copies mCopyInfo to the clipboard; the cancel button
                // just closes the dialog.
                dialog.dismiss();
                ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                ClipData clipData = ClipData.newPlainText("copy",mCopyInfo);
                clipboard.setPrimaryClip(clipData);
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener()
        {

            @Override
            public void onClick(DialogInterface dialog, int which)
            {
                dialog.dismiss();
            }
        });
        builder.create(false).show();
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // The null checks, together with nulling both fields, let this teardown run without
        // failing even if a field is unset.
        if (mOwnHandler != null) {
            mOwnHandler.removeCallbacksAndMessages(null);
            if (handler == mOwnHandler) {
                handler = null;
            }
            mOwnHandler = null;
        }
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
    }

    @OnClick({R.id.iv_back, R.id.rl_bottom_select})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_bottom_select:
                Intent intent = new Intent(mContext, HaiBaoDouYinActivity.class);
                List<String> list = mAdapter.getmSelectedImages();

                // The first tick is sent as the cover "pic" and the full selection as the "pics"
                // array; the car id goes out under the key "carid", in lower case.
                if(list.size() > 0){
                    intent.putExtra("pic", list.get(0));
                    intent.putExtra("pics", list.toArray(new String[list.size()]));
                    intent.putExtra("carid", mCarId);
                    intent.putExtra("clpp", clpp);
                    intent.putExtra("spsj", spsj);
                    intent.putExtra("xslc", xslc);
                    intent.putExtra("price", price);
                    intent.putExtra("shareid", shareid);
                    startActivity(intent);
                    // Replaces the default transition with the downtoup and dismiss animations.
                    overridePendingTransition(R.anim.downtoup,R.anim.dismiss);

                }else {
                    Toast.makeText(mContext, "请勾选车辆照片", Toast.LENGTH_SHORT).show();
                }

                break;
        }
    }
}
