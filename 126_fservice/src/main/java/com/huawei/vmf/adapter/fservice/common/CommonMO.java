/*
 * Managed-object type for data not tied to any one feature; it adds no fields to VmfMO and reports
 * no feature name.
 */
package com.huawei.vmf.adapter.fservice.common;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

/**
 * 公共MO：不归属特定功能.
 * 
 */
public class CommonMO extends VmfMO {
    /**
     * Serial Version UID.
     */
    private static final long serialVersionUID = 4604651255522930086L;

    /**
     * @return 对象属性归属
     */
    @Override
    public FeatureName getFeatureName() {
        return null;
    }
}
