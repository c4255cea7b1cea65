/*
 * Builds netconf clients that all share the injected session pool and the optional access-info
 * lookup, recording the calling thread's name as the creator. Normal and yang clients are
 * DefaultNetconfClient instances that differ only in flags. The notification path builds a yang
 * subscription client and returns only its session. Unknown devices get a DevTypePnPClient, which
 * needs a communication argument up front. testConnective completes the access info the same way
 * DefaultNetconfClient does, then asks the pool directly, so setSessionPool has to run first.
 */
package com.huawei.vmf.netconf.service;

import com.huawei.vmf.netconf.common.datadefination.CommunicateArg;
import com.huawei.vmf.netconf.common.error.NetconfException;
import com.huawei.vmf.netconf.common.service.INetconfClient;
import com.huawei.vmf.netconf.common.service.NetconfAccessInfo;
import com.huawei.vmf.netconf.common.session.ISession;
import com.huawei.vmf.netconf.session.ISessionPool;

/**
 * 默认netconf客户端工场类
 */
public final class DefaultNetconfClientFactory extends AbstractNetconfClientFactory<NetconfAccessInfo>
{
    /**
     * Optional; when null, communication arguments are resolved by device IP instead.
     */
    private INetconfAccessInfoLookup netconfAccessInfoLookup;

    /**
     * Shared by every client this factory creates and used directly by testConnective.
     */
    private ISessionPool<NetconfAccessInfo> sessionPool;

    @Override
    public INetconfClient getNetconfClient(NetconfAccessInfo netconfAccessInfo, final String appName)
    {
        if (null == netconfAccessInfo)
        {
            throw new IllegalArgumentException("netconfAccessInfo is null. appName=" + appName);
        }

        // Creates a new non-yang, non-subscription client on each call; the current thread's name
        // is stored as the creating thread name.
        return new DefaultNetconfClient(netconfAccessInfo, sessionPool, netconfAccessInfoLookup,
            appName, Thread.currentThread().getName());
    }
    
    @Override
    public INetconfClient getNetconfYangClient(NetconfAccessInfo netconfAccessInfo, final String appName) 
    {
        if (null == netconfAccessInfo)
        {
            throw new IllegalArgumentException("netconfAccessInfo is null. appName=" + appName);
        }

        // Same as getNetconfClient but with the yang flag set.
        return new DefaultNetconfClient(netconfAccessInfo, sessionPool, netconfAccessInfoLookup,
            appName, Thread.currentThread().getName(), true, false);
    }
    
    
    @Override
    public ISession getNotificationSession(NetconfAccessInfo netconfAccessInfo, final String appName) 
        throws NetconfException 
    {
        if (null == netconfAccessInfo)
        {
            throw new IllegalArgumentException("netconfAccessInfo is null. appName=" + appName);
        }
        
        // Both the yang and subscription flags are set. The client object is dropped, and only the
        // result of its getSession for the same access info is returned.
        DefaultNetconfClient netconfClient = new DefaultNetconfClient(netconfAccessInfo, sessionPool, netconfAccessInfoLookup,
            appName, Thread.currentThread().getName(), true, true);

        return netconfClient.getSession(netconfAccessInfo);
    }
    
    /**
     * 获取针对未知设备的netconf客户端。<BR/>
     * @param netconfAccessInfo netconf接入信息，其中通信参数CommunicateArg不能为空
     * @param appName 客户端应用名称，用于问题定位
     * @return netconf客户端
     */
    @Override
    public INetconfClient getUnKnownDevNetconfClient(NetconfAccessInfo netconfAccessInfo, String appName)
    {
    	if (null == netconfAccessInfo)
    	{
    		throw new IllegalArgumentException("netconfAccessInfo is null. appName=" + appName);
    	}
    	
        // Unlike the default client, no lookup or IP-based fill happens on this path, so the
        // argument must already be present.
        if (null == netconfAccessInfo.getCommArg())
        {
        	throw new IllegalArgumentException("CommunicateArg is null. appName=" + appName
        	    + ", netconfAccessInfo=" + netconfAccessInfo);
        }
    	
    	// The factory's lookup is not passed to this client.
    	return new DevTypePnPClient(netconfAccessInfo, sessionPool, appName, Thread.currentThread().getName());
    }
    
    @Override
    public int testConnective(NetconfAccessInfo netconfAccessInfo)
    {
        NetconfAccessInfo completeNetconfAccessInfo = netconfAccessInfo;
        // Mirrors DefaultNetconfClient.lookupNetconfAccessInfo, but errors become return codes
        // instead of exceptions. A failed lookup returns -1, and a missing IP-based argument
        // returns the fixed code below.
        if (null != netconfAccessInfoLookup)
        {
            try 
            {
                completeNetconfAccessInfo = netconfAccessInfoLookup.getNetconfAccessInfo(netconfAccessInfo);
            } 
            catch (NetconfException e) 
            {
                getLogger().error("lookup netconf access info error. netconfAccessInfo=" + netconfAccessInfo, e);
                return -1;
            }
        }
        else if (null == completeNetconfAccessInfo.getCommArg())
        {
            String devIp = completeNetconfAccessInfo.getDevIp();
            CommunicateArg arg = CommunicationArgumentMgr.getCommunicateArg(devIp);
            if (null == arg)
            {
                getLogger().error("communicateArg is null. devIp={}", devIp);
                return 1107495868;
            }
            // Changes the caller's object, so the filled argument stays on it after this call.
            completeNetconfAccessInfo.setCommArg(arg);
        }
        
        // When a lookup is set, the pool receives the lookup's result without any further check of
        // its communication argument.
        return sessionPool.testConnective(completeNetconfAccessInfo);
    }

    /**
     * 设置netconf行为信息查找对象，可选。
     * @param netconfAccessInfoLookup 在远程被使用着，比如获取设备netconf行为信息
     */
    public void setNetconfAccessInfoLookup(INetconfAccessInfoLookup netconfAccessInfoLookup)
    {
        this.netconfAccessInfoLookup = netconfAccessInfoLookup;
    }

    /**
     * 设置netconf会话池对象，必选
     * @param sessionPool 是指该对象应该默认提传输层的会话池
     */
    public void setSessionPool(ISessionPool<NetconfAccessInfo> sessionPool)
    {
        this.sessionPool = sessionPool;
    }
}
