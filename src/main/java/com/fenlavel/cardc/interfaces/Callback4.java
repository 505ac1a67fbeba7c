/*
 * Declares a single click callback that receives the clicked View.
 */
package com.fenlavel.cardc.interfaces;

import android.view.View;

public interface Callback4 {
    void click4(View view);
}
