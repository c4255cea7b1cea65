/*
 * Keeps one shared instance, created on first request, that holds the current alarm filter and a
 * temporary alarm vector so callers can pass them between each other. Both values are null until
 * set. Only getInstance is synchronized; the getters and setters do no locking of their own.
 */
package com.huawei.nglct.nemgr.necommon.fault;

import java.util.Vector;

public class TEAlarmFilterMgr {

    private TECurrentAlarmFilter tECurrentAlarmFilter = null;

    private Vector<?> tempAlarmVector = null;

    private static TEAlarmFilterMgr instance = null;

    private TEAlarmFilterMgr() {}

    /**
     * Being synchronized means that concurrent first calls still create just one instance.
     */
    public static synchronized TEAlarmFilterMgr getInstance() {
        if (instance == null) {
            instance = new TEAlarmFilterMgr();
        }
        return instance;
    }

    /**
     * @return the tECurrentAlarmFilter
     */
    public TECurrentAlarmFilter getTECurrentAlarmFilter() {
        return this.tECurrentAlarmFilter;
    }

    /**
     * @param currentAlarmFilter the tECurrentAlarmFilter to set
     */
    public void setTECurrentAlarmFilter(TECurrentAlarmFilter currentAlarmFilter) {
        this.tECurrentAlarmFilter = currentAlarmFilter;
    }

    /**
     * @return the tempAlarmVector
     */
    public Vector<?> getTempAlarmVector() {
        return this.tempAlarmVector;
    }

    /**
     * @param tempAlarmVector the tempAlarmVector to set
     */
    public void setTempAlarmVector(Vector<?> tempAlarmVector) {
        this.tempAlarmVector = tempAlarmVector;
    }

}
