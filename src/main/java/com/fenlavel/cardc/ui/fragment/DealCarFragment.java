/*
 * Shows the closed-deal records of the customer held by the host CustomDetailActivity in a
 * vertical RecyclerView, with a line giving their total. The data is read once, when the view is
 * created. The ButterKnife binding fills the view fields and is released in onDestroyView.
 */
package com.fenlavel.cardc.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.fenlavel.cardc.R;
import com.fenlavel.cardc.model.CustomInfo;
import com.fenlavel.cardc.ui.activity.CustomDetailActivity;
import com.fenlavel.cardc.ui.adapter.CustomDetailDealCarAdapter;

import java.util.List;

/*
* 客户详情-成交车辆
* */
public class DealCarFragment extends Fragment {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_count)
    TextView tvCount;
    Unbinder bind;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_deal_car, null);
        ButterKnife.bind(this, view);
        bind = ButterKnife.bind(this, view);

        // The host must be CustomDetailActivity, or this cast throws ClassCastException.
        CustomInfo data = ((CustomDetailActivity) getActivity()).getData();

        // With no customer data, the list gets no adapter and the count text keeps its layout
        // value.
        if (data != null) {
            List<CustomInfo.ChengjiaoBean> chengjiaoinfo = data.getChengjiaoinfo();

            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            CustomDetailDealCarAdapter adapter = new CustomDetailDealCarAdapter(chengjiaoinfo);
            recyclerView.setAdapter(adapter);
            // For example, three deal records display as "共3条成交记录".
            tvCount.setText("共" + chengjiaoinfo.size() + "条成交记录");
        }

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets the bound view fields to null.
        if (bind != null) {
            bind.unbind();
        }
    }
}
