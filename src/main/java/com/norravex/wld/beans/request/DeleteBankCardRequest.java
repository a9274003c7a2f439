/*
 * Holds an id string and an int state, each set by its own setter.
 */
package com.norravex.wld.beans.request;

public class DeleteBankCardRequest {
    private String id;
    private int state;

    public DeleteBankCardRequest() {
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setState(int state) {
        this.state = state;
    }
}
