/*
 * A two-column picker that lists top-level regions on the left and the entries of the chosen
 * region on the right, built from two parallel arrays during construction. Tapping a left item
 * refills the shared right-hand list in place and refreshes its adapter. Tapping a right item
 * stores that entry as the current text and passes it to the registered listener. Before any tap,
 * the first entry of the first region is the current text.
 */
package com.fenlavel.cardc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.fenlavel.cardc.R;
import com.fenlavel.cardc.ui.adapter.TextAdapter;

import java.util.ArrayList;
import java.util.LinkedList;

public class ChildView extends LinearLayout {

	/**
	 * Left-column labels. Index i pairs with row i of LeftCh1String, and init reads
	 * LeftCh1String[i] for every i here, so both arrays must keep the same length and order.
	 */
	private final String[] LeftFaString = {"北京","上海","天津","重庆","浙江","广东","江苏","山东","福建","安徽","四川","湖北","河北","云南","黑龙江","吉林","辽宁","海南","湖南","河南","贵州","江西"
			,"广西","陕西","山西","青海","宁夏","甘肃","西藏","内蒙古","新疆","台湾","香港","澳门","国外"};// 父级

	/**
	 * Right-column rows, one per parent. Each row starts with an entry naming the region itself,
	 * so that entry is listed first and becomes the default text for region 0.
	 */
	private final String[][] LeftCh1String = { 
			{ "北京市"},
			{ "上海市"}, 
			{ "天津市" },
			{ "重庆市"},
			{ "浙江省", "丽水", "舟山", "宁波", "衢州", "温州", "杭州", "台州", "嘉兴", "绍兴", "金华", "湖州" },  
			{ "广东省", "珠海", "惠州", "清远", "韶关", "江门", "揭阳", "云浮", "佛山", "广州", "深圳", "河源", "汕头", "汕尾", "茂名", "肇庆", "东莞", "湛江", "潮州", "阳江", "中山", "梅州"}, 
			{ "江苏省", "连云港", "盐城", "无锡", "宿迁", "扬州", "镇江", "南京", "徐州", "泰州", "南通", "常州", "淮安", "苏州" }, 
			{ "山东省", "淄博", "烟台", "日照", "菏泽", "潍坊", "济南","济宁", "青岛", "临沂", "威海", "莱芜", "泰安", "东营", "聊城", "枣庄", "滨州", "德州" }, 
			{ "福建省", "南平", "厦门", "福州", "宁德", "龙岩","莆田", "漳州", "泉州", "三明" }, 
			{ "安徽省", "淮南","黄山", "蚌埠", "合肥", "宿州", "六安", "池州","芜湖", "宣城", "巢湖", "亳州", "阜阳", "铜陵", "淮北", "滁州", "马鞍山", "安庆" },
			{ "四川省", "宜宾", "巴中", "南充", "成都", "凉山彝族", "眉山", "阿坝", "乐山", "绵阳", "广安", "广元", "德阳", "资阳", "达州", "泸州", "自贡", "遂宁", "甘孜藏族", "雅安", "内江", "攀枝花" }, 
			{ "湖北省", "咸宁", "宜昌", "黄冈", "荆州", "孝感","荆门", "十堰", "鄂州", "天门", "潜江", "恩施", "武汉", "仙桃", "神农架林", "随州", "黄石", "襄樊" }, 
			{ "河北省", "张家口", "邯郸","邢台", "衡水", "秦皇岛", "廊坊", "保定", "唐山","沧州", "石家庄", "承德" },
			{ "云南省", "德宏", "玉溪","曲靖", "保山", "怒江","迪庆", "邵通", "昆明", "楚雄", "文山", "西双版纳", "丽江", "红河", "大理", "临沧", "思茅" },
			{ "黑龙江省", "鹤岗", "大兴安岭地", "大庆","七台河", "齐齐哈尔", "牡丹江", "黑河","双鸭山", "绥化", "伊春", "佳木斯", "哈尔滨", "鸡西" },
			{ "吉林省", "松原","四平", "白城", "白山", "吉林", "通化", "长春","延边朝鲜族", "辽源" }, 
			{ "辽宁省", "铁岭", "葫芦岛", "营口","本溪", "辽阳","盘锦", "阜新", "朝阳", "锦州", "抚顺", "丹东", "沈阳", "鞍山", "大连"}, 
			{ "海南省", "保亭","澄迈","南沙群岛","陵水黎族","中沙群岛","屯昌","昌江黎族","乐东黎族","琼海","儋州","文昌","万宁","白沙黎族","海口","三亚","五指山","琼中","东方","东安","西沙群岛","临高"}, 
			{ "湖南省", "郴州", "岳阳", "怀化", "娄底","张家界", "益阳", "湘西土家族苗族", "常德","湘潭", "永州", "衡阳","株洲", "长沙","邵阳"}, 
			{ "河南省", "南阳", "洛阳","三门峡", "商丘","焦作", "开封", "驻马店", "濮阳","许昌","安阳","信仰","漯河","平顶山","郑州","新乡","鹤壁","周口"},
			{ "贵州省", "毕节地", "黔南","六盘水","黔东南", "贵阳", "遵义", "铜仁地","黔西南","安顺"}, 
			{ "江西省", "南昌", "萍乡", "景德镇","吉安","九江","新余", "鹰潭", "抚州", "赣州", "上饶", "宜春" }, 
			{ "广西省", "贺州", "梧州", "河池","百色", "来宾","贵港", "玉林", "钦州", "北海", "柳州","桂林","南宁","防城港","崇左"},
			{ "陕西省", "咸阳","铜川","商洛","榆林", "渭南","汉中","安康","延安","宝鸡","西安"},
			{ "山西省", "临汾", "晋中", "朔州","运城", "晋城", "阳泉", "忻州","大同", "长治", "太原", "吕梁" }, 
			{ "青海省", "黄南", "海东地", "果洛","西宁", "海北","玉树","海南","海西"}, 
			{ "宁夏", "石嘴山", "固原", "中卫","银川","吴忠"},
			{ "甘肃", "兰州","金昌","甘南藏族","平凉","嘉峪关","天水","白银","武威","张掖","庆阳","定西","临夏回族","酒泉","陇南"},
			{ "西藏", "阿里地", "拉萨","山南地","日客则地","那曲地","昌都地","林芝地"},
			{ "内蒙古", "巴彦卓尔", "锡林郭勒盟","兴安盟","乌兰察布","鄂尔多斯","乌海","包头","呼和浩特","呼伦贝尔","通辽","阿拉善盟","赤峰"},
			{ "新疆省", "伊犁", "克拉玛依", "哈密地", "石河子","吐鲁番地","阿拉尔","阿勒泰地","乌鲁木齐","塔城地","昌吉","克孜勒","图木舒克","阿克苏地","五家渠","巴音郭楞","和田地","博尔塔拉","喀什地"},
			{ "台湾", "新竹", "基隆", "高雄", "台北", "台南","嘉义","台中","宜兰","屏东","桃园","台东","苗栗","金门","花莲","云林","连江","澎湖","南投","彰化" }, 
			{ "香港", "油尖旺", "黄大仙", "深水埗", "观塘", "九龙城", "湾仔", "葵青", "离岛", "中西", "南", "东", "荃湾", "元朗", "沙田", "西贡", "屯门", "大埔", "北"}, 
			{ "澳门", "花地玛堂", "圣安多尼堂", "大堂", "望德堂", "风顺堂", "嘉模堂", "圣方济各堂"}, 
			{ "国外", "德国", "新加坡", "美国", "加拿大","澳大利亚","日本","英国","巴西","俄罗斯","尼日利亚","马来西亚","爱尔兰","奥地利","挪威","意大利","西班牙","泰国","芬兰","丹麦","荷兰","阿联酋","瑞典","瑞士","比利时","新西兰","法国","韩国","匈牙利","其他","越南","以色列","科威特","希腊","南非","葡萄牙","墨西哥","印尼"}};

	/**
	 * Backs the left adapter and holds one label per parent index.
	 */
	private final ArrayList<String> groups = new ArrayList<String>();
	/**
	 * The single list instance passed to the right adapter. It is cleared and refilled rather than
	 * replaced, so the adapter and the click handler read the same contents.
	 */
	private final LinkedList<String>  childrenItem = new LinkedList<String>();
	/**
	 * Maps a parent index to a copy of its row, filled once in init.
	 */
	private final SparseArray<LinkedList<String>>  children = new SparseArray<LinkedList<String>>();
	private TextAdapter earaListViewAdapter;
	private TextAdapter plateListViewAdapter;

	/**
	 * Both default positions are fixed at 0, so the first region and its first entry start
	 * selected.
	 */
	private final int tEaraPosition = 0;
	private final int tBlockPosition = 0;

	/**
	 * Last chosen entry. It stays empty only if region 0 had no entries.
	 */
	private String showString = "";
	private ListView regionListView;
	private ListView plateListView;

	public ChildView(Context context) {
		super(context);
		init(context);
	}

	public ChildView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	/**
	 * The layout must be inflated before the two ListViews can be found. The right list must be
	 * seeded from children before its adapter is built.
	 */
	private void init(final Context context) {
		LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		mInflater.inflate(R.layout.view_region, this, true);

		regionListView = (ListView) findViewById(R.id.listView);
		plateListView = (ListView) findViewById(R.id.listView2);

		// Copies each row into its own LinkedList keyed by the parent index, so a click can look
		// up a row by position.
		for (int i = 0; i < LeftFaString.length; i++) {
			groups.add(LeftFaString[i]);
			LinkedList<String> childList = new LinkedList<String>();
			for (int j = 0; j < LeftCh1String[i].length; j++) 
				childList.add(LeftCh1String[i][j]);
			children.put(i, childList);
		}

		earaListViewAdapter = new TextAdapter(context, groups, R.drawable.choose, R.drawable.choose_eara_item_selector);
		earaListViewAdapter.setTextSize(12);
		earaListViewAdapter.setSelectedPositionNoNotify(tEaraPosition);
		regionListView.setAdapter(earaListViewAdapter);

		// The right adapter is assigned further down. This callback only reads it when a click
		// arrives, which happens after init has returned.
		earaListViewAdapter.setOnItemClickListener(new TextAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(View view, int position) {
				// Ignores positions with no stored row, leaving the right list unchanged.
				if (position < children.size()) {
					childrenItem.clear();
					childrenItem.addAll(children.get(position));
					plateListViewAdapter.notifyDataSetChanged();
				}
			}
		});

		// Seeds the right list with region 0's row, so it is not empty on first display.
		if (children.size() > 0) {
			childrenItem.addAll(children.get(tEaraPosition));
		}
		plateListViewAdapter = new TextAdapter(context, childrenItem, R.drawable.choose_item_right, R.drawable.choose_plate_item_selector);
		plateListViewAdapter.setTextSize(12);
		plateListViewAdapter.setSelectedPositionNoNotify(tBlockPosition);
		plateListView.setAdapter(plateListViewAdapter);

		plateListViewAdapter.setOnItemClickListener(new TextAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(View view, int position) {
				// The position indexes the row of the region last tapped, because childrenItem
				// always holds that region's row.
				showString = childrenItem.get(position);
				if (mOnSelectListener != null) {
					mOnSelectListener.getValue(showString);
				}
			}
		});

		// Gives getShowText a value before any tap. For region 0 this is its single entry.
		if (childrenItem.size() > 0) {
			showString = childrenItem.get(tBlockPosition);
		}
		
		setDefaultSelect();
	}

	/**
	 * Scrolls both lists to the default positions. It does not change showString or the right
	 * list's contents.
	 */
	public void setDefaultSelect() {
		regionListView.setSelection(tEaraPosition);
		plateListView.setSelection(tBlockPosition);
	}

	/**
	 * Returns the entry last tapped, or the default set in init if nothing has been tapped yet.
	 */
	public String getShowText() {
		return showString;
	}

	/**
	 * Receives the text of each right-column entry as it is tapped.
	 */
	public interface OnSelectListener {
		void getValue(String showText);
	}

	private OnSelectListener mOnSelectListener;

	/**
	 * Only the most recent listener is kept. Passing null stops notifications, because the click
	 * handler checks for null.
	 */
	public void setOnSelectListener(OnSelectListener onSelectListener) {
		mOnSelectListener = onSelectListener;
	}

}
