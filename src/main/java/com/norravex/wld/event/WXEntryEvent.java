/*
 * Carries one openId string, set in the constructor and read through getOpenId.
 */
package com.norravex.wld.event;

public class WXEntryEvent {
    private String openId;

    public String getOpenId() {
        return openId;
    }

    public WXEntryEvent(String openId) {
        this.openId = openId;
    }
}
