/*
 * Request body for submitting a task: aMakerId, title, remark, type, categoryId, price, a list of
 * target makers and a list of attached files. Every class in this file has setters only and no
 * getters, so values set here are read back only by code that reaches the private fields directly,
 * such as reflection.
 */
package com.norravex.wld.beans.request;

import java.util.List;

public class SubmitTaskRequest {
    private String aMakerId;
    private String title;
    private String remark;
    private int type;
    private String categoryId;
    private double price;
    /**
     * Each entry names one maker by id; the setter stores whatever list it is given, null or empty
     * included, with no checks.
     */
    private List<DemandTasksBean> demandTasks;
    private List<FilesObjBean> filesObj;

    public SubmitTaskRequest() {
    }

    public void setAMakerId(String aMakerId) {
        this.aMakerId = aMakerId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setDemandTasks(List<DemandTasksBean> demandTasks) {
        this.demandTasks = demandTasks;
    }

    public void setFilesObj(List<FilesObjBean> filesObj) {
        this.filesObj = filesObj;
    }

    public static class DemandTasksBean {
        private String makerId;

        public DemandTasksBean() {
        }

        public void setMakerId(String makerId) {
            this.makerId = makerId;
        }
    }

    public static class FilesObjBean {
        private String picUrl;
        private int type;

        public FilesObjBean() {
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
