/*
 * Turns a TextView into a single-choice filter. setData installs the choices and selects the
 * first; each tap builds a fresh popup list from the current choice names and drops it below the
 * button. Picking an entry closes the popup, stores its position, shows its name and calls the
 * listener with that position, which indexes the list given to setData.
 */
package com.fenlavel.cardc.dropDown;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Filter button showing the name of its selected choice (the first one after setData). A tap
 * drops a list of all choices below it; picking one selects it, updates the text and calls the
 * OnDropItemSelectListener. A caller's own click listener replaces the drop list.
 */
public class DropdownButton extends TextView {

    public interface OnDropItemSelectListener {
        void onDropItemSelect(int position);
    }

    private List<DropBean> mData = new ArrayList<>();
    /**
     * Index into mData; setData resets it to 0, even for an empty list.
     */
    private int mSelectPosition;
    private OnDropItemSelectListener mListener;

    public DropdownButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showDropList();
            }
        });
    }

    public void setData(List<DropBean> data) {
        // Keeps the caller's list object itself, so later edits to it show in the next popup, but
        // the text and position are not updated by them.
        mData = data;
        mSelectPosition = 0;
        setText(data.isEmpty() ? "" : data.get(0).getName());
    }

    public int getSelectPosition() {
        return mSelectPosition;
    }

    public void setOnDropItemSelectListener(OnDropItemSelectListener listener) {
        mListener = listener;
    }

    private void showDropList() {
        // Names are read again on every tap, so the popup matches the current data; an empty list
        // gives an empty popup.
        List<String> names = new ArrayList<>();
        for (DropBean bean : mData) {
            names.add(bean.getName());
        }
        ListView listView = new ListView(getContext());
        listView.setBackgroundColor(Color.WHITE);
        listView.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, names));
        // Focusable, so a tap outside or Back closes it; the background drawable below lets
        // outside touches dismiss it on older Android versions.
        final PopupWindow popup = new PopupWindow(listView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popup.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        popup.setOutsideTouchable(true);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Picking the already selected entry still calls the listener.
                popup.dismiss();
                mSelectPosition = position;
                setText(mData.get(position).getName());
                if (mListener != null) {
                    mListener.onDropItemSelect(position);
                }
            }
        });
        popup.showAsDropDown(this);
    }
}
