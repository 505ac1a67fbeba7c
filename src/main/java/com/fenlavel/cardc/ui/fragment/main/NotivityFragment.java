/*
 * Shows a tabbed pager whose pages come from the saved configuration. onCreateView inflates the
 * layout and keeps the tab strip, pager and back icon. onActivityCreated runs after that: it
 * parses the "config" JSON, builds one content fragment per comma-separated type and binds the
 * pager and tabs. Tapping the back icon removes this fragment through the activity's fragment
 * manager.
 */
package com.fenlavel.cardc.ui.fragment.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.fenlavel.cardc.R;
import com.fenlavel.cardc.dto.ConfigInfoDto;
import com.fenlavel.cardc.ui.adapter.MyFrPagerAdapter;
import com.fenlavel.cardc.ui.fragment.FragmentContent;
import com.fenlavel.cardc.utils.SpUtil;
import com.fenlavel.cardc.view.PagerSlidingTabStrip;
import com.google.gson.Gson;

import java.util.ArrayList;

public class NotivityFragment extends Fragment implements View.OnClickListener {
    PagerSlidingTabStrip tabs;
    ViewPager pager;
    ImageView iv_back;

    private ConfigInfoDto configInfo;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_fix_tab, null);
        tabs = (PagerSlidingTabStrip) view.findViewById(R.id.tabs);
        pager = (ViewPager) view.findViewById(R.id.pager);
        iv_back = (ImageView) view.findViewById(R.id.iv_back);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Expects "config" to hold JSON with at least one table info entry, and only the first
        // entry is used.
        configInfo = new Gson().fromJson(SpUtil.getInstance().readString("config"), ConfigInfoDto.class);
        String chiKey = configInfo.getTableInfo().get(0).getXiaoXiTypeName();
        String enKey = configInfo.getTableInfo().get(0).getXiaoXiType();
        // Example: a type string "a,b,c" gives three pages, each with a Bundle whose "title" is
        // its key. The names string is split the same way and passed to the adapter in the same
        // order as the tab labels.
        String[] enKeys = enKey.split(",");
        ArrayList<String> chs = new ArrayList<>();
        for (int i = 0; i < chiKey.split(",").length; i++) {
            chs.add(chiKey.split(",")[i]);
        }

        ArrayList<Bundle> bundles = new ArrayList<>();
        ArrayList<Fragment> framents = new ArrayList<>();

        for (int i = 0; i < enKeys.length; i++) {
            Bundle bundle = new Bundle();
            bundle.putString("title", enKeys[i]);
            bundles.add(bundle);
        }
        for (int i = 0; i < enKeys.length; i++) {
            framents.add(FragmentContent.getInstance(bundles.get(i)));
        }
        // The child fragment manager makes the page fragments belong to this fragment rather than
        // to the activity.
        MyFrPagerAdapter adapter = new MyFrPagerAdapter(getChildFragmentManager(), chs, framents);
        pager.setAdapter(adapter);
        tabs.setViewPager(pager);
        pager.setCurrentItem(0);
        iv_back.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                // Removes itself from the activity's own manager, so this only takes effect when
                // the fragment was added there rather than as a child.
                FragmentTransaction supportFragmentManager = getActivity().getSupportFragmentManager().beginTransaction();
                supportFragmentManager.remove(this);
                supportFragmentManager.commit();
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
