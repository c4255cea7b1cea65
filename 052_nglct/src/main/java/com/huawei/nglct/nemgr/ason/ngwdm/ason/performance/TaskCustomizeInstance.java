/*
 * Holds one task's settings for a single monitored instance as a managed object of the PM feature:
 * task, instance type and name, indicator, upper and lower thresholds, monitor state and detection
 * mode. equals and hashCode combine the superclass result with six of these fields. Two objects
 * that differ only in monitorState or detectMode therefore compare equal and hash alike.
 * TEVRPSetPFMBaseBean reads highClearValue, highTrValue, detectMode and monitorState, and it sends
 * only the values that are non-null.
 */
package com.huawei.nglct.nemgr.ason.ngwdm.ason.performance;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

public class TaskCustomizeInstance extends VmfMO {

    /**
     * These strings match the field names, so they can serve as property names in change records.
     */
    public static final String TASKNAME = "taskName";
    public static final String INSTANCETYPENAME = "instanceTypeName";
    public static final String INSTANCENAME = "instanceName";

    /**
     * Java checks this serialization ID on deserialization, so changing it breaks reading older
     * serialized objects.
     */
    private static final long serialVersionUID = -2196603810059355207L;

    private String taskName; // 任务名

    private String instanceTypeName; // 实例类型名

    private String instanceName; // 实例名

    private String indicatorName; // 监控指标名

    /**
     * A null threshold marks it as unset, and the set bean leaves it out of the modified
     * properties.
     */
    private Long highTrValue; // 上门限值

    /**
     * Its value is the same property name that the set bean records for monitorState.
     */
    public static final String MONITORSTATE = "monitorState";
    private String monitorState; // 监控状态
    
    /**
     * A null value here also means that no change is sent for this threshold.
     */
    private Long highClearValue; // 下门限值

    /**
     * Not part of equals or hashCode.
     */
    private String detectMode;

    /**
     * Returns PM, the same feature used when queries and merges are grouped by feature.
     */
    public FeatureName getFeatureName() {
        return FeatureName.PM;
    }

    /**
     * @return the taskName
     */
    public String getTaskName() {
        return taskName;
    }

    /**
     * @param taskName the taskName to set
     */
    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    /**
     * @return the instanceTypeName
     */
    public String getInstanceTypeName() {
        return instanceTypeName;
    }

    /**
     * @param instanceTypeName the instanceTypeName to set
     */
    public void setInstanceTypeName(String instanceTypeName) {
        this.instanceTypeName = instanceTypeName;
    }

    /**
     * @return the instanceName
     */
    public String getInstanceName() {
        return instanceName;
    }

    /**
     * @param instanceName the instanceName to set
     */
    public void setInstanceName(String instanceName) {
        this.instanceName = instanceName;
    }

    /**
     * @return the indicatorName
     */
    public String getIndicatorName() {
        return indicatorName;
    }

    /**
     * @param indicatorName the indicatorName to set
     */
    public void setIndicatorName(String indicatorName) {
        this.indicatorName = indicatorName;
    }

    /**
     * @return the highTrValue
     */
    public Long getHighTrValue() {
        return highTrValue;
    }

    /**
     * @param highTrValue the highTrValue to set
     */
    public void setHighTrValue(Long highTrValue) {
        this.highTrValue = highTrValue;
    }

    /**
     * @return the highClearValue
     */
    public Long getHighClearValue() {
        return highClearValue;
    }

    /**
     * @param highClearValue the highClearValue to set
     */
    public void setHighClearValue(Long highClearValue) {
        this.highClearValue = highClearValue;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int hashCode() {
        // The hash starts from the superclass hash, and each field then gives result = 31 * result
        // + its hash, with null counting as 0. For example, with a superclass hash of 1 and all
        // six fields null, the result is 31^6 = 887503681.
        final int prime = 31;
        int result = super.hashCode();
        result =
                prime * result
                        + ((this.highClearValue == null) ? 0 : this.highClearValue.hashCode());
        result =
                prime * result
                        + ((this.highTrValue == null) ? 0 : this.highTrValue.hashCode());
        result =
                prime * result
                        + ((this.indicatorName == null) ? 0 : this.indicatorName.hashCode());
        result =
                prime * result
                        + ((this.instanceName == null) ? 0 : this.instanceName.hashCode());
        result =
                prime * result
                        + ((this.instanceTypeName == null) ? 0 : this.instanceTypeName.hashCode());
        result =
                prime * result + ((this.taskName == null) ? 0 : this.taskName.hashCode());
        return result;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean equals(Object obj) {
        // The same reference is equal without any field checks.
        if (this == obj) {
            return true;
        }
        // The superclass must report equality first. This check also covers comparison with null
        // before getClass is called on obj.
        if (!super.equals(obj)) {
            return false;
        }
        // The exact class is required, so a subclass instance never equals a plain one.
        if (getClass() != obj.getClass()) {
            return false;
        }
        TaskCustomizeInstance other = (TaskCustomizeInstance) obj;
        // Each field is compared in a null-safe way: both null counts as equal, and exactly one
        // null as unequal.
        if (this.highClearValue == null) {
            if (other.highClearValue != null) {
                return false;
            }
        }
        else if (!this.highClearValue.equals(other.highClearValue)) {
            return false;
        }
        if (this.highTrValue == null) {
            if (other.highTrValue != null) {
                return false;
            }
        }
        else if (!this.highTrValue.equals(other.highTrValue)) {
            return false;
        }
        if (this.indicatorName == null) {
            if (other.indicatorName != null) {
                return false;
            }
        }
        else if (!this.indicatorName.equals(other.indicatorName)) {
            return false;
        }
        if (this.instanceName == null) {
            if (other.instanceName != null) {
                return false;
            }
        }
        else if (!this.instanceName.equals(other.instanceName)) {
            return false;
        }
        if (this.instanceTypeName == null) {
            if (other.instanceTypeName != null) {
                return false;
            }
        }
        else if (!this.instanceTypeName.equals(other.instanceTypeName)) {
            return false;
        }
        if (this.taskName == null) {
            if (other.taskName != null) {
                return false;
            }
        }
        else if (!this.taskName.equals(other.taskName)) {
            return false;
        }
        return true;
    }

    /**
     * Stored as given, and null means no detection mode will be sent.
     */
    public void setDetectMode(String detectMode) {
        this.detectMode = detectMode;
        
    }

    public String getDetectMode() {
        return this.detectMode;
    }
    
    /**
     * 
     * @param monitorState 监控状态
     */
    public void setMonitorState(final String monitorState) {
        this.monitorState = monitorState;
    }
    
    /**
     * 
     * @return 监控状态
     */
    public String getMonitorState() {
        return this.monitorState;
    }
    
}
