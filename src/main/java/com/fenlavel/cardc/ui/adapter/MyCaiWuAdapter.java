/*
 * Displays one list of vehicle finance rows in an Android list view, in one of four modes picked
 * by the type string given to the constructor: "shouche", "tuiche", "maiche" or the empty string.
 * Each mode reads its own list of table-info beans, and getCount, getItems and getView all branch
 * on the same string to choose that list. getView builds each row's status badge, model name,
 * mileage and plate line, and amount summary, then wires four clickable views to the four
 * callbacks. It tags those views with the row position so a callback can tell which row was
 * tapped. The setters swap a list and call notifyDataSetChanged, which makes the list view ask
 * getCount and getView again.
 */
package com.fenlavel.cardc.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.fenlavel.cardc.R;
import com.fenlavel.cardc.dto.MaiCheInfosDto;
import com.fenlavel.cardc.dto.QiTaFeiInfosDto;
import com.fenlavel.cardc.dto.ShouCheInfosDto;
import com.fenlavel.cardc.dto.TuiCheInfosDto;
import com.fenlavel.cardc.interfaces.Callback1;
import com.fenlavel.cardc.interfaces.Callback2;
import com.fenlavel.cardc.interfaces.Callback3;
import com.fenlavel.cardc.interfaces.Callback4;
import com.fenlavel.cardc.util.StringUtil;
import com.fenlavel.cardc.utils.BigDecimalUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds four separate lists, but only the one matching mLeixing is ever counted or bound; the
 * other three stay as set and are ignored.
 */
public class MyCaiWuAdapter extends BaseAdapter {
    private final Context mContext;
    private final LayoutInflater inflater;
    /**
     * Mode selector, compared with equals on every call, so it must not be null; any value other
     * than the four known ones gives a count of 0 and no rows. Being final, every row of one
     * adapter goes through the same branch, so recycled views always come from rows of the same
     * mode.
     */
    private final String mLeixing;

    /**
     * The four callbacks map to fixed views in every mode: 1 to ll_detail, 2 to tv_lurufukuang, 3
     * to tv_fukuhistory and 4 to tv_xiugai_jiage. Each receives the tapped view, whose tag holds
     * the row position.
     */
    private final Callback1 mCallback1;
    private final Callback2 mCallback2;
    private final Callback3 mCallback3;
    private final Callback4 mCallback4;

    /**
     * Start as empty lists so getCount returns 0 before any setter runs, instead of failing on a
     * null list.
     */
    List<ShouCheInfosDto.TableInfoBean> mDataListShouChe = new ArrayList<>();
    List<TuiCheInfosDto.TableInfoBean> mDataListTuiChe = new ArrayList<>();
    List<MaiCheInfosDto.TableInfoBean> mDataListMaiChe = new ArrayList<>();
    List<QiTaFeiInfosDto.TableInfoBean> mDataListQiTaFei = new ArrayList<>();

    /**
     * LayoutInflater is created once here from the given context and reused for every new row
     * view.
     */
    public MyCaiWuAdapter(Context context, String leixing, Callback1 callback1, Callback2 callback2, Callback3 callback3, Callback4 callback4) {
        this.inflater = LayoutInflater.from(context);
        this.mContext = context;
        this.mLeixing = leixing;
        this.mCallback1 = callback1;
        this.mCallback2 = callback2;
        this.mCallback3 = callback3;
        this.mCallback4 = callback4;
    }

    /**
     * Returns the adapter's own list reference, so changes made through it show only after
     * notifyDataSetChanged is called.
     */
    public List<ShouCheInfosDto.TableInfoBean> getmDataListShouChe() {
        return mDataListShouChe;
    }

    /**
     * Keeps the caller's list rather than a copy and redraws at once. Passing null is accepted
     * here, but getCount calls size() on the active list without a null check.
     */
    public void setmDataListShouChe(List<ShouCheInfosDto.TableInfoBean> mDataListShouChe) {
        this.mDataListShouChe = mDataListShouChe;
        notifyDataSetChanged();
    }

    public List<TuiCheInfosDto.TableInfoBean> getmDataListTuiChe() {
        return mDataListTuiChe;
    }

    /**
     * Same replace-and-redraw rule as the shouche setter, for the "tuiche" mode.
     */
    public void setmDataListTuiChe(List<TuiCheInfosDto.TableInfoBean> mDataListTuiChe) {
        this.mDataListTuiChe = mDataListTuiChe;
        notifyDataSetChanged();
    }

    public List<MaiCheInfosDto.TableInfoBean> getmDataListMaiChe() {
        return mDataListMaiChe;
    }

    /**
     * Same replace-and-redraw rule, for the "maiche" mode.
     */
    public void setmDataListMaiChe(List<MaiCheInfosDto.TableInfoBean> mDataListMaiChe) {
        this.mDataListMaiChe = mDataListMaiChe;
        notifyDataSetChanged();
    }

    public List<QiTaFeiInfosDto.TableInfoBean> getmDataListQiTaFei() {
        return mDataListQiTaFei;
    }

    /**
     * Same replace-and-redraw rule, for the empty-string mode.
     */
    public void setmDataListQiTaFei(List<QiTaFeiInfosDto.TableInfoBean> mDataListQiTaFei) {
        this.mDataListQiTaFei = mDataListQiTaFei;
        notifyDataSetChanged();
    }

    /**
     * Always returns null in every mode; getItems is the typed lookup for the current mode's row.
     */
    @Override
    public Object getItem(int position) {
        return null;
    }

    /**
     * Picks the list by mode and returns the bean at position. It returns null for a null list or
     * an unknown mode. An index outside the list still throws from List.get.
     */
    public Object getItems(int position) {
        if (mLeixing.equals("shouche")) {
            if (mDataListShouChe != null) {
                return mDataListShouChe.get(position);
            }
        } else if (mLeixing.equals("tuiche")) {
            if (mDataListTuiChe != null) {
                return mDataListTuiChe.get(position);
            }
        } else if (mLeixing.equals("maiche")) {
            if (mDataListMaiChe != null) {
                return mDataListMaiChe.get(position);
            }
        } else if (mLeixing.equals("")) {
            if (mDataListQiTaFei != null) {
                return mDataListQiTaFei.get(position);
            }
        }

        return null;
    }

    /**
     * Every row reports id 0.
     */
    @Override
    public long getItemId(int position) {
        return 0;
    }

    /**
     * The list size for the current mode decides how many times getView runs; an unknown mode
     * yields 0.
     */
    @Override
    public int getCount() {
        if (mLeixing.equals("shouche")) {
            return mDataListShouChe.size();
        } else if (mLeixing.equals("tuiche")) {
            return mDataListTuiChe.size();
        } else if (mLeixing.equals("maiche")) {
            return mDataListMaiChe.size();
        } else if (mLeixing.equals("")) {
            return mDataListQiTaFei.size();
        }
        return 0;
    }

    /**
     * Reuses row views through the holder, fills them from the bean of the current mode, and tags
     * the four clickable views with the position. Fields a branch does not set keep whatever a
     * recycled view last showed.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        VHolder holder;
        // Only a newly inflated row pays for the findViewById lookups; a recycled row takes its
        // cached holder from the tag.
        if (convertView == null) {
            holder = new VHolder();
            // Inflated with a null parent, so the row is not attached here; the list view attaches
            // the returned view.
            convertView = inflater.inflate(R.layout.item_caiwu_detail, null);
            holder.tv_zaishouStatus = (TextView) convertView.findViewById(R.id.tv_zaishouStatus);
            holder.tv_nbbh = (TextView) convertView.findViewById(R.id.tv_nbbh);
            holder.tv_fukuangStatus = (TextView) convertView.findViewById(R.id.tv_fukuangStatus);
            holder.tv_clpp = (TextView) convertView.findViewById(R.id.tv_clpp);
            holder.tv_vin = (TextView) convertView.findViewById(R.id.tv_vin);
            holder.tv_gongli_chepai = (TextView) convertView.findViewById(R.id.tv_gongli_chepai);
            holder.tv_shougou_ren = (TextView) convertView.findViewById(R.id.tv_shougou_ren);
            holder.tv_ru_time = (TextView) convertView.findViewById(R.id.tv_ru_time);
            holder.tv_yingfu_yuan = (TextView) convertView.findViewById(R.id.tv_yingfu_yuan);
            holder.tv_lurufukuang = (TextView) convertView.findViewById(R.id.tv_lurufukuang_adapter);
            holder.tv_fukuhistory = (TextView) convertView.findViewById(R.id.tv_fukuhistory);
            holder.tv_xiugai_jiage = (TextView) convertView.findViewById(R.id.tv_xiugai_jiage_adapter);
            holder.ll_detail = (LinearLayout) convertView.findViewById(R.id.ll_detial);
            holder.tv_erpname = (TextView) convertView.findViewById(R.id.tv_erpname);
            holder.ll_erpname = (LinearLayout) convertView.findViewById(R.id.ll_erpname);
            convertView.setTag(holder);
        } else {
            holder = (VHolder) convertView.getTag();
        }

        // Bean getters used with contains, length or equals below (cyzt, clpp, clcx, erpname,
        // fukuancount) must return non-null strings, or the bind throws.
        if (mLeixing.equals("shouche")) {
            ShouCheInfosDto.TableInfoBean item = mDataListShouChe.get(position);
            //状态
            String cyzt = item.getCyzt();
            holder.tv_zaishouStatus.setText(cyzt);
            // The first matching substring picks the badge background, so a text holding both 在库
            // and 出库 gets the 在库 drawable. When none match, the background is left as is, keeping
            // a recycled row's earlier drawable.
            if (cyzt.contains("在库")) {
                holder.tv_zaishouStatus.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_zaiku));
            } else if (cyzt.contains("出库")) {
                holder.tv_zaishouStatus.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_chuku));
            } else if (cyzt.contains("在售") || cyzt.contains("已售")) {
                holder.tv_zaishouStatus.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_yishou));
            } else if (cyzt.contains("预定")) {
                holder.tv_zaishouStatus.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_yuding));
            }

            holder.tv_nbbh.setText("编号:" + item.getNbbh());
            String clpp = item.getClpp();
            String clcx = item.getClcx();
            String clxh = item.getClxh();

            // The brand is left out when the series text already contains it. For example, clpp
            // "AB", clcx "AB-X1" and clxh "S" give "AB-X1S"; with clcx "X1" the result is "ABX1S".
            StringBuilder builder = new StringBuilder();
            if (clcx.contains(clpp)) {
                builder.append(clcx);
                builder.append(clxh);
            } else {
                builder.append(clpp);
                builder.append(clcx);
                builder.append(clxh);
            }
            holder.tv_clpp.setText(builder.toString());


            holder.tv_vin.setText("VIN码:" + item.getVin());

            String xslc = item.getXslc();
            String paizhao = item.getPaizhao();
            String paizhaoxin = item.getPaizhaoxin();

            // Each part is added only when present, joined with a single space. Mileage "3.5", old
            // plate "P1" and no new plate give "3.5万公里 原车牌:P1". Without mileage, the text starts
            // with the space.
            StringBuilder builderGongli = new StringBuilder();
            if (!StringUtil.isEmpty(xslc)) {
                builderGongli.append(xslc + "万公里");
            }
            if (!StringUtil.isEmpty(paizhao)) {
                builderGongli.append(" ");
                builderGongli.append("原车牌:");
                builderGongli.append(paizhao);
            }
            if (!StringUtil.isEmpty(paizhaoxin)) {
                builderGongli.append(" ");
                builderGongli.append("新车牌:");
                builderGongli.append(paizhaoxin);
            }
            holder.tv_gongli_chepai.setText(builderGongli.toString());
            holder.tv_shougou_ren.setText("收购人:" + item.getTruename() + "  收购价:" + item.getPinggujia() + "元");
            holder.tv_ru_time.setText("入库时间:" + item.getRukushijian());

            // An empty ERP name hides the whole ll_erpname row instead of showing an empty label;
            // only this mode sets that row's visibility.
            final String erpname = item.getErpname();
            if (erpname.length() > 0) {
                holder.ll_erpname.setVisibility(View.VISIBLE);
                holder.tv_erpname.setText(erpname);
            } else {
                holder.ll_erpname.setVisibility(View.GONE);
            }

            item.getFukuancount();

            holder.tv_fukuhistory.setText("付款记录(" + item.getFukuancount() + ")");
            // Empty amounts are replaced with "0" so the subtraction and comparisons below always
            // get a numeric string.
            String yingfuchekuan = item.getYingfuchekuan();
            if (StringUtil.isEmpty(yingfuchekuan)) {
                yingfuchekuan = String.valueOf(0);
            }
            String yifuchekuan = item.getYifuchekuan();
            if (StringUtil.isEmpty(yifuchekuan)) {
                yifuchekuan = String.valueOf(0);
            }


            // The difference is computed from the strings, then rounded to two places. If round
            // throws IllegalAccessException, v stays 0 and the remaining balance shows as zero.
            double sub = BigDecimalUtil.sub(yingfuchekuan, yifuchekuan);

            double v = 0;
            try {
                v = BigDecimalUtil.round(sub, 2);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }

            // The amount line reads as an equation. For example, due "1000" and paid "400" give a
            // difference of 600.0, shown as 应付:1000元-已付:400元=剩余:…元, with the remainder formatted
            // by replaceZero.
            String ying = "应付:" + yingfuchekuan + "元";
            String yi = "已付:" + yifuchekuan+"元";
            String sheng = "剩余:" + BigDecimalUtil.replaceZero(String.valueOf(v)) + "元";

            holder.tv_yingfu_yuan.setText(ying + "-" + yi + "=" + sheng);

            // The checks run in order and the first match wins. A payment count of "0" shows 未付款
            // whatever the amounts are. A balance equal to the full amount due means nothing has
            // been paid. Otherwise the amounts are compared to choose between 未付清 and 已付清. When
            // paid exceeds due, the label shows 已付清.
            if (item.getFukuancount().equals("0")) {
                holder.tv_fukuangStatus.setText("未付款");
                holder.tv_fukuangStatus.setTextColor(ContextCompat.getColor(mContext, R.color.theme));
            } else if (BigDecimalUtil.compareTo(String.valueOf(sub), yingfuchekuan) == 0) {
                holder.tv_fukuangStatus.setText("未付款");
                holder.tv_fukuangStatus.setTextColor(ContextCompat.getColor(mContext, R.color.theme));
            } else if (BigDecimalUtil.compareTo(yifuchekuan, yingfuchekuan) == -1) {
                holder.tv_fukuangStatus.setText("未付清");
                holder.tv_fukuangStatus.setTextColor(ContextCompat.getColor(mContext, R.color.theme));
            } else if (BigDecimalUtil.compareTo(yifuchekuan, yingfuchekuan) >= 0) {
                if (StringUtil.isEmpty(yifuchekuan)) {
                } else {
                    holder.tv_fukuangStatus.setText("已付清");
                    holder.tv_fukuangStatus.setTextColor(ContextCompat.getColor(mContext, R.color.caiwu_fuqing));
                }
            }

            //入付款
            holder.tv_lurufukuang.setText("录入付款");
            // Listeners are recreated on every bind; setOnClickListener replaces the previous one,
            // and the row is identified through the position tag set at the end of getView.
            holder.ll_detail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mCallback1.click1(v);
                }
            });
            //入付款
            holder.tv_lurufukuang.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mCallback2.click2(v);
                }
            });
            //付款明细
            holder.tv_fukuhistory.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mCallback3.click3(v);
                }
            });
            //修改价格
            holder.tv_xiugai_jiage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mCallback4.click4(v);
                }
            });
        } else if (mLeixing.equals("tuiche")) {
            // Same layout as the shouche branch, but filled with return-side fields: responsible
            // person, return price and return time, with receive-style button labels.
            TuiCheInfosDto.TableInfoBean item = mDataListTuiChe.get(position);

            String cyzt = item.getCyzt();
            holder.tv_zaishouStatus.setText(cyzt);
            if (cyzt.contains("在库")) {
                holder.tv_zaishouStatus.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_zaiku));
            } else if (cyzt.contains("出库")) {
                holder.tv_zaishouStatus.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_chuku));
            } else if (cyzt.contains("在售") || cyzt.contains("已售")) {
                holder.tv_zaishouStatus.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_yishou));
            } else if (cyzt.contains("预定")) {
                holder.tv_zaishouStatus.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_yuding));
            }

            holder.tv_nbbh.setText("编号:" + item.getNbbh());
            String clpp = item.getClpp();
            String clcx = item.getClcx();
            String clxh = item.getClxh();

            StringBuilder builder = new StringBuilder();
            if (clcx.contains(clpp)) {
                builder.append(clcx);
                builder.append(clxh);
            } else {
                builder.append(clpp);
                builder.append(clcx);
                builder.append(clxh);
            }
            holder.tv_clpp.setText(builder.toString());


            holder.tv_vin.setText("VIN码:" + item.getVin());

            String xslc = item.getXslc();
            String paizhao = item.getPaizhao();
            String paizhaoxin = item.getPaizhaoxin();

            StringBuilder builderGongli = new StringBuilder();
            if (!StringUtil.isEmpty(xslc)) {
                builderGongli.append(xslc + "万公里");
            }
            if (!StringUtil.isEmpty(paizhao)) {
                builderGongli.append(" 原车牌:");
                builderGongli.append(paizhao);
            }
            if (!StringUtil.isEmpty(paizhaoxin)) {
                builderGongli.append(" 新车牌:");
                builderGongli.append(paizhaoxin);
            }
            holder.tv_gongli_chepai.setText(builderGongli.toString());

            // The return price is appended as returned by the bean, with no empty check, so a
            // missing value shows as the getter's string form.
            holder.tv_shougou_ren.setText("负责人:" + item.getTruename() + "  收购退车价:" + item.getTuichejiage() + "元");
            holder.tv_ru_time.setText("退车时间:" + item.getTuicheshijian());


            holder.tv_lurufukuang.setText("录入收款");
            holder.tv_fukuhistory.setText("收款记录(" + item.getShoukuancount() + ")");
            holder.tv_xiugai_jiage.setText("修改价格");

            // Empty due and received amounts default to "0" before the subtraction, as in the
            // shouche branch.
            String yingshouchekuan = item.getYingshouchekuan();
            if (StringUtil.isEmpty(yingshouchekuan)) {
                yingshouchekuan = String.valueOf(0);
            }
            String yishouchekuan = item.getYishouchekuan();
            if (StringUtil.isEmpty(yishouchekuan)) {
                yishouchekuan = String.valueOf(0);
            }


            double sub = BigDecimalUtil.sub(yingshouchekuan, yishouchekuan);

            double v = 0;
            try {
                v = BigDecimalUtil.round(sub, 2);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }

            String ying = "应收:" + yingshouchekuan + "元";
            String yi = "已付:" + yishouchekuan+"元";
            String sheng = "剩余:" + BigDecimalUtil.replaceZero(String.valueOf(v)) + "元";

            holder.tv_yingfu_yuan.setText(ying + "-" + yi + "=" + sheng);

            // The checks run in order. A count of "0" comes first, then a balance equal to the
            // amount due. Then received below due gives 未付清. The last branch needs received
            // exactly equal to due, so received above due matches none and the label keeps its
            // previous text.
            if (item.getShoukuancount().equals("0")) {
                holder.tv_fukuangStatus.setText("未付款");
                holder.tv_fukuangStatus.setTextColor(ContextCompat.getColor(mContext, R.color.theme));
            } else if (BigDecimalUtil.compareTo(String.valueOf(sub), yingshouchekuan) == 0) {
                holder.tv_fukuangStatus.setText("未付款");
                holder.tv_fukuangStatus.setTextColor(ContextCompat.getColor(mContext, R.color.theme));
            } else if (BigDecimalUtil.compareTo(yishouchekuan, yingshouchekuan) == -1) {
                holder.tv_fukuangStatus.setText("未付清");
                holder.tv_fukuangStatus.setTextColor(ContextCompat.getColor(mContext, R.color.theme));
            } else if (BigDecimalUtil.compareTo(yishouchekuan, yingshouchekuan) == 0) {
                if (StringUtil.isEmpty(yishouchekuan)) {
                } else {
                    holder.tv_fukuangStatus.setText("已付清");
                    holder.tv_fukuangStatus.setTextColor(ContextCompat.getColor(mContext, R.color.caiwu_fuqing));
                }
            }





            holder.ll_detail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mCallback1.click1(v);
                }
            });
            //入付款
            holder.tv_lurufukuang.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mCallback2.click2(v);
                }
            });
            //付款明细
            holder.tv_fukuhistory.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mCallback3.click3(v);
                }
            });
            //修改价格
            holder.tv_xiugai_jiage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mCallback4.click4(v);
                }
            });
        } else if (mLeixing.equals("maiche")) {
            // Sale-mode rows show the salesperson, deal price, deposit, deal time and customer
            // name with phone. The status checks match the tuiche branch.
            MaiCheInfosDto.TableInfoBean item = mDataListMaiChe.get(position);

            String cyzt = item.getCyzt();
            holder.tv_zaishouStatus.setText(cyzt);
            if (cyzt.contains("在库")) {
                holder.tv_zaishouStatus.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_zaiku));
            } else if (cyzt.contains("出库")) {
                holder.tv_zaishouStatus.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_chuku));
            } else if (cyzt.contains("在售") || cyzt.contains("已售")) {
                holder.tv_zaishouStatus.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_yishou));
            } else if (cyzt.contains("预定")) {
                holder.tv_zaishouStatus.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_yuding));
            }

            holder.tv_nbbh.setText("编号:" + item.getNbbh());
            String clpp = item.getClpp();
            String clcx = item.getClcx();
            String clxh = item.getClxh();

            StringBuilder builder = new StringBuilder();
            if (clcx.contains(clpp)) {
                builder.append(clcx);
                builder.append(clxh);
            } else {
                builder.append(clpp);
                builder.append(clcx);
                builder.append(clxh);
            }

            holder.tv_clpp.setText(builder.toString());


            holder.tv_vin.setText("VIN码:" + item.getVin());

            String xslc = item.getXslc();
            String paizhao = item.getPaizhao();
            String paizhaoxin = item.getPaizhaoxin();

            StringBuilder builderGongli = new StringBuilder();
            if (!StringUtil.isEmpty(xslc)) {
                builderGongli.append(xslc + "万公里");
            }
            if (!StringUtil.isEmpty(paizhao)) {
                builderGongli.append(" 原车牌:");
                builderGongli.append(paizhao);
            }
            if (!StringUtil.isEmpty(paizhaoxin)) {
                builderGongli.append(" 新车牌:");
                builderGongli.append(paizhaoxin);
            }
            holder.tv_gongli_chepai.setText(builderGongli.toString());

            // Deal price and deposit come straight from the bean, before the empty-to-"0"
            // defaulting below, so an empty deposit prints as-is here.
            holder.tv_shougou_ren.setText("销售员:" + item.getTruename() + "  销售价:" + item.getXiaoshouchengjiaojia() + " 定金:" + item.getYishouchekuan() + "元");
            holder.tv_ru_time.setText("成交时间:" + item.getXiaoshouchengjiaoshijian() + "  客户:" + item.getCustomname() + "(" + item.getCustomtelstr() + ")");


            holder.tv_fukuhistory.setText("收款记录(" + item.getShoukuancount() + ")");

            String yingshouchekuan = item.getYingshouchekuan();
            if (StringUtil.isEmpty(yingshouchekuan)) {
                yingshouchekuan = String.valueOf(0);
            }
            String yishouchekuan = item.getYishouchekuan();
            if (StringUtil.isEmpty(yishouchekuan)) {
                yishouchekuan = String.valueOf(0);
            }


            double sub = BigDecimalUtil.sub(yingshouchekuan, yishouchekuan);

            double v = 0;
            try {
                v = BigDecimalUtil.round(sub, 2);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }

            String ying = "应收:" + yingshouchekuan + "元";
            String yi = "已收:" + yishouchekuan+"元";
            String sheng = "剩余:" + BigDecimalUtil.replaceZero(String.valueOf(v)) + "元";
            holder.tv_yingfu_yuan.setText(ying + "-" + yi + "=" + sheng);

            // As in the tuiche branch, only exact equality of received and due reaches 已付清;
            // received above due leaves the label untouched.
            if (item.getShoukuancount().equals("0")) {
                holder.tv_fukuangStatus.setText("未付款");
                holder.tv_fukuangStatus.setTextColor(ContextCompat.getColor(mContext, R.color.theme));
            } else if (BigDecimalUtil.compareTo(String.valueOf(sub), yingshouchekuan) == 0) {
                holder.tv_fukuangStatus.setText("未付款");
                holder.tv_fukuangStatus.setTextColor(ContextCompat.getColor(mContext, R.color.theme));
            } else if (BigDecimalUtil.compareTo(yishouchekuan, yingshouchekuan) == -1) {
                holder.tv_fukuangStatus.setText("未付清");
                holder.tv_fukuangStatus.setTextColor(ContextCompat.getColor(mContext, R.color.theme));
            } else if (BigDecimalUtil.compareTo(yishouchekuan, yingshouchekuan) == 0) {
                if (StringUtil.isEmpty(yishouchekuan)) {
                } else {
                    holder.tv_fukuangStatus.setText("已付清");
                    holder.tv_fukuangStatus.setTextColor(ContextCompat.getColor(mContext, R.color.caiwu_fuqing));
                }
            }
            // The price-edit label is not set in this branch, so it keeps the text from the layout
            // or from this row's earlier binding.
            holder.tv_lurufukuang.setText("录入收款");

            holder.ll_detail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mCallback1.click1(v);
                }
            });
            //入付款
            holder.tv_lurufukuang.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mCallback2.click2(v);
                }
            });
            //付款明细
            holder.tv_fukuhistory.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mCallback3.click3(v);
                }
            });
            //修改价格
            holder.tv_xiugai_jiage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mCallback4.click4(v);
                }
            });
        } else if (mLeixing.equals("")) {
            // Cost mode shows no payment status. It lists the total of other charges and the
            // per-vehicle cost instead, and renames the three buttons for fee entry, fee details
            // and fee edit.
            QiTaFeiInfosDto.TableInfoBean item = mDataListQiTaFei.get(position);

            String cyzt = item.getCyzt();
            holder.tv_zaishouStatus.setText(cyzt);
            if (cyzt.contains("在库")) {
                holder.tv_zaishouStatus.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_zaiku));
            } else if (cyzt.contains("出库")) {
                holder.tv_zaishouStatus.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_chuku));
            } else if (cyzt.contains("在售") || cyzt.contains("已售")) {
                holder.tv_zaishouStatus.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_yishou));
            } else if (cyzt.contains("预定")) {
                holder.tv_zaishouStatus.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_yuding));
            }

            holder.tv_nbbh.setText("编号:" + item.getNbbh());
            String clpp = item.getClpp();
            String clcx = item.getClcx();
            String clxh = item.getClxh();

            StringBuilder builder = new StringBuilder();
            if (clcx.contains(clpp)) {
                builder.append(clcx);
                builder.append(clxh);
            } else {
                builder.append(clpp);
                builder.append(clcx);
                builder.append(clxh);
            }
            holder.tv_clpp.setText(builder.toString());


            holder.tv_vin.setText("VIN码:" + item.getVin());

            String xslc = item.getXslc();
            String paizhao = item.getPaizhao();
            String paizhaoxin = item.getPaizhaoxin();

            StringBuilder builderGongli = new StringBuilder();
            if (!StringUtil.isEmpty(xslc)) {
                builderGongli.append(xslc + "万公里");
            }
            if (!StringUtil.isEmpty(paizhao) && !StringUtil.isEmpty(paizhao)) {
                builderGongli.append(" 原车牌:");
                builderGongli.append(paizhao);
            }
            if (!StringUtil.isEmpty(paizhaoxin)) {
                builderGongli.append(" 新车牌:");
                builderGongli.append(paizhaoxin);
            }
            holder.tv_gongli_chepai.setText(builderGongli.toString());
            holder.tv_shougou_ren.setText("收购人:" + item.getTruename() + "  收购价:" + item.getPinggujia() + "元");
            holder.tv_ru_time.setText("入库时间:" + item.getRukushijian());

            // Both values are shown exactly as returned, with no empty-to-zero step or arithmetic.
            String qitapricesum = item.getQitapricesum();
            String danchechengben = item.getDanchechengben();
            holder.tv_yingfu_yuan.setText("费用合计:" + qitapricesum + "元   单车成本:" + danchechengben + "元");

            holder.tv_lurufukuang.setText("费用录入");
            holder.tv_fukuhistory.setText("费用明细(" + item.getQitakuanxiangcount() + ")");
            holder.tv_xiugai_jiage.setText("费用修改");
            // Hidden only here, and since every row of this adapter uses this branch, no other
            // branch needs to make it visible again.
            holder.tv_fukuangStatus.setVisibility(View.GONE);






            // The same callback-to-view mapping as the other modes, so one set of callbacks can
            // serve every list type.
            holder.ll_detail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mCallback1.click1(v);
                }
            });
            holder.tv_lurufukuang.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mCallback2.click2(v);
                }
            });
            holder.tv_fukuhistory.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mCallback3.click3(v);
                }
            });
            holder.tv_xiugai_jiage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mCallback4.click4(v);
                }
            });
        }

        // Runs after every branch, so each click reaches its callback with a view whose tag is
        // this row's current position, even when the view was recycled from another position.
        holder.ll_detail.setTag(position);
        holder.tv_lurufukuang.setTag(position);
        holder.tv_fukuhistory.setTag(position);
        holder.tv_xiugai_jiage.setTag(position);

        return convertView;
    }

    /**
     * Caches the row's child views in the row's tag so rebinding skips findViewById. ll_detail is
     * the tappable row body, and ll_erpname wraps tv_erpname so both label and value hide
     * together.
     */
    class VHolder {
        TextView tv_zaishouStatus;
        TextView tv_nbbh;
        TextView tv_fukuangStatus;
        TextView tv_clpp;
        TextView tv_vin;
        TextView tv_gongli_chepai;
        TextView tv_shougou_ren;
        TextView tv_ru_time;
        TextView tv_yingfu_yuan;


        TextView tv_lurufukuang;
        TextView tv_fukuhistory;
        TextView tv_xiugai_jiage;

        LinearLayout ll_detail;
        TextView tv_erpname;
        LinearLayout ll_erpname;
    }
}
