package com.fenlavel.cardc;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;

import com.fenlavel.cardc.model.ImageBean;
import com.fenlavel.cardc.utils.Bimp;
import com.fenlavel.cardc.utils.ImageUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 相册: picks pictures from the device's gallery and adds them to the Bimp list of extra "type"
 * ("pg" assess photos, otherwise sale photos), at most 26 in all. The photo fragments pick them
 * up from Bimp in onStart.
 */
public class AlbumActivity extends Activity {
    private static final int PICK_IMAGE = 1;
    private static final int MAX_PHOTOS = 26;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivityForResult(pickIntent(), PICK_IMAGE);
    }

    public static Intent pickIntent() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        return intent;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PICK_IMAGE && resultCode == RESULT_OK) {
            List<ImageBean> list = "pg".equals(getIntent().getStringExtra("type"))
                    ? Bimp.tempSelectBitmap : Bimp.tempSelectBitmap_temp;
            for (Uri uri : pickedUris(data)) {
                if (list.size() >= MAX_PHOTOS) {
                    break;
                }
                ImageBean imageBean = saveImage(this, uri);
                if (imageBean != null) {
                    list.add(imageBean);
                }
            }
        }
        finish();
        overridePendingTransition(R.anim.uptodown, R.anim.dismiss2);
    }

    public static List<Uri> pickedUris(Intent data) {
        List<Uri> uris = new ArrayList<>();
        ClipData clipData = data == null ? null : data.getClipData();
        if (clipData != null) {
            for (int i = 0; i < clipData.getItemCount(); i++) {
                uris.add(clipData.getItemAt(i).getUri());
            }
        } else if (data != null && data.getData() != null) {
            uris.add(data.getData());
        }
        return uris;
    }

    /**
     * Copies a picked picture into the external cache dir as a JPEG, like the camera shots of
     * PhotoFragment, and wraps it as a not yet uploaded ImageBean; null when it can't be read.
     */
    public static ImageBean saveImage(Context context, Uri uri) {
        try {
            Bitmap bitmap = ImageUtil.getBitmapFormUri(uri, context);
            if (bitmap == null) {
                return null;
            }
            File file = new File(context.getExternalCacheDir(), System.nanoTime() + ".jpg");
            try (FileOutputStream fos = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                fos.flush();
            }
            ImageBean imageBean = new ImageBean();
            imageBean.setBitmap(bitmap);
            imageBean.setPath(file.getPath());
            imageBean.setUpload(false);
            return imageBean;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
