package com.huawei.nglct.nemgr.otn.handler.tsdn;

import com.huawei.core.util.funcmutex.FunctionMutexUtil;
import com.huawei.core.util.funcmutex.LockServiceException;
import com.huawei.core.util.funcmutex.MutexObject;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The south resource lock handler for synchron conflict between different operations
 */
public class TESouthResourceLockHandler  {
    private static final Logger logger =LoggerFactory.getLogger(TESouthResourceLockHandler.class);
    private static  TESouthResourceLockHandler instance = null;
    /**
     * Static and shared by all callers; every read and change of the map is done while holding its
     * monitor.
     */
    private static  Map<Integer,SyncOperLock> resOperLockMap = new Hashtable<Integer,SyncOperLock>();
    /**
     * Locks whose time was last refreshed more than 600 seconds ago are forcibly released by the
     * periodic detection.
     */
    private static final int LOCKOUTTIME = 600; 
    /**
     * get TESouthReourceLockHandler instace
     * 
     * @return TESouthReourceLockHandler instance
     */
    public static synchronized TESouthResourceLockHandler getInstance() {
        
        if(null == instance) {
            instance = new TESouthResourceLockHandler();
        }
        return instance;
    }
    
    private TESouthResourceLockHandler() {
        
    }
    
    /**
     * apply south resource lock
     * 
     * @param nelist need to lock neid list
     * @return apply mutex result 0 success 1 fail
     */
    public int applyOperLock(List<Integer> nelist) {
        // A null or empty list counts as success without taking any lock.
        if(null == nelist || nelist.isEmpty()) {
            return 0;
        }
        
        // Applying is all or nothing: on any failure the references taken so far in this call are
        // undone before returning 1.
        synchronized (resOperLockMap) {
            boolean isAllSuccess = true;
            int result = 0;
            List<Integer> completeNeList = new ArrayList<Integer>();
            for(Integer neid : nelist) {
                if(resOperLockMap.containsKey(neid) ) {
                    SyncOperLock operLock = resOperLockMap.get(neid);
                    // The existing lock is reused; addRef only takes the mutex again if the count
                    // had fallen to zero.
                    operLock.addRef();
                    // Undoes this call's reference on an NE whose mutex was never obtained; result
                    // stays 0 here and is set to 1 below.
                    if(!operLock.getResult()) {
                        isAllSuccess = false;
                        operLock.subRef();
                        logger.error("[TESouthReourceLockHandler] applyOperLock failed, neid: " + neid);
                        break;
                    }
                    refreshOperLockTime(neid);
                }else {
                    // The constructor adds the first reference and tries to take the NE mutex; a
                    // failed lock is never put into the map.
                    SyncOperLock lock = new SyncOperLock(neid);
                    if(!lock.getResult()) {
                        isAllSuccess = false;
                        result = 1;
                        logger.error("[TESouthReourceLockHandler] applyOperLock failed, neid: " + neid);
                        break;
                    }
                    resOperLockMap.put(neid, lock);
                    refreshOperLockTime(neid);
                }
                completeNeList.add(neid);
            }
            
            // completeNeList holds only NEs referenced in this call, so the rollback never touches
            // the one that failed.
            if(!isAllSuccess) {
                for(Integer neid : completeNeList) {
                    resOperLockMap.get(neid).subRef();
                    if(resOperLockMap.get(neid).getRefcount() == 0) {
                        resOperLockMap.remove(neid);
                    }
                }
                result = 1;
            }
            
            return result;
        }
    }
    
    /**
     * release south resource lock
     * 
     * @param nelist need release neid list
     * @return release mutex result, always 0
     */
    public int applyReleaseOperLock(List<Integer> nelist) {
        
        // Names not present in the map are skipped, so releasing twice or releasing unknown NEs is
        // harmless.
        if(null == nelist || nelist.isEmpty()) {
            return 0;
        }
        
        synchronized (resOperLockMap) {
            for(Integer neid : nelist) {
                if(resOperLockMap.containsKey(neid)) {
                    resOperLockMap.get(neid).subRef();
                    logger.info("[TESouthReourceLockHandler] applyReleaseOperLock success, neid : " + neid);
                    // The entry is removed once the count reaches zero, when subRef has already
                    // unlocked the mutex.
                    if(resOperLockMap.get(neid).getRefcount() == 0) {
                        resOperLockMap.remove(neid);
                    }
                }
            } 
        } 
        return 0;
    }
    
    /**
     * refresh lock time of specified neid
     * @param neID specified neid
     */
    public void refreshOperLockTime(Integer neID) {
        // Must only be called for an NE already in the map; the lookup is not guarded against a
        // missing entry.
        long currTime = System.currentTimeMillis();
        resOperLockMap.get(neID).setLocktime(currTime);  
    }
    
    /**
     * detect operlock time , if lock time is too long, then realease the lock
     */
    public void detectOperLockTime() {
        // The catch keeps one failing run from stopping later scheduled runs.
        try{
            synchronized (resOperLockMap) {
                // iterate over a copy, realeaseOperLock removes entries from the map
                for (Map.Entry<Integer, SyncOperLock> entry
                        : new ArrayList<Map.Entry<Integer, SyncOperLock>>(resOperLockMap.entrySet()))
                {
                   long currtime = System.currentTimeMillis();
                   // Elapsed time in whole seconds; for example, last refreshed 601000 ms ago
                   // gives 601, which exceeds 600 and is released.
                   long timeDiff = (currtime - (entry.getValue().getLocktime()))/1000;
                   logger.info("[TimerLockTimeDetectThread] realeaseOperLock neid: " + entry.getKey() +
                           "timediff : "+timeDiff + " entry.getValue() :" + entry.getValue().getLocktime());
                   if(LOCKOUTTIME < timeDiff ) {
                       realeaseOperLock(entry.getKey());
                       logger.info("[TimerLockTimeDetectThread] realeaseOperLock neid : " + entry.getKey());
                   }
                }
            } 
        }catch (Exception ex) {
            logger.error("[TimerLockTimeDetectThread] realeaseOperLock:", ex);
        }    
    }
    
    /**
     * realease the operlock of the specified neid, without neid reference detection
     * @param neid need unlock neid
     */
    public void realeaseOperLock(Integer neid) {
        SyncOperLock lock = resOperLockMap.get(neid);
        if(null != lock) {
           // The mutex is unlocked whatever the reference count, using the id of the thread that
           // first took it.
           FunctionMutexUtil.unlock("TECMDCODE_DM_CONFIGMANAGEMENT", lock.getneOperMutex(), lock.getThreadId());
           // Removing the entry means later release calls from holders of this lock find nothing
           // and do nothing.
           resOperLockMap.remove(neid);
        }
    }
    
    /**
     * reference counted mutex lock of one ne
     */
    class SyncOperLock {
        
        private Integer neID;
        private MutexObject neOperMutex;
        private int refCount;
        private boolean lockResult;
        private long threadId; 
        private long locktime;
        
        public SyncOperLock(Integer neid) {
            neID = neid;
            refCount = 0;
            lockResult = false;
            locktime = 0;
            // The constructor takes the first reference, so a new lock that succeeded already
            // holds the mutex.
            addRef();
        }
        /**
         * add reference ,if the reference count is one then lock mutex
         */
        public final void addRef() {
            ++refCount;
            if(1 == refCount) {
                // A fresh mutex object is built on each first reference, replacing the earlier
                // one.
                neOperMutex=FunctionMutexUtil.buildNeMutexObject(this.neID);
                try {
                    // The id of the locking thread is kept so unlock can later be done from
                    // another thread, such as the timer.
                    threadId = Thread.currentThread().getId();
                    FunctionMutexUtil.lock("TECMDCODE_DM_CONFIGMANAGEMENT", neOperMutex);
                } catch (LockServiceException lockEx) {
                    // On a lock failure the count stays raised; callers must call subRef to undo
                    // it.
                    lockResult = false;
                    logger.error("[SyncOperLock] lock ne failed, neid : " + neID, lockEx);
                    return;
                }
                lockResult = true;
            }
        }
        
        /**
         * sub reference, if the reference count is zero then unlock mutex
         */
        public void subRef() {
            --refCount;
            // Unlocks only on the move to zero; a mutex is present after any first reference even
            // if the lock failed.
            if( 0 == refCount && null != neOperMutex) {
                logger.info("[SyncOperLock] unlock ne :" + neOperMutex +
                        "threadid: " + threadId);
                FunctionMutexUtil.unlock("TECMDCODE_DM_CONFIGMANAGEMENT", neOperMutex, threadId);
            }
        }
        
        
        /**
         * get lock result
         * 
         * @return the result of lock
         */
        public boolean getResult() {
            return lockResult;
        }
        
        /**
         * get ne lock Mutex
         * @return MutexObject
         */
        public  MutexObject getneOperMutex() {
            return neOperMutex;
        }
        
        /**
         * get neid reference count
         * @return reference count
         */
        public int getRefcount() { 
            return refCount; 
        }
        
        /**
         * get neid of a specified neoper lock
         * @return neid,
         */
        public Integer getNeID() {
            return neID;
        }
        
       /**
         * getthread ID
         * 
         * @return long
         */
        public long getThreadId() {
            return threadId;
        }
        
        /**
         * get lock time
         * 
         * @return long
         */
        public long getLocktime() {
            return locktime;
        }
        
        /**
         * set lock time
         * @param locktime lock time
         */
        public void setLocktime(long locktime) {
            this.locktime = locktime;
        }
       
    }


}
