/*
 * Synchronous netconf client that fills in its access information before use. When a lookup object
 * was supplied, the lookup resolves the access info. Otherwise a missing communication argument is
 * fetched from CommunicationArgumentMgr by device IP. The pool, app name, creating thread name and
 * the yang and subscription flags are passed to the abstract base.
 */
package com.huawei.vmf.netconf.service;

import com.huawei.vmf.netconf.common.datadefination.CommunicateArg;
import com.huawei.vmf.netconf.common.error.NetconfException;
import com.huawei.vmf.netconf.common.service.NetconfAccessInfo;
import com.huawei.vmf.netconf.session.ISessionPool;

/**
 * 同步的默认netconf客户端类, 特点如下: <BR/>
 * 1.必须由DefaultNetconfClientFactory类生成<BR/>
 * 2.netconf访问相关字段由netconfAccessInfoLookup查询得到(如设备厂商、设备型号、设备版本等);<BR/>
 * 3.指定远程会话池为执行器, 当前远程会话获取的顺序为sessionPool-->sessionPool.newInstance;<BR/>
 * 4.非线程安全;<BR/>
 * 5.用完必须调用close。<BR/>
 */
public final class DefaultNetconfClient extends AbstractNetconfClient
{
    /**
     * 详见类说明
     */
    private INetconfAccessInfoLookup netconfAccessInfoLookup;

    public DefaultNetconfClient(NetconfAccessInfo netconfAccessInfo,
        ISessionPool<NetconfAccessInfo> sessionPool,
        INetconfAccessInfoLookup netconfAccessInfoLookup, String appName, String createThreadName)
    {
        // Delegates with both the yang flag and the subscription flag set to false.
        this(netconfAccessInfo, sessionPool, netconfAccessInfoLookup, appName, createThreadName, false, false);
    }

    public DefaultNetconfClient(NetconfAccessInfo netconfAccessInfo,
        ISessionPool<NetconfAccessInfo> sessionPool,
        INetconfAccessInfoLookup netconfAccessInfoLookup, String appName, String createThreadName, boolean isYang,
        boolean isSubcriptionSession)
    {
        super(netconfAccessInfo, sessionPool, appName, createThreadName, isYang, isSubcriptionSession);
        this.netconfAccessInfoLookup = netconfAccessInfoLookup;
    }

    /** {@inheritDoc} */
    @Override
    protected NetconfAccessInfo lookupNetconfAccessInfo(NetconfAccessInfo netconfAccessInfoKey)
        throws NetconfException
    {
        // A supplied lookup takes precedence, and its result is returned as is; the key's own
        // communication argument is not consulted.
        if (null != netconfAccessInfoLookup)
        {
            return netconfAccessInfoLookup.getNetconfAccessInfo(netconfAccessInfoKey);
        }

        // Without a lookup, an existing communication argument is kept. Only a missing one is
        // filled from the IP-keyed manager, and the key object itself is changed and returned.
        if (null == netconfAccessInfoKey.getCommArg())
        {
            String devIp = netconfAccessInfoKey.getDevIp();
            CommunicateArg communicateArg = CommunicationArgumentMgr.getCommunicateArg(devIp);
            if (null == communicateArg)
            {
                throw new NetconfException(-1, "communication argument doesn't exist of device="
                    + devIp);
            }
            netconfAccessInfoKey.setCommArg(communicateArg);
        }
        return netconfAccessInfoKey;
    }
}
