package com.huawei.vmf.netconf.session;

import com.huawei.vmf.netconf.common.service.NetconfAccessInfo;
import com.huawei.vmf.netconf.common.session.ISession;

/**
 * A session pool that keeps sessions for reuse.
 */
public interface ICacheSessionPool<T extends NetconfAccessInfo> extends ISessionPool<T>
{
    /**
     * Gives a session back to the cache.
     */
    void close(ISession session);
}
