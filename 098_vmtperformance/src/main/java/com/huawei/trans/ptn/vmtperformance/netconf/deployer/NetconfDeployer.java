/*
 * Sends encoded PM configuration to one device over NETCONF. A merge turns a feature-to-classes
 * map into request messages grouped by VR ID. For each group it sets the client's VR, then sends
 * every message as an edit-config MERGE to the RDB target with test-then-set, and the first non-OK
 * reply throws. When autoCommit is set, the merge commits while the client is still open. The
 * client field is shared state: a merge opens it, and closing it sets it back to null, so commit
 * and rollback only reach the device during a merge. The two merge variants differ in error option
 * and in whether failure triggers a rollback.
 */
package com.huawei.trans.ptn.vmtperformance.netconf.deployer;

import com.huawei.trans.ptn.vmtperformance.netconf.exception.DevOperException;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.device.DefaultNetconfDeployer;
import com.huawei.vmf.adapter.framework.exception.DeviceOperationException;
import com.huawei.vmf.adapter.framework.exception.NetconfOperationException;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.schema.ReqMsg;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;
import com.huawei.vmf.netconf.common.datadefination.EditConfigArg;
import com.huawei.vmf.netconf.common.error.NetconfException;
import com.huawei.vmf.netconf.common.service.ErrorOperationType;
import com.huawei.vmf.netconf.common.service.INetconfClient;
import com.huawei.vmf.netconf.common.service.IRpcReply;
import com.huawei.vmf.netconf.common.service.OperationType;
import com.huawei.vmf.netconf.common.service.TargetType;
import com.huawei.vmf.netconf.common.service.TestOperationType;
import com.huawei.vmf.netconf.datadefination.RpcReplyLogFilterSetter;

import java.util.Collection;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

public class NetconfDeployer extends DefaultNetconfDeployer {
    
    /**
     * Used only by rollback.
     */
    private static final Logger LOGGER = LoggerFactory.getLogger(NetconfDeployer.class);
    
    /**
     * Non-null only between opening in a merge and closeClient in that merge's finally block.
     */
    private INetconfClient client;
    /**
     * Read only by merge; mergeForFamework always sends CONTINUE_ON_ERROR instead.
     */
    private ErrorOperationType operType = ErrorOperationType.ROLLBACK_ON_ERROR;
    /**
     * Copies of the constructor arguments, read directly by the merge and commit code here.
     */
    private int devID;
    private boolean autoCommit;
    
    public NetconfDeployer(int devID, boolean autoCommit, Context ctx) {
        super(devID,autoCommit,ctx);
        this.devID=devID;
        this.autoCommit=autoCommit;
    }
    
    /**
     * Same as the other constructor, but replaces the default error option that merge uses.
     */
    public NetconfDeployer(int devID, boolean autoCommit, Context ctx,ErrorOperationType operType) {
        super(devID,autoCommit,ctx);
        this.devID=devID;
        this.autoCommit=autoCommit;
        this.operType=operType;
    }
    
    /**
     * The Context assertion only fires with assertions enabled. A null or empty map, or one that
     * encodes to nothing, returns before any client is opened.
     */
    public void merge(final Map<FeatureName, Collection<Class<? extends VmfMO>>> features) throws VMFException, DeviceOperationException {
        assert getContext() != null : "didn't add Context";
        if (CollectionUtils.isEmpty(features)) {
            return;
        }
        
        // Keys are VR IDs; each value holds the messages sent under that VR.
        final Map<Integer, List<ReqMsg>> vrGroupXmlMap = this.encode(features);
        if (CollectionUtils.isEmpty(vrGroupXmlMap)) {
            return;
        }
        
        try {
            client = getNetconfClient(devID);
            for (final Map.Entry<Integer, List<ReqMsg>> vrGroupXmlEntry : vrGroupXmlMap.entrySet()) {
                // The VR is switched before that group's messages so each message goes to its own
                // VR.
                client.setVrID(vrGroupXmlEntry.getKey());
                for (final ReqMsg reqMsg : vrGroupXmlEntry.getValue()) {
                    final EditConfigArg arg = new EditConfigArg(TargetType.RDB, OperationType.MERGE, operType, TestOperationType.TEST_THEN_SET,
                            reqMsg.getContent(), reqMsg.getLogContent());
                    RpcReplyLogFilterSetter.addDispAllFilter(arg);
                    final IRpcReply reply = client.editConfig(arg);
                    // The first failure stops the remaining messages and groups. This method
                    // issues no rollback itself.
                    if (!reply.isOK()) {
                        throw new DevOperException(devID,reply);
                    }
                }
            }
            
            // 如果autoCommit，则需要自动提交
            if (autoCommit) {
                // Commit must run before the finally block closes the client; otherwise commit
                // returns -1 without contacting the device.
                commit();
            }
        } catch (NetconfException e) {
            // Keeps the NETCONF error code in the wrapped exception.
            throw new NetconfOperationException(e.getErrorCode(), e);
        } finally {
            this.closeClient();
        }
        
    }
    
    /**
     * targetType is ignored; this just delegates.
     */
    public void mergeForFamework(final Map<String, Collection<Class<? extends VmfMO>>> features, final TargetType targetType)throws VMFException{
       this.mergeForFamework(features);
    }
    

    
    public void mergeForFamework(final Map<String, Collection<Class<? extends VmfMO>>> features)throws VMFException {
        assert getContext() != null : "didn't add Context";
        if (CollectionUtils.isEmpty(features)) {
            return;
        }
        
        final Map<Integer, List<ReqMsg>> vrGroupXmlMap = this.encodeForFramework(features);
        if (CollectionUtils.isEmpty(vrGroupXmlMap)) {
            return;
        }
        
        // Becomes true only after every reply is OK and any auto-commit has succeeded; the finally
        // block reads it to decide whether to roll back.
        boolean success = false;
        try {
            client = getNetconfClient(devID);
            for (final Map.Entry<Integer, List<ReqMsg>> vrGroupXmlEntry : vrGroupXmlMap.entrySet()) {
                client.setVrID(vrGroupXmlEntry.getKey());
                for (final ReqMsg reqMsg : vrGroupXmlEntry.getValue()) {
                    final EditConfigArg arg = new EditConfigArg(TargetType.RDB, OperationType.MERGE, ErrorOperationType.CONTINUE_ON_ERROR, TestOperationType.TEST_THEN_SET,
                            reqMsg.getContent(), reqMsg.getLogContent());
                    RpcReplyLogFilterSetter.addDispAllFilter(arg);
                    final IRpcReply reply = client.editConfig(arg);
                    if (!reply.isOK()) {
                        throw new DevOperException(devID, reply);
                    }
                }
            }
            // 如果autoCommit，则需要自动提交
            if (autoCommit) {
                commit();
            }
            success = true;
        } catch (NetconfException e) {
            throw new NetconfOperationException(e.getErrorCode(), e);
        } finally {
            // On any failure with autoCommit, pending changes are discarded. This must run before
            // closeClient, because rollback does nothing once the client is null.
            if (autoCommit && !success) {
                rollback();
            }
            
            this.closeClient();
        }
        
    }
    
    /**
     * Nulling the field makes later commit or rollback calls no-ops until the next merge.
     */
    private void closeClient() {
        if (null != this.client) {
            this.client.close();
            this.client = null;
        }
    }
    
    // 获取提交描述
    private String getCommitDescription(final Context ctx) {
        if (null == ctx) {
            return null;
        }
        return ctx.getDescription();
    }
    
    /**
     * Returns -1 when no client is open, otherwise the flow ID from a successful reply; a non-OK
     * reply throws DeviceOperationException.
     */
    @Override
    public int commit() throws NetconfOperationException, DeviceOperationException {
        if (null == this.client) {
            return -1;
        }
        final String commitDescription = getCommitDescription(this.getContext());
        try {
            final IRpcReply reply = client.commit(commitDescription);
            if (!reply.isOK()) {
                throw new DeviceOperationException(devID, reply);
            } else {
                return reply.getFlowID();
            }
            
        } catch (NetconfException e) {
            throw new NetconfOperationException(e.getErrorCode(), e);
        } 
        
    }
    
    /**
     * Calls discardChanges and only logs failures. Because it never throws, calling it from a
     * finally block cannot replace the exception already in flight.
     */
    @Override
    public void rollback() {
        if (null == client) {
            return;
        }
        try {
            final IRpcReply reply = client.discardChanges();
            if (LOGGER.isDebugEnabled()) {
                LOGGER.debug("rollback:" + client + ", " + reply.isOK());
            }
        } catch (Exception e) {
            LOGGER.warn("unable rollback: " + client, e);
        }
    }

	public ErrorOperationType getOperType() {
		return operType;
	}

	/**
	 * Affects only later merge calls, not mergeForFamework.
	 */
	public void setOperType(ErrorOperationType operType) {
		this.operType = operType;
	}
    
}
