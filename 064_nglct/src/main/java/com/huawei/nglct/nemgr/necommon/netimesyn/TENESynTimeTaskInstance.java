package com.huawei.nglct.nemgr.necommon.netimesyn;

import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;

/**
 * Process-wide registry of one sync Timer per NE ID. Access is not synchronized beyond
 * getInstance.
 */
public class TENESynTimeTaskInstance {

    private Map<Integer, Timer> taskInstanceMap = new HashMap<Integer, Timer>();

    private static TENESynTimeTaskInstance instance = null;

    private TENESynTimeTaskInstance() {

    }
/**
 *
 * Get the single instance, creating it on first use; the method is synchronized.
 *
 */
    public static synchronized TENESynTimeTaskInstance getInstance() {
        if (instance == null) {
            instance = new TENESynTimeTaskInstance();
        }
        return instance;
    }

    /**
     * Get task instance for network element number
     */
    public Timer getTaskInstanceByNeId(final int neId) {
        return taskInstanceMap.get(neId);
    }

    /**
     * Add the instances in the Map
     */
    public void addInstance(final int neId, final Timer instance) {
        taskInstanceMap.put(neId, instance);
    }

    /**
     * Delete instances in the Map
     */
    public void removeInstanceByNeId(final int neId) {
        taskInstanceMap.remove(neId);
    }

    /**
     * Processing the time synchronization task
     */
    public void handleSynTimeTask(final int neid, final String synMode) {
        // This uses the static instance, so getInstance must have been called first; every caller
        // here does.
        Timer task = instance.getTaskInstanceByNeId(neid);
        // Cancelling first guarantees at most one running timer per NE, whatever the new mode is.
        if (task != null) { // cancel the previous automatic
            task.cancel();
            instance.removeInstanceByNeId(neid);
        }

        if (synMode.equals(TENESynTimeData.NM_SYN_MODE)) { // is auto
                                                           // time sync then
                                                           // create the
                                                           // task
            Timer timerTask = new Timer();
            TENESynTimeAutoTask newTask = new TENESynTimeAutoTask(neid);
            TENESynTimeData synTimeInfo = TENESynFileMgr.getNeSynTimeInfo(neid);
            getInstance().addInstance(neid, timerTask);
            long startTime = Long.parseLong(synTimeInfo.getSynStartDate());
            // cycle to millisecond
            long cycle = (Long.parseLong(synTimeInfo.getAutoSynCycle()) + 1) * 24 * 3600 * 1000; // N+1cycles
            long currTime = new GregorianCalendar().getTimeInMillis();
            // A start time in the past, or within one second of now, moves forward to the next
            // cycle boundary. For example, with a start 2.5 days ago and a 1-day cycle, times is 2
            // and the first run is 0.5 days from now.
            if (startTime - 1000 < currTime) {
                long times = (currTime - startTime) / cycle; // N
                startTime = startTime + cycle * (times + 1);
            }
            // Fixed-rate scheduling keeps later runs aligned to the start time rather than
            // drifting with execution delay.
            timerTask.scheduleAtFixedRate(newTask, new Date(startTime), cycle);
        }
    }
}
