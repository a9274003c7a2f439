/*
 * Holds one maker record as private fields with getter and setter pairs: identity, legal
 * representative, address, bank account, type and store type, counters and several int codes.
 * Every setter stores its argument as given and every getter returns it, with no validation or
 * conversion, so unset fields stay null or 0. Codes and their description texts, such as type and
 * typeDes or storeType and storeTypeDesc, are set separately and can disagree.
 */
package com.norravex.wld.beans.response;

public class SignMakerResponse {
    private String id;
    private String name;
    private String indentifyNumber;
    private String indentifyPictures;
    /**
     * state holds the raw code and stateDesc holds text; setting state leaves stateDesc as it was.
     */
    private int state;
    private String stateDesc;
    /**
     * Unlike SettleTaskResponse, createTime here is a String, as is endRuntime. Their Format
     * counterparts are separate strings, and nothing here parses or formats either.
     */
    private String createTime;
    private String createTimeFormat;
    private String endRuntime;
    private String endRuntimeFormat;
    private String creatorId;
    private String categorys;
    private String legalName;
    private String legalMobile;
    private String legalPictures;
    /**
     * legalIndentifyType is an int code kept apart from legalIndentifyNumber; no check ties the
     * number's shape to the type.
     */
    private int legalIndentifyType;
    private String legalIndentifyNumber;
    /**
     * addrCode and addrDesc are stored independently, so changing the code does not refresh the
     * description.
     */
    private String addrCode;
    private String addrDesc;
    /**
     * bitwise is a plain int: no masking, bit testing or decoding happens in this class, so any
     * flag meaning is applied by callers.
     */
    private int bitwise;
    private String nation;
    /**
     * The four bank fields are optional strings. None is checked for presence or format, so a
     * partly filled account can be held.
     */
    private String bankUserName;
    private String bankName;
    private String bankNo;
    private String subBankName;
    private int type;
    private String typeDes;
    private String headPic;
    /**
     * The three counters are ints stored as given. Nothing here increments them or keeps them
     * consistent with other records, and none can exceed Integer.MAX_VALUE.
     */
    private int signedCount;
    private int orderCount;
    private int orderFeet;
    /**
     * Like bitwise, markerRelationBitwise is a raw int with no bit operations here;
     * markerRelationBitwiseDesc is supplied separately.
     */
    private int markerRelationBitwise;
    private String markerRelationBitwiseDesc;
    /**
     * active is an int, not a boolean, so any value can be stored, not just 0 or 1.
     */
    private int active;
    private int storeType;
    private String storeTypeDesc;


    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIndentifyNumber() {
        return indentifyNumber;
    }

    public void setIndentifyNumber(String indentifyNumber) {
        this.indentifyNumber = indentifyNumber;
    }

    public String getIndentifyPictures() {
        return indentifyPictures;
    }

    public void setIndentifyPictures(String indentifyPictures) {
        this.indentifyPictures = indentifyPictures;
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

    public String getEndRuntime() {
        return endRuntime;
    }

    public void setEndRuntime(String endRuntime) {
        this.endRuntime = endRuntime;
    }

    public String getEndRuntimeFormat() {
        return endRuntimeFormat;
    }

    public void setEndRuntimeFormat(String endRuntimeFormat) {
        this.endRuntimeFormat = endRuntimeFormat;
    }

    public String getCreatorId() {
        return creatorId;
    }

    public void setCreatorId(String creatorId) {
        this.creatorId = creatorId;
    }

    public String getCategorys() {
        return categorys;
    }

    public void setCategorys(String categorys) {
        this.categorys = categorys;
    }

    public String getLegalName() {
        return legalName;
    }

    public void setLegalName(String legalName) {
        this.legalName = legalName;
    }

    public String getLegalMobile() {
        return legalMobile;
    }

    public void setLegalMobile(String legalMobile) {
        this.legalMobile = legalMobile;
    }

    public String getLegalPictures() {
        return legalPictures;
    }

    public void setLegalPictures(String legalPictures) {
        this.legalPictures = legalPictures;
    }

    public int getLegalIndentifyType() {
        return legalIndentifyType;
    }

    public void setLegalIndentifyType(int legalIndentifyType) {
        this.legalIndentifyType = legalIndentifyType;
    }

    public String getLegalIndentifyNumber() {
        return legalIndentifyNumber;
    }

    public void setLegalIndentifyNumber(String legalIndentifyNumber) {
        this.legalIndentifyNumber = legalIndentifyNumber;
    }

    public String getAddrCode() {
        return addrCode;
    }

    public void setAddrCode(String addrCode) {
        this.addrCode = addrCode;
    }

    public String getAddrDesc() {
        return addrDesc;
    }

    public void setAddrDesc(String addrDesc) {
        this.addrDesc = addrDesc;
    }

    /**
     * Returns the stored int untouched; callers extract any bits themselves.
     */
    public int getBitwise() {
        return bitwise;
    }

    public void setBitwise(int bitwise) {
        this.bitwise = bitwise;
    }

    public String getNation() {
        return nation;
    }

    public void setNation(String nation) {
        this.nation = nation;
    }

    public String getBankUserName() {
        return bankUserName;
    }

    public void setBankUserName(String bankUserName) {
        this.bankUserName = bankUserName;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getBankNo() {
        return bankNo;
    }

    public void setBankNo(String bankNo) {
        this.bankNo = bankNo;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTypeDes() {
        return typeDes;
    }

    public void setTypeDes(String typeDes) {
        this.typeDes = typeDes;
    }

    public String getHeadPic() {
        return headPic;
    }

    public void setHeadPic(String headPic) {
        this.headPic = headPic;
    }

    public int getSignedCount() {
        return signedCount;
    }

    public void setSignedCount(int signedCount) {
        this.signedCount = signedCount;
    }

    public int getOrderCount() {
        return orderCount;
    }

    public void setOrderCount(int orderCount) {
        this.orderCount = orderCount;
    }

    public int getOrderFeet() {
        return orderFeet;
    }

    public void setOrderFeet(int orderFeet) {
        this.orderFeet = orderFeet;
    }

    public int getMarkerRelationBitwise() {
        return markerRelationBitwise;
    }

    public void setMarkerRelationBitwise(int markerRelationBitwise) {
        this.markerRelationBitwise = markerRelationBitwise;
    }

    public String getMarkerRelationBitwiseDesc() {
        return markerRelationBitwiseDesc;
    }

    public void setMarkerRelationBitwiseDesc(String markerRelationBitwiseDesc) {
        this.markerRelationBitwiseDesc = markerRelationBitwiseDesc;
    }

    public int getActive() {
        return active;
    }

    public void setActive(int active) {
        this.active = active;
    }

    public int getStoreType() {
        return storeType;
    }

    public void setStoreType(int storeType) {
        this.storeType = storeType;
    }

    public String getSubBankName() {
        return subBankName;
    }

    public void setSubBankName(String subBankName) {
        this.subBankName = subBankName;
    }

    public String getStoreTypeDesc() {
        return storeTypeDesc;
    }

    public void setStoreTypeDesc(String storeTypeDesc) {
        this.storeTypeDesc = storeTypeDesc;
    }
}
