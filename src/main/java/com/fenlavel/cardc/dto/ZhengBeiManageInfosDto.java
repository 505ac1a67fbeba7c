/*
 * Carries a message string, a total, a page marker and a list of rows in a form that can be
 * written into an Android Parcel and rebuilt from it. writeToParcel writes the three strings and
 * then the row list, and the protected Parcel constructor, reached through CREATOR, reads them
 * back in that same order. Each TableInfoBean row does the same for its own 21 strings. These
 * write and read sequences are the only contract between the two sides, so a field added, removed
 * or reordered on one side must change on the other, or every later value lands in the wrong
 * field.
 */
package com.fenlavel.cardc.dto;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class ZhengBeiManageInfosDto implements Parcelable{

    private String messge;
    private String zhengbeicarsum;       //政呗管理车辆合计
    /**
     * This is kept as a String like the total, so paging code must parse it; a null or non-numeric
     * value is stored and parcelled unchanged.
     */
    private String page;                 //当前页

    /**
     * Null until setTableInfo runs; getTableInfo hands back this same list, not a copy.
     */
    private List<TableInfoBean> TableInfo;

    public String getMessge() {
        return messge;
    }

    public void setMessge(String messge) {
        this.messge = messge;
    }

    public String getZhengbeicarsum() {
        return zhengbeicarsum;
    }

    public void setZhengbeicarsum(String zhengbeicarsum) {
        this.zhengbeicarsum = zhengbeicarsum;
    }

    public String getPage() {
        return page;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public List<TableInfoBean> getTableInfo() {
        return TableInfo;
    }

    public void setTableInfo(List<TableInfoBean> TableInfo) {
        this.TableInfo = TableInfo;
    }

    /**
     * Writes the fields in the fixed order messge, zhengbeicarsum, page, TableInfo. The Parcel
     * constructor must read them in exactly this order because a Parcel holds values by position,
     * with no names. The flags argument is not used.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.messge);
        dest.writeString(this.zhengbeicarsum);
        dest.writeString(this.page);
        // writeList records the list size and writes each row together with its class name, so the
        // reading side needs a class loader that can find TableInfoBean.
        dest.writeList(this.TableInfo);
    }

    public ZhengBeiManageInfosDto() {
    }

    /**
     * Rebuilds an instance from a Parcel produced by writeToParcel, reading the strings and then
     * the list in matching order. Being protected, it is reached from outside the package and its
     * subclasses only through CREATOR.
     */
    protected ZhengBeiManageInfosDto(Parcel in) {
        this.messge = in.readString();
        this.zhengbeicarsum = in.readString();
        this.page = in.readString();
        // A fresh ArrayList is assigned first because readList adds into the list it is given
        // rather than returning one. After unparcelling, TableInfo is therefore a non-null list
        // even if it was null before writing.
        this.TableInfo = new ArrayList<TableInfoBean>();
        // The class loader of TableInfoBean is used to resolve the class names written by
        // writeList and to locate each row's CREATOR.
        in.readList(this.TableInfo, TableInfoBean.class.getClassLoader());
    }

    /**
     * Android unparcels this type through this public static field named CREATOR. createFromParcel
     * delegates to the Parcel constructor, and newArray only allocates an array of nulls.
     */
    public static final Parcelable.Creator<ZhengBeiManageInfosDto> CREATOR = new Parcelable.Creator<ZhengBeiManageInfosDto>() {
        @Override
        public ZhengBeiManageInfosDto createFromParcel(Parcel source) {
            return new ZhengBeiManageInfosDto(source);
        }

        @Override
        public ZhengBeiManageInfosDto[] newArray(int size) {
            return new ZhengBeiManageInfosDto[size];
        }
    };

    /**
     * Row type of the list, unrelated to the TableInfoBean nested in ZhengBeiDetailInfosDto
     * despite sharing its simple name. It parcels itself field by field so the outer list can
     * carry it.
     */
    public static class TableInfoBean implements Parcelable {
        private String id;
        private String clpp;
        private String clcx;
        private String clxh;
        private String nbbh;
        private String rukushijian;
        private String xslc;
        private String cyzt;
        private String username;
        private String zhengbeiyusuan;
        private String spnf;
        private String spyf;
        private String zhengbeisum;
        private String zhengbeipricesum;
        private String zhengbeileibie;
        private String zhengbeiusername;
        private String zhengbeizhuangtai;
        private String zuixinzhengbeitime;
        private String kuling;
        private String picurl;
        /**
         * erpname is declared, written and read last, though its accessors come first; only its
         * place in the parcel order matters.
         */
        private String erpname;

        public String getErpname() {
            return erpname;
        }

        public void setErpname(String erpname) {
            this.erpname = erpname;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getClpp() {
            return clpp;
        }

        public void setClpp(String clpp) {
            this.clpp = clpp;
        }

        public String getClcx() {
            return clcx;
        }

        public void setClcx(String clcx) {
            this.clcx = clcx;
        }

        public String getClxh() {
            return clxh;
        }

        public void setClxh(String clxh) {
            this.clxh = clxh;
        }

        public String getNbbh() {
            return nbbh;
        }

        public void setNbbh(String nbbh) {
            this.nbbh = nbbh;
        }

        public String getRukushijian() {
            return rukushijian;
        }

        public void setRukushijian(String rukushijian) {
            this.rukushijian = rukushijian;
        }

        public String getXslc() {
            return xslc;
        }

        public void setXslc(String xslc) {
            this.xslc = xslc;
        }

        public String getCyzt() {
            return cyzt;
        }

        public void setCyzt(String cyzt) {
            this.cyzt = cyzt;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getZhengbeiyusuan() {
            return zhengbeiyusuan;
        }

        public void setZhengbeiyusuan(String zhengbeiyusuan) {
            this.zhengbeiyusuan = zhengbeiyusuan;
        }

        public String getSpnf() {
            return spnf;
        }

        public void setSpnf(String spnf) {
            this.spnf = spnf;
        }

        public String getSpyf() {
            return spyf;
        }

        public void setSpyf(String spyf) {
            this.spyf = spyf;
        }

        public String getZhengbeisum() {
            return zhengbeisum;
        }

        public void setZhengbeisum(String zhengbeisum) {
            this.zhengbeisum = zhengbeisum;
        }

        public String getZhengbeipricesum() {
            return zhengbeipricesum;
        }

        public void setZhengbeipricesum(String zhengbeipricesum) {
            this.zhengbeipricesum = zhengbeipricesum;
        }

        public String getZhengbeileibie() {
            return zhengbeileibie;
        }

        public void setZhengbeileibie(String zhengbeileibie) {
            this.zhengbeileibie = zhengbeileibie;
        }

        public String getZhengbeiusername() {
            return zhengbeiusername;
        }

        public void setZhengbeiusername(String zhengbeiusername) {
            this.zhengbeiusername = zhengbeiusername;
        }

        public String getZhengbeizhuangtai() {
            return zhengbeizhuangtai;
        }

        public void setZhengbeizhuangtai(String zhengbeizhuangtai) {
            this.zhengbeizhuangtai = zhengbeizhuangtai;
        }

        public String getZuixinzhengbeitime() {
            return zuixinzhengbeitime;
        }

        public void setZuixinzhengbeitime(String zuixinzhengbeitime) {
            this.zuixinzhengbeitime = zuixinzhengbeitime;
        }

        public String getKuling() {
            return kuling;
        }

        public void setKuling(String kuling) {
            this.kuling = kuling;
        }

        public String getPicurl() {
            return picurl;
        }

        public void setPicurl(String picurl) {
            this.picurl = picurl;
        }

        @Override
        public int describeContents() {
            // Zero means the object carries no file descriptors, which holds because every field
            // is a String.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The 21 strings go out in declaration order from id to erpname; writeString accepts
            // null, so unset fields come back as null.
            dest.writeString(this.id);
            dest.writeString(this.clpp);
            dest.writeString(this.clcx);
            dest.writeString(this.clxh);
            dest.writeString(this.nbbh);
            dest.writeString(this.rukushijian);
            dest.writeString(this.xslc);
            dest.writeString(this.cyzt);
            dest.writeString(this.username);
            dest.writeString(this.zhengbeiyusuan);
            dest.writeString(this.spnf);
            dest.writeString(this.spyf);
            dest.writeString(this.zhengbeisum);
            dest.writeString(this.zhengbeipricesum);
            dest.writeString(this.zhengbeileibie);
            dest.writeString(this.zhengbeiusername);
            dest.writeString(this.zhengbeizhuangtai);
            dest.writeString(this.zuixinzhengbeitime);
            dest.writeString(this.kuling);
            dest.writeString(this.picurl);
            // Anything written after this line must also be read after erpname in the Parcel
            // constructor below, at the same position.
            dest.writeString(this.erpname);
        }

        public TableInfoBean() {
        }

        /**
         * Mirrors writeToParcel string for string. Reading one value too few or too many shifts
         * the Parcel position for whatever follows, including the next row in the outer list.
         */
        protected TableInfoBean(Parcel in) {
            this.id = in.readString();
            this.clpp = in.readString();
            this.clcx = in.readString();
            this.clxh = in.readString();
            this.nbbh = in.readString();
            this.rukushijian = in.readString();
            this.xslc = in.readString();
            this.cyzt = in.readString();
            this.username = in.readString();
            this.zhengbeiyusuan = in.readString();
            this.spnf = in.readString();
            this.spyf = in.readString();
            this.zhengbeisum = in.readString();
            this.zhengbeipricesum = in.readString();
            this.zhengbeileibie = in.readString();
            this.zhengbeiusername = in.readString();
            this.zhengbeizhuangtai = in.readString();
            this.zuixinzhengbeitime = in.readString();
            this.kuling = in.readString();
            this.picurl = in.readString();
            this.erpname = in.readString();
        }

        /**
         * readList in the outer constructor finds this field through the class loader passed
         * there; without it the rows could not be rebuilt.
         */
        public static final Creator<TableInfoBean> CREATOR = new Creator<TableInfoBean>() {
            @Override
            public TableInfoBean createFromParcel(Parcel source) {
                return new TableInfoBean(source);
            }

            @Override
            public TableInfoBean[] newArray(int size) {
                return new TableInfoBean[size];
            }
        };
    }

    /**
     * Returns zero for the outer object as well, since the list rows also carry no file
     * descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }



}
