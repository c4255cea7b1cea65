/*
 * Blocks apps while a database backup runs, keeping one frame per ProcessInfo and a single
 * process-wide backup flag shared by all of them. The flag is read once at class load from a REST
 * query, refreshed by a timer every five minutes, and set or cleared by clean and cancelClean,
 * which DBBackupReceiver calls on the start and finish commands. clean waits, for at most ten
 * minutes from its start, until no handle in any frame's statusCache is RUNNING. cancelClean
 * clears the flag and wakes the threads waiting on every SUSPEND handle.
 */
package com.huawei.commextend.dbbackupblockapp;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.huawei.communicate.core.Configuration;
import com.huawei.communicate.core.IRWebClient;
import com.huawei.communicate.core.IRWebResponse;
import com.huawei.communicate.core.info.ProcessInfo;
import com.huawei.communicate.proxy.MsgProxy;
import com.huawei.communicate.util.receive.ILiteReceiver;
import com.huawei.wrap.WrapUtil;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class DBBackupFrame
{
    static final int UF_CMD_DBBACKUP_START = 4193195;
    
    static final int UF_CMD_DBBACKUP_FINISH = 4193196;
    
    /**
     * Longest wait, in milliseconds (ten minutes), that clean allows from startCleanTime for
     * running apps to leave or suspend.
     */
    private static final int LEAVE_TIMEOUT = 600000;
    
    /**
     * Upper bound, 2400, for the timeDiff the query returns; only a value in 0..2400 counts as a
     * backup in progress.
     */
    private static final int DBBACKUP_TIMEOUT = 40 * 60;
    
    /**
     * Initial delay and period of the flag refresh task, in milliseconds (five minutes).
     */
    private static final int REFRESH_TIME = 300000;
    
    private static final Logger LOGGER = LoggerFactory.getLogger(DBBackupFrame.class);
    
    /**
     * Reads and writes in getInstance, and the copies taken in clean and cancelClean, are
     * synchronized on this map; the other static methods use it without that lock.
     */
    private static final Map<ProcessInfo, DBBackupFrame> INSTANCE_CACHE =
        new HashMap<ProcessInfo, DBBackupFrame>();
    
    /**
     * Process-wide backup flag, so isBlock returns the same value on every instance; written by
     * the class initializer, clean, cancelClean and the refresh task.
     */
    private static boolean bDBBackupFlg;
    
    private static ILiteReceiver dbBackupReceiver;
    
    private static Timer refreshTimer = new Timer("DBBackupFrame.refreshTimer");
    
    /**
     * Moment clean was last entered, one value for all instances, so the ten-minute budget in
     * timeToStart is shared by every frame clean waits on rather than renewed per frame.
     */
    private static long startCleanTime;
    
    private static final String DBBACKUPTIMEDIFF_URL = "/rest/mc/v1/dbbackuptimediff";
    
    private static final int SECOND_TO_MILL = 1000;
    
    private static final int MIN_TO_SECOND = 60;
    
    private final ProcessInfo processInfo;
    
    /**
     * Maps a handle string to its Status; the String keys themselves are the monitors that
     * notifyAllApp notifies on.
     */
    private final Map<String, Status> statusCache = new Hashtable<String, Status>();
    
    enum Status
    {
        RUNNING, SUSPEND
    }
    
    /**
     * Runs on first use of the class: it queries the flag over the network, then registers the one
     * shared receiver for both commands on the default process's proxy and starts the refresh
     * timer.
     */
    static
    {
        dbBackupReceiver = new DBBackupReceiver();
        bDBBackupFlg = queryDBBackupFlg();
        
        MsgProxy.getProxyService(Configuration.getInstance().getDefaultProcessInfo())
            .addMessageListener(DBBackupFrame.UF_CMD_DBBACKUP_START,
                dbBackupReceiver);
        MsgProxy.getProxyService(Configuration.getInstance().getDefaultProcessInfo())
            .addMessageListener(DBBackupFrame.UF_CMD_DBBACKUP_FINISH,
                dbBackupReceiver);
        
        refreshTimer.schedule(new RefrashDBBackupFlgTask(), REFRESH_TIME, REFRESH_TIME);
    }
    
    private DBBackupFrame(ProcessInfo processInfo)
    {
        this.processInfo = processInfo;
    }
    
    /**
     * Creates the frame under the map lock, so concurrent callers with an equal key get the same
     * instance; the lookup relies on ProcessInfo's equals and hashCode.
     */
    public static DBBackupFrame getInstance(ProcessInfo processInfo)
    {
        synchronized (INSTANCE_CACHE)
        {
            DBBackupFrame instance = INSTANCE_CACHE.get(processInfo);
            if (null == instance)
            {
                instance = new DBBackupFrame(processInfo);
                INSTANCE_CACHE.put(processInfo, instance);
            }
            return instance;
        }
    }
    
    public boolean isBlock()
    {
        return bDBBackupFlg;
    }
    
    /**
     * Seconds left of the ten-minute wait, or -1 when no backup is flagged. Example: 150000 ms
     * after clean started gives 600000 - 150000 = 450000 ms, divided down to 450; 700000 ms after
     * gives a negative value, clamped to 0.
     */
    private long timeToStart()
    {
        long timeToStart = -1L;
        if (bDBBackupFlg)
        {
            timeToStart = LEAVE_TIMEOUT - (System.currentTimeMillis() - startCleanTime);
            if (timeToStart < 0)
            {
                timeToStart = 0L;
            }
            else
            {
                timeToStart /= 1000L;
            }
        }
        return timeToStart;
    }
    
    /**
     * Marks the backup as started, then goes frame by frame. For each frame it polls once a minute
     * until no handle is RUNNING or timeToStart reaches 0, so the calling thread blocks for up to
     * about ten minutes. Handles still RUNNING after that are only logged, never changed.
     */
    static void clean()
    {
        LOGGER.info("Start clean..................");
        startCleanTime = System.currentTimeMillis();
        bDBBackupFlg = true;
        Collection<DBBackupFrame> allInstance;
        synchronized (INSTANCE_CACHE)
        {
            // Copied under the lock so the slow wait loop below runs without holding
            // INSTANCE_CACHE, leaving getInstance free meanwhile.
            allInstance = new ArrayList<DBBackupFrame>(INSTANCE_CACHE.values());
        }
        for (DBBackupFrame dbBackupFrame : allInstance)
        {
            while (dbBackupFrame.statusCache.containsValue(Status.RUNNING)
                && dbBackupFrame.timeToStart() > 0L)
            {
                try
                {
                    Thread.sleep(MIN_TO_SECOND * SECOND_TO_MILL);
                }
                catch (InterruptedException e)
                {
                    LOGGER.error("Wait for app leave/suspend fail.", e);
                }
            }
            Iterator<Map.Entry<String, Status>> itr =
                dbBackupFrame.statusCache.entrySet().iterator();
            while (itr.hasNext())
            {
                Map.Entry<String, Status> entry = itr.next();
                Status status = entry.getValue();
                if (status == Status.RUNNING)
                {
                    LOGGER.warn("Force clean, the App is Running ,handle={}",
                        entry.getKey());
                }
            }
        }
        LOGGER.info("End clean..................");
    }
    
    /**
     * Clears the flag and wakes suspended handles in every frame; it still runs when the flag is
     * already false, adding only a warning.
     */
    static void cancelClean()
    {
        if (!bDBBackupFlg)
        {
            LOGGER.warn("The DBBackupFrame head been cancel clean!!!!");
        }
        LOGGER.info("Start Cancel Clean..................");
        // Cleared before any notify, so threads woken below already find isBlock false.
        bDBBackupFlg = false;
        Collection<DBBackupFrame> allInstance;
        synchronized (INSTANCE_CACHE)
        {
            allInstance = new ArrayList<DBBackupFrame>(INSTANCE_CACHE.values());
        }
        for (DBBackupFrame dbBackupFrame : allInstance)
        {
            dbBackupFrame.notifyAllApp();
        }
        LOGGER.info("End Cancel Clean..................");
    }
    
    /**
     * Switches each SUSPEND entry back to RUNNING in place through the entry, then calls notifyAll
     * on the handle String itself. Only threads waiting on that very String object wake, not
     * threads waiting on an equal copy.
     */
    private void notifyAllApp()
    {
        Iterator<Map.Entry<String, Status>> itr = statusCache.entrySet().iterator();
        while (itr.hasNext())
        {
            Map.Entry<String, Status> entry = itr.next();
            String handle = entry.getKey();
            Status status = entry.getValue();
            if (status == Status.SUSPEND)
            {
                entry.setValue(Status.RUNNING);
                synchronized (handle)
                {
                    handle.notifyAll();
                }
            }
        }
    }
    
    /**
     * 查询MC的数据库备份开始时间差
     */
    private static boolean queryDBBackupFlg()
    {
        // Sends a GET with a JSON content type to the IR base URL plus DBBACKUPTIMEDIFF_URL. Only
        // a 200 reply whose timeDiff lies in 0..2400 yields true: 100 gives true, while 2500 or -1
        // give false. A null response, any other status, or any exception, including a missing or
        // non-integer timeDiff, leaves false.
        boolean dbBackupFlg = false;
        try
        {
            LOGGER.info("Start querying MC for database backup started time");
            IRWebResponse irResponse = null;
            Map<String, String> headers = new HashMap<String, String>(1);
            headers.put("Content-Type", "application/json");
            irResponse =
                IRWebClient.get(WrapUtil.getIRBaseURL() + DBBACKUPTIMEDIFF_URL, headers);
            if (irResponse == null)
            {
                LOGGER.error("irResponse is null");
            }
            else
            {
                if (irResponse.getStatusLine().getStatusCode() == HttpURLConnection.HTTP_OK)
                {
                    // 获取返回数据内容，并且解析
                    String content = irResponse.getContent();
                    ObjectMapper objectMapper = new ObjectMapper();
                    Map<?, ?> responseMap = objectMapper.readValue(content, Map.class);
                    Integer timeout = (Integer)responseMap.get("timeDiff");
                    LOGGER.info("querying MC for database backup started time return:{}",
                        timeout);
                    if (timeout.intValue() <= DBBACKUP_TIMEOUT && timeout.intValue() >= 0)
                    {
                        dbBackupFlg = true;
                    }
                    else
                    {
                        LOGGER.warn("The dbBackup Flag is invalidate.");
                    }
                }
                else
                {
                    LOGGER.error(
                        "Failed to query MC for database backup started time, the error code is {}",
                        irResponse.getStatusLine().getStatusCode());
                }
            }
        }
        catch (Exception e)
        {
            LOGGER.error("Failed to query MC for database backup started time, the exception information is",
                e);
        }
        LOGGER.info("The DBBackupFlg is : {}", dbBackupFlg);
        return dbBackupFlg;
    }
    
    /**
     * Re-queries the flag every five minutes. Only a drop from true to false triggers cancelClean;
     * a rise merely sets the flag, without running clean or resetting startCleanTime.
     */
    static class RefrashDBBackupFlgTask extends TimerTask
    {
        @Override
        public void run()
        {
            boolean newFlg = queryDBBackupFlg();
            if (bDBBackupFlg && !newFlg)
            {
                cancelClean();
            }
            bDBBackupFlg = newFlg;
        }
    }
    
    /**
     * Forgets every handle status of this frame; it notifies no waiting thread.
     */
    private void release()
    {
        statusCache.clear();
    }
    
    /**
     * Drops the frame for processInfo, if there is one, and clears its statuses; a later
     * getInstance with the same key builds a fresh, empty frame.
     */
    public static void removeDBBackupFrame(ProcessInfo processInfo)
    {
        DBBackupFrame dbBackupFrame = INSTANCE_CACHE.remove(processInfo);
        if (null != dbBackupFrame)
        {
            dbBackupFrame.release();
        }
    }
    
    /**
     * Shutdown path: cancels the refresh timer, which a java.util.Timer cannot restart, then
     * releases and removes every frame and drops the receiver reference.
     */
    public static void removeAllDBBackupFrame()
    {
        refreshTimer.cancel();
        Collection<DBBackupFrame> allInstance = INSTANCE_CACHE.values();
        for (DBBackupFrame dbBackupFrame : allInstance)
        {
            dbBackupFrame.release();
        }
        INSTANCE_CACHE.clear();
        dbBackupReceiver = null;
    }
    
}
