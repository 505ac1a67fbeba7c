/*
 * Inflates each file in the layout resource directory into a detached FrameLayout parent, with the
 * app theme set. Each RuntimeException is collected instead of stopping at the first.
 */
package com.fenlavel.cardc;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/** Every layout of the app (src/main/res/layout) inflates, with the app's theme, into the view classes it names. */
@RunWith(AppTestRunner.class)
public class LayoutsInflateTest {

    @Test
    public void everyLayoutInflates() throws Exception {
        Activity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.setTheme(R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(activity);
        List<String> broken = new ArrayList<>();
        // The path is relative, so the test depends on running from the module root.
        for (File file : new File("src/main/res/layout").listFiles()) {
            String name = file.getName().replace(".xml", "");
            try {
                // The resource id comes from the generated R.layout field named after the file;
                // with attachToRoot false the parent only supplies layout params.
                inflater.inflate(R.layout.class.getField(name).getInt(null), new FrameLayout(activity), false);
            } catch (RuntimeException e) {
                broken.add(name + ": " + e);
            }
        }
        // Comparing with an empty list makes a failure print every broken layout.
        assertEquals(new ArrayList<String>(), broken);
    }
}
