/*
 * Hands out a new TETransNetconfClient for each request, recording the caller's application name
 * and the current thread name. The unknown-device and YANG variants return the same kind of
 * client. Notification sessions come from a temporary client's session lookup. Connectivity is
 * answered by TEHandleSbiInfo rather than by a session.
 */
package com.huawei.nglct.netconf.service;

import com.huawei.nglct.sysmanager.TEHandleSbiInfo;
import com.huawei.vmf.netconf.common.error.NetconfException;
import com.huawei.vmf.netconf.common.service.INetconfClient;
import com.huawei.vmf.netconf.common.service.NetconfAccessInfo;
import com.huawei.vmf.netconf.common.session.ISession;
import com.huawei.vmf.netconf.service.AbstractNetconfClientFactory;

/**
 * Creates {@link TETransNetconfClient} instances.
 */
public final class TETransNetconfClientFactory extends AbstractNetconfClientFactory<NetconfAccessInfo>
{
    /**
     * {@inheritDoc}
     */
    public INetconfClient getNetconfClient(NetconfAccessInfo netconfAccessInfo, String appName)
    {
        // A null access info is rejected here, before any client is built.
        if (null == netconfAccessInfo)
        {
            throw new IllegalArgumentException("netconfAccessInfo is null. appName=" + appName);
        }
        return new TETransNetconfClient(netconfAccessInfo,
                appName,
                Thread.currentThread().getName());
    }
    
    /**
     * {@inheritDoc}
     */
    public INetconfClient getUnKnownDevNetconfClient(NetconfAccessInfo netconfAccessInfo, String appName)
    {
        return getNetconfClient(netconfAccessInfo, appName);
    }
    
    /**
     * {@inheritDoc}
     */
    public INetconfClient getNetconfYangClient(NetconfAccessInfo netconfAccessInfo, String appName)
    {
        return getNetconfClient(netconfAccessInfo, appName);
    }

    /**
     * {@inheritDoc}
     */
    public ISession getNotificationSession(NetconfAccessInfo netconfAccessInfo, String appName)
        throws NetconfException
    {
        // A temporary client is built only to fetch a session for this access info, and the client
        // is not kept.
        return new TETransNetconfClient(netconfAccessInfo, appName, Thread.currentThread().getName())
            .getSession(netconfAccessInfo);
    }

    /**
     * {@inheritDoc}
     */
    public int testConnective(NetconfAccessInfo netconfAccessInfo){
        // Returns 0 when the check succeeds for the device ID, and -1 otherwise.
        if (TEHandleSbiInfo.getInstance().handleSBIConnectOnInter(netconfAccessInfo.getDevId()))
        {
            return 0;
        }
        return -1;
    }

}
