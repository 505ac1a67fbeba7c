/*
 * Turns a picked image Uri into a file path through MediaStore, decodes that file at a reduced
 * sample size, and stretches a bitmap to a given size. getPath handles file Uris directly.
 * Media-provider document Uris and other content Uris both go through one query of the image data
 * column.
 */
package com.fenlavel.cardc.util;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

/**
 * 本地图片: 路径解析、缩略图、缩放
 */
public class ImagesUtil {
    private static final int MAX_SIDE = 800;//缩略图最长边

    /** 读取本地图片, 最长边采样到 800 左右 */
    public static Bitmap getImageBitmap(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the width and height, without allocating any pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int side = Math.max(options.outWidth, options.outHeight);
        int sample = 1;
        // Doubles the sample while the halved side is still at least 800. For a 4000 px side: 2000
        // ≥ 800 gives 2, 1000 ≥ 800 gives 4, and 500 stops the loop, so the image decodes about
        // 1000 px long. An unreadable file reports sizes of -1 and keeps a sample of 1.
        while (side / (sample * 2) >= MAX_SIDE) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }

    /** 图片缩放到 width x height */
    public static Bitmap zoomBitmap(Bitmap bitmap, int width, int height) {
        Matrix matrix = new Matrix();
        // Width and height scale separately, so the aspect ratio changes unless the target size
        // keeps it.
        matrix.postScale((float) width / bitmap.getWidth(), (float) height / bitmap.getHeight());
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /** 相册/相机返回的 Uri 对应的文件路径 */
    public static String getPath(Context context, Uri uri) {
        if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        if (DocumentsContract.isDocumentUri(context, uri)
                && "com.android.providers.media.documents".equals(uri.getAuthority())) {
            // The document id has the form type:id, and the part after the colon is used as the
            // MediaStore row _id.
            String id = DocumentsContract.getDocumentId(uri).split(":")[1];
            return getDataColumn(context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "_id=?", new String[]{id});
        }
        return getDataColumn(context, uri, null, null);
    }

    private static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        String[] projection = {MediaStore.Images.Media.DATA};
        Cursor cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, null);
        if (cursor == null) {
            return null;
        }
        try {
            // Returns null when the query yields no row.
            return cursor.moveToFirst() ? cursor.getString(cursor.getColumnIndexOrThrow(projection[0])) : null;
        } finally {
            // The cursor is closed in finally, even if reading the column throws.
            cursor.close();
        }
    }
}
