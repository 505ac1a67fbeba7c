/*
 * Holds one record as 29 String fields and lets it cross Android component boundaries as a
 * Parcelable. Values come in either through the setters, starting from the empty constructor, or
 * from a Parcel via CREATOR and the protected constructor; writeToParcel is the reverse path.
 * Parcel strings carry no field names, only position, so the constructor's read sequence and
 * writeToParcel's write sequence must stay identical field for field. No setter or getter checks,
 * converts or trims its value, so numbers, times and flags all stay text.
 */
package com.fenlavel.cardc.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Implementing Parcelable obliges the class to supply describeContents, writeToParcel and a public
 * static CREATOR, and all three appear below.
 */
public class ChaXunjiLu implements Parcelable{

    /**
     * Every field is a String and starts as null; a field left null still round-trips, because
     * Parcel.writeString accepts null and readString gives it back.
     */
    private String id;
    private String wtbh;
    private String username;
    private String erpid;
    private String leixing;// 查询类型
    private String createtime;
    private String car_brand_id;//车辆品牌
    private String car_brand;
    /**
     * Kept as text and never parsed here, so a caller doing arithmetic must convert it and handle
     * a malformed or null value.
     */
    private String price; //估值
    private String image;
    private String notify_time;// 反馈时间
    private String notify_type;// 反馈类型
    private String notify_id;// 反馈编号
    private String order_id;// 一车一档编号
    private String last_time_to_shop;// 最后四s店维修时间
    private String total_mileage;// 行驶里程
    /**
     * Like total_mileage above it, held as text rather than a number, so a count such as 3 arrives
     * as the string "3".
     */
    private String number_of_accidents;// 事故次数
    private String result_description;// 描述
    /**
     * A single String; this class never splits it into separate entries.
     */
    private String result_images;// 图片
    private String result_status;// 理赔状态
    private String gmt_create;// 创建时间
    private String gmt_finish;// 完成时间
    private String company_id; // 保险公司id
    private String company; //保险公司
    private String policy_no; // 保险单号
    private String identify_no; // 车架号
    private String sign_type; // 加密类型
    private String sign; // 签名
    private String bz;

    /**
     * Leaves all 29 fields null; the setters below fill them one by one, while parceled copies are
     * built by the Parcel constructor instead.
     */
    public ChaXunjiLu() {
    }

    /**
     * Setters store the argument as given, null or empty included, with no check or conversion.
     */
    public void setId(String id) {
        this.id = id;
    }

    public void setWtbh(String wtbh) {
        this.wtbh = wtbh;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setErpid(String erpid) {
        this.erpid = erpid;
    }

    public void setLeixing(String leixing) {
        this.leixing = leixing;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public void setCar_brand_id(String car_brand_id) {
        this.car_brand_id = car_brand_id;
    }

    public void setCar_brand(String car_brand) {
        this.car_brand = car_brand;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setNotify_time(String notify_time) {
        this.notify_time = notify_time;
    }

    public void setNotify_type(String notify_type) {
        this.notify_type = notify_type;
    }

    public void setNotify_id(String notify_id) {
        this.notify_id = notify_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public void setLast_time_to_shop(String last_time_to_shop) {
        this.last_time_to_shop = last_time_to_shop;
    }

    public void setTotal_mileage(String total_mileage) {
        this.total_mileage = total_mileage;
    }

    public void setNumber_of_accidents(String number_of_accidents) {
        this.number_of_accidents = number_of_accidents;
    }

    public void setResult_description(String result_description) {
        this.result_description = result_description;
    }

    public void setResult_images(String result_images) {
        this.result_images = result_images;
    }

    public void setResult_status(String result_status) {
        this.result_status = result_status;
    }

    public void setGmt_create(String gmt_create) {
        this.gmt_create = gmt_create;
    }

    public void setGmt_finish(String gmt_finish) {
        this.gmt_finish = gmt_finish;
    }

    public void setCompany_id(String company_id) {
        this.company_id = company_id;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public void setPolicy_no(String policy_no) {
        this.policy_no = policy_no;
    }

    public void setIdentify_no(String identify_no) {
        this.identify_no = identify_no;
    }

    public void setSign_type(String sign_type) {
        this.sign_type = sign_type;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setBz(String bz) {
        this.bz = bz;
    }

    public String getId() {
        return id;
    }

    public String getWtbh() {
        return wtbh;
    }

    public String getUsername() {
        return username;
    }

    public String getErpid() {
        return erpid;
    }

    public String getLeixing() {
        return leixing;
    }

    public String getCreatetime() {
        return createtime;
    }

    public String getCar_brand_id() {
        return car_brand_id;
    }

    public String getCar_brand() {
        return car_brand;
    }

    public String getPrice() {
        return price;
    }

    public String getImage() {
        return image;
    }

    public String getNotify_time() {
        return notify_time;
    }

    public String getNotify_type() {
        return notify_type;
    }

    public String getNotify_id() {
        return notify_id;
    }

    public String getOrder_id() {
        return order_id;
    }

    public String getLast_time_to_shop() {
        return last_time_to_shop;
    }

    public String getTotal_mileage() {
        return total_mileage;
    }

    public String getNumber_of_accidents() {
        return number_of_accidents;
    }

    public String getResult_description() {
        return result_description;
    }

    public String getResult_images() {
        return result_images;
    }

    public String getResult_status() {
        return result_status;
    }

    public String getGmt_create() {
        return gmt_create;
    }

    public String getGmt_finish() {
        return gmt_finish;
    }

    public String getCompany_id() {
        return company_id;
    }

    public String getCompany() {
        return company;
    }

    public String getPolicy_no() {
        return policy_no;
    }

    public String getIdentify_no() {
        return identify_no;
    }

    public String getSign_type() {
        return sign_type;
    }

    public String getSign() {
        return sign;
    }

    public String getBz() {
        return bz;
    }

    /**
     * Rebuilds an instance by reading the 29 strings in exactly the order writeToParcel wrote
     * them. The Parcel holds only positions, so dropping or reordering one read shifts every later
     * field: if the wtbh read were removed, username would receive the wtbh value and bz would
     * read past the written data. Being protected, it is reached from outside the package and
     * subclasses through CREATOR.
     */
    protected ChaXunjiLu(Parcel in) {
        id = in.readString();
        wtbh = in.readString();
        username = in.readString();
        erpid = in.readString();
        leixing = in.readString();
        createtime = in.readString();
        car_brand_id = in.readString();
        car_brand = in.readString();
        price = in.readString();
        image = in.readString();
        notify_time = in.readString();
        notify_type = in.readString();
        notify_id = in.readString();
        order_id = in.readString();
        last_time_to_shop = in.readString();
        total_mileage = in.readString();
        number_of_accidents = in.readString();
        result_description = in.readString();
        result_images = in.readString();
        result_status = in.readString();
        gmt_create = in.readString();
        gmt_finish = in.readString();
        company_id = in.readString();
        company = in.readString();
        policy_no = in.readString();
        identify_no = in.readString();
        sign_type = in.readString();
        sign = in.readString();
        // Last field read, matching the last write; a new field belongs after this line and after
        // the bz write together.
        bz = in.readString();
    }

    /**
     * Android finds this field by its exact name CREATOR when unparceling, so renaming it or
     * making it non-static breaks reading the object back.
     */
    public static final Creator<ChaXunjiLu> CREATOR = new Creator<ChaXunjiLu>() {
        @Override
        public ChaXunjiLu createFromParcel(Parcel in) {
            return new ChaXunjiLu(in);
        }

        @Override
        public ChaXunjiLu[] newArray(int size) {
            // Returns an array of the requested size with every slot null.
            return new ChaXunjiLu[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero declares that the flattened form holds no file descriptors, which fits since only
        // strings are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(wtbh);
        dest.writeString(username);
        dest.writeString(erpid);
        dest.writeString(leixing);
        dest.writeString(createtime);
        dest.writeString(car_brand_id);
        dest.writeString(car_brand);
        dest.writeString(price);
        dest.writeString(image);
        dest.writeString(notify_time);
        dest.writeString(notify_type);
        dest.writeString(notify_id);
        dest.writeString(order_id);
        dest.writeString(last_time_to_shop);
        dest.writeString(total_mileage);
        dest.writeString(number_of_accidents);
        dest.writeString(result_description);
        dest.writeString(result_images);
        dest.writeString(result_status);
        dest.writeString(gmt_create);
        dest.writeString(gmt_finish);
        dest.writeString(company_id);
        dest.writeString(company);
        dest.writeString(policy_no);
        dest.writeString(identify_no);
        dest.writeString(sign_type);
        dest.writeString(sign);
        dest.writeString(bz);
    }
}
