/*
 * Declares building the RPC argument list for a device instance layer.
 */
package com.huawei.vmf.qat.service.support;

import com.huawei.vmf.netconf.datadefination.RpcArg;
import com.huawei.vmf.qat.service.infomgr.domain.DevInstanceLayerInfo;

import java.util.List;

public interface NetConfRpcArgFactory {
    List<RpcArg> genRpcArgList(DevInstanceLayerInfo layerInfo);
}
