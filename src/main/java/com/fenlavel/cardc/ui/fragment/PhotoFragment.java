/*
 * Base fragment that takes a photo or accepts a picked image, saves a JPEG copy in the app's
 * external cache folder, and passes it as an ImageBean to the CarPhotoManager set through
 * setCarPhotoManager. A caller starts with takePhoto(mark, code): the permission check leads to
 * goCamera. goCamera creates a file named by the current time in milliseconds on external storage
 * and launches the camera with the mark as request code. onActivityResult sorts results by mark:
 * assessment and sale photos stop being added once their list holds 26, and certificate results
 * may also come from a picked image. The shared uri field is cleared after every processed result.
 * The arguments must carry "type_num" and "title", which onCreate reads.
 */
package com.fenlavel.cardc.ui.fragment;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.fenlavel.cardc.R;
import com.fenlavel.cardc.model.ImageBean;
import com.fenlavel.cardc.ui.manager.CarPhotoManager;
import com.fenlavel.cardc.ui.popwindow.SelectPicPopupWindow;
import com.fenlavel.cardc.utils.ImageUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import pub.devrel.easypermissions.EasyPermissions;

public class PhotoFragment extends Fragment {
    /**
     * Set in onCreate to the app's external cache folder; saveMyBitmap writes every copy here.
     */
    private File saveFolder;
    protected boolean isDownloadImage = true;
    protected boolean isDownloadFinished = false;
    /**
     * Kept so the permission callback can open the camera for the same photo category after the
     * user grants access.
     */
    private int iMark;
    private String description;
    protected static final String TAG = "PhotoFragment";
    protected Context mContext;
    protected String title;
    protected String type_num;

    protected SelectPicPopupWindow menuWindow;
    protected File cameraSavePath;
    /**
     * These marks are the request codes passed to startActivityForResult and matched in
     * onActivityResult.
     */
    protected static final int ASSESS_MARK = 125;
    protected static final int SALE_MARK = 126;
    protected static final int CERT_MARK = 127;
    protected static final int ASSESS_TAKE_PHOTO_REQUEST = 1001;
    protected static final int SALE_TAKE_PHOTO_REQUEST = 1002;
    protected static final int CERT_TAKE_PHOTO_REQUEST = 1003;
    /**
     * Holds the capture or picked-image URI; null on a certificate result means the image came
     * back in the result data, not from this fragment's camera launch.
     */
    protected Uri uri;
    protected CarPhotoManager mCarPhotoManager;
    private final String[] mPermissionList = new String[]{
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Context context = getActivity().getApplicationContext();
        saveFolder = context.getExternalCacheDir();
        type_num = getArguments().getString("type_num");
        title = getArguments().getString("title");
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext =context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    public void setCarPhotoManager(CarPhotoManager carPhotoManager) {
        mCarPhotoManager=carPhotoManager;
    }

    protected void selectImgs(String description, View.OnClickListener itemsOnClick) {
        this.description = description;
        menuWindow = new SelectPicPopupWindow(getActivity(), itemsOnClick,2);
        //设置layout在PopupWindow中显示的位置
        menuWindow.showAtLocation((View) getActivity().findViewById(R.id.llImage),
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * 处理拍照
     */
    protected void takePhoto(int iMark, int permissionRequestCode) {
        this.iMark = iMark;
        // From API 23 the camera and storage permissions are requested at runtime, with
        // permissionRequestCode as the request code. onRequestPermissionsResult then opens the
        // camera with the stored iMark.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //检查权限是否已被授权
            if(EasyPermissions.hasPermissions(getContext(), mPermissionList)) {
                goCamera(iMark);
            } else {
                //授权请求 EasyPermissions
                EasyPermissions.requestPermissions(this, "需要获取您拍照的权限", permissionRequestCode, mPermissionList);
            }
        } else {
            goCamera(iMark);
        }
    }

    protected void goCamera(int mark) {
        // When external storage is not mounted, no intent is started and no result arrives.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            cameraSavePath = new File(Environment.getExternalStorageDirectory().getPath() + "/" + System.currentTimeMillis() + ".jpg");
            Intent in = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                uri = FileProvider.getUriForFile(getContext(),
                        "com.fenlavel.cardc.fileprovider", cameraSavePath);
                in.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } else {
                uri = Uri.fromFile(cameraSavePath);
            }
            in.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            // Using the mark as request code lets onActivityResult pick the photo category.
            startActivityForResult(in, mark);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // imageBean stays null when a list is full or loading fails, and then no callback is made.
        ImageBean imageBean = null;
        switch (requestCode){
            case ASSESS_MARK://拍照返回
                if (mCarPhotoManager!=null) {
                    // With 26 assessment photos already held, a new one is ignored.
                    if (mCarPhotoManager.getAssessImageBeans().size()<26) {
                        imageBean = getPhotoInfo();
                        if (imageBean!=null){
                            mCarPhotoManager.photoInfoCallback("评估照片",imageBean);
                        }
                    }
                }

                break;
            case SALE_MARK:
                if (mCarPhotoManager!=null) {
                    if (mCarPhotoManager.getSaleImageBeans().size()<26) {
                        imageBean = getPhotoInfo();
                        if (imageBean!=null){
                            mCarPhotoManager.photoInfoCallback("销售照片",imageBean);
                        }
                    }
                }
                break;
            case CERT_MARK:
                if (uri==null){
                    if (data!=null) {
                        uri = data.getData();
                        // The new path only supplies a file name for the cached copy; for example
                        // ".../1234.jpg" is saved as 1234.jpg in saveFolder.
                        cameraSavePath = new File(Environment.getExternalStorageDirectory().getPath() + "/" + System.currentTimeMillis() + ".jpg");
                        imageBean = getPhotoInfoFromImage();
                    }
                }else {
                    imageBean = getPhotoInfo();
                }
                if (mCarPhotoManager!=null&&imageBean!=null){
                    mCarPhotoManager.photoInfoCallback("证件照片",imageBean);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Loads the bitmap from uri, rotates it by the degree ImageUtil reads from cameraSavePath, and
     * saves it to the cache folder under the same file name. It returns null on IOException or
     * when uri is null.
     */
    private ImageBean getPhotoInfo() {
        ImageBean imageBean;
        if (uri!=null){
            try {
                //拿到bitmap格式的照片
                Bitmap bitmap = ImageUtil.getBitmapFormUri(uri,getContext());
                //拿到照片的路径从而拿到这个照片的信息,判断是否需要旋转
                int degree = ImageUtil.getBitmapDegree(cameraSavePath.getPath());
                if (degree != 0) {
                    //旋转照片角度
                    bitmap = ImageUtil.rotateBitmapByDegree(bitmap, degree);
                }
                //拿到bitmap保存到本地
                imageBean=saveMyBitmap(bitmap, String.valueOf(cameraSavePath));
            } catch (IOException e) {
                imageBean=null;
                e.printStackTrace();
            }
        }else {
            imageBean=null;
        }
        // Clearing uri lets the next certificate result with a null uri be treated as a picked
        // image.
        uri =null;
        return imageBean;
    }
    /**
     * Same as getPhotoInfo but without rotation, since no file exists at the freshly built
     * cameraSavePath.
     */
    private ImageBean getPhotoInfoFromImage() {
        ImageBean imageBean;
        if (uri!=null){
            try {
                //拿到bitmap格式的照片
                Bitmap bitmap = ImageUtil.getBitmapFormUri(uri,getContext());
                //拿到bitmap保存到本地
                imageBean=saveMyBitmap(bitmap, String.valueOf(cameraSavePath));
            } catch (IOException e) {
                imageBean=null;
                e.printStackTrace();
            }
        }else {
            imageBean=null;
        }
        uri =null;
        return imageBean;
    }



    /**
     * Only the file name of bitName is used. Any existing file of that name in saveFolder is
     * deleted first, and the bitmap is written as JPEG at quality 100. It returns null when
     * writing throws IOException.
     */
    private ImageBean saveMyBitmap(Bitmap bitmap, String bitName) {
        ImageBean imageBean=null;
        File file1 = new File(bitName);
        String fileName = file1.getName();
        File file = new File(saveFolder, fileName);
        if (file.exists()) {
            file.delete();
        }
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
            imageBean=new ImageBean();
            imageBean.setBitmap(bitmap);
            imageBean.setPath(file.getPath());
            imageBean.setUpload(false);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return imageBean;
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The request code is not checked; any permission result that leaves all requested
        // permissions granted opens the camera for the stored iMark.
        if (EasyPermissions.hasPermissions(getContext(), permissions)) {
            goCamera(iMark);

        }
    }
}
