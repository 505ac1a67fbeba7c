/*
 * Wraps a jcodec SequenceEncoder to turn bitmaps into a video. Create it with the output file,
 * call encodeImage once per picture in display order, then call finish once so the file is written
 * out. The first picture fixes the frame size, kept in width and height.
 */
package com.fenlavel.cardc.changetomp4;

import android.graphics.Bitmap;

import org.jcodec.api.SequenceEncoder;
import org.jcodec.common.model.ColorSpace;
import org.jcodec.common.model.Picture;

import java.io.File;
import java.io.IOException;

/**
 * 把一张张图片编码成 MP4(H.264), 每张图一秒; 帧尺寸取第一张图(宽高取偶数), 后面的图缩放到同一尺寸
 */
public class SequenceEncoderMp4 {
    private static final int FPS = 1;
    private final SequenceEncoder encoder;
    private int width;
    private int height;

    public SequenceEncoderMp4(File out) throws IOException {
        encoder = SequenceEncoder.createSequenceEncoder(out, FPS);
    }

    public void encodeImage(Bitmap bitmap) throws IOException {
        if (width == 0) {
            // Clearing the lowest bit rounds down to even, as H.264's 4:2:0 colour sampling needs:
            // a 721x481 picture gives 720x480. A width of 0 marks that no frame has been encoded
            // yet.
            width = bitmap.getWidth() & ~1;
            height = bitmap.getHeight() & ~1;
        }
        Bitmap frame = bitmap;
        // A later picture of another size is stretched to the frame size, so its aspect ratio is
        // not kept; even the first picture is scaled when its size was odd.
        if (bitmap.getWidth() != width || bitmap.getHeight() != height) {
            frame = Bitmap.createScaledBitmap(bitmap, width, height, true);
        }
        encoder.encodeNativeFrame(fromBitmap(frame));
    }

    public void finish() throws IOException {
        encoder.finish();
    }

    //jcodec 的 RGB 图: 每像素 R,G,B 三个字节, 取值减 128
    private static Picture fromBitmap(Bitmap bitmap) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        Picture picture = Picture.create(w, h, ColorSpace.RGB);
        byte[] dst = picture.getPlaneData(0);
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        // off moves three bytes per pixel and alpha is dropped. Example: pixel 0xFF8040C0 gives R
        // 128-128=0, G 64-128=-64, B 192-128=64.
        for (int i = 0, off = 0; i < pixels.length; i++) {
            int rgb = pixels[i];
            dst[off++] = (byte) (((rgb >> 16) & 0xff) - 128);
            dst[off++] = (byte) (((rgb >> 8) & 0xff) - 128);
            dst[off++] = (byte) ((rgb & 0xff) - 128);
        }
        return picture;
    }
}
