/*
 * Switches heartbeat quick fault locating on and off and runs each locate request on its own
 * thread, keeping the active QuickLocatingMainMgr instances in a static list guarded by
 * MGR_LIST_LOCKER. quickLocaterSwitch(true) must come first, because every faultLocation thread
 * returns without locating until isEnd is cleared. Turning the switch off ends every listed
 * manager and sets isEnd. Locate runs are serialized on processLocker.
 */
package com.huawei.nglct.nemgr.marine.quicklocating.heartbeat;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.nemgr.marine.quicklocating.QuickLocatingMainMgr;
import com.huawei.nglct.nemgr.marine.quicklocating.datamodule.AlarmNELists;

import java.util.ArrayList;
import java.util.List;

public final class HbFuncEntrance {
    private static final Object MGR_LIST_LOCKER = new Object();

    /**
     * Null while locating is off; newMgrList creates it and endQuickLocating discards it.
     */
    private static List<QuickLocatingMainMgr> mgrList;

    private static Object processLocker = new Object();

    /**
     * Starts true, so faultLocation does nothing until the switch is turned on; locate threads
     * read it under MGR_LIST_LOCKER and processLocker.
     */
    private static boolean isEnd = true;

    private static final String LOCATE_THREAD_NAME = "HeartBeatFaultLocateThread";

    private HbFuncEntrance() {

    }

    // heart beat quick locate task switch
    public static void quickLocaterSwitch(final boolean isStart) {
        if (isStart) {
            startQuickLocating();

            TELogFactory.getNormalLogger().info("HB quick locater is start!");
        } else {
            endQuickLocating();

            TELogFactory.getNormalLogger().info("HB quick locater is end!");
        }
    }

    private static void startQuickLocating() {
        newMgrList();

        isEnd = false;
    }

    private static void newMgrList() {
        synchronized (MGR_LIST_LOCKER) {
            if (null == mgrList) {
                mgrList = new ArrayList<QuickLocatingMainMgr>();
            }
        }
    }

    private static void endQuickLocating() {
        synchronized (MGR_LIST_LOCKER) {
            // Nothing happens if locating was never started or has already ended, so isEnd is set
            // here only when a list existed.
            if (null != mgrList) {
                for (QuickLocatingMainMgr aMgr : mgrList) {
                    aMgr.locationEnding();
                }

                mgrList.clear();

                mgrList = null;

                isEnd = true;
            }
        }
    }

    // start fault location in a separate thread
    public static void faultLocation(final AlarmNELists faultLineGroupList) {
        TELogFactory.getNormalLogger().info("HbFuncEntrance.faultLocation start!");
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Recreates the list if the switch was turned off, so the add below never
                    // meets null; isEnd still decides whether the manager is kept.
                    newMgrList();
                    QuickLocatingMainMgr aMainMgr = new QuickLocatingMainMgr();
                    synchronized (MGR_LIST_LOCKER) {
                        if (isEnd) {
                            return;
                        }

                        mgrList.add(aMainMgr);
                    }
                    // Second isEnd check, because the switch may have been turned off while this
                    // thread waited for an earlier run to release processLocker.
                    synchronized (processLocker) {
                        if (isEnd) {
                            return;
                        }
                        // locate action
                        aMainMgr.locatingEntrance(faultLineGroupList);
                    }
                } catch (Exception e) {
                    TELogFactory.getNormalLogger().error("error:", e);
                }
            }
        }, LOCATE_THREAD_NAME).start();
    }

    public static void oneLocationOver(QuickLocatingMainMgr aMgr) {
        synchronized (MGR_LIST_LOCKER) {
            // Has no effect after the switch is turned off, since the list is then null.
            if (aMgr != null && mgrList != null) {
                mgrList.remove(aMgr);
            }
        }
    }
}
