package com.huawei.nglct.nemgr.marine.quicklocating;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.nemgr.marine.quicklocating.datamodule.AlarmNELists;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 * quick fault locate module.
 * 
 */
public final class FuncEntrance {

    private static final String LOCATE_THREAD_NAME = "FaultLocateThread";

    /**
     * Null means locating is switched off; it is only created or discarded under mgrListLocker.
     */
    private static List<QuickLocatingMainMgr> mgrList = null;

    private static Object mgrListLocker = new Object();

    /**
     * Serializes locating runs so only one manager locates at a time.
     */
    private static Object processLocker = new Object();

    /**
     * Read and written from several threads without volatile; the reads inside mgrListLocker see
     * the value written in endQuickLocating.
     */
    private static boolean isEnd = false;

    /**
     * <p>
     * Create a new FuncEntrance object.
     * </p>
     */
    private FuncEntrance() {
        super();
    }

    /**
     * <p>
     * quick locater switch.
     * </p>
     * 
     * @param isStart
     *            true while start, else false
     */
    public static void quickLocaterSwitch(boolean isStart) {
        if (isStart) {
            // start quick fault locator
            startQuickLocating();
            TELogFactory.getNormalLogger().info("quick locater is start!");
        } else {
            // end quick fault locator
            endQuickLocating();
            TELogFactory.getNormalLogger().info("quick locater is end!");
        }
        
    }

    /**
     * <p>
     * start quick fault locator
     * </p>
     */
    private static void startQuickLocating() {

        newMgrList();
        // Set after the list exists, outside the lock, so a thread started earlier may still see
        // the old true value and give up.
        isEnd = false;

    }

    /**
     * <p>
     * new mgrList
     * </p>
     */
    private static void newMgrList() {
        synchronized (mgrListLocker) {
            if (null == mgrList) {
                mgrList = new ArrayList<QuickLocatingMainMgr>();
            }

        }
            
    }
    
    
    /**
     * <p>
     * end quick fault locator
     * </p>
     */
    private static void endQuickLocating() {
        synchronized (mgrListLocker) {
            if (null != mgrList) {
                // Each active manager is told to stop before the list is dropped, so a running
                // locate checks its own isEnd and returns early.
                for (QuickLocatingMainMgr aMgr : mgrList) {
                    aMgr.locationEnding();
                }
            
                mgrList.clear();
                mgrList = null;
                isEnd = true;
            }
        }
    }
    /**
     * get fault message from c_mgr.
     * 
     * @param alarmNeLists
     *            message from c_mgr.
     */
    public static void faultLocation(final AlarmNELists alarmNeLists) {
        TELogFactory.getNormalLogger().debug("FuncEntrance.faultLocation start!");
       // Each alarm message gets its own thread, so the caller can answer c_mgr without waiting.
       new Thread(new Runnable() {
           
           @SuppressWarnings("synthetic-access")
           public void run() {
            try {
                // new an list to record the quick fault locating object
                newMgrList();
                QuickLocatingMainMgr aMainMgr = new QuickLocatingMainMgr();
                
                synchronized (mgrListLocker) {
                    // Checked under the same lock that endQuickLocating uses, so a manager is
                    // never added after shutdown cleared the list.
                    if (isEnd) {
                        return;
                    }
                    mgrList.add(aMainMgr);
                }
                
                synchronized (processLocker) {
                    // Checked again after waiting for processLocker, since shutdown may have
                    // happened while queued.
                    if (isEnd) {
                        return;
                    }
                    aMainMgr.locatingEntrance(alarmNeLists);
                }
                
            } catch (Exception e) {
                TELogFactory.getNormalLogger().error("error:", e);
            }
        }  }, LOCATE_THREAD_NAME).start();
    }
    
    /**
     * <p>
     * one locating is over, remove the QuickLocatingMainMgr from mgrList
     * </p>
     * 
     * @param aMgr
     *            QuickLocatingMainMgr
     */
    public static void oneLocationOver(QuickLocatingMainMgr aMgr) {
        // The null check is outside the lock; if the list is discarded between the check and the
        // lock, remove is called on null.
        if ((null != aMgr) && (null != mgrList)) {
            synchronized (mgrListLocker) {
                mgrList.remove(aMgr);
            }
        }

    }
}
