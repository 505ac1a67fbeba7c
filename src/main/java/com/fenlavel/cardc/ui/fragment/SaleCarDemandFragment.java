/*
 * Shows the sale-car demand data of the customer held by the host CustomDetailActivity in two
 * vertical lists: shangji entries in the first RecyclerView and cheliang entries in the second.
 * ButterKnife binds the views when the view is created, and the Unbinder is released in
 * onDestroyView.
 */
package com.fenlavel.cardc.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.fenlavel.cardc.R;
import com.fenlavel.cardc.model.CustomInfo;
import com.fenlavel.cardc.ui.activity.CustomDetailActivity;
import com.fenlavel.cardc.ui.adapter.SaleCarDemandCheLiangAdapter;
import com.fenlavel.cardc.ui.adapter.SaleCarDemandShangjiAdapter;

import java.util.List;

public class SaleCarDemandFragment extends Fragment {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.recycler_view2)
    RecyclerView recyclerView2;
    Unbinder bind;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_sale_car_demand, null);
        bind = ButterKnife.bind(this, v);

        // The cast requires the fragment to be hosted by CustomDetailActivity.
        CustomDetailActivity activity = (CustomDetailActivity) getActivity();
        CustomInfo data = activity.getData();
        // With no customer data the view is returned with both lists left without adapters.
        if (null == data) {
            return v;
        }
        CustomInfo.SalecarsBean salecars = data.getSalecars();

        // Both lists come from the same salecars object, so getSalecars must return non-null data
        // whenever the customer data exists.
        List<CustomInfo.SalecarsBean.ShangjiBean> shangjiObj = salecars.getShangji();
        List<CustomInfo.SalecarsBean.CheliangBean> cheLiangObj = salecars.getCheliang();

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView2.setLayoutManager(new LinearLayoutManager(getActivity()));

        SaleCarDemandShangjiAdapter shangjiAdapter = new SaleCarDemandShangjiAdapter(shangjiObj);
        recyclerView.setAdapter(shangjiAdapter);

        // Unlike the shangji adapter, the vehicle adapter is also given the activity.
        SaleCarDemandCheLiangAdapter cheLiangAdapter = new SaleCarDemandCheLiangAdapter(getActivity(), cheLiangObj);
        recyclerView2.setAdapter(cheLiangAdapter);

        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // bind is checked for null before unbinding.
        if (bind != null) {
            bind.unbind();
        }
    }
}
