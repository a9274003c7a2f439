/*
 * Carries a single name string fixed when the event is built.
 */
package com.norravex.wld.event;

public class BankNameEvent {

    private String name;

    public BankNameEvent(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
