/*
 * Runs the zip pruning of TESyncFullFileDeleteMgr on a single-thread scheduler. After start, the
 * first run comes 210 seconds later and then one every 36000 seconds (10 hours), each calling
 * processFileDelete. stop shuts the scheduler down for good, so this instance cannot be started
 * again.
 */
package com.huawei.trans.datamgr.mgr.fullsync;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TESyncFullFileDeleteTimer
{
    
    /**
     * delete file period time
     */
    private static final int TIMER_DELETE_FILE_PERIOD = 10 * 60 * 60;
    
    /**
     * 3 * 60 + 30 = 210 seconds before the first run.
     */
    private static final int TIMER_DELETE_FILE_DELAY = 3 * 60 + 30;
    
    private static final Logger logger = LoggerFactory.getLogger(TESyncFullFileDeleteTimer.class);
    
    /**
     * 定时器管理服务
     */
    private final ScheduledExecutorService timerService = Executors.newScheduledThreadPool(1);
    
    private static TESyncFullFileDeleteTimer Instance = null;
    
    public static synchronized TESyncFullFileDeleteTimer getInstance()
    {
        if (Instance == null)
        {
            Instance = new TESyncFullFileDeleteTimer();
        }
        return Instance;
    }
    
    private TESyncFullFileDeleteTimer()
    {
        
    }
    
    // 启动定时器
    public void start()
    {
        
        // Each call schedules another repeating task on the same pool, so start is meant to be
        // called once.
        logger.info("TESyncFullFileDeleteTimer start:");
        
        // 延迟启动，并指定周期时间
        timerService.scheduleAtFixedRate(new TimerDelFileThread(),
                TIMER_DELETE_FILE_DELAY,
                TIMER_DELETE_FILE_PERIOD,
                TimeUnit.SECONDS);
        
    }
    
    // 关闭定时器
    public void stop()
    {
        // shutdownNow interrupts a run in progress and drops future runs; a later start would be
        // rejected by the shut-down executor.
        timerService.shutdownNow();
    }
    
    // 文件删除定时器线程类
    class TimerDelFileThread implements Runnable
    {
        @Override
        public void run()
        {
            // With scheduleAtFixedRate, an exception escaping run would cancel all later runs, so
            // every exception is caught and logged here.
            try
            {
                // 删除多余文件
                logger.info("TimerDelFileThread beginning execute: TESyncFullFileDeleteMgr.getInstance().processFileDelete()");
                TESyncFullFileDeleteMgr.getInstance().processFileDelete();
            }
            catch (Exception e)
            {
                logger.info("TimerDelFileThread failed", e);
            }
            
        }
        
    }
}
