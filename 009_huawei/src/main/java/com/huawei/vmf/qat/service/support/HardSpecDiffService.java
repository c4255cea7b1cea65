/*
 * Declares a lookup of HardSpecIndex entries for a product id and version, narrowed by GUI type,
 * MOType and an array of extra string params.
 */
package com.huawei.vmf.qat.service.support;

import com.huawei.vmf.common.schemaprocessor.infomodel.MOType;
import com.huawei.vmf.qat.common.domain.GUIType;
import com.huawei.vmf.qat.service.domain.HardSpecIndex;

import java.util.List;

public interface HardSpecDiffService {
    List<HardSpecIndex> queryHardSpecIndexList(String productId, String version, GUIType guiType, MOType moType, String[] params);
}
