/*
 * Adds no fields beyond the superclass; getFeatureName ties it to the STACK feature.
 */
package com.huawei.vmf.adapter.fservice.inventory.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

/**
 * 设备的堆叠全局参数（STACK特性的顶层MO）。
 */
public class GlobalPara extends VmfMO {
    private static final long serialVersionUID = 2385520944133917630L;

    public GlobalPara() {
        super();
    }

    public FeatureName getFeatureName() {
        return FeatureName.STACK;
    }
}
