/*
 * Holds three int counts with plain getters and setters. Nothing here checks that allCount equals
 * person plus isEnterprise, the relation the sample's 8 = 4 + 4 happens to show.
 */
package com.norravex.wld.beans.response;

public class StatisticsResponse {
    /**
     * allCount : 8
     * person : 4
     * isEnterprise : 4
     */

    private int allCount;
    private int person;
    private int isEnterprise;

    public int getAllCount() {
        return allCount;
    }

    public void setAllCount(int allCount) {
        this.allCount = allCount;
    }

    public int getPerson() {
        return person;
    }

    public void setPerson(int person) {
        this.person = person;
    }

    public int getIsEnterprise() {
        return isEnterprise;
    }

    public void setIsEnterprise(int isEnterprise) {
        this.isEnterprise = isEnterprise;
    }
}
