/*
 * Read-only profile of a maker: names, identity numbers, address, legal contact, bank account,
 * business scope, store type and state. It also holds three lists, for addresses, identity
 * pictures and shop ids. Every class in this file has only getters and a no-arg constructor, so
 * all values stay at null or 0 until filled from outside. Every list getter returns the stored
 * reference rather than a copy.
 */
package com.norravex.wld.beans.response;

import java.util.List;

public class MakerResponse {
    private String name;
    private String indentifyNumber;
    private String addrCode;
    private String addrDesc;
    private String legalName;
    private String legalIndentifyNumber;
    private String legalMobile;
    private String bankName;
    private String subBankName;
    private String bankNo;
    private String bankUserName;
    private String businessScope;
    private String businessScopeDesc;
    /**
     * storeType is an int code that sits alongside storeTypeDesc, as businessScope sits alongside
     * businessScopeDesc; nothing here checks that either pair agrees.
     */
    private int storeType;
    private String storeTypeDesc;
    private int state;
    /**
     * shopId is a single string while shopIdDesc is a list of id and name pairs; the class does
     * not tie one to the other.
     */
    private String shopId;
    private List<AddrListBean> addrList;
    private List<IndentifyPicturesObjBean> indentifyPicturesObj;
    private List<ShopIdDescBean> shopIdDesc;

    public MakerResponse() {
    }

    public String getName() {
        return name;
    }

    public String getIndentifyNumber() {
        return indentifyNumber;
    }

    public String getAddrCode() {
        return addrCode;
    }

    public String getAddrDesc() {
        return addrDesc;
    }

    public String getLegalName() {
        return legalName;
    }

    public String getLegalIndentifyNumber() {
        return legalIndentifyNumber;
    }

    public String getLegalMobile() {
        return legalMobile;
    }

    public String getBankName() {
        return bankName;
    }

    public String getSubBankName() {
        return subBankName;
    }

    public String getBankNo() {
        return bankNo;
    }

    public String getBankUserName() {
        return bankUserName;
    }

    public String getBusinessScope() {
        return businessScope;
    }

    public String getBusinessScopeDesc() {
        return businessScopeDesc;
    }

    public int getStoreType() {
        return storeType;
    }

    public String getStoreTypeDesc() {
        return storeTypeDesc;
    }

    public int getState() {
        return state;
    }

    public String getShopId() {
        return shopId;
    }

    public List<AddrListBean> getAddrList() {
        return addrList;
    }

    public List<IndentifyPicturesObjBean> getIndentifyPicturesObj() {
        return indentifyPicturesObj;
    }

    public List<ShopIdDescBean> getShopIdDesc() {
        return shopIdDesc;
    }

    /**
     * Each address entry carries only a name.
     */
    public static class AddrListBean {
        private String name;

        public AddrListBean() {
        }

        public String getName() {
            return name;
        }
    }

    /**
     * Each identity picture is an int type with a picUrl; the meaning of each type value is not
     * defined here.
     */
    public static class IndentifyPicturesObjBean {
        private int type;
        private String picUrl;

        public IndentifyPicturesObjBean() {
        }

        public int getType() {
            return type;
        }

        public String getPicUrl() {
            return picUrl;
        }
    }

    /**
     * Maps one shopId to a shopName.
     */
    public static class ShopIdDescBean {
        private String shopId;
        private String shopName;

        public ShopIdDescBean() {
        }

        public String getShopId() {
            return shopId;
        }

        public String getShopName() {
            return shopName;
        }
    }
}
