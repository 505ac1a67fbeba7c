/*
 * Loads the message list for the stored user and opens a detail screen for the tapped row.
 * onCreate registers with RxBus and sends the request, and the response string is republished on
 * tag RXBUS_TAG1. handleData, subscribed to that tag, parses the string and binds a NotifyAdapter1
 * to the RecyclerView. An item click looks up a name/value pair from the cached config by row
 * position and passes it, with the row title, to NotifyItemActivity.
 */
package com.fenlavel.cardc.ui.fragment.main;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenlavel.cardc.R;
import com.fenlavel.cardc.constant.HttpInvokeConstant;
import com.fenlavel.cardc.dto.ConfigInfoDto;
import com.fenlavel.cardc.dto.NotifyDto;
import com.fenlavel.cardc.http.MyOkHttpUtils;
import com.fenlavel.cardc.ui.activity.NotifyItemActivity;
import com.fenlavel.cardc.ui.adapter.NotifyAdapter1;
import com.fenlavel.cardc.util.RxBus;
import com.fenlavel.cardc.utils.SpUtil;
import com.google.gson.Gson;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class NotifyFragment1 extends Fragment implements BaseQuickAdapter.OnItemChildClickListener {
    RecyclerView recyclerView;
    /**
     * Rows from the latest reply; onItemChildClick reads titles from it by the same position the
     * adapter reports.
     */
    List<NotifyDto.TableInfoBean> listData;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_notify, null);
        recyclerView = inflate.findViewById(R.id.recycler_view);
        return inflate;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration comes before the request so the posted result finds this subscriber, and
        // onDestroy undoes it.
        RxBus.get().register(this);
        getNotifyListData();
    }
    //请求到列表数据后 显示
    @Subscribe(tags = {@Tag("RXBUS_TAG1")})
    public void handleData(String result) {
        Gson gson = new Gson();
        NotifyDto notifyDto = gson.fromJson(result, NotifyDto.class);
        listData = notifyDto.getTableInfo();
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        NotifyAdapter1 adapter = new NotifyAdapter1(getContext(), listData);
        adapter.setOnItemChildClickListener(this);
        recyclerView.setAdapter(adapter);
    }

    private void getNotifyListData() {
        String baseUrl = HttpInvokeConstant.BASEURL;
        String url = baseUrl + "/Json/XiaoXi_List.ashx";
        Map<String, String> params = new HashMap<>();
        params.put("username", SpUtil.getInstance().readString("userName"));
        MyOkHttpUtils.doPost(url, params, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Failures are logged and, while the fragment has a context, reported with a
                // toast; the list stays as it was.
                Log.i("NotifyFragment", "list request failed", e);
                if (getContext() != null) {
                    Toast.makeText(getContext(), "加载失败，请检查网络", Toast.LENGTH_SHORT).show();
                }
            }
            @Override
            public void onResponse(String response, int id) {
                String resultData = String.valueOf(response);
                // The result is routed through the bus to handleData instead of being applied
                // here.
                RxBus.get().post("RXBUS_TAG1", resultData);
            }
        });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBus.get().unregister(this);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        String name = "";
        String value = "";
        // Reads the config JSON cached under "config" and uses its first row.
        ConfigInfoDto configInfoDto = new Gson().fromJson(SpUtil.getInstance().readString("config") ,ConfigInfoDto.class);
        ConfigInfoDto.TableInfoBean tableInfoBean = configInfoDto.getTableInfo().get(0);
        // Positions 0 to 5 map to fixed config pairs; for example, position 2 sends the
        // XiaoXiCheLiang name and value, and any other position sends empty strings.
        switch (position) {
            case 0://提醒
                name = tableInfoBean.getXiaoXiTiXingName();
                value = tableInfoBean.getXiaoXiTiXingValue();
                break;
            case 1://客户
                name = tableInfoBean.getXiaoXiKeHuName();
                value = tableInfoBean.getXiaoXiKeHuValue();
                break;
            case 2://车辆
                name = tableInfoBean.getXiaoXiCheLiangName();
                value = tableInfoBean.getXiaoXiCheLiangValue();
                break;
            case 3://通知
                name = tableInfoBean.getXiaoXiCommonTongZhiName();
                value = tableInfoBean.getXiaoXiCommonTongZhiValue();
                break;
            case 4://售车秘书
                name = tableInfoBean.getXiaoXiShouCheMiShuName();
                value = tableInfoBean.getXiaoXiShouCheMiShuValue();
                break;
            case 5://车商通
                name = tableInfoBean.getXiaoXiFenlaVelMiShuName();
                value = tableInfoBean.getXiaoXiFenlaVelMiShuValue();
                break;
        }
        Intent intent = new Intent(getActivity(), NotifyItemActivity.class);
        intent.putExtra("name", name);
        intent.putExtra("value", value);
        // The title comes from the reply row at the same position.
        intent.putExtra("title",listData.get(position).getZtitle());
        startActivity(intent);
    }


}
