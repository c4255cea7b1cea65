/*
 * Sends encoded ERPS configuration to one device as NETCONF edit-config requests, with rpc-reply
 * logging filters attached to each request. Both merge entry points encode the feature map into
 * messages grouped by VR ID and open a client for the device. For each group they set the VR ID
 * before sending that group's messages, and they stop at the first non-OK reply. They then commit
 * if autoCommit is set and always close the client. The client is kept in a field between these
 * steps so that commit() and rollback() act on the same session, and once closeClient() runs those
 * two have nothing to act on.
 */
package com.huawei.trans.ptn.erps.common;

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

/**
 * ERPS发送Netconf报文实现，带rpc-reply 日志记录
 */
public class ErpsNetconfDeployer extends DefaultNetconfDeployer
{
    
    private static final Logger LOGGER = LoggerFactory.getLogger(ErpsNetconfDeployer.class);
    
    /**
     * Session opened by a merge call and released in its finally block; while it is null, commit()
     * returns -1 and rollback() does nothing.
     */
    private INetconfClient client;
    
    /**
     * Error option placed on every edit-config built by merge(); mergeForFamework does not read
     * it. It stays ROLLBACK_ON_ERROR unless the four-argument constructor or setOperType replaces
     * it.
     */
    private ErrorOperationType operType = ErrorOperationType.ROLLBACK_ON_ERROR;
    
    /**
     * Own copies of the constructor arguments, used to open the client, to build
     * DeviceOperationException, and to decide whether the merge methods commit.
     */
    private int devID;
    
    private boolean autoCommit;
    
    /**
     * <默认构造器>
     * 
     * @param devID 设备ID
     * @param autoCommit 是否自动提交
     * @param ctx context
     */
    public ErpsNetconfDeployer(int devID, boolean autoCommit, Context ctx)
    {
        super(devID, autoCommit, ctx);
        this.devID = devID;
        this.autoCommit = autoCommit;
    }
    
    /**
     * <默认构造器>
     * 
     * @param devID 设备ID
     * @param autoCommit 是否自动提交
     * @param ctx context
     * @param operType 下发模式
     */
    public ErpsNetconfDeployer(int devID, boolean autoCommit, Context ctx, ErrorOperationType operType)
    {
        super(devID, autoCommit, ctx);
        this.devID = devID;
        this.autoCommit = autoCommit;
        this.operType = operType;
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public void merge(Map<FeatureName, Collection<Class<? extends VmfMO>>> features)
        throws VMFException, DeviceOperationException
    {
        // Checked only when assertions are enabled; without a context, commit() sends a null
        // description.
        assert getContext() != null : "didn't add Context";
        // Null or empty feature maps, and encodings that produce no message groups, return without
        // opening a client.
        if (CollectionUtils.isEmpty(features))
        {
            return;
        }
        Map<Integer, List<ReqMsg>> vrGroupXmlMap = encode(features);
        if (CollectionUtils.isEmpty(vrGroupXmlMap))
        {
            return;
        }
        
        try
        {
            this.client = getNetconfClient(devID);
            for (Map.Entry<Integer, List<ReqMsg>> vrGroupXmlEntry : vrGroupXmlMap.entrySet())
            {
                // set vr id first
                client.setVrID(vrGroupXmlEntry.getKey());
                for (ReqMsg reqMsg : vrGroupXmlEntry.getValue())
                {
                    
                    // Targets RDB with a merge operation and test-then-set testing; only the error
                    // option is configurable, through operType.
                    EditConfigArg arg = new EditConfigArg(TargetType.RDB,
                        OperationType.MERGE,
                        operType,
                        TestOperationType.TEST_THEN_SET,
                        reqMsg.getContent(),
                        reqMsg.getLogContent());
                    RpcReplyLogFilterSetter.addDispAllFilter(arg);
                    IRpcReply reply = client.editConfig(arg);
                    // A failed reply ends the whole call: later messages and groups are not sent,
                    // no commit is made, and finally still closes the client.
                    if (!reply.isOK())
                    {
                        throw new DeviceOperationException(devID, reply);
                    }
                }
            }
            // Commit must run here, before finally closes the client, since commit() returns -1
            // once the field is null.
            if (autoCommit)
            {
                commit();
            }
        }
        catch (NetconfException e)
        {
            // NETCONF errors are rethrown with their error code; a DeviceOperationException from a
            // bad reply passes through unchanged.
            throw new NetconfOperationException(e.getErrorCode(), e);
        }
        finally
        {
            closeClient();
        }
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public void mergeForFamework(Map<String, Collection<Class<? extends VmfMO>>> features)
        throws VMFException
    {
        assert getContext() != null : "didn't add Context";
        if (CollectionUtils.isEmpty(features))
        {
            return;
        }
        Map<Integer, List<ReqMsg>> vrGroupXmlMap = encodeForFramework(features);
        if (CollectionUtils.isEmpty(vrGroupXmlMap))
        {
            return;
        }
        // Set only after the optional commit succeeds, so a failed edit and a failed commit both
        // count as failure in finally.
        boolean success = false;
        try
        {
            this.client = getNetconfClient(devID);
            for (Map.Entry<Integer, List<ReqMsg>> vrGroupXmlEntry : vrGroupXmlMap.entrySet())
            {
                // set vr id first
                client.setVrID(vrGroupXmlEntry.getKey());
                for (ReqMsg reqMsg : vrGroupXmlEntry.getValue())
                {
                    // Uses the CDB target and the argument defaults rather than operType, and the
                    // inherited addRpcRplyLogFilter chooses the log filter for each message.
                    EditConfigArg arg =
                        new EditConfigArg(TargetType.CDB, reqMsg.getContent(), reqMsg.getLogContent());
                    addRpcRplyLogFilter(arg, reqMsg);
                    IRpcReply reply = client.editConfig(arg);
                    if (!reply.isOK())
                    {
                        throw new DeviceOperationException(devID, reply);
                    }
                }
            }
            if (autoCommit)
            {
                commit();
            }
            success = true;
        }
        catch (NetconfException e)
        {
            throw new NetconfOperationException(e.getErrorCode(), e);
        }
        finally
        {
            // Discard-changes is sent only when this deployer commits by itself, and it must come
            // before closeClient because rollback() needs the open client.
            if (autoCommit && !success)
            {
                rollback();
            }
            closeClient();
        }
    }
    
    /*
     * 关闭netconf连接
     */
    private void closeClient()
    {
        // The null check lets closing run more than once; clearing the field stops a later commit
        // or rollback from using a closed session.
        if (null != client)
        {
            client.close();
            client = null;
        }
    }
    
    private String getCommitDescription(Context ctx)
    {
        if (null == ctx)
        {
            return null;
        }
        return ctx.getDescription();
    }
    
    /**
     * <功能简述>提交下发
     * <功能详细描述>
     * 
     * @return 返回事务ID
     * @throws NetconfOperationException 网络异常
     * @throws DeviceOperationException 设备异常
     */
    public int commit()
        throws NetconfOperationException, DeviceOperationException
    {
        // -1 signals that no session is open, for example when this is called outside a merge or
        // after its finally block has run.
        if (null == client)
        {
            return -1;
        }
        String commitDescription = getCommitDescription(getContext());
        
        try
        {
            IRpcReply reply = client.commit(commitDescription);
            if (!reply.isOK())
            {
                throw new DeviceOperationException(devID, reply);
            }
            
            // On success the reply's flow ID is returned as the transaction ID.
            return reply.getFlowID();
        }
        catch (NetconfException e)
        {
            throw new NetconfOperationException(e.getErrorCode(), e);
        }
    }
    
    /**
     * <功能简述>回滚配置
     * <功能详细描述>
     */
    public void rollback()
    {
        if (null == client)
        {
            return;
        }
        try
        {
            // Any exception, including NETCONF errors, is only logged as a warning, so callers
            // never see a rollback failure; the reply status is logged only at debug level and not
            // otherwise acted on.
            IRpcReply reply = client.discardChanges();
            if (LOGGER.isDebugEnabled())
            {
                LOGGER.debug("rollback:" + client + ", " + reply.isOK());
            }
        }
        catch (Exception e)
        {
            LOGGER.warn("unable rollback: " + client, e);
        }
    }
    
    /**
     * @return the operType
     */
    public ErrorOperationType getOperType()
    {
        return operType;
    }
    
    /**
     * @param operType the operType to set
     */
    public void setOperType(ErrorOperationType operType)
    {
        this.operType = operType;
    }
    
}
