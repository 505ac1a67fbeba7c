/*
 * A grid adapter that shows image URLs through AQuery and lets the user toggle a selection of
 * them. The selection lives in the public mSelectedImages list, keyed by URL, and
 * getmSelectedImages reads it back. Each tap on a cell adds or removes its URL and updates the
 * check icon and dark overlay in place. It then posts the new selection count as a string in a
 * what=0 Message to the static DouYinAlbumActivity.handler, so that handler must be set whenever a
 * cell can be tapped.
 */
package com.fenlavel.cardc.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.androidquery.AQuery;
import com.fenlavel.cardc.R;
import com.fenlavel.cardc.ui.activity.DouYinAlbumActivity;

import java.util.ArrayList;
import java.util.List;

public class DouYinShareAlbumAdapter extends BaseAdapter {
    private final Context context;
    private final AQuery aQuery;
    private final LayoutInflater inflater;
    private String mDirPath;
    private List<String> list = new ArrayList<>();
    /**
     * Selected URLs are kept in tap order. contains and remove compare strings by equals, so
     * duplicate URLs in the list share one selection state.
     */
    public List<String> mSelectedImages = new ArrayList<>();

    public List<String> getmSelectedImages() {
        return mSelectedImages;
    }

    public DouYinShareAlbumAdapter(Context context, List<String> imgs) {
        this.context = context;
        this.list = imgs;
        this.inflater = LayoutInflater.from(context);
        // One AQuery bound to the context is reused for every image load.
        this.aQuery = new AQuery(context);
    }

    @Override
    public int getCount() {
        return this.list.size();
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.grid_item_douyin, null);
            holder.rl_select_item = (RelativeLayout) convertView.findViewById(R.id.rl_select_item);
            holder.item_image = (ImageView) convertView.findViewById(R.id.item_image);
            holder.item_select = (ImageButton) convertView.findViewById(R.id.item_select);
            convertView.setTag(holder);

        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final String picUrl = this.list.get(position);
        aQuery.id(holder.item_image).image(picUrl);
        // Selection state is reapplied on each bind because the view may have been recycled from
        // another position.
        if (mSelectedImages.contains(picUrl)) {
            holder.item_select.setImageResource(R.drawable.pictures_selected);
            // The ARGB value is semi-transparent black, which darkens selected images.
            holder.item_image.setColorFilter(Color.parseColor("#77000000"));
        } else {
            holder.item_select.setImageResource(R.drawable.picture_unselected);
            holder.item_image.setColorFilter(null);
        }
        // A new listener is set on every bind so it captures this position's picUrl and holder; it
        // replaces any listener left on a recycled view.
        holder.rl_select_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mSelectedImages.contains(picUrl)) {
                    mSelectedImages.remove(picUrl);
                    holder.item_select.setImageResource(R.drawable.picture_unselected);
                    holder.item_image.setColorFilter(null);
                    Message message=new Message();
                    message.what=0;
                    // The count is sent as a string, for example "3" after the third selection.
                    message.obj=String.valueOf(mSelectedImages.size());
                    DouYinAlbumActivity.handler.sendMessage(message);
                } else {
                    // The check runs before adding. With 13 or fewer selected the URL is added, so
                    // at most 14 can be selected; at 14 a tap only shows the toast and sends no
                    // message.
                    if (mSelectedImages.size() > 13) {
                        Toast.makeText(context, "超出可选图片数", Toast.LENGTH_SHORT).show();
                        return;
                    }

                    mSelectedImages.add(picUrl);
                    holder.item_select.setImageResource(R.drawable.pictures_selected);
                    holder.item_image.setColorFilter(Color.parseColor("#77000000"));
                    Message message=new Message();
                    message.what=0;
                    message.obj=String.valueOf(mSelectedImages.size());
                    DouYinAlbumActivity.handler.sendMessage(message);
                }

            }
        });


        return convertView;
    }

    class ViewHolder {
        RelativeLayout rl_select_item;
        ImageView item_image;
        ImageButton item_select;
    }

}
