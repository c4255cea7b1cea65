/*
 * Declares creation of a NETCONF action request command for an instance layer, from an operation
 * name and content.
 */
package com.huawei.vmf.qat.service.support;

import com.huawei.vmf.netconf.datadefination.ReqCmd;
import com.huawei.vmf.qat.service.infomgr.domain.DevInstanceLayerInfo;

public interface NetConfActionCmdFactory {
    ReqCmd genActionCmd(DevInstanceLayerInfo layerInfo, String operation, String content);
}
