/*
 * Netconf client for devices whose type is not yet known. It resolves nothing itself: it accepts
 * the given access info only if the communication argument is set, and otherwise throws
 * NetconfException with code -1. It works through the plain session pool supplied by the factory.
 */
package com.huawei.vmf.netconf.service;

import com.huawei.vmf.netconf.common.error.NetconfException;
import com.huawei.vmf.netconf.common.service.NetconfAccessInfo;
import com.huawei.vmf.netconf.session.ISessionPool;

/**
 * 特定设备netconf客户端，该类可以在<B>未确定设备</B>的情况被使用。<BR/>
 * 特点如下： <BR/>
 * 1.由DefaultNetconfClientFactory类生成<BR/>
 * 2.指定远程会话池为执行器<BR/>
 * 3.非线程安全 <BR/>
 * 4.用完必须调用close <BR/>
 * 5.只能用于未知设备版本情况下。即：通信参数CommunicateArg不能为null，其他字段由接入调用者手动设置。<BR/>
 */
public final class DevTypePnPClient extends AbstractNetconfClient
{

    protected DevTypePnPClient(NetconfAccessInfo netconfAccessInfo, ISessionPool<NetconfAccessInfo> sessionPool, String appName, String createThreadName)
    {
        super(netconfAccessInfo, sessionPool, appName, createThreadName);
    }

	/** {@inheritDoc} */
    @Override
    protected NetconfAccessInfo lookupNetconfAccessInfo(NetconfAccessInfo netconfAccessInfoKey)
        throws NetconfException
    {
        if (null == netconfAccessInfoKey.getCommArg())
        {
            throw new NetconfException(-1, "communication argument doesn't exist of netconfAccessInfo="
                +netconfAccessInfoKey);
        }
        
        // The key object is returned unchanged, so all other access fields stay as the caller set
        // them.
        return netconfAccessInfoKey;
    }
}
