/*
 * Adds a task name, a start time and an end time, kept as unchecked strings, to the instance data
 * inherited from PerformData. The feature name is not overridden here.
 */
package com.huawei.trans.ptn.vmtperformance.model;

/**
 * Query of the short-period (RMON history) performance data of one instance of an NE.
 */
public class PfmShortPeroidMethod extends PerformData {
    private static final long serialVersionUID = 1L;

    private String taskName;

    private String startTime;

    private String endTime;

    public String getTaskName() {
        return taskName;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }
}
