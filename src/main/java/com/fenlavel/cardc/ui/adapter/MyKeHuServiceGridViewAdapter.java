/*
 * Fills a grid cell by cell from the modules of one KeHuService entry, chosen by the position
 * given to the constructor. Each cell comes from the carservice_gridview_item layout and shows an
 * icon, a title and a count. The module list is read once at construction, so showing different
 * data needs a new adapter. Cells are recycled through a ViewHolder stored in each view's tag.
 */
package com.fenlavel.cardc.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.androidquery.AQuery;
import com.fenlavel.cardc.R;
import com.fenlavel.cardc.dto.AppKeHuManageCountDto;

import java.util.ArrayList;
import java.util.List;

public class MyKeHuServiceGridViewAdapter extends BaseAdapter {
    private List<AppKeHuManageCountDto.TableInfoBean.KeHuServiceBean.ModuleBean> modules = new ArrayList<>();
    private final Context context;
    private LayoutInflater inflater;

    /**
     * position indexes the DTO's KeHuService list and must be within its range; for example, 0
     * selects the modules of the first entry.
     */
    public MyKeHuServiceGridViewAdapter(Context context, int position, AppKeHuManageCountDto mAppKeHuManageCountDto) {
        this.context = context;
        modules = mAppKeHuManageCountDto.getTableInfo().getKeHuService().get(position).getModule();

        // A null context leaves inflater null, and getView inflates through it.
        if (context != null) {
            inflater = LayoutInflater.from(this.context);
        }
    }

    @Override
    public int getCount() {
        // The cell count equals the size of the selected entry's module list.
        return modules.size();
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
    public View getView(final int position, View contentView, ViewGroup parent) {
        ViewHolder holder = null;
        if (contentView == null) {
            holder = new ViewHolder();
            contentView = inflater.inflate(R.layout.carservice_gridview_item, null);

            holder.img_icon = (ImageView) contentView.findViewById(R.id.img_icon);
            holder.tv_title = (TextView) contentView.findViewById(R.id.tv_title);
            holder.tv_count = (TextView) contentView.findViewById(R.id.tv_count);
            contentView.setTag(holder);
        } else {
            holder = (ViewHolder) contentView.getTag();
        }

        // AQuery loads the icon only for a non-empty URL; otherwise the image view is not touched
        // in this call.
        if (!modules.get(position).getIcon().equals("")) {
            AQuery aq = new AQuery(contentView);
            aq.id(holder.img_icon).image(modules.get(position).getIcon());
        }

        holder.tv_title.setText(modules.get(position).getTitle());
        holder.tv_count.setText(modules.get(position).getCount());

        return contentView;
    }

    class ViewHolder {
        ImageView img_icon;
        TextView tv_title, tv_count;
    }
}
