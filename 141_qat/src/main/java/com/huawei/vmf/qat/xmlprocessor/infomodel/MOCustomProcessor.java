/*
 * Two TypeCustomInfo-driven hooks: customize a LightMO, or build a RequestMessage from a
 * leaf-level LightMO.
 */
package com.huawei.vmf.qat.xmlprocessor.infomodel;

import com.huawei.vmf.common.schemaprocessor.infomodel.TypeCustomInfo;

/**
 * This interface refers to custom MO.
 */
public interface MOCustomProcessor {
    void genCustomMo(LightMO lightMO, TypeCustomInfo customInfo);
    
    RequestMessage genOriginalReqMsg(LightMO leafLevel, TypeCustomInfo customInfo);
}
