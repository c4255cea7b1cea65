/*
 * Holds NQA global values, namely the maximum test flow id and the maximum reflector id. Equality
 * is inherited from VmfMO unchanged.
 */
package com.huawei.vmf.adapter.fservice.nqa.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import lombok.Getter;
import lombok.Setter;

/**
 * NqaEthSvcGlobal
 *
 */
@Getter
@Setter
public class NqaEthSvcGlobal extends VmfMO {
    public static final String NQA_TEST_MAX_FLOW_ID = "nqaTestMaxFlowId";

    public static final String NQA_REFLECTOR_MAX_ID = "nqaReflectorMaxId";

    private static final long serialVersionUID = -5470223120741273261L;

    @Override
    public FeatureName getFeatureName() {
        return FeatureName.NQA;
    }

    /**
     * Both maxima are boxed Longs and stay null until set.
     */
    private Long nqaTestMaxFlowId;

    private Long nqaReflectorMaxId;

}
