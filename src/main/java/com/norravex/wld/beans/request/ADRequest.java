/*
 * Holds page, size and insideCode for a request; there are only setters, nothing reads the fields
 * back, and unset ints stay 0.
 */
package com.norravex.wld.beans.request;

public class ADRequest {
    private int page;
    private int size;
    private String insideCode;

    public ADRequest() {
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setInsideCode(String insideCode) {
        this.insideCode = insideCode;
    }
}
