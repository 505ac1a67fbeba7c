/*
 * Converts dp to pixels, reads the screen size, and manages a per-vehicle image folder under
 * external storage, built from Constant.douyin_path plus the vehicle id. saveToLocalFolder writes
 * JPEGs into that folder and asks the media scanner to index them. getPath lists the folder in
 * order of the number in each file name. deleteFile removes a file or a whole tree. carDir builds
 * the folder path in one place for all of them.
 */
package com.fenlavel.cardc.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.util.DisplayMetrics;

import com.fenlavel.cardc.constant.Constant;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;

/**
 * 尺寸换算, 以及抖音分享用的本地图片目录(外部存储 + Constant.douyin_path + 车辆 id)
 */
public class ViewUtils {

    public static int dp2px(Context context, float dp) {
        // Adding 0.5 before the cast rounds to the nearest pixel. 3dp at density 1.5 gives 4.5 +
        // 0.5 = 5, where plain truncation would give 4.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** {宽, 高}(像素) */
    public static int[] getScreenValue(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return new int[]{dm.widthPixels, dm.heightPixels};
    }

    /** 删除文件或整个目录 */
    public static void deleteFile(File file) {
        // listFiles gives null for a plain file, which ends the recursion. Children are removed
        // first because a directory must be empty before it can be deleted. Failed deletes are not
        // reported.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteFile(child);
            }
        }
        file.delete();
    }

    /** 把图片存成 <车辆目录>/<name>.jpg, 并通知媒体库 */
    public static void saveToLocalFolder(String carid, String name, Bitmap bitmap, Context context) {
        File dir = carDir(carid);
        // mkdirs creates any missing parent folders. If it fails, the FileOutputStream below
        // throws a FileNotFoundException, which the catch handles.
        dir.mkdirs();
        // An existing file with the same name is overwritten.
        File file = new File(dir, name + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        // This is reached only after a successful write, because the catch returns first.
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
    }

    /** 车辆目录下的图片路径, 按序号(1.jpg, 2.jpg, ...)排列 */
    public static ArrayList<String> getPath(String carid) {
        ArrayList<String> paths = new ArrayList<>();
        File[] files = carDir(carid).listFiles();
        // listFiles gives null when the folder does not exist, and the caller then gets an empty
        // list.
        if (files == null) {
            return paths;
        }
        Arrays.sort(files, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                // Sorting by number puts "10.jpg" after "2.jpg", unlike plain name order.
                return Integer.compare(number(a), number(b));
            }
        });
        for (File f : files) {
            paths.add(f.getAbsolutePath());
        }
        return paths;
    }

    private static File carDir(String carid) {
        // The parts are joined as plain text, so any path separators must come from
        // Constant.douyin_path itself.
        return new File(Environment.getExternalStorageDirectory() + Constant.douyin_path + carid);
    }

    private static int number(File f) {
        String name = f.getName();
        int dot = name.indexOf('.');
        try {
            // The text before the first dot is read as the number. Names without a number get
            // Integer.MAX_VALUE, so they sort last; the stable sort keeps them in the order
            // listFiles gave.
            return Integer.parseInt(dot < 0 ? name : name.substring(0, dot));
        } catch (NumberFormatException e) {
            return Integer.MAX_VALUE;
        }
    }
}
