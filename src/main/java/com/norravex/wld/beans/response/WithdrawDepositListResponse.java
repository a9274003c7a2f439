/*
 * Holds one withdrawal record as plain fields with getters and setters, and is Parcelable so it
 * can be flattened into and rebuilt from an Android Parcel. writeToParcel writes all fifteen
 * fields in declaration order. The protected Parcel constructor, reached through CREATOR, reads
 * them back in that order with matching types.
 */
package com.norravex.wld.beans.response;

import android.os.Parcel;
import android.os.Parcelable;

public class WithdrawDepositListResponse implements Parcelable {
    private String id;
    private double amount;
    private String createTime;
    private String createTimeFormat;
    private String makerId;
    private String makerName;
    private String makerMobile;
    private String makerBankNo;
    private String makerBankName;
    private String makerBankUserName;
    private String runnerId;
    /**
     * state is the only int field. As the twelfth parcel value it must be read with readInt at
     * that position, or every later value is misread.
     */
    private int state;
    private String stateFormat;
    private String failDesc;
    private String cashDesc;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getCreateTimeFormat() {
        return createTimeFormat;
    }

    public void setCreateTimeFormat(String createTimeFormat) {
        this.createTimeFormat = createTimeFormat;
    }

    public String getMakerId() {
        return makerId;
    }

    public void setMakerId(String makerId) {
        this.makerId = makerId;
    }

    public String getMakerName() {
        return makerName;
    }

    public void setMakerName(String makerName) {
        this.makerName = makerName;
    }

    public String getMakerMobile() {
        return makerMobile;
    }

    public void setMakerMobile(String makerMobile) {
        this.makerMobile = makerMobile;
    }

    public String getMakerBankNo() {
        return makerBankNo;
    }

    public void setMakerBankNo(String makerBankNo) {
        this.makerBankNo = makerBankNo;
    }

    public String getMakerBankName() {
        return makerBankName;
    }

    public void setMakerBankName(String makerBankName) {
        this.makerBankName = makerBankName;
    }

    public String getMakerBankUserName() {
        return makerBankUserName;
    }

    public void setMakerBankUserName(String makerBankUserName) {
        this.makerBankUserName = makerBankUserName;
    }

    public String getRunnerId() {
        return runnerId;
    }

    public void setRunnerId(String runnerId) {
        this.runnerId = runnerId;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getStateFormat() {
        return stateFormat;
    }

    public void setStateFormat(String stateFormat) {
        this.stateFormat = stateFormat;
    }

    public String getFailDesc() {
        return failDesc;
    }

    public void setFailDesc(String failDesc) {
        this.failDesc = failDesc;
    }

    public String getCashDesc() {
        return cashDesc;
    }

    public void setCashDesc(String cashDesc) {
        this.cashDesc = cashDesc;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeDouble(this.amount);
        dest.writeString(this.createTime);
        dest.writeString(this.createTimeFormat);
        dest.writeString(this.makerId);
        dest.writeString(this.makerName);
        dest.writeString(this.makerMobile);
        dest.writeString(this.makerBankNo);
        dest.writeString(this.makerBankName);
        dest.writeString(this.makerBankUserName);
        dest.writeString(this.runnerId);
        dest.writeInt(this.state);
        dest.writeString(this.stateFormat);
        dest.writeString(this.failDesc);
        dest.writeString(this.cashDesc);
    }

    /**
     * Declaring the Parcel constructor removes the implicit default one, so this empty constructor
     * keeps no-argument construction available for setter-based filling.
     */
    public WithdrawDepositListResponse() {
    }

    /**
     * Each read mirrors the write at the same position; for example, readDouble right after id
     * matches writeDouble(amount).
     */
    protected WithdrawDepositListResponse(Parcel in) {
        this.id = in.readString();
        this.amount = in.readDouble();
        this.createTime = in.readString();
        this.createTimeFormat = in.readString();
        this.makerId = in.readString();
        this.makerName = in.readString();
        this.makerMobile = in.readString();
        this.makerBankNo = in.readString();
        this.makerBankName = in.readString();
        this.makerBankUserName = in.readString();
        this.runnerId = in.readString();
        this.state = in.readInt();
        this.stateFormat = in.readString();
        this.failDesc = in.readString();
        this.cashDesc = in.readString();
    }

    /**
     * Android finds this public static final field by the name CREATOR to unparcel the type, so
     * renaming or removing it breaks reading.
     */
    public static final Parcelable.Creator<WithdrawDepositListResponse> CREATOR = new Parcelable.Creator<WithdrawDepositListResponse>() {
        @Override
        public WithdrawDepositListResponse createFromParcel(Parcel source) {
            return new WithdrawDepositListResponse(source);
        }

        @Override
        public WithdrawDepositListResponse[] newArray(int size) {
            return new WithdrawDepositListResponse[size];
        }
    };
}
