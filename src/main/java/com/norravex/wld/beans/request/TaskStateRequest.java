/*
 * Pairs a task id with a new integer state; setters only, with no range check on state.
 */
package com.norravex.wld.beans.request;

public class TaskStateRequest {
    private String id;
    private int state;

    public TaskStateRequest() {
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setState(int state) {
        this.state = state;
    }
}
