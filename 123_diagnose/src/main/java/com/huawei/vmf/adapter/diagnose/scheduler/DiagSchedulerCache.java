package com.huawei.vmf.adapter.diagnose.scheduler;

import com.huawei.vmf.adapter.diagnose.util.DiagnoseUtil;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

/**
 * DiagSchedulerCache BO
 */
public final class DiagSchedulerCache
{
    /**
     * The log instance.
     */
    private static final Logger LOGGER = LoggerFactory.getLogger(DiagSchedulerCache.class);

    /**
     * The instance.
     */
    private static final DiagSchedulerCache INSTANCE = new DiagSchedulerCache();

    /**
     * Lock of instance.
     */
    private static final Object INSTANCE_LOCK = new Object();

    /**
     * The max execute number.
     */
    private static final int DEV_MAX_EXCUTE_NUMBER = 50;

    /**
     * The max smart ping ID number.
     */
    private static final int DEV_MAX_SMART_PING_NUMBER = 5;


    /**
     * The max smart ping total number.
     */
    private static final int DEV_MAX_SMART_PINGS_NUMBER = 96;

    /**
     * The min execute number.
     */
    private static final int DEV_MIN_EXCUTE_NUMBER = 1;

    /**
     * Cache of Msg.
     */
    private final Map<String, DiagSchedulerMsg> MAPMSG = new HashMap<String, DiagSchedulerMsg>();

    /**
     * Cache of Dev execute Msg.
     */
    private final Map<Integer, DevHandler> DEVMAP = new HashMap<Integer, DevHandler>();

    /**
     * Cache of smart ping Msg.
     */
    private final Map<Integer, Map<String, DevHandler>> SMARTDEVMAP = new HashMap<Integer, Map<String, DevHandler>>();

    /**
     * Instantiates a new diag scheduler cache.
     */
    private DiagSchedulerCache()
    {
        super();
    }

    /**
     * Gets the single instance of DiagSchedulerCache.
     * 
     * @return single instance of DiagSchedulerCache
     */
    public static DiagSchedulerCache getInstance()
    {
        return INSTANCE;
    }

    /**
     * Push.
     * 
     * @param oDiagMsg
     *            the o diag msg
     */
    public void push(DiagSchedulerMsg oDiagMsg)
    {
        // A message without a test case is dropped, because the cache is keyed by the test case's
        // test name.
        if (null == oDiagMsg || null == oDiagMsg.getTestCase())
        {
            return;
        }

        String strTestName = oDiagMsg.getTestCase().getTestName();
        synchronized (INSTANCE_LOCK)
        {
            // A second message with the same test name replaces the first in the cache, so a later
            // stop reaches only the newest one.
            this.MAPMSG.put(strTestName, oDiagMsg);
            // The message is cached and queued under the same lock, so a concurrent stop() either
            // finds it in the cache or has not yet started looking.
            DiagSchedulerQueue.getInstance().getSetQueue().execute(oDiagMsg);
        }
        LOGGER.info("Enter into DiagSchedulerCache push(), The testName is " + strTestName);
    }

    /**
     * Removes the msg.
     * 
     * @param oDiagMsg
     *            the o diag msg
     */
    public void remove(DiagSchedulerMsg oDiagMsg)
    {
        if (null == oDiagMsg || null == oDiagMsg.getTestCase())
        {
            return;
        }

        // Removal is by test name, so this also evicts any newer message that was cached under the
        // same name.
        String strTestName = oDiagMsg.getTestCase().getTestName();
        synchronized (INSTANCE_LOCK)
        {
            this.MAPMSG.remove(strTestName);
        }
        LOGGER.info("Enter into DiagSchedulerCache remove(), The testName is " + strTestName);
    }

    /**
     * Stop.
     * 
     * @param listResID
     *            the list res id
     */
    public void stop(Collection<Integer> listResID)
    {
        // A null or empty list of resource IDs stops nothing.
        if (CollectionUtils.isEmpty(listResID))
        {
            return;
        }

        /***********************************************************************************
         **          For common(non-smart ping) NE,                                        **
         **  the stop command(from LMT) will come after an existing testcase(NEDiagXX)     **
         **  is run in DiagSchedulerCache, so in the method stop(),                        **
         **  we should set m_bStopped of DiagSchedulerMsg, and the testcase will be        **
         **  stopped after it communicate with device next time.                           **
         ***********************************************************************************/
        synchronized (INSTANCE_LOCK)
        {
            String strTestName = null;
            DiagSchedulerMsg oMsg = null;
            for (Integer resID : listResID)
            {
                // Ordinary test cases are looked up under the name "NEDiag" followed by the
                // resource ID, for example "NEDiag42" for resource 42.
                strTestName = "NEDiag" + resID;
                if (MAPMSG.containsKey(strTestName))
                {
                    oMsg = MAPMSG.get(strTestName);
                    // The flag is only set here; the test case reacts the next time doMsg() runs,
                    // which then goes through processStop().
                    oMsg.setStopped(true);

                    /***********************************************
                     **      It need wait to send stop to device,  **
                     **  such as, need stop at set stage, so need  **
                     **  send stop to device.                      **
                     ***********************************************/
                    DiagSchedulerQueue.getInstance().getSetQueue().execute(oMsg);
                    
                    /***********************************************
                    **         Execute stop at wait stage,        **
                    **  when there is no reply in define time,    **
                    **  if stop, it needn't send stop to device,  **
                    **  and release resource at once.             **
                    ***********************************************/
                    DiagSchedulerQueue.getInstance().getSetQueue().execute(oMsg);
                    // Resource IDs with no cached message are skipped without a log entry.
                    LOGGER.info("Enter into DiagSchedulerCache stop(), The testName is " + strTestName + " is stoped.");
                }
            }
        }
    }

    /**
     * Gets the token.
     * 
     * @param iDevID
     *            the i dev id
     * @return the token
     */
    public Boolean getToken(int iDevID)
    {
        synchronized (INSTANCE_LOCK)
        {
            DevHandler handler = null;
            // Each device has at most DEV_MAX_EXCUTE_NUMBER (50) concurrent test cases; every true
            // return here must be matched by one releaseToken() call.
            if (DEVMAP.containsKey(iDevID))
            {
                handler = (DevHandler) DEVMAP.get(iDevID);
                int iRunning = handler.getRuningNum();

                // With 49 running the token is granted and the count becomes 50; with 50 running
                // the call returns false and the caller retries later.
                if (DEV_MAX_EXCUTE_NUMBER > iRunning)
                {
                    iRunning++;
                    handler.setRuningNum(iRunning);
                    LOGGER.info("Enter into DiagSchedulerCache getToken(), The DevID is " + iDevID + ", iRunning = "
                            + iRunning);
                    return true;
                }
                LOGGER.info("Return getToken() false, The DevID is " + iDevID + ", Max excute number.");
                return false;
            }
            else
            {
                // The first token for a device creates its handler with a count of 1.
                handler = new DevHandler();
                handler.setDevID(iDevID);
                handler.setRuningNum(DEV_MIN_EXCUTE_NUMBER);
                DEVMAP.put(iDevID, handler);
                LOGGER.info("Enter into DiagSchedulerCache getToken(), The DevID is " + iDevID + ", iRunning = "
                        + DEV_MIN_EXCUTE_NUMBER);
                return true;
            }
        }
    }

    /**
     * Gets the smart ping token for Smart Link manage NE.
     * 
     * @param iDevID
     *            the i dev id
     * @param strSmartID
     *            session ID
     * @return the SmartPing token
     */
    public Boolean getSmartPingToken(int iDevID, String strSmartID)
    {
        synchronized (INSTANCE_LOCK)
        {
            DevHandler handler = null;
            if (SMARTDEVMAP.containsKey(iDevID))
            {
                // Smart ping tokens are limited at two levels: DEV_MAX_SMART_PINGS_NUMBER (96)
                // across all sessions of the device, and DEV_MAX_SMART_PING_NUMBER (5) for each
                // session ID.
                Map<String, DevHandler> MAPTESTCASE = SMARTDEVMAP.get(iDevID);

                /*****************************************************
                 **  Count m_iRuningNum of all SmartLink testCase    **
                 **  companied with the dev.                         **
                 *****************************************************/
                int iTotalRunning = 0;
                Set<Map.Entry<String, DevHandler>> set = MAPTESTCASE.entrySet();
                Iterator<Map.Entry<String, DevHandler>> iterator = set.iterator();
                while (iterator.hasNext())
                {
                    Map.Entry<String, DevHandler> entry = iterator.next();
                    iTotalRunning += entry.getValue().getRuningNum();
                }
                // The device-wide total is checked before the per-session count, so a new session
                // is refused once the device already has 96 running.
                if (DEV_MAX_SMART_PINGS_NUMBER <= iTotalRunning)
                {
                    LOGGER.info("Return getSmartPingToken() false, The DevID is " + iDevID + ", Max excute number.");
                    return false;
                }

                if (MAPTESTCASE.containsKey(strSmartID))
                {
                    handler = SMARTDEVMAP.get(iDevID).get(strSmartID);
                    int iRunning = handler.getRuningNum();

                    // Within one session the count can reach 5; for example, 4 running becomes 5
                    // and is granted, while 5 running is refused.
                    if (DEV_MAX_SMART_PING_NUMBER > iRunning)
                    {
                        iRunning++;
                        handler.setRuningNum(iRunning);
                        LOGGER.info("Enter into DiagSchedulerCache getSmartPingToken(), The DevID is " + iDevID
                                + ", iRunning = " + iRunning);
                        return true;
                    }

                    LOGGER.info("Return getSmartPingToken() false, The DevID is " + iDevID + ", Max excute number.");
                    return false;
                }

                // An unseen session ID on a known device starts at 1, provided the device-wide
                // total left room.
                handler = new DevHandler();
                handler.setDevID(iDevID);
                handler.setRuningNum(DEV_MIN_EXCUTE_NUMBER);
                MAPTESTCASE.put(strSmartID, handler);
                LOGGER.info("Enter into DiagSchedulerCache getSmartPingToken(), The DevID is " + iDevID
                        + ", iRunning = " + DEV_MIN_EXCUTE_NUMBER);
                return true;
            }

            // The first smart ping for a device creates both its per-session map and the session's
            // handler.
            Map<String, DevHandler> MAPTESTCASE = new HashMap<String, DevHandler>();
            handler = new DevHandler();
            handler.setDevID(iDevID);
            handler.setRuningNum(DEV_MIN_EXCUTE_NUMBER);
            MAPTESTCASE.put(strSmartID, handler);
            SMARTDEVMAP.put(iDevID, MAPTESTCASE);
            LOGGER.info("Enter into DiagSchedulerCache getSmartPingToken(), The DevID is " + iDevID + ", iRunning = "
                    + DEV_MIN_EXCUTE_NUMBER);
            return true;
        }
    }

    /**
     * Release token.
     * 
     * @param iDevID
     *            the i dev id
     */
    public void releaseToken(int iDevID)
    {
        synchronized (INSTANCE_LOCK)
        {
            DevHandler handler = null;
            // Releasing a device that has no handler is ignored, so extra releases cannot push a
            // count below zero.
            if (DEVMAP.containsKey(iDevID))
            {
                handler = (DevHandler) DEVMAP.get(iDevID);
                int iRunning = handler.getRuningNum();

                // The count is decremented first; if it drops below 1 the handler is removed, so
                // DEVMAP holds only devices with running test cases.
                if (DEV_MIN_EXCUTE_NUMBER > --iRunning)
                {
                    DEVMAP.remove(iDevID);
                }
                else
                {
                    handler.setRuningNum(iRunning);
                }
            }
        }
    }

    /**
     * release smartPing token.
     * @param iDevID devId
     * @param StrSmartPingID smartpingID
     */
    public void releaseSmartPingToken(int iDevID, String StrSmartPingID)
    {
        synchronized (INSTANCE_LOCK)
        {
            DevHandler handler = null;
            Map<String, DevHandler> MAPTESTCASE = null;
            if (SMARTDEVMAP.containsKey(iDevID))
            {
                MAPTESTCASE = SMARTDEVMAP.get(iDevID);

                if (MAPTESTCASE.containsKey(StrSmartPingID))
                {
                    handler = (DevHandler) MAPTESTCASE.get(StrSmartPingID);
                    int iRunning = handler.getRuningNum();

                    // A session whose count reaches zero is dropped from the device's map.
                    if (DEV_MIN_EXCUTE_NUMBER > --iRunning)
                    {
                        MAPTESTCASE.remove(StrSmartPingID);
                    }
                    else
                    {
                        handler.setRuningNum(iRunning);
                    }
                }

                // The device entry is removed once its last session is gone, so
                // getSmartPingToken() later starts it fresh.
                if (MAPTESTCASE.isEmpty())
                {
                    SMARTDEVMAP.remove(iDevID);
                }
            }
        }
    }

    /**
     * Stop smartPing.
     * 
     * @param sessionID
     *            the sessionID
     * @param listResID
     *            the list res id
     */
    public void stopSmartPing(byte[] sessionID, Collection<Integer> listResID)
    {
        /***********************************************************************************
         **          For Smart Link Management NE,                                         **
         **  the stop command(from LMT) will come after an existing testcase(NEDiagXX)     **
         **  is run in DiagSchedulerCache, so in this method,                              **
         **  we should set m_bStopped of DiagSchedulerMsg, and the testcase will be        **
         **  stopped after it communicate with device next time.                           **
         ***********************************************************************************/
        if (CollectionUtils.isEmpty(listResID))
        {
            LOGGER.info("the listResID to stop is empty");
            return;
        }

        String strTestName = null;
        DiagSchedulerMsg oMsg = null;
        synchronized (INSTANCE_LOCK)
        {
            for (Integer resID : listResID)
            {
                // Smart ping test cases are keyed by a name built from both the session ID and the
                // resource ID, unlike the "NEDiag" names used by stop().
                strTestName = DiagnoseUtil.combineSmartTestName(sessionID, resID);
                if (MAPMSG.containsKey(strTestName))
                {
                    oMsg = MAPMSG.get(strTestName);
                    oMsg.setStopped(true);
                    // The stopped message is queued once, so doMsg() runs and goes through
                    // processStop().
                    DiagSchedulerQueue.getInstance().getSetQueue().execute(oMsg);
                    LOGGER.info("Enter into DiagSchedulerCache stopSmartPing(), The testName is " + strTestName
                            + " is stoped.");
                }
            }
        }
    }
}
