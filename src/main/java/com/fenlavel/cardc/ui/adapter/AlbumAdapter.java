package com.fenlavel.cardc.ui.adapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the album picker's two lists of selected image paths, which AddCarActivity clears when a
 * car form opens and closes.
 */
public class AlbumAdapter {

    public static List<String> mSelectedImage = new ArrayList<String>();

    public static List<String> mYXSelectedImage = new ArrayList<String>();
}
