/*
 * Feeds a banner with one ImageView page per ImageInfo, loading each page's source with Glide.
 * Pages get rounded corners unless the three-argument constructor passes false for isCircle.
 */
package com.fenlavel.cardc.ui.adapter;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.fenlavel.cardc.R;
import com.fenlavel.cardc.homebanner.ImageInfo;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.util.BannerUtils;

import java.util.List;

public class ImageNetAdapter extends BannerAdapter<ImageInfo, ImageNetAdapter.ImageHolder> {
    Context context;
    boolean isCircle = true;
    public ImageNetAdapter(List datas,Context context) {
        super(datas);
        this.context = context;
    }

    public ImageNetAdapter(List datas, Context context, boolean isCircle) {
        super(datas);
        this.context = context;
        this.isCircle = isCircle;
    }


    @Override
    public ImageHolder onCreateHolder(ViewGroup parent, int viewType) {
        // The cast requires the root of banner_image to be an ImageView. ImageHolder relies on the
        // same thing.
        ImageView imageView = (ImageView) BannerUtils.getView(parent, R.layout.banner_image);
        //通过裁剪实现圆角
        if(isCircle && Build.VERSION.SDK_INT >= 21) {
            BannerUtils.setBannerRound(imageView, 20f);
        }
        return new ImageHolder(imageView);
    }

    @Override
    public void onBindView(ImageHolder holder, ImageInfo data, int position, int size) {
        // Loading goes through the adapter's context, not the holder's view.
        Glide.with(context).load(data.getSrc()).into(holder.imageView);
    }



    public class ImageHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;
        public ImageHolder(View view) {
            super(view);
            this.imageView = (ImageView) view;
        }
    }
}
