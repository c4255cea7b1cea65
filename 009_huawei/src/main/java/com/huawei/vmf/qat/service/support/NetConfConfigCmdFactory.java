/*
 * Declares creation of NETCONF edit-config request commands for an instance layer, a target and
 * content; the second form also takes an OperationArg.
 */
package com.huawei.vmf.qat.service.support;

import com.huawei.vmf.netconf.common.datadefination.OperationArg;
import com.huawei.vmf.netconf.datadefination.ReqCmd;
import com.huawei.vmf.qat.service.infomgr.domain.DevInstanceLayerInfo;

public interface NetConfConfigCmdFactory {
    ReqCmd genEditConfigCmd(DevInstanceLayerInfo layerInfo, String target, String content);

    ReqCmd genEditConfigCmd(DevInstanceLayerInfo layerInfo, String target, String content, OperationArg operationArg);
}
