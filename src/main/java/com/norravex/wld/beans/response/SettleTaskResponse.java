/*
 * Carries one settlement task record as plain mutable fields with getters and setters, plus two
 * nested holder types for attached files and invoice details. No method validates, converts or
 * derives anything: each setter stores its argument and each getter returns it. Unset fields
 * therefore keep Java defaults (null, 0, 0.0, false). Paired raw and readable fields, such as
 * state and stateDesc, are filled independently by whoever builds the object.
 */
package com.norravex.wld.beans.response;

/**
 * Fields are plain and not volatile, so an instance shared across threads needs outside
 * synchronization.
 */
public class SettleTaskResponse {
    private String id;
    private String orderId;
    private String taskId;
    private String title;
    private String remark;
    /**
     * files and filesObject are separate fields, so setting one leaves the other unchanged and
     * code reading both sees whatever each was last given.
     */
    private String files;
    private FilesObjectBean filesObject;
    /**
     * amount is a String while the demand, tax and pay figures below are doubles; no parsing or
     * conversion links them.
     */
    private String amount;
    /**
     * state is a raw int and stateDesc a separate text; nothing here maps one to the other, so a
     * new state code needs its text supplied by the caller.
     */
    private int state;
    private String stateDesc;
    /**
     * createTime is a long and createTimeFormat a separate string; no formatting happens in this
     * class, so changing one does not refresh the other.
     */
    private long createTime;
    private String createTimeFormat;
    /**
     * Accessors for the aMaker and bMaker fields capitalize the prefix letter, as in getAMakerId.
     * Under java.beans naming rules the property derived from that getter is AMakerId, not the
     * field name aMakerId. Anything keyed on accessors therefore sees a different name from
     * anything keyed on fields.
     */
    private String aMakerId;
    private String aMakerName;
    private String aMakerMobile;
    private String bMakerId;
    private String bMakerName;
    private String bMakerMobile;
    /**
     * Bank number, bank name and account holder name exist only on the bMaker side; the aMaker
     * side has id, name and mobile only.
     */
    private String bMakerBankNo;
    private String bMakerBankName;
    private String bMakerBankUserName;
    private String orderNumber;
    private String orderRemark;
    private String demandId;
    private String demandNumber;
    private String demandName;
    /**
     * These doubles are stored exactly as set. No sum or rate is computed here, so payAmount is
     * never checked against demandAmount and the tax fields.
     */
    private double demandAmount;
    private double taxAmount;
    private double payAmount;
    private double taxAdded;
    private double taxAdditional;
    /**
     * invoice and invoiceObject are independent in the same way as files and filesObject.
     */
    private String invoice;
    private InvoiceObjectBean invoiceObject;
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
        return this.files;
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

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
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

    /**
     * The pair isIsPublish and setIsPublish yields the bean property isPublish, matching the
     * field: isIsPublish minus is gives IsPublish, then isPublish. A getter named isPublish would
     * instead derive publish and split it from the setter.
     */
    public boolean isIsPublish() {
        return isPublish;
    }

    public void setIsPublish(boolean isPublish) {
        this.isPublish = isPublish;
    }

    /**
     * Static nested class, so instances exist without an outer SettleTaskResponse and hold no
     * reference to one. Its six string fields start null and are independent; failDesc here is
     * separate from InvoiceObjectBean.failDesc.
     */
    public static class FilesObjectBean {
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
    }

    /**
     * Static nested holder for invoice details. Its createTime is a long distinct from the outer
     * createTime, and type is a raw int with no mapping to text here.
     */
    public static class InvoiceObjectBean {
        private int type;
        private String invoicePath;
        private long createTime;
        private String failDesc;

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

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public String getFailDesc() {
            return failDesc;
        }

        public void setFailDesc(String failDesc) {
            this.failDesc = failDesc;
        }
    }
}
