/*
 * Renders vehicle preparation records as list rows with status, latest preparation time, a car
 * photo, an internal number, a car name and several composed summary lines. setmDataListZhengBei
 * replaces the list and redraws. Each bind loads the photo through the shared Universal Image
 * Loader instance, using options built once in the constructor. Taps on the detail area and on the
 * edit button go to the two callbacks passed in. Each of those views carries its row position as a
 * tag, so a callback can tell which record was hit. The isShowEdit flag, fixed at construction,
 * decides whether the edit button appears on each row.
 */
package com.fenlavel.cardc.ui.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenlavel.cardc.R;
import com.fenlavel.cardc.dto.ZhengBeiManageInfosDto;
import com.fenlavel.cardc.interfaces.AnimateFirstDisplayListener;
import com.fenlavel.cardc.interfaces.Callback1;
import com.fenlavel.cardc.interfaces.Callback2;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageLoadingListener;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.util.ArrayList;
import java.util.List;

public class MyZhengBeiManageAdapter extends BaseAdapter {

    private DisplayImageOptions options;
    ImageLoader imageLoader = ImageLoader.getInstance();
    /**
     * One listener instance is shared by the image loads of all rows.
     */
    private final ImageLoadingListener animateFirstListener = new AnimateFirstDisplayListener();
    List<ZhengBeiManageInfosDto.TableInfoBean > mDataListZhengBei= new ArrayList<>();
    private final LayoutInflater inflater;
    private final Callback1 mCallback1;
    private final Callback2 mCallback2;
    /**
     * Set by the constructor. getView applies it to each row's edit button on every bind.
     */
    private boolean isShowEdit = false;//是否显示编辑权限


    public List<ZhengBeiManageInfosDto.TableInfoBean> getmDataListZhengBei() {
        return mDataListZhengBei;
    }

    public void setmDataListZhengBei(List<ZhengBeiManageInfosDto.TableInfoBean> mDataListZhengBei) {
        this.mDataListZhengBei = mDataListZhengBei;
        notifyDataSetChanged();
    }

    private final Context mContext;

    public MyZhengBeiManageAdapter(Context context,Callback1 callback1, Callback2 callback2,boolean isShowEdit) {
        inflater = LayoutInflater.from(context);
        mContext = context;
        mCallback1 = callback1;
        mCallback2 = callback2;
        this.isShowEdit = isShowEdit;

        // nullpic is shown while loading, for an empty URI and on failure. Images are cached on
        // disk but not in memory, decoded as RGB_565 with in-sample downscaling, and drawn with
        // corners of radius 5.
        options = new DisplayImageOptions.Builder().showStubImage(
                R.drawable.nullpic).showImageForEmptyUri(R.drawable.nullpic)
                .showImageOnFail(R.drawable.nullpic).cacheInMemory(false)
                .cacheOnDisc(true).bitmapConfig(Bitmap.Config.RGB_565)
                .imageScaleType(ImageScaleType.IN_SAMPLE_INT)
                .displayer(new RoundedBitmapDisplayer(5))
                .build();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    /**
     * getItem returns null, so this is the accessor that yields a row's record. It returns null
     * only while the list itself is null.
     */
    public Object getItems(int position) {
        return mDataListZhengBei != null ? mDataListZhengBei.get(position) : null;
    }

    @Override
    public int getCount() {
        // Returns 0 when the list has been set to null, so the list view then shows nothing.
        return mDataListZhengBei != null ? mDataListZhengBei.size() : 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        VHolder holder;
        // Without a recycled row, the item layout is inflated and every child view is cached in a
        // holder on the tag. A recycled row reuses that holder.
        if (convertView == null) {
            holder = new VHolder();
            convertView = inflater.inflate(R.layout.zhengbei_manage_list_item, null);
            holder.ll_detail = (LinearLayout) convertView.findViewById(R.id.ll_detail);
            holder.tv_zhengbei_Status = (TextView) convertView.findViewById(R.id.tv_zhengbei_Status);
            holder.tv_zhengbei_time = (TextView) convertView.findViewById(R.id.tv_zhengbei_time);
            holder.img_zhengbei_car_pic = (ImageView) convertView.findViewById(R.id.img_zhengbei_car_pic);//图片
            holder.tv_nbbh = (TextView) convertView.findViewById(R.id.tv_nbbh);
            holder.tv_car_clpp = (TextView) convertView.findViewById(R.id.tv_car_clpp);//品牌，车系，车型
            holder.tv_car_date = (TextView) convertView.findViewById(R.id.tv_car_date);//上牌时间，行驶里程

            holder.tv_car_kucun_info = (TextView) convertView.findViewById(R.id.tv_car_kucun_info);//车源状态，库龄

            holder.tv_zhengbei_line2 = (TextView) convertView.findViewById(R.id.tv_zhengbei_line2);//评估师，预计费用

            holder.tv_zhengbei_line3 = (TextView) convertView.findViewById(R.id.tv_zhengbei_line3);//整备师，维修状态

            holder.tv_zhengbei_line4 = (TextView) convertView.findViewById(R.id.tv_zhengbei_line4);//总整备数

            holder.btn_edit_zhengbei_info = (TextView) convertView.findViewById(R.id.btn_edit_zhengbei_info);//编辑

            holder.tv_erpname = (TextView) convertView.findViewById(R.id.tv_erpname);//erpname
            holder.ll_erpname = (LinearLayout) convertView.findViewById(R.id.ll_erpname);//erpname


            convertView.setTag(holder);
        } else {
            holder = (VHolder) convertView.getTag();
        }

        // Visibility is set on both branches because a recycled row keeps whatever visibility it
        // had before.
        if(isShowEdit){  //显示编辑权限
            holder.btn_edit_zhengbei_info.setVisibility(View.VISIBLE);
        }else{
            holder.btn_edit_zhengbei_info.setVisibility(View.GONE);
        }

        ZhengBeiManageInfosDto.TableInfoBean tableInfoBean = mDataListZhengBei.get(position);

        //整备状态
        String zhengbeizhuangtai = tableInfoBean.getZhengbeizhuangtai();
        holder.tv_zhengbei_Status.setText(zhengbeizhuangtai);
        // 整备时间
        String time = tableInfoBean.getZuixinzhengbeitime();
        // An empty time still shows the label, followed by the placeholder ---.
        if (time.length() > 0) {
            holder.tv_zhengbei_time.setText("整备时间:" + time);
        } else {
            holder.tv_zhengbei_time.setText("整备时间:---");
        }
        //图片
        String carImgUrl = tableInfoBean.getPicurl();
        // The load runs asynchronously: the placeholder stays in the ImageView until the image
        // arrives or the load fails.
        imageLoader.displayImage(carImgUrl, holder.img_zhengbei_car_pic, options, animateFirstListener);
        //内部编号
        holder.tv_nbbh.setText(tableInfoBean.getNbbh());

        String mPinPai = tableInfoBean.getClpp();
        String mCheXi = tableInfoBean.getClcx();
        String mCheXing = tableInfoBean.getClxh();
        StringBuilder sb_pinpai = new StringBuilder();

        // When the series already contains the brand, the brand is not repeated. Brand AB, series
        // AB C1 and model D give AB C1D, while series C1 gives ABC1D.
        if (mCheXi.contains(mPinPai)){
            sb_pinpai.append(mCheXi);
            sb_pinpai.append(mCheXing);
        } else{
            sb_pinpai.append(mPinPai);
            sb_pinpai.append(mCheXi);
            sb_pinpai.append(mCheXing);
        }

        holder.tv_car_clpp.setText(sb_pinpai.toString());


        //上牌时间，行驶里程
        StringBuilder sb_spj_xslc = new StringBuilder();
        // Each missing part becomes a dash while the units stay. An empty year, month 6 and
        // mileage 3.5 give -年6月 |3.5万公里. An empty mileage puts a spaced dash before 万公里.
        if (tableInfoBean.getSpnf().length() > 0) {
            sb_spj_xslc.append(tableInfoBean.getSpnf());
        } else {
            sb_spj_xslc.append("-");
        }
        sb_spj_xslc.append("年");

        if (tableInfoBean.getSpyf().length() > 0) {
            sb_spj_xslc.append(tableInfoBean.getSpyf());
        } else {
            sb_spj_xslc.append("-");
        }
        sb_spj_xslc.append("月 |");

        if (tableInfoBean.getXslc().length() > 0) {
            sb_spj_xslc.append(tableInfoBean.getXslc());
        } else {
            sb_spj_xslc.append(" - ");
        }
        sb_spj_xslc.append("万公里");

        holder.tv_car_date.setText(sb_spj_xslc.toString());

        //车源状态，库龄
        StringBuilder sb_cyzt_kling = new StringBuilder();
        // The stock status is followed by the stock age in days. An empty status and an age of 12
        // give " -  | 库龄12天".
        if (tableInfoBean.getCyzt().length() > 0) {
            sb_cyzt_kling.append(tableInfoBean.getCyzt());
        } else {
            sb_cyzt_kling.append(" - ");
        }
        sb_cyzt_kling.append(" | 库龄");
        if (tableInfoBean.getKuling().length() > 0) {
            sb_cyzt_kling.append(tableInfoBean.getKuling());
        } else {
            sb_cyzt_kling.append("-");
        }
        sb_cyzt_kling.append("天");

        holder.tv_car_kucun_info.setText(sb_cyzt_kling.toString());

        //评估师，预计费用

        StringBuilder sb_pgs_sxf = new StringBuilder();
        // The assessor and budget are separated by a bar, and each falls back to a dash. Both
        // empty give 评估师: - | 预计整备费: -元.
        sb_pgs_sxf.append("评估师: ");
        if (tableInfoBean.getUsername().length() > 0) {
            sb_pgs_sxf.append(tableInfoBean.getUsername());
        } else {
            sb_pgs_sxf.append("-");
        }
        sb_pgs_sxf.append(" | ");

        sb_pgs_sxf.append("预计整备费: ");
        if (tableInfoBean.getZhengbeiyusuan().length() > 0) {
            sb_pgs_sxf.append(tableInfoBean.getZhengbeiyusuan());
        } else {
            sb_pgs_sxf.append("-");
        }

        sb_pgs_sxf.append("元");


        holder.tv_zhengbei_line2.setText(sb_pgs_sxf.toString());


        //整备师 | 维修状态

        StringBuilder sb_zbs_wuxiuzhuangtai = new StringBuilder();

        // The preparer and repair category use the same dash fallback, so both empty give 整备师: - |
        // 维修状态: -.
        sb_zbs_wuxiuzhuangtai.append("整备师: ");
        if (tableInfoBean.getZhengbeiusername().length() > 0) {
            sb_zbs_wuxiuzhuangtai.append(tableInfoBean.getZhengbeiusername());
        } else {
            sb_zbs_wuxiuzhuangtai.append("-");
        }

        sb_zbs_wuxiuzhuangtai.append(" | ");
        sb_zbs_wuxiuzhuangtai.append("维修状态: ");

        if (tableInfoBean.getZhengbeileibie().length() > 0) {
            sb_zbs_wuxiuzhuangtai.append(tableInfoBean.getZhengbeileibie());
        } else {
            sb_zbs_wuxiuzhuangtai.append("-");
        }


        holder.tv_zhengbei_line3.setText(sb_zbs_wuxiuzhuangtai.toString());

        //所有整备项 | 合计费用


        StringBuilder sb_pg_sxf = new StringBuilder();

        sb_pg_sxf.append("共");
        // The item count is appended without an emptiness check, while an empty total falls back
        // to 0. A count of 3 and no total give 共3个整备项,合计0元.
        sb_pg_sxf.append(tableInfoBean.getZhengbeisum());
        sb_pg_sxf.append("个整备项,合计");

        if (tableInfoBean.getZhengbeipricesum().length() > 0) {
            sb_pg_sxf.append(tableInfoBean.getZhengbeipricesum());
        } else {
            sb_pg_sxf.append("0");
        }

        sb_pg_sxf.append("元");


        holder.tv_zhengbei_line4.setText(sb_pg_sxf.toString());




        //erpname
        String erpname = tableInfoBean.getErpname();
        // The extra-name row is shown only when the value is non-empty. The else branch hides it
        // again on a recycled row.
        if(erpname.length() >0){
            holder.ll_erpname.setVisibility(View.VISIBLE);
            holder.tv_erpname.setText(tableInfoBean.getErpname());
        }else{
            holder.ll_erpname.setVisibility(View.GONE);
        }
        // New listeners are attached on every bind. They capture no position: the callbacks
        // receive only the clicked view.
        holder.ll_detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCallback1.click1(v);
            }
        });

        holder.btn_edit_zhengbei_info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCallback2.click2(v);

            }
        });
        // The position tags are rewritten on every bind, after recycling. A callback reading
        // getTag() on the clicked view therefore gets the current row index as an Integer.
        holder.ll_detail.setTag(position);
        holder.btn_edit_zhengbei_info.setTag(position);
        return convertView;
    }


    class VHolder {
        LinearLayout ll_detail ;

        TextView tv_zhengbei_Status;

        TextView tv_zhengbei_time;

        ImageView img_zhengbei_car_pic;
        TextView tv_nbbh;

        TextView tv_car_clpp;//品牌，车系，车型

        TextView tv_car_date;//上牌时间，行驶里程
        TextView tv_car_kucun_info;//车源状态，库龄
        TextView tv_zhengbei_line2;//评估师，预计费用
        TextView tv_zhengbei_line3;//整备师 | 维修状态

        TextView tv_zhengbei_line4;//整备项数，合计费用

        TextView btn_edit_zhengbei_info;//编辑

        TextView tv_erpname;

        LinearLayout ll_erpname;

    }
}
