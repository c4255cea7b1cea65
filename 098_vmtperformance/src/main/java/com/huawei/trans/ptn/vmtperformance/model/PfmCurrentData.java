/*
 * Extends the performance data point with a task name, a Long data value, a validity flag and a
 * start time. It can be built from an existing PerformData, which copies the address fields and
 * leaves these four null. Here, toString, hashCode and equals all draw on the task name, data
 * value, validity flag and the inherited instance type, instance name and indicator name. The
 * start time and the chassis, board, subcard and port numbers take part in none of them.
 */
package com.huawei.trans.ptn.vmtperformance.model;

import com.huawei.vmf.adapter.fservice.service.FeatureName;

/**
 * 当前性能的对象类
 * 
 */
public class PfmCurrentData extends PerformData {
    /**
     * 序列化版本号
     */
    private static final long serialVersionUID = 5487292030861943991L;

    public PfmCurrentData() {
        super();
    }

    /**
     * PfmCurrentData
     * @param data 性能数据对象
     */
    public PfmCurrentData(PerformData data) {
        // Only PerformData's fields are copied. Task, value, flag and start time stay null until
        // set, for example through the inherited setParas. Its reflection lookup finds
        // setDataValue(Long) and converts the text with Long.valueOf.
        super(data);
    }
    
    /**
     * 任务名
     */
    private String taskName;
    /**
     * 数据值
     */
    private Long dataValue;
    /**
     * 数据是否有效的标志
     */
    private String dataValidFlag;
    /**
     * 开始监控时间
     */
    private String startTime;
    
    @Override
    public String toString() {
        // Builds a bracketed one-line summary of the task, instance, indicator, value and flag.
        // The start time is not printed.
        StringBuffer tmpStr = new StringBuffer();
        tmpStr.append("PmsCurrentPMData [taskName = ");
        tmpStr.append(taskName);
        tmpStr.append(", instanceTypeName = ");
        tmpStr.append(getInstanceTypeName());
        tmpStr.append(", instanceName = ");
        tmpStr.append(getInstanceName());
        tmpStr.append(", indicatorName = ");
        tmpStr.append(getIndicatorName());
        tmpStr.append(", dataValue = ");
        tmpStr.append(dataValue);
        tmpStr.append(", dataValidFlag = ");
        tmpStr.append(dataValidFlag);
        tmpStr.append("]");
        return tmpStr.toString();
    }

    @Override
    public FeatureName getFeatureName() {
        return FeatureName.PM;
    }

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

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public void setDataValue(Long dataValue) {
        this.dataValue = dataValue;
    }

    public void setDataValidFlag(String dataValidFlag) {
        this.dataValidFlag = dataValidFlag;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        // Starts from the parent's hash, then folds in six fields with multiplier 31, counting
        // each null as 0. These are the same six fields that equals compares, which keeps equal
        // objects at equal hashes.
        int result = super.hashCode();
        result = prime * result + ((dataValidFlag == null) ? 0 : dataValidFlag.hashCode());
        result = prime * result + ((dataValue == null) ? 0 : dataValue.hashCode());
        result = prime * result + ((getIndicatorName() == null) ? 0 : getIndicatorName().hashCode());
        result = prime * result + ((getInstanceName() == null) ? 0 : getInstanceName().hashCode());
        result = prime * result + ((getInstanceTypeName() == null) ? 0 : getInstanceTypeName().hashCode());
        result = prime * result + ((taskName == null) ? 0 : taskName.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null)
            return false;
        if (this == obj)
            return true;
        // The parent's equality is checked first, then the exact class, then the six fields one by
        // one. Two nulls count as a match.
        if (!super.equals(obj))
            return false;
        if (null != obj && getClass() != obj.getClass())
            return false;
        final PfmCurrentData other = (PfmCurrentData) obj;
        if (dataValidFlag == null) {
            if (other.dataValidFlag != null)
                return false;
        } else if (!dataValidFlag.equals(other.dataValidFlag))
            return false;
        if (dataValue == null) {
            if (other.dataValue != null)
                return false;
        } else if (!dataValue.equals(other.dataValue))
            return false;
        if (getIndicatorName() == null) {
            if (other.getIndicatorName() != null)
                return false;
        } else if (!getIndicatorName().equals(other.getIndicatorName()))
            return false;
        if (getInstanceName() == null) {
            if (other.getInstanceName() != null)
                return false;
        } else if (!getInstanceName().equals(other.getInstanceName()))
            return false;
        if (getInstanceTypeName() == null) {
            if (other.getInstanceTypeName() != null)
                return false;
        } else if (!getInstanceTypeName().equals(other.getInstanceTypeName()))
            return false;
        if (taskName == null) {
            if (other.taskName != null)
                return false;
        } else if (!taskName.equals(other.taskName))
            return false;
        return true;
    }
}
