/*
 * Shows a car's pictures in a grid for picking, then copies the picked images into the car's local
 * folder and hands the folder's paths to the Douyin open SDK as an image share. onCreate reads the
 * "carId" and "pics" extras, builds the adapter over the picture list and installs a Handler,
 * published through the static handler field. A message with what 0 carries the current selection
 * count as text; the handler shows it on the share button and stores it in totalCount. Tapping
 * share checks totalCount against the range 1 to 12, and only then does cachePic run on a worker
 * thread: it empties the folder, saves each cached bitmap, reads the paths back and calls
 * shareDouYin(1). onDestroy drops queued messages, clears the static handler only if it still
 * points at this instance's Handler, and unbinds the views.
 */
package com.fenlavel.cardc.ui.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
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
import com.bytedance.sdk.open.aweme.base.ImageObject;
import com.bytedance.sdk.open.aweme.base.MediaContent;
import com.bytedance.sdk.open.aweme.base.VideoObject;
import com.bytedance.sdk.open.aweme.share.Share;
import com.bytedance.sdk.open.douyin.DouYinOpenApiFactory;
import com.bytedance.sdk.open.douyin.api.DouYinOpenApi;
import com.fenlavel.cardc.BaseActivity;
import com.fenlavel.cardc.R;
import com.fenlavel.cardc.constant.Constant;
import com.fenlavel.cardc.ui.adapter.DouYinShareAlbumAdapter;
import com.fenlavel.cardc.utils.ViewUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 抖音相册分享
 */
public class DouYinAlbumActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.txt_title)
    TextView txt_title;
    @BindView(R.id.txt_user)
    TextView txt_user;
    @BindView(R.id.gridView_douyin)
    GridView mGirdView;
    @BindView(R.id.btn_share)
    TextView mBtnShare;
    @BindView(R.id.rl_bottom)
    RelativeLayout rlBottom;

    private Context mContext;
    /**
     * Created once in onCreate from this activity; shareDouYin sends every request through it.
     */
    DouYinOpenApi douYinOpenApi;

    private String mCarId;
    private String[] mPics;
    private List<String> mPicList;
    private AQuery mAq;
    private DouYinShareAlbumAdapter mAdapter;

    /**
     * Last count reported by a what-0 message. It starts at 0, so tapping share before any message
     * arrives shows the "pick a picture" toast.
     */
    int totalCount = 0;
    /**
     * Image paths for shareType 1. cachePic clears this list, then replaces it with the list
     * ViewUtils.getPath returns for the car folder.
     */
    private ArrayList<String> mDouYinPicPath = new ArrayList<>();
    /**
     * Video paths for shareType 0; cachePic clears it and nothing in this class fills it.
     */
    private final ArrayList<String> mDouYinVideoPath = new ArrayList<>();

    /**
     * Static so that code outside the activity can post count messages to the live screen.
     */
    public static Handler handler;
    private Handler mHandler;
    private Unbinder mUnbinder;


    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        baseSetContentView(R.layout.douyin_album_share);
        mUnbinder = ButterKnife.bind(this);

        mContext = this;

        // The intent must carry extras with a "pics" array; a null bundle or a null array throws
        // NullPointerException at these lines.
        Bundle bundle = getIntent().getExtras();
        mCarId = bundle.getString("carId");
        mPics = bundle.getStringArray("pics");
        // Arrays.asList gives a fixed-size list backed by mPics, so neither the adapter nor
        // anything else can add to it or remove from it.
        mPicList = Arrays.asList(mPics);

        mAq = new AQuery(mContext);
        douYinOpenApi = DouYinOpenApiFactory.create(this);

        init();

        handler = mHandler = new Handler()
        {
            @Override
            public void handleMessage(Message msg)
            {
                super.handleMessage(msg);
                switch (msg.what)
                {
                    case 0:
                        // When obj is "3", the button reads "完成(3/12)" and totalCount becomes 3;
                        // text that is not an integer makes parseInt throw.
                        mBtnShare.setText("完成("+msg.obj.toString()+"/12)");
                        totalCount = Integer.parseInt(msg.obj.toString());
                        break;
                }
            }
        };
    }

    private void init() {
        //获取车辆CAR ID
        mCarId = getIntent().getStringExtra("carId");
        txt_title.setText("车辆照片");
        // The adapter keeps the user's picks; cachePic reads them back through getmSelectedImages.
        mAdapter = new DouYinShareAlbumAdapter(mContext, mPicList);
        mGirdView.setAdapter(mAdapter);
    }

    //分享到抖音
    private boolean shareDouYin(int shareType) {

        // shareType 0 builds a video request from mDouYinVideoPath and sets mState to "ss"; 1
        // builds an image request from mDouYinPicPath; any other value sends a request with no
        // media content. Both types attach the single hashtag "推荐好车", and the SDK's share() result
        // is returned.
        Share.Request request = new Share.Request();

        /**
         * 分享类型目前支持图片（ImageObject）、视频（VideoObject）
         */
        if (shareType == 0) {

            VideoObject video = new VideoObject();
            video.mVideoPaths = mDouYinVideoPath;

            MediaContent content = new MediaContent();
            content.mMediaObject = video;
            request.mMediaContent = content;

            ArrayList<String> arrayList = new ArrayList<>();
            arrayList.add("推荐好车");
            request.mHashTagList = arrayList;

            request.mState = "ss";
        } else if (shareType == 1) {
            ImageObject image = new ImageObject();
            image.mImagePaths = mDouYinPicPath;

            MediaContent content = new MediaContent();
            content.mMediaObject = image;
            request.mMediaContent = content;

            ArrayList<String> arrayList = new ArrayList<>();
            arrayList.add("推荐好车");
            request.mHashTagList = arrayList;
        }

        return douYinOpenApi.share(request);
    }


    @Override
    protected void onResume()
    {
        super.onResume();
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // Removing pending messages first stops a queued count update from reaching the views that
        // unbind nulls below.
        mHandler.removeCallbacksAndMessages(null);
        // Only reset the static field if it still refers to this instance's Handler, so a newer
        // instance's Handler is left alone.
        if (handler == mHandler) {
            handler = null;
        }
        mUnbinder.unbind();
    }

    @OnClick({R.id.iv_back, R.id.btn_share})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_share:
                // Example: totalCount 5 runs cachePic, 0 shows the "select pictures" toast, and 13
                // or more, or a negative count, shows the "too many" toast.
                if(totalCount > 0 && totalCount <= 12){
                    cachePic(); //将图片上传到本地指定文件夹
                }else if(totalCount == 0){
                    Toast.makeText(mContext, "请选择分享的图片", Toast.LENGTH_SHORT).show();
                }else {
                    Toast.makeText(mContext, "超出可选图片数", Toast.LENGTH_SHORT).show();
                }

                break;
        }
    }

    //启动线程，将选中的图片复制到本地文件夹
    private void cachePic()
    {
        // Both lists are emptied on the UI thread before the worker starts.
        mDouYinPicPath.clear();
        mDouYinVideoPath.clear();
        new Thread(new Runnable()
        {
            @Override
            public void run()
            {
                // Clears pictures left in this car's folder (the poster's frames, an earlier
                // share), so that the folder holds only these picks.
                ViewUtils.deleteFile(new File(Environment.getExternalStorageDirectory(), Constant.douyin_path + mCarId));
                // Each pick is saved with i + 1 as its name, so the third pick gets "3". AQuery's
                // getCachedImage returns null for an image that is not in its cache; that pick is
                // skipped but still uses up its number, so the names can have gaps.
                for (int i = 0; i < mAdapter.getmSelectedImages().size(); i++)
                {
                    Bitmap bitmap = mAq.getCachedImage((String) mAdapter.getmSelectedImages().get(i), 1080);
                    if(bitmap != null) {
                        ViewUtils.saveToLocalFolder(mCarId, String.valueOf(i + 1), bitmap, mContext);
                    }
                }
                // The paths come from reading the folder after saving, not from the selection, so
                // their order and count follow what ViewUtils.getPath finds.
                mDouYinPicPath = ViewUtils.getPath(mCarId);
                shareDouYin(1);
            }
        }).start();
    }

}
