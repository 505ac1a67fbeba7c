/*
 * Declares a single click callback that receives the clicked View.
 */
package com.fenlavel.cardc.interfaces;

import android.view.View;

public interface Callback1 {
    void click1(View view);
}
