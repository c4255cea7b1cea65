package com.huawei.vmf.netconf.session;

import com.huawei.vmf.netconf.common.error.NetconfException;
import com.huawei.vmf.netconf.common.service.NetconfAccessInfo;
import com.huawei.vmf.netconf.common.session.ISession;

/**
 * Hands out connected sessions to devices and takes them back.
 */
public interface ISessionPool<T extends NetconfAccessInfo>
{
    /**
     * @param netconfAccessInfo device
     * @param createThreadName name of the thread of the client, for the log
     * @param isYang whether the session speaks the YANG form of the operations
     * @param isSubcriptionSession whether the session is for notifications
     * @return a connected session
     */
    ISession getSession(T netconfAccessInfo, String createThreadName, boolean isYang, boolean isSubcriptionSession)
        throws NetconfException;
    
    /**
     * Takes a session back (and closes it unless the pool keeps it).
     */
    void releaseSession(ISession session);
    
    /**
     * Forgets what the pool holds for the device.
     */
    void close(T netconfAccessInfo);
    
    /**
     * @return 0 when a session to the device could be opened, else the error code
     */
    int testConnective(T netconfAccessInfo);
}
