/*
 * Keeps one java.util.Timer per NE ID in a lazily created singleton map, and rebuilds an NE's
 * automatic sync schedule when its mode changes. Any existing Timer is cancelled and removed, and
 * for mode 2 a new fixed-rate Timer is created and registered.
 */
package com.huawei.nglct.nemgr.wdm.netimesyn;

import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;

/**
 * 网元时间同步的定时任务管理实例
 *
 */
public class TENESynTimeTaskInstance {
    /**
     * Maps each boxed NE ID to the Timer that runs its automatic sync.
     */
    private Map taskInstanceMap = new HashMap();
    private static TENESynTimeTaskInstance instance = null;

    private TENESynTimeTaskInstance() {
    }

    public static synchronized TENESynTimeTaskInstance getInstance() {
        if (instance == null) {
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

    /*
     * 网元时间同步任务分配
     */
    public void handleSynTimeTask(int neid, String synMode) {
        Timer task = instance.getTaskInstanceByNeId(neid);
        if (task != null) {
            task.cancel();
            instance.removeInstanceByNeId(neid);
        }

        // 如果是定时自动同步，再新建定时任务
        if (synMode.equals("2")) {
            Timer timerTask = new Timer();
            TENESynTimeAutoTask newTask = new TENESynTimeAutoTask(neid);
            TENESynTimeData synTimeInfo = TENESynFileMgr.getNeSynTimeInfo(neid);

            // With no stored sync info nothing is scheduled. The old Timer was already cancelled,
            // so the NE is left without a task.
            if (synTimeInfo == null) {
                return;
            }

            // 将启动的定时任务加到任务管理实例列表中
            getInstance().addInstance(neid, timerTask);

            // The start date is used as epoch milliseconds. The cycle is the stored cycle value
            // plus one, in days, converted to milliseconds, so a stored 0 gives 86,400,000 ms.
            long startTime = Long.valueOf(synTimeInfo.getSynStartDate());
            // 1天转化为毫秒数
            long cycle = (Long.valueOf(synTimeInfo.getAutoSynCycle()) + 1) * 24 * 60 * 60 * 1000;
            long currTime = new GregorianCalendar().getTimeInMillis();

            // A start time that is in the past, or less than one second ahead, moves to the first
            // cycle boundary after now. Start 0, cycle 86,400,000 and now 200,000,000 give times 2
            // and start 259,200,000.
            if (startTime - 1000L < currTime) {
                long times = (currTime - startTime) / cycle;
                startTime = startTime + cycle * (times + 1);
            }

            // scheduleAtFixedRate keeps the period anchored to startTime, so a delayed run is
            // caught up instead of shifting later runs.
            timerTask.scheduleAtFixedRate(newTask, new Date(startTime), cycle);
        }
    }
}
