/*
 * Binds wholesale car listings into rows from item_pifa_cheyuan: a thumbnail, a name, two composed
 * info lines, a price, a type badge and four certification icons. Data arrives through
 * setmDatalist, which replaces the list and asks the view to redraw. Thumbnail size is converted
 * from dp to px once in the constructor and passed to VolleyImageUtil to shape each image URL
 * before Glide loads it. Rows are recycled through a VHolder in the view tag.
 */
package com.fenlavel.cardc.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.fenlavel.cardc.R;
import com.fenlavel.cardc.dto.PiFaCarListDto;
import com.fenlavel.cardc.util.StringUtil;
import com.fenlavel.cardc.utils.ViewUtils;
import com.fenlavel.cardc.utils.VolleyImageUtil;

import java.util.ArrayList;
import java.util.List;

public class MyPiFaCheYuanAdapter extends BaseAdapter {

    private final LayoutInflater inflater;
    private List<PiFaCarListDto.TableInfoBean> mDatalist = new ArrayList<>();
    /**
     * Pixel sizes derived from the dp constants below; they are computed once because they depend
     * only on the display density.
     */
    private final int brandW;
    private final int brandH;
    private static final int BRAND_WIDTH_DP = 113;
    private static final int BRAND_HEIGHT_DP = 85;
    private final Context mContext;

    public void setmDatalist(List<PiFaCarListDto.TableInfoBean> mDatalist) {

        // Passing null here makes the next getCount call throw.
        this.mDatalist = mDatalist;
        notifyDataSetChanged();
    }

    public MyPiFaCheYuanAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        mContext = context;
        brandW = ViewUtils.dp2px(context, BRAND_WIDTH_DP);
        brandH = ViewUtils.dp2px(context, BRAND_HEIGHT_DP);
    }

    /**
     * Returns null only when the list is null; an out-of-range position still throws from
     * List.get.
     */
    public Object getItems(int position) {
        if (mDatalist != null) {
            return mDatalist.get(position);
        }
        return null;
    }

    @Override
    public int getCount() {
        return mDatalist.size();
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
        VHolder holder = null;
        if (convertView == null) {
            holder = new VHolder();

            convertView = inflater.inflate(R.layout.item_pifa_cheyuan, null);
            holder.carPicUrl = (ImageView) convertView.findViewById(R.id.carPicUrl);
            holder.tvXinche = (TextView) convertView.findViewById(R.id.tv_isxinche);
            holder.tvErpName = (TextView) convertView.findViewById(R.id.tv_erpname);
            holder.tvLine1 = (TextView) convertView.findViewById(R.id.txt_carinfo_line1);
            holder.tvLine2 = (TextView) convertView.findViewById(R.id.txt_carinfo_line2);
            holder.tvPrice = (TextView) convertView.findViewById(R.id.tv_price);
            holder.img1 = (ImageView) convertView.findViewById(R.id.img1);
            holder.img2 = (ImageView) convertView.findViewById(R.id.img2);
            holder.img3 = (ImageView) convertView.findViewById(R.id.img3);
            holder.img4 = (ImageView) convertView.findViewById(R.id.img4);
            holder.flxinche = (FrameLayout) convertView.findViewById(R.id.fl_isxinche);
            convertView.setTag(holder);
        } else {
            holder = (VHolder) convertView.getTag();
        }

        PiFaCarListDto.TableInfoBean tableInfoBean = mDatalist.get(position);
        // With no default picture, the nullpicbig placeholder is set explicitly, so a recycled row
        // never keeps an earlier car's image.
        if (!StringUtil.isEmpty(tableInfoBean.getDefaultpic())) {
            Glide.with(mContext).load(VolleyImageUtil.formateImageUrl(tableInfoBean.getDefaultpic(), brandW, brandH)).into(holder.carPicUrl);
        }else {
            holder.carPicUrl.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.nullpicbig));
        }

        String erpname = tableInfoBean.getErpname();
        holder.tvErpName.setText(erpname);

        String clpp = tableInfoBean.getClpp();
        String clcx = tableInfoBean.getClcx();
        String clxh = tableInfoBean.getClxh();

        StringBuilder stringBuilder1 = new StringBuilder();
        // The brand is dropped when the series already contains it, and the parts are joined with
        // no separator. For example, clpp "Foo", clcx "Foo Bar" and clxh "Baz" give "Foo BarBaz",
        // while clcx "Bar" gives "FooBarBaz".
        if (clcx.contains(clpp)) {
            stringBuilder1.append(clcx).append(clxh);
        } else {
            stringBuilder1.append(clpp).append(clcx).append(clxh);
        }
        holder.tvLine1.setText(stringBuilder1.toString());

        // The price is shown as the raw jiage text followed by "万".
        holder.tvPrice.setText(tableInfoBean.getJiage() + "万");

        StringBuilder stringBuilder2 = new StringBuilder();
        if (tableInfoBean.getCarleixing().equals("新车")) {
            holder.tvXinche.setText("新车");
            holder.flxinche.setBackground(ContextCompat.getDrawable(mContext, R.mipmap.pf_xc));

            // Each part is added only when it is non-empty. For example, xinchejia "20" and
            // jiangjia "2" give "指导价:20/降2万", and jiangjia alone gives "/降2万".
            if (tableInfoBean.getXinchejia().length() > 0) {
                stringBuilder2.append("指导价:").append(tableInfoBean.getXinchejia());
            }

            if (tableInfoBean.getJiangjia().length() > 0) {
                stringBuilder2.append("/").append("降").append(tableInfoBean.getJiangjia()).append("万");
            }

        } else if (tableInfoBean.getCarleixing().equals("二手车")) {
            holder.tvXinche.setText("二手车");
            holder.flxinche.setBackground(ContextCompat.getDrawable(mContext, R.mipmap.pf_esc));
            // For example, city "C" with xslc "3" gives "C /3万公里", and with no city it gives
            // "3万公里".
            if (!StringUtil.isEmpty(tableInfoBean.getCity())) {
                stringBuilder2.append(tableInfoBean.getCity()).append(" /").append(tableInfoBean.getXslc()).append("万公里");
            } else {
                stringBuilder2.append(tableInfoBean.getXslc()).append("万公里");
            }

        }
        holder.tvLine2.setText(stringBuilder2.toString());


        //实名认证按钮 企业认证按钮 质评认证按钮 保认证按钮

        holder.img1.setVisibility(tableInfoBean.getRenzheng_v().equals("1") ? View.VISIBLE : View.GONE);
        // Each certification icon is visible only when its flag equals "1" and is hidden for any
        // other value, so every bind sets all four explicitly.
        holder.img2.setVisibility(tableInfoBean.getRenzheng_qiye().equals("1") ? View.VISIBLE : View.GONE);
        holder.img3.setVisibility(tableInfoBean.getRenzheng_zhi().equals("1") ? View.VISIBLE : View.GONE);
        holder.img4.setVisibility(tableInfoBean.getRenzheng_bao().equals("1") ? View.VISIBLE : View.GONE);

        // The holder is re-attached on every bind, including for views that were recycled.
        convertView.setTag(holder);
        return convertView;

    }

    class VHolder {
        ImageView carPicUrl;
        TextView  tvXinche, tvErpName, tvLine1, tvLine2, tvPrice;
        FrameLayout flxinche;
        ImageView img1, img2, img3, img4;
    }

}
