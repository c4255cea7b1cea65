/*
 * Entity of the PM feature, built on VmfMO, that names one indicator of one instance within a task
 * by four strings: task name, instance type name, instance name and indicator name. The public
 * constants spell these field names. equals and hashCode extend the superclass's versions with all
 * four fields, so two objects are equal only when the superclass agrees and every field matches,
 * with two nulls counting as a match.
 */
package com.huawei.vmf.adapter.fservice.ptnperformance.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

/**
 * 业务实体类
 *
 */
public class ResetCurData extends VmfMO {

    private static final long serialVersionUID = -1229584985546650491L;

    public static final String TASK_NAME = "taskName";

    public static final String INSTANCE_TYPE_NAME = "instanceTypeName";

    public static final String INSTANCE_NAME = "instanceName";

    public static final String INDICATOR_NAME = "indicatorName";

    private String taskName;

    private String instanceTypeName;

    private String instanceName;

    private String indicatorName;

    public FeatureName getFeatureName() {
        return FeatureName.PM;
    }

    /**
     * Fields are mixed in the order indicatorName, instanceName, instanceTypeName, taskName; each
     * step computes result = 31*result + field hash, and a null field adds 0. Example: super hash
     * h with all four fields null gives 31^4*h, wrapping on int overflow.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((indicatorName == null) ? 0 : indicatorName.hashCode());
        result = prime * result + ((instanceName == null) ? 0 : instanceName.hashCode());
        result = prime * result + ((instanceTypeName == null) ? 0 : instanceTypeName.hashCode());
        result = prime * result + ((taskName == null) ? 0 : taskName.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The superclass must agree before any field here is compared, and the getClass check
        // means a subclass instance never equals this type.
        if (!super.equals(obj)) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        ResetCurData other = (ResetCurData) obj;
        // Each of the four comparisons is null-safe: two nulls match, while one null against a
        // non-null value fails.
        if (indicatorName == null) {
            if (other.indicatorName != null) {
                return false;
            }
        } else if (!indicatorName.equals(other.indicatorName)) {
            return false;
        }
        if (instanceName == null) {
            if (other.instanceName != null) {
                return false;
            }
        } else if (!instanceName.equals(other.instanceName)) {
            return false;
        }
        if (instanceTypeName == null) {
            if (other.instanceTypeName != null) {
                return false;
            }
        } else if (!instanceTypeName.equals(other.instanceTypeName)) {
            return false;
        }
        if (taskName == null) {
            if (other.taskName != null) {
                return false;
            }
        } else if (!taskName.equals(other.taskName)) {
            return false;
        }
        return true;
    }

    /**
     * The fields have no defaults, so each getter returns null until its setter runs.
     */
    public String getTaskName() {
        return taskName;
    }

    public String getInstanceTypeName() {
        return instanceTypeName;
    }

    public String getInstanceName() {
        return instanceName;
    }

    public String getIndicatorName() {
        return indicatorName;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public void setInstanceTypeName(String instanceTypeName) {
        this.instanceTypeName = instanceTypeName;
    }

    public void setInstanceName(String instanceName) {
        this.instanceName = instanceName;
    }

    public void setIndicatorName(String indicatorName) {
        this.indicatorName = indicatorName;
    }

}
