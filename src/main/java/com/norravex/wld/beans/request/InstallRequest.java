/*
 * Request body that pairs an installId with a picture list and a device list. Both lists reuse the
 * nested types of InstallTaskInfoRespon, so items from that response can go into the request
 * without conversion.
 */
package com.norravex.wld.beans.request;

import com.norravex.wld.beans.response.InstallTaskInfoRespon;

import java.util.List;

public class InstallRequest {

    private String installId;
    private List<InstallTaskInfoRespon.PicturesDescBean> picturesObj;
    private List<InstallTaskInfoRespon.DetailsBean> devices;

    public String getInstallId() {
        return installId;
    }

    public void setInstallId(String installId) {
        this.installId = installId;
    }

    public List<InstallTaskInfoRespon.PicturesDescBean> getPicturesObj() {
        return picturesObj;
    }

    /**
     * The list is assigned by reference, not copied, so edits to the caller's list also change
     * this request.
     */
    public void setPicturesObj(List<InstallTaskInfoRespon.PicturesDescBean> picturesObj) {
        this.picturesObj = picturesObj;
    }

    public List<InstallTaskInfoRespon.DetailsBean> getDevices() {
        return devices;
    }

    public void setDevices(List<InstallTaskInfoRespon.DetailsBean> devices) {
        this.devices = devices;
    }



}
