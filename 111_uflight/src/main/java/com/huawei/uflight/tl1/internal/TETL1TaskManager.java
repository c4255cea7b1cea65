package com.huawei.uflight.tl1.internal;

import com.huawei.uflight.necomm.TEMessageBlock;
import com.huawei.uflight.necomm.TEMessageQueue;
import com.huawei.uflight.necomm.TEThreadPool;
import com.huawei.uflight.tl1.NEStateNoticeHandle;
import com.huawei.uflight.tl1.OperationResult;
import com.huawei.uflight.tl1.TL1NoticeHandler;
import com.huawei.uflight.tl1.tl1adapter.TETL1ProtocolAdapter;
import com.huawei.uflight.tl1.tl1operation.TL1Operation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Singleton that sends interface requests and waits for synchronous ones, hands responses and
 * reports from the protocol adapter to their handlers on two queue threads, and keeps the report
 * and NE state listeners.
 */
public final class TETL1TaskManager
{
    private static final Logger LOGGER = LoggerFactory.getLogger(TETL1TaskManager.class);

    /**
     * Built when the class loads, so both queue threads and the state pool start on its first use.
     */
    private static TETL1TaskManager instance = new TETL1TaskManager();

    /**
     * Report listeners by command key (command code with modifiers, e.g. "REPT-ALM").
     */
    private final Map<String, List<TL1NoticeHandler>> reportListenerMap = new HashMap<String, List<TL1NoticeHandler>>();

    /**
     * Report operation templates by command key; a report is filled into a clone.
     */
    private final Map<String, TL1Operation> reportOperationMap = new HashMap<String, TL1Operation>();

    /**
     * NE state listeners by logic NE ID.
     */
    private final Map<Long, List<NEStateNoticeHandle>> neStateMap = new HashMap<Long, List<NEStateNoticeHandle>>();

    /**
     * Complete responses (TETL1Message of type 2).
     */
    private final TEMessageQueue responseQueue = new TEMessageQueue();

    /**
     * Autonomous reports (TETL1Message of type 3).
     */
    private final TEMessageQueue reportQueue = new TEMessageQueue();

    /**
     * NE state notices run on this pool, so a slow listener does not hold up the receive path.
     */
    private final TEThreadPool dispatchNEStatePool;

    private TETL1TaskManager()
    {
        startQueueThread("tl1ResponseThread", responseQueue);
        startQueueThread("tl1ReportThread", reportQueue);
        dispatchNEStatePool = new TEThreadPool("TL1NEStateDispatchThreadPool", 10);
    }

    /**
     * 单例方法
     * @return TETL1TaskManager
     */
    public static TETL1TaskManager getInstance()
    {
        return instance;
    }

    private void startQueueThread(String name, final TEMessageQueue queue)
    {
        Thread thread = new Thread(new Runnable()
        {
            @Override
            public void run()
            {
                // Never ends; a failing message is logged and the next one is taken.
                while (true)
                {
                    TEMessageBlock msgBlock = queue.dequeue();
                    // A null block, or one holding anything other than a TEMessage, is skipped
                    // without a log line.
                    if (null == msgBlock || !(msgBlock.getObj() instanceof TEMessage))
                    {
                        continue;
                    }
                    try
                    {
                        ((TEMessage) msgBlock.getObj()).handleMessage();
                    }
                    catch (Exception e)
                    {
                        LOGGER.error("{} handleMessage failed", Thread.currentThread().getName(), e);
                    }
                }
            }
        }, name);
        // Daemon threads, so these endless loops never keep the JVM running at shutdown.
        thread.setDaemon(true);
        thread.start();
    }

    /**
     * 发送消息。An asynchronous request returns once it is sent; a synchronous one waits for the
     * response, at most the timeout plus 2 seconds.
     * @param funObj 接口对象
     * @return the send error for a request that could not be sent, else the request's result (the
     *         timeout code when no response came)
     */
    public OperationResult sendMessage(TEFunInterfaceObject funObj)
    {
        TETL1FunSrvObjectMessage objMsg = new TETL1FunSrvObjectMessage(funObj);
        // Sent outside the lock: the timeout sweep holds the adapter manager's lock while it
        // takes this one.
        int ret = objMsg.handleMessage();
        // Only a synchronous request that was really sent goes on to wait; an asynchronous one or
        // a failed send returns the send code at once.
        if (NEInterfaceConstants.ASYNC_MESSAGE == funObj.msgType || 0 != ret)
        {
            return new OperationResult(ret, "");
        }

        // timeOut is in seconds; for example, a timeOut of 30 puts the deadline 32 000 ms ahead.
        long deadline = System.currentTimeMillis() + (funObj.timeOut + 2) * 1000L;
        synchronized (funObj)
        {
            // The flag is set under this lock before notifyAll, so a response that came before the
            // wait is not missed.
            while (!funObj.messageInsignal)
            {
                // Recomputed on every pass because wait can return early, and the total wait must
                // stay within the one deadline.
                long waitTime = deadline - System.currentTimeMillis();
                if (waitTime <= 0)
                {
                    LOGGER.info("sendMessage: no response within {} s, neid={}", funObj.timeOut, funObj.neID);
                    break;
                }
                try
                {
                    funObj.wait(waitTime);
                }
                catch (InterruptedException e)
                {
                    LOGGER.error("sendMessage() interrupted", e);
                    // Restores the interrupt flag so the caller can still see that it was
                    // interrupted.
                    Thread.currentThread().interrupt();
                    break;
                }
            }
            // After a deadline or an interrupt, nothing sets a code here; the caller gets whatever
            // operResult holds at that moment.
            return funObj.operResult;
        }
    }

    /**
     * 分发响应：唤醒同步等待方或回调异步处理句柄
     * @param rsp 已填入返回数据的源消息
     */
    public void dispatchMessage(TETL1FunSrvObjectMessage rsp)
    {
        TEFunInterfaceObject funObj = rsp.funInterfaceObject;
        // Code 0 is stored before any handler runs and before the flag is set, so a woken caller
        // reads it.
        funObj.operResult = new OperationResult(0, "");
        switch (funObj.msgType)
        {
            case NEInterfaceConstants.ASYNC_MESSAGE:
                funObj.handleResponse(funObj.operationList, funObj.operResult);
                break;
            case NEInterfaceConstants.PSYNC_MESSAGE:
                // The handler runs for a synchronous call too; the caller is woken only once the
                // handler finds the data complete.
                funObj.handleResponse(funObj.operationList, funObj.operResult);
                if (funObj.checkDataValid(funObj.operationList, funObj.operResult))
                {
                    wakeUp(funObj);
                }
                break;
            // A plain synchronous request runs no handler; only the waiting caller is woken.
            default:
                wakeUp(funObj);
                break;
        }
    }

    /**
     * 处理超时：填入错误码，唤醒同步等待方并回调处理句柄
     * @param pMessage 源消息
     * @param pUserData 用户数据
     * @param errCode 错误码
     */
    public void handleError(TEMessage pMessage, byte[] pUserData, int errCode)
    {
        if (!(pMessage instanceof TETL1FunSrvObjectMessage))
        {
            LOGGER.info("handleError: not an interface message, errCode={}", errCode);
            return;
        }
        TEFunInterfaceObject funObj = ((TETL1FunSrvObjectMessage) pMessage).funInterfaceObject;
        // The error code is stored before the wake-up, so the woken caller returns it.
        funObj.operResult = new OperationResult(errCode, "");
        // Synchronous and PSYNC callers wait in sendMessage; asynchronous and PSYNC requests get
        // the handleTimeout callback, so PSYNC gets both.
        if (NEInterfaceConstants.ASYNC_MESSAGE != funObj.msgType)
        {
            wakeUp(funObj);
        }
        if (NEInterfaceConstants.SYNC_MESSAGE != funObj.msgType)
        {
            funObj.handleTimeout();
        }
    }

    private void wakeUp(TEFunInterfaceObject funObj)
    {
        synchronized (funObj)
        {
            // The flag is set under the monitor the caller waits on; set outside it, a caller
            // could check the flag, miss the notify and sleep until its deadline.
            funObj.messageInsignal = true;
            funObj.notifyAll();
        }
    }

    /**
     * 入响应队列
     * @param msgBlock 响应消息
     */
    public void putResponseQueue(TEMessageBlock msgBlock)
    {
        responseQueue.enqueue(msgBlock);
    }

    /**
     * 入上报队列
     * @param msgBlock 上报消息
     */
    public void putReportQueue(TEMessageBlock msgBlock)
    {
        reportQueue.enqueue(msgBlock);
    }

    /**
     * 注册自动上报的监听；上报的消息适配器同时注册到协议适配器
     * @param oper 上报对应的TL1Operation（其副本被填入上报数据）
     * @param rspHandler 监听对象
     */
    public void registerListener(TL1Operation oper, TL1NoticeHandler rspHandler)
    {
        String cmdKey = oper.getCmdKey();
        synchronized (reportListenerMap)
        {
            List<TL1NoticeHandler> listeners = reportListenerMap.get(cmdKey);
            if (null == listeners)
            {
                listeners = new ArrayList<TL1NoticeHandler>();
                reportListenerMap.put(cmdKey, listeners);
            }
            // Registering the same handler twice adds it once.
            if (!listeners.contains(rspHandler))
            {
                listeners.add(rspHandler);
            }
            // A later registration for the same command key replaces the template.
            reportOperationMap.put(cmdKey, oper);
        }
        // Runs on every registration, even when the key already had listeners; it is outside the
        // lock.
        TETL1ProtocolAdapter.getInstance().addMsgAdapter(cmdKey, TEMessageAdapter.getInstance());
    }

    /**
     * 移除该上报的全部监听
     * @param oper 上报对应的TL1Operation
     */
    public void unRegisterListener(TL1Operation oper)
    {
        String cmdKey = oper.getCmdKey();
        synchronized (reportListenerMap)
        {
            // Drops every listener of the key together with its template.
            reportListenerMap.remove(cmdKey);
            reportOperationMap.remove(cmdKey);
        }
        TETL1ProtocolAdapter.getInstance().removeMsgAdaper(cmdKey);
    }

    /**
     * 移除一个监听；最后一个监听移除后不再接收该上报
     * @param oper 上报对应的TL1Operation
     * @param rspHandler 监听对象
     */
    public void unRegisterListener(TL1Operation oper, TL1NoticeHandler rspHandler)
    {
        String cmdKey = oper.getCmdKey();
        synchronized (reportListenerMap)
        {
            List<TL1NoticeHandler> listeners = reportListenerMap.get(cmdKey);
            if (null == listeners)
            {
                return;
            }
            listeners.remove(rspHandler);
            // Other listeners remain, so the template and the adapter registration stay.
            if (!listeners.isEmpty())
            {
                return;
            }
            reportListenerMap.remove(cmdKey);
            reportOperationMap.remove(cmdKey);
        }
        TETL1ProtocolAdapter.getInstance().removeMsgAdaper(cmdKey);
    }

    /**
     * 获取上报对应的TL1Operation副本
     * @param cmdKey 命令码（带修饰词）
     * @return 副本，未注册时为null
     */
    public TL1Operation getReportOperation(String cmdKey)
    {
        // reportOperationMap is guarded by the reportListenerMap lock, like every other access to
        // it.
        synchronized (reportListenerMap)
        {
            TL1Operation oper = reportOperationMap.get(cmdKey);
            // Each caller gets its own clone, so filling one report leaves the stored template
            // unchanged.
            return (null == oper) ? null : (TL1Operation) oper.clone();
        }
    }

    /**
     * 通知该上报的监听对象
     * @param neID 逻辑网元ID
     * @param oper 已填入上报数据的TL1Operation
     */
    public void dispatchReportListener(long neID, TL1Operation oper)
    {
        String cmdKey = oper.getCmdKey();
        List<TL1NoticeHandler> listeners;
        synchronized (reportListenerMap)
        {
            List<TL1NoticeHandler> registered = reportListenerMap.get(cmdKey);
            if (null == registered)
            {
                return;
            }
            // Handlers run on a copy outside the lock, so a handler may register or unregister
            // listeners without a ConcurrentModificationException.
            listeners = new ArrayList<TL1NoticeHandler>(registered);
        }
        for (TL1NoticeHandler handler : listeners)
        {
            try
            {
                // Caught per handler, so one failing handler does not stop the rest.
                handler.handleNotice(cmdKey, neID, oper);
            }
            catch (Exception e)
            {
                LOGGER.error("handleNotice failed, cmdKey={}", cmdKey, e);
            }
        }
    }

    /**
     * 注册NE状态监听对象
     * @param neID 逻辑网元ID
     * @param rspHandler 监听对象
     */
    public void registerNEStateListener(long neID, NEStateNoticeHandle rspHandler)
    {
        synchronized (neStateMap)
        {
            List<NEStateNoticeHandle> handlers = neStateMap.get(neID);
            if (null == handlers)
            {
                handlers = new ArrayList<NEStateNoticeHandle>();
                neStateMap.put(neID, handlers);
            }
            // A handler already listed for this NE is not added again.
            if (!handlers.contains(rspHandler))
            {
                handlers.add(rspHandler);
            }
        }
    }

    /**
     * 移除NE的一个状态监听对象
     * @param neID 逻辑网元ID
     * @param noticeHandle 监听对象
     */
    public void unregisterNEStateListener(long neID, NEStateNoticeHandle noticeHandle)
    {
        synchronized (neStateMap)
        {
            List<NEStateNoticeHandle> handlers = neStateMap.get(neID);
            if (null != handlers)
            {
                handlers.remove(noticeHandle);
                if (handlers.isEmpty())
                {
                    // An NE left with no listeners is removed, so the map keeps no empty lists.
                    neStateMap.remove(neID);
                }
            }
        }
    }

    /**
     * 移除NE的全部状态监听对象
     * @param neID 逻辑网元ID
     */
    public void unregisterNEStateListener(long neID)
    {
        synchronized (neStateMap)
        {
            neStateMap.remove(neID);
        }
    }

    /**
     * 通知NE连接状态：1 已连接，0 断开
     * @param neID 逻辑网元ID
     * @param connected 是否已连接
     */
    public void dispatchNEState(final long neID, boolean connected)
    {
        final int neState = connected ? 1 : 0;
        for (final NEStateNoticeHandle handler : getNEStateHandlers(neID))
        {
            // One pool task per handler, so a slow handler does not delay the others or the
            // caller.
            dispatchNEStatePool.runTask(new Runnable()
            {
                @Override
                public void run()
                {
                    handler.handleNoticeNeStateChange(neID, neState);
                }
            });
        }
    }

    /**
     * 通知NE登录状态：1 已登录，0 未登录
     * @param neID 逻辑网元ID
     * @param login 是否已登录
     */
    public void dispatchNELoginState(final int neID, boolean login)
    {
        final int loginState = login ? 1 : 0;
        for (final NEStateNoticeHandle handler : getNEStateHandlers(neID))
        {
            dispatchNEStatePool.runTask(new Runnable()
            {
                @Override
                public void run()
                {
                    handler.handleNoticeNeLoginChange(neID, loginState);
                }
            });
        }
    }

    private List<NEStateNoticeHandle> getNEStateHandlers(long neID)
    {
        synchronized (neStateMap)
        {
            List<NEStateNoticeHandle> handlers = neStateMap.get(neID);
            // Always returns a new list, empty when the NE has no listeners, so callers iterate
            // without the lock.
            return (null == handlers) ? new ArrayList<NEStateNoticeHandle>()
                : new ArrayList<NEStateNoticeHandle>(handlers);
        }
    }
}
