/*
 * Runs a one-thread scheduler that periodically calls
 * TESouthResourceLockHandler.detectOperLockTime, so that NE locks held too long get released.
 * getInstance lazily creates the single shared instance, start schedules the check, and stop shuts
 * the executor down.
 */
package com.huawei.nglct.nemgr.otn.handler.tsdn;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * southresource auto release lock when  use time is too long
 */
public class TESouthResLockTimer {
    private static final Logger logger =LoggerFactory.getLogger(TESouthResLockTimer.class);
    private static final int LOCKDETECTTIME = 60; 
    private static final int LOCKDETECTDELAY = 10;
    private final ScheduledExecutorService timerService= Executors.newScheduledThreadPool(1);
    private static TESouthResLockTimer instance = null;
    /**
     * get instance
     * @return TESouthResLockTimer
     */
    public static synchronized TESouthResLockTimer getInstance() {
        if(null == instance) {
            instance = new TESouthResLockTimer();
        }
        return instance;
    }
    
    private TESouthResLockTimer() {
        
    }
    
    /**
     * start the LockTimeDetect
     */
    public void start() {
       logger.info("TESouthResLockTimer start:");
       // The first check runs 10 seconds after start and then every 60 seconds, for example at 10,
       // 70 and 130 seconds; calling start twice schedules two checks.
       timerService.scheduleAtFixedRate(new TimerLockTimeDetectThread(), LOCKDETECTDELAY, LOCKDETECTTIME, TimeUnit.SECONDS);
       
    }
    
    /**
     * stop the LockTimeDetect
     */
    public void stop() {
        // shutdownNow is final, so a later start on this instance throws
        // RejectedExecutionException.
        timerService.shutdownNow();
    }
    
    class TimerLockTimeDetectThread implements Runnable {
        @Override
        public void run() {
            logger.info("TimerLockTimeDetectThread beginning execute: TESouthReourceLockHandler.getInstance().detectOperLockTime");
            // Catching here matters because a run that throws would stop every later scheduled
            // run.
            try {
                TESouthResourceLockHandler.getInstance().detectOperLockTime();
            } catch (RuntimeException e) {
                logger.error("TimerLockTimeDetectThread detectOperLockTime failed", e);
            }
        }
    }
    
    

}
