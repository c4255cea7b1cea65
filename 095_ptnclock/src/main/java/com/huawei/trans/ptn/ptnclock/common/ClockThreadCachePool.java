/*
 * Holds process-wide clock state in one lazily created instance: per-device change-time masks for
 * PTP and PHY clocks, and a queue of pending device add, change and delete reports. Callers use
 * the time-mask maps, each behind its own lock, to tell whether a device's mask matches the one
 * saved by saveClockDataChgTime. addNotifyMsg merges reports per NE ID and clock type, so only one
 * event and the latest data per pair is kept. A daemon thread started by startRptNotifyThread
 * drains that map every 3000 ms into at most one add, one change and one delete report. Without
 * that thread, queued reports are never sent.
 */
package com.huawei.trans.ptn.ptnclock.common;

import com.huawei.network.qasn.m_q_nml_clock_model.QAsnClockNE;
import com.huawei.network.qasn.m_q_nml_clock_op.QAsnClockDevAddRpt;
import com.huawei.network.qasn.m_q_nml_clock_op.QAsnClockDevChangeRpt;
import com.huawei.network.qasn.m_q_nml_clock_op.QAsnClockDevDelRpt;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ClockThreadCachePool {

    private static ClockThreadCachePool threadCachePool = null;
    private Logger logger = LoggerFactory.getLogger(ClockThreadCachePool.class);

    /**
     * ptpClockLock guards ptpClockChgTimeMap, phyClockLock guards phyClockChgTimeMap, and rptLock
     * guards rptNotifyMap. Each plain HashMap is read or written only while its matching lock is
     * held.
     */
    private Lock ptpClockLock = new ReentrantLock();
    private Lock phyClockLock = new ReentrantLock();
    private Lock rptLock = new ReentrantLock();
    /**
     * Maps a device ID to the last saved time mask, which isClockDataSame compares with
     * String.equals.
     */
    private transient Map<String, String> ptpClockChgTimeMap = new HashMap<>();
    private transient Map<String, String> phyClockChgTimeMap = new HashMap<>();
    /**
     * The outer key is the NE ID taken from the report and the inner key is the clock type, so
     * each pair holds at most one pending event.
     */
    private transient Map<Integer /*neId*/, Map<Integer /*clockType*/, RptNotifyData>> rptNotifyMap = new HashMap<>();
    /**
     * Pause in milliseconds after each flush. The real period is therefore 3000 ms plus the time
     * spent sending.
     */
    private static final int NEXT_RPT_TIME = 3000;
    /**
     * The one thread allowed to keep looping; RptRunnable exits once this field no longer refers
     * to it.
     */
    private Thread rptMainThread;

    private ClockThreadCachePool() {
        logger.info("start new ClockThreadCachePool instance");
    }

    /**
     * Returns the existing instance, or creates it on the first call.
     */
    public static ClockThreadCachePool getInstance() {
        if (null != threadCachePool) {
            return threadCachePool;
        }
        threadCachePool = new ClockThreadCachePool();
        return threadCachePool;
    }

    /**
     * 时钟配置、状态是否同步
     *
     * @param clockType 包含 ptp phy
     * @param devId     设备ID
     * @param timeMask  变更时间
     * @return true if the cached change time equals timeMask
     */
    public boolean isClockDataSame(int clockType, String devId, String timeMask) {
        // PTP and PHY select a map; any other clock type returns false without touching either
        // map.
        if (ClockConstant.ClockTypeQAsnEnum.PTP == clockType) {
            try {
                ptpClockLock.lock();
                // True only when an entry exists and equals timeMask exactly. For example, with
                // "A" saved, a query for "A" gives true, while a query for "B", or any query with
                // nothing saved, gives false.
                return ptpClockChgTimeMap.containsKey(devId) && ptpClockChgTimeMap.get(devId).equals(timeMask);
            } finally {
                ptpClockLock.unlock();
            }
        } else if (ClockConstant.ClockTypeQAsnEnum.PHY == clockType) {
            try {
                phyClockLock.lock();
                return phyClockChgTimeMap.containsKey(devId) && phyClockChgTimeMap.get(devId).equals(timeMask);
            } finally {
                phyClockLock.unlock();
            }
        }
        return false;
    }

    /**
     * 记录时钟配置、状态是否同步
     *
     * @param clockType 包含 ptp phy
     * @param devId     设备ID
     * @param timeMask  变更时间
     */
    public void saveClockDataChgTime(int clockType, String devId, String timeMask) {
        if (ClockConstant.ClockTypeQAsnEnum.PTP == clockType) {
            try {
                ptpClockLock.lock();
                // Overwrites any earlier mask for the device, so the latest save wins.
                ptpClockChgTimeMap.put(devId, timeMask);
            } finally {
                ptpClockLock.unlock();
            }

        } else if (ClockConstant.ClockTypeQAsnEnum.PHY == clockType) {
            try {
                phyClockLock.lock();
                phyClockChgTimeMap.put(devId, timeMask);
            } finally {
                phyClockLock.unlock();
            }
        } else {
            // Unknown clock types are only logged; nothing is stored.
            logger.info("clockType error");
        }
    }

    /**
     * 删除时钟配置、状态
     *
     * @param clockType 包含 ptp phy
     * @param devId     设备ID
     */
    public void delClockDataChgTimeByClockType(int clockType, String devId) {
        if (ClockConstant.ClockTypeQAsnEnum.PTP == clockType) {
            try {
                ptpClockLock.lock();
                // Removing a device that has no entry changes nothing.
                ptpClockChgTimeMap.remove(devId);
            } finally {
                ptpClockLock.unlock();
            }
        } else if (ClockConstant.ClockTypeQAsnEnum.PHY == clockType) {
            try {
                phyClockLock.lock();
                phyClockChgTimeMap.remove(devId);
            } finally {
                phyClockLock.unlock();
            }
        } else {
            logger.info("clockType error");
        }
    }

    /**
     * 根据网元ID删除PHY、PTP时钟配置、状态
     *
     * @param devId 设备ID
     */
    public void delClockDataChgTimeByDevID(String devId) {
        try {
            ptpClockLock.lock();
            // Both two-lock methods take PTP and then PHY, in the same order, so these two methods
            // never hold the locks in opposite orders.
            phyClockLock.lock();
            ptpClockChgTimeMap.remove(devId);
            phyClockChgTimeMap.remove(devId);
        } finally {
            ptpClockLock.unlock();
            phyClockLock.unlock();
        }
    }

    /**
     * 删除所有缓存的时钟配置、状态
     */
    public void clearAllClockDataChgTime() {
        try {
            ptpClockLock.lock();
            phyClockLock.lock();
            ptpClockChgTimeMap.clear();
            phyClockChgTimeMap.clear();
        } finally {
            ptpClockLock.unlock();
            phyClockLock.unlock();
        }
    }

    /**
     * 上报线程
     */
    public class RptRunnable implements Runnable {
        @Override
        public void run() {
            Thread thisThread = Thread.currentThread();
            // Keeps looping while this thread is still the registered one. stopRptNotifyThread
            // nulls rptMainThread and startRptNotifyThread replaces it, so an old thread leaves at
            // its next check.
            while (thisThread == rptMainThread) {
                sendRptNotifyMsg();
                try {
                    // An interrupt ends the loop. An interrupt that arrived while sending leaves
                    // the flag set, so this sleep throws at once.
                    Thread.sleep(NEXT_RPT_TIME);
                } catch (InterruptedException e) {
                    logger.error(e.getMessage(), e);
                    break;
                }
            }
        }
    }

    /**
     * 合并上报 缓存 notifyData 实体
     */
    private class RptNotifyData {
        /**
         * sendRptNotifyMsg sorts entries by this code into Add, Change or Del; any other value is
         * logged and dropped.
         */
        public int eventId;
        public QAsnClockNE notifyData;
    }

    /**
     * 将或将要上报的数据放入缓存
     */
    public void addNotifyMsg(int eventId, int clockType, QAsnClockNE notifyData) {
        try {
            rptLock.lock();
            // recheckFDN runs before neID is read, because neID becomes the outer map key.
            ClockUtil.recheckFDN(notifyData);
            Map<Integer, RptNotifyData> devMap = rptNotifyMap.get(notifyData.neID);
            if (null != devMap) {
                RptNotifyData data = devMap.get(clockType);
                if (null != data) {
                    // A pending entry already exists. A pending Add stays Add unless a Del arrives;
                    // otherwise a new Add is recorded as Change and the NE is not added twice in
                    // one batch. A Del replaces whatever was pending.
                    if (ClockQCmdCode.QEvent_ClockDevAdd == data.eventId
                        && ClockQCmdCode.QEvent_ClockDevDel != eventId) {
                        // Trace: a pending Add followed by a Change stays Add, and a pending Add
                        // followed by a Del becomes Del. A pending Del followed by an Add becomes
                        // Change, and a pending Change followed by a Del becomes Del.
                        eventId = ClockQCmdCode.QEvent_ClockDevAdd;
                    } else if (ClockQCmdCode.QEvent_ClockDevAdd == eventId) {
                        eventId = ClockQCmdCode.QEvent_ClockDevChange;
                    }
                    // In every case the newest notifyData replaces the pending one, so only the
                    // last state within one flush window is reported.
                    data.eventId = eventId;
                    data.notifyData = notifyData;
                } else {
                    data = new RptNotifyData();
                    data.eventId = eventId;
                    data.notifyData = notifyData;
                    devMap.put(clockType, data);
                }
            } else {
                // This is the first pending report for this NE. The event is stored as given, even
                // when it is a Change or a Del.
                devMap = new HashMap<>();
                RptNotifyData data = new RptNotifyData();
                data.eventId = eventId;
                data.notifyData = notifyData;
                devMap.put(clockType, data);
                rptNotifyMap.put(notifyData.neID, devMap);
            }
        } finally {
            rptLock.unlock();
        }
    }

    /**
     * Takes the cached add, change and delete reports, clears the cache, then sends them
     */
    private void sendRptNotifyMsg() {
        // Built fresh on each flush; each list stays empty unless an entry with that event code is
        // pending.
        QAsnClockDevAddRpt addRpt = new QAsnClockDevAddRpt();
        QAsnClockDevChangeRpt modifyRpt = new QAsnClockDevChangeRpt();
        QAsnClockDevDelRpt delRpt = new QAsnClockDevDelRpt();
        try {
            rptLock.lock();
            Map<Integer, RptNotifyData> notifyDevMap = null;
            for (Map.Entry<Integer, Map<Integer, RptNotifyData>> entry : rptNotifyMap.entrySet()) {
                notifyDevMap = entry.getValue();
                RptNotifyData rptData = null;
                for (Map.Entry<Integer, RptNotifyData> devEntry : notifyDevMap.entrySet()) {
                    rptData = devEntry.getValue();
                    if (ClockQCmdCode.QEvent_ClockDevAdd == rptData.eventId) {
                        addRpt.clockNEList.add(rptData.notifyData);
                    } else if (ClockQCmdCode.QEvent_ClockDevChange == rptData.eventId) {
                        modifyRpt.clockNEList.add(rptData.notifyData);
                    } else if (ClockQCmdCode.QEvent_ClockDevDel == rptData.eventId) {
                        delRpt.clockNEList.add(rptData.notifyData);
                    } else {
                        // An unknown event code is logged and then lost, because the cache is
                        // cleared below in any case.
                        logger.error("error rptData.eventId, eventId=" + rptData.eventId);
                    }
                }
            }
            // 重置缓存
            clearAllRptChgInfo();
        } finally {
            // clearAllRptChgInfo above took rptLock again. ReentrantLock lets the holding thread
            // re-enter, so the lock is fully released only after this unlock.
            rptLock.unlock();
        }
        // 合并上报
        if (!addRpt.clockNEList.isEmpty()) {
            // Sending happens after the lock is released, so addNotifyMsg is not blocked during
            // sends, and reports queued in the meantime go out in the next flush. Adds are sent
            // before changes, and changes before deletes.
            ClockUtil.sendNoReliableEvent(ClockQCmdCode.QEvent_ClockDevAdd, addRpt);
        }
        if (!modifyRpt.clockNEList.isEmpty()) {
            ClockUtil.sendNoReliableEvent(ClockQCmdCode.QEvent_ClockDevChange, modifyRpt);
        }
        if (!delRpt.clockNEList.isEmpty()) {
            ClockUtil.sendNoReliableEvent(ClockQCmdCode.QEvent_ClockDevDel, delRpt);
        }
    }

    /**
     * Stops any running report thread and starts a new one
     */
    public void startRptNotifyThread() {
        // Stopping first makes an older thread see rptMainThread change and exit, so it does not
        // keep flushing alongside the new one.
        stopRptNotifyThread();
        Runnable run = new RptRunnable();
        this.rptMainThread = new Thread(run);
        this.rptMainThread.setName("Clock Rpt Main Thread");
        // A daemon thread, so it does not by itself keep the JVM running.
        this.rptMainThread.setDaemon(true);
        this.rptMainThread.start();
    }

    /**
     * 停止上报
     */
    public void stopRptNotifyThread() {
        Thread oldThread = rptMainThread;
        // The field is cleared before the interrupt, so the loop's identity check fails on its
        // next pass even if the thread was not sleeping.
        rptMainThread = null;
        if (null != oldThread) {
            // Does nothing when no thread was started, and does not wait for the thread to finish.
            oldThread.interrupt();
        }
    }

    /**
     * Clears the cached report data
     */
    public void clearAllRptChgInfo() {
        try {
            rptLock.lock();
            // Drops all pending reports without sending them. Activator.stop calls this before it
            // stops the thread.
            rptNotifyMap.clear();
        } finally {
            rptLock.unlock();
        }
    }


}
