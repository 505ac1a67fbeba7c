/*
 * Lists the customer-service sections from an AppKeHuManageCountDto. Each row shows a section
 * title and a nested MyGridView whose MyKeHuServiceGridViewAdapter is built from the same dto and
 * the row's position. Tapping a grid cell reads that module's type. "Web" opens Html5Activity with
 * title, url and action extras, "pifa" opens HaoCheLianMengActivity and "xunche" opens
 * XunCheXianSuoActivity, each with the downtoup/dismiss transition. Any other type does nothing.
 * Because the transition casts context to Activity, context must be an Activity.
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
import com.fenlavel.cardc.dto.AppKeHuManageCountDto;
import com.fenlavel.cardc.ui.activity.HaoCheLianMengActivity;
import com.fenlavel.cardc.ui.activity.Html5Activity;
import com.fenlavel.cardc.ui.activity.XunCheXianSuoActivity;
import com.fenlavel.cardc.view.MyGridView;

import java.util.ArrayList;
import java.util.List;

public class KeHuServiceListViewAdapter extends BaseAdapter {

    private final Context context;
    private List<AppKeHuManageCountDto.TableInfoBean.KeHuServiceBean> mKeHuServies = new ArrayList<>();
    private LayoutInflater inflater;
    private final AppKeHuManageCountDto mAppKeHuManageCountDto;
    /**
     * A single Intent field is reused by every click and holds only the last one launched.
     */
    private Intent intent;

    public KeHuServiceListViewAdapter(Context context, AppKeHuManageCountDto appKeHuManageCountDto) {
        this.context = context;
        this.mAppKeHuManageCountDto = appKeHuManageCountDto;
        // The dto and its table info are dereferenced here, so they must be non-null when the
        // adapter is built.
        this.mKeHuServies = appKeHuManageCountDto.getTableInfo().getKeHuService();
        // The inflater is set only for a non-null context, and getView uses it to inflate new
        // rows.
        if(context != null){
            this.inflater = LayoutInflater.from(context);
        }
    }

    @Override
    public int getCount() {
        return mKeHuServies.size();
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
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        if(convertView == null){
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.carservice_listview_item, null);
            holder.carService_title = ((TextView) convertView.findViewById(R.id.carService_title));
            holder.carService_gridView = ((MyGridView) convertView.findViewById(R.id.carService_gridView));
            //缓存
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder) convertView.getTag();

        }
        //设置数据
        holder.carService_title.setText(mKeHuServies.get(position).getTitle());
        if(mAppKeHuManageCountDto != null){
            // A new grid adapter is created on every bind, recycled rows included, so a reused
            // grid always shows the current section's cells.
            final MyKeHuServiceGridViewAdapter adapter = new MyKeHuServiceGridViewAdapter(context,position,mAppKeHuManageCountDto);
            // The transparent selector removes the grid's default tap highlight.
            holder.carService_gridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
            holder.carService_gridView.setAdapter(adapter);
            adapter.notifyDataSetChanged();

        }
        // Captured per bind together with the new listener, so taps always go to the section the
        // row now shows.
        final AppKeHuManageCountDto.TableInfoBean.KeHuServiceBean bean = mKeHuServies.get(position);
        holder.carService_gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> unused, View view, int which, long id) {
                // The tapped cell's position indexes bean.getModule(), so the grid's cell order
                // must match that list. Matching is case-sensitive, and a null type would throw.
                String type = bean.getModule().get(which).getType();
                //type判断
                if (type.equals("Web")) {
                    // Only Web modules pass extras. The other two branches start their screens
                    // without any data.
                    intent = new Intent(context, Html5Activity.class);
                    intent.putExtra("title", bean.getModule().get(which).getTitle());
                    intent.putExtra("url", bean.getModule().get(which).getUrl());
                    intent.putExtra("action", bean.getModule().get(which).getAction());
                    context.startActivity(intent);
                    ((Activity) context).overridePendingTransition(R.anim.downtoup,R.anim.dismiss);
                }else if(type.equals("pifa")){
                    intent = new Intent(context, HaoCheLianMengActivity.class);
                    context.startActivity(intent);
                    ((Activity) context).overridePendingTransition(R.anim.downtoup,R.anim.dismiss);
                }else if(type.equals("xunche")){
                    intent = new Intent(context, XunCheXianSuoActivity.class);
                    context.startActivity(intent);
                    ((Activity) context).overridePendingTransition(R.anim.downtoup,R.anim.dismiss);
                }

            }
        });
        return convertView;
    }
    class ViewHolder{
        TextView carService_title ;
        MyGridView carService_gridView;
    }
}
