/*
 * Holds mobile, vCode, password and name, all Strings filled by setters. The vCode setter is named
 * setVCode, and nothing reads the fields back.
 */
package com.norravex.wld.beans.request;

public class RegisterRequest {
    private String mobile;
    private String vCode;
    private String password;
    private String name;

    public RegisterRequest() {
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

    public void setName(String name) {
        this.name = name;
    }
}
