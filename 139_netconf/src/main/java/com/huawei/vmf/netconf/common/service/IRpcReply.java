package com.huawei.vmf.netconf.common.service;

import com.huawei.vmf.netconf.common.datadefination.RpcErrorInfoParent;

import java.util.Collection;

/**
 * A NETCONF reply (rpc-reply), with the replies of the get-next requests that followed it.
 */
public interface IRpcReply
{
    /**
     * @return true when the reply carries no rpc-error
     */
    boolean isOK();
    
    /**
     * @return true when the device reports the operation still running (active)
     */
    boolean isActive();
    
    /**
     * @return content of the reply's data, or of the whole reply when it has no data
     */
    String getContent();
    
    /**
     * @return virtual router of the request, null for none
     */
    Integer getVrID();
    
    /**
     * @return true when the device holds more data, fetched with get-next on getSetID()
     */
    boolean hasNext();
    
    /**
     * @return set-id for get-next
     */
    int getSetID();
    
    /**
     * @return replies of the get-next requests, in order
     */
    Collection<IRpcReply> getPackages();
    
    /**
     * @param reply reply of a get-next request
     */
    void addPackage(IRpcReply reply);
    
    /**
     * @return the reply's rpc-errors, in order
     */
    Collection<RpcErrorInfoParent> getErrorInfoParent();
    
    /**
     * @param content replaces the reply's content, e.g. to carry a note for the caller of a failed
     *        reply
     */
    void setContent(String content);
    
    /**
     * The flow-id the device gave the change, or -1 when the reply has none.
     */
    int getFlowID();
    
    /**
     * The sync-full-id the device gave the full synchronisation, or -1 when the reply has none.
     */
    int getFullSyncId();
    
    /**
     * The reply text as the device sent it.
     */
    String getReply();
}
