/*
 * Caps NETCONF sessions both overall and per access-info key, and hands the actual creation to an
 * injected factory, which must be set before getSession is called. getSession reserves a slot in
 * the total counter under the devSessionNums lock. tryCreateSession then reserves a per-device
 * slot, creates and connects the session, and registers this pool as its listener. On failure,
 * each reservation is rolled back in a finally block. releaseSession, also reached through the
 * disconnect callback, decrements both counters only when session.close() reports success.
 */
package com.huawei.vmf.netconf.session;

import com.huawei.vmf.netconf.common.datadefination.CommunicateArg;
import com.huawei.vmf.netconf.common.error.NetconfException;
import com.huawei.vmf.netconf.common.service.NetconfAccessInfo;
import com.huawei.vmf.netconf.common.session.ISession;
import com.huawei.vmf.netconf.common.session.ISessionListener;
import com.huawei.vmf.netconf.service.CommunicationArgumentMgr;
import com.huawei.vmf.netconf.service.Netconf;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 抽象的连接池类，主要解决同一个设备的连接数及所有设备的总连接数限制
 */
public abstract class AbstractNoCacheSessionPool<T extends NetconfAccessInfo> implements ISessionPool<T>,
        ISessionListener {
    /**
     * Per-device counts of live sessions, keyed by access info, so lookups depend on T's equals
     * and hashCode. The map instance also serves as the lock for both limit checks.
     */
    private Map<T, AtomicInteger> devSessionNums = Collections.synchronizedMap(new HashMap<T, AtomicInteger>());
    
    private static final Logger LOGGER = LoggerFactory.getLogger(AbstractNoCacheSessionPool.class);
    
    /**
     * Both limits are read from Netconf when the pool is built, and the setters can replace them.
     * For example, with maxPerDevSessionNum at 2, a third open session to the same key is refused.
     */
    private int maxPerDevSessionNum = Netconf.getMaxConnectionPerDevice();
    
    private int maxSessionNum = Netconf.getMaxHoldConnections();
    
    private ISessionFatory<NetconfAccessInfo> sessionFactory;
    
    private AtomicInteger totalSessionNum = new AtomicInteger();
    
    /**
     * 
     *设备连接关闭时，移除该设备的连接计数
     * 
     */
    @Override
    public void close(T netconfAccessInfo) {
        // After removal, a later session for this key counts from zero again. Sessions that are
        // still open then find no counter in releaseSession and only lower the total.
        devSessionNums.remove(netconfAccessInfo);
    }
    
    /**
     * 
     *每个连接异常时，需要释放连接
     * 
     */
    @Override
    public void disconnect(ISession session) {
        // Listener callback: a session that reports a disconnect goes through the normal release
        // path, so both counters drop if its close succeeds.
        releaseSession(session);
    }
    
    /**
     * 
     * 计数器统计连接量，增加连接之前先计数加一。若未到达阈值，可直接获取连接；否则抛出异常。
     * 
     */
    @Override
    public ISession getSession(T netconfAccessInfo, String createThreadName, boolean isYang, boolean isSubcriptionSession)
            throws NetconfException {
        if (null == netconfAccessInfo) {
            throw new IllegalArgumentException("netconfAccessInfo is null. createThreadName:" + createThreadName);
        }
        // Yang sessions need the device's communication arguments, attached before any counter is
        // touched. A missing entry therefore fails without reserving a slot.
        if (isYang) {
            String devIp = netconfAccessInfo.getDevIp();
            CommunicateArg commArg = CommunicationArgumentMgr.getCommunicateArg(devIp);
            if (null == commArg) {
                throw new NetconfException(-1, "communication argument doesn't exist of device=" + devIp);
            }
            netconfAccessInfo.setCommArg(commArg);
        }
        // Reserves the global slot first. The finally below hands it back if creation throws, so
        // the total only counts sessions actually returned to callers.
        tryAddTotalSessionNum();
        boolean success = false;
        try {
            ISession session = tryCreateSession(netconfAccessInfo, createThreadName, isYang,isSubcriptionSession);
            success = true;
            return session;
        } finally {
            if (!success) {
                totalSessionNum.getAndDecrement();
            }
        }
    }
    
    /**
     * 
     *连接池归还连接时需要判断连接是否存在且处于可关闭状态
     * 
     */
    @Override
    public void releaseSession(ISession session) {
        if (null == session) {
            LOGGER.info("session is null");
            return;
        }
        // Read before close so that, when close fails, the log shows the unchanged total.
        int resultNum = totalSessionNum.get();
        // Counters drop only when close succeeds, so a session that fails to close keeps holding
        // both its slots.
        boolean success = session.close();
        if (success) {
            AtomicInteger devSessionNum = devSessionNums.get(session.getNetconfAccessInfo());
            if (null != devSessionNum) {
                devSessionNum.getAndDecrement();
            }
            resultNum = totalSessionNum.decrementAndGet();
        }
        LOGGER.info("give back session {} success, totalSessionNum={}", session, resultNum);
    }
    
    public void setMaxPerDevSessionNum(int maxPerDevSessionNum) {
        this.maxPerDevSessionNum = maxPerDevSessionNum;
    }
    
    public void setMaxSessionNum(int maxSessionNum) {
        this.maxSessionNum = maxSessionNum;
    }
    
    public void setSessionFactory(ISessionFatory<NetconfAccessInfo> sessionFactory) {
        this.sessionFactory = sessionFactory;
    }
    
    /**
     * 
     *连接测试时，获取连接后立即释放
     * 
     */
    @Override
    public int testConnective(T netconfAccessInfo) {
        ISession session = null;
        try {
            // Opens a plain, non-subscription session and returns 0, or returns the exception's
            // error code. The finally releases the session so that testing holds no slot
            // afterwards.
            session = getSession(netconfAccessInfo, Thread.currentThread().getName(), false,false);
            return 0;
        } catch (NetconfException e) {
            LOGGER.error("test connective failed. netconfAccessInfo=" + netconfAccessInfo, e);
            return e.getErrorCode();
        } finally {
            if (null != session) {
                releaseSession(session);
            }
        }
    }
    
    protected Logger getLogger() {
        return LOGGER;
    }
    
    // 统计设备连接量
    private AtomicInteger getDevSessionNum(T netconfAccessInfo) {
        AtomicInteger devSessionNum = null;
        // Lookup and insert run under the map lock, so two threads arriving with the same new key
        // share one counter instead of each creating its own.
        synchronized (devSessionNums) {
            devSessionNum = devSessionNums.get(netconfAccessInfo);
            if (null == devSessionNum) {
                devSessionNum = new AtomicInteger();
                devSessionNums.put(netconfAccessInfo, devSessionNum);
            }
        }
        return devSessionNum;
    }
    
    private AtomicInteger tryAddDevSessionNum(T netconfAccessInfo) throws NetconfException {
        AtomicInteger devSessionNum = getDevSessionNum(netconfAccessInfo);
        // The check and the increment run together under the lock, so two threads that both see a
        // count of max minus one cannot both pass.
        synchronized (devSessionNums) {
            if (devSessionNum.get() >= maxPerDevSessionNum) {
                throw new NetconfException(1107495869,
                        "per device netconf session reach max limit, netconfAccessInfo=" + netconfAccessInfo);
            }
            devSessionNum.getAndIncrement();
        }
        return devSessionNum;
    }
    
    // 连接管理对象连接统计
    private void tryAddTotalSessionNum() throws NetconfException {
        // Uses the same lock as the per-device check. With maxSessionNum at 10 and a total of 10,
        // the call throws before incrementing, leaving the total at 10.
        synchronized (devSessionNums) {
            if (totalSessionNum.get() >= maxSessionNum) {
                LOGGER.error("total device netconf session number reach max:" + totalSessionNum.get());
                throw new NetconfException(1107492891);
            }
            totalSessionNum.getAndIncrement();
        }
    }
    
    private ISession tryCreateSession(T netconfAccessInfo, String createThreadName, boolean isYang,
            boolean isSubcriptionSession) throws NetconfException {
        boolean success = false;
        // The per-device slot is taken before the factory call. From here on, every failure path
        // releases it in the finally.
        AtomicInteger devSessionNum = tryAddDevSessionNum(netconfAccessInfo);
        ISession session = null;
        try {
            session = sessionFactory.createSession(netconfAccessInfo, createThreadName, isYang,isSubcriptionSession);
            if (null == session) {
                throw new NetconfException(1107492892,
                        "session is null. netconfAccessInfo=" + netconfAccessInfo);
            }
            // The pool registers as listener before connect, so disconnect notifications from this
            // session reach releaseSession.
            session.addSessionListener(this);
            session.connect();
            success = true;
            if (isYang) {
                LOGGER.info("create yang session success netconfAccessInfo={}", netconfAccessInfo);
            } else {
                LOGGER.info("get session success netconfAccessInfo={}", netconfAccessInfo);
            }
            return session;
        } finally {
            // On failure, the device slot is returned and any session the factory did create is
            // closed. The total slot is returned separately by getSession's finally.
            if (!success) {
                devSessionNum.getAndDecrement();
                if (null != session) {
                    session.close();
                }
            }
        }
    }
}
