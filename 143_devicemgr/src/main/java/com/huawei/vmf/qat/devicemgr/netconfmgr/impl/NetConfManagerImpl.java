/*
 * Routes NETCONF requests from HTTP sessions to devices and tracks, per device IP, which HTTP
 * sessions are logged in and which VR ids each session has locked. sendCommand dispatches on the
 * exact class of the request's operation argument. Edit operations use a client locked for that
 * device and session when one is free. Queries page through get-next replies. Lock and unlock open
 * and drop a client kept per device id, IP and HTTP session. Any other request gets a fresh client
 * that is closed after one call. The static loginInfoMap and the per-instance lockedNetconfClients
 * are each guarded by synchronizing on the map itself, and library NetconfExceptions are rethrown
 * as QatOperException with a message from parseErrorInfo.
 */
package com.huawei.vmf.qat.devicemgr.netconfmgr.impl;

import com.huawei.uflight.threadpool.ThreadPool;
import com.huawei.vmf.common.common.VmfCommonContants;
import com.huawei.vmf.common.log.PerfLogger;
import com.huawei.vmf.common.tool.StringUtil;
import com.huawei.vmf.netconf.common.datadefination.EditConfigArg;
import com.huawei.vmf.netconf.common.datadefination.GetArg;
import com.huawei.vmf.netconf.common.datadefination.GetConfigArg;
import com.huawei.vmf.netconf.common.datadefination.IOperation;
import com.huawei.vmf.netconf.common.datadefination.OperationArg;
import com.huawei.vmf.netconf.common.datadefination.RpcErrorInfoParent;
import com.huawei.vmf.netconf.common.error.NetconfException;
import com.huawei.vmf.netconf.common.service.FilterType;
import com.huawei.vmf.netconf.common.service.INetconfClient;
import com.huawei.vmf.netconf.common.service.IRpc;
import com.huawei.vmf.netconf.common.service.IRpcReply;
import com.huawei.vmf.netconf.common.service.NetconfAccessInfo;
import com.huawei.vmf.netconf.datadefination.CommitArg;
import com.huawei.vmf.netconf.datadefination.DiscardChangesArg;
import com.huawei.vmf.netconf.datadefination.GetNextArg;
import com.huawei.vmf.netconf.datadefination.LockArg;
import com.huawei.vmf.netconf.datadefination.ReqCmd;
import com.huawei.vmf.netconf.datadefination.RpcArg;
import com.huawei.vmf.netconf.datadefination.RspCmd;
import com.huawei.vmf.netconf.datadefination.UnLockArg;
import com.huawei.vmf.netconf.service.INetconfClientFactory;
import com.huawei.vmf.qat.common.SystemConfiguration;
import com.huawei.vmf.qat.common.rsp.QatOperException;
import com.huawei.vmf.qat.devicemgr.cmdsender.CommandSender;
import com.huawei.vmf.qat.devicemgr.devinfo.DeviceLoginArg;
import com.huawei.vmf.qat.devicemgr.devinfo.NetconfSession;
import com.huawei.vmf.qat.devicemgr.devinfo.SessionType;
import com.huawei.vmf.qat.devicemgr.netconfmgr.NetConfManager;
import com.huawei.vmf.qat.security.util.HttpReqUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.InitializingBean;
import org.springframework.util.Assert;
import org.springframework.util.CollectionUtils;

/**
 * netconf管理器实现类.
 * 
 */
public class NetConfManagerImpl implements NetConfManager, CommandSender, InitializingBean
{
    /**
     * The Constant editOperArgs.
     */
    private final static Set<Class<?>> editOperArgs = new HashSet<Class<?>>();
    
    /**
     * The Constant logger.
     */
    private static Logger logger = LoggerFactory.getLogger(NetConfManagerImpl.class);
    
    /**
     * The Constant loginInfoMap.
     */
    private static Map<String, NetconfSession> loginInfoMap = new HashMap<String, NetconfSession>();
    
    /**
     * 异步批量发送命令时一批消息的最大消息数
     */
    private static int maxSynSendMsgNum = 5;
    
    /**
     * The Constant queryOperArgs.
     */
    private final static Set<Class<?>> queryOperArgs = new HashSet<Class<?>>();
    
    /**
     * 保存已经锁定的netconf会话.
     */
    private Map<NetconfClientKey, NetconfSession> lockedNetconfClients = new HashMap<NetconfClientKey, NetconfSession>();
    
    /**
     * The netconf client factory.
     */
    private INetconfClientFactory<NetconfAccessInfo> netconfClientFactory;
    
    /**
     * Fills the fixed edit and query operation sets that sendCommand, psynEditConfig,
     * sendEditConfig and sendQuery check against, and reads the batch size once when the class
     * loads.
     */
    static
    {
        // 编辑
        editOperArgs.add(CommitArg.class);
        // Commit and discard-changes count as edits here, so they take the same locked-client path
        // as edit-config.
        editOperArgs.add(DiscardChangesArg.class);
        editOperArgs.add(EditConfigArg.class);
        
        // 查询
        queryOperArgs.add(GetArg.class);
        queryOperArgs.add(GetConfigArg.class);
        // GetNextArg counts as a query, so a get-next sent directly through sendCommand is also
        // paged by sendQuery.
        queryOperArgs.add(GetNextArg.class);
        
        // maxSynSendMsgNum
        String strMaxSyncSendMsgNum = SystemConfiguration.getProperty("maxSynSendMsgNum");
        // With no property, the default of 5 stays in place; a value that is not an integer makes
        // Integer.parseInt throw NumberFormatException while the class loads.
        if (null != strMaxSyncSendMsgNum)
        {
            int fileMaxSynSendMsgNum = Integer.parseInt(strMaxSyncSendMsgNum);
            // Zero or negative values are ignored so the modulo arithmetic in psynEditConfig never
            // divides by zero; for example "0" leaves the batch size at 5.
            if (fileMaxSynSendMsgNum > 0)
            {
                maxSynSendMsgNum = fileMaxSynSendMsgNum;
            }
        }
        
        // Logs the effective size next to the raw property text, which is null when the property
        // is absent.
        logger.info("maxSynSendMsgNum={}, fileMaxSynSendMsgNum={}", maxSynSendMsgNum, strMaxSyncSendMsgNum);
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public void addPoolAndRegisterOnlineInfo(final DeviceLoginArg deviceLoginArg, final String httpSessionId,
        boolean isTestOper)
        throws QatOperException
    {
        // Registers the HTTP session as logged in to the device. The connectivity test decides
        // whether a failure reaches the caller.
        PerfLogger.debug("enter addPoolAndRegisterOnlineInfo()");
        Assert.notNull(deviceLoginArg, "deviceLoginArg must not be null.");
        Assert.hasLength(httpSessionId, "httpSessionId must not be empty.");
        
        String deviceIp = deviceLoginArg.getDeviceIP();
        
        // In test mode or independent mode the connectivity test runs on the caller's thread, so a
        // failed test throws before any registration happens.
        if (isTestOper || VmfCommonContants.isIndependence())
        {
            testConnective(deviceLoginArg);
        }
        else
        {
            // ftl接口未传测试标识，则设备认证在异步线程中处理
            ThreadPool.getInstance().execute(new Runnable()
            {
                // Background path: a failed test is only logged, and the session below is
                // registered whether or not the device answers.
                @Override
                public void run()
                {
                    try
                    {
                        PerfLogger.debug("enter checkSessionThread addPoolAndGetSession()");
                        // 测试连接看是否正确
                        testConnective(deviceLoginArg);
                    }
                    catch (QatOperException e)
                    {
                        logger.error("addPoolAndGetSession error", e);
                    }
                }
            });
        }
        
        PerfLogger.debug("exit addPoolAndGetSession()");
        
        // Every read and write of loginInfoMap and of the session lists and lock maps inside it
        // happens while holding this monitor.
        synchronized (loginInfoMap)
        {
            if (loginInfoMap.containsKey(deviceIp))
            {
                NetconfSession netconfSession = loginInfoMap.get(deviceIp);
                
                List<String> httpSessionList = netconfSession.getHttpSessionList();
                
                // Each HTTP session id is stored once per device, so repeated logins from one
                // browser do not add duplicates.
                if (!httpSessionList.contains(httpSessionId))
                {
                    httpSessionList.add(httpSessionId);
                }
            }
            else
            {
                // The first login for a device IP creates the entry. Later logins keep the office
                // name and login arguments stored by this first one.
                List<String> httpSessionList = new ArrayList<String>();
                httpSessionList.add(httpSessionId);
                NetconfSession netconfSession = new NetconfSession(httpSessionList);
                netconfSession.setOfficeName(deviceLoginArg.getOfficeName());
                netconfSession.setDeviceLoginArg(deviceLoginArg);
                
                loginInfoMap.put(deviceIp, netconfSession);
            }
        }
        PerfLogger.debug("exit addPoolAndRegisterOnlineInfo()");
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public void afterPropertiesSet()
        throws Exception
    {
        // Spring calls this after injection, so a bean without a client factory fails at startup
        // instead of on the first request.
        if (null == netconfClientFactory)
        {
            throw new IllegalArgumentException("netconfClientFactory is null.");
        }
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public void closeNetconfClient(INetconfClient netconfClient)
    {
        // Null is ignored, so finally blocks can pass whatever client they hold without checking
        // it first.
        if (null != netconfClient)
        {
            netconfClient.close();
        }
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public void deletePool(String devIp)
        throws QatOperException
    {
        return;
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public void deletePoolAndUnRegisterOnlineInfo(String httpSessionId, String deviceIp)
        throws QatOperException
    {
        // Logging out of a device first drops every VR lock this session recorded for it, then
        // removes the session from the device's login list.
        Assert.hasLength(httpSessionId, "httpSessionId must not be empty.");
        Assert.hasLength(deviceIp, "deviceIp must not be empty.");
        
        logger.info("deletePoolAndUnRegisterOnlineInfo deviceIp={}, clientId={}.", StringUtil.filterLog(deviceIp),
            HttpReqUtil.getClientId(httpSessionId));
        
        // Only the lock records in loginInfoMap are cleared here; entries in lockedNetconfClients
        // are removed by sendUnlock.
        unlock(httpSessionId, deviceIp);
        
        // 设备在线信息管理
        deletePoolAndClearOnlineInfo(httpSessionId, deviceIp);
        
        logger.info("deletePoolAndUnRegisterOnlineInfo success deviceIp={}, clientId={}.",
            StringUtil.filterLog(deviceIp),
            StringUtil.filterLog(HttpReqUtil.getClientId(httpSessionId)));
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public List<String> getHttpSessionIds(String devIp)
    {
        // Returns a copy so callers can iterate without holding the map monitor while other
        // threads change the list.
        synchronized (loginInfoMap)
        {
            NetconfSession netconfSession = loginInfoMap.get(devIp);
            if (null == netconfSession || CollectionUtils.isEmpty(netconfSession.getHttpSessionList()))
            {
                return Collections.emptyList();
            }
            
            return new ArrayList<String>(netconfSession.getHttpSessionList());
        }
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public List<String> getLoginDevieIps(String httpSessionID)
    {
        // Scans every device entry, so cost grows with the number of logged-in devices; the result
        // is empty when the session is on no device.
        synchronized (loginInfoMap)
        {
            List<String> deviceIps = new ArrayList<String>();
            for (Map.Entry<String, NetconfSession> entry : loginInfoMap.entrySet())
            {
                NetconfSession netconfSession = entry.getValue();
                List<String> httpSessionList = netconfSession.getHttpSessionList();
                if (!CollectionUtils.isEmpty(httpSessionList)
                    && new HashSet<String>(httpSessionList).contains(httpSessionID))
                {
                    String devIp = entry.getKey();
                    deviceIps.add(devIp);
                }
            }
            
            return deviceIps;
        }
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    @Deprecated
    public Map<String, NetconfSession> getLoginInfoMap()
    {
        // Returns an empty map; the live login map is not handed out.
        return Collections.emptyMap();
    }
    
    /**
     * 获取会话
     * 
     * @param creator 会话创建者
     * @param devIp 设备IP
     * @param devId 设备ID
     * @param isMultiplex 是否支持复用
     * @return netconfClient 创建的会话
     */
    @Override
    public INetconfClient getNetconfClient(String creator, String devIp, Integer devId, boolean isMultiplex)
    {
        // creator and isMultiplex do not change the outcome; each call asks the factory for a
        // client keyed by device id and IP alone.
        return getNetconfClient(devId, devIp);
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public boolean isLogin(String devIp)
    {
        // A device entry can exist with an empty session list, so the list is checked as well as
        // the key.
        synchronized (loginInfoMap)
        {
            if (loginInfoMap.containsKey(devIp))
            {
                NetconfSession netconfSession = loginInfoMap.get(devIp);
                List<String> httpSessionList = netconfSession.getHttpSessionList();
                
                // For example, after the only session logs out through
                // deletePoolAndClearOnlineInfo the entry is removed, and this returns false
                // through the branch below.
                return !httpSessionList.isEmpty();
            }
            return false;
        }
    }
    
    /**
     * 判断是否登录
     * 
     * @param httpSessionId 与http会话地址
     * @param devIp 设备IP
     * @return 判断是否登录
     */
    @Override
    public synchronized boolean isLogin(String httpSessionId, String devIp)
    {
        // Holds this instance's monitor and then takes the loginInfoMap monitor inside
        // getLoginDevieIps, always in that order.
        List<String> loginDevices = getLoginDevieIps(httpSessionId);
        return loginDevices.contains(devIp);
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public boolean isOtherVrLock(String myHttpSessionId, String devIp, String vrId)
        throws QatOperException
    {
        // Reports whether any other HTTP session holds vrId on the device; the caller's own locks
        // are skipped.
        synchronized (loginInfoMap)
        {
            NetconfSession netconfSession = loginInfoMap.get(devIp);
            if (null == netconfSession)
            {
                // An unknown device is an error here, while isVrLock returns false for the same
                // case.
                throw new QatOperException(1107525646);
            }
            
            Map<String, List<String>> lockVrMap = netconfSession.getLockVrMap();
            if (null != lockVrMap)
            {
                for (Map.Entry<String, List<String>> entry : lockVrMap.entrySet())
                {
                    String httpSessionId = entry.getKey();
                    // For example, if session A locks VR "2" and session B asks about "2", this
                    // returns true for B and false for A.
                    if (!httpSessionId.equals(myHttpSessionId))
                    {
                        if (entry.getValue().contains(vrId))
                        {
                            return true;
                        }
                    }
                }
            }
            return false;
        }
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public boolean isVrLock(String httpSessionId, String devIp, String vrId)
    {
        // Checks only the asking session's own locks.
        synchronized (loginInfoMap)
        {
            NetconfSession netconfSession = loginInfoMap.get(devIp);
            if (null == netconfSession)
            {
                return false;
            }
            
            Map<String, List<String>> lockVrMap = netconfSession.getLockVrMap();
            if (!CollectionUtils.isEmpty(lockVrMap))
            {
                List<String> tmpVrs = lockVrMap.get(httpSessionId);
                
                if (!CollectionUtils.isEmpty(tmpVrs))
                {
                    Set<String> vrs = new HashSet<String>(tmpVrs);
                    // A vrId of "0" also matches when the device IP itself was stored as a VR id;
                    // for example lock(s, ip, ip) makes isVrLock(s, ip, "0") true.
                    return vrs.contains(vrId) || ("0".equals(vrId) && vrs.contains(devIp));
                }
            }
        }
        return false;
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public void lock(String httpSessionId, String devIp, String vrId)
    {
        // Records that the HTTP session holds vrId on the device.
        synchronized (loginInfoMap)
        {
            NetconfSession netconfSession = loginInfoMap.get(devIp);
            
            if (null == netconfSession)
            {
                // Locking a device with no entry creates one listing this session as logged in,
                // but with no office name or login arguments.
                List<String> httpSessions = new ArrayList<String>();
                httpSessions.add(httpSessionId);
                netconfSession = new NetconfSession(httpSessions);
                loginInfoMap.put(devIp, netconfSession);
            }
            
            Map<String, List<String>> lockVrMap = netconfSession.getLockVrMap();
            
            List<String> vrList = null;
            
            if (lockVrMap.containsKey(httpSessionId))
            {
                vrList = lockVrMap.get(httpSessionId);
                
                // VR ids are kept unique per session, so locking the same VR twice leaves one
                // entry and a single unLock releases it.
                if (!vrList.contains(vrId))
                {
                    vrList.add(vrId);
                }
            }
            else
            {
                vrList = new ArrayList<String>();
                vrList.add(vrId);
            }
            
            // Re-putting an existing list is harmless; for a new session this is what stores the
            // fresh list.
            lockVrMap.put(httpSessionId, vrList);
        }
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public List<IRpcReply> psynEditConfig(List<ReqCmd> reqCmdList, Integer devId, String devIp, String httpSessionId)
        throws QatOperException
    {
        // An empty or null list returns at once without opening a client.
        if (CollectionUtils.isEmpty(reqCmdList))
        {
            return Collections.emptyList();
        }
        
        // 验证命令是否为编辑
        for (ReqCmd tmpReqCmd : reqCmdList)
        {
            // Every command is checked before any is sent, so one non-edit command fails the whole
            // call with IllegalArgumentException and nothing reaches the device.
            Assert.isTrue(editOperArgs.contains(tmpReqCmd.getOperationArg().getClass()), "The values are not equal");
        }
        
        // 是否有锁定的连接
        NetconfSession netConfSession = getLockedNetconfSession(devId, devIp, httpSessionId);
        
        // A locked client stays open after use; only its in-use mark is released, so the lock held
        // on the device lasts across calls.
        if (null != netConfSession)
        {
            logger.info("use locked netconf session. devId={}, devIp={}", devId, devIp);
            try
            {
                return psynEditConfig(reqCmdList, netConfSession.getNetconfClient());
            }
            finally
            {
                netConfSession.releaseUse();
            }
        }
        
        // Without a free locked client, a fresh client carries the whole list and is closed
        // afterwards even if a batch fails.
        INetconfClient netConfClient = getNetconfClient(devId, devIp);
        
        try
        {
            return psynEditConfig(reqCmdList, netConfClient);
        }
        finally
        {
            // 非独占锁定方式，发送完成之后立即关闭连接
            closeNetconfClient(netConfClient);
        }
        
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public void releaseOnlineSession(String httpSessionId, String devIp)
        throws QatOperException
    {
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public void removeGetNextFeaturePath(String httpSessionID, String devIp, String instanceLayerPlusXpath)
    {
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public List<IRpcReply> sendCommand(String httpSessionId, String devIp, Integer devId, ReqCmd reqCmd)
        throws QatOperException
    {
        // Defaults the session type to ONLINE.
        return sendCommand(httpSessionId, devIp, devId, reqCmd, SessionType.ONLINE);
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public List<IRpcReply> sendCommand(String httpSessionId, String devIp, Integer devId, ReqCmd reqCmd,
        SessionType sessionTyle)
        throws QatOperException
    {
        // sessionTyle is not used when choosing a path below; only the operation argument's class
        // decides.
        Assert.hasLength(httpSessionId, "httpSessionId must not be empty.");
        Assert.notNull(reqCmd, "reqCmd must not be null.");
        Assert.notNull(reqCmd.getOperationArg(), "operationArg must not be null.");
        Assert.notNull(devIp, "devIp must not be null.");
        Assert.notNull(devId, "devId must not be null.");
        
        logger.info("start send. devId={}, devIp={}", devId, StringUtil.filterLog(devIp));
        
        List<IRpcReply> rpcReplys = new ArrayList<IRpcReply>();
        
        // Matching is by exact class, so a subclass of GetArg or EditConfigArg does not match the
        // sets and falls through to sendReq.
        Class<?> operArgClass = reqCmd.getOperationArg().getClass();
        
        // 写命令需要处理连接锁定
        if (editOperArgs.contains(operArgClass))
        {
            // Edit and lock paths return one reply, while a query can return one reply per page.
            rpcReplys.add(sendEditConfig(reqCmd, devId, devIp, httpSessionId));
        }
        else if (queryOperArgs.contains(operArgClass))
        {
            rpcReplys.addAll(sendQuery(reqCmd, devId, devIp));
        }
        else if (LockArg.class.equals(operArgClass))
        {
            rpcReplys.add(sendLock(reqCmd, devId, devIp, httpSessionId));
        }
        else if (UnLockArg.class.equals(operArgClass))
        {
            rpcReplys.add(sendUnlock(reqCmd, devId, devIp, httpSessionId));
        }
        else
        {
            // Anything not listed, such as a plain RPC, uses a short-lived client.
            rpcReplys.add(sendReq(reqCmd, devId, devIp));
        }
        
        return rpcReplys;
    }
    
    /**
     * 发送查询命令
     * 
     * @param httpSessionID http会话
     * @param devIp 设备IP
     * @param devId 设备ID
     * @param content 命令内容
     * @param logType 操作记录类型
     * @param lrvrtypeStr 访问类型：LR或VR
     * @param vrId VRID
     * @return 返回查询数据信息
     * @throws QatOperException 操作异常
     */
    @Override
    public String sendGetCommand(String httpSessionID, String devIp, Integer devId, String content, String logType,
        String lrvrtypeStr, String vrId)
        throws QatOperException
    {
        // Builds a subtree GET from the content and sends it once on a fresh client; no get-next
        // paging is done, so only the first reply's content is returned.
        Assert.hasLength(httpSessionID, "httpSessionID must not be empty.");
        Assert.hasLength(content, "content must not be empty.");
        
        FilterType filter = null;
        OperationArg operationArg = null;
        GetArg arg = null;
        try
        {
            filter = FilterType.SUBTREE;
            arg = new GetArg(filter);
        }
        catch (NetconfException nex)
        {
            // Keeps the library's error code so callers see the same code that parseErrorInfo
            // would map.
            QatOperException ex = new QatOperException(nex.getErrorCode(), "Generate operationArg error.");
            logger.error("Generate operationArg error. errorcode=" + nex.getErrorCode(), ex);
            throw ex;
        }
        operationArg = arg;
        List<RpcArg> rpcArgList = new ArrayList<RpcArg>();
        ReqCmd reqCmd = null;
        // "LR" sends the request with no RPC arguments.
        if ("LR".equals(lrvrtypeStr))
        {
            reqCmd = new ReqCmd(content, logType, true, null, operationArg);
        }
        else if ("VR".equals(lrvrtypeStr))
        {
            // "VR" adds an hwcontext argument naming the VR; for vrId "3" the value is "vs=3".
            rpcArgList.add(new RpcArg("hwcontext", "vs=" + vrId));
            reqCmd = new ReqCmd(content, logType, true, rpcArgList, operationArg);
        }
        else
        {
            // Any other access type, including null, logs and returns null instead of throwing.
            logger.error("Send command error. lrvrType={}", lrvrtypeStr);
            return null;
        }
        
        IRpcReply rpcReply = sendReq(reqCmd, devId, devIp);
        
        String rspContent = null;
        // A reply that is not OK becomes an exception; its error details go only to the log.
        if (!rpcReply.isOK())
        {
            Collection<RpcErrorInfoParent> errorInfos = rpcReply.getErrorInfoParent();
            QatOperException ex = new QatOperException("Send command error.");
            logger.error("Send command error. ErrorInfos=" + errorInfos, ex);
            throw ex;
        }
        else
        {
            // An OK reply with no content returns null, the same value the caller gets for an
            // unknown access type.
            if (null != rpcReply.getContent())
            {
                rspContent = rpcReply.getContent();
            }
            else
            {
                logger.debug("rpcReply is OK");
            }
        }
        
        return rspContent;
    }
    
    /**
     * 发送查询命令
     * 
     * @param httpSessionID http会话
     * @param devIp 设备IP
     * @param devId 设备ID
     * @param reqCmd 查询命令
     * @return  返回后台处理的结果信息列表
     * @throws QatOperException
     */
    @Override
    public List<IRpcReply> sendGetCommand(String httpSessionID, String devIp, Integer devId, ReqCmd reqCmd)
        throws QatOperException
    {
        // Unlike sendCommand, the operation type is not checked and there is no paging or lock
        // handling; the command goes once over a fresh client.
        Assert.notNull(reqCmd, "reqCmd must not be null.");
        Assert.notNull(reqCmd.getOperationArg(), "operationArg must not be null.");
        Assert.notNull(devIp, "devIp must not be null.");
        
        List<IRpcReply> rpcReplys = new ArrayList<IRpcReply>();
        rpcReplys.add(sendReq(reqCmd, devId, devIp));
        return rpcReplys;
    }
    
    /**
     * 设置客户端工厂
     * 
     * @param netconfClientFactory 客户端工厂
     */
    public void setNetconfClientFactory(INetconfClientFactory<? extends NetconfAccessInfo> netconfClientFactory)
    {
        // The unchecked cast widens the wildcard so the factory can be called with plain
        // NetconfAccessInfo values.
        this.netconfClientFactory = (INetconfClientFactory<NetconfAccessInfo>)netconfClientFactory;
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public void setWorkspaceLock(String httpSessionID, String devIp, boolean flag)
    {
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public void testConnective(DeviceLoginArg user)
        throws QatOperException
    {
        // The factory returns 0 on success; any other value is thrown as the exception's code.
        logger.info("deviceLoginArg={}", user);
        int result = netconfClientFactory.testConnective(new NetconfAccessInfo(user.getDevId(), user.getDeviceIP()));
        if (0 != result)
        {
            throw new QatOperException(result);
        }
    }
    
    /**
     * 解锁
     * 
     * @param httpSessionId 与http会话地址
     * @param devIp 设备IP
     * @param vrId VRID
     */
    @Override
    public void unLock(String httpSessionId, String devIp, String vrId)
        throws QatOperException
    {
        // Releases one VR lock of the session on the device and throws if the device has no entry.
        synchronized (loginInfoMap)
        {
            if (null == loginInfoMap.get(devIp))
            {
                throw new QatOperException(1107525646);
            }
            
            Map<String, List<String>> lockVrMap = loginInfoMap.get(devIp).getLockVrMap();
            if (null != lockVrMap)
            {
                List<String> vrList = null;
                if (lockVrMap.containsKey(httpSessionId))
                {
                    vrList = lockVrMap.get(httpSessionId);
                    vrList.remove(vrId);
                    // Removing the session key once its last VR is released makes isLock report
                    // false, so a later sendLock will not keep its client.
                    if (vrList.isEmpty())
                    {
                        lockVrMap.remove(httpSessionId);
                    }
                }
            }
        }
    }
    
    /**
     * 添加锁定的netconf会话
     * 
     * @param netconfClient netconf会话端点
     * @param devId 设备Id
     * @param devIp 设备Ip
     * @param httpSessionId http会话
     */
    private void addLockedNetconfSession(INetconfClient netconfClient, Integer devId, String devIp,
        String httpSessionId)
    {
        // Keeps one locked client per device id, IP and HTTP session; a second lock replaces the
        // first and closes the old client so it is not left open.
        synchronized (lockedNetconfClients)
        {
            NetconfClientKey netconfClientKey = new NetconfClientKey(devId, devIp, httpSessionId);
            NetconfSession oldNetconfSession = lockedNetconfClients.get(netconfClientKey);
            if (null != oldNetconfSession)
            {
                logger.warn("NetconfSession is not null. netconfClientKey={}, NetconfClient={}", netconfClientKey,
                    oldNetconfSession.getNetconfClient());
                closeNetconfClient(oldNetconfSession.getNetconfClient());
            }
            lockedNetconfClients.put(netconfClientKey, new NetconfSession(netconfClient));
        }
    }
    
    /**
     * 清除设备在线信息, 根据http会话
     * 
     * @param httpSessionId http会话
     * @param deviceIp 设备IP
     * @throws QatOperException
     */
    private void deletePoolAndClearOnlineInfo(String httpSessionId, String deviceIp)
        throws QatOperException
    {
        
        // Removes the HTTP session from the device's login list and drops the device entry once no
        // session remains.
        logger.info("deletePoolAndClearOnlineInfo deviceIp={}, browserId={}.", StringUtil.filterLog(deviceIp),
            StringUtil.filterLog(HttpReqUtil.getClientId(httpSessionId)));
        
        synchronized (loginInfoMap)
        {
            if (!loginInfoMap.containsKey(deviceIp))
            {
                logger.info("NetConfSession is not exist. deviceIp={}", StringUtil.filterLog(deviceIp));
                return;
            }
            NetconfSession netconfSession = loginInfoMap.get(deviceIp);
            
            List<String> httpSessionList = netconfSession.getHttpSessionList();
            // The iterator removes every matching id, duplicates included, without a
            // ConcurrentModificationException.
            for (Iterator<String> iterator = httpSessionList.iterator(); iterator.hasNext();)
            {
                if (iterator.next().equals(httpSessionId))
                {
                    iterator.remove();
                }
            }
            if (httpSessionList.isEmpty())
            {
                // Dropping the entry also discards its VR lock map, so locks left by other
                // sessions go away only when the last session leaves.
                loginInfoMap.remove(deviceIp);
            }
        }
        
        logger.info("deletePoolAndClearOnlineInfo success deviceIp={}, browserId={}.",
            StringUtil.filterLog(deviceIp),
            StringUtil.filterLog(HttpReqUtil.getClientId(httpSessionId)));
        
    }
    
    /**
     * 获取下一命令请求消息
     * 
     * @param setID 消息请求ID标识
     * @param rpcArgs 请求命令参数
     * @param netconfClient netconf命令网络端点
     * @return 发送到网元的请求消息
     * @throws QatOperException 操作异常
     */
    private IRpc genGetNextReq(int setID, List<RpcArg> rpcArgs, INetconfClient netconfClient)
        throws QatOperException
    {
        // Builds the follow-up request for the next page from the set id of the previous reply.
        try
        {
            IOperation getNextArg = new GetNextArg(false, setID);
            // The original RPC arguments are reused, so a VR context such as hwcontext stays in
            // effect on every page.
            return new ReqCmd(rpcArgs, getNextArg, false);
        }
        catch (NetconfException e)
        {
            logger.error("gen get next req exception. netconfClient=" + netconfClient, e);
            int result = e.getErrorCode();
            String errorInfo = parseErrorInfo(result);
            logger.error("gen get next req exception. errorInfo={}, errorCode={}", errorInfo, result);
            throw new QatOperException(result, errorInfo, netconfClient.getNetconfAccessInfo().getDevIp());
        }
    }
    
    /**
     * 获取锁定的netconf会话, 会话不存在或正在使用时返回null
     * 
     * @param devId 设备Id
     * @param devIp 设备Ip
     * @param httpSessionId http会话Id
     * @return 锁定的netconf会话
     */
    private NetconfSession getLockedNetconfSession(Integer devId, String devIp, String httpSessionId)
    {
        // Returns the locked session only when tryUse() succeeds; the caller must call
        // releaseUse() in a finally block, as psynEditConfig and sendEditConfig do.
        synchronized (lockedNetconfClients)
        {
            NetconfSession netconfSession =
                lockedNetconfClients.get(new NetconfClientKey(devId, devIp, httpSessionId));
            if (null != netconfSession)
            {
                if (netconfSession.tryUse())
                {
                    return netconfSession;
                }
                // A busy session yields null, and the caller falls back to a fresh, non-locked
                // client.
                logger.info("netconfClient is in use. {}", netconfSession.getNetconfClient());
            }
            return null;
        }
    }
    
    /**
     * Asks the factory for a client for the device, passing this class's name as the requester.
     */
    private INetconfClient getNetconfClient(Integer devId, String devIp)
    {
        return netconfClientFactory.getNetconfClient(new NetconfAccessInfo(devId, devIp),
            this.getClass().getName());
    }
    
    /**
     * 判断http会话是否锁定了设备
     * 
     * @param httpSessionId http会话
     * @param deviceIp 设备IP
     * @return boolean
     */
    private boolean isLock(String httpSessionId, String deviceIp)
    {
        // True only while the session holds at least one VR lock on the device; sendLock uses it
        // to decide whether to keep its client.
        synchronized (loginInfoMap)
        {
            NetconfSession netconfSession = loginInfoMap.get(deviceIp);
            if (null == netconfSession)
            {
                return false;
            }
            
            Map<String, List<String>> lockVrMap = netconfSession.getLockVrMap();
            if (null != lockVrMap
                && lockVrMap.containsKey(httpSessionId)
                && !lockVrMap.get(httpSessionId).isEmpty())
            {
                logger.info("session is locked, deviceIp={}", StringUtil.filterLog(deviceIp));
                return true;
            }
        }
        return false;
    }
    
    /**
     * 解析错误信息.
     * 
     * @param result 错误码
     * @return 错误信息
     */
    private String parseErrorInfo(int result)
    {
        String errorInfo = null;
        // Maps library error codes to fixed English messages for logs and exceptions; any code not
        // listed gets the generic message.
        switch (result)
        {
            // 设备上的netconf会话数量为用满
            case 1107492891:
                errorInfo = "Total device netconf session number reach max!";
                break;
            // 会话为空
            case 1107492892:
                errorInfo = "The session is null!";
                break;
            // netconf会话获取超时
            case 1107492894:
                errorInfo = "Get the netconf session timeout!";
                break;
            // 获取netconf会话异常
            case 1107492893:
                errorInfo = "Get the session exception!";
                break;
            case 1107495869:
                errorInfo = "The number of sessions in the protocol stack reaches the upper limit!";
                break;
            case -1:
                errorInfo = "Netconf internal error!";
                break;
            case 1107495874:
                errorInfo = "Command is not supported by NetConf Capability!";
                break;
            case 1107495875:
                errorInfo = "Command dealing is out of time!";
                break;
            case 1107495873:
                errorInfo = "The network connection is disconnected!";
                break;
            
            default:
                errorInfo = "Netconf return error!";
                break;
        }
        
        return errorInfo;
    }
    
    /**
     * 批量发送编辑命令
     * 
     * @param reqCmdList 编辑命令列表
     * @param netconfClient netconf客户机
     * @return 返回后台处理的结果
     * @throws QatOperException 操作异常
     */
    private List<IRpcReply> psynEditConfig(List<ReqCmd> reqCmdList, INetconfClient netconfClient)
        throws QatOperException
    {
        // Sends edit commands in batches of maxSynSendMsgNum. Replies are collected only from
        // executeBatch, so the return value of each execute call is not used.
        try
        {
            List<IRpcReply> rpcReplys = new ArrayList<IRpcReply>();
            int num = 0;
            for (ReqCmd reqCmd : reqCmdList)
            {
                // A batch opens at every multiple of the batch size; with size 5 that happens at
                // num 0, 5 and 10.
                if (0 == (num % maxSynSendMsgNum))
                {
                    netconfClient.beginBatch();
                }
                netconfClient.execute(reqCmd);
                
                // A batch is flushed after its last slot; with size 5, after num 4 and 9.
                if (maxSynSendMsgNum - 1 == (num % maxSynSendMsgNum))
                {
                    rpcReplys.addAll(netconfClient.executeBatch());
                }
                num++;
            }
            
            // Flushes a partial last batch; with 12 commands and size 5, num ends at 12 and 12 % 5
            // = 2, so the last two are sent here. With 10 commands nothing is left.
            if (0 != num && 0 != (num % maxSynSendMsgNum))
            {
                rpcReplys.addAll(netconfClient.executeBatch());
            }
            
            return rpcReplys;
        }
        catch (NetconfException e)
        {
            // A failure mid-list stops sending; replies already collected are discarded and only
            // the exception reaches the caller.
            logger.error("sync request exception. netconfClient=" + netconfClient, e);
            int result = e.getErrorCode();
            String errorInfo = parseErrorInfo(result);
            logger.error("Send request error. errorInfo={}, errorCode={}", errorInfo, result);
            throw new QatOperException(result, errorInfo, netconfClient.getNetconfAccessInfo().getDevIp());
        }
    }
    
    /**
     * 释放锁定的netconf会话.
     * 
     * @param devId 设备Id
     * @param devIp 设备Ip
     * @param httpSessionId http会话Id
     */
    private void releaseLockedNetconfSession(Integer devId, String devIp, String httpSessionId)
    {
        // Removes the locked client for the key and closes it; a missing key is only logged.
        synchronized (lockedNetconfClients)
        {
            NetconfClientKey netconfClientKey = new NetconfClientKey(devId, devIp, httpSessionId);
            NetconfSession oldNetconfSession = lockedNetconfClients.remove(netconfClientKey);
            if (null == oldNetconfSession)
            {
                logger.warn("locked NetconfSession is null. netconfClientKey={}", netconfClientKey);
            }
            else
            {
                closeNetconfClient(oldNetconfSession.getNetconfClient());
            }
        }
    }
    
    /**
     * 编辑命令
     * 
     * @param reqCmd 编辑命令
     * @param devId 设备ID
     * @param devIp 设备IP
     * @param httpSessionId http会话
     * @return 返回后台处理的请求结果
     * @throws QatOperException 操作异常
     */
    private IRpcReply sendEditConfig(ReqCmd reqCmd, Integer devId, String devIp, String httpSessionId)
        throws QatOperException
    {
        // 验证命令是否为编辑
        Assert.isTrue(editOperArgs.contains(reqCmd.getOperationArg().getClass()), "The values are not equal");
        
        // 是否有锁定的连接
        NetconfSession netConfSession = getLockedNetconfSession(devId, devIp, httpSessionId);
        
        // With a free locked client, the edit goes over the connection that holds the device lock,
        // and only its in-use mark is released afterwards.
        if (null != netConfSession)
        {
            logger.info("use locked netconf session. devId={}, devIp={}", devId, StringUtil.filterLog(devIp));
            try
            {
                return synSend(reqCmd, netConfSession.getNetconfClient());
            }
            finally
            {
                netConfSession.releaseUse();
            }
        }
        
        // Otherwise the edit goes over a one-off client.
        return sendReq(reqCmd, devId, devIp);
    }
    
    /**
     * Sends the lock RPC on a fresh client. The client is kept as the locked client only if the
     * reply is OK and the session already has a VR lock recorded through lock().
     */
    private IRpcReply sendLock(ReqCmd reqCmd, Integer devId, String devIp, String httpSessionId)
        throws QatOperException
    {
        INetconfClient netConfClient = getNetconfClient(devId, devIp);
        boolean success = false;
        try
        {
            IRpcReply rpcReply = synSend(reqCmd, netConfClient);
            
            // A failed reply is still returned to the caller, but the client is closed because
            // success stays false.
            if (rpcReply.isOK())
            {
                // 检查锁定状态
                if (isLock(httpSessionId, devIp))
                {
                    addLockedNetconfSession(netConfClient, devId, devIp, httpSessionId);
                    success = true;
                }
            }
            return rpcReply;
        }
        finally
        {
            // Also runs when synSend throws, so a client that is not kept is always closed.
            if (!success)
            {
                closeNetconfClient(netConfClient);
            }
        }
    }
    
    /**
     * 查询命令
     * 
     * @param reqCmd 查询命令
     * @param devId 设备ID
     * @param devIp 设备IP
     * @return 返回后台处理的结果
     * @throws QatOperException 操作异常
     */
    private List<IRpcReply> sendQuery(ReqCmd reqCmd, Integer devId, String devIp)
        throws QatOperException
    {
        
        // Sends the first request, then get-next requests on the same client while the device
        // reports more data.
        Assert.isTrue(queryOperArgs.contains(reqCmd.getOperationArg().getClass()), "The values are not equal");
        List<RpcArg> rpcArgs = reqCmd.getRpcArgList();
        List<IRpcReply> rpcReplys = new ArrayList<IRpcReply>();
        INetconfClient netconfClient = getNetconfClient(devId, devIp);
        try
        {
            // 发送第一个消息
            IRpcReply reply = synSend(reqCmd, netconfClient);
            rpcReplys.add(reply);
            // A reply that is not OK ends paging and is still included as the last element of the
            // list.
            while (reply.isOK() && reply.hasNext())
            {
                IRpc tmpReqCmd = genGetNextReq(reply.getSetID(), rpcArgs, netconfClient);
                reply = synSend(tmpReqCmd, netconfClient);
                rpcReplys.add(reply);
            }
            
            return rpcReplys;
        }
        finally
        {
            // 查询完成之后，需要关闭连接
            closeNetconfClient(netconfClient);
        }
    }
    
    /**
     * 一般命令
     * 
     * @param reqCmd 请求命令
     * @param devId 设备ID
     * @param devIp 设备IP
     * @return 返回后台处理的结果
     * @throws QatOperException 操作异常
     */
    private IRpcReply sendReq(ReqCmd reqCmd, Integer devId, String devIp)
        throws QatOperException
    {
        // The client lives for exactly one request and is closed even when synSend throws.
        INetconfClient netconfClient = getNetconfClient(devId, devIp);
        try
        {
            return synSend(reqCmd, netconfClient);
        }
        finally
        {
            closeNetconfClient(netconfClient);
        }
    }
    
    private IRpcReply sendUnlock(ReqCmd reqCmd, Integer devId, String devIp, String httpSessionId)
        throws QatOperException
    {
        // Without a free locked client for this device, IP and session, including when that client
        // is busy, the unlock is refused with an exception.
        NetconfSession lockedNetconfSession = getLockedNetconfSession(devId, devIp, httpSessionId);
        if (null == lockedNetconfSession)
        {
            throw new QatOperException(1107525650, "can't get locked netconf client");
        }
        
        // Send errors are only logged, so the caller gets an empty RspCmd whether or not the
        // device accepted the unlock.
        try
        {
            synSend(reqCmd, lockedNetconfSession.getNetconfClient());
        }
        catch (Exception e)
        {
            logger.info("send unlock req error. NetconfClient={},error is {}",
                lockedNetconfSession.getNetconfClient(), e);
        }
        finally
        {
            // 解锁完成之后，需要关闭连接
            closeNetconfClient(lockedNetconfSession.getNetconfClient());
            // 释放锁定的连接
            releaseLockedNetconfSession(devId, devIp, httpSessionId);
            
        }
        
        return new RspCmd();
    }
    
    /**
     * 同步发送命令
     * 
     * @param reqCmd 命令
     * @param netconfClient netconf客户机
     * @return 发送反馈
     * @throws QatOperException 操作异常
     */
    private IRpcReply synSend(IRpc reqCmd, INetconfClient netconfClient)
        throws QatOperException
    {
        try
        {
            // Converts the library's NetconfException into a QatOperException that carries the
            // code, its message and the device IP.
            return netconfClient.execute(reqCmd);
        }
        catch (NetconfException e)
        {
            logger.error("sync request exception. netconfClient=" + netconfClient, e);
            int result = e.getErrorCode();
            String errorInfo = parseErrorInfo(result);
            logger.error("Send request error. errorInfo={}, errorCode={}", errorInfo, result);
            throw new QatOperException(result, errorInfo, netconfClient.getNetconfAccessInfo().getDevIp());
        }
    }
    
    /**
     * 解锁
     * 
     * @param httpSessionId http会话
     * @param devIp 设备IP
     */
    private void unlock(String httpSessionId, String devIp)
    {
        // Drops all VR locks of the session on the device at once; an unknown device is ignored.
        synchronized (loginInfoMap)
        {
            NetconfSession netconfSession = loginInfoMap.get(devIp);
            if (null != netconfSession)
            {
                Map<String, List<String>> lockVrMap = netconfSession.getLockVrMap();
                if (null != lockVrMap)
                {
                    lockVrMap.remove(httpSessionId);
                }
            }
        }
    }
    
}
