/*
 * Assessment-photo tab: a grid showing Bimp.tempSelectBitmap, a static list shared with
 * AlbumActivity and GalleryActivity. mCarPhotoManager keeps its own assessment list, which onStart
 * overwrites from the shared one. Tapping the cell after the last picture opens a camera/album
 * popup; tapping a picture opens GalleryActivity at that index. When type_num is "2" and no
 * pictures are loaded yet, the manager downloads them once, and the grid gets its adapter in
 * assessCarPhotoResult. Camera shots arrive in assessPhotoInfo.
 */
package com.fenlavel.cardc.ui.fragment;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.fenlavel.cardc.AlbumActivity;
import com.fenlavel.cardc.GalleryActivity;
import com.fenlavel.cardc.R;
import com.fenlavel.cardc.model.CarDetails;
import com.fenlavel.cardc.model.ImageBean;
import com.fenlavel.cardc.ui.adapter.PictureAdapter_pg;
import com.fenlavel.cardc.ui.manager.CarPhotoManager;
import com.fenlavel.cardc.utils.Bimp;
import com.fenlavel.cardc.view.NoScrollGridView;

import java.util.List;

/**
 * 评估照片 tab of CarPhotoActivity: the assess counterpart of SaleCarPhotoFragment, over
 * Bimp.tempSelectBitmap, PictureAdapter_pg ("pg") and the camera mark ASSESS_MARK.
 */
public class AssessCarPhotoFragment extends PhotoFragment implements CarPhotoManager.AssessCarPhotoDownloadListener {

    /**
     * The grid gets its adapter only once the pictures are known: right away in initData, or later
     * from the download or camera callbacks.
     */
    private NoScrollGridView noScrollGridView;
    private PictureAdapter_pg adapter;
    /**
     * Read from the manager in initData and passed to GalleryActivity; it stays null if there is
     * no manager.
     */
    private CarDetails carDetails;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_layout_pg, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
        initData();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Bimp.tempSelectBitmap is the source of truth after returning from the album or gallery.
        if (mCarPhotoManager != null) {
            // equals compares contents. On a mismatch the manager's list is cleared and refilled
            // in place, so anything holding that list sees the update.
            if (!mCarPhotoManager.getAssessImageBeans().equals(Bimp.tempSelectBitmap)) {
                mCarPhotoManager.getAssessImageBeans().clear();
                mCarPhotoManager.getAssessImageBeans().addAll(Bimp.tempSelectBitmap);
            }
        }
        // Redraws on every return to this tab, so pictures added or removed elsewhere appear.
        adapter.notifyDataSetChanged();
    }

    private void initView(View view) {
        noScrollGridView = (NoScrollGridView) view.findViewById(R.id.noScrollgridview1);
        // A transparent selector removes the tap highlight from grid cells.
        noScrollGridView.setSelector(new ColorDrawable(0));
        // "pg" is the type key that this fragment also sends to GalleryActivity and AlbumActivity.
        adapter = new PictureAdapter_pg(getActivity(), "pg");
        noScrollGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                // The cell after the last picture is the add tile.
                if (position == Bimp.tempSelectBitmap.size()) {
                    // Opens the shared popup, whose buttons are handled by itemsOnClick below.
                    selectImgs(null, itemsOnClick);
                } else {
                    Intent intent = new Intent(getActivity(), GalleryActivity.class);
                    Bundle bundle = new Bundle();
                    // ID is the tapped index into Bimp.tempSelectBitmap, which GalleryActivity
                    // opens at.
                    bundle.putInt("ID", position);
                    bundle.putString("type", "pg");
                    bundle.putString("title", title);
                    bundle.putParcelable("car_details", carDetails);
                    intent.putExtras(bundle);
                    startActivity(intent);
                    getActivity().overridePendingTransition(R.anim.downtoup, R.anim.dismiss);
                }
            }
        });
    }

    private void initData() {
        if (mCarPhotoManager != null) {
            // The listener is registered before any download starts, so its results come back to
            // this fragment.
            mCarPhotoManager.setAssessCarPhotoDownloadListener(this);
            carDetails = mCarPhotoManager.getCarDetails();
        }
        // When modifying a car with no pictures yet, they are downloaded once and the grid gets
        // its adapter when they arrive.
        if ("2".equals(type_num) && Bimp.tempSelectBitmap.size() == 0) {
            // The static flag is cleared before the download starts, so a recreated fragment does
            // not start a second download. Until the result arrives, the grid has no adapter and
            // stays empty.
            if (CarPhotoManager.isAssessDownloadImage && mCarPhotoManager != null) {
                CarPhotoManager.isAssessDownloadImage = false;
                mCarPhotoManager.assessImageDownloadTask();
            }
        } else {
            // Pictures are already present, or this is not a modify flow, so the grid is bound at
            // once.
            noScrollGridView.setAdapter(adapter);
        }
    }

    @Override
    public void assessCarPhotoResult(List<ImageBean> list) {
        // The first downloaded picture is marked as the default; an empty result marks none.
        if (list.size() > 0)
            list.get(0).setDefault(true);
        // Downloaded pictures are appended to the shared list the grid reads.
        Bimp.tempSelectBitmap.addAll(list);
        // setAdapter is used rather than a notify, because the grid may have no adapter yet. The
        // null check covers a callback arriving when no view exists.
        if (noScrollGridView != null)
            noScrollGridView.setAdapter(adapter);
    }

    @Override
    public void assessPhotoInfo(ImageBean imageBean) {
        // A new camera shot goes into both the manager's list and the shared list, which keeps
        // onStart's equality check in step.
        if (mCarPhotoManager != null)
            mCarPhotoManager.addAssessImageBean(imageBean);
        Bimp.tempSelectBitmap.add(imageBean);
        if (noScrollGridView != null)
            noScrollGridView.setAdapter(adapter);
    }

    private final View.OnClickListener itemsOnClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The popup is closed before acting on either choice.
            menuWindow.dismiss();
            switch (v.getId()) {
                case R.id.item_popupwindows_camera:
                    // ASSESS_MARK and ASSESS_TAKE_PHOTO_REQUEST mark the shot as an assessment
                    // photo for the shared takePhoto routine.
                    takePhoto(ASSESS_MARK, ASSESS_TAKE_PHOTO_REQUEST);
                    break;
                case R.id.item_popupwindows_Photo:
                    Intent in = new Intent(getActivity(), AlbumActivity.class);
                    // The album is opened with the "pg" type; onStart picks up its changes to
                    // Bimp.tempSelectBitmap when this screen returns.
                    in.putExtra("type", "pg");
                    startActivity(in);
                    getActivity().overridePendingTransition(R.anim.downtoup, R.anim.dismiss);
                    break;
                default:
                    break;
            }
        }
    };
}
