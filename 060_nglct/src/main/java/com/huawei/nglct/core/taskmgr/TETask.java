/*
 * Base class for a task that exchanges header-tagged command messages with other processes through
 * TEAppMgr and its own inbound msgQueue. recvMsg sorts each incoming message by header type and
 * hands it to timer handling, to the abstract request handler, or to the response hook.
 * Synchronous sends transmit through TEAppMgr.sendOneMsg_i and then block on msgQueue until a
 * matching response arrives or the deadline passes; unrelated messages are set aside and pushed
 * back onto msgQueue afterwards. Task state, the timer list, outstanding serial numbers and the
 * last arrival time each have their own lock. In this class the timer-setting and cancelling
 * methods have empty bodies, and subclasses may override them.
 */
package com.huawei.nglct.core.taskmgr;

import com.huawei.communicate.core.MSGHead;
import com.huawei.communicate.core.MSGPacketExt;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.core.startup.SystemConfiguration;
import com.huawei.nglct.util.string.TEStringUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public abstract class TETask {
    /**
     * Linear scan for the first non-null timer with this scheduleID, or null if none matches. It
     * takes no lock, so the caller must hold mutexTimers, as findTimerByID and recvTimerMsg do.
     */
    protected TETimer findTimerByID_i(int scheDuleID) {
        TETimer timer = null;
        for (Iterator i = timers.iterator(); i.hasNext();) {
            timer = (TETimer) i.next();
            if (timer != null && timer.scheduleID == scheDuleID) {
                return timer;
            }
        }
        return null;
    }

    /**
     * The two exit states do not change taskState; they only raise finished. IDLE and EXEC are
     * stored, and any other value is ignored. Callers hold stateMutex. The result is always true,
     * so the return value never signals a rejected state.
     */
    protected boolean setTaskState_i(TEITaskMgrConts.TASK_EXEC_STAT state) {
        if (TEITaskMgrConts.TASK_EXEC_STAT.TASK_STATE_WANTEXIT == state
                || TEITaskMgrConts.TASK_EXEC_STAT.TASK_STATE_TIMEEXIT == state) {
            finished = true;
        } else if (TEITaskMgrConts.TASK_EXEC_STAT.TASK_STATE_IDLE == state
                || TEITaskMgrConts.TASK_EXEC_STAT.TASK_STATE_EXEC == state) {
            taskState = state;
        }
        return true;
    }

    /**
     * Unlocked read; getTaskState wraps it in stateMutex.
     */
    protected TEITaskMgrConts.TASK_EXEC_STAT getTaskState_i() {
        return taskState;
    }

    /**
     * Same scan as findTimerByID_i but keyed on timer type, and it also requires mutexTimers to be
     * held. With several timers of one type, only the first in list order is returned.
     */
    protected TETimer findTimerByType_i(TEITaskMgrConts.TIMER_TYPE type) {
        TETimer timer = null;
        for (Iterator iterator = timers.iterator(); iterator.hasNext();) {
            timer = (TETimer) iterator.next();
            if (timer != null && timer.type == type) {
                return timer;
            }
        }
        return null;
    }

    /**
     * Rebuilds a 32-bit serial from reserved[0..3], least significant byte first. For example,
     * reserved {0x01,0x02,0,0} gives 0x0201 = 513. The 0xFF mask stops a byte such as 0x80 from
     * sign-extending to -128 and setting all the high bits. A null message yields 0, which
     * allocMsgSn never hands out as a serial.
     */
    protected int imapMsgGetSn_i(MSGPacketExt msg) {
        if (null == msg) {
            TELogFactory.getNormalLogger().error("iMapMsgGetSn_i pMsg is null");
            return 0;
        }
        int sn = 0;
        for (int i = 0; i < 4; i++) {
            sn |= (msg.mheader.reserved[i] & 0xFF) << (i * 8);
        }
        return sn;
    }

    /**
     * Inverse of imapMsgGetSn_i: 513 is stored as reserved[0]=1, reserved[1]=2,
     * reserved[2]=reserved[3]=0. The byte cast keeps only the low 8 bits of each shifted value.
     */
    protected void imapMsgSetSn_i(MSGPacketExt msg, int msgSn) {
        if (null == msg) {
            TELogFactory.getNormalLogger().error("iMapMsgSetSn_i pMsg is null");
            return;
        }
        for (int i = 0; i < 4; i++) {
            msg.mheader.reserved[i] = (byte) (msgSn >> (i * 8));
        }
    }

    protected TETaskContext context;

    /**
     * Fair lock taken by imapSetTaskStateInterior, imapSetTaskState and getTaskState around
     * taskState and finished.
     */
    public Lock stateMutex = new ReentrantLock(true);
    public TETaskMgr taskMgrInst;
    /**
     * Inbound queue that the synchronous receive methods block on and into which they put back
     * messages they set aside.
     */
    public TEMessageQueue msgQueue;
    /**
     * Stays 0 until assigned. fillCmdMsgHead copies it into senderCmdHandle, and
     * freshTaskIDForTimer copies it into each timer.
     */
    public int taskID;

    /**
     * Last serial handed out; allocMsgSn searches upward from here.
     */
    protected int curSyncMsgSn;
    /**
     * Serials currently in use by synchronous exchanges, guarded by syncMsgSnSetMutex and capped
     * at 65535 entries by allocMsgSn.
     */
    protected Set<Integer> syncMsgSnSet = new HashSet<>();
    protected Lock syncMsgSnSetMutex = new ReentrantLock(true);
    /**
     * Arrival time of the last accepted synchronous response; reset to 0 whenever a synchronous
     * receive fails.
     */
    protected long msgArriveTime;
    protected Lock mutexMsgArriveTime = new ReentrantLock();
    public TEITaskMgrConts.TASK_EXEC_STAT taskState;
    /**
     * Outstanding timers, guarded by mutexTimers. Timeout timers are removed once they fire;
     * interval timers are not removed here.
     */
    protected List<TETimer> timers = new ArrayList<>(2);
    protected Lock mutexTimers = new ReentrantLock(true);
    public String taskName;
    /**
     * Set by the WANTEXIT and TIMEEXIT states; nothing in this class clears it again.
     */
    public boolean finished;
    public boolean outInit;

    public abstract void initTaskCmdReqProcess(MSGPacketExt cmdMsg);

    /**
     * A new task starts IDLE with taskID 0, and its inbound queue gets equal high and low water
     * marks.
     */
    public TETask(TETaskMgr taskMgr, String taskName) {
        taskState = TEITaskMgrConts.TASK_EXEC_STAT.TASK_STATE_IDLE;
        taskMgrInst = taskMgr;
        this.taskName = taskName;
        taskID = 0;
        msgQueue = new TEMessageQueue();
        msgQueue.setHighWaterMark(102400000);
        msgQueue.setLowWaterMark(102400000);
    }

    /**
     * Cancels both timer kinds. In this class cancelAllTimerByType is empty, so the effect comes
     * from a subclass override.
     */
    public void release() {
        cancelAllTimerByType(TEITaskMgrConts.TIMER_TYPE.TIMER_TIMEOUT);
        cancelAllTimerByType(TEITaskMgrConts.TIMER_TYPE.TIMER_INTERVAL);
    }

    public void cancelAllTimerByType(TEITaskMgrConts.TIMER_TYPE type) {}

    /**
     * Dispatch example: a REQUEST_BC or REQUEST_NBC with cmdHandle 5 goes to recvRespMsg, while
     * one with cmdHandle 0 or 31 goes to recvRequMsg. MSG_GET_TASKMGR_STATE always goes to
     * recvRequMsg, whatever its handle. Message types not listed here are dropped without logging.
     */
    public void recvMsg(MSGPacketExt cmdMsg) {
        if (null == cmdMsg) {
            TELogFactory.getNormalLogger().error("iMapTask::RecvMsg fail, input para pCmdMsg=NULL\n");
            return;
        }
        if (TEITaskMgrConts.MSG_TYPE.MSG_TIMER.getValue() == cmdMsg.mheader.msgType) {
            recvTimerMsg(cmdMsg);
        } else if (TEITaskMgrConts.MSG_TYPE.MSG_REQUEST_BC.getValue() == cmdMsg.mheader.msgType
                || TEITaskMgrConts.MSG_TYPE.MSG_REQUEST_NBC.getValue() == cmdMsg.mheader.msgType
                || TEITaskMgrConts.MSG_TYPE.MSG_GET_TASKMGR_STATE.getValue() == cmdMsg.mheader.msgType) {
            // a small non-zero command handle marks a response to one of this task's requests
            if (cmdMsg.mheader.cmdHandle <= 30 && cmdMsg.mheader.cmdHandle != 0 && TEITaskMgrConts.MSG_TYPE.MSG_GET_TASKMGR_STATE.getValue() != cmdMsg.mheader.msgType) {
                recvRespMsg(cmdMsg);
            } else {
                recvRequMsg(cmdMsg);
            }
        } else if (TEITaskMgrConts.MSG_TYPE.MSG_RESPONSE_BC.getValue() == cmdMsg.mheader.msgType
                || TEITaskMgrConts.MSG_TYPE.MSG_RESPONSE_NBC.getValue() == cmdMsg.mheader.msgType) {
            recvRespMsg(cmdMsg);
        }
    }

    /**
     * Builds a TETimer from the message only to look it up; timers.contains relies on
     * TETimer.equals. The lock is released before the handler or callback runs, so mutexTimers is
     * not held during it.
     */
    public void recvTimerMsg(MSGPacketExt cmdMsg) {
        if (null == cmdMsg) {
            TELogFactory.getNormalLogger().error(
                    "iMapTask::RecvTimerMsg fail, input para pCmdMsg=NULL\n");
            return;
        }
        TETimer timer = new TETimer(cmdMsg);
        int timerID = 0;
        mutexTimers.lock();
        try {
            if (timers.contains(timer)) {
                timerID = timer.scheduleID;
            } else {
                TELogFactory.getNormalLogger().error(
                        String.format("Receive a invalid Timer(%d).", timer.scheduleID));
                return;
            }
        } finally {
            mutexTimers.unlock();
        }

        // The type and callBackProc come from the timer rebuilt from the message, not from the
        // stored list entry.
        if (TEITaskMgrConts.TIMER_TYPE.TIMER_INTERVAL == timer.type) {
            imapTaskTimeInterval(timerID);
        } else if (TEITaskMgrConts.TIMER_TYPE.TIMER_TIMEOUT == timer.type) {
            if (null != timer.callBackProc) {
                String s = String.format(
                        "iMapTask::RecvTimerMsg() TaskID %d timeout,callback %s\n",
                        taskID, timer.callBackProc.getClass().getName());
                TELogFactory.getNormalLogger().debug(s);
                timer.callBackProc.onTime();
            }

            // Timeout timers fire once. The entry is found again by ID under the lock because the
            // list may have changed while the callback ran unlocked; interval timers stay
            // registered.
            mutexTimers.lock();
            try {
                TETimer realTimer = findTimerByID_i(timerID);
                if (realTimer != null) {
                    timers.remove(realTimer);
                } else {
                    TELogFactory.getNormalLogger().error("Find the timeout timer failed, so can't delete it.\n");
                }

            } finally {
                mutexTimers.unlock();
            }

        } else {
            TELogFactory.getNormalLogger().error("Receive a invalid Timer.\n");
        }
    }

    /**
     * Requests go straight to the subclass handler without touching task state or timers.
     */
    public void recvRequMsg(MSGPacketExt cmdMsg) {

        imapTaskCmdRecv(cmdMsg);
    }

    /**
     * Cancels pending timeout timers before the handler runs, so a request that has been answered
     * does not also trigger its timeout callback. The header errCode is passed on as respType.
     */
    public void recvRespMsg(MSGPacketExt cmdMsg) {
        cancelAllTimerByType(TEITaskMgrConts.TIMER_TYPE.TIMER_TIMEOUT);
        imapTaskCmdResp(cmdMsg.mheader.errCode, cmdMsg);
    }

    /**
     * Internal setter: unlike imapSetTaskState, it accepts IDLE, so framework code can return the
     * task to idle.
     */
    public boolean imapSetTaskStateInterior(TEITaskMgrConts.TASK_EXEC_STAT state) {
        boolean ret = false;
        stateMutex.lock();
        try {
            ret = setTaskState_i(state);
        } finally {
            stateMutex.unlock();
        }

        return ret;
    }

    /**
     * Public setter: rejects IDLE with false. Every other state goes through setTaskState_i, which
     * reports true.
     */
    public boolean imapSetTaskState(TEITaskMgrConts.TASK_EXEC_STAT state) {
        if (TEITaskMgrConts.TASK_EXEC_STAT.TASK_STATE_IDLE == state) {
            TELogFactory.getNormalLogger().info("The state of task can't be set with TASK_STATE_IDLE!!\n");
            return false;
        }
        boolean ret = false;
        stateMutex.lock();
        try {
            ret = setTaskState_i(state);
        } finally {
            stateMutex.unlock();
        }

        return ret;

    }

    /**
     * The IDLE default is always overwritten under the lock; it only gives ret an initial value.
     */
    public TEITaskMgrConts.TASK_EXEC_STAT getTaskState() {
        TEITaskMgrConts.TASK_EXEC_STAT ret = TEITaskMgrConts.TASK_EXEC_STAT.TASK_STATE_IDLE;
        stateMutex.lock();
        try {
            ret = getTaskState_i();
        } finally {
            stateMutex.unlock();
        }

        return ret;
    }

    /**
     * The lock covers only the search; the returned timer is used by the caller after mutexTimers
     * has been released.
     */
    public TETimer findTimerByID(int scheDuleID) {
        TETimer timer = null;
        mutexTimers.lock();
        try {
            timer = findTimerByID_i(scheDuleID);
        } finally {
            mutexTimers.unlock();
        }
        return timer;
    }

    public TETimer findTimerByType(TEITaskMgrConts.TIMER_TYPE type) {
        TETimer timer = null;
        mutexTimers.lock();
        try {
            timer = findTimerByType_i(type);
        } finally {
            mutexTimers.unlock();
        }
        return timer;
    }

    /**
     * Copies the current taskID into every non-null timer. Call it after taskID changes so that
     * existing timers carry the new ID.
     */
    public void freshTaskIDForTimer() {
        mutexTimers.lock();
        try {
            TETimer timer = null;
            Iterator iterator = timers.iterator();
            class Func {
                public void call(TETimer e) {
                    if (e != null) {
                        e.taskID = taskID;
                    }
                }
            }
            Func func = new Func();
            for (; iterator.hasNext();) {
                timer = (TETimer)iterator.next();
                func.call(timer);
            }
        } finally {
            mutexTimers.unlock();
        }
    }

    /**
     * Marks the task finished through TIMEEXIT; taskState itself keeps its previous value.
     */
    public void imapTaskTimeOut() {
        imapSetTaskStateInterior(TEITaskMgrConts.TASK_EXEC_STAT.TASK_STATE_TIMEEXIT);
    }

    /**
     * Returns -1 without creating a timer; the send helpers call it after a successful send and
     * ignore its result.
     */
    public int setTaskTimeOut(int timeOutCount, TETaskTimeOutCBFP proc) {
        return -1;
    }

    public void cancelTaskTimeOut(int timerID) {
    }

    /**
     * Returns -1 and registers nothing in this class.
     */
    public int setTaskTimeInterval(int timeIntervalCount) {
        return -1;

    }

    /**
     * Delegates to cancelTaskTimeOut, so a subclass that overrides that method cancels both kinds
     * of timer.
     */
    public void delTaskTimeInterval(int scheduleID) {
        cancelTaskTimeOut(scheduleID);
    }

    /**
     * Fills the sender side of the header: protocol version 10, the loopback address as an
     * integer, and desk, process handle and process ID from SystemConfiguration. senderCmdHandle
     * is taskID cast to char, which keeps only its low 16 bits.
     */
    public void fillCmdMsgHead(MSGPacketExt msg) {
        if (null == msg) {
            TELogFactory.getNormalLogger().error(
                    "iMapTask::FillCmdMsgHead fail, input para pMsg=NULL!\n");
            return;
        }
        msg.mheader.protocolVer = 10;
        // 127.0.0.1
        msg.mheader.senderProcIP = 2130706433;
        msg.mheader.senderDeskID = (char)SystemConfiguration.getAppInstDeskID();
        msg.mheader.senderProcHandle = SystemConfiguration.getProcHandler();
        msg.mheader.senderProcID = SystemConfiguration.getProcID();
        msg.mheader.senderCmdHandle = (char)taskID;
    }

    /**
     * Rejects null and any message whose length exceeds (1<<16)-1 = 65535. Length 65535 passes,
     * and 65536 returns -1. It also returns -1 when sendOneMsg_i reports failure, and 0 otherwise.
     */
    public int imapSendCmdMsg(MSGPacketExt cmdMsg, int len) {
        if (null == cmdMsg) {
            TELogFactory.getNormalLogger().error(
                    "iMapTask::iMapSendCmdMsg fail, input para pCmdMsg=NULL\n");
            return -1;
        } else if (cmdMsg.length() > (1 << (2 * 8)) - 1) {
            String error = TEStringUtils.snprintf(1024, "iMapTask::iMapSendCmdMsg fail, invalid length! ");
            TELogFactory.getNormalLogger().error(error);
            return -1;
        }
        TEAppMgr teAppInstance = TEAppMgr.instance();
        if (null != teAppInstance) {
            if (!teAppInstance.sendOneMsg_i(cmdMsg)) {
                return -1;
            }
        }

        return 0;
    }

    /**
     * Helper function
     */
    public static void imapCmdSendAnsFrameCB(MSGPacketExt cmdMsg) {
        // Fire-and-forget send: the result of sendOneMsg_i is ignored and no timeout is armed.
        TEAppMgr teAppInstance = TEAppMgr.instance();
        if (null != teAppInstance) {
            teAppInstance.sendOneMsg_i(cmdMsg);
        }
    }

    /**
     * Asynchronous send. A negative timeout is rejected before sending, and the timeout is armed
     * only when the send does not fail, so a failed send leaves no timer behind.
     */
    public void imapCmdSendFrameCB(MSGPacketExt cmdMsg, int timeOut, TETaskTimeOutCBFP timeOutProc) {
        if (timeOut < 0) {
            TELogFactory.getNormalLogger().error("iMapTask::iMapCmdSendFrameCB iTimeOut < 0.");
            return;
        }

        TEAppMgr teAppInstance = TEAppMgr.instance();
        if (null != teAppInstance && !teAppInstance.sendOneMsg_i(cmdMsg)) {
            TELogFactory.getNormalLogger().error("iMapTask::iMapCmdSendFrameCB send msg fail.\n\n");
        } else {
            setTaskTimeOut(timeOut, timeOutProc);
        }
    }

    /**
     * Convenience overload; the result code is discarded.
     */
    public boolean imapCmdSynSendCB(MSGPacketExt inCmdMsg, MSGPacketExt[] outCmdMsg, int timeOut) {
        int[] retCode = new int[1];
        retCode[0] = 0;
        return imapCmdSynSendCB(inCmdMsg, outCmdMsg, timeOut, retCode);
    }

    /**
     * A timeOut of 0 passes this check, the message is sent, and imapSynRecv then returns false at
     * once with retCode 1.
     */
    public boolean imapCmdSynSendCB(MSGPacketExt inCmdMsg, MSGPacketExt[] outCmdMsg, int timeOut,
            int[] retCode) {
        if (timeOut < 0) {
            TELogFactory.getNormalLogger().error("iMapTask::iMapCmdSynSendCB iTimeOut < 0.");
            return false;
        }
        TEAppMgr teAppInstance = TEAppMgr.instance();
        if (null != teAppInstance) {
            if (!teAppInstance.sendOneMsg_i(inCmdMsg)) {
                TELogFactory.getNormalLogger().error("iMapTask::iMapCmdSynSendCB send msg fail.\n\n");
                return false;
            }
        }

        // cmdCode 0 and msgSN 0 mean that any response message ends the wait.
        return imapSynRecv(outCmdMsg, timeOut, retCode, /* cmdCode */0, /* msgSN */0);

    }

    /**
     * Result codes set here: 1 means no wait took place, because the queue was missing or timeOut
     * was not positive. Otherwise imapSynRecvBySn sets 0, 2 or the response errCode. Both early
     * exits still switch the task to EXEC and clear the arrival time.
     */
    public boolean imapSynRecv(MSGPacketExt[] msg, int timeOut, int[] retCode, int cmdCode,
            int msgSN) {
        if (null == msgQueue) {
            imapSetTaskStateInterior(TEITaskMgrConts.TASK_EXEC_STAT.TASK_STATE_EXEC);
            if (retCode != null && retCode.length > 0) {
                retCode[0] = 1;
            }

            setMsgTimeFlag(0);

            return false;
        }

        if (timeOut <= 0) {
            imapSetTaskStateInterior(TEITaskMgrConts.TASK_EXEC_STAT.TASK_STATE_EXEC);
            if (retCode != null && retCode.length > 0) {
                retCode[0] = 1;
            }
            setMsgTimeFlag(0);
            return false;
        }

        return imapSynRecvBySn(cmdCode, msg, msgSN, timeOut, retCode);
    }

    /**
     * Written under its own lock so that getMsgTimeFlag on another thread sees a consistent value.
     */
    public void setMsgTimeFlag(long time) {
        mutexMsgArriveTime.lock();
        try {
            msgArriveTime = time;
        } finally {
            mutexMsgArriveTime.unlock();
        }
    }

    /**
     * The task is marked EXEC for the duration of the wait. timeOut is in seconds and is a long,
     * so timeOut*1000 cannot overflow int: 30 becomes a deadline 30000 ms from now, shared by
     * every dequeue in the loop.
     */
    public boolean imapSynRecvBySn(int cmdCode, MSGPacketExt[] cmdMsg, int msgSn, long timeOut,
            int[] retCode) {
        imapSetTaskStateInterior(TEITaskMgrConts.TASK_EXEC_STAT.TASK_STATE_EXEC);

        if (retCode != null && retCode.length > 0) {
            retCode[0] = 0;
        }
        TEMessageQueue tempQueue = new TEMessageQueue();
        tempQueue.setHighWaterMark(102400000);
        tempQueue.setLowWaterMark(102400000);

        long toBeTimeout = System.currentTimeMillis() + timeOut * 1000;
        MSGPacketExt tmpMsg = null;
        TEMessageBlock[] mb = new TEMessageBlock[1];
        boolean recvResult = false;
        while (true) {
            // A -1 from dequeue means the absolute deadline passed; retCode 2 distinguishes this
            // from an error response.
            if (-1==msgQueue.dequeue(mb, toBeTimeout)) {
                TELogFactory.getNormalLogger().error("iMapTask::iMapSynRecvBySn synrecv Timeout Exit!\n");
                if (retCode != null && retCode.length > 0) {
                    retCode[0] = 2;
                }
                break;
            }

            tmpMsg = mb[0].getBase();

            // A message is accepted only if it is a BC, NBC or dispatch-failure response, and its
            // cmdCode and serial match unless the respective filter is 0. Example: with cmdCode
            // 0x10 and msgSn 7, a response carrying 0x10 and serial 7 is taken, while one with
            // serial 8, or any request, is parked.
            if (!(TEITaskMgrConts.MSG_TYPE.MSG_RESPONSE_BC.getValue() == tmpMsg.mheader.msgType
                    || TEITaskMgrConts.MSG_TYPE.MSG_RESPONSE_NBC.getValue() == tmpMsg.mheader.msgType
                    || TEITaskMgrConts.MSG_TYPE.MSG_DISPFAIL_RSP.getValue() == tmpMsg.mheader.msgType)
                    || !(cmdCode != 0 && tmpMsg.mheader.cmdCode == cmdCode || 0 == cmdCode)
                    || !(msgSn != 0 && TESystypes.imapMsgGetSn(tmpMsg) == msgSn || 0 == msgSn)) {
                // not the awaited response: park it and put it back afterwards
                long enTimeout = System.currentTimeMillis() + 5000;
                // Each parked message gets its own 5 s enqueue deadline. If the enqueue fails, the
                // message is lost.
                if (-1 == tempQueue.enqueueHead(mb[0], enTimeout)) {
                    TELogFactory.getNormalLogger().info(
                            "iMapTask::iMapSynRecvBySn pTempQueue->enqueue_head fail, this msg discard!\n");
                }
                continue;
            }

            // retCode receives errCode even when the response is then treated as a failure.
            if (retCode != null && retCode.length > 0) {
                retCode[0] = tmpMsg.mheader.errCode;
            }

            int iRet = tmpMsg.mheader.errCode;
            // errCode 1 or 5 always counts as failure, while 3 or 4 counts only on a
            // dispatch-failure response. On failure the message is consumed but not returned, and
            // cmdMsg[0] is left unchanged.
            if ((TEITaskMgrConts.MSG_TYPE.MSG_DISPFAIL_RSP.getValue() == tmpMsg.mheader.msgType
                    && (3 == iRet || 4 == iRet))
                    || 1 == iRet
                    || 5 == iRet) {
                String str = TEStringUtils.snprintf(1024, "iMapTask::iMapSynRecvBySn get message failure, iMAP message ErrCode = %d",
                        iRet);
                TELogFactory.getNormalLogger().error(str);
            } else {
                cmdMsg[0] = tmpMsg;
                recvResult = true;
                setMsgTimeFlag(TESystypes.imapGetMsgArriveTime(cmdMsg[0]));
            }
            break;
        }
        // Runs after both success and timeout, so parked messages go back to msgQueue for later
        // handling. Each move has a fresh 5 s deadline.
        while (!tempQueue.realQueue.isEmpty()) {
            long deTimeout = System.currentTimeMillis() + 5000;
            tempQueue.dequeue(mb, deTimeout);
            if (-1 == msgQueue.enqueueHead(mb[0], deTimeout)) {
                TELogFactory.getNormalLogger().info(
                        "iMapTask::iMapSynRecvBySn m_pMsgQueue->enqueue_head fail, this msg discard!\n");
            }
        }

         // On failure the arrival time is reset to 0, so getMsgTimeFlag shows that no response was
         // accepted.
         if (recvResult) {
            TELogFactory.getNormalLogger().info("iMapTask::iMapSynRecvBySn synrecv success!\n");
        } else {
            setMsgTimeFlag(0);
        }
        return recvResult;
    }

    /**
     * The body is wrapped only when cmdMsgData is non-null; otherwise msg stays null when it is
     * handed to sendOneMsg_i. The caller's protocolVersion is written after fillCmdMsgHead, which
     * itself writes 10 into msg.mheader.protocolVer. The timeout is armed only when the send does
     * not fail.
     */
    public void imapCmdSendNBC(int recvProcID, int recvDeskID, int recvProcHandle,
            int cmdCode, byte[] cmdMsgData, int cmdMsgLen, int timeOut,
            TETaskTimeOutCBFP timeOutProc, int protocolVersion) {
        if (cmdMsgLen < 0) {
            TELogFactory.getNormalLogger().error("iMapTask::iMapCmdSendNBC iCmdMsgLen < 0.");
            return;
        }

        if (timeOut < 0) {
            TELogFactory.getNormalLogger().error("iMapTask::iMapCmdSendNBC iTimeOut < 0.");
            return;
        }

        MSGPacketExt msg = null;
        MSGHead header = new MSGHead();
        header.msgType = (byte)(TEITaskMgrConts.MSG_TYPE.MSG_REQUEST_NBC.getValue());
        header.receiverProcID = (char)recvProcID;
        header.receiverDeskID = (char)recvDeskID;
        header.receiverProcHandle = (char)recvProcHandle;
        header.cmdCode = cmdCode;
        if (null != cmdMsgData) {
            msg = new MSGPacketExt(header, cmdMsgData, cmdMsgLen);
            fillCmdMsgHead(msg);
            header.protocolVer = (byte)protocolVersion;
        }

        TEAppMgr teAppInstance = TEAppMgr.instance();
        if (null != teAppInstance && !teAppInstance.sendOneMsg_i(msg)) {
            TELogFactory.getNormalLogger().error("iMapTask::iMapCmdSendNBC send msg fail.\n\n");
        } else {
            setTaskTimeOut(timeOut, timeOutProc);
        }
    }

    /**
     * Identical to imapCmdSendNBC with desk and process handle set to 0; the message type is still
     * MSG_REQUEST_NBC.
     */
    public void imapCmdSendBC(int recvProcID, int cmdCode, byte[] cmdMsgData, int cmdMsgLen,
            int timeOut, TETaskTimeOutCBFP timeOutProc, int protocolVersion) {
        imapCmdSendNBC(recvProcID, 0, 0, cmdCode, cmdMsgData, cmdMsgLen, timeOut,
                timeOutProc, protocolVersion);
    }

    /**
     * Response send: recvCmdHandle is echoed into cmdHandle so the requester can match it, and no
     * timeout is armed.
     */
    public void imapCmdSendRespNBC(int recvProcID, int recvDeskID, int recvProcHandle,
            int cmdCode, int recvCmdHandle, byte[] cmdMsgData, int cmdMsgLen,
            int protocolVersion) {
        if (cmdMsgLen < 0) {
            TELogFactory.getNormalLogger().error("iMapTask::iMapCmdSendRespNBC iCmdMsgLen < 0.");
            return;
        }

        MSGPacketExt msg = null;
        MSGHead head = new MSGHead();
        head.msgType = (byte) TEITaskMgrConts.MSG_TYPE.MSG_RESPONSE_NBC.getValue();
        head.receiverProcID = (char)recvProcID;
        head.receiverDeskID = (char)recvDeskID;
        head.receiverProcHandle = (char)recvProcHandle;
        head.cmdCode = cmdCode;
        head.cmdHandle = (char) recvCmdHandle;
        if (null != cmdMsgData) {
            msg = new MSGPacketExt(head, cmdMsgData, cmdMsgLen);
            fillCmdMsgHead(msg);
            head.protocolVer = (byte) protocolVersion;
        }

        TEAppMgr teAppInstance = TEAppMgr.instance();
        if (null != teAppInstance) {
            if (!teAppInstance.sendOneMsg_i(msg)) {
                TELogFactory.getNormalLogger().error("iMapTask::iMapCmdSendRespNBC send msg fail.\n\n");
            }
        }
    }

    /**
     * Response variant with desk and process handle 0.
     */
    public void imapCmdSendRespBC(int recvProcID, int cmdCode, int recvCmdHandle, byte[] cmdMsgData,
            int cmdMsgLen, int protocolVersion) {
        imapCmdSendRespNBC(recvProcID, 0, 0, cmdCode, recvCmdHandle, cmdMsgData,
                cmdMsgLen, protocolVersion);
    }

    /**
     * Same call as imapCmdSendBC: the desk and handle are 0 and the timeout is armed after
     * sending.
     */
    public void imapCmdSendFPToDP(int recvProcID, int cmdCode, byte[] cmdMsgData, int cmdMsgLen,
            int timeOut, TETaskTimeOutCBFP timeOutProc, int protocolVersion) {
        imapCmdSendNBC(recvProcID, 0, 0, cmdCode, cmdMsgData, cmdMsgLen, timeOut,
                timeOutProc, protocolVersion);
    }

    /**
     * Sends a response-type message but then arms a timeout as a request would. receiverDeskID and
     * receiverProcHandle are not set here, so they keep their MSGHead defaults.
     */
    public void imapCmdRespNBCAndWaitResp(int recvProcID, int recvDeskID, int recvProcHandle,
            int recvCmdHandle, int cmdCode, byte[] cmdMsgData, int cmdMsgLen, int timeOut,
            TETaskTimeOutCBFP timeOutProc, int protocolVersion) {
        if (cmdMsgLen < 0) {
            TELogFactory.getNormalLogger().error("iMapTask::iMapCmdRespNBCAndWaitResp iCmdMsgLen < 0.");
            return;
        }

        if (timeOut < 0) {
            TELogFactory.getNormalLogger().error("iMapTask::iMapCmdRespNBCAndWaitResp iTimeOut < 0.");
            return;
        }

        MSGPacketExt msg = null;
        MSGHead head = new MSGHead();
        head.msgType = (byte) TEITaskMgrConts.MSG_TYPE.MSG_RESPONSE_NBC.getValue();
        head.receiverProcID = (char)recvProcID;
        head.cmdCode = cmdCode;
        head.cmdHandle = (char) recvCmdHandle;
        if (null != cmdMsgData) {
            msg = new MSGPacketExt(head, cmdMsgData, cmdMsgLen);
            fillCmdMsgHead(msg);
            head.protocolVer = (byte) protocolVersion;
        }

        TEAppMgr teAppInstance = TEAppMgr.instance();
        if (null != teAppInstance && !teAppInstance.sendOneMsg_i(msg)) {
            TELogFactory.getNormalLogger().error("iMapTask::iMapCmdRespNBCAndWaitResp send msg fail.\n\n");
        } else {
            setTaskTimeOut(timeOut, timeOutProc);
        }
    }

    public boolean imapOutSynSendMsg(MSGPacketExt inMsg, MSGPacketExt[] outMsg, int timeOut) {
        int[] retCode = new int[1];
        retCode[0] = 0;
        return imapOutSynSendMsg(inMsg, outMsg, timeOut, retCode);

    }

    /**
     * Sends through imapOutSendMsg, addressed by the header's receiverModule rather than by
     * process, and then waits as imapCmdSynSendCB does. The timeout is checked by imapSynRecv only
     * after sending.
     */
    public boolean imapOutSynSendMsg(MSGPacketExt inMsg, MSGPacketExt[] outMsg, int timeOut,
            int[] retCode) {
        if (null == inMsg) {
            TELogFactory.getNormalLogger().error(
                    "iMapTask::iMapOutSynSendMsg fail, input para pInMsg=NULL\n");
            retCode[0] = 1;
            return false;
        }

        TEAppMgr teAppInstance = TEAppMgr.instance();
        if (null != teAppInstance) {
            if (!teAppInstance.imapOutSendMsg(inMsg, inMsg.mheader.receiverModule)) {
                return false;
            }
        }

        return imapSynRecv(outMsg, timeOut, retCode, 0, 0);
    }

    public int getTaskID() {
        return taskID;
    }

    /**
     * Stores the string in taskName; the integer taskID is untouched.
     */
    public void setTaskID(String taskID) {
        this.taskName = taskID;
    }

    /**
     * Returns 0 after a failed or skipped synchronous receive; otherwise it returns the arrival
     * time of the last accepted response.
     */
    public long getMsgTimeFlag() {
        mutexMsgArriveTime.lock();
        long time = msgArriveTime;
        mutexMsgArriveTime.unlock();
        return time;
    }

    /**
     * Returns 0 when 65535 serials are outstanding; otherwise it returns the next free serial
     * after curSyncMsgSn. Example: with curSyncMsgSn 5 and 6 in use, it returns 7. On int overflow
     * the search runs into negative values, and 0 is skipped to 1, so 0 stays reserved as the
     * failure value. The loop ends because the set is below capacity.
     */
    public int allocMsgSn() {
        syncMsgSnSetMutex.lock();
        try {
            if (syncMsgSnSet.size() >= 65535) {
                TELogFactory.getNormalLogger().error("iMapTask::AllocMsgSn m_SyncMsgSnSet is full.");
                return 0;
            }

            int tmp = 0;
            tmp = curSyncMsgSn;
            do {
                tmp++;
                if (0 == tmp) {
                    tmp = 1;
                }
            } while (syncMsgSnSet.contains(tmp));
            curSyncMsgSn = tmp;
            syncMsgSnSet.add(curSyncMsgSn);
            return curSyncMsgSn;
        } finally {
            syncMsgSnSetMutex.unlock();
        }

    }

    /**
     * Each serial from allocMsgSn must be revoked once, or the set grows toward its cap. Revoking
     * an unknown serial only logs an error.
     */
    public void revokeMsgSn(int msgSN) {
        syncMsgSnSetMutex.lock();
        try {
            if (syncMsgSnSet.contains(msgSN)) {
                syncMsgSnSet.remove(msgSN);
            } else {
                TELogFactory.getNormalLogger().error(String.format(
                        "iMapTask::RevokeMsgSn not found %d in m_SyncMsgSnSet", msgSN));
            }

        } finally {
            syncMsgSnSetMutex.unlock();
        }

    }

    /**
     * Returns null in this class.
     */
    public MSGPacketExt getCurReqMsg() {
        return null;
    }

    /**
     * Wraps the message in a block and puts it at the head of msgQueue with a 5 s deadline. It
     * returns false for null input or a failed enqueue.
     */
    public boolean enqueueHead(MSGPacketExt msg) {
        if (null == msg) {
            return false;
        }
        TEMessageBlock mb = new TEMessageBlock(msg);
        long timeout = System.currentTimeMillis() + 5000;
        if (-1 == msgQueue.enqueueHead(mb, timeout)) {
            TELogFactory.getNormalLogger().error(
                    String.format("iMapTask::EnqueueHead enqueue_head failure."));
            return false;
        }
        return true;
    }

    /**
     * Unlike imapSynRecvBySn, this method takes the first response of any kind, regardless of
     * errCode, cmdCode or serial, and reads with dequeueHead. A timeOut of 0 is accepted and gives
     * a deadline of now, and no result code is reported.
     */
    public boolean imapSynRecvEx(MSGPacketExt[] cmdMsg, int timeOut) {
        if (timeOut < 0) {
            return false;
        }
        imapSetTaskStateInterior(TEITaskMgrConts.TASK_EXEC_STAT.TASK_STATE_EXEC);

        TEMessageQueue tempQueue = new TEMessageQueue();
        tempQueue.setHighWaterMark(102400000);
        tempQueue.setLowWaterMark(102400000);
        long timeout = System.currentTimeMillis() + timeOut * 1000;
        MSGPacketExt tmpMsg = null;
        TEMessageBlock[] mb = new TEMessageBlock[1];
        boolean recvResult = false;
        while (true) {
            if (-1== msgQueue.dequeueHead(mb, timeout)) {
                TELogFactory.getNormalLogger().error(
                        "iMapTask::iMapSynRecvEx synrecv Timeout Exit!\n");
                break;
            }

            tmpMsg = mb[0].getBase();

            if ((TEITaskMgrConts.MSG_TYPE.MSG_RESPONSE_BC.getValue() == tmpMsg.mheader.msgType)
                    || (TEITaskMgrConts.MSG_TYPE.MSG_RESPONSE_NBC.getValue() == tmpMsg.mheader.msgType)
                    || (TEITaskMgrConts.MSG_TYPE.MSG_DISPFAIL_RSP.getValue() == tmpMsg.mheader.msgType)) {
                cmdMsg[0] = tmpMsg;
                recvResult = true;
                setMsgTimeFlag(TESystypes.imapGetMsgArriveTime(cmdMsg[0]));
                break;
            } else {
                // other messages are kept aside and restored to the task queue afterwards
                long enheadTimeout = System.currentTimeMillis() + 5000;
                if (-1 == tempQueue.enqueueHead(mb[0], enheadTimeout)) {
                    TELogFactory.getNormalLogger().error(
                            "iMapTask::iMapSynRecvEx pTempQueue->enqueue_head fail, this msg discard!\n");
                }
            }
        }

        while (!tempQueue.realQueue.isEmpty()) {
            // The emptiness check just above guarantees an element, so a deadline of 0 is used for
            // this dequeue.
            tempQueue.dequeueHead(mb, 0);
            long deheadTimeout = System.currentTimeMillis() + 5000;
            if (-1 == msgQueue.enqueueHead(mb[0], deheadTimeout)) {
                TELogFactory.getNormalLogger().error(
                        "iMapTask::iMapSynRecvEx m_pMsgQueue->enqueue_head fail, this msg discard!\n");
            }
        }

        if (recvResult) {
            TELogFactory.getNormalLogger().info("iMapTask::iMapSynRecvEx synrecv success!\n");
        } else {
            setMsgTimeFlag(0);
        }

        return recvResult;
    }

    /**
     * Full correlated round trip: allocate a serial, stamp it into the header, send, wait for a
     * response with the same cmdCode and serial, then revoke the serial. The send-failure path
     * also revokes, so no serial stays allocated. If inMsg carries cmdCode 0, only the serial is
     * matched. retCode is kept local and not returned.
     */
    public boolean imapCmdSynSendCBEx(MSGPacketExt inMsg, MSGPacketExt[] outMsg, int timeOut) {
        if (null == inMsg) {
            TELogFactory.getNormalLogger().error("iMapTask::iMapCmdSynSendCBEx pInMsg is null.");
            return false;
        }

        if (timeOut <= 0) {
            TELogFactory.getNormalLogger().error("iMapTask::iMapCmdSynSendCBEx TimeOut <=0.");
            return false;
        }
        int msgSn = allocMsgSn();
        if (0 == msgSn) {
            TELogFactory.getNormalLogger().error("iMapTask::iMapCmdSynSendCBEx AllocMsgSn return 0.");
            return false;
        }
        TESystypes.imapMsgSetSn(inMsg, msgSn);
        int cmdCode = inMsg.mheader.cmdCode;
        TEAppMgr teAppInstance = TEAppMgr.instance();
        if (null != teAppInstance) {
            if (!teAppInstance.sendOneMsg_i(inMsg)) {
                TELogFactory.getNormalLogger().error("iMapTask::iMapCmdSynSendCBEx send msg fail.\n\n");
                revokeMsgSn(msgSn);
                return false;
            }
        }
        int[] retCode = new int[1];
        boolean synRecvResult = imapSynRecvBySn(cmdCode, outMsg, msgSn, timeOut, retCode);
        revokeMsgSn(msgSn);
        return synRecvResult;
    }

    /**
     * Hook for responses, called by recvRespMsg with the header errCode as respType; it is empty
     * here.
     */
    public void imapTaskCmdResp(int respType, MSGPacketExt cmdMsg) {
    }

    /**
     * Called by recvTimerMsg for interval timers with the timer's scheduleID; the timer stays
     * registered.
     */
    public abstract void imapTaskTimeInterval(int scheduleID);

    /**
     * Receives every message that recvMsg classifies as a request.
     */
    public abstract void imapTaskCmdRecv(MSGPacketExt cmdMsg);

    public TETaskContext getContext() {
        return context;
    }

    public void setContext(TETaskContext context) {
        this.context = context;
    }
}
