/*
 * Request holder carrying a single demandId.
 */
package com.norravex.wld.beans.request;

public class ReceivedTaskRequst {
    private String demandId;

    public String getDemandId() {
        return demandId;
    }

    public void setDemandId(String demandId) {
        this.demandId = demandId;
    }
}
