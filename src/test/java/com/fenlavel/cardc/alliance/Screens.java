package com.fenlavel.cardc.alliance;

import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.fenlavel.cardc.Jobs;
import com.fenlavel.cardc.dropDown.DropdownButton;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.RuntimeEnvironment;

import stubserver.Store;

/** What the alliance tests share: a logged-in zhangsan on a fresh store, and reading the lists. */
final class Screens {

    private Screens() {
    }

    static void logIn() {
        Jobs.startServer();
        Store.load();
        Jobs.logIn("zhangsan", "123456");
    }

    /** The texts of each data row of the list (its refresh header and load-more footer left out). */
    static List<String> rows(ListView list) {
        HeaderViewListAdapter adapter = (HeaderViewListAdapter) list.getAdapter();
        List<String> rows = new ArrayList<>();
        for (int i = adapter.getHeadersCount(); i < adapter.getCount() - adapter.getFootersCount(); i++) {
            rows.add(text(adapter.getView(i, null, list)));
        }
        return rows;
    }

    static void waitForRows(ListView list, int count) {
        Jobs.waitUntil(count + " rows", () -> rows(list).size() == count);
    }

    /** The load-more footer ("加载更多"), which loads the next page when tapped. */
    static View footer(ListView list) {
        HeaderViewListAdapter adapter = (HeaderViewListAdapter) list.getAdapter();
        return ((ViewGroup) adapter.getView(adapter.getCount() - 1, null, list)).getChildAt(0);
    }

    /** Opens the drop list of the button and picks its entry at the position. */
    static void pick(DropdownButton button, int position) {
        button.performClick();
        ListView choices = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        choices.performItemClick(null, position, position);
        Jobs.idle();
    }

    /** The view of the activity's fragment of that type (Glide adds fragments of its own). */
    static View tab(FragmentActivity activity, Class<? extends Fragment> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    static String text(View view) {
        StringBuilder all = new StringBuilder();
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE && ((TextView) view).length() > 0) {
            all.append(((TextView) view).getText()).append(' ');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                all.append(text(((ViewGroup) view).getChildAt(i)));
            }
        }
        return all.toString();
    }
}
