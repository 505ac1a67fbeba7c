/*
 * Shows a grid of image paths, loading each one into its cell with AQuery, and lets the user tap a
 * cell to select or deselect it. The shared mSelectedImages list is the only record of what is
 * selected, and callers can read it or replace it through the getter and setter. On first bind,
 * positions 0 to 11 are added to the selection. mDefaultedImages records which paths have had that
 * default, so a later deselection is not undone when the row is bound again. Every toggle posts a
 * message with what=0 and the new selection count, as a string, to
 * DouYinVideoShareActivity.handler.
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
import com.fenlavel.cardc.ui.activity.DouYinVideoShareActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 抖音分享视频图片选择适配器
 */
public class DouYinShareVideoAdapter extends BaseAdapter {

    /**
     * The constructor replaces this with the caller's list, so the adapter reads that list
     * directly and getCount needs it to be non-null.
     */
    private List<String> list = new ArrayList<>();
    private final Context context;
    private final LayoutInflater inflater;
    private final AQuery aQuery;
    private String mDirPath;
    // Paths that have already been given the default selection once.
    private final List<String> mDefaultedImages = new ArrayList<>();
    /**
     * Held by reference: after setmSelectedImages the adapter reads and changes the caller's list.
     * Rows already on screen are not redrawn until their next getView.
     */
    public List<String> mSelectedImages = new ArrayList<>(); // 保存的是被选中的图片，用于回显
    public List<String> getmSelectedImages() {
        return mSelectedImages;
    }
    public void setmSelectedImages(List<String> mSelectedImages) {
        this.mSelectedImages = mSelectedImages;
    }
    //构造函数中传入的参数
    public DouYinShareVideoAdapter(Context context, List<String> list) {
        this.context = context;
        this.list = list;
        this.inflater = LayoutInflater.from(context);
        this.aQuery = new AQuery(context);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    /**
     * Rows are identified only by position in list, so getItem and getItemId carry no data.
     */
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
        final ViewHolder holder; //在这里定义了ViewHolder做了一个简单的封装，方便后面使用
        if (convertView == null) {//第一次加载的时候 执行
            convertView = inflater.inflate(R.layout.grid_item_douyin, null);//把自定义好的布局添加给convertView
            holder = new ViewHolder();
            holder.rl_select_item = (RelativeLayout) convertView.findViewById(R.id.rl_select_item);
            holder.item_image = (ImageView) convertView.findViewById(R.id.item_image);//把图片显示控件添加进去
            holder.item_select = (ImageButton) convertView.findViewById(R.id.item_select);//把选择按钮添加进去

            convertView.setTag(holder);//这里是 给每次刷新使用到已经创建过的布局 打上标记用的
        } else {
            holder = (ViewHolder) convertView.getTag();//加载过的布局已经打上标记，复用时不必重新填充布局
        }

        //图片的路径
        final String picUrl = list.get(position);

        //用AQuery把图片加载到图片显示控件里
        aQuery.id(holder.item_image).image(picUrl);
        //前12张默认选中
        if(position >= 0 && position <= 11 && !mDefaultedImages.contains(picUrl)){
            // Each of the first 12 rows (positions 0 to 11) joins the selection the first time it is bound.
            // The contains check stops a path being added twice.
            mDefaultedImages.add(picUrl);
            if(!mSelectedImages.contains(picUrl)){
                mSelectedImages.add(picUrl);//把这个位置 设置为已选
            }
        }
        // Selection is checked again on every bind, so a recycled view drops the previous row's
        // check mark and overlay.
        if (mSelectedImages.contains(picUrl)) {
            holder.item_select.setImageResource(R.drawable.pictures_selected);
            holder.item_image.setColorFilter(null);
        } else {
            holder.item_select.setImageResource(R.drawable.picture_unselected);
            // A mostly transparent black overlay (alpha 0x77) dims images that are not selected.
            holder.item_image.setColorFilter(Color.parseColor("#77000000"));
        }

        //按钮的点击事件。
        holder.rl_select_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //判断一下当前这个position 是否已经被选中
                if (mSelectedImages.contains(picUrl)) {//如果之前的集合已经包含，那么我们就进入条件；否则进入　else
                    //把这个图片移除出　已选择集合
                    mSelectedImages.remove(picUrl);
                    holder.item_select.setImageResource(R.drawable.picture_unselected);
                    holder.item_image.setColorFilter(Color.parseColor("#77000000"));


                    // After removal the count has already dropped, so deselecting one of 12 sends
                    // "11".
                    Message msga= new Message();
                    msga.what=0;
                    msga.obj = String.valueOf(mSelectedImages.size());
                    DouYinVideoShareActivity.handler.sendMessage(msga);

                } else {
                    //把这个位置 设置为已选
                    if(mSelectedImages.size()>13){
                        Toast.makeText(context,"超出可选图片数",Toast.LENGTH_SHORT).show();
                        return;
                    }
                    mSelectedImages.add(picUrl);
                    holder.item_select.setImageResource(R.drawable.pictures_selected);//显示已经选择好的图片
                    holder.item_image.setColorFilter(null);

                    Message msga= new Message();
                    msga.what=0;
                    msga.obj = String.valueOf(mSelectedImages.size());
                    DouYinVideoShareActivity.handler.sendMessage(msga);
                }
            }
        });
        //设置完成！
        return convertView;
    }

    //内部类，封装了 点击区域、显示的图片和选择按钮
    class ViewHolder {
        RelativeLayout rl_select_item;
        ImageView item_image;
        ImageButton item_select;
    }
}
