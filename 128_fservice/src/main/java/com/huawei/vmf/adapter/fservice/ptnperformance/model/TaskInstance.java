/*
 * One instance of a performance monitoring task under the PM feature, named by task name, instance
 * name and instance type name.
 */
package com.huawei.vmf.adapter.fservice.ptnperformance.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

/**
 * 性能监视任务实例
 */
public class TaskInstance extends VmfMO {
    private static final long serialVersionUID = 8746680873717236630L;

    /**
     * Key names of the three fields, for code that names them as text; each matches its field's
     * name exactly.
     */
    public static final String TASK_NAME = "taskName";
    public static final String INSTANCE_NAME = "instanceName";
    public static final String INSTANCE_TYPE_NAME = "instanceTypeName";

    /**
     * No equals or hashCode is overridden here, so equality is whatever the parent defines,
     * without these names.
     */
    private String taskName;
    private String instanceName;
    private String instanceTypeName;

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

    public String getInstanceName() {
        return instanceName;
    }

    public void setInstanceName(String instanceName) {
        this.instanceName = instanceName;
    }

    public String getInstanceTypeName() {
        return instanceTypeName;
    }

    public void setInstanceTypeName(String instanceTypeName) {
        this.instanceTypeName = instanceTypeName;
    }
}
