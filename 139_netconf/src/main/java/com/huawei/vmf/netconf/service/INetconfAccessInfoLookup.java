package com.huawei.vmf.netconf.service;

import com.huawei.vmf.netconf.common.error.NetconfException;
import com.huawei.vmf.netconf.common.service.NetconfAccessInfo;

/**
 * Completes an access info (e.g. with the device's communicate argument) before a session is
 * opened.
 */
public interface INetconfAccessInfoLookup
{
    /**
     * The key is the partial info. The session is opened with the returned info, which may be
     * another object.
     */
    NetconfAccessInfo getNetconfAccessInfo(NetconfAccessInfo netConfAccessInfoKey) throws NetconfException;
}
