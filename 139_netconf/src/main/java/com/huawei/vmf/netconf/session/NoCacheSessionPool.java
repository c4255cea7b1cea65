package com.huawei.vmf.netconf.session;

import com.huawei.vmf.netconf.common.service.NetconfAccessInfo;

/**
 * Session pool that keeps no session: each session is opened for its client and closed when
 * given back, within the per-device and total limits.
 */
public class NoCacheSessionPool extends AbstractNoCacheSessionPool<NetconfAccessInfo>
{
}
