/*
 * Netconf client backed by a cache session pool. It accepts access info only when the
 * communication argument is already present. Closing hands the held session back to the cache pool
 * and clears the local session and pre-operation arguments, so a second close only logs.
 */
package com.huawei.vmf.netconf.service;

import com.huawei.vmf.netconf.common.error.NetconfException;
import com.huawei.vmf.netconf.common.service.NetconfAccessInfo;
import com.huawei.vmf.netconf.session.ICacheSessionPool;

/**
 * 基于设备类型的缓存netconf客户端，该类由VMF框架使用，我们应用务必禁止使用<BR/>
 */
public class DevTypePnPCacheClient extends AbstractNetconfClient
{

    protected DevTypePnPCacheClient(NetconfAccessInfo netconfAccessInfo,
    		ICacheSessionPool<NetconfAccessInfo> cacheSessionPool, 
    		String appName, String createThreadName)
    {
    	super(netconfAccessInfo, cacheSessionPool, appName, createThreadName);
    }
    
	/**
     * {@inheritDoc}
     */
    // 执行close时，会变更session池，注意不要调用重复
	@Override
    public void close() 
    {
        // A null session means close already ran or no session was taken, so the pool is not
        // touched again.
        if (null == getSession())
        {
            getLOGGER().info("DevTypePnPCacheClient close, session has been cleaned.");
            return;
        }
        
        // 预置操作
        this.closeBefore();
        
        getLOGGER().info("DevTypePnPCacheClient close session ({})", this.getCreateThreadName());
        ((ICacheSessionPool<NetconfAccessInfo>)this.getSessionPool()).close(this.getSession());
        // Clearing the session after the pool call is what sends a repeated close into the early
        // return above.
        this.setSessionNull();
        this.clearPreOperArgs();
    }

	/** {@inheritDoc} */
    @Override
    protected NetconfAccessInfo lookupNetconfAccessInfo(NetconfAccessInfo netconfAccessInfoKey) throws NetconfException
    {
        if (null == netconfAccessInfoKey.getCommArg())
        {
            throw new NetconfException(-1, "communication argument doesn't exist of netconfAccessInfo="
                +netconfAccessInfoKey);
        }

        return netconfAccessInfoKey;
    }
}
