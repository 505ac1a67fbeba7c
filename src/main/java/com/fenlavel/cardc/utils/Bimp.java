/*
 * Keeps three process-wide static lists of selected ImageBean photos. The getters return the same
 * list objects, not copies, so a change made through one is seen by every caller until the list is
 * cleared or the process ends.
 */
package com.fenlavel.cardc.utils;

import com.fenlavel.cardc.model.ImageBean;

import java.util.ArrayList;

/**
 * 选中的车辆照片: 评估照片、销售照片、证件照片
 */
public class Bimp {
    public static ArrayList<ImageBean> tempSelectBitmap = new ArrayList<>();
    public static ArrayList<ImageBean> tempSelectBitmap_temp = new ArrayList<>();
    public static ArrayList<ImageBean> tempSelectCertBitmap = new ArrayList<>();

    public static ArrayList<ImageBean> getTempSelectBitmap() {
        return tempSelectBitmap;
    }

    public static ArrayList<ImageBean> getTempSelectBitmap_temp() {
        return tempSelectBitmap_temp;
    }
}
