/*
 * Method object of the PM feature carrying a task name, a start time and an end time, all as
 * strings whose format is not checked here. getFeatureName always answers PM, and each field is
 * null until set.
 */
package com.huawei.trans.ptn.vmtperformance.model;

import com.huawei.vmf.adapter.fservice.model.MethodMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

/**
 * Query of the performance files an NE holds for a task up to a time.
 */
public class PfmFileListMethod extends MethodMO {
    private static final long serialVersionUID = 1L;

    private String taskName;

    private String startTime;

    private String endTime;

    @Override
    public FeatureName getFeatureName() {
        return FeatureName.PM;
    }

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
