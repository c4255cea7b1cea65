/*
 * Keeps active TPOAM test messages in a process-wide map so that later lookups by session ID or
 * key can find and stop them. Messages with test type 5 or 6 are filed under getStrKeyMsg and all
 * others under getStrSessionID. push and remove apply the same rule, so a message must report the
 * same type and key on both calls to be removed. Every map access is synchronized on the map
 * itself.
 */
package com.huawei.vmf.adapter.tpoam.service;

import com.huawei.vmf.adapter.common.utilty.RunLogger;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;

public final class TpoamTestCache
{
    private static final Logger LOGGER = RunLogger
            .getLogger(TpoamTestCache.class);

    private static final TpoamTestCache INSTANCE = new TpoamTestCache();

    private static final int DEV_MAX_EXCUTE_NUMBER = 5;

    private static final int DEV_MIN_EXCUTE_NUMBER = 1;

    /**
     * Static and shared through the singleton; a later push with the same key replaces the earlier
     * message.
     */
    private static final Map<String, TpoamTestMsg> MAPMSP = new HashMap<String, TpoamTestMsg>();

    private TpoamTestCache()
    {

    }

    public static TpoamTestCache getInstance()
    {
        return INSTANCE;
    }

    public void push(TpoamTestMsg oDiagMsg)
    {

        // Null messages and messages without TestInfo are ignored silently, in push and remove
        // alike.
        if (null == oDiagMsg)
        {
            return;
        }

        if (null == oDiagMsg.getTestInfo())
        {
            return;
        }

        synchronized (MAPMSP)
        {
            // Types 5 and 6 are keyed by the key string rather than the session ID.
            if (5 == oDiagMsg.getTestType()||6 == oDiagMsg.getTestType())
            {
                final String strKeyMsg = oDiagMsg.getStrKeyMsg();
                MAPMSP.put(strKeyMsg, oDiagMsg);
                LOGGER.info("Enter into "+TpoamTestCache.class.getSimpleName()+" L2L3 push(), The strKeyMsg is "
                        + strKeyMsg);
                return;
            }
            final String strSessionID = oDiagMsg.getStrSessionID();
            MAPMSP.put(strSessionID, oDiagMsg);
            LOGGER.info("Enter into "+TpoamTestCache.class.getSimpleName()+" push(), The strSessionID is "
                    + strSessionID);

        }

    }

    public void remove(TpoamTestMsg oDiagMsg)
    {
        if (null == oDiagMsg)
        {
            return;
        }

        if (null == oDiagMsg.getTestInfo())
        {
            return;
        }

        synchronized (MAPMSP)
        {
            if (5 == oDiagMsg.getTestType() || 6 == oDiagMsg.getTestType())
            {

                final String strKeyMsg = oDiagMsg.getStrKeyMsg();
                MAPMSP.remove(strKeyMsg);
                LOGGER.info("Enter into "+TpoamTestCache.class.getSimpleName()+" L2L3 remove(), The strKeyMsg is "
                        + strKeyMsg);
                return;
            }
            final String strSessionID = oDiagMsg.getStrSessionID();

            MAPMSP.remove(strSessionID);

            LOGGER.info("Enter into "+TpoamTestCache.class.getSimpleName()+" remove(), The strSessionID is "
                    + strSessionID);
        }
    }

    /**
     * Returns null when nothing is stored under the given string; session IDs and keys share one
     * key space.
     */
    public TpoamTestMsg get(String strSessionIDOrKey)
    {
        TpoamTestMsg oMsg = null;
        synchronized (MAPMSP)
        {
            if (MAPMSP.containsKey(strSessionIDOrKey))
            {
                oMsg = MAPMSP.get(strSessionIDOrKey);
            }
        }
        return oMsg;
    }
    
    /**
     * Does nothing for an unknown key. Otherwise it sets the stopped flag on the stored instance,
     * the same object get returns, and keeps the entry cached.
     */
    public void stop(String strSessionIDOrKey){
    	 TpoamTestMsg oMsg = null;
         synchronized (MAPMSP)
         {
             if (MAPMSP.containsKey(strSessionIDOrKey))
             {
                 oMsg = MAPMSP.get(strSessionIDOrKey);
                 oMsg.setStopped(true);
                 LOGGER.info("Enter into "+TpoamTestCache.class.getSimpleName()+" stop(), The strSessionID is "
                         + strSessionIDOrKey + " is stoped.");
             }
         }
    }

}
