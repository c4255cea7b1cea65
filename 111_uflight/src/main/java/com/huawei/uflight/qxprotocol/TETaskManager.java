/*
 * Routes protocol messages and command results between callers and handler threads. A single
 * instance, created when the class loads, starts two consumer threads: one drains a response queue
 * and one drains a report queue, and each calls handleMessage on the dequeued message. sendCommand
 * blocks on the interface object's monitor until dispatchCommand, dispatchCommandAndCheck or
 * handleOut sets messageInsignal and calls notifyAll. Report listeners are kept per command id
 * together with an Operation template, which getReportOperation clones. Network-element state
 * changes go to per-ID handlers, and connection-state callbacks run on a pool.
 */
package com.huawei.uflight.qxprotocol;

import com.huawei.uflight.necomm.TEMessageBlock;
import com.huawei.uflight.necomm.TEMessageQueue;
import com.huawei.uflight.necomm.TEThreadPool;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.qx5adapter.TEQx5Message;
import com.huawei.uflight.qxprotocol.qx5adapter.TEQx5ProtocolImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class TETaskManager {
    private static TETaskManager taskManager = new TETaskManager();

    private static Logger log = LoggerFactory.getLogger(TETaskManager.class);

    /**
     * Assigned by init during construction; dispatchNEState hands its tasks to this pool.
     */
    private static TEThreadPool dispatchNEStatePool;

    /**
     * reportListenerMap:请求命令监听集合 key:请求命令号 value:监听方ArrayList
     */
    private Map<Integer, ArrayList<NoticeHandler>> reportListenerMap = new HashMap<>();
    /**
     * reportCmdIDToOperationMap:请求命令映射到oper集合 key:请求命令号 value:Operation
     */
    private Map<Integer, Operation> reportCmdIDToOperationMap = new HashMap<>();

    /**
     * A concurrent map, because dispatchNEState reads it from pool threads rather than the
     * caller's thread.
     */
    private Map<Integer, NEStateNoticeHandle> neStateMap = new ConcurrentHashMap<>();

    private Map<Integer, NENMIDHandle> neNMIDMap = new HashMap<>();

    /**
     * 响应流水队列
     */
    private BlockingQueue<TEMessageBlock> responseQueue = new LinkedBlockingQueue<>();

    /**
     * 请求流水队列
     */
    private TEMessageQueue reportQueue = new TEMessageQueue(100000);

    private Thread responseProcessThread = null;
    private Thread reportProcessThread = null;
    /**
     * Shared scratch value, written just before each OperationResult is built: 0 on the success
     * paths, and this starting value again when handleOut records a timeout.
     */
    private int retCode = 1090650120;
    /**
     * No shown code reassigns this, so every OperationResult built here carries this same reason.
     */
    private String reason = "";

    private TETaskManager() {
        // Both consumer threads start here, inside the static initialiser of taskManager, so they
        // run before instance() is first called.
        init();
    }

    /**
     * @return instance
     */
    public static TETaskManager instance() {
        return taskManager;
    }

    private void init() {
        startResponsThread();
        startReportThread();
        setDispatchNEStatePool(new TEThreadPool("NEStatusDispatchThreadPool", 10));
    }

    public static void setDispatchNEStatePool(TEThreadPool dispatchNEStatePool) {
        TETaskManager.dispatchNEStatePool = dispatchNEStatePool;
    }

    private void startReportThread() {
        reportProcessThread = new Thread(new Runnable() {
            @Override
            public void run() {
                log.info("The thread reportProcessThread has start!");
                // Loops forever. If the loop dies, enReportQueue starts a replacement thread on
                // its next call.
                while (true) {
                    TEMessageBlock msgBlock = deReportQueue();
                    TEQx5Message qxMsg = (TEQx5Message) msgBlock.getObj();
                    try {
                        // Only failures from handleMessage are caught, so one bad message is
                        // logged and the loop goes on to the next.
                        qxMsg.handleMessage();
                    } catch (Exception e) {
                        log.info("the m_ulMessageSerial of qxMsg is " + qxMsg.ulMessageSerial);
                        log.error("reportProcessThread", e);
                    }

                }
            }
        });

        reportProcessThread.setName("reportThread1");
        reportProcessThread.start();
    }

    private void startResponsThread() {
        responseProcessThread = new Thread(new Runnable() {
            @Override
            public void run() {
                responseHandle();
            }
        });
        responseProcessThread.setName("responseThread1");
        responseProcessThread.start();
    }

    private void responseHandle() {
        log.info("The thread responseProcessThread1 has start!");
        while (true) {
            TEMessageBlock msgBlock = deResponseQueue();
            // take returns null only when interrupted; that round is skipped and the loop waits
            // again.
            if (msgBlock != null) {
                TEQx5Message qxMsg = (TEQx5Message) msgBlock.getObj();
                try {
                    qxMsg.handleMessage();
                } catch (Exception e) {
                    log.info("handleMessage faile,the m_ulMessageSerial of qxMsg is " + qxMsg.ulMessageSerial, e);
                }
            }
        }
    }

    /**
     * 入响应流水队列
     *
     * @param qxMsg qxMsg
     */
    public void enResponseQueue(TEMessageBlock qxMsg) {
        // 先判断线程状态，如果已死，重新开启一个线程
        if (!responseProcessThread.isAlive()) {
            startResponsThread();
        }
        try {
            log.info("one msg is input in responseProcessThread, msg = {}", qxMsg);
            // The LinkedBlockingQueue is unbounded, so put does not wait for space.
            responseQueue.put(qxMsg);
        } catch (InterruptedException e) {
            log.error("enResponseQueue fail , qxMsg = {} ,exception is {}", qxMsg, e);
        }
    }

    /**
     * 出响应流水队列
     *
     * @return TEMessageBlock
     */
    private TEMessageBlock deResponseQueue() {
        TEMessageBlock msg = null;
        try {
            msg = responseQueue.take();
            log.info("one msg is output in responseProcessThread, msg = " + msg);
        } catch (InterruptedException e) {
            log.info("deResponseQueue fail ", e);
        }
        return msg;
    }

    /**
     * 入请求流水队列
     *
     * @param qxMsg qxMsg
     */
    public void enReportQueue(TEMessageBlock qxMsg) {

        // 先判断线程状态，如果已死，重新开启一个线程
        if (!reportProcessThread.isAlive()) {
            startReportThread();
        }

        reportQueue.enqueue(qxMsg);
        log.info("one msg is input in reportProcessThread, queue capacity = " + this.reportQueue.getSize());
    }

    /**
     * 出请求流水队列
     *
     * @return TEMessageBlock
     */
    public TEMessageBlock deReportQueue() {
        // The dequeue result is passed on without a null check; the report thread casts it at
        // once.
        TEMessageBlock mb = reportQueue.dequeue();
        log.info("one msg is output in reportProcessThread, queue capacity = " + this.reportQueue.getSize());
        return mb;
    }

    /**
     * 发异步消息，不等待
     *
     * @param funInterObj funInterObj
     * @return error code
     */
    int sendMessage(TEFunInterfaceObject funInterObj) {
        TEFunSrvObjectMessage objMsg = new TEFunSrvObjectMessage(funInterObj);
        // Returns whatever code handleMessage reports and does not wait for dispatchMessage.
        return objMsg.handleMessage();
    }

    /**
     * 发异步消息，等待返回值
     *
     * @param funInterObj funInterObj
     * @return the sync message result
     */
    public OperationResult sendCommand(TEFunInterfaceObject funInterObj) {
        if (funInterObj == null) {
            // A null argument gives a null result, with nothing sent.
            return null;
        }
        TEFunSrvObjectMessage objMsg = new TEFunSrvObjectMessage(funInterObj);
        // The request goes out before the monitor is taken. dispatchCommand and handleOut set
        // messageInsignal while holding this same monitor, so a reply that arrives early is seen
        // by the loop check and no wait happens.
        objMsg.syncHandleMessage();
        synchronized (funInterObj) {
            while (!funInterObj.messageInsignal) {
                try {
                    log.info(Thread.currentThread().getName() + " wait at lock " + funInterObj);

                    // Waits up to timeOut plus two seconds; for example, a timeOut of 30 gives
                    // 32000 ms.
                    funInterObj.wait((funInterObj.timeOut + 2) * 1000L);
                    // The flag is forced true after any return from wait, whether notified, timed
                    // out or woken spuriously. The loop therefore waits at most once unless it is
                    // interrupted, and an interrupt leaves the flag unchanged so the loop waits
                    // again.
                    funInterObj.messageInsignal = true;

                } catch (InterruptedException e) {
                    log.error("sendCommand() Error!", e);
                }
            }
        }
        log.info(Thread.currentThread().getName() + " return operResult funInterfaceObject is " + funInterObj
                + ";resultcode is " + funInterObj.operResult.retCode);
        // Holds the result from dispatchCommand (code 0) or handleOut (timeout code). If neither
        // ran, it holds whatever the object already had.
        return funInterObj.operResult;
    }

    /**
     * 返回消息
     *
     * @param rsp
     */
    void dispatchMessage(TEFunSrvObjectMessage rsp) {
        log.info("dispatchMessage pSource is " + rsp + ";rsp.syncFlag is " + rsp.syncFlag + ";rsp is "
                + rsp.funInterfaceObject);
        // syncFlag 1 is the blocking sendCommand path, 3 is the blocking path with a data check,
        // and any other value is the asynchronous callback path.
        if (rsp.syncFlag == 1) {
            dispatchCommand(rsp);
        } else if (rsp.syncFlag == 3) {
            dispatchCommandAndCheck(rsp);
        } else {
            dispatchRequest(rsp);
        }
    }

    private void dispatchRequest(TEFunSrvObjectMessage rsp) {
        retCode = 0;
        rsp.funInterfaceObject.operResult = new OperationResult(retCode, reason);
        // Runs the caller's callback on the dispatching thread, with result code 0.
        rsp.funInterfaceObject.handleResponse(rsp.funInterfaceObject.operationList, rsp.funInterfaceObject.operResult);
    }

    private void dispatchCommand(TEFunSrvObjectMessage rsp) {

        // Uses the same monitor sendCommand waits on, so setting the flag and notifyAll cannot
        // slip in between its check and its wait.
        synchronized (rsp.funInterfaceObject) {
            rsp.funInterfaceObject.messageInsignal = true;
            retCode = 0;
            rsp.funInterfaceObject.operResult = new OperationResult(retCode, reason);

            log.info(Thread.currentThread().getName() + " NotifyAll at lock ,funInterfaceObject is "
                    + rsp.funInterfaceObject);

            rsp.funInterfaceObject.notifyAll();
        }
    }

    private void dispatchCommandAndCheck(TEFunSrvObjectMessage rsp) {
        // Unlike dispatchCommand, operResult is not replaced; checkDataValid receives the current
        // one.
        boolean dataValid = rsp.funInterfaceObject.checkDataValid(rsp.funInterfaceObject.operationList,
                rsp.funInterfaceObject.operResult);

        // When the data is invalid the waiter is not woken. It stays blocked until its wait times
        // out or handleOut fires.
        if (dataValid) {
            synchronized (rsp.funInterfaceObject) {
                rsp.funInterfaceObject.messageInsignal = true;
                rsp.funInterfaceObject.notifyAll();
            }
        }
    }

    void dispatchReportListener(long neID, Operation cmd) {
        int cmdKey = cmd.getCmdid();
        ArrayList<NoticeHandler> listnerList = reportListenerMap.get(cmdKey);
        if (listnerList == null || listnerList.isEmpty()) {
            return;
        }
        // Walks from the end, so handlers registered later are notified first.
        for (int i = listnerList.size() - 1; i >= 0; i--) {
            final NoticeHandler handler = listnerList.get(i);
            int tmpNEID = (int) neID;
            // The physical ID is narrowed to int and mapped to a logical ID on every iteration,
            // before each handler is called.
            tmpNEID = TENECommMgr.getInstance().getLogicNEID(tmpNEID);
            // 消息上报时neid修改为逻辑ID
            handler.handleNotice(cmdKey, tmpNEID, cmd);
        }
    }

    void registerListener(Operation oper, NoticeHandler handle) {
        int cmdCode = oper.getCmdid();
        ArrayList<NoticeHandler> listnerList = reportListenerMap.get(cmdCode);
        // Registers the report adapter on every call, even when the command already has listeners.
        TEQx5ProtocolImpl.instance().addQx5ReportCmdAdapter(cmdCode, TEFunSrvDataQx5MessageAdapter.instance());

        if (listnerList != null) {
            // No duplicate check: the same handler added twice is notified twice, and
            // unRegisterListener removes one copy per call.
            listnerList.add(handle);
        } else {
            listnerList = new ArrayList<>();
            listnerList.add(handle);
            reportListenerMap.put(cmdCode, listnerList);
        }
        // A later registration replaces the stored template, and getReportOperation clones that
        // template.
        reportCmdIDToOperationMap.put(cmdCode, oper);

    }

    void registerNEStateListener(int neID, NEStateNoticeHandle rspHandler) {
        // The first handler for an ID wins. Later registrations are ignored until
        // unregisterNEStateListener removes it.
        if (!neStateMap.containsKey(neID)) {
            neStateMap.put(neID, rspHandler);
        }
    }

    void unregisterNEStateListener(int neID) {
        if (neStateMap.containsKey(neID)) {
            neStateMap.remove(neID);
        }
    }

    void registerNENMIDListener(int neID, NENMIDHandle rspHandler) {
        // Unlike the state map, this overwrites any existing handler for the ID.
        neNMIDMap.put(neID, rspHandler);
    }

    void unregisterNENMIDListener(int neID) {
        if (neNMIDMap.containsKey(neID)) {
            neNMIDMap.remove(neID);
        }
    }

    void dispatchNEState(int neID, boolean neConnectState) {
        Runnable task = new Runnable() {

            @Override
            public void run() {
                // 1 means connected and 0 means disconnected.
                int neState = 1;
                // The handler is looked up when the task runs, not when it is queued, so an
                // unregister in between drops the notice.
                NEStateNoticeHandle rspHandler = neStateMap.get(neID);
                if (neConnectState) {
                    neState = 1;
                } else {
                    neState = 0;
                }
                if (rspHandler == null) {
                    return;
                }
                rspHandler.handleNoticeNeStateChange(neID, neState);
            }
        };
        dispatchNEStatePool.runTask(task);
    }

    void dispatchNENMIDState(int neID, boolean succToApplyNMID) {
        NENMIDHandle rspHandler = neNMIDMap.get(neID);
        if (rspHandler == null) {
            return;
        }
        // Runs on the caller's thread, unlike dispatchNEState.
        rspHandler.handleNoticeNeNMID(neID, succToApplyNMID);
    }

    Operation getReportOperation(int cmdCode) {
        Operation oper = reportCmdIDToOperationMap.get(cmdCode);
        // Requires cmdCode to be registered (see isCmdKeyRegregisted); otherwise oper is null and
        // clone throws NullPointerException. The clone lets callers fill the result without
        // changing the stored template.
        return (Operation) oper.clone();
    }

    void unRegisterListener(Operation oper, NoticeHandler handle) {
        if (oper == null) {
            return;
        }
        int cmdCode = oper.getCmdid();
        ArrayList<NoticeHandler> listenList = reportListenerMap.get(cmdCode);
        if (handle == null || listenList == null || listenList.isEmpty()) {
            return;
        }
        listenList.remove(handle);
        // When the last handler leaves, the adapter and the template are dropped. The empty list
        // stays in the map, and registerListener adds to it again later.
        if (listenList.isEmpty()) {
            TEQx5ProtocolImpl.instance().deleteQx5ReportCmdAdapter(cmdCode);
            this.reportCmdIDToOperationMap.remove(cmdCode);
        }
    }

    public Map<Integer, NENMIDHandle> getNMIDMap() {
        // Returns a copy, so callers can iterate while handlers register or unregister.
        return new HashMap<>(this.neNMIDMap);
    }

    /**
     * 超时处理：填入超时错误码并通知等待方
     *
     * @param pMessage  pMessage
     * @param pUserData pUserData
     * @param ErrCode   ErrCode
     */
    void handleOut(TEMessage pMessage, byte[] pUserData, int ErrCode) {

        // Messages of any other type are ignored.
        if (pMessage instanceof TEFunSrvObjectMessage) {
            TEFunSrvObjectMessage rsp = (TEFunSrvObjectMessage) pMessage;
            if (rsp.syncFlag == 1) {
                synchronized (rsp.funInterfaceObject) {
                    // operationList is cleared before the waiter wakes, so sendCommand's caller
                    // sees no operations together with the timeout code.
                    rsp.funInterfaceObject.operationList = null;

                    retCode = 1090650120;

                    rsp.funInterfaceObject.operResult = new OperationResult(retCode, reason);
                    rsp.funInterfaceObject.messageInsignal = true;
                    log.info(Thread.currentThread().getName() + "NotifyAll at lock " + rsp.funInterfaceObject
                            + ";pSource is " + rsp);
                    rsp.funInterfaceObject.notifyAll();
                }

            } else if (rsp.syncFlag == 3) {
                // timeOut handler
                synchronized (rsp.funInterfaceObject) {
                    // The waiter is woken before handleTimeout runs. It cannot resume until this
                    // block, including handleTimeout, releases the monitor.
                    rsp.funInterfaceObject.messageInsignal = true;
                    rsp.funInterfaceObject.notifyAll();
                    rsp.funInterfaceObject.handleTimeout();
                }
            } else {
                rsp.funInterfaceObject.handleTimeout();
            }
        }
    }

    /**
     * @return isCmdKeyRegregisted
     */
    public boolean isCmdKeyRegregisted(int cmdKey) {
        // True from the first registerListener for a command until unRegisterListener removes its
        // last handler.
        return reportCmdIDToOperationMap.containsKey(cmdKey);
    }
}
