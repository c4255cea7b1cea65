/*
 * Runs a periodic job on one scheduler thread that empties the NE, subrack, board, port and OTN
 * path caches when a change notification was discarded recently. start schedules the job at a
 * fixed rate, first after delaytime seconds and then every interval seconds; stopTask shuts the
 * executor down. Each run compares the current time with MOChangePublisher's discard time. It
 * clears all five caches only when that time falls within CACHE_KEEP_TIME.
 */
package com.huawei.nglct.nemgr.otn.core.impl.cache;

import com.huawei.trans.basemoadapter.impl.cache.TEBoardCacheMgr;
import com.huawei.trans.basemoadapter.impl.cache.TEPortCacheMgr;
import com.huawei.trans.basemoadapter.impl.cache.TESubrackCacheMgr;
import com.huawei.trans.basemoadapter.service.TEInteV8NEListServiceImpl;
import com.huawei.vmf.adapter.framework.notify.MOChangePublisher;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 定时清理后台数据
 * 
 */
public class TECacheTaskScheduler
{
    //用变量设置两件事情：
    // 1、定时任务首次执行的延时时间。
    // 2、定时任务的执行间隔，执行频率为2分钟执行一次
    private static final int interval = 2 * 60;
    
    /**
     * Half the interval: with an interval of 120 s, the first run comes 60 s after start.
     */
    private static final int delaytime = 1 * interval / 2;
    
    /**
     * In milliseconds, because it is compared with currentTimeMillis differences: 5 * 60 * 1000 =
     * 300000, which is five minutes.
     */
    private static final int CACHE_KEEP_TIME = 5 * 60 * 1000;
    
    private static final Logger logger = LoggerFactory.getLogger(TECacheTaskScheduler.class);
    
    private final ScheduledExecutorService timelyService;
    
    private static TECacheTaskScheduler instance = null;
    
    /***
     * 使用单例模式
     * */
    public static synchronized TECacheTaskScheduler getInstance()
    {
        if (instance == null)
        {
            instance = new TECacheTaskScheduler();
        }
        return instance;
    }
    
    /**
     * 启动定时清理时间缓存任务
     */
    
    public void start()
    {
        // 设定开启任务的初始时间
        logger.info("TECacheTaskScheduler  will start after {} seconds...", delaytime);
        
        timelyService.scheduleAtFixedRate(new TETimelyThread(), delaytime, interval, TimeUnit.SECONDS);
        
    }
    
    private TECacheTaskScheduler()
    {
        // There is a single thread, and fixed-rate runs never overlap; a run that overruns delays
        // the next one.
        timelyService = Executors.newScheduledThreadPool(1);
    }
    
    /** 
     * 停止定时任务
     */
    public void stopTask()
    {
        // After shutdown the periodic job is not run again and the executor accepts no new
        // schedules, so start cannot be used afterwards.
        timelyService.shutdown();
    }
    
    /**
     * 定时清理线程
     */
    class TETimelyThread implements Runnable
    {
        public void run()
        {
            logger.info("[TimelyTask-{}]timely task started!", Thread.currentThread().getName());
            long startTime = System.currentTimeMillis();
            
            long changedTime = MOChangePublisher.getInstance().getNotifyChgDiscardTime();
            // Example: a discard 200 s before this run gives 200000 ≤ 300000, so the caches are
            // cleared; a discard 400 s earlier gives 400000, and nothing is cleared.
            if ((startTime - changedTime) <= CACHE_KEEP_TIME)
            {
                // 依次清除网元、子架、单板、端口、路径缓存
                TEInteV8NEListServiceImpl.getInstance().removeAllBufferData();
                TESubrackCacheMgr.getInstance().removeAllBufferData();
                TEBoardCacheMgr.getInstance().removeAllBufferData();
                TEPortCacheMgr.getInstance().removeAllBufferData();
                TEOTNPathCacheMgr.getInstance().removeAllBufferDatas();
                
                // 定时清理缓存
                logger.error("[TimelyTask]timely task clear all timebuffer!!!");
            }
            long endTime = System.currentTimeMillis();
            logger.info("[TimelyTask]timely task ended!cost time:{}s", (endTime - startTime) / 1000l);
        }
    }
    
}
