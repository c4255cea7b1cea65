/*
 * Interface QoS shaping object with no fields of its own; it only reports that it belongs to the
 * QOS feature.
 */
package com.huawei.vmf.adapter.fservice.qos.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

/**
 * 接口QoS整形
 */
public class QosShaping extends VmfMO {
    private static final long serialVersionUID = 8838333027401244381L;



    @Override
    public FeatureName getFeatureName() {
        return FeatureName.QOS;
    }
}
