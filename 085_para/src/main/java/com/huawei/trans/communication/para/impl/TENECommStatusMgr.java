/*
 * Tracks the last known communication status per NE id in a static concurrent map.
 * isCommStatusChanged detects and records changes, getNeCommStatus reads them, addNeCommStatus
 * sets them directly, and delNeCommStatus removes them when an NE is deleted.
 */
package com.huawei.trans.communication.para.impl;

import com.huawei.trans.communication.para.service.ITENECommStatusService;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TENECommStatusMgr implements ITENECommStatusService {
    private final Logger logger = LoggerFactory.getLogger(TENECommStatusMgr.class);
    private static volatile TENECommStatusMgr uniqueInstance = null;
    private static Map<Integer, Integer> commuStatusMap = new ConcurrentHashMap<Integer, Integer>();

    /**
     * The whole method is synchronized, so the instance is created once, at the cost of taking the
     * lock on every call.
     */
    public static synchronized TENECommStatusMgr getInstance() {

        if (null == uniqueInstance) {
            uniqueInstance = new TENECommStatusMgr();
        }

        return uniqueInstance;
    }

    private TENECommStatusMgr() {}

    @Override
    public void addNeCommStatus(int iDevID, int iCommuStatus) {
        commuStatusMap.put(iDevID, iCommuStatus);
    }

    @Override
    public void delNeCommStatus(int iDevID) {
        if (commuStatusMap.containsKey(iDevID)) {
            commuStatusMap.remove(iDevID);
        }
    }

    @Override
    public int getNeCommStatus(int iDevID) {
        Integer value = commuStatusMap.get(iDevID);
        if (value != null) {
            return value;
        }
        // -1 stands for an NE with no recorded status.
        return -1;
    }

    @Override
    public boolean isCommStatusChanged(int iDevID, int result) {
        boolean bCommuStatusChanged = false;
        Integer status = commuStatusMap.get(iDevID);
        if (null != status) {
            logger.debug("ne Commu status map count=" + commuStatusMap.size() + "," + "neid = " + iDevID
                                + ", new loginstate = " + result);
            // status is unboxed here, so the values are compared, not the Integer objects.
            if (status != result) {
                commuStatusMap.put(iDevID, result);
                bCommuStatusChanged = true;
                logger.info("ne Commu status changed, neid=" + iDevID + ", old loginstatus=" + status
                                    + ",new loginstatus=" + result);

            }
        } else {
            bCommuStatusChanged = true;
            commuStatusMap.put(iDevID, result);
        }
        return bCommuStatusChanged;
    }

}
