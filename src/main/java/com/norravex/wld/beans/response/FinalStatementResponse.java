/*
 * Statement record holding ids, text, two groups of party contact details, amounts, a files object
 * and an invoice object. It implements Parcelable so it can be passed in an Intent or Bundle.
 * writeToParcel and the Parcel constructor must handle the same fields in the same order with the
 * same types, because a Parcel stores only values, not names. The two nested beans parcel
 * themselves and are written through writeParcelable. CREATOR is what Android uses to rebuild each
 * type.
 */
package com.norravex.wld.beans.response;

import android.os.Parcel;
import android.os.Parcelable;

public class FinalStatementResponse implements Parcelable {

    private String id;
    private String orderId;
    private String taskId;
    private String title;
    private String remark;
    /**
     * files and filesObject are separate fields that are parceled separately, and setting one does
     * not update the other.
     */
    private String files;
    private FilesObjectBean filesObject;
    /**
     * amount is a String, while the other amounts are doubles. It is parceled with writeString and
     * readString, so changing its type means changing both parcel methods.
     */
    private String amount;
    private int state;
    private String stateDesc;
    private String createTime;
    private String createTimeFormat;
    /**
     * The aMaker group has an id, name and mobile; the bMaker group repeats those and adds three
     * bank fields.
     */
    private String aMakerId;
    private String aMakerName;
    private String aMakerMobile;
    private String bMakerId;
    private String bMakerName;
    private String bMakerMobile;
    private String bMakerBankNo;
    private String bMakerBankName;
    private String bMakerBankUserName;
    private String orderNumber;
    private String orderRemark;
    private String demandId;
    private String demandNumber;
    private String demandName;
    private double demandAmount;
    private double taxAmount;
    private double payAmount;
    private double taxAdded;
    private double taxAdditional;
    private String invoice;
    private InvoiceObjectBean invoiceObject;
    /**
     * The getter is named isIsPublish and the setter setIsPublish, so accessor-based tools see the
     * property as isPublish.
     */
    private boolean isPublish;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getFiles() {
        return files;
    }

    public void setFiles(String files) {
        this.files = files;
    }

    public FilesObjectBean getFilesObject() {
        return filesObject;
    }

    public void setFilesObject(FilesObjectBean filesObject) {
        this.filesObject = filesObject;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getStateDesc() {
        return stateDesc;
    }

    public void setStateDesc(String stateDesc) {
        this.stateDesc = stateDesc;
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

    public String getAMakerId() {
        return aMakerId;
    }

    public void setAMakerId(String aMakerId) {
        this.aMakerId = aMakerId;
    }

    public String getAMakerName() {
        return aMakerName;
    }

    public void setAMakerName(String aMakerName) {
        this.aMakerName = aMakerName;
    }

    public String getAMakerMobile() {
        return aMakerMobile;
    }

    public void setAMakerMobile(String aMakerMobile) {
        this.aMakerMobile = aMakerMobile;
    }

    public String getBMakerId() {
        return bMakerId;
    }

    public void setBMakerId(String bMakerId) {
        this.bMakerId = bMakerId;
    }

    public String getBMakerName() {
        return bMakerName;
    }

    public void setBMakerName(String bMakerName) {
        this.bMakerName = bMakerName;
    }

    public String getBMakerMobile() {
        return bMakerMobile;
    }

    public void setBMakerMobile(String bMakerMobile) {
        this.bMakerMobile = bMakerMobile;
    }

    public String getBMakerBankNo() {
        return bMakerBankNo;
    }

    public void setBMakerBankNo(String bMakerBankNo) {
        this.bMakerBankNo = bMakerBankNo;
    }

    public String getBMakerBankName() {
        return bMakerBankName;
    }

    public void setBMakerBankName(String bMakerBankName) {
        this.bMakerBankName = bMakerBankName;
    }

    public String getBMakerBankUserName() {
        return bMakerBankUserName;
    }

    public void setBMakerBankUserName(String bMakerBankUserName) {
        this.bMakerBankUserName = bMakerBankUserName;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public String getOrderRemark() {
        return orderRemark;
    }

    public void setOrderRemark(String orderRemark) {
        this.orderRemark = orderRemark;
    }

    public String getDemandId() {
        return demandId;
    }

    public void setDemandId(String demandId) {
        this.demandId = demandId;
    }

    public String getDemandNumber() {
        return demandNumber;
    }

    public void setDemandNumber(String demandNumber) {
        this.demandNumber = demandNumber;
    }

    public String getDemandName() {
        return demandName;
    }

    public void setDemandName(String demandName) {
        this.demandName = demandName;
    }

    public double getDemandAmount() {
        return demandAmount;
    }

    public void setDemandAmount(double demandAmount) {
        this.demandAmount = demandAmount;
    }

    public double getTaxAmount() {
        return taxAmount;
    }

    public void setTaxAmount(double taxAmount) {
        this.taxAmount = taxAmount;
    }

    public double getPayAmount() {
        return payAmount;
    }

    public void setPayAmount(double payAmount) {
        this.payAmount = payAmount;
    }

    public double getTaxAdded() {
        return taxAdded;
    }

    public void setTaxAdded(double taxAdded) {
        this.taxAdded = taxAdded;
    }

    public double getTaxAdditional() {
        return taxAdditional;
    }

    public void setTaxAdditional(double taxAdditional) {
        this.taxAdditional = taxAdditional;
    }

    public String getInvoice() {
        return invoice;
    }

    public void setInvoice(String invoice) {
        this.invoice = invoice;
    }

    public InvoiceObjectBean getInvoiceObject() {
        return invoiceObject;
    }

    public void setInvoiceObject(InvoiceObjectBean invoiceObject) {
        this.invoiceObject = invoiceObject;
    }

    public boolean isIsPublish() {
        return isPublish;
    }

    public void setIsPublish(boolean isPublish) {
        this.isPublish = isPublish;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is the wire format; the Parcel constructor must read in exactly this
        // order. For example, if a string is inserted after id here but not there, orderId would
        // receive that new value and every later string would shift by one.
        dest.writeString(this.id);
        dest.writeString(this.orderId);
        dest.writeString(this.taskId);
        dest.writeString(this.title);
        dest.writeString(this.remark);
        dest.writeString(this.files);
        // writeParcelable records the object's class name before its fields, so the matching read
        // can find that class's CREATOR. A null filesObject is written as a null marker and read
        // back as null.
        dest.writeParcelable(this.filesObject, flags);
        dest.writeString(this.amount);
        dest.writeInt(this.state);
        dest.writeString(this.stateDesc);
        dest.writeString(this.createTime);
        dest.writeString(this.createTimeFormat);
        dest.writeString(this.aMakerId);
        dest.writeString(this.aMakerName);
        dest.writeString(this.aMakerMobile);
        dest.writeString(this.bMakerId);
        dest.writeString(this.bMakerName);
        dest.writeString(this.bMakerMobile);
        dest.writeString(this.bMakerBankNo);
        dest.writeString(this.bMakerBankName);
        dest.writeString(this.bMakerBankUserName);
        dest.writeString(this.orderNumber);
        dest.writeString(this.orderRemark);
        dest.writeString(this.demandId);
        dest.writeString(this.demandNumber);
        dest.writeString(this.demandName);
        // These five doubles are written in order: demandAmount, taxAmount, payAmount, taxAdded,
        // taxAdditional. If two are swapped on only one side, the values quietly trade places,
        // because the types still match and nothing fails.
        dest.writeDouble(this.demandAmount);
        dest.writeDouble(this.taxAmount);
        dest.writeDouble(this.payAmount);
        dest.writeDouble(this.taxAdded);
        dest.writeDouble(this.taxAdditional);
        dest.writeString(this.invoice);
        dest.writeParcelable(this.invoiceObject, flags);
        // The boolean is stored as a byte, 1 for true and 0 for false; the read side treats any
        // nonzero byte as true.
        dest.writeByte(this.isPublish ? (byte) 1 : (byte) 0);
    }

    /**
     * A public no-arg constructor is declared because adding the Parcel constructor removes Java's
     * implicit default one.
     */
    public FinalStatementResponse() {
    }

    /**
     * This constructor is reached through CREATOR.createFromParcel. Each read mirrors the write in
     * writeToParcel position by position.
     */
    protected FinalStatementResponse(Parcel in) {
        this.id = in.readString();
        this.orderId = in.readString();
        this.taskId = in.readString();
        this.title = in.readString();
        this.remark = in.readString();
        this.files = in.readString();
        // The nested class's class loader lets the Parcel resolve the class name recorded by
        // writeParcelable.
        this.filesObject = in.readParcelable(FilesObjectBean.class.getClassLoader());
        this.amount = in.readString();
        this.state = in.readInt();
        this.stateDesc = in.readString();
        this.createTime = in.readString();
        this.createTimeFormat = in.readString();
        this.aMakerId = in.readString();
        this.aMakerName = in.readString();
        this.aMakerMobile = in.readString();
        this.bMakerId = in.readString();
        this.bMakerName = in.readString();
        this.bMakerMobile = in.readString();
        this.bMakerBankNo = in.readString();
        this.bMakerBankName = in.readString();
        this.bMakerBankUserName = in.readString();
        this.orderNumber = in.readString();
        this.orderRemark = in.readString();
        this.demandId = in.readString();
        this.demandNumber = in.readString();
        this.demandName = in.readString();
        this.demandAmount = in.readDouble();
        this.taxAmount = in.readDouble();
        this.payAmount = in.readDouble();
        this.taxAdded = in.readDouble();
        this.taxAdditional = in.readDouble();
        this.invoice = in.readString();
        this.invoiceObject = in.readParcelable(InvoiceObjectBean.class.getClassLoader());
        // Any nonzero byte becomes true, matching the 1 and 0 written for the flag.
        this.isPublish = in.readByte() != 0;
    }

    /**
     * Android finds this public static field by the name CREATOR when rebuilding the object, so
     * the name and the modifiers must stay as they are.
     */
    public static final Parcelable.Creator<FinalStatementResponse> CREATOR = new Parcelable.Creator<FinalStatementResponse>() {
        @Override
        public FinalStatementResponse createFromParcel(Parcel source) {
            return new FinalStatementResponse(source);
        }

        @Override
        public FinalStatementResponse[] newArray(int size) {
            // Returns an array of the given size with every slot null; Android uses it when
            // unparceling arrays of this type.
            return new FinalStatementResponse[size];
        }
    };

    /**
     * Holds six description and voucher strings. They are written and read in the same order,
     * finishDesc through failDesc, and the outer class embeds this through writeParcelable.
     */
    public static class FilesObjectBean implements Parcelable {

        private String finishDesc;
        private String finishVoucher;
        private String invoiceVoucher;
        private String receiptVoucher;
        private String payVoucher;
        private String failDesc;

        public String getFinishDesc() {
            return finishDesc;
        }

        public void setFinishDesc(String finishDesc) {
            this.finishDesc = finishDesc;
        }

        public String getFinishVoucher() {
            return finishVoucher;
        }

        public void setFinishVoucher(String finishVoucher) {
            this.finishVoucher = finishVoucher;
        }

        public String getInvoiceVoucher() {
            return invoiceVoucher;
        }

        public void setInvoiceVoucher(String invoiceVoucher) {
            this.invoiceVoucher = invoiceVoucher;
        }

        public String getReceiptVoucher() {
            return receiptVoucher;
        }

        public void setReceiptVoucher(String receiptVoucher) {
            this.receiptVoucher = receiptVoucher;
        }

        public String getPayVoucher() {
            return payVoucher;
        }

        public void setPayVoucher(String payVoucher) {
            this.payVoucher = payVoucher;
        }

        public String getFailDesc() {
            return failDesc;
        }

        public void setFailDesc(String failDesc) {
            this.failDesc = failDesc;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.finishDesc);
            dest.writeString(this.finishVoucher);
            dest.writeString(this.invoiceVoucher);
            dest.writeString(this.receiptVoucher);
            dest.writeString(this.payVoucher);
            dest.writeString(this.failDesc);
        }

        /**
         * The explicit no-arg constructor keeps plain construction available next to the Parcel
         * constructor.
         */
        public FilesObjectBean() {
        }

        /**
         * Reads the six strings in the order writeToParcel wrote them.
         */
        protected FilesObjectBean(Parcel in) {
            this.finishDesc = in.readString();
            this.finishVoucher = in.readString();
            this.invoiceVoucher = in.readString();
            this.receiptVoucher = in.readString();
            this.payVoucher = in.readString();
            this.failDesc = in.readString();
        }

        /**
         * The unqualified Creator resolves to Parcelable.Creator, because this class implements
         * Parcelable and so inherits its member interface.
         */
        public static final Creator<FilesObjectBean> CREATOR = new Creator<FilesObjectBean>() {
            @Override
            public FilesObjectBean createFromParcel(Parcel source) {
                return new FilesObjectBean(source);
            }

            @Override
            public FilesObjectBean[] newArray(int size) {
                return new FilesObjectBean[size];
            }
        };
    }

    /**
     * Invoice details: an int type, a path, a creation time, a failure text and an invoiceIsPic
     * flag, parceled in that field order.
     */
    public static class InvoiceObjectBean implements Parcelable {

        private int type;
        private String invoicePath;
        private String createTime;
        private String failDesc;
        private boolean invoiceIsPic;

        /**
         * The accessor order here has no effect; only the sequence in writeToParcel and the Parcel
         * constructor sets the parcel layout.
         */
        public boolean isInvoiceIsPic() {
            return invoiceIsPic;
        }

        public void setInvoiceIsPic(boolean invoiceIsPic) {
            this.invoiceIsPic = invoiceIsPic;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getInvoicePath() {
            return invoicePath;
        }

        public void setInvoicePath(String invoicePath) {
            this.invoicePath = invoicePath;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getFailDesc() {
            return failDesc;
        }

        public void setFailDesc(String failDesc) {
            this.failDesc = failDesc;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.type);
            dest.writeString(this.invoicePath);
            dest.writeString(this.createTime);
            dest.writeString(this.failDesc);
            // The flag is stored as a byte, 1 or 0, like isPublish in the outer class.
            dest.writeByte(this.invoiceIsPic ? (byte) 1 : (byte) 0);
        }

        public InvoiceObjectBean() {
        }

        /**
         * Reads type first as an int and then the three strings. Reading a string first would take
         * the int's bytes as string data.
         */
        protected InvoiceObjectBean(Parcel in) {
            this.type = in.readInt();
            this.invoicePath = in.readString();
            this.createTime = in.readString();
            this.failDesc = in.readString();
            this.invoiceIsPic = in.readByte() != 0;
        }

        /**
         * As with the outer class, Android looks this field up by the name CREATOR, and the outer
         * constructor reaches it through readParcelable.
         */
        public static final Parcelable.Creator<InvoiceObjectBean> CREATOR = new Parcelable.Creator<InvoiceObjectBean>() {
            @Override
            public InvoiceObjectBean createFromParcel(Parcel source) {
                return new InvoiceObjectBean(source);
            }

            @Override
            public InvoiceObjectBean[] newArray(int size) {
                return new InvoiceObjectBean[size];
            }
        };
    }
}
