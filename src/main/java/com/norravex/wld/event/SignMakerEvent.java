package com.norravex.wld.event;

/**
 * Carries the id and name of the signed maker chosen for a new task.
 */
public class SignMakerEvent {

    private String makerId;
    private String makerName;

    public SignMakerEvent(String makerId, String makerName) {
        this.makerId = makerId;
        this.makerName = makerName;
    }

    public String getMakerId() {
        return makerId;
    }

    public String getMakerName() {
        return makerName;
    }
}
