/*
 * DefaultSessionFactory implements this, and NetconfClientFactoryDefinition hands it to the
 * no-cache session pool.
 */
package com.huawei.vmf.netconf.session;

import com.huawei.vmf.netconf.common.error.NetconfException;
import com.huawei.vmf.netconf.common.service.NetconfAccessInfo;
import com.huawei.vmf.netconf.common.session.ISession;

/**
 * Creates (unconnected) sessions.
 */
public interface ISessionFatory<T extends NetconfAccessInfo>
{
    /**
     * In DefaultSessionFactory, isYang becomes the session's YANG flag and createThreadName is
     * passed to the session.
     */
    ISession createSession(T netconfAccessInfo, String createThreadName, boolean isYang,
        boolean isSubcriptionSession) throws NetconfException;
}
