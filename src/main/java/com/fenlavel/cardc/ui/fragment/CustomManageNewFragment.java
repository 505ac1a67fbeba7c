/*
 * Shows the customer-management screen: a two-column grid of customer counts, a service list, and
 * a popup of "add" actions, all built from one server reply. loadInformation posts the stored user
 * name to the count endpoint. Its callback wraps either the raw reply or an error text in a
 * Message for the Handler, which runs on the main thread. The Handler parses the reply into
 * mAppKeHuManageCountDto, rebuilds the grid data and the service-list adapter, and closes the
 * loading dialog. Grid clicks and the add popup read that same stored DTO, so they act on whatever
 * reply was parsed last.
 */
package com.fenlavel.cardc.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.widget.PopupMenu;
import androidx.fragment.app.Fragment;

import com.fenlavel.cardc.R;
import com.fenlavel.cardc.constant.HttpInvokeConstant;
import com.fenlavel.cardc.dto.AppKeHuManageCountDto;
import com.fenlavel.cardc.http.MyOkHttpUtils;
import com.fenlavel.cardc.model.TaskBean;
import com.fenlavel.cardc.ui.activity.AddCustomerActivity;
import com.fenlavel.cardc.ui.activity.CustomManageListActivity;
import com.fenlavel.cardc.ui.activity.Html5ActivityAddorUpdate;
import com.fenlavel.cardc.ui.adapter.KeHuServiceListViewAdapter;
import com.fenlavel.cardc.ui.adapter.MyKeHuManageTaskAdapter;
import com.fenlavel.cardc.ui.dialog.CustomProgressDialog;
import com.fenlavel.cardc.utils.SpUtil;
import com.fenlavel.cardc.utils.ViewUtils;
import com.fenlavel.cardc.view.LineGridView;
import com.fenlavel.cardc.view.MyListView;
import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/***
 * @function 客户管理列表
 */
public class CustomManageNewFragment extends Fragment {

    ImageView imgBack;
    ImageView imgAddCustom;
    LineGridView lg4;
    MyListView mListViewCarService;

    private MyKeHuManageTaskAdapter mMyKeHuManageTaskAdapter;
    private ArrayList<TaskBean> taskList = new ArrayList<>();
    private AppKeHuManageCountDto mAppKeHuManageCountDto;
    private KeHuServiceListViewAdapter mKeHuServiceListViewAdapter;

    private JumpToHomePage mJumpToHomePage;

    private Context mContext;
    /**
     * One Gson instance, shared by every reply the Handler parses.
     */
    private final Gson gson = new Gson();
    @SuppressLint("HandlerLeak")
    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                try {
                    // If parsing throws, the assignment never happens, so the DTO keeps its value
                    // from the previous reply and nothing below runs.
                    mAppKeHuManageCountDto = gson.fromJson(msg.obj.toString(), AppKeHuManageCountDto.class);
                } catch (Exception e) {
                    CustomProgressDialog.dismissLoading();
                    Toast.makeText(mContext, "网络异常，请检查网络连接或稍后重试！", Toast.LENGTH_LONG).show();
                    return;
                }
                // The add icon is hidden when the reply lists zero add actions. The click handler
                // on the icon builds its menu from the same list.
                if (mAppKeHuManageCountDto.getTableInfo()!=null) {
                    if (mAppKeHuManageCountDto.getTableInfo().getKeHuAdd().size()==0){
                        if(imgAddCustom != null) imgAddCustom.setVisibility(View.GONE);
                    }
                }
                // Stored so that the next loadInformation call can seed its new grid adapter with
                // these counts, so the grid is not blank while the request is in flight.
                taskList = getData();
                // getData also resizes the grid's height to the new row count as a side effect.
                mMyKeHuManageTaskAdapter.setList(getData());
                // A new adapter is built on every response with table info, so the service list
                // always reflects the latest DTO.
                if (mAppKeHuManageCountDto.getTableInfo() != null) {
                    mKeHuServiceListViewAdapter = new KeHuServiceListViewAdapter(mContext, mAppKeHuManageCountDto);
                    mListViewCarService.setAdapter(mKeHuServiceListViewAdapter);
                    mKeHuServiceListViewAdapter.notifyDataSetChanged();
                }
                CustomProgressDialog.dismissLoading();
            } else if (msg.what == 0) {
                CustomProgressDialog.dismissLoading();
                Toast.makeText(mContext, msg.obj.toString(), Toast.LENGTH_LONG).show();
            }
        }
    };


    /**
     * The host must implement JumpToHomePage. Otherwise attaching fails at once with a
     * RuntimeException. setJumpToHomePage can replace the listener later.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof JumpToHomePage) {
            mJumpToHomePage = (JumpToHomePage) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.kehumanager_fragment, null);

        initView(view);

        // Set before loadInformation runs, because the Handler's toasts and getData's dp
        // conversion both use mContext.
        mContext = getContext();

        // 设置整个GV的点击背景色透明
        lg4.setSelector(new ColorDrawable(0));
        // The first request. onResume and onHiddenChanged send it again, so a newly shown fragment
        // may issue more than one request.
        loadInformation(true);

        initListening();
        return view;
    }

    private void initView(View view) {
        // 返回
        imgBack = view.findViewById(R.id.img_back);
        imgAddCustom = view.findViewById(R.id.addcustom_2x);
        lg4 = view.findViewById(R.id.lg4);
        mListViewCarService = view.findViewById(R.id.mListViewCarService);
    }

    private void initListening() {
        // The clicked position indexes getKeHuManage() directly. This works because getData built
        // the grid items from that list in the same order. It expects a parsed DTO with table
        // info.
        lg4.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {

                String type = mAppKeHuManageCountDto.getTableInfo().getKeHuManage().get(position).getType();
                String title = mAppKeHuManageCountDto.getTableInfo().getKeHuManage().get(position).getTitle();
                // An empty type opens the list with an empty status. The types "chengjiao",
                // "zhanbai" and "daigenjin" are passed through as the status. Any other type does
                // nothing.
                if ("".equals(type)) {
                    Intent intent = new Intent(getActivity(), CustomManageListActivity.class);
                    intent.putExtra("username", SpUtil.getInstance().readString("userName"));
                    intent.putExtra("status", "");
                    intent.putExtra("title", title);
                    startActivity(intent);
                    getActivity().overridePendingTransition(R.anim.downtoup, R.anim.dismiss);

                } else if ("chengjiao".equals(type)) {
                    Intent intent = new Intent(getActivity(), CustomManageListActivity.class);
                    intent.putExtra("username", SpUtil.getInstance().readString("userName"));
                    intent.putExtra("status", "chengjiao");
                    intent.putExtra("title", title);
                    startActivity(intent);
                    getActivity().overridePendingTransition(R.anim.downtoup, R.anim.dismiss);

                } else if ("zhanbai".equals(type)) {
                    Intent intent = new Intent(getActivity(), CustomManageListActivity.class);
                    intent.putExtra("username", SpUtil.getInstance().readString("userName"));
                    intent.putExtra("status", "zhanbai");
                    intent.putExtra("title", title);
                    startActivity(intent);
                    getActivity().overridePendingTransition(R.anim.downtoup, R.anim.dismiss);

                } else if ("daigenjin".equals(type)) {
                    Intent intent = new Intent(getActivity(), CustomManageListActivity.class);
                    intent.putExtra("username", SpUtil.getInstance().readString("userName"));
                    intent.putExtra("status", "daigenjin");
                    intent.putExtra("title", title);
                    startActivity(intent);
                    getActivity().overridePendingTransition(R.anim.downtoup, R.anim.dismiss);

                }
            }
        });

        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back icon asks the host to return to the home page and passes an empty alert
                // name.
                if (mJumpToHomePage != null) {
                    mJumpToHomePage.goToHomePage("");
                }
            }
        });
        imgAddCustom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignores taps until a reply has been parsed.
                if(mAppKeHuManageCountDto==null) return;
                PopupMenu popupMenu = new PopupMenu(getActivity(), imgAddCustom);
                //给菜单项添加数据
                Menu menu = popupMenu.getMenu();
                // Item ids are index + 1, so the first add action gets id 1 and the third gets id
                // 3. Id 0 stays equal to Menu.NONE.
                final int appManageNum = mAppKeHuManageCountDto.getTableInfo().getKeHuAdd().size();
                for (int i = 0; i < appManageNum; i++) {
                    //第一个参数groupId用于请有关的菜单项为组，其概念等同于单选按钮。
                    //第二个参数itemId为每一个菜单项都顶一个Id，通过MenuItem.getItemId()返回该id。
                    //第四个参数title则是菜单项显示的文字内容
                    menu.add(Menu.NONE, i + 1, Menu.NONE, mAppKeHuManageCountDto.getTableInfo().getKeHuAdd().get(i).getTitle());
                }

                //菜单项的点击事件
                popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {

                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        // Maps the clicked id back to its list index. For id 3, the match happens
                        // at i = 2.
                        for (int i = 0; i < appManageNum; i++) {
                            String type = mAppKeHuManageCountDto.getTableInfo().getKeHuAdd().get(i).getType();
                            String url = mAppKeHuManageCountDto.getTableInfo().getKeHuAdd().get(i).getUrl();

                            if (item.getItemId() == (i + 1)) {
                                // A "kehu" entry opens the native add-customer screen with
                                // type_num "1". A "Web" entry opens the web page at the entry's
                                // url, titled with the menu text. Other types do nothing.
                                if ("kehu".equals(type)) {
                                    Intent intent = new Intent(getActivity(), AddCustomerActivity.class);
                                    intent.putExtra("type_num", "1");
                                    startActivity(intent);
                                    getActivity().overridePendingTransition(R.anim.downtoup, R.anim.dismiss);
                                    break;
                                } else if ("Web".equals(type)) {
                                    Intent intent = new Intent(getActivity(), Html5ActivityAddorUpdate.class);
                                    intent.putExtra("title", item.getTitle());
                                    intent.putExtra("url", url);
                                    startActivity(intent);
                                    getActivity().overridePendingTransition(R.anim.downtoup, R.anim.dismiss);
                                    break;
                                }

                            }

                        }

                        // Returning false tells PopupMenu the click was not consumed.
                        return false;
                    }
                });

                //PopupMenu关闭事件
                popupMenu.setOnDismissListener(new PopupMenu.OnDismissListener() {

                    @Override
                    public void onDismiss(PopupMenu menu) {
                    }
                });
                popupMenu.show();
            }
        });

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on each resume, so counts changed on other screens show up when the user
        // returns.
        loadInformation(true);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Runs on both hide and show, so a request goes out each time the fragment is hidden as
        // well.
        loadInformation(true);
    }

    /***
     * Fragment跳转页面之接口注册
     *
     * @param jumpToHomePage
     */
    public void setJumpToHomePage(JumpToHomePage jumpToHomePage) {
        mJumpToHomePage = jumpToHomePage;
    }

    /**
     * Each call replaces the grid adapter with one backed by the current taskList, so the grid
     * starts from the last known counts. The caller chooses whether the loading dialog is shown.
     * Every outcome of the request ends in a Handler message that dismisses it.
     */
    private void loadInformation(boolean isShowPro) {
        mMyKeHuManageTaskAdapter = new MyKeHuManageTaskAdapter(getActivity(), taskList);
        lg4.setAdapter(mMyKeHuManageTaskAdapter);
        if (isShowPro) {
            CustomProgressDialog.showLoading(getActivity());
        }
        String URL = HttpInvokeConstant.BASEURL + "/json/appkehumanagecount.ashx";
        Map<String, String> params = new HashMap<>();
        // The server identifies the user by the userName stored in SpUtil. It also receives the
        // fixed device type "Android".
        params.put("username", SpUtil.getInstance().readString("userName"));
        params.put("MobileDevice", "Android");
        // Errors post a failure message, which the handler shows after closing the loading dialog.
        MyOkHttpUtils.doPost(URL, params, new StringCallback() {

            @Override
            public void onError(Call call, Exception e, int id) {
                Message message = handler.obtainMessage();
                message.what = 0;
                message.obj = "网络异常，请检查网络连接或稍后重试！";
                handler.sendMessage(message);
            }

            @Override
            public void onResponse(String response, int id) {
                String info = String.valueOf(response);
                Message message = handler.obtainMessage();
                try {
                    message.what = 1;
                    message.obj = info;
                } catch (Exception e) {
                    e.printStackTrace();
                    message.what = 0;
                    message.obj = "网络异常，请检查网络连接或稍后重试！";
                } finally {
                    handler.sendMessage(message);
                }
            }
        });
    }

    /**
     * Returns an empty list without touching the grid's size when no DTO or table info is present.
     * Otherwise it creates one TaskBean per management entry: the entry's title as the name, its
     * count as the number, and an empty unit.
     */
    private ArrayList<TaskBean> getData() {
        ArrayList<TaskBean> list = new ArrayList<>();
        if(mAppKeHuManageCountDto== null || mAppKeHuManageCountDto.getTableInfo() == null) return list;
            int length = mAppKeHuManageCountDto.getTableInfo().getKeHuManage().size();
            for (int i = 0; i < length; i++) {
                TaskBean task = new TaskBean();
                task.setTaskName(mAppKeHuManageCountDto.getTableInfo().getKeHuManage().get(i).getTitle());
                task.setTaskNumber(mAppKeHuManageCountDto.getTableInfo().getKeHuManage().get(i).getCount());
                task.setDanwei("");
                list.add(task);
            }

            int listsize = list.size();
            // Row count for two columns is the ceiling of the item count divided by two. For
            // example, 5 entries give 5/2 + 1 = 3 rows, and 4 entries give 2 rows.
            int gridDimension = listsize % 2 == 0 ? listsize / 2 : listsize / 2 + 1;// 不能整除的话需要Gridview的行数需要再加一
            // Each row is given 100 dp. Three rows give 300 dp, which ViewUtils.dp2px converts to
            // pixels for the grid's fixed height.
            int height = gridDimension * 100;// 比如2.5行，要显示3行，因为小数部分的缘故，需要多显示一行
            ViewGroup.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    ViewUtils.dp2px(mContext, height));
            lg4.setLayoutParams(params);
        return list;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Callback through which the host switches back to its home page. The back icon passes an
     * empty alert name.
     */
    public interface JumpToHomePage {
        void goToHomePage(String alertName);
    }
}
