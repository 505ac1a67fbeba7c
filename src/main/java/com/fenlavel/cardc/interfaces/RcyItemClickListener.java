/*
 * Reports a click on a View together with an int position.
 */
package com.fenlavel.cardc.interfaces;

import android.view.View;

public interface RcyItemClickListener {
    void ItemOnclick( View v,int pos);


}
