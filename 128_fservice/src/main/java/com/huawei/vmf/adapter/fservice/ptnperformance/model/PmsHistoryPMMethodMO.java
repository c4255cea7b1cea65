/*
 * Parameters of a history performance data query under the PM feature: task, method, instance type
 * and instance names, plus a start and end time kept as text. Each field is a plain value; the
 * class checks nothing, so keeping the time format is left to the caller.
 */
package com.huawei.vmf.adapter.fservice.ptnperformance.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

/**
 * 业务实体类：历史性能数据查询方法（按任务、实例类型、实例及时间段调用设备方法，结果为 PmsHistoryPMData）
 *
 */
public class PmsHistoryPMMethodMO extends VmfMO {

    private static final long serialVersionUID = 2581938237144702203L;

    private String taskName;

    /**
     * Name of the device method to call; stored as given, with no check against known methods.
     */
    private String methodName;

    private String instanceTypeName;

    private String instanceName;

    /**
     * 起始时间，格式 yyyy-M-ddTHH:mm:ss
     */
    private String startTime;

    /**
     * 结束时间，格式 yyyy-M-ddTHH:mm:ss
     */
    private String endTime;

    /**
     * Always PM, as TaskInstance also returns.
     */
    public FeatureName getFeatureName() {
        return FeatureName.PM;
    }

    public String getTaskName() {
        return taskName;
    }

    public String getMethodName() {
        return methodName;
    }

    public String getInstanceTypeName() {
        return instanceTypeName;
    }

    public String getInstanceName() {
        return instanceName;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public void setMethodName(String methodName) {
        this.methodName = methodName;
    }

    public void setInstanceTypeName(String instanceTypeName) {
        this.instanceTypeName = instanceTypeName;
    }

    public void setInstanceName(String instanceName) {
        this.instanceName = instanceName;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }
}
