/*
 * Shows one row per AppRenWu entry from the DTO's table info, each row holding a title and a
 * nested MyGridView filled by a new MyHomeAppRenWuGridViewAdapter built for that row's position.
 * Rows are recycled through a ViewHolder kept in the view tag, so getView reassigns the title,
 * grid adapter and click listener on every call. A tap on a grid cell reads that module's type and
 * starts Html5Activity, TaskActivity or HomeGenJinActivity with its extras. It then plays a slide
 * transition, which casts the Context to Activity, so the adapter must be built with an Activity.
 */
package com.fenlavel.cardc.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fenlavel.cardc.R;
import com.fenlavel.cardc.dto.AppHomeFeatureCountDto;
import com.fenlavel.cardc.ui.activity.HomeGenJinActivity;
import com.fenlavel.cardc.ui.activity.Html5Activity;
import com.fenlavel.cardc.ui.activity.TaskActivity;
import com.fenlavel.cardc.view.MyGridView;

import java.util.ArrayList;
import java.util.List;

public class MyHomeAppRenWuListViewAdapter extends BaseAdapter {
    /**
     * The empty list is replaced in the constructor by the DTO's list, so the DTO and its table
     * info must be non-null when the adapter is built.
     */
    private List<AppHomeFeatureCountDto.TableInfoBean.AppRenWuBean> appRenWus = new ArrayList<>();
    /**
     * Stays null when the constructor gets a null Context, and getView inflates through it.
     */
    private LayoutInflater inflater;
    private final Context context;
    /**
     * One field shared by all click listeners; each click overwrites it with a new Intent.
     */
    private Intent intent;
    private final AppHomeFeatureCountDto mAppHomeFeatureCountDto;

    public MyHomeAppRenWuListViewAdapter(Context context,
                                         AppHomeFeatureCountDto mAppHomeFeatureCountDto) {

        this.context = context;
        this.mAppHomeFeatureCountDto = mAppHomeFeatureCountDto;
        appRenWus = mAppHomeFeatureCountDto.getTableInfo().getAppRenWu();
        if (context != null) {
            inflater = LayoutInflater.from(this.context);
        }
    }

    @Override
    public int getCount() {
        // The row count equals the number of AppRenWu entries.
        return appRenWus.size();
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
    public View getView(int position,  View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // Inflate only when no recycled view is offered, because a recycled view already carries
        // its holder in its tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.renwu_listview_item, null);
            holder.appRenWu_title = (TextView) convertView.findViewById(R.id.appRenWu_title);
            holder.myGridView = (MyGridView) convertView.findViewById(R.id.appRenWu_gridView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.appRenWu_title.setText(appRenWus.get(position).getTitle());
        if (mAppHomeFeatureCountDto != null) {
            // The grid adapter gets the whole DTO plus this row's position and picks this row's
            // cells from them.
            final MyHomeAppRenWuGridViewAdapter adapter = new MyHomeAppRenWuGridViewAdapter(context, position, mAppHomeFeatureCountDto);
            // A transparent selector suppresses the pressed highlight on grid cells.
            holder.myGridView.setSelector(new ColorDrawable(Color.TRANSPARENT));// 取消选取
            holder.myGridView.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        }

        // Kept final so that the listener, which is created anew on each bind, resolves clicks
        // against the row now bound to this view.
        final AppHomeFeatureCountDto.TableInfoBean.AppRenWuBean bean = appRenWus.get(position);
        holder.myGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> gridParent, View itemView, int itemPosition,
                                    long itemId) {
                // itemPosition indexes this row's module list directly, so the grid adapter's
                // cells must follow the order of that list.
                String type = bean.getModule().get(itemPosition).getType();
                // Types other than the four matched here fall through, and the click then does
                // nothing.
                if (type.equals("Web")) {
                    intent = new Intent(context, Html5Activity.class);
                    intent.putExtra("title", bean.getModule().get(itemPosition).getTitle());
                    intent.putExtra("url", bean.getModule().get(itemPosition).getUrl());
                    context.startActivity(intent);
                    ((Activity) context).overridePendingTransition(R.anim.downtoup,
                            R.anim.dismiss);
                }else if (type.equals("DaiFenPei")) {
                    intent = new Intent(context, TaskActivity.class);
                    // Both task variants open TaskActivity with type "sale"; DaiFenPei and
                    // DaiChuLi differ only in the way and zhuangtai extras.
                    intent.putExtra("type", "sale");
                    intent.putExtra("way", "fenpei");
                    intent.putExtra("zhuangtai", "weifenpei");
                    context.startActivity(intent);
                    ((Activity) context).overridePendingTransition(R.anim.downtoup,
                            R.anim.dismiss);
                }else if (type.equals("DaiChuLi")) {
                    intent = new Intent(context, TaskActivity.class);
                    intent.putExtra("type", "sale");
                    intent.putExtra("way", "dianhua");
                    intent.putExtra("zhuangtai", "weigenjin");
                    context.startActivity(intent);
                    ((Activity) context).overridePendingTransition(R.anim.downtoup,
                            R.anim.dismiss);
                }else if (type.equals("DaiGenJin")) {
                    // DaiGenJin opens its screen without any extras.
                    intent = new Intent(context, HomeGenJinActivity.class);
                    context.startActivity(intent);
                    ((Activity) context).overridePendingTransition(R.anim.downtoup,
                            R.anim.dismiss);
                }
            }
        });

        return convertView;
    }

    /**
     * Caches the title and grid views so that recycled rows skip findViewById.
     */
    class ViewHolder {
        TextView appRenWu_title;
        MyGridView myGridView;
    }
}
