/*
 * Holds a mobile string and an int type, set by setters; type stays 0 until set.
 */
package com.norravex.wld.beans.request;

public class SendCodeRequest {
    private String mobile;
    private int type;

    public SendCodeRequest() {
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setType(int type) {
        this.type = type;
    }
}
