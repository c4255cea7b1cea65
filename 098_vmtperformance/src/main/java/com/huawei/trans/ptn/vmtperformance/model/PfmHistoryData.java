/*
 * Holds one performance history record on top of the inherited PerformData fields: a task name, a
 * Long data value, a validity flag, and start and end times kept as strings, all filled through
 * setters after construction. Two records are equal when the base class state matches, then the
 * exact class, then the inherited instance type, instance and indicator names, and all five own
 * fields, each compared with nulls handled. hashCode mixes in only a subset of those fields,
 * leaving out the two times, so objects that equals accepts still hash alike. getFeatureName
 * reports the PM feature.
 */
package com.huawei.trans.ptn.vmtperformance.model;

import com.huawei.vmf.adapter.fservice.service.FeatureName;

/**
 * 性能历史表
 *
 */
public class PfmHistoryData extends PerformData {

    /**
     * 序列化
     */
    private static final long serialVersionUID = -1179557210711227388L;

    /** 已存在的任务名称 **/
    private String taskName;

    /** 数据值 **/
    private Long dataValue;

    /** 数据有效性标志 **/
    private String dataValidFlag;

    /** 开始时间 **/
    private String startTime;
    
    /** 结束时间 **/
    private String endTime;
    
    /**
     * @MethodName: toString
     * @Description: tostring method
     * @return: String
     */
    @Override
    public String toString() {
        // The text is built with a StringBuffer in a fixed order; start and end time are not
        // printed, so two records that differ only in their time window give the same string.
        StringBuffer tmpStr = new StringBuffer();
        tmpStr.append("PmsCurrentPMData [taskName = ");
        tmpStr.append(this.taskName);
        tmpStr.append(", instanceTypeName = ");
        tmpStr.append(this.getInstanceTypeName());
        tmpStr.append(", instanceName = ");
        tmpStr.append(this.getInstanceName());
        tmpStr.append(", indicatorName = ");
        tmpStr.append(this.getIndicatorName());
        tmpStr.append(", dataValue = ");
        tmpStr.append(this.dataValue);
        tmpStr.append(", dataValidFlag = ");
        tmpStr.append(this.dataValidFlag);
        tmpStr.append("]");
        return tmpStr.toString();
    }

    /**
     * 构造函数
     * 
     * @param data PerformData
     */
    public PfmHistoryData(PerformData data) {
        // Only the PerformData part comes from data; task name, value, flag and both times stay
        // null until their setters are called.
        super(data);
    }

    /**
     * getFeatureName
     * 
     * @return FeatureName
     */
    @Override
    public FeatureName getFeatureName() {
        return FeatureName.PM;
    }

    /**
     * hashCode
     * 
     * @return int
     */
    @Override
    public int hashCode() {
        // The result starts from super.hashCode() so base state counts, then folds each field in
        // as 31 * result + fieldHash, with a null field adding 0; with a base hash of 1 and all
        // six fields null the result is 31^6 = 887503681, and real string hashes wrap around int
        // overflow.
        final int prime = 31;
        int result = super.hashCode();
        result =
                prime * result + ((this.dataValidFlag == null) ? 0 : this.dataValidFlag.hashCode());
        result = prime * result + ((this.dataValue == null) ? 0 : this.dataValue.hashCode());
        result =
                prime * result
                        + ((this.getIndicatorName() == null) ? 0 : this.getIndicatorName().hashCode());
        result =
                prime * result + ((this.getInstanceName() == null) ? 0 : this.getInstanceName().hashCode());
        result =
                prime * result
                        + ((this.getInstanceTypeName() == null) ? 0 : this.getInstanceTypeName().hashCode());
        // Start and end time are left out here. That is allowed because equals still checks them,
        // so any two equal records already share every hashed field.
        result = prime * result + ((this.taskName == null) ? 0 : this.taskName.hashCode());
        return result;
    }

    /**
     * equals
     * 
     * @param obj
     *            Object
     * @return boolean
     */
    @Override
    public boolean equals(Object obj) {
        // A null argument is rejected before anything else is read from it.
        if (null == obj) {
            return false;
        }
        if (this == obj) {
            return true;
        }
        // Base class state is compared first, so a mismatch there returns false before any field
        // of this class is looked at.
        if (!super.equals(obj)) {
            return false;
        }
        // An exact class match is required, so an instance of a subclass is never equal to a plain
        // PfmHistoryData even with identical fields.
        if (null != obj && this.getClass() != obj.getClass()) {
            return false;
        }
        PfmHistoryData other = (PfmHistoryData) obj;
        // Each field follows the same rule: both null counts as a match, otherwise this side's
        // equals decides, which also gives false when only the other side is null.
        if (this.dataValidFlag == null) {
            if (other.dataValidFlag != null) {
                return false;
            }
        }
        else if (!this.dataValidFlag.equals(other.dataValidFlag)) {
            return false;
        }
        // dataValue is a Long, so Long.equals compares the numeric value and not object identity.
        if (this.dataValue == null) {
            if (other.dataValue != null) {
                return false;
            }
        }
        else if (!this.dataValue.equals(other.dataValue)) {
            return false;
        }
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
        if (this.taskName == null) {
            if (other.taskName != null) {
                return false;
            }
        }
        else if (!this.taskName.equals(other.taskName)) {
            return false;
        }
        // The two time strings take part in equality even though hashCode ignores them.
        if (this.startTime == null) {
            if (other.startTime != null) {
                return false;
            }
        }
        else if (!this.startTime.equals(other.startTime)) {
            return false;
        }
        if (this.endTime == null) {
            if (other.endTime != null) {
                return false;
            }
        }
        else if (!this.endTime.equals(other.endTime)) {
            return false;
        }
        return true;
    }

    // 默认构造函数
    public PfmHistoryData() {}

    public String getTaskName() {
        return taskName;
    }

    public Long getDataValue() {
        return dataValue;
    }

    public String getDataValidFlag() {
        return dataValidFlag;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    /**
     * @param taskName the taskName to set
     */
    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    /**
     * @param dataValue the dataValue to set
     */
    public void setDataValue(Long dataValue) {
        // A null value is allowed; hashCode and equals both treat a null here as a distinct,
        // comparable state.
        this.dataValue = dataValue;
    }

    /**
     * @param dataValidFlag the dataValidFlag to set
     */
    public void setDataValidFlag(String dataValidFlag) {
        this.dataValidFlag = dataValidFlag;
    }

    /**
     * @param startTime the startTime to set
     */
    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    /**
     * @param endTime the endTime to set
     */
    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }
}
