/*
 * Shows the follow-up records held by the host activity in a vertical RecyclerView. The host must
 * be a CustomDetailActivity, because the activity is cast to that type to read its record list.
 * When that list is null, no layout manager or adapter is set. The ButterKnife binding made in
 * onCreateView is released in onDestroyView.
 */
package com.fenlavel.cardc.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.fenlavel.cardc.R;
import com.fenlavel.cardc.model.RecordDetails;
import com.fenlavel.cardc.ui.activity.CustomDetailActivity;
import com.fenlavel.cardc.ui.adapter.GenJinRecordAdapter;

import java.util.List;

public class GenJinRecoderFragment extends Fragment {

    Unbinder bind;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_genjin,null);
        // Binding right after inflation fills recyclerView before it is used below.
        bind = ButterKnife.bind(this, view);

        // The records are read once each time the view is created; only records present now go
        // into this adapter.
        List<RecordDetails> recordDetails = ((CustomDetailActivity) getActivity()).getRecordDetails();
        if (recordDetails!=null){
            GenJinRecordAdapter genJinRecordAdapter = new GenJinRecordAdapter(getActivity(),recordDetails);
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            recyclerView.setAdapter(genJinRecordAdapter);
        }

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (bind!=null) {
            // Releases the bound view reference so the destroyed view is not kept after this
            // point.
            bind.unbind();
        }
    }
}
