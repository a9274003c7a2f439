/*
 * Read-only bank card entry with id, logo, bankName and code; the getters return null until the
 * fields are filled from outside this class.
 */
package com.norravex.wld.beans.response;

public class BankCardResponse {
    private String id;
    private String logo;
    private String bankName;
    private String code;

    public BankCardResponse() {
    }

    public String getId() {
        return id;
    }

    public String getLogo() {
        return logo;
    }

    public String getBankName() {
        return bankName;
    }

    public String getCode() {
        return code;
    }
}
