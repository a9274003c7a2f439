/*
 * Holds page, size and type as ints, each set through a setter and 0 until then; nothing reads
 * them back.
 */
package com.norravex.wld.beans.request;

public class CategoryListRequest {
    private int page;
    private int size;
    private int type;

    public CategoryListRequest() {
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setType(int type) {
        this.type = type;
    }
}
