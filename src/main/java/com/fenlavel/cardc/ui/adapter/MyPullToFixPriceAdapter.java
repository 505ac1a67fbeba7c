/*
 * Binds a list of car records, each a fastjson JSONObject, to rows of an adapter view for a
 * pricing screen. getView inflates a row layout once, caches its views in a VHolder, then on every
 * call fills the row from the record at that position: picture, model text, VIN, price fields
 * divided by 10000, status badges and day counters. Which price columns show and whether the
 * pricing button acts both depend on a permission string read from SpUtil when the adapter is
 * built. The state string picks the day counter and badge styling. A tap on the pricing button
 * goes to the Callback1, with the row position in the button's tag.
 */
package com.fenlavel.cardc.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.alibaba.fastjson.JSONObject;
import com.androidquery.AQuery;
import com.fenlavel.cardc.R;
import com.fenlavel.cardc.interfaces.AnimateFirstDisplayListener;
import com.fenlavel.cardc.interfaces.Callback1;
import com.fenlavel.cardc.util.JsonUtil;
import com.fenlavel.cardc.util.StringUtil;
import com.fenlavel.cardc.utils.DateUtil;
import com.fenlavel.cardc.utils.SpUtil;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageLoadingListener;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.math.BigDecimal;
import java.util.ArrayList;

public class MyPullToFixPriceAdapter extends BaseAdapter{
	private final LayoutInflater inflater;
	private final ArrayList<JSONObject> datalist;
	private final Context mContext;
		
	/**
	 * Shared image loader singleton; every row's picture request goes through it with the options
	 * built in the constructor.
	 */
	ImageLoader imageLoader=ImageLoader.getInstance();	
	private final ImageLoadingListener animateFirstListener = new AnimateFirstDisplayListener();
	private final DisplayImageOptions options ;
	AQuery aQuery;
	private Intent intent;
	/**
	 * Chooses per-row rendering in getView: "yishou" and "pinggu" get their own status background
	 * and day counter, and any other value falls through to the stock-age counter.
	 */
	private final String state;
	/**
	 * Receives taps on a row's pricing button, but only when the user holds the pricing
	 * permission; see the click listener in getView.
	 */
	private final Callback1 mCallback1;
	/**
	 * Returns the record at index i, or null when the adapter was built with a null list; callers
	 * use this with the position tag on the pricing button to reach the tapped row.
	 */
	public  Object getItemss(int i){
		if (datalist != null){
			return datalist.get(i);
		}
		return null;
	}
	public ArrayList<JSONObject> getDatalist(){
		return datalist;
	}
	@Override
	public Object getItem(int position) {
	
		return null;
	}
	@Override
	public long getItemId(int position) {
		return 0;
	}
	
	/**
	 * The list is kept by reference, not copied, so edits made through getDatalist show up after
	 * notifyDataSetChanged. str becomes the state that selects the row variant.
	 */
	public MyPullToFixPriceAdapter(Context context, Callback1 callback1,ArrayList<JSONObject> data, String str) {
		mContext = context;
		mCallback1 = callback1;
		inflater = LayoutInflater.from(context);
		datalist = data;
		state = str;
		// A missing URL, a load still in progress and a failed load all show the nullpic drawable.
		// Images go to disk cache only. RGB_565 uses 2 bytes per pixel instead of 4 for ARGB_8888,
		// IN_SAMPLE_INT shrinks by a whole-number sample factor while decoding, and corners are
		// rounded with radius 5.
		options = new DisplayImageOptions.Builder()
        		.showStubImage(R.drawable.nullpic)
        		.showImageForEmptyUri(R.drawable.nullpic)
        		.showImageOnFail(R.drawable.nullpic)
        		.cacheInMemory(false)
        		.cacheOnDisc(true)
        		.bitmapConfig(Bitmap.Config.RGB_565)
        		.imageScaleType(ImageScaleType.IN_SAMPLE_INT)
        		.displayer(new RoundedBitmapDisplayer(5))
        		.build();
	}
	@Override
	public int getCount()
	{
		// Requires a non-null list from the constructor; getCount and getView index it directly.
		return datalist.size();
	}

	/**
	 * Read once when the adapter is created and final afterwards, so permission changes made later
	 * are not seen until a new adapter is built. Codes are wrapped in pipes, so a lookup of
	 * "|ZKCLS1|" does not match a code such as "|ZKCLS10|".
	 */
	private final String userQuanXianList = SpUtil.getInstance().readString("UserQuanXianList");

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		
		VHolder holder;
		View view = convertView;
		// Lookups and permission-based visibility run only when a new row is inflated. A recycled
		// row keeps them through the tag, which is consistent because the permission string never
		// changes for this adapter.
		if (view == null){
			holder = new VHolder();

			view = inflater.inflate(R.layout.item_carlist_fixprice, null);

			holder.carPicUrl = (ImageView) view.findViewById(R.id.carPicUrl);
			holder.tv_clpp = (TextView) view.findViewById(R.id.tv_clpp);
			holder.tv_vin = (TextView) view.findViewById(R.id.tv_vin);

			holder.tv_rukushijian = (TextView) view.findViewById(R.id.tv_rukushijian);
			holder.tv_nbbh2 = (TextView) view.findViewById(R.id.tv_nbbh2);
			holder.tv_vin = (TextView) view.findViewById(R.id.tv_vin);
			holder.rl_nbbh2 = (RelativeLayout) view.findViewById(R.id.rl_nbbh2);
			holder.ll_btn_xiugai_dingjia = (LinearLayout) view.findViewById(R.id.ll_btn_xiugai_dingjia);
			holder.tv_xiugai_dingjia = (TextView) view.findViewById(R.id.tv_xiugai_dingjia);
			// 采购价格
			holder.tv_caigou_jiage = (TextView) view.findViewById(R.id.tv_caigou_jiage);
			holder.tv_caigou_jiage_danwei = (TextView) view.findViewById(R.id.tv_caigou_jiage_danwei);
			// Each price column and its unit label are shown or hidden together by one permission
			// code. ZKCLS3 controls both the jianyi_shoujia pair and the wangluo_baojia pair.
			if(userQuanXianList.contains("|ZKCLS1|")){
				holder.tv_caigou_jiage.setVisibility(View.VISIBLE);
				holder.tv_caigou_jiage_danwei.setVisibility(View.VISIBLE);
			}else{
				holder.tv_caigou_jiage.setVisibility(View.GONE);
				holder.tv_caigou_jiage_danwei.setVisibility(View.GONE);
			}

			// 评定价格

			holder.tv_pinggu_jiage = (TextView) view.findViewById(R.id.tv_pinggu_jiage);
			holder.tv_pinggu_jiage_danwei = (TextView) view.findViewById(R.id.tv_pinggu_jiage_danwei);
			if(userQuanXianList.contains("|PGCL|")){
				holder.tv_pinggu_jiage.setVisibility(View.VISIBLE);
				holder.tv_pinggu_jiage_danwei.setVisibility(View.VISIBLE);
			}else{
				holder.tv_pinggu_jiage.setVisibility(View.GONE);
				holder.tv_pinggu_jiage_danwei.setVisibility(View.GONE);
			}

			// 建议售价
			holder.tv_jianyi_shoujia = (TextView) view.findViewById(R.id.tv_jianyi_shoujia);
			holder.tv_jianyi_shoujia_danwei = (TextView) view.findViewById(R.id.tv_jianyi_shoujia_danwei);
			if(userQuanXianList.contains("|ZKCLS3|")){
				holder.tv_jianyi_shoujia.setVisibility(View.VISIBLE);
				holder.tv_jianyi_shoujia_danwei.setVisibility(View.VISIBLE);
			}else{
				holder.tv_jianyi_shoujia.setVisibility(View.GONE);
				holder.tv_jianyi_shoujia_danwei.setVisibility(View.GONE);
			}

			holder.tv_jingli_dijia = (TextView) view.findViewById(R.id.tv_jingli_dijia);
			holder.tv_jingli_dijia_danwei = (TextView) view.findViewById(R.id.tv_jingli_dijia_danwei);
			if(userQuanXianList.contains("|ZKCLS8|")){
				holder.tv_jingli_dijia.setVisibility(View.VISIBLE);
				holder.tv_jingli_dijia_danwei.setVisibility(View.VISIBLE);
			}else{
				holder.tv_jingli_dijia.setVisibility(View.GONE);
				holder.tv_jingli_dijia_danwei.setVisibility(View.GONE);
			}

			//销售底价
			holder.tv_xiaoshou_dijia = (TextView) view.findViewById(R.id.tv_xiaoshou_dijia);
			holder.tv_xiaoshou_dijia_danwei = (TextView) view.findViewById(R.id.tv_xiaoshou_dijia_danwei);
			if(userQuanXianList.contains("|ZKCLS2|")){
				holder.tv_xiaoshou_dijia.setVisibility(View.VISIBLE);
				holder.tv_xiaoshou_dijia_danwei.setVisibility(View.VISIBLE);
			}else{
				holder.tv_xiaoshou_dijia.setVisibility(View.GONE);
				holder.tv_xiaoshou_dijia_danwei.setVisibility(View.GONE);
			}

			// The pifa_dijia pair has no permission check and stays as the layout declares it.
			holder.tv_pifa_dijia = (TextView) view.findViewById(R.id.tv_pifa_dijia);
			holder.tv_pifa_dijia_danwei = (TextView) view.findViewById(R.id.tv_pifa_dijia_danwei);

			holder.tv_wangluo_baojia = (TextView) view.findViewById(R.id.tv_wangluo_baojia);
			holder.tv_wangluo_baojia_danwei = (TextView) view.findViewById(R.id.tv_wangluo_baojia_danwei);
			if(userQuanXianList.contains("|ZKCLS3|")){
				holder.tv_wangluo_baojia.setVisibility(View.VISIBLE);
				holder.tv_wangluo_baojia_danwei.setVisibility(View.VISIBLE);
			}else{
				holder.tv_wangluo_baojia.setVisibility(View.GONE);
				holder.tv_wangluo_baojia_danwei.setVisibility(View.GONE);
			}

			holder.hd_zk = (TextView) view.findViewById(R.id.hd_zk);
			holder.hd_zb = (TextView) view.findViewById(R.id.hd_zb);//正背状态
			holder.hd_kl = (TextView) view.findViewById(R.id.hd_kl);
			holder.tv_dianpu = (TextView) view.findViewById(R.id.tv_dianpu);
			holder.img_xinche = (ImageView) view.findViewById(R.id.img_xinche);
			holder.rl_baoyang = (RelativeLayout) view.findViewById(R.id.rl_baoyang);
			holder.rl_baoxian = (RelativeLayout) view.findViewById(R.id.rl_baoxian);
			holder.rl_ifdaikuan = (RelativeLayout) view.findViewById(R.id.rl_ifdaikuan);

			view.setTag(holder);
		}else {
			holder = (VHolder) view.getTag();
		}
			// Raises the badge above its siblings so it draws over the car picture. The badge's
			// tag holds the row's JSON.
			holder.img_xinche.bringToFront();
			holder.img_xinche.setTag(datalist.get(position));
			JSONObject item = datalist.get(position);

			String picurl= JsonUtil.getString(item,"picurl");
			imageLoader.displayImage(picurl, holder.carPicUrl, options, animateFirstListener);
			DateUtil.DateOut(JsonUtil.getString(item,"cjsj").trim());
			String cyzt=JsonUtil.getString(item,"cyzt");

			if(JsonUtil.getString(item,"vin").length()>0) {
				holder.tv_vin.setText("VIN码: "+JsonUtil.getString(item,"vin"));
			} else {
				holder.tv_vin.setText("");
			}

			String pinggujia=JsonUtil.getString(item,"pinggujia");
			if(!pinggujia.equals("")){
				Double pinggujiad=Double.parseDouble(pinggujia);
				Double yuan=pinggujiad/10000;
				// Raw amounts are divided by 10000, rounded to 4 decimals with rounding mode 4
				// (half up), and trailing zeros are dropped, so "125000" becomes 12.5 and then
				// "12.5". A field that is neither empty nor numeric makes parseDouble throw out of
				// getView. An empty field shows "0". The same steps repeat for every price field
				// below.
				String xianjia = new BigDecimal(yuan).setScale(4,4).stripTrailingZeros().toPlainString();
				holder.tv_caigou_jiage.setText(xianjia);

			}else {
				holder.tv_caigou_jiage.setText(String.valueOf(0));
			}

			String pinggubaojia=JsonUtil.getString(item,"pinggubaojia");
			if(!pinggubaojia.equals("")){
				Double pinggubaojiad=Double.parseDouble(pinggubaojia);
				Double yuan=pinggubaojiad/10000;
				String xianjia = new BigDecimal(yuan).setScale(4,4).stripTrailingZeros().toPlainString();
				holder.tv_pinggu_jiage.setText(xianjia);

			}else {
				holder.tv_pinggu_jiage.setText(String.valueOf(0));
			}

			String jianyishoujia=JsonUtil.getString(item,"jianyishoujia");
			if(!jianyishoujia.equals("")){
				Double jianyishoujiad=Double.parseDouble(jianyishoujia);
				Double yuan=jianyishoujiad/10000;
				String xianjia = new BigDecimal(yuan).setScale(4,4).stripTrailingZeros().toPlainString();
				holder.tv_jianyi_shoujia.setText(xianjia);

			}else {
				holder.tv_jianyi_shoujia.setText(String.valueOf(0));
			}

			String xiaoshoujinglidijia=JsonUtil.getString(item,"xiaoshoujinglidijia");
			if(!xiaoshoujinglidijia.equals("")){
				Double jingli=Double.parseDouble(xiaoshoujinglidijia);
				Double yuan=jingli/10000;
				String xianjia = new BigDecimal(yuan).setScale(4,4).stripTrailingZeros().toPlainString();
				holder.tv_jingli_dijia.setText(xianjia);

			}else {
				holder.tv_jingli_dijia.setText(String.valueOf(0));
			}

			String xiaoshouxianjia=JsonUtil.getString(item,"xiaoshouxianjia");
			if(!xiaoshouxianjia.equals("")){
				Double xiaoshou=Double.parseDouble(xiaoshouxianjia);
				Double yuan=xiaoshou/10000;
				String xianjia = new BigDecimal(yuan).setScale(4,4).stripTrailingZeros().toPlainString();
				holder.tv_xiaoshou_dijia.setText(xianjia);

			}else {
				holder.tv_xiaoshou_dijia.setText(String.valueOf(0));
			}

			String lianmengjiage=JsonUtil.getString(item,"lianmengjiage");
			if(!lianmengjiage.equals("")){
				Double lianmengjiaged=Double.parseDouble(lianmengjiage);
				Double yuan=lianmengjiaged/10000;
				String xianjia = new BigDecimal(yuan).setScale(4,4).stripTrailingZeros().toPlainString();
				holder.tv_pifa_dijia.setText(xianjia);

			}else {
				holder.tv_pifa_dijia.setText(String.valueOf(0));
			}

			String wangluobaojia=JsonUtil.getString(item,"wangluobaojia");
			if(!wangluobaojia.equals("")){
				Double wangluobaojiaf=Double.parseDouble(wangluobaojia);
				Double yuan=wangluobaojiaf/10000;
				String xianjia = new BigDecimal(yuan).setScale(4,4).stripTrailingZeros().toPlainString();
				holder.tv_wangluo_baojia.setText(xianjia);

			}else {
				holder.tv_wangluo_baojia.setText(String.valueOf(0));
			}

			// An empty status shows the placeholder text. For some states and statuses the lines
			// below set this label again.
			if (!cyzt.equals("") && cyzt!=null) {
				holder.hd_zk.setText(cyzt);

			} else {
				holder.hd_zk.setText("暂无");
			}


			String saleType = JsonUtil.getString(item,"saletype");
			String zbStatus=JsonUtil.getString(item,"zhengbeizhuangtai");
			String status = JsonUtil.getString(item,"cyzt");
			// The new-car sale type wins. Otherwise a non-empty body status of at most 3
			// characters is shown in blue, and a longer one hides the badge. Colour and background
			// are set on each bind because recycled rows carry the previous row's styling.
			if (saleType.equals("新车")) {
				holder.hd_zb.setVisibility(View.VISIBLE);
				holder.hd_zb.setText(saleType);
				holder.hd_zb.setTextColor(ContextCompat.getColor(mContext, R.color.white));
				holder.hd_zb.setBackground(ContextCompat.getDrawable(mContext,R.drawable.zhengbeizhuangtainewcar));
			} else if (!StringUtil.isEmpty(zbStatus)&&zbStatus.length()<=3) {
				holder.hd_zb.setVisibility(View.VISIBLE);
				holder.hd_zb.setText(zbStatus);
				holder.hd_zb.setTextColor(ContextCompat.getColor(mContext, R.color.steelblue));
				holder.hd_zb.setBackground(ContextCompat.getDrawable(mContext,R.drawable.bg_xuzhengbei));
			} else {
				holder.hd_zb.setVisibility(View.GONE);
			}

			// In "yishou" the label text is reset to the raw status, so an empty status shows as
			// empty rather than the placeholder. "pinggu" changes only the background.
			if(state.equals("yishou")){
				holder.hd_zk.setText(status);
				holder.hd_zk.setTextColor(ContextCompat.getColor(mContext, R.color.white));
				holder.hd_zk.setBackground(ContextCompat.getDrawable(mContext,R.drawable.zhengbeizhuangtaiyishoucar));
			}else if(state.equals("pinggu")){
				holder.hd_zk.setBackground(ContextCompat.getDrawable(mContext,R.drawable.zhengbeizhuangtaiyishoucar));
			}

			if(cyzt.equals("预定")){
				holder.hd_zk.setTextColor(ContextCompat.getColor(mContext, R.color.white));
				holder.hd_zk.setBackground(ContextCompat.getDrawable(mContext,R.drawable.bg_yuding));
				// The countdown is divided by 60*60*24*1000 = 86,400,000, so it is treated as
				// milliseconds. The result is cut toward zero, so 172,800,000 gives 2 and a value
				// just under that gives 1.
				int day = (int) (((DateUtil.getCountDownTime(JsonUtil.getString(item,"yudingshijian"))/60/60)/24)/1000);
				holder.hd_zk.setText("预定"+day+"天");
			}else if(cyzt.equals("在库")){
				holder.hd_zk.setBackground(ContextCompat.getDrawable(mContext,R.drawable.bg_zaiku));
			}else if(cyzt.equals("在售")){
				holder.hd_zk.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_yishou));
			}

			String day=JsonUtil.getString(item,"day");
			String rkday=JsonUtil.getString(item,"rkday");
			String cjday=JsonUtil.getString(item,"cjday");

			// The day counter and new-car badge are set only when "day" is non-empty, even in
			// branches that then display cjday or rkday instead. An empty "day" clears the counter
			// and hides the badge.
			if(day!=null && !day.equals("")){
				if(state.equals("pinggu")){
					holder.hd_kl.setText("评估"+day+"天");
					// "day" must be an integer string here, or parseInt throws. Values 0 through 2
					// show the new-car badge.
					if(Integer.parseInt(day)<=2&&Integer.parseInt(day)>=0){
						holder.img_xinche.setImageResource(R.drawable.c5_xinche);
						holder.img_xinche.setVisibility(View.VISIBLE);
					}else{
						holder.img_xinche.setVisibility(View.GONE);
					}
				}else if(state.equals("yishou")){
					holder.hd_kl.setText("销售周期"+cjday+"天");
				}else{
					holder.hd_kl.setText("库龄"+rkday+"天");
					// An empty rkday stays 0, which falls in 0..2, so such a row shows the new-car
					// badge and the text "库龄天".
					int rkdays = 0;
					if(!"".equals(rkday) && rkday!=null){
						rkdays = Integer.parseInt(rkday);
					}
					if(rkdays<=2 && rkdays>=0 ){
						holder.img_xinche.setImageResource(R.drawable.c5_xinche);
						holder.img_xinche.setVisibility(View.VISIBLE);
					}else{
						holder.img_xinche.setVisibility(View.GONE);
					}
				}

			}else{
				holder.hd_kl.setText("");
				holder.img_xinche.setVisibility(View.GONE);
			}

			String mendianname=JsonUtil.getString(item,"mendianname");
			if(mendianname!=null && !mendianname.equals("")){
				holder.tv_dianpu.setText(mendianname);
			}else{
				holder.tv_dianpu.setText("");
			}

			JsonUtil.getString(item,"spnf");
			String jinrongchanpinidlist=JsonUtil.getString(item,"jinrongchanpinidlist");
			JsonUtil.getString(item,"spyf");
			JsonUtil.getString(item,"xslc");
			JsonUtil.getString(item,"clys");
			JsonUtil.getString(item,"syxz");
			JsonUtil.getString(item,"paifangleixing");

			String carmodel_clpp = JsonUtil.getString(item,"clpp");
			String carmodel_clcx = JsonUtil.getString(item,"clcx");
			String carmodel_clxh = JsonUtil.getString(item,"clxh");
			String str = JsonUtil.getString(item,"rukushijian");
			// Keeps only the text before the first space, dropping the time part. A value without
			// a space shows nothing.
			if (str.length()>0&&str.contains(" ")) {
				String[] split = str.split(" ");
				holder.tv_rukushijian.setText(split[0]);
			} else {
				holder.tv_rukushijian.setText("");
			}

			// Avoids printing the brand twice when the series already contains it. With clpp
			// "Foo", clcx "Foo Sedan" and clxh "Z" the row reads "Foo Sedan Z". An empty clpp is
			// contained in every string, so this branch is always taken and no leading space
			// appears.
			if (carmodel_clcx.contains(carmodel_clpp)) {
				holder.tv_clpp.setText(carmodel_clcx+" "+carmodel_clxh);
			} else {
				holder.tv_clpp.setText(carmodel_clpp+" "+carmodel_clcx+" "+carmodel_clxh);
			}

			holder.tv_nbbh2.setText(JsonUtil.getString(item,"nbbh"));
			// Alpha 130 of 255 makes the background about 51% opaque. It is applied on every bind.
			holder.rl_nbbh2.getBackground().setAlpha(130);//0~255透明度值
			// Any non-empty product list shows the loan marker.
			if(!"".equals(jinrongchanpinidlist)){
			holder.rl_ifdaikuan.setVisibility(View.VISIBLE);
			}else{
			holder.rl_ifdaikuan.setVisibility(View.GONE);
			}


		String baoxiancount = JsonUtil.getString(item,"baoxiancount");
		String baoyangcount = JsonUtil.getString(item,"baoyangcount");
		// Only "" and "0" hide these markers. Any other text, such as "00", shows them.
		if (!baoxiancount.equals("") && !baoxiancount.equals("0")) {
			holder.rl_baoxian.setVisibility(View.VISIBLE);
		} else {
			holder.rl_baoxian.setVisibility(View.GONE);

		}
		if (!baoyangcount.equals("") && !baoyangcount.equals("0")) {
			holder.rl_baoyang.setVisibility(View.VISIBLE);
		} else {
			holder.rl_baoyang.setVisibility(View.GONE);
		}

		// The label and colour follow the same permission that the click handler checks. Without
		// it the button still shows and takes taps but does nothing.
		if(userQuanXianList.contains("|ZKCLXSDJ|")){
			holder.tv_xiugai_dingjia.setText("修改定价");
			holder.tv_xiugai_dingjia.setTextColor(ContextCompat.getColor(mContext, R.color.theme));
		}else{
			holder.tv_xiugai_dingjia.setText("无权限修改定价");
			holder.tv_xiugai_dingjia.setTextColor(ContextCompat.getColor(mContext, R.color.grey));
		}
		// A new listener is attached on every bind, replacing the one left from the row's previous
		// use. The clicked view passed to the callback is this button, whose tag is set just
		// below.
		holder.ll_btn_xiugai_dingjia.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				//修改定价
				if(userQuanXianList.contains("|ZKCLXSDJ|")){
					mCallback1.click1(v);
				}
			}
		});
		// Updated on every bind so a recycled button reports its current position, which the
		// callback can pass to getItemss.
		holder.ll_btn_xiugai_dingjia.setTag(position);

		return view;
	}
	/**
	 * Caches the row's child views so findViewById runs only when a row is inflated. The view is
	 * stored as the row's tag and read back for recycled rows.
	 */
	class VHolder{
		ImageView carPicUrl;
		TextView tv_clpp;
		TextView tv_vin;
		TextView tv_rukushijian;
		TextView hd_zk;
		TextView hd_zb;//正背状态
		TextView hd_kl;  //库龄
		TextView tv_dianpu;  //所属店铺
		ImageView img_xinche;
		RelativeLayout rl_ifdaikuan;
		RelativeLayout rl_baoyang;
		RelativeLayout rl_baoxian;

		TextView tv_nbbh2;
		RelativeLayout rl_nbbh2;

		TextView tv_pinggu_jiage;
		TextView tv_pinggu_jiage_danwei;

		TextView tv_jianyi_shoujia;
		TextView tv_jianyi_shoujia_danwei;

		TextView tv_jingli_dijia;
		TextView tv_jingli_dijia_danwei;


		TextView tv_caigou_jiage;
		TextView tv_caigou_jiage_danwei;

		TextView tv_xiaoshou_dijia;
		TextView tv_xiaoshou_dijia_danwei;

		TextView tv_pifa_dijia;
		TextView tv_pifa_dijia_danwei;

		TextView tv_wangluo_baojia;
		TextView tv_wangluo_baojia_danwei;

		LinearLayout ll_btn_xiugai_dingjia;
		TextView tv_xiugai_dingjia;
	}
 }
