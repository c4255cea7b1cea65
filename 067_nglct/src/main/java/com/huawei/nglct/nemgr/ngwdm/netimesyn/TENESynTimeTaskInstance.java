/*
 * Keeps one java.util.Timer per NE id in a singleton map and rebuilds an NE's timer whenever its
 * sync settings change. The old timer is cancelled and, in mode "2", a new TENESynTimeAutoTask is
 * scheduled at a fixed rate from the stored start time.
 */
package com.huawei.nglct.nemgr.ngwdm.netimesyn;

import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;

public class TENESynTimeTaskInstance
{
    private Map taskInstanceMap = new HashMap();

    private static TENESynTimeTaskInstance instance = null;

    private TENESynTimeTaskInstance()
    {}

    public synchronized static TENESynTimeTaskInstance getInstance()
    {
        if(instance == null)
        {
            instance = new TENESynTimeTaskInstance();
        }
        return instance;
    }

    public Timer getTaskInstanceByNeId(int neId)
    {
        return (Timer)taskInstanceMap.get(Integer.valueOf(neId));
    }

    public void addInstance(int neId, Timer instance)
    {
        taskInstanceMap.put(Integer.valueOf(neId), instance);
    }

    public void removeInstanceByNeId(int neId)
    {

        taskInstanceMap.remove(Integer.valueOf(neId));
    }

    public void handleSynTimeTask(int neid, String synMode)
    {
        // Cancelling first means that any mode other than "2", or missing stored settings, leaves
        // the NE with no timer.
        Timer task = (Timer)instance.getTaskInstanceByNeId(neid);
        if(task != null)
        {
            task.cancel();
            instance.removeInstanceByNeId(neid);
        }
        if(synMode.equals(TENESynTimeData.NM_SYN_MODE))
        {
            Timer timerTask = new Timer();
            TENESynTimeAutoTask newTask = new TENESynTimeAutoTask(neid);
            TENESynTimeData synTimeInfo = TENESynFileMgr.getNeSynTimeInfo(neid);
            if(synTimeInfo == null)
            {
                return;
            }
            getInstance().addInstance(neid, timerTask);
            long startTime = Long.parseLong(synTimeInfo.getSynStartDate());
            // The period in days is the stored cycle plus one; "0" gives 86,400,000 ms.
            long cycle = (Long.parseLong(synTimeInfo.getAutoSynCycle()) + 1) * 24 * 3600 * 1000;
            long currTime = new GregorianCalendar().getTimeInMillis();
            // Example with a one-day cycle: a start 2.5 days in the past gives times 2 and moves
            // the start on by 3 cycles, to half a day ahead; a start less than a second ahead
            // gives times 0 and moves it on by one cycle.
            if((startTime - 1000) < currTime)// 起始时间已过（留1秒余量），顺延到下一个周期
            {
                long times = ((currTime - startTime) / cycle);
                startTime = startTime + ((times + 1) * cycle);
            }
            timerTask.scheduleAtFixedRate(newTask, new Date(startTime), cycle);
        }
    }
}
