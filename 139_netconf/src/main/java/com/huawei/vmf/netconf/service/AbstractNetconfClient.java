/*
 * Turns each netconf operation into a request and routes it through one pooled session per client.
 * Operation methods build an argument and call send(boolean, IOperation), which adds a context
 * element when lrID or vrID is set and applies the timeout. send(IRpc) then sends synchronously,
 * queues for executeBatch or hands off to the async handler according to state, which beginBatch,
 * executeBatch, setHandler and close change. lock and unlock track the locked datastores so close
 * can unlock them before the session goes back to the pool, and get, getConfig and syncIncrement
 * can follow set-ids through autoGetNext. Subclasses supply lookupNetconfAccessInfo.
 */
package com.huawei.vmf.netconf.service;

import com.huawei.vmf.netconf.common.datadefination.EditConfigArg;
import com.huawei.vmf.netconf.common.datadefination.ExecuteActionArg;
import com.huawei.vmf.netconf.common.datadefination.GetArg;
import com.huawei.vmf.netconf.common.datadefination.GetConfigArg;
import com.huawei.vmf.netconf.common.datadefination.IOperation;
import com.huawei.vmf.netconf.common.datadefination.ISyncFullArg;
import com.huawei.vmf.netconf.common.error.NetconfException;
import com.huawei.vmf.netconf.common.service.ErrorOperationType;
import com.huawei.vmf.netconf.common.service.FilterType;
import com.huawei.vmf.netconf.common.service.IAsyncRpcHandler;
import com.huawei.vmf.netconf.common.service.INetconfClient;
import com.huawei.vmf.netconf.common.service.IRpc;
import com.huawei.vmf.netconf.common.service.IRpcReply;
import com.huawei.vmf.netconf.common.service.NetconfAccessInfo;
import com.huawei.vmf.netconf.common.service.OperationType;
import com.huawei.vmf.netconf.common.service.TargetType;
import com.huawei.vmf.netconf.common.service.TestOperationType;
import com.huawei.vmf.netconf.common.session.ISession;
import com.huawei.vmf.netconf.datadefination.CommitArg;
import com.huawei.vmf.netconf.datadefination.CopyConfigArg;
import com.huawei.vmf.netconf.datadefination.DiscardChangesArg;
import com.huawei.vmf.netconf.datadefination.DiscardCommitArg;
import com.huawei.vmf.netconf.datadefination.GetNextArg;
import com.huawei.vmf.netconf.datadefination.HWContext;
import com.huawei.vmf.netconf.datadefination.LockArg;
import com.huawei.vmf.netconf.datadefination.ReqCmd;
import com.huawei.vmf.netconf.datadefination.RpcArg;
import com.huawei.vmf.netconf.datadefination.RspCmd;
import com.huawei.vmf.netconf.datadefination.SyncIncrementArg;
import com.huawei.vmf.netconf.datadefination.UnLockArg;
import com.huawei.vmf.netconf.session.AbstractSession;
import com.huawei.vmf.netconf.session.ISessionPool;
import com.huawei.vmf.netconf.transport.SSHLocalPortForwarder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Base of the netconf clients: the session comes from the session pool on the first request
 * (for the access info the subclass looks up) and goes back on close. Requests are sent
 * synchronously, in a batch (beginBatch, executeBatch) or, with a handler, asynchronously.
 */
public abstract class AbstractNetconfClient implements INetconfClient
{
    /**
     * state holds one of these three values; STATE_SYNC is the starting value and the one restored
     * after close.
     */
    protected static final int STATE_BATCH = 1;
    
    protected static final int STATE_SYNC = 2;
    
    protected static final int STATE_ASYNC = 3;
    
    /**
     * error code of a get-next chain longer than its limit
     */
    private static final int VMF_ADP_FRAMEWORK_INC_SYNC_FAIL = 1107499874;
    
    /**
     * ability of commit with description
     */
    private static final int COMMIT_DESCRIPTION_ABILITY = 262144;
    
    private static final Logger LOGGER = LoggerFactory.getLogger(AbstractNetconfClient.class);
    
    private final NetconfAccessInfo netconfAccessInfo;
    
    private final ISessionPool<NetconfAccessInfo> sessionPool;
    
    private final String appName;
    
    private final String createThreadName;
    
    private final boolean isYang;
    
    private final boolean isSubcriptionSession;
    
    /**
     * Null until the first request and again after close; obtainSession fills it from the pool.
     */
    private ISession session;
    
    private SSHLocalPortForwarder sshLocalPortForwarder;
    
    private int state = STATE_SYNC;
    
    /**
     * Requests queued in batch state. The list is created on the first queued request, cleared by
     * executeBatch and set to null by clearPreOperArgs.
     */
    private List<IRpc> batchRequests;
    
    private IAsyncRpcHandler handler;
    
    /**
     * lrID and vrID form the context element of each request; a null lrID with vrID 0 means none
     * is sent.
     */
    private Integer lrID;
    
    private int vrID;
    
    /**
     * Copied into each request as it is built, so changing it affects only later requests; it
     * starts at 0.
     */
    private long timeout;
    
    /**
     * Datastores locked through this client, in lock order. It is null rather than empty when none
     * are locked, which closeBefore relies on.
     */
    private Set<TargetType> lockTarget;
    
    protected AbstractNetconfClient(NetconfAccessInfo netconfAccessInfo, ISessionPool<NetconfAccessInfo> sessionPool,
        String appName, String createThreadName)
    {
        // This constructor makes neither a YANG nor a subscription session.
        this(netconfAccessInfo, sessionPool, appName, createThreadName, false, false);
    }
    
    protected AbstractNetconfClient(NetconfAccessInfo netconfAccessInfo, ISessionPool<NetconfAccessInfo> sessionPool,
        String appName, String createThreadName, boolean isYang, boolean isSubcriptionSession)
    {
        this.netconfAccessInfo = netconfAccessInfo;
        this.sessionPool = sessionPool;
        this.appName = appName;
        this.createThreadName = createThreadName;
        this.isYang = isYang;
        this.isSubcriptionSession = isSubcriptionSession;
    }
    
    /**
     * @return the access info to open the session with (e.g. with its communicate argument)
     */
    protected abstract NetconfAccessInfo lookupNetconfAccessInfo(NetconfAccessInfo netconfAccessInfoKey)
        throws NetconfException;
    
    /**
     * Gives the session back to the pool after unlocking what this client locked.
     */
    @Override
    public void close()
    {
        // closeBefore runs while the session is still set, since its unlocks go through
        // obtainSession; with the session already nulled, it would take a fresh session from the
        // pool.
        if (null != session)
        {
            closeBefore();
            LOGGER.info("close netconf client of {} ({})", appName, createThreadName);
            // After release, the session is nulled and the per-operation settings are reset, so a
            // later request takes a new session from the pool and starts in the default state.
            sessionPool.releaseSession(session);
            setSessionNull();
            clearPreOperArgs();
        }
        // The port forwarder is closed even if no session was ever opened.
        if (null != sshLocalPortForwarder)
        {
            sshLocalPortForwarder.close();
            sshLocalPortForwarder = null;
        }
    }
    
    @Override
    public void beginBatch()
    {
        // Only the state changes; requests gather in send(IRpc) until executeBatch.
        state = STATE_BATCH;
    }
    
    @Override
    public Collection<IRpcReply> executeBatch() throws NetconfException
    {
        // An empty batch is refused before any session is taken.
        if (null == batchRequests || batchRequests.isEmpty())
        {
            throw new IllegalArgumentException("haven't send rpc request yet.");
        }
        try
        {
            return obtainSession().pSynSend(batchRequests);
        }
        finally
        {
            // This runs in finally, so a failed batch still empties the queue and leaves batch
            // state: async if a handler is set, else sync.
            batchRequests.clear();
            state = (null == handler) ? STATE_SYNC : STATE_ASYNC;
        }
    }
    
    @Override
    public IRpcReply commit(long timeout, boolean confirmed, String description) throws NetconfException
    {
        // A timeout of 0 gives a plain commit and drops confirmed; any other value passes both
        // timeout and confirmed.
        CommitArg commitArg = (0 == timeout) ? new CommitArg() : new CommitArg(timeout, confirmed);
        // The description is sent only when the session has the commit-description capability;
        // otherwise it is dropped without error. The check opens the session even in batch or
        // async state.
        if (obtainSession().hasCapability(COMMIT_DESCRIPTION_ABILITY))
        {
            commitArg.setDescription(description);
        }
        return send(false, commitArg);
    }
    
    @Override
    public IRpcReply commit(String description) throws NetconfException
    {
        // A plain commit: timeout 0, not confirmed.
        return commit(0, false, description);
    }
    
    @Override
    public IRpcReply copyConfig(TargetType sourceCfgType, TargetType targetCfgType) throws NetconfException
    {
        if (null == sourceCfgType || null == targetCfgType)
        {
            throw new IllegalArgumentException("copyConfig not allow null TargetType.");
        }
        return send(false, new CopyConfigArg(sourceCfgType, targetCfgType));
    }
    
    @Override
    public IRpcReply discardChanges() throws NetconfException
    {
        return send(false, new DiscardChangesArg());
    }
    
    @Override
    public IRpcReply discardCommit() throws NetconfException
    {
        return send(false, new DiscardCommitArg());
    }
    
    @Override
    public IRpcReply editConfig(TargetType target, OperationType defaultOperation, ErrorOperationType errorOperation,
        TestOperationType testOperation, String content, String logContent) throws NetconfException
    {
        if (null == target)
        {
            throw new IllegalArgumentException("editConfig not allow null TargetType.");
        }
        if (null == content)
        {
            throw new IllegalArgumentException("editConfig not allow null content.");
        }
        // A null default, error or test operation becomes NONE rather than being refused.
        EditConfigArg arg = new EditConfigArg(target, null == defaultOperation ? OperationType.NONE : defaultOperation,
            null == errorOperation ? ErrorOperationType.NONE : errorOperation,
            null == testOperation ? TestOperationType.NONE : testOperation, content, logContent);
        return send(false, arg);
    }
    
    @Override
    public IRpcReply editConfig(TargetType target, String content, String logContent) throws NetconfException
    {
        // Uses merge, rollback-on-error and test-then-set.
        return editConfig(target, OperationType.MERGE, ErrorOperationType.ROLLBACK_ON_ERROR,
            TestOperationType.TEST_THEN_SET, content, logContent);
    }
    
    /**
     * Sent as given, with its log filter.
     */
    @Override
    public IRpcReply editConfig(EditConfigArg configArg) throws NetconfException
    {
        return send(false, configArg);
    }
    
    @Override
    public IRpcReply execute(IRpc req) throws NetconfException
    {
        return send(req);
    }
    
    @Override
    public IRpcReply executeAction(String action, String logAction) throws NetconfException
    {
        if (null == action || action.isEmpty())
        {
            throw new IllegalArgumentException("execute action not allow null action request.");
        }
        return send(false, new ExecuteActionArg(action, logAction));
    }
    
    @Override
    public IRpcReply executeAction(ExecuteActionArg configArg) throws NetconfException
    {
        // Goes through the string overload, so an empty action is refused the same way.
        return executeAction(configArg.getAction(), configArg.getLogAction());
    }
    
    @Override
    public IRpcReply get(FilterType type, String filter, String logFilter, boolean autoNext) throws NetconfException
    {
        if (null == type)
        {
            throw new IllegalArgumentException("get rpc command not allow null FilterType.");
        }
        return get(new GetArg(type, filter, logFilter), autoNext);
    }
    
    @Override
    public IRpcReply get(GetArg arg, boolean autoNext) throws NetconfException
    {
        // autoNext both asks the device for a set-id and then follows it with no limit (-1). In
        // batch or async state send returns null, and autoGetNext does nothing.
        IRpcReply reply = send(autoNext, arg);
        if (autoNext)
        {
            autoGetNext(reply, -1);
        }
        return reply;
    }
    
    @Override
    public IRpcReply getConfig(TargetType target, FilterType type, String filter, String logFilter,
        boolean autoNext) throws NetconfException
    {
        if (null == type)
        {
            throw new IllegalArgumentException("get-config rpc command not allow null FilterType.");
        }
        if (null == target)
        {
            throw new IllegalArgumentException("get-config rpc command not allow null TargetType.");
        }
        // The filter and its log form are set on the argument after construction.
        GetConfigArg arg = new GetConfigArg(type, target);
        arg.setContent(filter);
        arg.setLogContent(logFilter);
        return getConfig(arg, autoNext);
    }
    
    @Override
    public IRpcReply getConfig(GetConfigArg arg, boolean autoNext) throws NetconfException
    {
        IRpcReply reply = send(autoNext, arg);
        if (autoNext)
        {
            autoGetNext(reply, -1);
        }
        return reply;
    }
    
    @Override
    public IRpcReply getNext(int setId, boolean discard) throws NetconfException
    {
        // Negative set-ids are refused with code -1; 0 and above are sent.
        if (setId < 0)
        {
            throw new NetconfException(-1, "get-next set-id must be greater than 0.");
        }
        return send(false, new GetNextArg(discard, setId));
    }
    
    /**
     * Locking a datastore this client already locked sends nothing.
     */
    @Override
    public IRpcReply lock(TargetType type) throws NetconfException
    {
        if (null == type)
        {
            throw new IllegalArgumentException("lock not allow null TargetType");
        }
        // A datastore already recorded returns an empty reply without sending, so locking the same
        // type twice sends one lock.
        if (null != lockTarget && lockTarget.contains(type))
        {
            LOGGER.info("configuration database={} has been locked.", type);
            return new RspCmd();
        }
        IRpcReply reply = send(false, new LockArg(type));
        // Only an OK reply records the lock. In batch or async state the reply is null, so such
        // locks are not tracked and close will not unlock them.
        if (null != reply && reply.isOK())
        {
            if (null == lockTarget)
            {
                lockTarget = new LinkedHashSet<>();
            }
            lockTarget.add(type);
        }
        return reply;
    }
    
    @Override
    public IRpcReply unlock(TargetType type) throws NetconfException
    {
        if (null == type)
        {
            throw new IllegalArgumentException("unlock not allow null TargetType");
        }
        // The unlock is sent even for a datastore not recorded here; the record is dropped only on
        // an OK reply.
        IRpcReply reply = send(false, new UnLockArg(type));
        if (null != reply && reply.isOK() && null != lockTarget)
        {
            lockTarget.remove(type);
            // The set goes back to null when emptied, so closeBefore's null check finds nothing to
            // do.
            if (lockTarget.isEmpty())
            {
                lockTarget = null;
            }
        }
        return reply;
    }
    
    @Override
    public IRpcReply syncFull(ISyncFullArg syncFullArg) throws NetconfException
    {
        if (null == syncFullArg)
        {
            throw new IllegalArgumentException("syncFullArg is null.");
        }
        return send(false, syncFullArg);
    }
    
    @Override
    public IRpcReply syncIncrement(FilterType type, String filter, long sourceFlowID, long targetFlowID)
        throws NetconfException
    {
        // -1 means no limit on follow-up replies.
        return syncIncrement(type, filter, sourceFlowID, targetFlowID, -1);
    }
    
    @Override
    public IRpcReply syncIncrement(FilterType type, String filter, long sourceFlowID, long targetFlowID,
        int relpyLimit) throws NetconfException
    {
        if (null == type)
        {
            throw new IllegalArgumentException("sync-increment rpc command not allow null FilterType.");
        }
        SyncIncrementArg arg = new SyncIncrementArg(type, sourceFlowID, targetFlowID);
        arg.setContent(filter);
        // Sent with next enabled; follow-ups are fetched only when the first reply reports more.
        IRpcReply reply = send(true, arg);
        if (null != reply && reply.hasNext())
        {
            autoGetNext(reply, relpyLimit);
        }
        return reply;
    }
    
    /**
     * Any failure reads as "no capability".
     */
    @Override
    public boolean hasCapability(int deviceCapability)
    {
        try
        {
            // Opens the session if none is held, so a capability query can take one from the pool.
            return obtainSession().hasCapability(deviceCapability);
        }
        catch (NetconfException e)
        {
            LOGGER.error("get netconf capability failed.", e);
            return false;
        }
    }
    
    /**
     * @return the device's ability bits, 0 when no session can be had
     */
    @Override
    public int getDeviceAbilitys()
    {
        try
        {
            ISession current = obtainSession();
            // A session that is not an AbstractSession reports 0.
            return (current instanceof AbstractSession) ? ((AbstractSession) current).getDeviceAbilities() : 0;
        }
        catch (NetconfException e)
        {
            LOGGER.error("get netconf abilities failed.", e);
            return 0;
        }
    }
    
    /**
     * Follows the set-ids until a reply fails or has no more, adding each to the first reply;
     * more than relpyLimit of them (when not negative) fails.
     */
    protected void autoGetNext(IRpcReply reply, int relpyLimit) throws NetconfException
    {
        if (null == reply)
        {
            return;
        }
        IRpcReply nextReply = reply;
        int countNextReply = 0;
        // Stops at a null follow-up (batch or async), one that is not OK, or one with no more.
        // Every follow-up, even a failing one, is added to the first reply.
        while (null != nextReply && nextReply.isOK() && nextReply.hasNext())
        {
            nextReply = getNext(nextReply.getSetID(), false);
            reply.addPackage(nextReply);
            countNextReply++;
            // The check comes after the add, so with relpyLimit 3 the fourth follow-up is fetched
            // and added before the exception, and with relpyLimit 0 the first follow-up already
            // fails.
            if (-1 < relpyLimit && relpyLimit < countNextReply)
            {
                LOGGER.error("get-next reply count over {}", relpyLimit);
                throw new NetconfException(VMF_ADP_FRAMEWORK_INC_SYNC_FAIL);
            }
        }
    }
    
    /**
     * Unlocks what this client still holds locked.
     */
    protected void closeBefore()
    {
        if (null == lockTarget)
        {
            return;
        }
        LOGGER.info("client doesn't unlock before close, try to fix it.");
        // Forced to synchronous so each unlock's reply comes back and can be checked. In batch
        // state it would be queued, and in async state the reply would be null.
        state = STATE_SYNC;
        try
        {
            // Iterates a copy because unlock removes entries and can set lockTarget to null.
            for (TargetType target : new ArrayList<>(lockTarget))
            {
                IRpcReply reply = unlock(target);
                if (null != reply && !reply.isOK())
                {
                    LOGGER.error("can't unlock:{}", ((IChildRpcReply) reply).getErrorInfos());
                }
            }
        }
        catch (NetconfException e)
        {
            // A failure stops the remaining unlocks; it is logged, and close goes on to release
            // the session.
            LOGGER.info("try to clean up before close exception.", e);
        }
    }
    
    /**
     * Forgets what was set before the operations (handler, batch, context, timeout, locks).
     */
    protected void clearPreOperArgs()
    {
        // Resets to the constructor's defaults, so a client reused after close starts from them.
        state = STATE_SYNC;
        batchRequests = null;
        handler = null;
        lrID = null;
        vrID = 0;
        timeout = 0;
        lockTarget = null;
    }
    
    /**
     * @return the session of this client, null before the first request and after close
     */
    protected ISession getSession()
    {
        return session;
    }
    
    /**
     * @return a session from the pool for the access info, looked up first
     */
    protected ISession getSession(NetconfAccessInfo accessInfo) throws NetconfException
    {
        // The subclass lookup runs before each pool request, and the pool gets the creating
        // thread's name and the YANG and subscription flags.
        return sessionPool.getSession(lookupNetconfAccessInfo(accessInfo), createThreadName, isYang,
            isSubcriptionSession);
    }
    
    protected void setSessionNull()
    {
        session = null;
    }
    
    protected ISessionPool<NetconfAccessInfo> getSessionPool()
    {
        return sessionPool;
    }
    
    protected String getAppName()
    {
        return appName;
    }
    
    protected String getCreateThreadName()
    {
        return createThreadName;
    }
    
    protected Logger getLOGGER()
    {
        return LOGGER;
    }
    
    /**
     * The gateway tunnel this client goes through; closed with the client.
     */
    public void setSSHLocalPortForwarder(SSHLocalPortForwarder sshLocalPortForwarder)
    {
        this.sshLocalPortForwarder = sshLocalPortForwarder;
    }
    
    private ISession obtainSession() throws NetconfException
    {
        // A failed getSession leaves session null, so the next call tries again.
        if (null == session)
        {
            session = getSession(netconfAccessInfo);
        }
        return session;
    }
    
    private IRpcReply send(boolean enableNext, IOperation operation) throws NetconfException
    {
        List<RpcArg> rpcArgList = new ArrayList<>();
        // For example, lrID null and vrID 5 still sends a context of (null, 5), while lrID null
        // and vrID 0 sends none.
        if (null != lrID || 0 != vrID)
        {
            rpcArgList.add(new HWContext(lrID, vrID));
        }
        ReqCmd cmd = new ReqCmd(rpcArgList, operation, enableNext);
        cmd.setTimeout(timeout);
        return send(cmd);
    }
    
    /**
     * Only a synchronous send returns the reply; asynchronous and batch sends return null.
     */
    private IRpcReply send(IRpc req) throws NetconfException
    {
        // The session is taken even when queuing a batch request, so a batch needs a reachable
        // device from its first request.
        ISession current = obtainSession();
        if (STATE_ASYNC == state)
        {
            // The handler gets the reply, and the caller gets null.
            current.aSynSend(req, handler);
        }
        else if (STATE_BATCH == state)
        {
            if (null == batchRequests)
            {
                batchRequests = new ArrayList<>();
            }
            batchRequests.add(req);
        }
        else
        {
            return current.synSend(req);
        }
        return null;
    }
    
    @Override
    public NetconfAccessInfo getNetconfAccessInfo()
    {
        return netconfAccessInfo;
    }
    
    @Override
    public IAsyncRpcHandler getHandler()
    {
        return handler;
    }
    
    /**
     * With a handler the requests go out asynchronously (unless in a batch).
     */
    @Override
    public void setHandler(IAsyncRpcHandler handler)
    {
        this.handler = handler;
        // In batch state the handler is only stored, and executeBatch picks async or sync from it
        // afterwards. A null handler outside a batch returns the client to sync.
        if (STATE_BATCH != state)
        {
            state = (null == handler) ? STATE_SYNC : STATE_ASYNC;
        }
    }
    
    @Override
    public Integer getLrID()
    {
        return lrID;
    }
    
    @Override
    public void setLrID(Integer lrID)
    {
        // Takes effect for requests built after the call; batch requests already queued keep their
        // context.
        this.lrID = lrID;
    }
    
    @Override
    public int getVrID()
    {
        return vrID;
    }
    
    @Override
    public void setVrID(int vrID)
    {
        this.vrID = vrID;
    }
    
    @Override
    public long getTimeout()
    {
        return timeout;
    }
    
    @Override
    public void setTimeout(long timeout)
    {
        this.timeout = timeout;
    }
    
    @Override
    public String toString()
    {
        return "AbstractNetconfClient [netconfAccessInfo=" + netconfAccessInfo + "]";
    }
}
