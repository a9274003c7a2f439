/*
 * Holds the current password, a new one and its repeat. There is no check here that the two new
 * values match, and nothing reads them back.
 */
package com.norravex.wld.beans.request;

public class ChangePsdRequest {
    private String password;
    private String newPassword;
    private String reNewPassword;

    public ChangePsdRequest() {
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }

    public void setReNewPassword(String reNewPassword) {
        this.reNewPassword = reNewPassword;
    }
}
