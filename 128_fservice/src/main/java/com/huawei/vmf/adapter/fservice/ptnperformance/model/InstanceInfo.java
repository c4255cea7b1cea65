/*
 * Carries one performance-monitoring instance record as string fields. Lombok generates the
 * accessors and an equals/hashCode that combines the superclass result with every non-static field
 * declared here.
 */
package com.huawei.vmf.adapter.fservice.ptnperformance.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

/**
 * PTN性能监控InstanceInfo
 */
@Getter
@Setter
@EqualsAndHashCode(callSuper = true)
public class InstanceInfo extends VmfMO {
	private static final long serialVersionUID = -344470762942217333L;
	
	/**
     * 获取监控数据使能状态
     */
    public static final String MONITOR_STATE = "monitorState";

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
     * 检测方式
     */
    private String detectMode;

    /**
     * 获取监控数据使能状态
     */
    private String monitorState;

    /**
     * 实例对象类型
     */
    private String instanceInfoType;

    /**
     *
     * @return featureName
     */
    @Override
    public FeatureName getFeatureName() {
        // PmsCurrentPMData and PmsHistoryPMData return the same value, so all three models report
        // the PM feature.
        return FeatureName.PM;
    }
}
