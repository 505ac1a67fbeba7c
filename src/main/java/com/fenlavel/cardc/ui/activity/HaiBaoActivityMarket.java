/*
 * Shows a share poster and lets the user send it to WeChat Moments or a WeChat chat through the
 * Umeng share SDK, or save it as a JPEG. The bitmap is not passed by intent: onCreate takes it
 * from the MyApplication instance. The same bmp field then feeds the preview, the shared image and
 * the saved file. The share text arrives in the "nr" extra. Sharing first shows that text in a
 * dialog, and only the dialog's confirm button copies it and starts the share.
 */
package com.fenlavel.cardc.ui.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenlavel.cardc.BaseActivity;
import com.fenlavel.cardc.MyApplication;
import com.fenlavel.cardc.R;
import com.fenlavel.cardc.ui.dialog.MyAppThemeDialog;
import com.fenlavel.cardc.util.ImagesUtil;
import com.fenlavel.cardc.utils.ViewUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class HaiBaoActivityMarket extends BaseActivity {
    @BindView(R.id.img_haibao_share)
    ImageView mShareImg;
    @BindView(R.id.share_frinend)
    TextView shareFrinend;
    @BindView(R.id.share_wechart)
    TextView shareWechart;
    @BindView(R.id.share_save)
    TextView shareSave;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.rl_haibao_share)
    RelativeLayout rlHaibaoShare;
    @BindView(R.id.txt_user)
    TextView txt_user;
    @BindView(R.id.txt_title)
    TextView txt_title;
    @BindView(R.id.iv_back)
    ImageView iv_back;

    /**
     * Same object as this, kept for calls made from inside the dialog listener.
     */
    private Context mContext;
    // 剪切板
    private ClipboardManager mClipboardManager;
    // 要分享的内容
    private String mShareNr;
    private Bitmap bmp;   //分享的时候图片



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        baseSetContentView(R.layout.activity_haibao_share);
        // Bound after baseSetContentView so the ids exist in the layout.
        ButterKnife.bind(this);
        mContext = this;
        rlHaibaoShare.setBackgroundColor(ContextCompat.getColor(this, R.color.black));

        txt_title.setText("海报分享");
        mShareNr = getIntent().getStringExtra("nr");

        mClipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        MyApplication application = (MyApplication) getApplication();
        bmp = application.getmShareMarketBitmap();
        // Available height: the second value from ViewUtils.getScreenValue, less 60 dp.
        int screenHeight = ViewUtils.getScreenValue(mContext)[1] - ViewUtils.dp2px(mContext, 60.0F);
        // Target height is 60 percent of that, and width is 0.56 of the target height after
        // integer division. With 1000 px available, the image is zoomed to 336 by 600.
        int divideValue = 60; // 分屏值，取屏幕的 3/5
        // 分享顶部的图片
        mShareImg.setImageBitmap(ImagesUtil.zoomBitmap(bmp, (int) (screenHeight * divideValue / 100 * 0.56), screenHeight * divideValue / 100));
        mShareImg.setAdjustViewBounds(true);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * The two share entries differ only in the platform passed to youmengShare; save writes the
     * same bitmap the preview shows.
     */
    @OnClick({R.id.share_frinend, R.id.share_wechart, R.id.share_save, R.id.iv_back, R.id.txt_user})
    public void onClick(View v){
        switch (v.getId()){
            case R.id.iv_back:
                finish();
                break;
            case R.id.share_frinend:
                youmengShare(SHARE_MEDIA.WEIXIN_CIRCLE);
                break;
            case R.id.share_wechart:
                youmengShare(SHARE_MEDIA.WEIXIN);
                break;
            case R.id.share_save:
                saveToSystemGallery(bmp);



                break;
        }
    }



    public void saveToSystemGallery(Bitmap bmp) {
        // Saves go to a fengche/fenlavel folder under the external storage root, created with any
        // missing parents on first use.
        File appDir = new File(Environment.getExternalStorageDirectory(), "/fengche/fenlavel/");
        if (!appDir.exists()) {
            appDir.mkdirs();
        }
        // A millisecond timestamp name gives each save its own file.
        String fileName = System.currentTimeMillis() + ".jpg";
        File file = new File(appDir, fileName);

        try {
            FileOutputStream fos = new FileOutputStream(file);
            // JPEG at quality 100. Write errors are logged and told with a toast, and the method
            // returns before the gallery insert and the scan broadcast.
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);

            fos.flush();
            fos.close();

        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(HaiBaoActivityMarket.this, "图片保存失败", Toast.LENGTH_SHORT).show();
            return;
        }

        try {
            // The gallery insert is a separate step. If it throws FileNotFoundException it is only
            // logged, and the scan broadcast and success toast still follow.
            MediaStore.Images.Media.insertImage(getContentResolver(), file.getAbsolutePath(), fileName, null);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }

        // Media scanner broadcast for the written file, so gallery apps can list it as well.
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri uri = Uri.fromFile(file);
        intent.setData(uri);
        sendBroadcast(intent);

        Toast.makeText(HaiBaoActivityMarket.this, "图片保存成功", Toast.LENGTH_SHORT).show();

    }


    /**
     * Sharing starts only from the confirm button, after mShareNr is on the clipboard; the
     * ShareAction itself carries the poster bitmap with a fixed text.
     */
    private void youmengShare(final SHARE_MEDIA platform) {

        MyAppThemeDialog.MyBuilder builder = new MyAppThemeDialog.MyBuilder(this);
        builder.setMessage(mShareNr);
        builder.setTitle("分享文案");

        builder.setPositiveButton("复制", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // A plain-text clip labelled "copy" replaces the primary clip.
                ClipData clipData = ClipData.newPlainText("copy", mShareNr);
                mClipboardManager.setPrimaryClip(clipData);
                dialog.dismiss();
                // 复制文案后分享图片
                UMImage image = new UMImage(mContext, bmp);
                new ShareAction(HaiBaoActivityMarket.this).setPlatform(platform).withText("hello").withMedia(image).share();
            }
        });
        builder.create(true).show();
    }


}
