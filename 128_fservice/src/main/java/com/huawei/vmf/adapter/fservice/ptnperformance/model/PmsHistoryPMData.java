/*
 * Holds one historical performance reading for a closed period: task, instance type and name,
 * indicator, a numeric Long value, validity flag, and period start and end times. Lombok supplies
 * the accessors, while toString, equals and hashCode are hand-written over the same six fields as
 * the current-data model. Neither startTime nor endTime affects equality, so records for different
 * periods with the same value match.
 */
package com.huawei.vmf.adapter.fservice.ptnperformance.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import lombok.Getter;
import lombok.Setter;

/**
 * 历史性能数据PmsHistoryPMData
 */
@Getter
@Setter
public class PmsHistoryPMData extends VmfMO {
    /**
     * Serial
     */
	private static final long serialVersionUID = 6452422628568812800L;

	/**
	 * toString
	 */
    @Override
    public String toString() {
        // Uses the same text layout as PmsCurrentPMData.toString, leading label included. A null
        // dataValue prints as null; otherwise the Long prints in decimal.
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
     * 获取历史性能数据值
     */
    private Long dataValue;

    /**
     * 获取历史性能数据有效性标志
     */
    private String dataValidFlag;

    /**
     * 周期起始时间
     */
    private String startTime;

    /**
     * 周期结束
     */
    private String endTime;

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
        result = prime * result + ((dataValidFlag == null) ? 0 : dataValidFlag.hashCode());
        // Long.hashCode folds the high and low 32 bits together with XOR, so a small value such as
        // 42L contributes 42, and a null value contributes 0.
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
        // The class must match exactly, so a current-data record with matching text never equals a
        // history record.
        if (getClass() != obj.getClass())
            return false;
        PmsHistoryPMData other = (PmsHistoryPMData) obj;
        if (dataValidFlag == null) {
            if (other.dataValidFlag != null)
                return false;
        } else if (!dataValidFlag.equals(other.dataValidFlag))
            return false;
        // Long.equals compares numeric value, so two separate Long objects holding 42 match,
        // whereas comparing references with == might not.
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
        // startTime and endTime are never consulted, so records from different periods with equal
        // values and names count as one entry in a set or as one map key.
        if (taskName == null) {
            if (other.taskName != null)
                return false;
        } else if (!taskName.equals(other.taskName))
            return false;
        return true;
    }
}
