/*
 * Routes each NETCONF client factory call to one of two injected factories, chosen on every call
 * from the device ID in the access info. Each public method looks up the NE through the NE list
 * manager and asks the system manager whether its host version is a V8 version. If it is, the OSN
 * factory serves the call; otherwise the RTN factory does, and that includes devices with no NE
 * entry. The selector returns the chosen field as it stands, so both factories must be set through
 * the setters before the first call.
 */
package com.huawei.nglct.netconf.service;

import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.vmf.netconf.common.error.NetconfException;
import com.huawei.vmf.netconf.common.service.INetconfClient;
import com.huawei.vmf.netconf.common.service.NetconfAccessInfo;
import com.huawei.vmf.netconf.common.session.ISession;
import com.huawei.vmf.netconf.service.AbstractNetconfClientFactory;
import com.huawei.vmf.netconf.service.INetconfClientFactory;

/**
 * Delegates to the RTN or OSN client factory depending on the NE host version.
 */
public final class TENetconfClientFactoryProxy extends AbstractNetconfClientFactory<NetconfAccessInfo>
{
    /**
     * Serves NEs whose host version is not V8, and any device ID with no NE entry.
     */
    private INetconfClientFactory<NetconfAccessInfo> rtnClientFactory;

    /**
     * Serves NEs whose host version the system manager reports as V8.
     */
    private INetconfClientFactory<NetconfAccessInfo> osnClientFactory;

    /**
     * {@inheritDoc}
     */
    public INetconfClient getNetconfClient(NetconfAccessInfo netconfAccessInfo, String appName)
    {
        // The device ID is read again on each call, so the choice of factory is never cached and
        // follows the current NE list.
        return getWorkClientFactory(netconfAccessInfo.getDevId()).getNetconfClient(netconfAccessInfo, appName);
    }

    /**
     * {@inheritDoc}
     */
    public INetconfClient getUnKnownDevNetconfClient(NetconfAccessInfo netconfAccessInfo, String appName)
    {
        return getWorkClientFactory(netconfAccessInfo.getDevId()).getUnKnownDevNetconfClient(netconfAccessInfo,
            appName);
    }

    /**
     * {@inheritDoc}
     */
    public INetconfClient getNetconfYangClient(NetconfAccessInfo netconfAccessInfo, String appName)
    {
        return getWorkClientFactory(netconfAccessInfo.getDevId()).getNetconfYangClient(netconfAccessInfo, appName);
    }

    /**
     * {@inheritDoc}
     */
    public ISession getNotificationSession(NetconfAccessInfo netconfAccessInfo, String appName)
        throws NetconfException
    {
        return getWorkClientFactory(netconfAccessInfo.getDevId()).getNotificationSession(netconfAccessInfo,
            appName);
    }

    /**
     * {@inheritDoc}
     */
    public int testConnective(NetconfAccessInfo netconfAccessInfo)
    {
        return getWorkClientFactory(netconfAccessInfo.getDevId()).testConnective(netconfAccessInfo);
    }

    public void setRtnClientFactory(INetconfClientFactory<NetconfAccessInfo> rtnClientFactory)
    {
        this.rtnClientFactory = rtnClientFactory;
    }

    public void setOsnClientFactory(INetconfClientFactory<NetconfAccessInfo> osnClientFactory)
    {
        this.osnClientFactory = osnClientFactory;
    }

    /**
     * Picks the factory for one device ID. An ID with no NE entry falls back to RTN, a V8 host
     * version selects OSN, and any other version selects RTN.
     */
    private INetconfClientFactory<NetconfAccessInfo> getWorkClientFactory(int neID)
    {
        TENE ne = TENEListMgr.getInstance().getNE(neID);
        if (ne == null)
        {
            return rtnClientFactory;
        }
        if (TESysManagerBean.getInstance().isV8Ver(ne.getHostVersion()))
        {
            return osnClientFactory;
        }
        return rtnClientFactory;
    }
}
