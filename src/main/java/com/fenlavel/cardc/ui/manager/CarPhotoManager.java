/*
 * Loads and tracks a car's photos in three groups keyed by the three type strings. Each group has
 * a DownloadImageTask that runs on a background thread: it picks the matching PicURL entries from
 * the CarDetails given to setCarDetail and fetches each bitmap. Back on the main thread, it
 * appends the results to the group's list and passes them to that group's listener. Callers must
 * set the details and the listener before starting a download: without details nothing is fetched,
 * and without a listener the results are dropped. release clears the listeners, quits the helper
 * thread and cancels the tasks.
 */
package com.fenlavel.cardc.ui.manager;

import android.content.Context;
import android.os.AsyncTask;
import android.os.HandlerThread;
import android.util.Log;

import com.fenlavel.cardc.model.CarDetails;
import com.fenlavel.cardc.model.ImageBean;
import com.fenlavel.cardc.model.PicURL;
import com.fenlavel.cardc.utils.ImageUtil;

import java.util.ArrayList;
import java.util.List;

public class CarPhotoManager {
    private final Context mContext;

    public static final String SALE_TYPE = "销售照片";
    public static final String ASSESS_TYPE = "评估照片";
    public static final String CERT_TYPE = "证件照片";

    private static final String UNNAME_CERT_NAME = "未命名";

    private final ArrayList<PicURL> assessPics = new ArrayList<>();
    private final ArrayList<PicURL> salePics = new ArrayList<>();
    private final ArrayList<PicURL> certPics = new ArrayList<>();

    private final ArrayList<PicURL> addAssessPics = new ArrayList<>();
    private final ArrayList<PicURL> addSalePics = new ArrayList<>();
    private final ArrayList<PicURL> addCertPics = new ArrayList<>();

    /**
     * Current photos per group, filled by downloads and the add methods. The getters return these
     * same list objects, so callers see later changes and their own edits change the manager's
     * state.
     */
    private final ArrayList<ImageBean> assessImageBean = new ArrayList<>();
    private final ArrayList<ImageBean> saleImageBean = new ArrayList<>();
    private final ArrayList<ImageBean> certImageBean = new ArrayList<>();

    /**
     * Uploaded photos the user removed, kept apart from the current lists by the remove methods.
     */
    private final ArrayList<ImageBean> removeAssessImageBeans = new ArrayList<>();
    private final ArrayList<ImageBean> removeSaleImageBeans = new ArrayList<>();
    private final ArrayList<ImageBean> removeCertImageBeans = new ArrayList<>();

    private CarDetails mCarDetails;

    /**
     * Set once at construction and only exposed through getType.
     */
    private int carPhotoType = 0;

    private final HandlerThread handlerThread;

    /**
     * Each task is created once in the constructor, and an AsyncTask instance can be executed only
     * once. So each group's download can be started at most one time per manager, and not at all
     * after release nulls the task.
     */
    private DownloadImageTask assessImageTask = null;
    private DownloadImageTask saleImageTask = null;
    private DownloadImageTask certImageTask = null;
    public static boolean isAssessDownloadImage = true;
    public static boolean isSaleDownloadImage = true;
    public static boolean isCertDownloadImage = true;

    public static boolean isAssessDownloadFinished = false;
    public static boolean isSaleDownloadFinished = false;
    public static boolean isCertDownloadFinished = false;

    private SaleCarPhotoDownloadListener mSaleCarPhotoDownloadListener = null;
    private AssessCarPhotoDownloadListener mAssessCarPhotoDownloadListener = null;
    private CertCarPhotoDownloadListener mCertCarPhotoDownloadListener = null;

    /**
     * The result callback receives the whole downloaded batch of its group, and the info callback
     * is fed one bean at a time by photoInfoCallback.
     */
    public interface SaleCarPhotoDownloadListener {
        void saleCarPhotoResult(List<ImageBean> list);

        void salePhotoInfo(ImageBean bean);
    }

    public interface AssessCarPhotoDownloadListener {
        void assessCarPhotoResult(List<ImageBean> list);

        void assessPhotoInfo(ImageBean bean);
    }

    public interface CertCarPhotoDownloadListener {
        void certCarPhotoResult(List<ImageBean> list);

        void certPhotoInfo(ImageBean bean);
    }

    public CarPhotoManager(Context context, int carPhotoType) {
        this.mContext = context;
        this.carPhotoType = carPhotoType;
        assessImageTask = new DownloadImageTask();
        saleImageTask = new DownloadImageTask();
        certImageTask = new DownloadImageTask();
        // Started here and quit in release, so release should be called when the manager is done.
        handlerThread = new HandlerThread("photo_thread");
        handlerThread.start();
    }

    public void setCarDetail(CarDetails carDetails) {
        this.mCarDetails = carDetails;
    }

    public CarDetails getCarDetails() {
        return mCarDetails;
    }


    public int getType() {
        return carPhotoType;
    }

    public List<ImageBean> getAssessImageBeans() {
        return assessImageBean;
    }

    public List<ImageBean> getSaleImageBeans() {
        return saleImageBean;
    }

    public List<ImageBean> getCertImageBeans() {
        return certImageBean;
    }

    public void addAssessImageBean(ImageBean bean) {
        assessImageBean.add(bean);
    }

    public void addSaleImageBean(ImageBean bean) {
        saleImageBean.add(bean);
    }

    public void addCertImageBean(ImageBean bean) {
        certImageBean.add(bean);
    }


    /**
     * An uploaded bean is moved to the removal list only if it is currently present, so removing
     * the same uploaded bean twice records it once. A bean not yet uploaded is simply dropped. The
     * sale and cert versions below follow the same rule for their own lists.
     */
    public void removeAssessImageBean(ImageBean bean) {
        if (bean.isUpload()) {
            if (assessImageBean.contains(bean)) {
                removeAssessImageBeans.add(bean);
                assessImageBean.remove(bean);
            }
        } else {
            assessImageBean.remove(bean);
        }
    }

    public void removeSaleImageBean(ImageBean bean) {
        if (bean.isUpload()) {
            if (saleImageBean.contains(bean)) {
                removeSaleImageBeans.add(bean);
                saleImageBean.remove(bean);
            }
        } else {
            saleImageBean.remove(bean);
        }
    }

    public void removeCertImageBean(ImageBean bean) {
        if (bean.isUpload()) {
            if (certImageBean.contains(bean)) {
                removeCertImageBeans.add(bean);
                certImageBean.remove(bean);
            }
        } else {
            certImageBean.remove(bean);
        }
    }

    public void assessImageDownloadTask() {
        // Starts the assess group's download, and does nothing once release has cleared the task.
        if (assessImageTask != null) {
            assessImageTask.execute(ASSESS_TYPE);
        }
    }

    public void saleImageDownloadTask() {
        if (saleImageTask != null) {
            saleImageTask.execute(SALE_TYPE);
        }
    }

    public void certImageDownloadTask() {
        if (certImageTask != null) {
            certImageTask.execute(CERT_TYPE);
        }
    }

    /**
     * Listeners are cleared first, so photoInfoCallback stops forwarding and finished downloads
     * find no listener. A task that was already cancelled keeps its reference; any other task is
     * cancelled with interruption and then dropped.
     */
    public void release() {
        mAssessCarPhotoDownloadListener = null;
        mSaleCarPhotoDownloadListener = null;
        mCertCarPhotoDownloadListener = null;

        handlerThread.quit();

        if (assessImageTask != null && !assessImageTask.isCancelled()) {
            assessImageTask.cancel(true);
            assessImageTask = null;
        }

        if (saleImageTask != null && !saleImageTask.isCancelled()) {
            saleImageTask.cancel(true);
            saleImageTask = null;
        }

        if (certImageTask != null && !certImageTask.isCancelled()) {
            certImageTask.cancel(true);
            certImageTask = null;
        }
    }

    /**
     * Recycles the bitmap of every bean in the list, so the beans must not be drawn afterwards,
     * and each one must hold a bitmap.
     */
    public void releaseBitmap(List<ImageBean> list) {
        for (ImageBean imageBean : list) {
            imageBean.getBitmap().recycle();
        }
    }

    /**
     * Keeps the car's pictures whose type equals the given one. For the cert type only, it then
     * prefers the entries whose description lacks UNNAME_CERT_NAME. Example: with four cert
     * pictures, two of which carry UNNAME_CERT_NAME, the other two are returned, and if all four
     * carry it, all four are returned. For the other types the preferred list stays empty, so
     * every matching picture is returned.
     */
    private List<PicURL> getPic(String type) {
        List<PicURL> temp = new ArrayList<>();
        List<PicURL> picurl = mCarDetails.getPicurl();
        if (picurl.size() > 0) {
            for (PicURL pic : picurl) {
                String leixing = pic.getLeixing();
                if (leixing.equals(type)) {
                    temp.add(pic);
                }
            }
        }


        List<PicURL> list = new ArrayList<>();
        for (PicURL pic : temp) {
            boolean isCertType = pic.getLeixing().equals(CarPhotoManager.CERT_TYPE);
            boolean isUname = !pic.getDescription().contains(CarPhotoManager.UNNAME_CERT_NAME);//描述不包含未命名,则认为是命名样本
            Log.i("PhotoFragment", "isCertType = " + isCertType + " ;isUname = " + isUname);
            if (isCertType && isUname) {
                list.add(pic);
            }
        }

        if (list.size() > 0) {
            Log.i("PhotoFragment", "temp size = " + list.size());
            return list;
        } else {
            return temp;
        }
    }

    /**
     * type and imageBeans are written in doInBackground and read in onPostExecute. AsyncTask runs
     * those two in that order, so the main thread sees the finished list.
     */
    private class DownloadImageTask extends AsyncTask<String, Integer, Void> {
        String type = null;
        List<ImageBean> imageBeans = new ArrayList<>();

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(String... params) {

            if (mCarDetails != null && mCarDetails.getPicurl().size() > 0) {
                type = params[0];
                List<PicURL> pic = getPic(type);
                // Bitmaps are fetched one after another on the background thread. Each bean is
                // marked as uploaded, so removing it later puts it in the group's removal list.
                for (PicURL picURL : pic) {
                    ImageBean imageBean = new ImageBean();
                    imageBean.setId(picURL.getId());
                    imageBean.setDes(picURL.getDescription());
                    imageBean.setPath(picURL.getUrl());
                    imageBean.setUpload(true);
                    imageBean.setBitmap(ImageUtil.getURLimage(picURL.getUrl()));
                    imageBeans.add(imageBean);
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // type stays unset when there were no car details or pictures to download
            if (type == null) {
                return;
            }
            // Beans join the group list only when that group's listener is registered, so a
            // download that finishes with no listener leaves the list unchanged.
            switch (type) {
                case ASSESS_TYPE:
                    if (mAssessCarPhotoDownloadListener != null) {
                        assessImageBean.addAll(imageBeans);
                        mAssessCarPhotoDownloadListener.assessCarPhotoResult(imageBeans);
                    }
                    break;
                case SALE_TYPE:
                    if (mSaleCarPhotoDownloadListener != null) {
                        saleImageBean.addAll(imageBeans);
                        mSaleCarPhotoDownloadListener.saleCarPhotoResult(imageBeans);
                    }
                    break;
                case CERT_TYPE:
                    if (mCertCarPhotoDownloadListener != null) {
                        certImageBean.addAll(imageBeans);
                        mCertCarPhotoDownloadListener.certCarPhotoResult(imageBeans);
                    }
                    break;
            }
        }
    }

    /**
     * Routes one bean to the listener of the group named by key. Keys other than the three types
     * and groups with no listener are ignored, and the key must not be null because a switch on a
     * null String throws.
     */
    public void photoInfoCallback(String key, ImageBean imageBean) {
        switch (key) {
            case ASSESS_TYPE:
                if (mAssessCarPhotoDownloadListener != null) {
                    mAssessCarPhotoDownloadListener.assessPhotoInfo(imageBean);
                }
                break;
            case SALE_TYPE:
                if (mSaleCarPhotoDownloadListener != null) {
                    mSaleCarPhotoDownloadListener.salePhotoInfo(imageBean);
                }
                break;
            case CERT_TYPE:
                if (mCertCarPhotoDownloadListener != null) {
                    mCertCarPhotoDownloadListener.certPhotoInfo(imageBean);
                }
                break;
        }
    }

    /**
     * Replaces any earlier sale listener, and null stops sale callbacks.
     */
    public void setSaleCarPhotoDownloadListener(SaleCarPhotoDownloadListener listener) {
        this.mSaleCarPhotoDownloadListener = listener;
    }

    /**
     * Replaces any earlier assess listener, and null stops assess callbacks.
     */
    public void setAssessCarPhotoDownloadListener(AssessCarPhotoDownloadListener listener) {
        this.mAssessCarPhotoDownloadListener = listener;
    }

    /**
     * Replaces any earlier cert listener, and null stops cert callbacks.
     */
    public void setCertCarPhotoDownloadListener(CertCarPhotoDownloadListener listener) {
        this.mCertCarPhotoDownloadListener = listener;
    }
}
