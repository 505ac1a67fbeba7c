/*
 * Shows ten vehicle-document photo slots, each an ImageView with a caption, and lets the user pick
 * a camera or gallery image for a slot. Slots are keyed by the integers 117–126. getCertID and
 * getCertDescription convert between those keys and the caption strings, and bindView, bindBitmap
 * and onClick switch on the keys. Images are ImageBean entries in the shared
 * Bimp.tempSelectCertBitmap list, matched to a slot by description; in mode "2" CarPhotoManager
 * fills that list by download and reports through certCarPhotoResult. A tap stores the slot's
 * caption in description, and certPhotoInfo later uses it to store and show the returned image.
 */
package com.fenlavel.cardc.ui.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenlavel.cardc.R;
import com.fenlavel.cardc.model.ImageBean;
import com.fenlavel.cardc.ui.manager.CarPhotoManager;
import com.fenlavel.cardc.utils.Bimp;

import java.util.List;

/**
 * Receives download results and single-photo results from CarPhotoManager through its listener
 * interface, and handles taps on all ten slot images itself.
 */
public class CertPhotoFragment extends PhotoFragment implements CarPhotoManager.CertCarPhotoDownloadListener, View.OnClickListener {

    /**
     * Caption views, one per slot; bindView sets each one to its slot's description string.
     */
    private TextView xingshizheng; // 行驶证
    private TextView cheliangpaizhao; // 车辆牌照
    private TextView gouzhishuizheng; // 购置税证
    private TextView maizhushenfenzheng; // 买主身份证
    private TextView qitaone; // 其他一
    private TextView dengjizheng; // 登记证
    private TextView yuanshifapiao; // 原始发票
    private TextView yuancheshenfenzheng; // 原车辆身份证
    private TextView cheliangmingpai; // 车辆名牌
    private TextView qitatwo; // 其他二

    /**
     * Photo views, one per slot. bindView shows either the stored bitmap or the placeholder
     * drawable, and bindBitmap shows a newly picked bitmap.
     */
    private ImageView tv_xingshizheng; // 行驶证
    private ImageView tv_cheliangpaizhao; // 车辆牌照
    private ImageView tv_gouzhishuizheng; // 购置税证
    private ImageView tv_maizhushenfenzheng; // 买主身份证
    private ImageView tv_qita_one; // 其他一
    private ImageView tv_dengjizheng; // 登记证
    private ImageView tv_yuanshifapiao; // 原始发票
    private ImageView tv_yuancheshenfenzheng; // 原车辆身份证
    private ImageView tv_cheliangmingpai; // 车辆名牌
    private ImageView tv_qita_two; // 其他二

    private View view;

    /**
     * Placeholder drawables, parallel by index to drawName: drawID[i] is shown for the slot
     * captioned drawName[i] when no bean matches it. The index order differs from the key order,
     * e.g. index 5 is the 118 slot and index 1 is the 119 slot.
     */
    private final int[] drawID = new int[] {
            R.drawable.addcarzjpic_1_2x,
            R.drawable.addcarzjpic_3_2x,
            R.drawable.addcarzjpic_5_2x,
            R.drawable.addcarzjpic_7_2x,
            R.drawable.addcarzjpic_9_2x,
            R.drawable.addcarzjpic_2_2x,
            R.drawable.addcarzjpic_4_2x,
            R.drawable.addcarzjpic_6_2x,
            R.drawable.addcarzjpic_8_2x,
            R.drawable.addcarzjpic_9_2x,
    };

    /**
     * Caption resources in the order bindView walks them. Each entry is turned into a key through
     * getCertID, so an entry that getCertID does not recognise leaves its slot unbound.
     */
    private final int[] drawName = new int[] {
            R.string.txt_xingshizheng,
            R.string.txt_cheliangpaizhao,
            R.string.txt_gouzhishuizheng,
            R.string.txt_idcard_buyer,
            R.string.txt_other_one,
            R.string.txt_dengjizheng,
            R.string.txt_yuanshigouchefapiao,
            R.string.txt_idcard_owner,
            R.string.txt_cheliangmingpai,
            R.string.txt_other_two,
    };

    /**
     * Caption of the slot tapped last. onClick sets it before the picker opens, and certPhotoInfo
     * and replaceImageBean read it to route the returned image. It is null until the first tap.
     */
    private String description = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.i("PhotoFragment", "CertPhotoFragment oncreate");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_zj, null);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView must run first, because initData can call bindView, which writes to the views
        // that initView looks up.
        initView(view);
        initData();
    }

    /* 初始化View控件 */
    private void initView(View view) {
        // Looks up all twenty views and registers this fragment as the click listener on the ten
        // image views; onClick then tells the slots apart by view id.
        tv_xingshizheng = (ImageView) view.findViewById(R.id.tv_xingshizheng);
        tv_cheliangpaizhao = (ImageView) view.findViewById(R.id.tv_cheliangpaizhao);
        tv_gouzhishuizheng = (ImageView) view.findViewById(R.id.tv_gouzhishuizheng);
        tv_maizhushenfenzheng = (ImageView) view.findViewById(R.id.tv_maizhushenfenzheng);
        tv_qita_one = (ImageView) view.findViewById(R.id.tv_qita_one);
        tv_dengjizheng = (ImageView) view.findViewById(R.id.tv_dengjizheng);
        tv_yuanshifapiao = (ImageView) view.findViewById(R.id.tv_yuanshifapiao);
        tv_yuancheshenfenzheng = (ImageView) view.findViewById(R.id.tv_yuancheshenfenzheng);
        tv_cheliangmingpai = (ImageView) view.findViewById(R.id.tv_cheliangmingpai);
        tv_qita_two = (ImageView) view.findViewById(R.id.tv_qita_two);

        xingshizheng = (TextView) view.findViewById(R.id.xingshizheng_name);
        cheliangpaizhao = (TextView) view.findViewById(R.id.cheliangpaizhao_name);
        gouzhishuizheng = (TextView) view.findViewById(R.id.gouzhishuizheng_name);
        maizhushenfenzheng = (TextView) view.findViewById(R.id.maizhushenfenzheng_name);
        qitaone = (TextView) view.findViewById(R.id.qita_one_name);
        dengjizheng = (TextView) view.findViewById(R.id.dengjizheng_name);
        yuanshifapiao = (TextView) view.findViewById(R.id.yuanshifapiao_name);
        yuancheshenfenzheng = (TextView) view.findViewById(R.id.yuancheshenfenzheng_name);
        cheliangmingpai = (TextView) view.findViewById(R.id.cheliangmingpai_name);
        qitatwo = (TextView) view.findViewById(R.id.qita_two_name);

        tv_xingshizheng.setOnClickListener(this);
        tv_cheliangpaizhao.setOnClickListener(this);
        tv_gouzhishuizheng.setOnClickListener(this);
        tv_maizhushenfenzheng.setOnClickListener(this);
        tv_qita_one.setOnClickListener(this);
        tv_dengjizheng.setOnClickListener(this);
        tv_yuanshifapiao.setOnClickListener(this);
        tv_yuancheshenfenzheng.setOnClickListener(this);
        tv_cheliangmingpai.setOnClickListener(this);
        tv_qita_two.setOnClickListener(this);
    }

    /**
     * Registers this fragment as the manager's listener before any download starts, so that
     * certCarPhotoResult can reach it.
     */
    private void initData() {
        if (mCarPhotoManager != null) {
            mCarPhotoManager.setCertCarPhotoDownloadListener(this);
        }

        // In mode "2" the images come from the network download; any other value shows whatever
        // the shared Bimp list already holds.
        if (type_num.equals("2")) {
            // 当网络图片的数据池为空时，去判断网络图片的下载
            boolean isEmpty = (Bimp.tempSelectCertBitmap.size() == 0);

            // A download starts only when the shared list is empty and the static
            // isCertDownloadImage flag is still set. Clearing the flag before the call means a
            // view created later will not start a second download. If neither branch applies,
            // bindView is not called here and the slots stay as inflated until certCarPhotoResult
            // binds them.
            if (isEmpty && CarPhotoManager.isCertDownloadImage) {
                // 网络图片下载异步线程
                if (mCarPhotoManager != null) {
                    Log.i("PhotoFragment", "certImageDownloadTask open");
                    CarPhotoManager.isCertDownloadImage = false;
                    mCarPhotoManager.certImageDownloadTask();
                }
            }
            // 然后去刷新网络图片的显示
            else if (CarPhotoManager.isCertDownloadFinished) {
                // The download finished earlier, so the shared list already holds its results.
                bindView(Bimp.tempSelectCertBitmap);
            }
        } else {
            // Bimp已有本地的图片，直接显示
            bindView(Bimp.tempSelectCertBitmap);
        }
    }

    /**
     * For each of the ten captions, finds the slot key and the first bean whose description equals
     * that caption. It then sets the caption text and either the bean's bitmap or the placeholder.
     * Example: i = 5 gives txt_dengjizheng and key 118, so dengjizheng gets the text and
     * tv_dengjizheng gets the matching bitmap or drawID[5]. The method is synchronized on the
     * fragment, so concurrent calls run one after another.
     */
    private synchronized void bindView(List<ImageBean> tempSelectBitmap) {
        for (int i = 0; i < drawID.length; i++) {
            String defaultValue = getString(drawName[i]);
            int certIndex = getCertID(defaultValue);
            ImageBean imageBean = isContain(tempSelectBitmap,defaultValue);
            // A key of -1, meaning the caption was not recognised, matches no case, and nothing is
            // set for that index.
            switch (certIndex) {
                case 117:
                    xingshizheng.setText(defaultValue);
                    if (imageBean!=null) {
                        tv_xingshizheng.setImageBitmap(imageBean.getBitmap());
                    } else {
                        tv_xingshizheng.setImageResource(drawID[i]);
                    }
                    break;

                case 118:
                    dengjizheng.setText(defaultValue);
                    if (imageBean!=null) {
                        tv_dengjizheng.setImageBitmap(imageBean.getBitmap());
                    } else {
                        tv_dengjizheng.setImageResource(drawID[i]);
                    }
                    break;

                case 119:
                    cheliangpaizhao.setText(defaultValue);
                    if (imageBean!=null) {
                        tv_cheliangpaizhao.setImageBitmap(imageBean.getBitmap());
                    } else {
                        tv_cheliangpaizhao.setImageResource(drawID[i]);
                    }
                    break;

                case 120:
                    yuanshifapiao.setText(defaultValue);
                    if (imageBean!=null) {
                        tv_yuanshifapiao.setImageBitmap(imageBean.getBitmap());
                    } else {
                        tv_yuanshifapiao.setImageResource(drawID[i]);
                    }
                    break;

                case 121:
                    gouzhishuizheng.setText(defaultValue);
                    if (imageBean!=null) {
                        tv_gouzhishuizheng.setImageBitmap(imageBean.getBitmap());
                    } else {
                        tv_gouzhishuizheng.setImageResource(drawID[i]);
                    }
                    break;

                case 122:
                    yuancheshenfenzheng.setText(defaultValue);
                    if (imageBean!=null) {
                        tv_yuancheshenfenzheng.setImageBitmap(imageBean.getBitmap());
                    } else {
                        tv_yuancheshenfenzheng.setImageResource(drawID[i]);
                    }
                    break;

                case 123:
                    maizhushenfenzheng.setText(defaultValue);
                    if (imageBean!=null) {
                        tv_maizhushenfenzheng.setImageBitmap(imageBean.getBitmap());
                    } else {
                        tv_maizhushenfenzheng.setImageResource(drawID[i]);
                    }
                    break;

                case 124:
                    cheliangmingpai.setText(defaultValue);
                    if (imageBean!=null) {
                        tv_cheliangmingpai.setImageBitmap(imageBean.getBitmap());
                    } else {
                        tv_cheliangmingpai.setImageResource(drawID[i]);
                    }
                    break;

                case 125:
                    qitaone.setText(defaultValue);
                    if (imageBean!=null) {
                        tv_qita_one.setImageBitmap(imageBean.getBitmap());
                    } else {
                        tv_qita_one.setImageResource(drawID[i]);
                    }
                    break;

                case 126:
                    qitatwo.setText(defaultValue);
                    if (imageBean!=null) {
                        tv_qita_two.setImageBitmap(imageBean.getBitmap());
                    } else {
                        tv_qita_two.setImageResource(drawID[i]);
                    }
                    break;
            }
        }
    }

    /**
     * Linear scan that returns the first bean whose description equals des, or null when none
     * does; null makes bindView fall back to the placeholder. An empty list always gives null.
     */
    private ImageBean isContain(List<ImageBean> tempSelectBitmap, String des) {
        for (ImageBean ii : tempSelectBitmap) {
            if (ii.getDes().equals(des)) {
                return ii;
            }
        }

        return null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Maps the tapped view id to its slot key. The key is used only to look up the caption, and
     * the caption is what later routes the result.
     */
    @Override
    public void onClick(View v) {
        // Stays -1 for an id not listed here; getCertDescription then returns "", so description
        // becomes "".
        int certId = -1;
        switch (v.getId()) {
            case R.id.tv_cheliangmingpai: // 车辆名牌
                certId = 124;
                break;

            case R.id.tv_cheliangpaizhao: // 车辆牌照
                certId = 119;
                break;

            case R.id.tv_dengjizheng: // 登记证
                certId = 118;
                break;

            case R.id.tv_gouzhishuizheng: // 购置税证
                certId = 121;
                break;

            case R.id.tv_maizhushenfenzheng: // 买主身份证
                certId = 123;
                break;

            case R.id.tv_qita_one: // 其他一
                certId = 125;
                break;


            case R.id.tv_qita_two: // 其他二
                certId = 126;
                break;

            case R.id.tv_xingshizheng: // 行驶证
                certId = 117;
                break;

            case R.id.tv_yuancheshenfenzheng: // 原车辆身份证
                certId = 122;
                break;

            case R.id.tv_yuanshifapiao: // 原始发票
                certId = 120;
                break;
        }

        // Must be set before the picker opens, because the result arrives later through
        // certPhotoInfo, which reads this field instead of receiving the slot.
        description = getCertDescription(certId);
        /* 调用popupWindow拍照，选择相册 */
        selectImgs(description, itemsOnClick);
    }


    /**
     * Handles the buttons of the picker popup opened by selectImgs.
     */
    private final View.OnClickListener itemsOnClick = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // Dismissed first, so the popup closes whichever button was pressed, unrecognised ones
            // included.
            menuWindow.dismiss();
            Intent intent;
            switch (v.getId()) {
                case R.id.item_popupwindows_camera: // 拍照
                    // Camera and gallery both use request code CERT_MARK, so the result handling
                    // cannot tell them apart by that code.
                    takePhoto(CERT_MARK, CERT_TAKE_PHOTO_REQUEST);
                    break;
                case R.id.item_popupwindows_Photo: // 照片墙
                    // Gallery path: requests any image through ACTION_GET_CONTENT, and the result
                    // comes back to this fragment under request code CERT_MARK.
                    intent = new Intent();
                    /* 开启Pictures画面Type设定为image */
                    intent.setType("image/*");
                    /* 使用Intent.ACTION_GET_CONTENT这个Action */
                    intent.setAction(Intent.ACTION_GET_CONTENT);
                    /* 取得相片后返回本画面 */
                    startActivityForResult(intent, CERT_MARK);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Sets one slot's image by key and leaves the captions untouched; unknown keys such as -1
     * change nothing.
     */
    private void bindBitmap(int certId, Bitmap bitmap) {
        switch (certId) {
            case 117:
                tv_xingshizheng.setImageBitmap(bitmap);
                break;

            case 118:
                tv_dengjizheng.setImageBitmap(bitmap);
                break;

            case 119:
                tv_cheliangpaizhao.setImageBitmap(bitmap);
                break;

            case 120:
                tv_yuanshifapiao.setImageBitmap(bitmap);
                break;

            case 121:
                tv_gouzhishuizheng.setImageBitmap(bitmap);
                break;

            case 122:
                tv_yuancheshenfenzheng.setImageBitmap(bitmap);
                break;

            case 123:
                tv_maizhushenfenzheng.setImageBitmap(bitmap);
                break;

            case 124:
                tv_cheliangmingpai.setImageBitmap(bitmap);
                break;

            case 125:
                tv_qita_one.setImageBitmap(bitmap);
                break;

            case 126:
                tv_qita_two.setImageBitmap(bitmap);
                break;
        }
    }

    // 获取对应的name值
    public String getCertDescription(int certId) {
        // Inverse of getCertID: turns a slot key into its caption string, and returns "" for any
        // key outside 117–126.
        String description = "";
        switch (certId) {
            case 117:
                description = getString(R.string.txt_xingshizheng);
                break;

            case 118:
                description = getString(R.string.txt_dengjizheng);
                break;

            case 119:
                description = getString(R.string.txt_cheliangpaizhao);
                break;

            case 120:
                description = getString(R.string.txt_yuanshigouchefapiao);
                break;

            case 121:
                description = getString(R.string.txt_gouzhishuizheng);
                break;

            case 122:
                description = getString(R.string.txt_idcard_owner);
                break;

            case 123:
                description = getString(R.string.txt_idcard_buyer);
                break;

            case 124:
                description = getString(R.string.txt_cheliangmingpai);
                break;

            case 125:
                description = getString(R.string.txt_other_one);
                break;

            case 126:
                description = getString(R.string.txt_other_two);
                break;
        }

        return description;
    }

    /**
     * Compares the caption with each of the ten caption resources in turn and returns the matching
     * key from 117 to 126, or -1 if none matches. Example: the text of txt_other_two yields 126.
     * Because it compares resolved strings, two resources with equal text would both map to the
     * first key tested.
     */
    private int getCertID(String defaultValue) {
        int certIndex = -1;
        if (defaultValue.equals(getString(R.string.txt_xingshizheng))) {
            certIndex = 117;
        } else if (defaultValue.equals(getString(R.string.txt_dengjizheng))) {
            certIndex = 118;
        } else if (defaultValue.equals(getString(R.string.txt_cheliangpaizhao))) {
            certIndex = 119;
        } else if (defaultValue.equals(getString(R.string.txt_yuanshigouchefapiao))) {
            certIndex = 120;
        } else if (defaultValue.equals(getString(R.string.txt_gouzhishuizheng))) {
            certIndex = 121;
        } else if (defaultValue.equals(getString(R.string.txt_idcard_owner))) {
            certIndex = 122;
        } else if (defaultValue.equals(getString(R.string.txt_idcard_buyer))) {
            certIndex = 123;
        } else if (defaultValue.equals(getString(R.string.txt_cheliangmingpai))) {
            certIndex = 124;
        } else if (defaultValue.equals(getString(R.string.txt_other_one))) {
            certIndex = 125;
        } else if (defaultValue.equals(getString(R.string.txt_other_two))) {
            certIndex = 126;
        }

        return certIndex;
    }


    /**
     * Receives one newly obtained image and stores it under the caption of the slot tapped last,
     * in the manager's list and in the shared Bimp list, then shows it. The same ImageBean object
     * goes into both lists.
     */
    @Override
    public void certPhotoInfo(ImageBean imageBean) {
        // When the manager is null, neither list changes, but the slot view is still updated
        // below.
        if (mCarPhotoManager != null) {
            // 首先判断与之相同的图片，是否已存在 true 已存在 false 不存在
            if (!replaceImageBean(mCarPhotoManager.getCertImageBeans(),imageBean)) {
                // No entry with this caption exists yet, so the bean is tagged with it and
                // appended.
                imageBean.setDes(description);
                mCarPhotoManager.getCertImageBeans().add(imageBean);
            }
            // The second call can overwrite the bean's id with that of the matching entry in the
            // Bimp list.
            if (!replaceImageBean(Bimp.tempSelectCertBitmap,imageBean)){
                imageBean.setDes(description);
                Bimp.tempSelectCertBitmap.add(imageBean);
            }
        }
        // getCertID(description) picks the view; a description that matches no caption leaves
        // every view unchanged.
        bindBitmap(getCertID(description),imageBean.getBitmap());
    }

    /**
     * Finds the first bean whose description equals the description field, not the new bean's own.
     * If one exists, it gives the new bean the old bean's id and description and moves the new
     * bean to the end of the list in place of the old one. Returns whether a replacement happened.
     */
    private boolean replaceImageBean(List<ImageBean> beans, ImageBean imageBean) {
        boolean isExist = false;

        for (ImageBean ii:beans) {
            if (ii.getDes().equals(description) ) {
                imageBean.setId(ii.getId());
                imageBean.setDes(ii.getDes());
                // The break right after the remove and add stops the for-each before its iterator
                // advances over the modified list.
                beans.remove(ii);
                beans.add(imageBean);
                isExist = true;
                break;
            }
        }

        return isExist;
    }

    /**
     * Called with the downloaded images. Appends them to the shared list, shows them, and then
     * marks the download finished so that later initData calls bind from the shared list.
     */
    @Override
    public void certCarPhotoResult(List<ImageBean> bitmap) {
        Log.i("PhotoFragment", "certCarPhotoResult");
        Bimp.tempSelectCertBitmap.addAll(bitmap);
        // Binds from the downloaded list itself; slots with no matching bean in it get their
        // placeholder.
        bindView(bitmap);
        CarPhotoManager.isCertDownloadFinished = true;
    }
}
