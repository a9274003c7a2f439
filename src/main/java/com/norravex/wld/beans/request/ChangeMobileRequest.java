/*
 * Request holder for a mobile value and its vCode.
 */
package com.norravex.wld.beans.request;

public class ChangeMobileRequest {

    private String mobile;
    private String vCode;

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    /**
     * The accessors are named getVCode and setVCode while the field is vCode.
     */
    public String getVCode() {
        return vCode;
    }

    public void setVCode(String vCode) {
        this.vCode = vCode;
    }
}
