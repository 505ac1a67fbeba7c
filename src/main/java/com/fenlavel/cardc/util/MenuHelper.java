/*
 * Shows a modal list popup of string options below an anchor view, with one given index
 * pre-checked as a single choice. Picking a row closes the popup and reports the row's position.
 * Any way of closing, a pick included, unchecks the given toggle button. Build the helper first,
 * then call showMenu to display it.
 */
package com.fenlavel.cardc.util;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.ListPopupWindow;
import android.widget.ListView;
import android.widget.PopupWindow;

import java.util.List;

/**
 * 筛选条下拉菜单: 在 anchor 下方列出选项, 标出当前选中项; 菜单关闭时取消 checkBox 的勾选
 */
public class MenuHelper {

    public interface OnMenuClick {
        void onPopupMenuClick(int position);
    }

    private final ListPopupWindow mPopup;
    /**
     * The position marked as checked; it is applied again on each showMenu.
     */
    private final int mSelected;

    public MenuHelper(Context context, View anchor, final OnMenuClick onMenuClick, List<String> items,
                      final CompoundButton checkBox, int selected) {
        mSelected = selected;
        mPopup = new ListPopupWindow(context);
        mPopup.setAnchorView(anchor);
        mPopup.setModal(true);
        mPopup.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_single_choice, items));
        mPopup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Dismissing first runs the dismiss listener, so checkBox is already unchecked
                // when onPopupMenuClick runs.
                mPopup.dismiss();
                onMenuClick.onPopupMenuClick(position);
            }
        });
        mPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                checkBox.setChecked(false);
            }
        });
    }

    public void showMenu() {
        mPopup.show();
        // The ListView exists only after show(). That is why the choice mode and the checked row
        // are set here and not in the constructor.
        ListView list = mPopup.getListView();
        list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        list.setItemChecked(mSelected, true);
    }
}
