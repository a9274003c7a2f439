/*
 * One demand as shown in a multi-layout list and passed between Android components as a Parcel.
 * getItemType lets the com.chad.library list adapter pick a row layout from the numeric type. The
 * Parcelable methods write and read every field, including the nested InstallBean, in one fixed
 * order. The fields have no setters; apart from the Parcel constructor, they are filled
 * externally.
 */
package com.norravex.wld.beans.response;

import android.os.Parcel;
import android.os.Parcelable;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.norravex.wld.constant.ConstantInt;

public class DemandResponse implements MultiItemEntity, Parcelable {
    private String id;
    private int type;
    private String title;
    private String makerUserHead;
    private String makerName;
    private String categoryName;
    private String remark;
    private double price;
    private String createTimeFormat;
    private int state;
    private String stateDesc;
    /**
     * isRelation and isReceipt are ints, not booleans, and are parcelled with writeInt/readInt;
     * isPublish is a boolean and goes through a single byte.
     */
    private int isRelation;
    private int isReceipt;
    private boolean isPublish;
    /**
     * install may be null; writeParcelable marks a null value and readParcelable then returns
     * null.
     */
    private InstallBean install;

    public DemandResponse() {
    }

    public String getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getMakerUserHead() {
        return makerUserHead;
    }

    public String getMakerName() {
        return makerName;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getRemark() {
        return remark;
    }

    public double getPrice() {
        return price;
    }

    public String getCreateTimeFormat() {
        return createTimeFormat;
    }

    public int getState() {
        return state;
    }

    public String getStateDesc() {
        return stateDesc;
    }

    public int getIsRelation() {
        return isRelation;
    }

    public int getIsReceipt() {
        return isReceipt;
    }

    public boolean isIsPublish() {
        return isPublish;
    }

    public InstallBean getInstall() {
        return install;
    }

    /**
     * Install tasks (type 5) use the second row layout.
     */
    @Override
    public int getItemType() {
        // Only an exact 5 maps to ConstantInt.INSTALL; any other value, including the default 0 of
        // a fresh instance, maps to ConstantInt.WLD. For example, type 5 gives INSTALL and type 3
        // gives WLD.
        return type == 5 ? ConstantInt.INSTALL : ConstantInt.WLD;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the Parcel constructor field by field: id, type, five
        // strings, price, createTimeFormat, state, stateDesc, isRelation, isReceipt, the isPublish
        // byte, then install.
        dest.writeString(this.id);
        dest.writeInt(this.type);
        dest.writeString(this.title);
        dest.writeString(this.makerUserHead);
        dest.writeString(this.makerName);
        dest.writeString(this.categoryName);
        dest.writeString(this.remark);
        dest.writeDouble(this.price);
        dest.writeString(this.createTimeFormat);
        dest.writeInt(this.state);
        dest.writeString(this.stateDesc);
        dest.writeInt(this.isRelation);
        dest.writeInt(this.isReceipt);
        dest.writeByte(this.isPublish ? (byte) 1 : (byte) 0);
        // Passing flags through gives InstallBean the same write flags as this object;
        // writeParcelable also records the class name so the reader knows what to create.
        dest.writeParcelable(this.install, flags);
    }

    protected DemandResponse(Parcel in) {
        this.id = in.readString();
        this.type = in.readInt();
        this.title = in.readString();
        this.makerUserHead = in.readString();
        this.makerName = in.readString();
        this.categoryName = in.readString();
        this.remark = in.readString();
        this.price = in.readDouble();
        this.createTimeFormat = in.readString();
        this.state = in.readInt();
        this.stateDesc = in.readString();
        this.isRelation = in.readInt();
        this.isReceipt = in.readInt();
        this.isPublish = in.readByte() != 0;
        // readParcelable loads the recorded class through the given loader, so that loader must be
        // able to see InstallBean; using InstallBean's own loader guarantees it.
        this.install = in.readParcelable(InstallBean.class.getClassLoader());
    }

    /**
     * Required public static CREATOR; createFromParcel delegates to the protected Parcel
     * constructor.
     */
    public static final Parcelable.Creator<DemandResponse> CREATOR = new Parcelable.Creator<DemandResponse>() {
        @Override
        public DemandResponse createFromParcel(Parcel source) {
            return new DemandResponse(source);
        }

        @Override
        public DemandResponse[] newArray(int size) {
            return new DemandResponse[size];
        }
    };

    /**
     * Install details nested in a demand: ownerName, ownerMobile, vin, shopName and an int state,
     * parcelled in that order.
     */
    public static class InstallBean implements Parcelable {
        private String ownerName;
        private String ownerMobile;
        private String vin;
        private String shopName;
        private int state;

        public InstallBean() {
        }

        public String getOwnerName() {
            return ownerName;
        }

        public String getOwnerMobile() {
            return ownerMobile;
        }

        public String getVin() {
            return vin;
        }

        public String getShopName() {
            return shopName;
        }

        public int getState() {
            return state;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.ownerName);
            dest.writeString(this.ownerMobile);
            dest.writeString(this.vin);
            dest.writeString(this.shopName);
            dest.writeInt(this.state);
        }

        protected InstallBean(Parcel in) {
            this.ownerName = in.readString();
            this.ownerMobile = in.readString();
            this.vin = in.readString();
            this.shopName = in.readString();
            this.state = in.readInt();
        }

        public static final Parcelable.Creator<InstallBean> CREATOR = new Parcelable.Creator<InstallBean>() {
            @Override
            public InstallBean createFromParcel(Parcel source) {
                return new InstallBean(source);
            }

            @Override
            public InstallBean[] newArray(int size) {
                return new InstallBean[size];
            }
        };
    }
}
