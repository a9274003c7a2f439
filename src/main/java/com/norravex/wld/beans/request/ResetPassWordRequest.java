/*
 * Holds mobile, vCode and a password, filled by setters; nothing in the class reads them back.
 */
package com.norravex.wld.beans.request;

public class ResetPassWordRequest {
    private String mobile;
    private String vCode;
    private String password;

    public ResetPassWordRequest() {
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setVCode(String vCode) {
        this.vCode = vCode;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
