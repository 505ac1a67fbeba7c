/*
 * Shows one list row per car-service group from the DTO, each with a title and a nested grid of
 * service modules. For every row it builds a fresh grid adapter from the row position and the
 * whole DTO, and attaches a click listener that opens a screen chosen by the clicked module's type
 * string. Navigation uses the shared context, which must be an Activity because the listener casts
 * it to apply a transition animation.
 */
package com.fenlavel.cardc.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fenlavel.cardc.R;
import com.fenlavel.cardc.dto.AppCarManageCountDto;
import com.fenlavel.cardc.ui.activity.HaoCheLianMengActivity;
import com.fenlavel.cardc.ui.activity.Html5Activity;
import com.fenlavel.cardc.ui.activity.XunCheXianSuoActivity;
import com.fenlavel.cardc.view.MyGridView;

import java.util.ArrayList;
import java.util.List;

public class CarServiceListViewAdapter extends BaseAdapter {
    private final Context context;
    private final AppCarManageCountDto mAppCarManageCountDto;
    private LayoutInflater inflater;
    /**
     * Replaced in the constructor by the DTO's car-service list; getCount and getView index it by
     * row position.
     */
    private List<AppCarManageCountDto.TableInfoBean.CarServiceBean> mCarServies = new ArrayList<>();
    private Intent intent;

    public CarServiceListViewAdapter(Context context, AppCarManageCountDto appCarManageCountDto) {
        this.context = context;
        this.mAppCarManageCountDto = appCarManageCountDto;
        // The DTO and its table info are dereferenced here, so the constructor needs a non-null
        // DTO with table info.
        mCarServies = appCarManageCountDto.getTableInfo().getCarService();
        if (context != null) {
            // The inflater is set only for a non-null context, and getView relies on it when
            // inflating a new row.
            inflater = LayoutInflater.from(context);
        }
    }


    @Override
    public int getCount() { //数据适配器中数据的个数
        return mCarServies.size();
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
    public View getView(int position, View convertView, ViewGroup parent) { //共多少条数据，就会被调用多少次，并且把每个条目返回给listview集合
        ViewHolder viewHolder;
        View view;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            view = inflater.inflate(R.layout.carservice_listview_item, null);
            viewHolder.carService_title = (TextView) view.findViewById(R.id.carService_title);
            viewHolder.carService_gridView = (MyGridView) view.findViewById(R.id.carService_gridView);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
            view = convertView;
        }


        viewHolder.carService_title.setText(mCarServies.get(position).getTitle());
        if (mAppCarManageCountDto != null) {
            // A new grid adapter is created on every bind, including recycled rows, so the grid
            // always reflects this row's position rather than a previous one.
            MyCarServiceGridViewAdapter myCarServiceGridViewAdapter = new MyCarServiceGridViewAdapter(context, position, mAppCarManageCountDto);
            // A fully transparent selector removes the grid's default press highlight.
            viewHolder.carService_gridView.setSelector(new ColorDrawable(0));
            viewHolder.carService_gridView.setAdapter(myCarServiceGridViewAdapter);
            // 一旦你的数据有改动，就调用该方法
            myCarServiceGridViewAdapter.notifyDataSetChanged();
        }


        //跳转
        AppCarManageCountDto.TableInfoBean.CarServiceBean carServiceBean = mCarServies.get(position);
        // The listener captures this row's CarServiceBean and treats the grid position as an index
        // into its module list. "Web" opens Html5Activity with title, url and action extras,
        // "pifa" and "xunche" open their own activities, and any other type does nothing. A null
        // type throws.
        viewHolder.carService_gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int postion, long id) {
                String type = carServiceBean.getModule().get(postion).getType();
                if (type.equals("Web")) {
                    // The intent field is shared by all rows and overwritten on every click.
                    intent = new Intent(context, Html5Activity.class);
                    intent.putExtra("title", carServiceBean.getModule().get(postion).getTitle());
                    intent.putExtra("url", carServiceBean.getModule().get(postion).getUrl());
                    intent.putExtra("action", carServiceBean.getModule().get(postion).getAction());
                    context.startActivity(intent);
                    ((Activity) context).overridePendingTransition(R.anim.downtoup, R.anim.dismiss);

                } else if (type.equals("pifa")) {
                    intent = new Intent(context, HaoCheLianMengActivity.class);
                    context.startActivity(intent);
                    ((Activity) context).overridePendingTransition(R.anim.downtoup, R.anim.dismiss);

                } else if (type.equals("xunche")) {
                    intent = new Intent(context, XunCheXianSuoActivity.class);
                    context.startActivity(intent);
                    ((Activity) context).overridePendingTransition(R.anim.downtoup, R.anim.dismiss);

                }
            }
        });
        return view;
    }

    class ViewHolder {
        TextView carService_title;
        MyGridView carService_gridView;
    }
}
