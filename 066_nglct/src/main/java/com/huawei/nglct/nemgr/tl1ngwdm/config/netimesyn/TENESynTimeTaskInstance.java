/*
 * Keeps one java.util.Timer per NE id for periodic automatic time sync, behind a lazily created
 * singleton. handleSynTimeTask always cancels and removes the NE's existing timer first. It then
 * reads the saved sync info and schedules a TENESynTimeAutoTask at a fixed rate only in mode "2"
 * with a start date and a cycle both present.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.config.netimesyn;

import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;

public class TENESynTimeTaskInstance {
    /**
     * Keys are boxed NE ids; values are the Timers running each NE's auto-sync task.
     */
    private Map taskInstanceMap = new HashMap();

    private static TENESynTimeTaskInstance instance = null;

    private TENESynTimeTaskInstance() {
    }
    
    public static synchronized TENESynTimeTaskInstance getInstance() {
        if (null == instance) {
            instance = new TENESynTimeTaskInstance();
        }
        
        return instance;        
    }
    
    public Timer getTaskInstanceByNeId(int neId) {
        return (Timer) taskInstanceMap.get(new Integer(neId));
    }
    
    public void addInstance(int neId, Timer instance) {
        taskInstanceMap.put(new Integer(neId), instance);
    }
    
    public void removeInstanceByNeId(int neId) {
        taskInstanceMap.remove(new Integer(neId));
    }
    
    public void handleSynTimeTask(int neid, String synMode) {
        Timer task = getInstance().getTaskInstanceByNeId(neid);

        // The old timer is cancelled even when no new one is scheduled, so switching to another
        // mode stops automatic sync for that NE.
        if (null != task) {
            task.cancel();
            getInstance().removeInstanceByNeId(neid);
        }
        TENESynTimeData synTimeInfo = TENESynFileMgr.getNeSynTimeInfo(neid);
        if (synTimeInfo == null) {
            return;
        }
        String startTimeStr = synTimeInfo.getSynStartDate();
        String cycleStr = synTimeInfo.getAutoSynCycle();
        if (!(synMode.equals("2")
                && !startTimeStr.equals("")
                && !cycleStr.equals(""))) {
            return;
        }
        
        Timer timerTask = new Timer();
        TENESynTimeAutoTask newTask = new TENESynTimeAutoTask(neid);
        
        getInstance().addInstance(neid, timerTask);
        long startTime = Long.parseLong(startTimeStr);
        // The stored cycle is days minus one: "0" gives 86,400,000 ms (one day), and "6" gives
        // seven days.
        long cycle = (Long.parseLong(cycleStr) + 1) * 24 * 3600 * 1000;
        long currTime = new GregorianCalendar().getTimeInMillis();
        // move a past start time forward to the next cycle boundary
        if (startTime - 1000 < currTime) {
            // Whole cycles already elapsed; with a one-day cycle and a start 2.5 days ago, times
            // is 2 and the start moves 3 days forward, half a day ahead of now.
            long times = (currTime - startTime) / cycle;
            startTime += cycle * (times + 1);
        }
            
        timerTask.scheduleAtFixedRate(newTask, new Date(startTime), cycle);

    }

}
