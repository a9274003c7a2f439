/*
 * Read-only pair of deviceGroupId and deviceGroupName, both null until filled externally.
 */
package com.norravex.wld.beans.response;

public class EquipmentResponse {
    private String deviceGroupId;
    private String deviceGroupName;

    public EquipmentResponse() {
    }

    public String getDeviceGroupId() {
        return deviceGroupId;
    }

    public String getDeviceGroupName() {
        return deviceGroupName;
    }
}
