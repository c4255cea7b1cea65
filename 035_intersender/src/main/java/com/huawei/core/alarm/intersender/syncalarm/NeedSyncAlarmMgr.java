/*
 * Debounces alarm-sync requests per device and runs them on a bounded set of threads. addNE
 * records a pending entry keyed by device ID, or refreshes its time if one exists. A timer fires
 * every second and pulls out entries that have waited more than 30 seconds. Each pulled entry goes
 * to SyncAlarmRunner, which starts one SyncAlarmThread per device, at most five at once, and does
 * not start a device that is already syncing. The shared lock guards the running-thread list and
 * each thread's finishing steps.
 */
package com.huawei.core.alarm.intersender.syncalarm;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.core.util.errorcode.Result;
import com.huawei.core.util.threadlocal.TaskContext;
import com.huawei.vmf.adapter.fservice.devicemgr.model.DevSysInfo;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ConcurrentHashMap;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class NeedSyncAlarmMgr extends TimerTask{
    private static final Logger logger = LoggerFactory.getLogger(NeedSyncAlarmMgr.class.getName());
    public static final int WAITTOSYNCALARMTIME = 30*1000;//milliseconds
    private static final NeedSyncAlarmMgr INSTANCE = new NeedSyncAlarmMgr();
    private final static Object lock = new Object();

    private NeedSyncAlarmMgr()
    {
        Timer timer = new Timer();
        // Scheduling happens when INSTANCE is built at class initialization: first tick after 1 s,
        // then every 1 s, all on the Timer's single background thread.
        timer.schedule(this, 1000,1000);
    }

    class SyncInfo
    {
        DevSysInfo devinfo;
        Task task;
        Long time;
        int UserID;
        public SyncInfo(DevSysInfo devinfo, Task task, Long time) {
            super();
            this.devinfo = devinfo;
            this.task = task;
            this.time = time;
            // Captures the user ID of the thread that adds the device so the sync thread can
            // restore it when it finishes.
            this.UserID = TaskContext.getUserID();
        }

    }

    Map<Integer, SyncInfo> syncNEList = new ConcurrentHashMap<Integer,SyncInfo> ();
    SyncAlarmRunner runner = new SyncAlarmRunner();
	public static NeedSyncAlarmMgr getInstance() {
        return INSTANCE;
    }

    /**
     * Builds a DevSysInfo holding only the ID and queues it with no task, timed from now.
     */
    public void addNE(Integer neId)
    {
        DevSysInfo devinfo = new DevSysInfo();
        devinfo.setDevID(neId);
        addNE(null,devinfo,System.currentTimeMillis());
    }

    public void addNE(Task task,DevSysInfo devinfo, Long time)
    {
        // For a device that is already pending, the original task and device info are kept and
        // only the time is refreshed. This pushes the sync back another 30 seconds.
        SyncInfo addinfo = syncNEList.get(devinfo.getDevID());
        if(addinfo != null)
        {
            logger.error("the previous sync alarm task not finish."+devinfo.getDevID());
            addinfo.time = time;
        }
        else
        {
            logger.debug("add sync alarm task to task list."+devinfo.getDevID());
            syncNEList.put(devinfo.getDevID(), new SyncInfo(devinfo, task, time));
        }
    }

    @Override
    public void run()
    {
        try {
            List<SyncInfo> syncList = getNeedSyncNEList();
            // Repeats until no entry is due. runSyncAlarm can block in getIdleThread while five
            // threads are running, which holds up this timer thread and its later ticks.
            while(!syncList.isEmpty())
            {
                runSyncAlarm(syncList);
                syncList = getNeedSyncNEList();
            }
        }catch (Exception e){
            logger.error(e.getMessage(), e);
        }
     }

    private void runSyncAlarm(List<SyncInfo> syncList)
    {
        for(SyncInfo syncInfo:syncList)
        {
            if(!syncNEList.containsKey(syncInfo))
                runner.addNE(syncInfo);
        }
    }

    private List<SyncInfo> getNeedSyncNEList()
    {
        long nowTime = System.currentTimeMillis();
        List<SyncInfo> syncList = new ArrayList<SyncInfo>();
        Iterator<Map.Entry<Integer, SyncInfo>> it= syncNEList.entrySet().iterator();
        while(it.hasNext()){
            Map.Entry<Integer, SyncInfo> entry=it.next();
            // Example: a device added at t=1000 ms becomes due on the first tick after t=31000. If
            // it is re-added at t=20000, it becomes due after t=50000.
            if(entry.getValue().time + WAITTOSYNCALARMTIME < nowTime)
            {
               syncList.add(entry.getValue());
               // Removing the entry here means a later addNE for the same device creates a fresh
               // entry instead of refreshing this one.
               it.remove();
           }
        }
        return syncList;
    }

    class SyncAlarmThread extends Thread implements Runnable
    {
        SyncAlarmRunner runner;
        SyncInfo neinfo;
        public SyncAlarmThread(SyncAlarmRunner runner, SyncInfo neinfo)
        {
            this.runner = runner;
            this.neinfo = neinfo;
            this.setName(SyncAlarmThread.class.getSimpleName()+neinfo.devinfo.getDevID());
            logger.debug("start sync alarm thread."+neinfo.devinfo.getDevID());
        }

        public Integer getNEID()
        {
            return this.neinfo.devinfo.getDevID();
        }

        public void run()
        {
            Result<Integer> result = Result.FAILED();
            try {
                logger.debug("start sync alarm."+neinfo.devinfo.getDevID());
                result = new syncActiveAlarmTask().syncNEAlarm(neinfo.devinfo.getDevID());
                logger.info("result:{}",result);
            }catch(Exception e) {
                logger.error("sync alarm exception:", e);
            }
            finally
            {
                synchronized(lock)
                {
                    // The user ID is restored only for requests that carried a task, and this
                    // happens before the thread leaves the running list.
                    if(neinfo.task != null)
                    {
                        TaskContext.setUserID(neinfo.UserID);
                    }
                    this.runner.finishThread(this);
                }
            }
       }
    }

    class SyncAlarmRunner
    {
        /**
         * Upper bound on sync threads running at once.
         */
        static final int MAX_SYNCALARM_THREADS = 5;
    	List <SyncAlarmThread> runThreadList = new ArrayList<SyncAlarmThread>();

    	public SyncAlarmRunner()
        {
        }

    	public void addNE(SyncInfo neinfo)
        {
            SyncAlarmThread runThread = getIdleThread(neinfo);
            if(runThread != null)
            {
                // Started outside the lock. The thread is already in runThreadList, so a
                // concurrent request for the same device finds it.
                runThread.start();
            }
        }

    	private SyncAlarmThread getIdleThread(SyncInfo neinfo)
        {
            synchronized(lock)
            {
                Iterator<SyncAlarmThread> it = runThreadList.iterator();
                while(it.hasNext())
                {
                    SyncAlarmThread thread = it.next();
                    if(thread.getNEID().equals(neinfo.devinfo.getDevID()))
                    {
                        // A running sync with no task adopts the new request's task. Either way
                        // the new request starts no thread.
                        if(thread.neinfo.task == null)
                        {
                            logger.debug("found previous sync alarm task running"+neinfo.devinfo.getDevID());
                            thread.neinfo.task = neinfo.task;
                        }
                        return null;
                    }
                }

                try{
                    while(runThreadList.size() >= MAX_SYNCALARM_THREADS)
                    {
                        // The wait is bounded to one second, so the list size is rechecked at
                        // least once per second.
                        lock.wait(1000);//1S
                    }
                }
                catch(InterruptedException e)
                {
                    // On interrupt the request is dropped. Its map entry was already removed, so
                    // it runs again only if addNE is called again.
                    return null;
                }

                SyncAlarmThread runThread = new SyncAlarmThread(this, neinfo);
                runThreadList.add(runThread);

                return runThread;
            }
        }

        public void finishThread(SyncAlarmThread thread)
        {
            // The caller already holds lock, so removal happens while both monitors are held.
            synchronized(runThreadList)
            {
                runThreadList.remove(thread);
                runThreadList.notifyAll();
            }
        }
    }

}
