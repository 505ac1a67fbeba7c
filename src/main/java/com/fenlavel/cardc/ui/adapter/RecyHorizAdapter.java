/*
 * Shows a list of image paths in a RecyclerView, one image per item. Each image is loaded through
 * Universal Image Loader, with a placeholder drawable. Taps on an item are passed to an optional
 * RcyItemClickListener together with the item's position. The listener can be set at any time,
 * because every click checks it when the click happens.
 */
package com.fenlavel.cardc.ui.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenlavel.cardc.R;
import com.fenlavel.cardc.interfaces.RcyItemClickListener;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public class RecyHorizAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final LayoutInflater mInflater;
    private final ArrayList<String> mDatas;
    /**
     * Optional: when it is null, clicks are ignored.
     */
    private RcyItemClickListener mRcyItemClickListener;
    private final Context context;
    /**
     * Only the most recently created holder is kept here. Binding works on the holder that is
     * passed in.
     */
    private ViewHolder viewHolder;

    public RecyHorizAdapter(Context context, ArrayList<String> mDatas) {
        this.context = context;
        mInflater = LayoutInflater.from(context);
        this.mDatas = mDatas;
    }

    public void setItemClickListener(RcyItemClickListener mRcyItemClickListener) {
        this.mRcyItemClickListener = mRcyItemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.activity_index_gallery_item, parent, false);
        viewHolder = new ViewHolder(view);
        viewHolder.mImg = (ImageView) view.findViewById(R.id.id_index_gallery_item_image);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ViewHolder itemHolder = (ViewHolder) holder;
        // The placeholder is set first because holders are recycled. Without it, an item with a
        // null or empty path would keep the previous item's image.
        itemHolder.mImg.setImageResource(R.drawable.nullpic);


        String filePath = mDatas.get(position);
        // Null or empty paths skip loading and keep the placeholder. Other paths are cached in
        // memory and decoded as RGB_565.
        if(filePath !=null && !filePath.equals("")){
            // 使用DisplayImageOption.Builder()创建DisplayImageOptions

            DisplayImageOptions options = new DisplayImageOptions.Builder()
                    .showImageForEmptyUri(R.drawable.nullpic) // 设置图片Uri为空或是错误的时候显示的图片
                    .showImageOnFail(R.drawable.nullpic) // 设置图片加载或解码过程中发生错误显示的图片
                    .cacheInMemory(true)  // 设置下载的图片是否缓存在内存中
                    .bitmapConfig(Bitmap.Config.RGB_565)  // 设置图片的解码类型
                    .build();  // 创建配置过得DisplayImageOption对象

            ImageLoader.getInstance().displayImage(mDatas.get(position), itemHolder.mImg, options);
        }


        // This listener is replaced on each bind and reports the position captured at bind time. A
        // tap on the image reaches this listener, not the root listener set in the holder.
        itemHolder.mImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mRcyItemClickListener != null) {
                    mRcyItemClickListener.ItemOnclick(itemHolder.mImg, position);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView mImg;

        public ViewHolder(final View itemView) {
            super(itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mRcyItemClickListener != null) {
                        // The position is read when the click happens, so the root listener
                        // handles taps outside the image view.
                        mRcyItemClickListener.ItemOnclick(itemView, getPosition());
                    }
                }
            });
        }
    }
}
