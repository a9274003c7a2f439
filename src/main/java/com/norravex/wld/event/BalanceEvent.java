/*
 * Carries a boxed balance that is fixed at construction and may be null.
 */
package com.norravex.wld.event;

public class BalanceEvent {

    private Double banlance;

    public BalanceEvent(Double num) {
        this.banlance = num;
    }

    public Double getBanlance() {
        return banlance;
    }
}
