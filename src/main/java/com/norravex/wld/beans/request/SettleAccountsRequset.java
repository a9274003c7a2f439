/*
 * A write-only holder of a remark, two amounts and a list of TasksBean entries. The amounts are
 * Strings, so their format is whatever the caller passes, with no parsing or checks here.
 */
package com.norravex.wld.beans.request;

import java.util.List;

public class SettleAccountsRequset {
    private String remark;
    private String amountPayable;
    private String amountOrder;
    /**
     * The list is stored as given, not copied, and stays null until set.
     */
    private List<TasksBean> tasks;

    public SettleAccountsRequset() {
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setAmountPayable(String amountPayable) {
        this.amountPayable = amountPayable;
    }

    public void setAmountOrder(String amountOrder) {
        this.amountOrder = amountOrder;
    }

    public void setTasks(List<TasksBean> tasks) {
        this.tasks = tasks;
    }

    /**
     * One entry per task: demand id, task id, process and amount, all Strings set only through
     * setters.
     */
    public static class TasksBean {
        private String demandId;
        private String taskId;
        private String process;
        private String amount;

        public TasksBean() {
        }

        public void setDemandId(String demandId) {
            this.demandId = demandId;
        }

        public void setTaskId(String taskId) {
            this.taskId = taskId;
        }

        public void setProcess(String process) {
            this.process = process;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }
    }
}
