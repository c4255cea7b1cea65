/*
 * Declares the operations a caller runs against one device. These cover the standard datastore
 * operations, get-next paging of large replies, full and incremental sync, and arbitrary rpcs
 * through execute. It also declares the per-client settings: async handler, virtual router, lrID
 * and timeout. Several operations come in two forms, either a prepared argument object or the same
 * pieces passed directly.
 */
package com.huawei.vmf.netconf.common.service;

import com.huawei.vmf.netconf.common.datadefination.EditConfigArg;
import com.huawei.vmf.netconf.common.datadefination.ExecuteActionArg;
import com.huawei.vmf.netconf.common.datadefination.GetArg;
import com.huawei.vmf.netconf.common.datadefination.GetConfigArg;
import com.huawei.vmf.netconf.common.datadefination.ISyncFullArg;
import com.huawei.vmf.netconf.common.error.NetconfException;

import java.util.Collection;

/**
 * NETCONF client of one device. Requests go out synchronously (the reply is returned),
 * asynchronously (after setHandler, the reply goes to the handler) or in a batch (beginBatch,
 * then executeBatch). Not thread safe; close it after use.
 */
public interface INetconfClient
{
    void beginBatch();
    
    /**
     * Returns the replies of the requests issued after beginBatch, as one collection.
     */
    Collection<IRpcReply> executeBatch() throws NetconfException;
    
    void close();
    
    IRpcReply commit(long timeout, boolean confirmed, String description) throws NetconfException;
    
    IRpcReply commit(String description) throws NetconfException;
    
    IRpcReply copyConfig(TargetType sourceCfgType, TargetType targetCfgType) throws NetconfException;
    
    IRpcReply discardChanges() throws NetconfException;
    
    IRpcReply discardCommit() throws NetconfException;
    
    /**
     * ErrorOperationType.NONE and TestOperationType.NONE carry a null value, which their enums
     * describe as sending no option and leaving the device's default.
     */
    IRpcReply editConfig(TargetType target, OperationType defaultOperation, ErrorOperationType errorOperation,
        TestOperationType testOperation, String content, String logContent) throws NetconfException;
    
    IRpcReply editConfig(TargetType target, String content, String logContent) throws NetconfException;
    
    IRpcReply editConfig(EditConfigArg configArg) throws NetconfException;
    
    IRpcReply execute(IRpc req) throws NetconfException;
    
    IRpcReply executeAction(String action, String logAction) throws NetconfException;
    
    IRpcReply executeAction(ExecuteActionArg configArg) throws NetconfException;
    
    /**
     * Takes the same pieces as GetArg's three-argument constructor: filter type, filter content
     * and its log form.
     */
    IRpcReply get(FilterType type, String filter, String logFilter, boolean autoNext) throws NetconfException;
    
    IRpcReply get(GetArg arg, boolean autoNext) throws NetconfException;
    
    /**
     * Takes the same pieces as a GetConfigArg built with target and filter type, plus its content
     * and log content.
     */
    IRpcReply getConfig(TargetType target, FilterType type, String filter, String logFilter, boolean autoNext)
        throws NetconfException;
    
    IRpcReply getConfig(GetConfigArg arg, boolean autoNext) throws NetconfException;
    
    /**
     * setId is the value IRpcReply.getSetID reports on a reply whose hasNext is true. IRpcReply
     * keeps get-next replies in order through addPackage and getPackages.
     */
    IRpcReply getNext(int setId, boolean discard) throws NetconfException;
    
    IRpcReply lock(TargetType type) throws NetconfException;
    
    IRpcReply unlock(TargetType type) throws NetconfException;
    
    IRpcReply syncFull(ISyncFullArg syncFullArg) throws NetconfException;
    
    IRpcReply syncIncrement(FilterType type, String filter, long sourceFlowID, long targetFlowID)
        throws NetconfException;
    
    IRpcReply syncIncrement(FilterType type, String filter, long sourceFlowID, long targetFlowID, int relpyLimit)
        throws NetconfException;
    
    boolean hasCapability(int deviceCapability);
    
    int getDeviceAbilitys();
    
    NetconfAccessInfo getNetconfAccessInfo();
    
    IAsyncRpcHandler getHandler();
    
    void setHandler(IAsyncRpcHandler handler);
    
    Integer getLrID();
    
    void setLrID(Integer lrID);
    
    int getVrID();
    
    void setVrID(int vrID);
    
    long getTimeout();
    
    void setTimeout(long timeout);
}
