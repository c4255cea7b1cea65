/*
 * Adds just a task name, null until set, to the fields inherited from PerformData.
 */
package com.huawei.trans.ptn.vmtperformance.model;

/**
 * 复位当前性能数据：按任务、网元、实例类型、实例（或单板）标识
 */
public class ResetCurData extends PerformData {
    private static final long serialVersionUID = 1L;

    private String taskName;

    public String getTaskName() {
        return taskName;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }
}
