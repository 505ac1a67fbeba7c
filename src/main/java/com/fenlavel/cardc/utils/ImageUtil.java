/*
 * Loads, shrinks, rotates and stores images. getBitmapFormUri first reads only the picture's size
 * and picks a sample factor that brings the image near 480 wide or 800 tall. It decodes at that
 * factor, then hands the result to compressImage, which re-encodes as JPEG at falling quality
 * until it is near 100KB. saveImageUri chains these and writes the result to a new cache file.
 * getBitmapDegree reads the EXIF rotation, which rotateBitmapByDegree can apply to turn a photo
 * upright.
 */
package com.fenlavel.cardc.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 图片: 下载、按尺寸读取、压缩、旋转
 */
public class ImageUtil {
    /**
     * Compared in whole kilobytes after integer division, so anything up to 101 * 1024 - 1 bytes
     * counts as within the limit.
     */
    private static final int MAX_KB = 100;//压缩后的大小上限
    private static final float MAX_WIDTH = 480f;//按 Uri 读取时的目标尺寸
    private static final float MAX_HEIGHT = 800f;

    /** 下载网络图片(需在子线程调用), 失败时为 null */
    public static Bitmap getURLimage(String url) {
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(6000);
            conn.setDoInput(true);
            conn.setUseCaches(false);
            InputStream is = conn.getInputStream();
            // decodeStream returns null for data that is not an image, and the caller then gets
            // null just as on an IOException.
            Bitmap bitmap = BitmapFactory.decodeStream(is);
            is.close();
            return bitmap;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /** 按质量压缩到 100KB 以内 */
    public static Bitmap compressImage(Bitmap image) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int options = 100;
        image.compress(Bitmap.CompressFormat.JPEG, options, baos);
        // Quality steps down by 10 on each pass: 100, 90, and so on to 10. The loop also stops at
        // quality 10, so a very detailed picture can stay above the limit.
        while (baos.toByteArray().length / 1024 > MAX_KB && options > 10) {
            baos.reset();
            options -= 10;
            image.compress(Bitmap.CompressFormat.JPEG, options, baos);
        }
        // The Bitmap is decoded back from the compressed bytes, so it carries the JPEG loss while
        // keeping the same pixel size.
        return BitmapFactory.decodeStream(new ByteArrayInputStream(baos.toByteArray()));
    }

    /** 按 480x800 采样读取 Uri 指向的图片, 再压缩 */
    public static Bitmap getBitmapFormUri(Uri uri, Context context) throws IOException {
        InputStream input = context.getContentResolver().openInputStream(uri);
        BitmapFactory.Options onlyBounds = new BitmapFactory.Options();
        onlyBounds.inJustDecodeBounds = true;
        // inJustDecodeBounds fills outWidth and outHeight without allocating pixels. This pass
        // uses up the stream, so it is closed and the Uri is opened again below.
        BitmapFactory.decodeStream(input, null, onlyBounds);
        input.close();
        int w = onlyBounds.outWidth;
        int h = onlyBounds.outHeight;
        int be = 1;
        // Landscape images are measured against 480 wide and portrait images against 800 tall. A
        // 3000x2000 picture gives be = (int)(3000 / 480) = 6, and a 1000x2000 picture gives
        // (int)(2000 / 800) = 2.
        if (w >= h && w > MAX_WIDTH) {
            be = (int) (w / MAX_WIDTH);
        } else if (w < h && h > MAX_HEIGHT) {
            be = (int) (h / MAX_HEIGHT);
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = Math.max(be, 1);
        input = context.getContentResolver().openInputStream(uri);
        Bitmap bitmap = BitmapFactory.decodeStream(input, null, options);
        input.close();
        return compressImage(bitmap);
    }

    /** 照片的旋转角度(EXIF) */
    public static int getBitmapDegree(String path) {
        try {
            // A missing tag counts as ORIENTATION_NORMAL. Mirrored and other orientations also
            // fall through to 0.
            int orientation = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            e.printStackTrace();
            return 0;
        }
    }

    public static Bitmap rotateBitmapByDegree(Bitmap bm, int degree) {
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        // createBitmap can return the same object when no change is needed, for example at 0
        // degrees. In that case it is not recycled, so the returned bitmap stays usable. After a
        // real rotation the input bm is recycled and must not be used again.
        Bitmap rotated = Bitmap.createBitmap(bm, 0, 0, bm.getWidth(), bm.getHeight(), matrix, true);
        if (rotated != bm) {
            bm.recycle();
        }
        return rotated;
    }

    /** 把 Uri 指向的图片压缩后存到缓存目录, 返回新文件的 Uri(失败时返回原 Uri) */
    public static Uri saveImageUri(Context context, Uri uri) {
        try {
            Bitmap bitmap = getBitmapFormUri(uri, context);
            // The timestamp gives each call its own file name. Nothing here removes earlier files
            // from the cache.
            File file = new File(context.getCacheDir(), "upload_" + System.currentTimeMillis() + ".jpg");
            FileOutputStream out = new FileOutputStream(file);
            // The already compressed bitmap is encoded again at full quality, so the file size can
            // differ from the compressImage target.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.close();
            return Uri.fromFile(file);
        } catch (IOException e) {
            e.printStackTrace();
            // When an IOException occurs, the original uri comes back, so the caller always gets a
            // Uri.
            return uri;
        }
    }
}
