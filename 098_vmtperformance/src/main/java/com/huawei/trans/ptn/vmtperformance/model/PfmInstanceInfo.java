/*
 * Holds the collection settings for one monitored instance on top of PerformData: task name,
 * collection period, on/off state, detect mode, high threshold and its clear value as strings, and
 * an instance info type. The copy constructor passes the base part to PerformData and copies each
 * of the seven own fields. Identity uses only base state, the inherited instance type, instance
 * and indicator names, and the task name; the period, state, mode, thresholds and info type are
 * ignored by both equals and hashCode. As a result, two objects for the same task and instance
 * compare equal even when their settings differ.
 */
package com.huawei.trans.ptn.vmtperformance.model;

import com.huawei.vmf.adapter.fservice.service.FeatureName;

/**
 * 性能采集任务信息
 *
 */
public class PfmInstanceInfo extends PerformData {
    
    /**
     * 序列化
     */
    private static final long serialVersionUID = -1179557210711227389L;

    /** 已存在的任务名称 **/
    private String taskName;

    /** 采集粒度 **/
    private Integer period;

    /** 开关状态 **/
    private String monitorState;

    /** 检测模式 **/
    private String detectMode;

    /** 高门限 **/
    private String highTrValue;

    /** 高门限清除值 **/
    private String highClearValue;

    /** 实例信息类型 **/
    private String instanceInfoType;
    
    /**
     * 复制性构造器。
     * 
     * @param obj
     *            源对象。
     */
    public PfmInstanceInfo(PfmInstanceInfo obj) {
        // obj must not be null, since its own fields are read directly right after the super call.
        super(obj);
        // The copied values are Strings and an Integer, which cannot be changed in place, so
        // sharing the references keeps the copy independent of the source.
        this.taskName = obj.taskName;
        this.period = obj.period;
        this.monitorState = obj.monitorState;
        this.detectMode = obj.detectMode;
        this.highTrValue = obj.highTrValue;
        this.highClearValue = obj.highClearValue;
        this.instanceInfoType = obj.instanceInfoType;
    }

    /**
     * @MethodName: toString
     * @Description: tostring method
     * @return: String
     */
    @Override
    public String toString() {
        // Only the identity fields are printed; period, state, mode and thresholds are left out.
        StringBuffer tmpStr = new StringBuffer();
        tmpStr.append("PmsCurrentPMData [taskName = ");
        tmpStr.append(this.taskName);
        tmpStr.append(", instanceTypeName = ");
        tmpStr.append(this.getInstanceTypeName());
        tmpStr.append(", instanceName = ");
        tmpStr.append(this.getInstanceName());
        tmpStr.append(", indicatorName = ");
        tmpStr.append(this.getIndicatorName());
        tmpStr.append("]");
        return tmpStr.toString();
    }

    /**
     * @return FeatureName
     */
    @Override
    public FeatureName getFeatureName() {
        return FeatureName.PM;
    }

    /**
     * @return int
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        // Begins with the base hash and folds in indicator, instance and instance type names and
        // then the task name, each as 31 * result + hash with null as 0. With a base hash of 0 and
        // all four null, the result stays 0.
        int result = super.hashCode();
        result =
                prime * result
                        + ((this.getIndicatorName() == null) ? 0 : this.getIndicatorName().hashCode());
        result =
                prime * result + ((this.getInstanceName() == null) ? 0 : this.getInstanceName().hashCode());
        result =
                prime * result
                        + ((this.getInstanceTypeName() == null) ? 0 : this.getInstanceTypeName().hashCode());
        result = prime * result + ((this.taskName == null) ? 0 : this.taskName.hashCode());
        return result;
    }

    /**
     * @param obj
     *            对象
     * @return boolean
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Base class state must match before any field here is compared.
        if (!super.equals(obj)) {
            return false;
        }
        // Requires exactly this class, so a subclass instance never matches.
        if (this.getClass() != obj.getClass()) {
            return false;
        }
        PfmInstanceInfo other = (PfmInstanceInfo) obj;
        // Each name is compared with nulls handled: both null match, otherwise this side's equals
        // decides.
        if (this.getIndicatorName() == null) {
            if (other.getIndicatorName() != null) {
                return false;
            }
        }
        else if (!this.getIndicatorName().equals(other.getIndicatorName())) {
            return false;
        }
        if (this.getInstanceName() == null) {
            if (other.getInstanceName() != null) {
                return false;
            }
        }
        else if (!this.getInstanceName().equals(other.getInstanceName())) {
            return false;
        }
        if (this.getInstanceTypeName() == null) {
            if (other.getInstanceTypeName() != null) {
                return false;
            }
        }
        else if (!this.getInstanceTypeName().equals(other.getInstanceTypeName())) {
            return false;
        }
        // The task name is the last field checked; the remaining settings fields never affect the
        // result.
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
    
    // 默认构造函数
    public PfmInstanceInfo() {}

    public String getTaskName() {
        return taskName;
    }

    public Integer getPeriod() {
        return period;
    }

    public String getMonitorState() {
        return monitorState;
    }

    public String getDetectMode() {
        return detectMode;
    }

    public String getHighTrValue() {
        return highTrValue;
    }

    public String getHighClearValue() {
        return highClearValue;
    }

    public String getInstanceInfoType() {
        return instanceInfoType;
    }

    /**
     * @param taskName the taskName to set
     */
    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    /**
     * @param period the period to set
     */
    public void setPeriod(Integer period) {
        // The period is an Integer and may be null until it is set.
        this.period = period;
    }

    /**
     * @param monitorState the monitorState to set
     */
    public void setMonitorState(String monitorState) {
        this.monitorState = monitorState;
    }

    /**
     * @param detectMode the detectMode to set
     */
    public void setDetectMode(String detectMode) {
        this.detectMode = detectMode;
    }

    /**
     * @param highTrValue the highTrValue to set
     */
    public void setHighTrValue(String highTrValue) {
        this.highTrValue = highTrValue;
    }

    /**
     * @param highClearValue the highClearValue to set
     */
    public void setHighClearValue(String highClearValue) {
        this.highClearValue = highClearValue;
    }

    /**
     * @param instanceInfoType the instanceInfoType to set
     */
    public void setInstanceInfoType(String instanceInfoType) {
        this.instanceInfoType = instanceInfoType;
    }
}
