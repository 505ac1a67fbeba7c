package com.fenlavel.cardc;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

/**
 * Base of the screens with the common title bar. Each screen looks up and binds the bar's
 * iv_back, txt_title and txt_user itself, so the bar only supplies the views.
 */
public class BaseActivity extends FragmentActivity {

    /**
     * Inflates the screen's own layout into the container below the title bar of activity_base,
     * and shows the whole as the content view.
     */
    public void baseSetContentView(int layoutResID) {
        LayoutInflater inflater = LayoutInflater.from(this);
        View base = inflater.inflate(R.layout.activity_base, null);
        FrameLayout container = (FrameLayout) base.findViewById(R.id.fl_base_content);
        inflater.inflate(layoutResID, container, true);
        setContentView(base);
    }
}
