/*
 * Receives letter changes, with position and y coordinate, and touching-state changes.
 */
package com.fenlavel.cardc.interfaces;

public interface OnQuickSideBarTouchListener {
    void onLetterChanged(String letter, int position, float y);
    void onLetterTouching(boolean touching);
}
