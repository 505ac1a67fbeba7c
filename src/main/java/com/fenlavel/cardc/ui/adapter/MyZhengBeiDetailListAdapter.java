/*
 * Shows the preparation items of one vehicle as list rows: item name, price in yuan, a
 * start-to-end range and the start time. setmDataList replaces the backing list and redraws.
 * getCount reports 0 while the list is null, and getView reads the same list through a holder
 * cached on each inflated row's tag.
 */
package com.fenlavel.cardc.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fenlavel.cardc.R;
import com.fenlavel.cardc.dto.ZhengBeiDetailInfosDto;

import java.util.List;

public class MyZhengBeiDetailListAdapter extends BaseAdapter {


    /**
     * Null until setmDataList is called. getCount guards against that case, so the list view shows
     * no rows until data is set.
     */
    private List<ZhengBeiDetailInfosDto.TableInfoBean > mDataList;
    private final Context context;
    private final LayoutInflater inflater;

    public List<ZhengBeiDetailInfosDto.TableInfoBean> getmDataList() {
        return mDataList;
    }

    /**
     * Setting a new list triggers notifyDataSetChanged, so the list view rebinds its rows from it.
     */
    public void setmDataList(List<ZhengBeiDetailInfosDto.TableInfoBean> mDataList) {
        this.mDataList = mDataList;
        notifyDataSetChanged();
    }

    public MyZhengBeiDetailListAdapter(Context context) {
        this.context = context;

        inflater = LayoutInflater.from(context);
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public int getCount() {
        if (mDataList != null) {
            return mDataList.size();
        } else {
            return 0;
        }
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHod hod;
        // Without a recycled row, the item layout is inflated and its four text views are cached
        // in a holder on the tag. A recycled row reuses that holder.
        if (convertView == null) {
            hod = new ViewHod();
            convertView = inflater.inflate(R.layout.zhengbei_detail_list_item, null);

            hod.tv_zhengbei_pro_name = (TextView) convertView.findViewById(R.id.tv_zhengbei_pro_name);
            hod.tv_zhengbei_pro_price = (TextView) convertView.findViewById(R.id.tv_zhengbei_pro_price);
            hod.tv_zhengbei_pro_time_range = (TextView) convertView.findViewById(R.id.tv_zhengbei_pro_time_range);
            hod.tv_zhengbei_pro_time_begin = (TextView) convertView.findViewById(R.id.tv_zhengbei_pro_time_begin);

            convertView.setTag(hod);
        } else {
            hod = (ViewHod) convertView.getTag();
        }

        ZhengBeiDetailInfosDto.TableInfoBean tableInfoBean = mDataList.get(position);

        hod.tv_zhengbei_pro_name.setText(tableInfoBean.getXiangmu());
        // The price is appended unchanged and followed by 元.
        hod.tv_zhengbei_pro_price.setText(tableInfoBean.getPrice() + "元"); //价格

        String start = tableInfoBean.getZhengbeikaishi();
        String end = tableInfoBean.getZhengbeijieshu();
        // Both arrays start empty, so an end that is empty or has no space makes the range check
        // below fail.
        String[] start_time=new String[]{};
        String[] end_time=new String[]{};
        // Splitting on a space separates the part shown in the range from whatever follows it.
        if (start.length() > 0 && start.contains(" ")) {

            start_time = start.split(" ");

        }

        if (end.length() > 0 && end.contains(" ")) {
            end_time = end.split(" ");
        }

        // The range is shown only when both ends contained a space. Otherwise the view is
        // cleared.
        if (start_time != null && start_time.length > 0 && end_time != null && end_time.length > 0) {
            // With a start of S T and an end of E U, element 0 of each split is S and E, so the
            // view reads S至E.
            hod.tv_zhengbei_pro_time_range.setText(start_time[0] + "至" + end_time[0]); //时间范围

        } else {
            hod.tv_zhengbei_pro_time_range.setText("");
        }



        // Unlike the range, this line uses the full start value, including anything after the
        // space, followed by 整备.
        hod.tv_zhengbei_pro_time_begin.setText(tableInfoBean.getZhengbeikaishi() + "整备"); //开始时间


        return convertView;
    }

    class ViewHod {
        TextView tv_zhengbei_pro_name;
        TextView tv_zhengbei_pro_price;
        TextView tv_zhengbei_pro_time_range;
        TextView tv_zhengbei_pro_time_begin;

    }


}
