/*
 * Holds a single ticket string, returned by getTicket and null until filled.
 */
package com.norravex.wld.beans.response;

public class LoginResponse {
    private String ticket;

    public LoginResponse() {
    }

    public String getTicket() {
        return ticket;
    }
}
