package com.huawei.vmf.adapter.extendpoint.flexe;

import com.huawei.vmf.adapter.fservice.flexe.model.PtnPhyInterface;

import java.util.Set;

/**
 * Updates the resources that depend on the FlexE mode of physical interfaces.
 */
public interface IFlexEModeChangeExtPoint {
    /**
     * Called with the interfaces whose FlexE mode changed (null or empty: none).
     */
    void updateResByFlexeMode(Set<PtnPhyInterface> modifiedInterfaces);
}
