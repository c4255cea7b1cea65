package com.huawei.vmf.qat.xmlprocessor.infomodel;

import com.huawei.vmf.common.schemaprocessor.infomodel.TypeCustomInfo;

import java.util.List;

/**
 * Interface to define the method to build MO.
 * 
 */
public interface MOAttributeCustomHandler {
    /**
     * Applies custom attribute handling to an MO, optionally driven by the given custom infos.
     */
    void customMO(LightMO mo);

    void customMO(LightMO mo, List<TypeCustomInfo> tcis);
}
