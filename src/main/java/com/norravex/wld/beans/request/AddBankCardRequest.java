/*
 * Holds a card type, default flag, bankBasicId, code and userName set through setters. Nothing
 * here reads them back, and unset values stay 0, false or null.
 */
package com.norravex.wld.beans.request;

public class AddBankCardRequest {
    private int type;
    private boolean isDefault;
    private String bankBasicId;
    private String code;
    private String userName;

    public AddBankCardRequest() {
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setIsDefault(boolean isDefault) {
        this.isDefault = isDefault;
    }

    public void setBankBasicId(String bankBasicId) {
        this.bankBasicId = bankBasicId;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
