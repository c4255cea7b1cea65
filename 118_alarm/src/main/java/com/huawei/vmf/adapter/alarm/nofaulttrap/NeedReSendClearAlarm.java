/*
 * Retries alarm clears that an earlier clear left unsettled, on a fixed schedule. Items queued
 * through putToList are scanned once a second while a lock on the shared static list is held. An
 * item gets a first attempt once it is 10 s old, a second at 20 s, and a last one at 30 s, after
 * which it is removed whatever happens; a successful earlier attempt removes it sooner. Each
 * attempt finds the current alarms for the item's serials on its device, asks for them to be
 * cleared, and polls the clear progress until it ends.
 */
package com.huawei.vmf.adapter.alarm.nofaulttrap;

import com.huawei.vmf.adapter.alarm.util.AlarmOperationUtil;
import com.huawei.vmf.adapter.common.fdn.NEUniResIDParser;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Recovery single Returns the information for the service flow
 *
 */
public final class NeedReSendClearAlarm extends TimerTask {

    private static final Logger LOGGER = LoggerFactory.getLogger(NeedReSendClearAlarm.class.getName());

    // singleton, scheduled on its own timer
    private static final NeedReSendClearAlarm INSTANCE = new NeedReSendClearAlarm();

    // iSS name FM3->iMapSev
    public static final int FAULT_CMD_APP_TO_SVR_RECOVER_ALM_BY_FDN_DEVSN = 0x11cE;

    // Interface not called iSS warning clearing
    public static final byte EMF_FAULT_CLEARALARM_TASKMGR_ID = 5;

    /**
     * These labels are passed to sendToFm and appear only in its log line.
     */
    public static final String SEND_FIRST_FLAG = "frist";

    public static final String SEND_SECOND_FLAG = "second";

    public static final String SEND_THIRD_FLAG = "third";

    // 10s
    public static final int SEND_PERIOD = 10 * 1000;

    // Send 3 times
    public static final int SEND_COUNT = 3;

    // Caching up to 1000 fails to handle
    private static final int MAX_NEED_SEND_NUM = 1000;

    // Types need to give FM to resend alarm
    private static List<ClearAlmItem> needReSendAlmList = new ArrayList<ClearAlmItem>();

    /**
     * private Constructor, schedules this task every second
     */
    private NeedReSendClearAlarm() {

        // INSTANCE is built when the class is initialised, so the first use of the class starts
        // this timer; start() itself only logs.
        Timer timer = new Timer();
        // First run after one second, then one every second.
        timer.schedule(this, 1000, 1000);
    }

    /**
     * Singleton access mode gets an instance
     *
     */

    public static NeedReSendClearAlarm getInstance() {
        return INSTANCE;
    }

    /**
     * run send fm
     */
    public void run() {
        synchronized (needReSendAlmList) {
            // An explicit iterator lets items be removed while the list is being walked.
            Iterator<ClearAlmItem> iter = needReSendAlmList.iterator();
            // need list to do send
            while (iter.hasNext()) {
                Long nowTime = System.currentTimeMillis();
                // The ages are tested from the oldest down, so an item first seen late, for
                // example at 25 s with no flags set, gets only the second attempt and then the
                // last one at 30 s.
                ClearAlmItem clearAlm = iter.next();
                // 30s
                if ((nowTime - clearAlm.lastSendTime) >= (SEND_PERIOD * SEND_COUNT)) {

                    // send to FM
                    sendToFm(clearAlm, SEND_THIRD_FLAG);
                    // send done
                    iter.remove();
                } else if (!clearAlm.second_send_flag && (nowTime - clearAlm.lastSendTime) >= (SEND_PERIOD * 2)) {
                    // 20s
                    clearAlm.second_send_flag = true;
                    // The flag is set before sending, so a failed second attempt is not repeated
                    // and the item waits for the 30 s attempt.
                    Boolean ret = sendToFm(clearAlm, SEND_SECOND_FLAG);
                    if (ret) {
                        iter.remove();
                    }
                } else if (!clearAlm.first_send_flag && (nowTime - clearAlm.lastSendTime) >= SEND_PERIOD) {
                    // 10s
                    clearAlm.first_send_flag = true;
                    Boolean ret = sendToFm(clearAlm, SEND_FIRST_FLAG);
                    if (ret) {
                        iter.remove();
                    }
                }
            }
        }
    }

    /**
     * send→FM
     */
    private Boolean sendToFm(ClearAlmItem clearAlm, String sendCount) {
        LOGGER.error("NeedReSendClearAlarm: sendCount = {}, time toSend MSG to iMap FM  iDevID = {}, SNlist is:{}",
                sendCount, clearAlm.iDevID, clearAlm.strclearSNList);
        // Counts attempts on this item, one for each call.
        clearAlm.sendCount++;

        try {

            String fdn = new NEUniResIDParser(clearAlm.iDevID).serialize();
            // query AlarmCurrent
            Map<Long, Long> curAlmCsn2DevCsn = AlarmOperationUtil.queryCurCsnAndDevCsn(fdn, clearAlm.clearDevSnList);
            // If no current alarm matches, the attempt counts as a failure and the item stays
            // queued for its next stage.
            if (curAlmCsn2DevCsn.isEmpty()) {
                return false;
            }
            List<Long> igCsnList = new ArrayList<Long>();
            List<Long> notExCsnList = new ArrayList<Long>();
            List<Long> failedCsnList = new ArrayList<Long>();
            List<Long> curCsnList = new ArrayList<Long>(curAlmCsn2DevCsn.keySet());
            String userName = "";
            if (curCsnList.isEmpty()) {
                return false;
            } else {
                // This runs on the timer thread while run holds the list lock, so putToList waits
                // until the request and its polling finish.
                String clearRsp = AlarmOperationUtil.clearAlarmByCsn(curCsnList, userName);
                if (clearRsp == null) {
                    return false;
                }
                int ret;
                while (true) {
                    ret = AlarmOperationUtil.queryAlarmClearProgress(clearRsp, failedCsnList, igCsnList, notExCsnList);
                    // 1 means the clear is still in progress
                    if (ret != 1) {
                        break;
                    }
                    // Polls every 5 ms with no limit until the query returns a value other than 1.
                    Thread.sleep(5);
                }
                LOGGER.info("NeedReSendClearAlarm: SendToFm clear alarm successfully.");
                return true;
            }

        } catch (IOException e) {
            // Errors count as failures; the run loop then keeps the item unless this was its 30 s
            // attempt.
            LOGGER.info("NeedReSendClearAlarm: IOException {}.", e);
            return false;
        } catch (InterruptedException e) {
            LOGGER.info("NeedReSendClearAlarm: InterruptedException {}.", e);
            return false;
        }
    }

    /**
     * public start
     */
    public void start() {
        LOGGER.info("startNeedReSendClearAlarm");
    }

    /**
     * add clear information to list
     */

    public void putToList(ClearAlmItem clearAlm) {
        synchronized (needReSendAlmList) {
            // Once the list holds 1000 entries, a new item is dropped and only a log line is
            // written.
            if (needReSendAlmList.size() < MAX_NEED_SEND_NUM) {
                needReSendAlmList.add(clearAlm);
                LOGGER.info("needReSendAlmList PutToList iDevID = {}, SNlist is:{}, curlistsize: {}", clearAlm.iDevID,
                        clearAlm.strclearSNList, needReSendAlmList.size());
            } else {
                LOGGER.info("needReSendAlmList if full");
            }
        }
    }

}
