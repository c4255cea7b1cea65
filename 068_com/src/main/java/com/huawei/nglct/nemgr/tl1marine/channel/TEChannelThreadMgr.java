/*
 * Starts and stops per-slot polling of channel state. One Timer per "neid-slot" key lives in a
 * synchronized map. handleStateQueryTask starts a timer that runs TENEChannelStateQueryTask every
 * 40 s unless that slot already has one. The first getInstance call also starts a background
 * thread. Every 30 s that thread scans the static pagerequestTimer map of RefreshTime values. It
 * cancels and forgets the timer of any slot whose refresh time is more than 35 s old. A slot
 * therefore keeps polling only while its RefreshTime entry is refreshed within 35 s.
 */
package com.huawei.nglct.nemgr.tl1marine.channel;

import com.huawei.nglct.cbb.log.TELogFactory;

import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Timer;

/**
 * Manages the per-slot channel state query timers and cancels them when page requests stop refreshing.
 */
public class TEChannelThreadMgr
{
    /**
     * All three constants are in milliseconds. REFRESHTIME is the staleness limit, SLEEP is the
     * scan interval and TIME is the query period.
     */
    static final int REFRESHTIME = 35000;
    
    static final int SLEEP = 30000;
    
    static final int TIME = 40000;
    
    private static HashMap<?,?> pagerequestTimer = new HashMap<Object,Object>();
    
    private static volatile TEChannelThreadMgr instance;
    
    private Map<String,Timer> taskInstanceMap = Collections.synchronizedMap(new HashMap<String,Timer>());
    
    /**
     * The synchronized lazy check ensures that the scanning thread is started only once.
     */
    public static synchronized TEChannelThreadMgr getInstance()
    {
        if (instance == null)
        {
            instance = new TEChannelThreadMgr();
            
            new Thread(new Runnable() {
                
                @Override
                public void run()
                {
                    while(true)
                    {
                        try
                        {
            
                            // An interrupt is only logged, and the loop goes on to scan and sleep
                            // again.
                            Thread.sleep(SLEEP);
                        }
                        catch (InterruptedException e)
                        {
                            TELogFactory.getNormalLogger().error(e.toString());
                        }
        
                        calRefreshTime(getPagerequestTimer());
        
                    }  
                }
            }).start();
        }
        return instance;
    }

    /**
     * Suppose refreshTime is 100000 and now is 136000. The difference is 36000, which exceeds
     * 35000, so the slot's timer is cancelled. A difference of exactly 35000 is not stale. The
     * RefreshTime entries themselves stay in the map.
     */
    protected static void calRefreshTime(Map<?,?> pageRequestTimer)
    {

        Iterator<?> it =  pageRequestTimer.entrySet().iterator();
        while(it.hasNext())
        {
            Map.Entry<?,?> entry =(Map.Entry<?,?>) it.next();
            // Every value in the map must be a RefreshTime, or this cast throws and ends the
            // scanning thread.
            RefreshTime refreshTime = (RefreshTime)entry.getValue();
            long curtime = new Date().getTime();
            if(curtime - refreshTime.getRefreshTime() > REFRESHTIME)
            {
                Timer task = instance.getTaskInstanceByNeId(refreshTime.getNeID(), refreshTime.getSlotID());
                if(task != null )
                {
                    // The timer is cancelled before its map entry is removed, so a later
                    // handleStateQueryTask call for the slot creates a new timer.
                    task.cancel();
                    instance.removeInstanceByNeId(refreshTime.getNeID(), refreshTime.getSlotID());
                }
            }
        }
        
    }

    public static HashMap<?, ?> getPagerequestTimer()
    {
        return pagerequestTimer;
    }

    public static void setPagerequestTimer(HashMap<?, ?> pagerequestTimer)
    {
        TEChannelThreadMgr.pagerequestTimer = pagerequestTimer;
    }
    
    public Timer getTaskInstanceByNeId(int neId,int slotID)
    {
        // Keys take the form "neId-slotID". For example, NE 7 and slot 3 use "7-3".
        return taskInstanceMap.get(neId+"-"+slotID);
    }
    
    public void removeInstanceByNeId(int neId,int slotID)
    {
        taskInstanceMap.remove(neId+"-"+slotID);
    }
    
    public void addInstance(int neId,int slotID,Timer tInstance)
    {
        taskInstanceMap.put(neId+"-"+slotID, tInstance);
    }
    
    public void handleStateQueryTask(int neid,int slotID,List<?> mod2List)
    {
        Timer task = instance.getTaskInstanceByNeId(neid, slotID);
        Timer timerTask = null;
         // If a timer already exists for the slot, nothing happens, and the mod2List of this call
         // is ignored until that timer is cancelled.
         if( task == null)
         {
             timerTask = new Timer();
             TENEChannelStateQueryTask newTask = new TENEChannelStateQueryTask(neid,slotID,mod2List);
             TEChannelThreadMgr.getInstance().addInstance(neid,slotID,timerTask);
             long startTime = new Date().getTime();
             // The first run starts at once, and later runs follow every 40000 ms at a fixed rate.
             timerTask.scheduleAtFixedRate(newTask,new Date(startTime), TIME); 
         }
        
    }
}
