/*
 * A feature-picker screen made of three checkbox groups, each collected from an array of view ids.
 * Tapping txt_user ("完成") joins the labels of all checked boxes with commas, returns them as the
 * "configs" extra with result code 114 and closes the screen. Three buttons each invert the
 * checked state of one group.
 */
package com.fenlavel.cardc.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenlavel.cardc.BaseActivity;
import com.fenlavel.cardc.R;

import java.util.ArrayList;
import java.util.List;

public class ChooseConfigsActivity extends BaseActivity {

	@BindView(R.id.txt_title)
	TextView txt_title;
	@BindView(R.id.txt_user)
	TextView txt_user;
	@BindView(R.id.iv_back)
	ImageView iv_back;

	@BindView(R.id.tv_re_select)
	TextView tv_re_select;
	@BindView(R.id.tv_re_select_p)
	TextView tv_re_select_p;
	@BindView(R.id.tv_re_select_h)
	TextView tv_re_select_h;


	List<CheckBox> list_basic=new ArrayList<CheckBox>();
	List<CheckBox> list_expensive=new ArrayList<CheckBox>();
	List<CheckBox> list_individuation=new ArrayList<CheckBox>();

	int GET_CONFIGS=1;
	/**
	 * Each id array lists the checkboxes of one group. The array order, followed by the group
	 * order in getData, sets the order of labels in the returned string.
	 */
	int [] id1={R.id.lmlz,R.id.lmsz,R.id.ydhh,R.id.eq,R.id.sq,R.id.wysqd,R.id.wysjr,R.id.fbs,R.id.zdlfp,
			R.id.scfz,R.id.qylkz,R.id.cswdkz,R.id.smsz,R.id.spfz,R.id.zdzc,R.id.dphj,R.id.ds,R.id.css,
			R.id.smwz,R.id.wmsz,R.id.wmwz,R.id.lx,R.id.sx,R.id.qy,R.id.cy};
	int [] id2={R.id.ddtc,R.id.qjtc,R.id.ddtjfxp,R.id.fxpjr,R.id.dsxh,R.id.dcyx,R.id.jzdcyx,R.id.ttszxs,
			R.id.zpddtjzy,R.id.zyjy,R.id.zyjr,R.id.zytf,R.id.ydwgtj,R.id.zyam,R.id.ycgps,R.id.jzdh,R.id.czds,
			R.id.hpyjp,R.id.yx,R.id.hmkdyx,R.id.ddxhm,R.id.ddhbx,R.id.dwm,R.id.jtb,R.id.xlj,R.id.dgnfxp,
			R.id.bphd};
	int [] id3={R.id.xqdd,R.id.rjxcd,R.id.hpdlkt,R.id.hpcfk,R.id.czbx,R.id.zdbcrw,R.id.fdjqtjs,R.id.bxfz,
			R.id.cdplyj,R.id.ys,R.id.qjsxt,R.id.zxfzd,R.id.ddqx,R.id.ccfjs,R.id.hsjjy,R.id.hdfzyl,R.id.hpczyl,
			R.id.zdkt,R.id.sdkt};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		baseSetContentView(R.layout.activity_choose_configs);
		ButterKnife.bind(this);
		initView();
		txt_title.setText("选择配置");
		txt_user.setText("完成");
	}

	//初始化类别
	void initView(){
		// These lookups need the layout set in onCreate, so initView must run after
		// baseSetContentView.
		for(int i=0;i<id1.length;i++){
			CheckBox cb=(CheckBox) findViewById(id1[i]);
			list_basic.add(cb);
		}
		for(int i=0;i<id2.length;i++){
			CheckBox cb=(CheckBox) findViewById(id2[i]);
			list_expensive.add(cb);
		}
		for(int i=0;i<id3.length;i++){
			CheckBox cb=(CheckBox) findViewById(id3[i]);
			list_individuation.add(cb);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@OnClick({R.id.iv_back,R.id.txt_user,R.id.tv_re_select,R.id.tv_re_select_p,R.id.tv_re_select_h})
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.iv_back:
				finish();
				overridePendingTransition(R.anim.uptodown, R.anim.dismiss2);
				break;
			case R.id.txt_user:
				StringBuffer config= getData();

				// The launching intent itself is reused as the result, so any extras it arrived
				// with are returned along with "configs".
				Intent intent=getIntent();
				intent.putExtra("configs", config.toString());
				setResult(114, intent);
				finish();
				overridePendingTransition(R.anim.uptodown, R.anim.dismiss2);
				break;
			case R.id.tv_re_select:
				//base反选
				reverseSelection(list_basic);
				break;
			case R.id.tv_re_select_p:
				//个性反选
				reverseSelection(list_individuation);
				break;
			case R.id.tv_re_select_h:
				//豪华反选
				reverseSelection(list_expensive);
				break;

		}
	}

	//获取选择的结果
	private StringBuffer getData(){
		List<CheckBox> temp=new ArrayList<CheckBox>();
		temp.addAll(list_basic);
		temp.addAll(list_expensive);
		temp.addAll(list_individuation);
		StringBuffer sb=new StringBuffer();
		// Labels are gathered in the order basic, expensive, individuation. With boxes labelled A
		// and B checked, the result is "A,B,", with a trailing comma. With nothing checked, it is
		// an empty string.
		for(int i=0;i<temp.size();i++){
			if(temp.get(i).isChecked()){
				sb.append(temp.get(i).getText());
				sb.append(",");
			}
		}
		return sb;
	}

	//反选
	private void reverseSelection(List<CheckBox> list){
		for(int i=0;i<list.size();i++){
			// Each box is flipped on its own. With one of three boxes checked, one call leaves the
			// other two checked and that one cleared.
			list.get(i).setChecked(!(list.get(i).isChecked()));
		}
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		finish();
		overridePendingTransition(R.anim.uptodown, R.anim.dismiss2);
	}
}
