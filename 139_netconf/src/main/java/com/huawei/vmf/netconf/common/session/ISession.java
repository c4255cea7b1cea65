package com.huawei.vmf.netconf.common.session;

import com.huawei.vmf.netconf.common.error.NetconfException;
import com.huawei.vmf.netconf.common.service.IAsyncRpcHandler;
import com.huawei.vmf.netconf.common.service.IRpc;
import com.huawei.vmf.netconf.common.service.IRpcReply;
import com.huawei.vmf.netconf.common.service.NetconfAccessInfo;

import java.util.Collection;

/**
 * A NETCONF session with a device.
 */
public interface ISession
{
    /**
     * Connects to the device and exchanges hellos.
     */
    void connect() throws NetconfException;
    
    boolean isConnected();
    
    /**
     * @return true when this call closed the session, false when it was not open
     */
    boolean close();
    
    /**
     * Sends the rpc and waits for its reply; an rpc-error comes back in the reply.
     */
    IRpcReply synSend(IRpc reqCmd) throws NetconfException;
    
    /**
     * Sends the rpcs one after another without waiting, then waits for all replies.
     */
    Collection<IRpcReply> pSynSend(Collection<IRpc> reqCmds) throws NetconfException;
    
    /**
     * Sends the rpc; its reply goes to the handler.
     */
    void aSynSend(IRpc reqCmd, IAsyncRpcHandler netconfHandle) throws NetconfException;
    
    /**
     * @param deviceCapability ability bits (see NetconfAbility)
     * @return true when the device has all of them
     */
    boolean hasCapability(int deviceCapability);
    
    NetconfAccessInfo getNetconfAccessInfo();
    
    void addSessionListener(ISessionListener listener);
}
