/*
 * Holds one current performance reading as strings: task, instance type and name, indicator,
 * value, validity flag and period start. Lombok supplies getters and setters, while toString,
 * equals and hashCode are written by hand. equals and hashCode cover six of the seven fields and
 * leave startTime out, so two readings that differ only in start time compare equal.
 */
package com.huawei.vmf.adapter.fservice.ptnperformance.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import lombok.Getter;
import lombok.Setter;

/**
 * 当前性能数据PmsCurrentPMData
 */
@Getter
@Setter
public class PmsCurrentPMData extends VmfMO {
    /**
     * Serial
     */
	private static final long serialVersionUID = -7397736563571783670L;

	/**
     * toString
     */
    @Override
    public String toString() {
        // The output uses the fixed bracketed layout built below, and null fields print as the
        // text null. Neither startTime nor the superclass state appears in it.
        StringBuffer tmpStr = new StringBuffer();
        tmpStr.append("PmsCurrentPMData [taskName = ");
        tmpStr.append(taskName);
        tmpStr.append(", instanceTypeName = ");
        tmpStr.append(instanceTypeName);
        tmpStr.append(", instanceName = ");
        tmpStr.append(instanceName);
        tmpStr.append(", instanceTypeName = ");
        tmpStr.append(instanceTypeName);
        tmpStr.append(", indicatorName = ");
        tmpStr.append(indicatorName);
        tmpStr.append(", dataValue = ");
        tmpStr.append(dataValue);
        tmpStr.append(", dataValidFlag = ");
        tmpStr.append(dataValidFlag);
        tmpStr.append("]");
        return tmpStr.toString();
    }

    /**
     * 任务名称
     */
    private String taskName;

    /**
     * 实例类型
     */
    private String instanceTypeName;

    /**
     * 实例名称
     */
    private String instanceName;

    /**
     * 指标名称
     */
    private String indicatorName;

    /**
     * 获取当前性能数据值
     */
    private String dataValue;

    /**
     * 获取当前性能数据有效性标志
     */
    private String dataValidFlag;

    /**
     * 周期起始时间
     */
    private String startTime;

    /**
     *
     * @return featureName
     */
    @Override
    public FeatureName getFeatureName() {
        return FeatureName.PM;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        // Each step multiplies the running result by 31 and adds one field's hash, with null
        // adding 0 and int overflow wrapping silently. startTime is left out, matching equals.
        result = prime * result + ((dataValidFlag == null) ? 0 : dataValidFlag.hashCode());
        result = prime * result + ((dataValue == null) ? 0 : dataValue.hashCode());
        result = prime * result + ((indicatorName == null) ? 0 : indicatorName.hashCode());
        result = prime * result + ((instanceName == null) ? 0 : instanceName.hashCode());
        result = prime * result + ((instanceTypeName == null) ? 0 : instanceTypeName.hashCode());
        result = prime * result + ((taskName == null) ? 0 : taskName.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (!super.equals(obj))
            return false;
        // The class must match exactly, so a PmsHistoryPMData with the same values is never equal,
        // even after the superclass check has passed.
        if (getClass() != obj.getClass())
            return false;
        PmsCurrentPMData other = (PmsCurrentPMData) obj;
        // Each field pair is compared with null matching only null. dataValue is compared as text,
        // so "1.0" and "1" count as different values.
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
        if (indicatorName == null) {
            if (other.indicatorName != null)
                return false;
        } else if (!indicatorName.equals(other.indicatorName))
            return false;
        if (instanceName == null) {
            if (other.instanceName != null)
                return false;
        } else if (!instanceName.equals(other.instanceName))
            return false;
        if (instanceTypeName == null) {
            if (other.instanceTypeName != null)
                return false;
        } else if (!instanceTypeName.equals(other.instanceTypeName))
            return false;
        if (taskName == null) {
            if (other.taskName != null)
                return false;
        } else if (!taskName.equals(other.taskName))
            return false;
        return true;
    }
}
