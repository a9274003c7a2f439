/*
 * A write-only holder of strings (names, identity numbers, address code and text, bank details,
 * mobile, business scope), two ints and two lists of nested beans. Only setters fill it, and
 * nothing in the class reads a top-level field back.
 */
package com.norravex.wld.beans.request;

import java.util.List;

public class AuthRequest {
    private String name;
    private String indentifyNumber;
    private String addrCode;
    private String addrDesc;
    private String legalName;
    private String legalIndentifyNumber;
    private String bankName;
    private String subBankName;
    private String bankNo;
    private String legalMobile;
    private String businessScope;
    private String bankUserName;
    /**
     * Unset ints stay 0, which cannot be told apart from a 0 set on purpose.
     */
    private int type;
    private int storeType;
    /**
     * Both lists are stored as the caller's own objects, not copied, so later changes to them show
     * through; left unset, they stay null.
     */
    private List<IndentifyPicturesObjBean> indentifyPicturesObj;
    private List<ShopIdBean> shopId;

    public AuthRequest() {
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setIndentifyNumber(String indentifyNumber) {
        this.indentifyNumber = indentifyNumber;
    }

    public void setAddrCode(String addrCode) {
        this.addrCode = addrCode;
    }

    public void setAddrDesc(String addrDesc) {
        this.addrDesc = addrDesc;
    }

    public void setLegalName(String legalName) {
        this.legalName = legalName;
    }

    public void setLegalIndentifyNumber(String legalIndentifyNumber) {
        this.legalIndentifyNumber = legalIndentifyNumber;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setSubBankName(String subBankName) {
        this.subBankName = subBankName;
    }

    public void setBankNo(String bankNo) {
        this.bankNo = bankNo;
    }

    public void setLegalMobile(String legalMobile) {
        this.legalMobile = legalMobile;
    }

    public void setBusinessScope(String businessScope) {
        this.businessScope = businessScope;
    }

    public void setBankUserName(String bankUserName) {
        this.bankUserName = bankUserName;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setStoreType(int storeType) {
        this.storeType = storeType;
    }

    public void setIndentifyPicturesObj(List<IndentifyPicturesObjBean> indentifyPicturesObj) {
        this.indentifyPicturesObj = indentifyPicturesObj;
    }

    public void setShopId(List<ShopIdBean> shopId) {
        this.shopId = shopId;
    }

    /**
     * Element type of indentifyPicturesObj: pairs an int type with a picture URL string, both set
     * only through setters.
     */
    public static class IndentifyPicturesObjBean {
        private int type;
        private String picUrl;

        public IndentifyPicturesObjBean() {
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }
    }

    /**
     * Element type of the shopId list: an id with a name. getShopName is the only getter in this
     * file, so the name is the one value that can be read back; unset fields are null.
     */
    public static class ShopIdBean {
        private String shopId;
        private String shopName;

        public ShopIdBean() {
        }

        public void setShopId(String shopId) {
            this.shopId = shopId;
        }

        public String getShopName() {
            return shopName;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }
    }
}
