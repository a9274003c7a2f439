/*
 * Holds an int type and an id string, each set by its own setter.
 */
package com.norravex.wld.beans.request;

public class NotInstallRequest {
    private int type;
    private String id;

    public NotInstallRequest() {
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setId(String id) {
        this.id = id;
    }
}
