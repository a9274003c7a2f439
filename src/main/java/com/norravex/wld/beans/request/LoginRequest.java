/*
 * Holds an account and a password, set by setters and never read back here.
 */
package com.norravex.wld.beans.request;

public class LoginRequest {
    private String account;
    private String password;

    public LoginRequest() {
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
