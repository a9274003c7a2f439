/*
 * Read-only message with a push time text, a type text and content, all strings and null until
 * filled externally.
 */
package com.norravex.wld.beans.response;

public class MessageResponse {
    private String pushTimeDesc;
    private String typeDesc;
    private String content;

    public MessageResponse() {
    }

    public String getPushTimeDesc() {
        return pushTimeDesc;
    }

    public String getTypeDesc() {
        return typeDesc;
    }

    public String getContent() {
        return content;
    }
}
