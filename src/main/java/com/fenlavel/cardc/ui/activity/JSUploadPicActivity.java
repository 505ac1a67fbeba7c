/*
 * A screen with no layout. It opens the album picker immediately and, when the picker returns,
 * saves each picked image and wraps its path in an UploadImageBean. It always answers with result
 * code 5005 and all three list extras, even if picking was cancelled. The caller therefore gets
 * empty lists rather than no result.
 */
package com.fenlavel.cardc.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.fenlavel.cardc.AlbumActivity;
import com.fenlavel.cardc.R;
import com.fenlavel.cardc.model.ImageBean;
import com.fenlavel.cardc.model.UploadImageBean;

import java.util.ArrayList;

/**
 * 从相册上传: picks pictures from the gallery for AddCarActivity and answers with result code
 * 5005, like CarPhotoActivity: "upload_sale_photos" holds the picked pictures, while
 * "upload_assess_photos" and "upload_cert_photos" are empty.
 */
public class JSUploadPicActivity extends Activity {
    private static final int PICK_IMAGE = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivityForResult(AlbumActivity.pickIntent(), PICK_IMAGE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ArrayList<UploadImageBean> salePhotos = new ArrayList<>();
        // On cancel or any other request code the loop is skipped, salePhotos stays empty, and the
        // result is still sent.
        if (requestCode == PICK_IMAGE && resultCode == RESULT_OK) {
            for (Uri uri : AlbumActivity.pickedUris(data)) {
                ImageBean imageBean = AlbumActivity.saveImage(this, uri);
                // An image that saveImage cannot turn into an ImageBean is dropped without notice.
                if (imageBean != null) {
                    UploadImageBean bean = new UploadImageBean();
                    bean.setPath(imageBean.getPath());
                    salePhotos.add(bean);
                }
            }
        }
        Intent intent = new Intent();
        // The other two keys are always present, though empty, so the reader can fetch all three
        // lists without null checks.
        intent.putExtra("upload_assess_photos", new ArrayList<UploadImageBean>());
        intent.putExtra("upload_sale_photos", salePhotos);
        intent.putExtra("upload_cert_photos", new ArrayList<UploadImageBean>());
        setResult(5005, intent);
        finish();
        overridePendingTransition(R.anim.uptodown, R.anim.dismiss2);
    }
}
