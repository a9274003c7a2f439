/*
 * Carries one BankResponse fixed at construction and returned through getBeans.
 */
package com.norravex.wld.event;

import com.norravex.wld.beans.response.BankResponse;

public class BankEvent {

    private BankResponse beans;

    public BankEvent(BankResponse beans) {
        this.beans = beans;
    }

    public BankResponse getBeans() {
        return beans;
    }
}
