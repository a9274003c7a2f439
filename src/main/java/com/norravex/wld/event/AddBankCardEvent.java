/*
 * Carries one BankCardResponse, set in the constructor and read back through getBeans.
 */
package com.norravex.wld.event;

import com.norravex.wld.beans.response.BankCardResponse;

public class AddBankCardEvent {

    private BankCardResponse beans;

    public AddBankCardEvent(BankCardResponse card) {
        beans = card;
    }

    public BankCardResponse getBeans() {
        return beans;
    }
}
