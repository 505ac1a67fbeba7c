/*
 * Shows the four finance ledgers (收购付款, 收购退车, 销售收款, 其他费用) with a record count each, and opens the
 * ledger list screen for the one tapped. loadCount posts the stored user name to the count
 * endpoint. It runs when the view is built and again whenever the fragment is shown. The HTTP
 * callbacks only pack the reply into a Message. The handler then parses it and writes the four
 * counts into the TextViews, or shows a toast. The back icon hands control to the host activity
 * through JumpToHomePage.
 */
package com.fenlavel.cardc.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.fenlavel.cardc.R;
import com.fenlavel.cardc.constant.HttpInvokeConstant;
import com.fenlavel.cardc.dto.CaiWuListCountDto;
import com.fenlavel.cardc.http.MyOkHttpUtils;
import com.fenlavel.cardc.ui.activity.CaiWuManageShouCheLiActivity;
import com.fenlavel.cardc.util.StringUtil;
import com.fenlavel.cardc.utils.SpUtil;
import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/***
 * @function 财务管理: 收购付款/收购退车/销售收款/其他费用 四个台账及条数
 */
public class CaiWuManageFragment extends Fragment implements View.OnClickListener {

    private TextView tvShouche;
    private TextView tvTuiche;
    private TextView tvMaiche;
    private TextView tvQita;

    /**
     * Null when the host activity does not implement JumpToHomePage, in which case the back icon
     * does nothing.
     */
    private JumpToHomePage mJumpToHomePage;

    @SuppressLint("HandlerLeak")
    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                CaiWuListCountDto dto = new Gson().fromJson(msg.obj.toString(), CaiWuListCountDto.class);
                // Only the first TableInfo row is read; a null result or an empty list leaves the
                // counts as they were.
                if (dto != null && dto.getTableInfo() != null && dto.getTableInfo().size() > 0) {
                    CaiWuListCountDto.TableInfoBean bean = dto.getTableInfo().get(0);
                    tvShouche.setText(count(bean.getShougoufukuancount()));
                    tvTuiche.setText(count(bean.getShougoutuichecount()));
                    tvMaiche.setText(count(bean.getXiaoshoushoukuancount()));
                    tvQita.setText(count(bean.getQitafeiyongcount()));
                }
            } else if (msg.what == 0 && getActivity() != null) {
                // getActivity() is null once the fragment is detached, so a late error is dropped
                // instead of toasted.
                Toast.makeText(getActivity(), msg.obj.toString(), Toast.LENGTH_SHORT).show();
            }
        }
    };

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof JumpToHomePage) {
            mJumpToHomePage = (JumpToHomePage) context;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_caiwu_manage, container, false);
        ImageView imgBack = view.findViewById(R.id.img_back);
        tvShouche = view.findViewById(R.id.tv_count_shouche);
        tvTuiche = view.findViewById(R.id.tv_count_tuiche);
        tvMaiche = view.findViewById(R.id.tv_count_maiche);
        tvQita = view.findViewById(R.id.tv_count_qita);
        imgBack.setOnClickListener(this);
        view.findViewById(R.id.ll_caiwu_shouche).setOnClickListener(this);
        view.findViewById(R.id.ll_caiwu_tuiche).setOnClickListener(this);
        view.findViewById(R.id.ll_caiwu_maiche).setOnClickListener(this);
        view.findViewById(R.id.ll_caiwu_qita).setOnClickListener(this);
        // Runs only after the four TextViews are found, because the handler writes into them when
        // the reply arrives.
        loadCount();
        return view;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // 由MainActivity再次show时刷新条数
        if (!hidden) {
            loadCount();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                if (mJumpToHomePage != null) {
                    // The host receives the empty string here as its argument.
                    mJumpToHomePage.goToHomePage("");
                }
                break;
            case R.id.ll_caiwu_shouche:
                openList("shouche");
                break;
            case R.id.ll_caiwu_tuiche:
                openList("tuiche");
                break;
            case R.id.ll_caiwu_maiche:
                openList("maiche");
                break;
            case R.id.ll_caiwu_qita:
                // 其他费用台账的leixing为空串(不能为null)
                openList("");
                break;
        }
    }

    private void openList(String leixing) {
        Intent intent = new Intent(getActivity(), CaiWuManageShouCheLiActivity.class);
        // The list screen tells the ledgers apart by this extra: "shouche", "tuiche", "maiche", or
        // "" for other costs.
        intent.putExtra("leixing", leixing);
        startActivity(intent);
        // Called after startActivity so that the new screen slides in with the downtoup animation.
        getActivity().overridePendingTransition(R.anim.downtoup, R.anim.dismiss);
    }

    private String count(String value) {
        // A missing or empty count from the server is shown as "0": "" gives "0", while "12" stays
        // "12".
        return StringUtil.isEmpty(value) ? "0" : value;
    }

    private void loadCount() {
        String URL = HttpInvokeConstant.BASEURL + "/json/CaiWuListCount.ashx";
        Map<String, String> params = new HashMap<>();
        // The user name comes from shared storage under "userName", and the request also tags the
        // device as Android.
        params.put("username", SpUtil.getInstance().readString("userName"));
        params.put("MobileDevice", "Android");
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
                Message message = handler.obtainMessage();
                // A body that is not JSON goes to the toast path as is; String.valueOf turns a
                // null body into "null".
                if (StringUtil.isJson(response)) {
                    message.what = 1;
                    message.obj = response;
                } else {
                    message.what = 0;
                    message.obj = String.valueOf(response);
                }
                handler.sendMessage(message);
            }
        });
    }

    /**
     * 返回首页(由宿主MainActivity实现)
     */
    public interface JumpToHomePage {
        void goToHomePage(String str);
    }
}
