/*
 * Plain holder for one equipment entry: its type, its number, an image path and an isLast flag.
 */
package com.norravex.wld.beans;

public class InstallBeans {

    /**
     * The name is spelled equipmentTpye, and the getter and setter keep that spelling, so a rename
     * must touch all three.
     */
    private String equipmentTpye;
    private String equipmentNumber;
    private String imgPath;
   private boolean isLast;


    public String getEquipmentTpye() {
        return equipmentTpye;
    }

    public void setEquipmentTpye(String equipmentTpye) {
        this.equipmentTpye = equipmentTpye;
    }

    public String getEquipmentNumber() {
        return equipmentNumber;
    }

    public void setEquipmentNumber(String equipmentNumber) {
        this.equipmentNumber = equipmentNumber;
    }

    public String getImgPath() {
        return imgPath;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }

    public boolean isLast() {
        return isLast;
    }

    /**
     * The setter is named setLast, but it writes the isLast field.
     */
    public void setLast(boolean last) {
        isLast = last;
    }
}
