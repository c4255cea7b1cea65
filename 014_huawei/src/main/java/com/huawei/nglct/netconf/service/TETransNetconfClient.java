/*
 * Implements a NETCONF client for one device that builds RPC arguments, wraps them in ReqCmd
 * objects and dispatches them through a session. The session comes from a TransSessionFactory,
 * keyed by the device ID and IP. A state field decides how each request leaves: sent synchronously
 * for a reply, sent asynchronously to the handler, or queued until executeBatch sends the whole
 * list. When lrID or vrID is set, every request gets an HWContext argument, and each command
 * carries the client timeout. Locked datastores are tracked in lockTarget, which lets repeated
 * lock calls skip the device and keeps capability checks from closing the session while a lock is
 * held. Paged replies are merged by autoGetNext.
 */
package com.huawei.nglct.netconf.service;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.vmtacc.LctIpProvider;
import com.huawei.trans.nglct.impl.TransSessionFactory;
import com.huawei.vmf.netconf.common.datadefination.EditConfigArg;
import com.huawei.vmf.netconf.common.datadefination.ExecuteActionArg;
import com.huawei.vmf.netconf.common.datadefination.GetArg;
import com.huawei.vmf.netconf.common.datadefination.GetConfigArg;
import com.huawei.vmf.netconf.common.datadefination.IOperation;
import com.huawei.vmf.netconf.common.datadefination.ISyncFullArg;
import com.huawei.vmf.netconf.common.datadefination.OperationArg;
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
import com.huawei.vmf.netconf.service.IChildRpcReply;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.slf4j.Logger;

public class TETransNetconfClient implements INetconfClient {
    /**
     * send(IRpc) branches on these three values, and any other value of state would make it return
     * null without sending.
     */
    protected static final int STATE_BATCH = 1;// 批量状态

    protected static final int STATE_SYNC = 2;// 同步状态

    protected static final int STATE_ASYNC = 3;// 异步状态

    private final Logger logger = TELogFactory.getNormalLogger();

    /**
     * Receives replies in async mode. executeBatch switches to STATE_ASYNC only if a handler is
     * set at that moment.
     */
    private IAsyncRpcHandler handler;

    private String createThreadName;

    /**
     * Requests queued in batch mode. send creates the list lazily, and executeBatch clears it
     * whether sending succeeds or fails.
     */
    private List<IRpc> batchRequests;

    private String appName;

    /**
     * When non-null, or when vrID is non-zero, every request carries an HWContext holding both
     * values.
     */
    private Integer lrID;

    /**
     * Starts in sync mode. beginBatch moves it to batch, and only executeBatch moves it out again,
     * to async or sync.
     */
    private int state = STATE_SYNC;

    private long timeout;

    private int vrID;

    /**
     * Datastores this client has locked. The field is null rather than empty when nothing is held,
     * and hasCapability and cleanUpLock test it for null.
     */
    private Set<TargetType> lockTarget;

    private NetconfAccessInfo netconfAccessInfo;

    private final TransSessionFactory transSessionFactory = new TransSessionFactory();

    /**
     * Last session returned by getSession(); close() returns early while this is still null.
     */
    private ISession session;

    /**
     * Limit passed to autoGetNext by get, getConfig and the four-argument syncIncrement. It stays
     * -1 in this class, which autoGetNext treats as no limit.
     */
    private int relpyLimit = -1;

    /**
     * Error code thrown by autoGetNext when more get-next pages arrive than the limit allows.
     */
    private static final int VMF_ADP_FRAMEWORK_INC_SYNC_FAIL = 1107499874;

    /**
     * Only stores the values; no session is opened until the first request or capability check.
     */
    public TETransNetconfClient(NetconfAccessInfo netconfAccessInfo, String appName, String createThreadName) {
        this.netconfAccessInfo = netconfAccessInfo;
        this.appName = appName;
        this.createThreadName = createThreadName;
    }

    @Override
    public void beginBatch() {
        // Later requests are queued instead of sent, until executeBatch runs.
        state = STATE_BATCH;
    }

    @Override
    public void close() {
        if (null == session) {
            logger.info("close netconf client, session has been cleaned.");
            return;
        }

        // Sessions are cleared by NE ID, so a non-positive device ID is resolved from the device
        // IP instead.
        int tempNeID = netconfAccessInfo.getDevId();
        if (tempNeID <= 0) {
            tempNeID = LctIpProvider.getInstance().getNeIdByIdentityIp(netconfAccessInfo.getDevIp());
        }

        TransSessionFactory.clearSession(tempNeID);
    }

    @Override
    public IRpcReply commit(long timeout, boolean confirmed, String description) throws NetconfException {
        CommitArg commitArg = null;
        // A zero timeout builds a plain commit, and any other value builds one carrying the
        // timeout and the confirmed flag.
        if (timeout == 0) {
            commitArg = new CommitArg();
        } else {
            commitArg = new CommitArg(timeout, confirmed);
        }

        ISession session = getSession();
        // description is only sent when the device supports it
        if (session.hasCapability(262144)) {
            commitArg.setDescription(description);
        }
        return send(false, null, commitArg);
    }

    @Override
    public IRpcReply commit(String description) throws NetconfException {
        // Passes a zero timeout, so the confirmed flag is ignored and a plain commit is sent.
        return commit(0, false, description);
    }

    @Override
    public IRpcReply copyConfig(TargetType sourceCfgType, TargetType targetCfgType) throws NetconfException {
        if (null == sourceCfgType || null == targetCfgType) {
            throw new IllegalArgumentException("copyConfig not allow null TargetType.");
        }
        CopyConfigArg operaArg = new CopyConfigArg(sourceCfgType, targetCfgType);
        return send(false, null, operaArg);
    }

    @Override
    public IRpcReply discardChanges() throws NetconfException {
        DiscardChangesArg operaArg = new DiscardChangesArg();
        return send(false, null, operaArg);
    }

    @Override
    public IRpcReply discardCommit() throws NetconfException {
        DiscardCommitArg operaArg = new DiscardCommitArg();
        return send(false, null, operaArg);
    }

    @Override
    public IRpcReply editConfig(TargetType target, OperationType defaultOperation, ErrorOperationType errorOperation,
            TestOperationType testOperation, String content, String logContent) throws NetconfException {
        if (target == null) {
            throw new IllegalArgumentException("editConfig not allow null TargetType.");
        }
        if (content == null) {
            throw new IllegalArgumentException("editConfig not allow null content.");
        }

        // Null options fall back to NONE, so only target and content are required.
        if (defaultOperation == null) {
            defaultOperation = OperationType.NONE;
        }

        if (errorOperation == null) {
            errorOperation = ErrorOperationType.NONE;
        }

        if (testOperation == null) {
            testOperation = TestOperationType.NONE;
        }

        EditConfigArg arg = new EditConfigArg(target, defaultOperation, errorOperation, testOperation);
        arg.setContent(content);
        arg.setLogContent(logContent);
        return send(false, null, arg);
    }

    @Override
    public IRpcReply editConfig(TargetType target, String content, String logContent) throws NetconfException {
        // The short form uses merge, rollback-on-error and test-then-set.
        return editConfig(target, OperationType.MERGE, ErrorOperationType.ROLLBACK_ON_ERROR,
                TestOperationType.TEST_THEN_SET, content, logContent);
    }

    @Override
    public IRpcReply execute(IRpc req) throws NetconfException {
        return send(req);
    }

    @Override
    public IRpcReply executeAction(String action, String logAction) throws NetconfException {
        // An empty action string is rejected just as null is.
        if (action == null || "".equals(action)) {
            throw new IllegalArgumentException("execute action not allow null action request.");
        }
        ExecuteActionArg arg = new ExecuteActionArg(action, logAction);
        return send(false, null, arg);
    }

    @Override
    public Collection<IRpcReply> executeBatch() throws NetconfException {
        // This throws before the try block, so with nothing queued the client stays in batch mode.
        if (null == batchRequests || batchRequests.isEmpty()) {
            throw new IllegalArgumentException("haven't send rpc request yet.");
        }
        try {
            // All queued requests go to the session in one call, and its collection of replies is
            // returned as is.
            Collection<IRpcReply> replys = getSession().pSynSend(batchRequests);
            return replys;
        } finally {
            // The queue is emptied and the mode is restored even when sending throws, so a failed
            // batch is not sent again by a later executeBatch.
            if (batchRequests != null) {
                batchRequests.clear();
            }
            // Returns to async if a handler is set, otherwise to sync.
            state = handler == null ? STATE_SYNC : STATE_ASYNC;
        }
    }

    @Override
    public IRpcReply get(FilterType type, String filter, String logFilter, boolean autoNext) throws NetconfException {
        if (type == null) {
            throw new IllegalArgumentException("get rpc command not allow null FilterType.");
        }
        GetArg arg = new GetArg(type);
        arg.setContent(filter);
        arg.setLogContent(logFilter);
        // autoNext also becomes the request's enable-next flag. Any later pages are then appended
        // to this first reply object.
        IRpcReply reply = send(autoNext, null, arg);
        if (autoNext) {
            autoGetNext(reply, relpyLimit);
        }
        return reply;
    }

    @Override
    public IRpcReply getConfig(TargetType target, FilterType type, String filter, String logFilter, boolean autoNext)
            throws NetconfException {
        if (type == null) {
            throw new IllegalArgumentException("get-config rpc command not allow null FilterType.");
        }
        if (target == null) {
            throw new IllegalArgumentException("get-config rpc command not allow null TargetType.");
        }
        GetConfigArg arg = new GetConfigArg(type, target);
        arg.setContent(filter);
        arg.setLogContent(logFilter);
        IRpcReply reply = send(autoNext, null, arg);
        if (autoNext) {
            autoGetNext(reply, relpyLimit);
        }
        return reply;
    }

    @Override
    public IAsyncRpcHandler getHandler() {
        return handler;
    }

    @Override
    public Integer getLrID() {
        return lrID;
    }

    @Override
    public NetconfAccessInfo getNetconfAccessInfo() {
        return netconfAccessInfo;
    }

    @Override
    public IRpcReply getNext(int setId, boolean discard) throws NetconfException {
        // Only negative set IDs are rejected; zero passes.
        if (setId < 0) {
            throw new NetconfException(-1, "get-next set-id must be greater than 0.");
        }
        GetNextArg arg = new GetNextArg(discard, setId);
        return send(false, null, arg);
    }

    @Override
    public long getTimeout() {
        return timeout;
    }

    @Override
    public int getVrID() {
        return vrID;
    }

    /**
     * Any failure reads as "no capability". The session is cleared afterwards unless this client
     * holds a lock, so the next request opens a new one.
     */
    @Override
    public boolean hasCapability(int deviceCapability) {
        boolean hasCapability = false;
        ISession session = null;
        try {
            // Opening the session can itself throw, and the catch turns that into a false result.
            session = getSession();
            if (null != session) {
                hasCapability = session.hasCapability(deviceCapability);
            }
        } catch (NetconfException ex) {
            logger.error("get netcof capability failed:{}", ex);
        } finally {
            if (null == session) {
                logger.debug("close null session.");
            } else if (lockTarget == null) {
                close();
            }
        }
        return hasCapability;
    }

    @Override
    public IRpcReply lock(TargetType type) throws NetconfException {
        if (type == null) {
            throw new IllegalArgumentException("lock not allow null TargetType");
        }
        // A datastore this client already holds returns a fresh RspCmd without contacting the
        // device.
        if (lockTarget != null && lockTarget.contains(type)) {
            logger.info("configuration database={} has been locked.", type);
            IRpcReply reply = new RspCmd();
            return reply;
        }
        LockArg arg = new LockArg(type);
        IRpcReply reply = send(false, null, arg);
        // Only a successful lock is recorded, so a failed lock can be retried and is not released
        // later by cleanUpLock.
        if (reply.isOK()) {
            if (lockTarget == null) {
                lockTarget = new LinkedHashSet<TargetType>();
            }
            lockTarget.add(type);
        }
        return reply;
    }

    @Override
    public void setHandler(IAsyncRpcHandler handler) {
        this.handler = handler;
    }

    @Override
    public void setLrID(Integer lrID) {
        this.lrID = lrID;
    }

    @Override
    public void setTimeout(long timeout) {
        this.timeout = timeout;
    }

    @Override
    public void setVrID(int vrID) {
        this.vrID = vrID;
    }

    @Override
    public IRpcReply syncIncrement(FilterType type, String filter, long sourceFlowID, long targetFlowID)
            throws NetconfException {
        if (type == null) {
            throw new IllegalArgumentException("sync-increment rpc command not allow null FilterType.");
        }
        SyncIncrementArg arg = new SyncIncrementArg(type, sourceFlowID, targetFlowID);
        arg.setContent(filter);
        // The request is always sent with enable-next set, but further pages are fetched only when
        // the first reply reports more.
        IRpcReply reply = send(true, null, arg);
        if (reply.hasNext()) {
            autoGetNext(reply, relpyLimit);
        }
        return reply;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("AbstractNetconfClient [netconfAccessInfo=");
        builder.append(netconfAccessInfo);
        builder.append("]");
        return builder.toString();
    }

    @Override
    public IRpcReply unlock(TargetType type) throws NetconfException {
        if (type == null) {
            throw new IllegalArgumentException("unlock not allow null TargetType");
        }
        UnLockArg arg = new UnLockArg(type);
        IRpcReply reply = send(false, null, arg);
        // Once the last lock is removed the set goes back to null, which lets hasCapability close
        // the session again.
        if (reply.isOK() && lockTarget != null) {
            lockTarget.remove(type);
            if (lockTarget.isEmpty()) {
                lockTarget = null;
            }
        }
        return reply;
    }

    /**
     * Follows paged replies. While the latest reply is OK and has more, it requests the next page
     * by set ID and appends it to the first reply. A limit of -1 disables the check; otherwise the
     * check runs after each append. Example with limit 2: pages one and two raise the count to 1
     * and 2, the third page is appended, and the count of 3 then exceeds 2 and throws.
     */
    protected void autoGetNext(IRpcReply reply, int relpyLimit) throws NetconfException {
        IRpcReply nextReply = reply;
        int countNextReply = 0;
        while (nextReply.isOK() && nextReply.hasNext()) {
            nextReply = getNext(nextReply.getSetID(), false);
            reply.addPackage(nextReply);
            countNextReply++;
            if (-1 < relpyLimit && relpyLimit < countNextReply) {
                logger.error("incresync reply size OutOfMemoryError");
                throw new NetconfException(VMF_ADP_FRAMEWORK_INC_SYNC_FAIL);
            }
        }
    }

    /**
     * Unlocks each datastore still recorded and logs any failure. The first NetconfException stops
     * the loop and is only logged, so later targets stay locked.
     */
    protected void cleanUpLock() {
        if (lockTarget == null) {
            return;
        }
        logger.info("client doesn't unlock before close, try to fix it.");
        try {
            // iterate over a copy because unlock removes entries from lockTarget
            for (TargetType target : new ArrayList<>(lockTarget)) {
                IRpcReply reply = this.unlock(target);
                if (!reply.isOK()) {
                    // A failed reply is cast to IChildRpcReply to read its error details.
                    logger.error("can't unlock:{}", ((IChildRpcReply) reply).getErrorInfos());
                } else {
                    logger.info("unlock success.");
                }
            }
        } catch (NetconfException e) {
            logger.info("try to clean up before close exception.", e);
        }
    }

    protected void closeBefore() {
        cleanUpLock();
    }

    protected String getAppName() {
        return appName;
    }

    protected String getCreateThreadName() {
        return createThreadName;
    }

    protected Logger getLogger() {
        return logger;
    }

    /**
     * Returns the factory session for the given access info without storing it in the session
     * field. The factory's notification-session path uses this.
     */
    protected ISession getSession(NetconfAccessInfo netconfAccessInfo) throws NetconfException {
        return transSessionFactory.GetSession(netconfAccessInfo.getDevId(), netconfAccessInfo.getDevIp(),
                isE2EClinet());
    }

    /**
     * Returns the key itself; no lookup is done.
     */
    protected NetconfAccessInfo lookupNetconfAccessInfo(NetconfAccessInfo netconfAccessInfoKey)
            throws NetconfException {
        return netconfAccessInfoKey;
    }

    /**
     * Reports the connection status that the session factory holds for the device ID.
     */
    protected int testConnective(NetconfAccessInfo netconfAccessInfo) {
        return transSessionFactory.getConnectStatus(netconfAccessInfo.getDevId());
    }

    /**
     * 获取客户端对应的Session，并交由session工厂管理
     */
    protected ISession getSession() throws NetconfException {
        // A session is requested from the factory on every call and stored, so that close() knows
        // one was opened.
        session = transSessionFactory.GetSession(netconfAccessInfo.getDevId(), netconfAccessInfo.getDevIp(),
                isE2EClinet());
        return session;
    }

    private IRpcReply send(boolean enableNext, List<RpcArg> rpcArgList, OperationArg operArg) throws NetconfException {
        // The context argument is added when lrID is non-null or vrID is non-zero, creating the
        // argument list if the caller passed null.
        if (lrID != null || vrID != 0) {
            if (rpcArgList == null) {
                rpcArgList = new ArrayList<>();
            }
            rpcArgList.add(new HWContext(lrID, vrID));
        }
        ReqCmd cmd = new ReqCmd(rpcArgList, operArg, enableNext);
        // Each command carries the client's current timeout, which stays 0 until setTimeout is
        // called.
        cmd.setTimeout(timeout);
        return send(cmd);
    }

    private IRpcReply send(IRpc reqCmd) throws NetconfException {
        // 如果是异步调用
        ISession session = getSession();
        // The session above is fetched even in batch mode, where the request is only queued.
        if (STATE_ASYNC == state) {
            session.aSynSend(reqCmd, handler);
        }
        // 如果是批量调用
        else if (STATE_BATCH == state) {
            if (batchRequests == null) {
                batchRequests = new ArrayList<>();
            }
            batchRequests.add(reqCmd);
        }
        // 同步调用
        else if (STATE_SYNC == state) {
            return session.synSend(reqCmd);
        }
        // Async and batch sends return null; only sync mode yields a reply.
        return null;

    }

    @Override
    public IRpcReply syncFull(ISyncFullArg syncFullArg) throws NetconfException {
        if (null == syncFullArg) {
            throw new IllegalArgumentException("syncFullArg is null.");
        }
        return send(false, null, syncFullArg);
    }

    /**
     * Same as the OperationArg overload, but for IOperation arguments such as the one passed by
     * syncFull.
     */
    private IRpcReply send(boolean enableNext, List<RpcArg> rpcArgList, IOperation operArg) throws NetconfException {
        if (lrID != null || vrID != 0) {
            if (rpcArgList == null) {
                rpcArgList = new ArrayList<>();
            }
            rpcArgList.add(new HWContext(lrID, vrID));
        }
        ReqCmd cmd = new ReqCmd(rpcArgList, operArg, enableNext);
        cmd.setTimeout(timeout);
        return send(cmd);
    }

    @Override
    public IRpcReply editConfig(EditConfigArg configArg) throws NetconfException {
        // Unpacks the argument object and calls the full overload, so the same null checks and
        // defaults apply.
        return editConfig(configArg.getTargetCfgType(), configArg.getDefaultOperation(),
                configArg.getErrorOperation(), configArg.getTestOperation(), configArg.getContent(),
                configArg.getLogContent());
    }

    @Override
    public IRpcReply executeAction(ExecuteActionArg configArg) throws NetconfException {
        return executeAction(configArg.getAction(), configArg.getLogAction());
    }

    @Override
    public IRpcReply get(GetArg arg, boolean autoNext) throws NetconfException {
        return get(arg.getFilter(), arg.getContent(), arg.getLogContent(), autoNext);
    }

    @Override
    public IRpcReply getConfig(GetConfigArg arg, boolean autoNext) throws NetconfException {
        return getConfig(arg.getSourceType(), arg.getFilterType(), arg.getContent(), arg.getLogContent(), autoNext);
    }

    /**
     * Logs the caller each time. It returns false only for one named appName, and true for null or
     * any other name. The result is passed to the session factory on every session request.
     */
    private boolean isE2EClinet() {
        if (appName == null) {
            return true;
        }
        logger.info("[TETransNetconfClient]client is being called by " + appName);
        if ("com.huawei.vmf.qat.devicemgr.netconfmgr.impl.NetConfManagerImpl".equals(appName)) {
            return false;
        }
        return true;
    }

    @Override
    public int getDeviceAbilitys() {
        // Returns a fixed 0.
        return 0;
    }

    @Override
    public IRpcReply syncIncrement(FilterType type, String filter, long sourceFlowID, long targetFlowID,
            int relpyLimit) throws NetconfException {
        if (type == null) {
            throw new IllegalArgumentException("sync-increment rpc command not allow null FilterType.");
        }
        SyncIncrementArg arg = new SyncIncrementArg(type, sourceFlowID, targetFlowID);
        arg.setContent(filter);
        IRpcReply reply = send(true, null, arg);
        // Same as the four-argument form, except the caller's limit replaces the relpyLimit field.
        if (reply.hasNext()) {
            autoGetNext(reply, relpyLimit);
        }
        return reply;
    }

}
