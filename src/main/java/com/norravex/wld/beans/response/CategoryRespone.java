/*
 * Read-only id and name pair for one category; both stay null unless filled externally.
 */
package com.norravex.wld.beans.response;

public class CategoryRespone {
    private String id;
    private String name;

    public CategoryRespone() {
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
