/*
 * Declares creation of NETCONF get, get-config and get-next request commands; get-config takes a
 * count, and get-next takes only a set id.
 */
package com.huawei.vmf.qat.service.support;

import com.huawei.vmf.netconf.datadefination.ReqCmd;
import com.huawei.vmf.qat.service.infomgr.domain.DevInstanceLayerInfo;

public interface NetConfQueryCmdFactory {
    ReqCmd genGetCmd(DevInstanceLayerInfo layerInfo, String filterType, String content);

    ReqCmd genGetConfigCmd(DevInstanceLayerInfo layerInfo, String source, String content, int count);

    ReqCmd genGetNextCmd(DevInstanceLayerInfo layerInfo, int setId);
}
