/*
 * Exposes a tree's root LightMO and lists its LightMOs by MOType.
 */
package com.huawei.vmf.qat.xmlprocessor.infomodel;

import com.huawei.vmf.common.schemaprocessor.infomodel.MOType;

import java.util.List;

public interface LightMOTree {
    LightMO getRootMO();

    List<LightMO> getMOList(MOType moType);
}
