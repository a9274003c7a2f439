/*
 * Read-only bank entry of id, name and logo, whose fields nothing in this class assigns.
 */
package com.norravex.wld.beans.response;

public class BankResponse {
    private String id;
    private String name;
    private String logo;

    public BankResponse() {
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getLogo() {
        return logo;
    }
}
