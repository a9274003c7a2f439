/*
 * Read-only holder of a title, a link and a list of picture strings; nothing here assigns them, so
 * each getter returns null until the fields are filled externally.
 */
package com.norravex.wld.beans.response;

import java.util.List;

public class ADResponse {
    private String title;
    private String link;
    private List<String> picturesDesc;

    public ADResponse() {
    }

    public String getTitle() {
        return title;
    }

    public String getLink() {
        return link;
    }

    public List<String> getPicturesDesc() {
        return picturesDesc;
    }
}
