/*
 * Declares one method that maps a list of RspCmd responses and an MOType to a list of LightMO.
 */
package com.huawei.vmf.qat.service.support;

import com.huawei.vmf.common.schemaprocessor.infomodel.MOType;
import com.huawei.vmf.netconf.datadefination.RspCmd;
import com.huawei.vmf.qat.xmlprocessor.infomodel.LightMO;

import java.util.List;

public interface RspDataParserFactory {
    List<LightMO> getAllMOList(List<RspCmd> rspCmdList,
                                      MOType moType);
}
