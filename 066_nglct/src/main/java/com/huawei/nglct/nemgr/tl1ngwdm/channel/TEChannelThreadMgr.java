/*
 * Runs one periodic state query timer per network element and slot, and stops those timers once
 * their page is no longer refreshed. handleStateQueryTask creates a Timer that runs
 * TENEChannelStateQueryTask immediately and then every 40 seconds, registering it under
 * "neId-slotID". The first getInstance call also starts a background thread. Every 30 seconds it
 * scans the shared map of RefreshTime entries and cancels and removes each timer whose refresh
 * time is more than 35 seconds old.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.channel;

import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Timer;

/**
 * 网元通道配置模块线程管理类。
 * 
 */
public class TEChannelThreadMgr {

    /**
     * 请求定时器请求时间.
     */
    private static HashMap pagerequestTimer = new HashMap();

    /**
     * calRefreshTime dereferences this field, so it may only run after getInstance has created the
     * instance, as the watchdog thread guarantees.
     */
    private static TEChannelThreadMgr _instance = null;

    /**
     * 任务队列
     */
    private Map taskInstanceMap = Collections.synchronizedMap(new HashMap());

    /**
     * 获取TEChannelThreadMgr类对象. <br/>
     * 
     * @return TEChannelThreadMgr
     */
    public static synchronized TEChannelThreadMgr getInstance() {
        // The watchdog thread is started only on this first creation and loops forever. An
        // interrupt only shortens the current sleep before the next check.
        if(_instance == null) {
            _instance = new TEChannelThreadMgr();
            // 创建一个线程每30秒检查一次请求刷新时间，取消超时的查询任务
            Thread thread = new Thread(new Runnable() {
                @Override
                public void run() {
                    while(true) {
                        try{
                            Thread.sleep(30000);
                        }catch(InterruptedException e){
                        }
                        // The map is fetched through the getter on every cycle, so a map installed
                        // with setPagerequestTimer is used from the next check on.
                        calRefreshTime(getPagerequestTimer());
                    }
                }
            });
            thread.start();
        }
        return _instance;
    }

    /**
     * calRefreshTime:计算请求的刷新时间. <br/>
     * 
     * @param pagerequestTimer
     */
    protected static void calRefreshTime(HashMap pagerequestTimer) {
        // Request threads put into this map under its lock, so it is iterated under the same lock.
        synchronized(pagerequestTimer) {
        Iterator it = pagerequestTimer.entrySet().iterator();
        while(it.hasNext()) {
            Map.Entry entry = (Map.Entry)it.next();
            RefreshTime refreshTime = (RefreshTime)entry.getValue();
            long curtime = new Date().getTime();
            // Example: a page last refreshed at 100000 ms and checked at 136000 ms gives 36000 ms,
            // which is over 35000, so its timer is cancelled. At exactly 35000 ms the timer is
            // kept.
            if(curtime - refreshTime.getRefreshTime() > 35000) {
                Timer task = _instance.getTaskInstanceByNeId(refreshTime.getNeID(), refreshTime.getSlotID());
                if(task != null) {
                    task.cancel();
                    // Only the timer is removed, and the RefreshTime entry stays in the map. Later
                    // cycles find no timer for that entry and do nothing, until a new timer is
                    // registered for the slot.
                    _instance.removeInstanceByNeId(refreshTime.getNeID(), refreshTime.getSlotID());
                }
            }
        }
        }
    }

    /**
     * 获取请求刷新时间表<br/>
     * 
     * @return
     */
    public static HashMap getPagerequestTimer() {
        return pagerequestTimer;
    }

    /**
     * 设置请求页面时间 <br/>
     * 
     * @param _pagerequestTimer
     */
    public static void setPagerequestTimer(HashMap _pagerequestTimer) {
        pagerequestTimer = _pagerequestTimer;
    }

    /**
     * 通过网元标识获取任务对象
     * 
     * @param neId
     * @return
     */
    public Timer getTaskInstanceByNeId(int neId, int slotID) {
        return (Timer)taskInstanceMap.get(neId + "-" + slotID);
    }

    /**
     * 删除任务实例
     * 
     * @param neId
     */
    public void removeInstanceByNeId(int neId, int slotID) {
        taskInstanceMap.remove(neId + "-" + slotID);
    }

    /**
     * 添加任务实例
     * 
     * @param instance
     */
    public void addInstance(int neId, int slotID, Timer instance) {
        taskInstanceMap.put(neId + "-" + slotID, instance);
    }

    /**
     * 启动状态查询任务<br/>
     * 
     * @param neid
     */
    public void handleStateQueryTask(int neid,int slotID, List mod2List) {
        // 判断该网元槽位是否已有任务,没有则创建
        Timer task = _instance.getTaskInstanceByNeId(neid,slotID);
        // At most one timer runs per network element and slot. When one already exists, this call
        // does nothing, and the given mod2List is not applied to it.
        if(task == null) {
            // 创建任务
            Timer timerTask = new Timer();
            TENEChannelStateQueryTask newTask = new TENEChannelStateQueryTask(neid,slotID ,mod2List);
            getInstance().addInstance(neid,slotID, timerTask);
            long startTime = new Date().getTime();
            // The first run is at the current time, and later runs are scheduled at a fixed rate
            // of 40000 ms.
            timerTask.scheduleAtFixedRate(newTask, new Date(startTime), 40000);
        }
    }
}
