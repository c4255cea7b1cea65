/*
 * Declares creation of a simple request command from the instance layer info alone.
 */
package com.huawei.vmf.qat.service.support;

import com.huawei.vmf.netconf.datadefination.ReqCmd;
import com.huawei.vmf.qat.service.infomgr.domain.DevInstanceLayerInfo;

public interface NetConfSimpleCmdFactory {
    ReqCmd genSimpleCmd(DevInstanceLayerInfo layerInfo);
}
