/*
 * Shows the sale photos as a grid backed by the shared static list Bimp.tempSelectBitmap_temp, and
 * keeps the inherited photo manager's sale list in step with it. A tap on an image cell opens
 * GalleryActivity at that index, and a tap on the cell just past the images opens a menu whose
 * handler starts either the camera or AlbumActivity. When type_num is "2" and the shared list is
 * empty, initData can start a one-time network download through the manager. Its results arrive
 * through the listener callbacks, which append to the shared list and only then attach the adapter
 * to the grid.
 */
package com.fenlavel.cardc.ui.fragment;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.fenlavel.cardc.AlbumActivity;
import com.fenlavel.cardc.GalleryActivity;
import com.fenlavel.cardc.R;
import com.fenlavel.cardc.model.CarDetails;
import com.fenlavel.cardc.model.ImageBean;
import com.fenlavel.cardc.ui.adapter.PictureAdapter_xs;
import com.fenlavel.cardc.ui.manager.CarPhotoManager;
import com.fenlavel.cardc.utils.Bimp;
import com.fenlavel.cardc.view.NoScrollGridView;

import java.util.List;

public class SaleCarPhotoFragment extends PhotoFragment implements CarPhotoManager.SaleCarPhotoDownloadListener {

    private View view;
    private NoScrollGridView noScrollGridView;
    private PictureAdapter_xs adapter;
    /**
     * Read from the manager in initData and passed to GalleryActivity as a parcelable; it stays
     * null when there is no manager.
     */
    private CarDetails carDetails;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.i("PhotoFragment", "SaleCarPhotoFragment oncrete");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragmnet_layout_xs, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView must run first, because initData attaches the adapter created there to the grid
        // found there.
        initView(view);
        initData();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (mCarPhotoManager != null) {
            // The lists are compared element by element. When they differ, the manager's sale list is rebuilt
            // from Bimp.tempSelectBitmap_temp, which acts as the source of truth after returning
            // from the album or gallery.
            if (!mCarPhotoManager.getSaleImageBeans().equals(Bimp.tempSelectBitmap_temp)) {
                mCarPhotoManager.getSaleImageBeans().clear();
                mCarPhotoManager.getSaleImageBeans().addAll(Bimp.tempSelectBitmap_temp);
            }
        }
        // Runs on every start, even when the lists already match, so the grid redraws on each
        // return to this fragment.
        adapter.notifyDataSetChanged();
    }

    private void initView(View view) {
        noScrollGridView = (NoScrollGridView) view.findViewById(R.id.noScrollgridview2);
        noScrollGridView.setSelector(new ColorDrawable(0)); //设置点击的item没有蓝色阴影
        adapter = new PictureAdapter_xs(getActivity(),"xs");
        noScrollGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position,
                                    long id) {
                // With three images, positions 0 to 2 open the gallery and position 3, equal to
                // the list size, opens the selection menu.
                if (position == Bimp.getTempSelectBitmap_temp().size()) {
                    selectImgs(null, itemsOnClick);
                } else {
                    Intent intent = new Intent(getActivity(), GalleryActivity.class);
                    Bundle bundle = new Bundle();
                    // For image cells the grid position equals the index in the shared list, so
                    // the gallery can open on the tapped image.
                    bundle.putInt("ID", position);
                    bundle.putString("type", "xs");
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
            mCarPhotoManager.setSaleCarPhotoDownloadListener(this);
            carDetails = mCarPhotoManager.getCarDetails();
        }

        // Type "2" with an empty shared list leaves the grid without an adapter; it is attached
        // later by saleCarPhotoResult or salePhotoInfo.
        if ("2".equals(type_num)) {
            if (Bimp.tempSelectBitmap_temp.size() == 0) {
                //传递过来的图片为0并且 开启图片下载标志时调用
                if (CarPhotoManager.isSaleDownloadImage) {
                    if (mCarPhotoManager != null) {
                        // The static flag is cleared before the task starts, so a later initData
                        // does not download again, but only when a manager exists.
                        CarPhotoManager.isSaleDownloadImage = false;
                        mCarPhotoManager.saleImageDownloadTask();//获取网络图片
                    }
                }
            } else {
                Log.i("新增运行此处", "ssss");
                noScrollGridView.setAdapter(adapter);
            }
        } else {
            noScrollGridView.setAdapter(adapter);
        }
    }

    @Override
    public void saleCarPhotoResult(List<ImageBean> list) {
        // On a non-empty result the first image becomes the default; the images are appended to
        // the shared list, not swapped in for it.
        if (list.size() > 0)
            list.get(0).setDefault(true);
        Bimp.tempSelectBitmap_temp.addAll(list);
        if (noScrollGridView != null)//视图可能尚未创建
            noScrollGridView.setAdapter(adapter);
    }

    @Override
    public void salePhotoInfo(ImageBean imageBean) {
        // The image goes into both the manager's list and the shared static list, which keeps
        // the two lists equal for the check in onStart.
        if (mCarPhotoManager != null)
            mCarPhotoManager.addSaleImageBean(imageBean);
        Bimp.tempSelectBitmap_temp.add(imageBean);
        if (noScrollGridView != null)//视图可能尚未创建
            noScrollGridView.setAdapter(adapter);
    }

    /**
     * Passed to selectImgs; it closes menuWindow first, then starts the camera with the sale codes
     * or opens AlbumActivity with type "xs"; any other id only closes the menu.
     */
    private final View.OnClickListener itemsOnClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            menuWindow.dismiss();
            switch (v.getId()) {
                case R.id.item_popupwindows_camera:
                    takePhoto(SALE_MARK, SALE_TAKE_PHOTO_REQUEST);
                    break;
                case R.id.item_popupwindows_Photo:
                    Intent in = new Intent(getActivity(), AlbumActivity.class);
                    in.putExtra("type", "xs");
                    startActivity(in);
                    getActivity().overridePendingTransition(R.anim.downtoup, R.anim.dismiss);
                    break;
                default:
                    break;
            }
        }
    };
}
