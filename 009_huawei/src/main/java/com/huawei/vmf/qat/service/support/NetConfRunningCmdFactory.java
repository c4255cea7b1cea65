/*
 * Declares creation of a running command for an instance layer at a given index.
 */
package com.huawei.vmf.qat.service.support;

import com.huawei.vmf.netconf.datadefination.ReqCmd;
import com.huawei.vmf.qat.service.infomgr.domain.DevInstanceLayerInfo;

public interface NetConfRunningCmdFactory {
    ReqCmd genRunningCmd(DevInstanceLayerInfo layerInfo, int index);
}
