/*
 * Declares a single click callback that receives the clicked View.
 */
package com.fenlavel.cardc.interfaces;

import android.view.View;

public interface Callback2 {
    void click2(View view);
}
