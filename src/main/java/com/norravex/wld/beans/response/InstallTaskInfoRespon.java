/*
 * Detail of one install task: strings such as vin, config, color, owner, shop and sale contacts,
 * an int bitwise and an int state, plus three lists of pictures, equipment and details. The
 * top-level fields and EquipmentObjBean have getters only. PicturesDescBean and DetailsBean also
 * have setters, so entries of those two kinds can be created or changed in code as well as filled
 * externally. No method here copies a list; each getter returns the stored reference.
 */
package com.norravex.wld.beans.response;

import java.util.List;

public class InstallTaskInfoRespon {
    private String id;
    private String vin;
    private String config;
    private String color;
    /**
     * bitwise is kept as a plain int; nothing in this class interprets its bits.
     */
    private int bitwise;
    private String ownerName;
    private String ownerMobile;
    private String shopName;
    private String shopSaleName;
    private String shopSaleMobile;
    private String typeDesc;
    private String templateName;
    private String message;
    private int state;
    /**
     * The lists are null on a fresh instance; nothing here substitutes an empty list.
     */
    private List<PicturesDescBean> picturesDesc;
    private List<EquipmentObjBean> equipmentObj;
    private List<DetailsBean> details;

    public InstallTaskInfoRespon() {
    }

    public String getId() {
        return id;
    }

    public String getVin() {
        return vin;
    }

    public String getConfig() {
        return config;
    }

    public String getColor() {
        return color;
    }

    public int getBitwise() {
        return bitwise;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public String getOwnerMobile() {
        return ownerMobile;
    }

    public String getShopName() {
        return shopName;
    }

    public String getShopSaleName() {
        return shopSaleName;
    }

    public String getShopSaleMobile() {
        return shopSaleMobile;
    }

    public String getTypeDesc() {
        return typeDesc;
    }

    public String getTemplateName() {
        return templateName;
    }

    public String getMessage() {
        return message;
    }

    public int getState() {
        return state;
    }

    /**
     * Returns the stored list itself, so adding or removing entries through it changes this
     * response.
     */
    public List<PicturesDescBean> getPicturesDesc() {
        return picturesDesc;
    }

    public List<EquipmentObjBean> getEquipmentObj() {
        return equipmentObj;
    }

    public List<DetailsBean> getDetails() {
        return details;
    }

    /**
     * An imageType and url pair; both can be changed through setters.
     */
    public static class PicturesDescBean {
        private int imageType;
        private String url;

        public PicturesDescBean() {
        }

        public int getImageType() {
            return imageType;
        }

        public void setImageType(int imageType) {
            this.imageType = imageType;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    public static class EquipmentObjBean {
        private String deviceName;
        private String deviceType;

        public EquipmentObjBean() {
        }

        public String getDeviceName() {
            return deviceName;
        }

        public String getDeviceType() {
            return deviceType;
        }
    }

    /**
     * One installed device entry with a name, type, number, online flag and its own list of
     * picture strings; the setters allow entries to be built or edited in place.
     */
    public static class DetailsBean {
        private String deviceName;
        private String deviceType;
        private String deviceNo;
        private boolean online;
        private List<String> picturesDesc;

        public DetailsBean() {
        }

        public String getDeviceName() {
            return deviceName;
        }

        public void setDeviceName(String deviceName) {
            this.deviceName = deviceName;
        }

        public void setDeviceType(String deviceType) {
            this.deviceType = deviceType;
        }

        public String getDeviceNo() {
            return deviceNo;
        }

        public void setDeviceNo(String deviceNo) {
            this.deviceNo = deviceNo;
        }

        public boolean isOnline() {
            return online;
        }

        /**
         * online defaults to false, so an entry created with the no-arg constructor reads as
         * offline until it is set.
         */
        public void setOnline(boolean online) {
            this.online = online;
        }

        public List<String> getPicturesDesc() {
            return picturesDesc;
        }

        public void setPicturesDesc(List<String> picturesDesc) {
            this.picturesDesc = picturesDesc;
        }
    }
}
