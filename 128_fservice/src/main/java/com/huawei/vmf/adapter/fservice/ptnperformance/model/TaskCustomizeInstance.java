/*
 * Customized monitoring entry of the PM feature. For one task, instance type, instance and
 * indicator, it holds a detect mode, a monitor state and two Long thresholds named high TR and
 * high clear. The eight fields are plain properties with getters and setters and no defaults, so
 * each may be null. equals and hashCode use the canEqual pattern: the object must be a
 * TaskCustomizeInstance, the other side's canEqual must accept this, and the superclass must
 * agree. Then all eight fields are compared null-safely, in the same order that hashCode mixes
 * them.
 */
package com.huawei.vmf.adapter.fservice.ptnperformance.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

/**
 * 自定义资源对象
 *
 */
public class TaskCustomizeInstance extends VmfMO {

    /**
     * Only these two field names have string constants in this class.
     */
    public static final String MONITOR_STATE = "monitorState";

    public static final String DETECT_MODE = "detectMode";

    private static final long serialVersionUID = -5139070762942217229L;

    private String taskName;

    private String instanceTypeName;

    private String instanceName;

    private String indicatorName;

    private String detectMode;

    private String monitorState;

    /**
     * Long wrappers let null stand for an unset threshold, kept apart from zero.
     */
    private Long highTrValue;

    private Long highClearValue;

    public FeatureName getFeatureName() {
        return FeatureName.PM;
    }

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

    public String getDetectMode() {
        return detectMode;
    }

    public String getMonitorState() {
        return monitorState;
    }

    public Long getHighTrValue() {
        return highTrValue;
    }

    public Long getHighClearValue() {
        return highClearValue;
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

    public void setDetectMode(String detectMode) {
        this.detectMode = detectMode;
    }

    public void setMonitorState(String monitorState) {
        this.monitorState = monitorState;
    }

    public void setHighTrValue(Long highTrValue) {
        this.highTrValue = highTrValue;
    }

    public void setHighClearValue(Long highClearValue) {
        this.highClearValue = highClearValue;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // instanceof returns false for null before any cast, and it accepts subclasses, which is
        // why the canEqual step follows.
        if (!(o instanceof TaskCustomizeInstance)) {
            return false;
        }
        final TaskCustomizeInstance other = (TaskCustomizeInstance) o;
        // Asking the other side lets a subclass that overrides canEqual to require its own type
        // refuse a base-class object, so a.equals(b) and b.equals(a) give the same answer.
        if (!other.canEqual(this)) {
            return false;
        }
        // The superclass's fields are compared only after both type checks pass.
        if (!super.equals(o)) {
            return false;
        }
        // Each field test is null-safe: both null counts as equal, and exactly one null counts as
        // unequal.
        final Object thisTaskName = this.getTaskName();
        final Object otherTaskName = other.getTaskName();
        if (thisTaskName == null ? otherTaskName != null : !thisTaskName.equals(otherTaskName)) {
            return false;
        }
        final Object thisInstanceTypeName = this.getInstanceTypeName();
        final Object otherInstanceTypeName = other.getInstanceTypeName();
        if (thisInstanceTypeName == null ? otherInstanceTypeName != null
                : !thisInstanceTypeName.equals(otherInstanceTypeName)) {
            return false;
        }
        final Object thisInstanceName = this.getInstanceName();
        final Object otherInstanceName = other.getInstanceName();
        if (thisInstanceName == null ? otherInstanceName != null : !thisInstanceName.equals(otherInstanceName)) {
            return false;
        }
        final Object thisIndicatorName = this.getIndicatorName();
        final Object otherIndicatorName = other.getIndicatorName();
        if (thisIndicatorName == null ? otherIndicatorName != null : !thisIndicatorName.equals(otherIndicatorName)) {
            return false;
        }
        final Object thisDetectMode = this.getDetectMode();
        final Object otherDetectMode = other.getDetectMode();
        if (thisDetectMode == null ? otherDetectMode != null : !thisDetectMode.equals(otherDetectMode)) {
            return false;
        }
        final Object thisMonitorState = this.getMonitorState();
        final Object otherMonitorState = other.getMonitorState();
        if (thisMonitorState == null ? otherMonitorState != null : !thisMonitorState.equals(otherMonitorState)) {
            return false;
        }
        // Long.equals compares numeric values, so two separately boxed 100L thresholds are equal
        // even when they are different objects.
        final Object thisHighTrValue = this.getHighTrValue();
        final Object otherHighTrValue = other.getHighTrValue();
        if (thisHighTrValue == null ? otherHighTrValue != null : !thisHighTrValue.equals(otherHighTrValue)) {
            return false;
        }
        final Object thisHighClearValue = this.getHighClearValue();
        final Object otherHighClearValue = other.getHighClearValue();
        if (thisHighClearValue == null ? otherHighClearValue != null
                : !thisHighClearValue.equals(otherHighClearValue)) {
            return false;
        }
        return true;
    }

    /**
     * Protected, so a subclass can override it to narrow which objects it accepts as equal.
     */
    protected boolean canEqual(Object other) {
        return other instanceof TaskCustomizeInstance;
    }

    /**
     * Mixes the same eight fields as equals, so equal objects get equal hashes as long as the
     * superclass hash is consistent with the superclass equals.
     */
    @Override
    public int hashCode() {
        // Each step computes result = result*59 + field hash, and a null field adds 43 instead of
        // 0. Example: super hash h with taskName null gives h*59 + 43 after the first step. Values
        // wrap silently on int overflow.
        final int PRIME = 59;
        int result = super.hashCode();
        final Object taskNameValue = this.getTaskName();
        result = result * PRIME + (taskNameValue == null ? 43 : taskNameValue.hashCode());
        final Object instanceTypeNameValue = this.getInstanceTypeName();
        result = result * PRIME + (instanceTypeNameValue == null ? 43 : instanceTypeNameValue.hashCode());
        final Object instanceNameValue = this.getInstanceName();
        result = result * PRIME + (instanceNameValue == null ? 43 : instanceNameValue.hashCode());
        final Object indicatorNameValue = this.getIndicatorName();
        result = result * PRIME + (indicatorNameValue == null ? 43 : indicatorNameValue.hashCode());
        final Object detectModeValue = this.getDetectMode();
        result = result * PRIME + (detectModeValue == null ? 43 : detectModeValue.hashCode());
        final Object monitorStateValue = this.getMonitorState();
        result = result * PRIME + (monitorStateValue == null ? 43 : monitorStateValue.hashCode());
        final Object highTrValueValue = this.getHighTrValue();
        result = result * PRIME + (highTrValueValue == null ? 43 : highTrValueValue.hashCode());
        final Object highClearValueValue = this.getHighClearValue();
        result = result * PRIME + (highClearValueValue == null ? 43 : highClearValueValue.hashCode());
        return result;
    }

}
