/*
 * Keeps the shared scheduler state for ping test messages: a map from test name to pending
 * message, and a per-device count of device calls in flight, capped at 15. Messages enter through
 * push, which records them and hands them to the set pool at once; stop flags them by resource id,
 * and remove drops them when a message tears itself down. Messages call getToken before each
 * device operation and releaseToken after it, so each successful getToken must be matched by one
 * release. Every method that touches the two HashMaps is synchronized on the single instance.
 */
package com.huawei.nglct.smartping.scheduler;

import com.huawei.nglct.cbb.log.TELogFactory;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.springframework.util.CollectionUtils;

/**
 * Diagnose Scheduler Cache
 */
public final class SmartPingSchedulerCache {
    private static final Logger LOGGER = TELogFactory.getE2ELogger();

    /**
     * The single shared instance; the private constructor keeps any other from being made.
     */
    private static final SmartPingSchedulerCache INSTANCE = new SmartPingSchedulerCache();

    /**
     * DEV_MAX_EXCUTE_NUMBER
     * 最大运行数量 默认15 并发15
     */
    private static final int DEV_MAX_EXCUTE_NUMBER = 15;

    /**
     * 最小运行数量
     */
    private static final int DEV_MIN_EXCUTE_NUMBER = 1;

    private SmartPingSchedulerCache() {
    }

    /**
     * 保存消息TestName和对应的消息
     */
    private final Map<String, SmartPingSchedulerMsg> MAPMSG = new HashMap<String, SmartPingSchedulerMsg>();

    /**
     * 保存设备id和对应的并发控制个数
     */
    private final Map<Integer, DevHandler> DEVMAP = new HashMap<Integer, DevHandler>();

    /**
     * 获取SmartPingSchedulerCache对象
     * @return SmartPingSchedulerCache对象
     */
    public static SmartPingSchedulerCache getInstance() {
        return INSTANCE;
    }

    /**
     * 添加消息到缓存队列
     * @param oDiagMsg oDiagMsg
     */
    public synchronized void push(SmartPingSchedulerMsg oDiagMsg) {
        // Messages with no test case are ignored entirely: they are neither cached nor run.
        if (null != oDiagMsg && null != oDiagMsg.getTestCase()) {
            String strTestName = oDiagMsg.getTestCase().getTestName();
            // Keyed by test name, so a second message with the same name replaces the first in the
            // map, though the first was already submitted to run.
            MAPMSG.put(strTestName, oDiagMsg);
            // execute runs the message with no delay on the set pool; from there the message
            // schedules its own later steps.
            SmartPingSchedulerQueue.getInstance().getSetQueue().execute(oDiagMsg);
            LOGGER.info("Enter into SmartPingSchedulerCache push(), The testName is " + strTestName);
        }
    }

    /**
     * 清除缓存队列
     * @param oDiagMsg oDiagMsg
     */
    public synchronized void remove(SmartPingSchedulerMsg oDiagMsg) {
        if (null != oDiagMsg && null != oDiagMsg.getTestCase()) {
            String strTestName = oDiagMsg.getTestCase().getTestName();
            if (MAPMSG.containsKey(strTestName)) {
                MAPMSG.remove(strTestName);
            }
            LOGGER.info("Enter into SmartPingSchedulerCache remove(), The testName is " + strTestName);
        }
    }

    /**
     * 停止缓存队列中特定id的消息
     * @param listResID listResID
     */
    public synchronized void stop(Collection<Integer> listResID) {
        // Null or empty input does nothing.
        if (CollectionUtils.isEmpty(listResID)) {
            return;
        }
        String strTestName = null;
        SmartPingSchedulerMsg oMsg = null;
        for (Integer resID: listResID) {
            // Only messages cached under a name of the form SmartPing plus the id are found; ids
            // with no cached message are skipped silently.
            strTestName = "SmartPing" + resID;
            if (MAPMSG.containsKey(strTestName)) {
                oMsg = MAPMSG.get(strTestName);
                // No token is released here: the message holds one only during a device call and
                // releases it itself, so other tests on the same device keep their slots.
                // The flag is only read on the message's next run or after its current device call
                // returns; an operation already in progress is not interrupted.
                oMsg.setStopped(true);
                LOGGER.info("Enter into SmartPingSchedulerCache stop(), The testName is " + strTestName + " is stoped.");
            }
        }
    }

    /**
     * 获取并发的token
     * @param iDevID iDevID
     * @return true false
     */
    public synchronized Boolean getToken(int iDevID) {
        // A device already in the map gets a slot only while fewer than 15 calls are counted: at
        // 14 the count becomes 15 and true is returned, at 15 the call returns false and the
        // caller retries later.
        if (DEVMAP.containsKey(iDevID)) {
            DevHandler handler = DEVMAP.get(iDevID);
            int iRunning = handler.getRuningNum();
            if (SmartPingSchedulerCache.DEV_MAX_EXCUTE_NUMBER > iRunning) {
                iRunning++;
                handler.setRuningNum(iRunning);
                LOGGER.info("Enter into SmartPingSchedulerCache getToken(), The DevID is " + iDevID + ", iRunning = " + iRunning);
                return true;
            } else {
                return false;
            }
        } else {
            // The first request for a device creates its entry already holding one slot, so no
            // separate setup call is needed.
            DevHandler handler = new DevHandler();
            handler.setDevID(iDevID);
            handler.setRuningNum(SmartPingSchedulerCache.DEV_MIN_EXCUTE_NUMBER);
            DEVMAP.put(iDevID, handler);
            LOGGER.info("Enter into SmartPingSchedulerCache getToken(), The DevID is " + iDevID + ", iRunning = " + SmartPingSchedulerCache.DEV_MIN_EXCUTE_NUMBER);
            return true;
        }
    }

    /**
     * 释放并发token
     * @param iDevID iDevID
     */
    public synchronized void releaseToken(int iDevID) {
        // Unknown device ids are ignored. Falling below 1 removes the entry: count 1 goes to 0 and
        // the device disappears, so the next getToken starts it fresh at 1.
        if (DEVMAP.containsKey(iDevID)) {
            DevHandler handler = DEVMAP.get(iDevID);
            int iRunning = handler.getRuningNum();
            iRunning --;
            if (SmartPingSchedulerCache.DEV_MIN_EXCUTE_NUMBER > iRunning) {
                DEVMAP.remove(iDevID);
            } else {
                handler.setRuningNum(iRunning);
            }
        }
    }

    /**
     * 释放所有的并发token
     * @param iDevID iDevID
     */
    public synchronized void releaseAllToken(int iDevID) {
        // Same check as releaseToken, but a device left with calls running has its count reset to
        // 0 instead of decremented: count 4 becomes 0, while count 1 removes the entry. A later
        // releaseToken on a count of 0 yields -1 and removes the entry.
        if (DEVMAP.containsKey(iDevID)) {
            DevHandler handler = DEVMAP.get(iDevID);
            int iRunning = handler.getRuningNum();
            iRunning --;
            if (SmartPingSchedulerCache.DEV_MIN_EXCUTE_NUMBER > iRunning) {
                DEVMAP.remove(iDevID);
            } else {
                handler.setRuningNum(0);
            }
        }
    }
}
