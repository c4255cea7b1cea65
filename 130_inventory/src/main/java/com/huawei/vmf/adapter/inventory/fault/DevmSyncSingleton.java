/*
 * Keeps a queue of device sync tasks, at most one per device ID, and runs them against the sync
 * service. addSyncTask adds a task, or merges features into a waiting one and restarts its delay.
 * getWaitTask removes and returns a task whose delay has passed and whose device is not currently
 * syncing. syncDevData starts a manual sync and waits for its listener to report completion. The
 * runningDev collection links the last two by holding a device's ID while its sync is in progress.
 */
package com.huawei.vmf.adapter.inventory.fault;

import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.fservice.sync.service.ISyncService;
import com.huawei.vmf.adapter.fservice.sync.service.ISynchronizeJobProgressListener;
import com.huawei.vmf.adapter.inventory.Activator;
import com.huawei.vmf.adapter.inventory.notifyclient.ClientMessageSenderUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

/**
 * 单例，好有个缓存保存设备的同步时间
 */
public class DevmSyncSingleton
{
    private static final Logger LOGGER = LoggerFactory.getLogger(DevmSyncSingleton.class);
    
    /**
     * Wait in milliseconds used when a task's delayTime is 0.
     */
    private static final int DELAY_TIME = 20000;
    
    private static final int SEC_IN_MILLI = 1000;
    
    private static final DevmSyncSingleton INSTANCE = new DevmSyncSingleton();
    
    // 延迟30分钟未同步成功，忽略该同步
    private static final int SYNC_TASK_TIME_OUT = 30 * 60;
    
    /**
     * Waiting tasks keyed by device ID; a task leaves this map only through getWaitTask.
     */
    private final Map<Integer, FreshDevInfo> devSyncTimeMap = new ConcurrentHashMap<>();
    
    /**
     * IDs of devices whose sync is in progress in syncDevData; getWaitTask skips their queued
     * tasks until the finally block there removes the ID.
     */
    private final Collection<Integer> runningDev = Collections.synchronizedCollection(new HashSet<>());
    
    private DevmSyncSingleton()
    {
        // 防止创建类实例
    }
    
    /**
     * 获取单例
     * 
     * @return 单例
     */
    public synchronized static DevmSyncSingleton getInstance()
    {
        return INSTANCE;
    }
    
    /**
     * Counts only waiting tasks, not those already taken by getWaitTask.
     */
    public int getSyncNeSize()
    {
        return devSyncTimeMap.size();
    }
    
    /**
     * 获取等待同步的任务
     * 
     * @return 同步任务指
     */
    public FreshDevInfo getWaitTask()
    {
        // Scans in map iteration order and removes the first task whose delay has passed and whose
        // device is not in runningDev; returns null when none qualifies.
        Iterator<Map.Entry<Integer, FreshDevInfo>> iterator = devSyncTimeMap.entrySet()
                .iterator();
        Map.Entry<Integer, FreshDevInfo> entry;
        
        while (iterator.hasNext())
        {
            entry = iterator.next();
            Integer iDevID = entry.getKey();
            if (isDelayTimeOver(iDevID) && !runningDev.contains(iDevID))
            {
                return devSyncTimeMap.remove(iDevID);
            }
        }
        
        return null;
    }
    
    /**
     * Null or empty syncFeatures queue nothing. For a device already waiting, features are merged
     * and the timestamp is reset, while the earlier delayTime is kept and the new one is ignored.
     * For example, a task added at time 0 with delay 0 and added again at 15000 ms becomes
     * eligible only after 35000 ms.
     */
    public void addSyncTask(Integer iDevID, Integer delayTime, Set<String> syncFeatures)
    {
        if (CollectionUtils.isEmpty(syncFeatures))
        {
            return;
        }
        
        LOGGER.info("add devID freshDevInfoMap. devID : {}", iDevID);
        
        long iTime = Calendar.getInstance()
                .getTime()
                .getTime();
        
        devSyncTimeMap.computeIfPresent(iDevID, (devId, devInfo) -> {
            // Adds to the Set held by the waiting task, which is the same Set object passed in by
            // the call that created it.
            devInfo.getSyncFeatures()
                    .addAll(syncFeatures);
            devInfo.setTime(iTime);
            LOGGER.info("merge dev sync task. devID={}", iDevID);
            return devInfo;
        });
        
        // Creates a task only when computeIfPresent found none, so a merged task is not replaced.
        devSyncTimeMap.computeIfAbsent(iDevID,
                devId -> new FreshDevInfo(iDevID, iTime, delayTime, syncFeatures));
        
        LOGGER.info("addSyncTask:fresh the DELAY_TIME in freshDevInfoMap. devID : {}",
                iDevID);
    }
    
    /**
     * Needs strictly more elapsed milliseconds than delayTime, or than DELAY_TIME when delayTime
     * is 0. With delay 0 and time 1000, it is true at 21001 and false at 21000. A task missing
     * from the map gives false.
     */
    private boolean isDelayTimeOver(Integer iDevID)
    {
        FreshDevInfo devDelayFreshInfo = devSyncTimeMap.get(iDevID);
        if (null == devDelayFreshInfo)
        {
            LOGGER.info("devSyncTimeMap is null. devID : {}", iDevID);
            return false;
        }
        
        long iNowTime = Calendar.getInstance()
                .getTime()
                .getTime();
        
        if (0 == devDelayFreshInfo.getDelayTime())
        {
            return ((iNowTime - devDelayFreshInfo.getTime()) > DELAY_TIME);
        }
        else
        {
            // delayTime 毫秒
            return (iNowTime - devDelayFreshInfo.getTime()) > devDelayFreshInfo.getDelayTime();
        }
    }
    
    /**
     * 同步设备数据
     * 
     * @param freshDevInfo
     *            同步任务
     */
    public void syncDevData(FreshDevInfo freshDevInfo)
    {
        LOGGER.info("start alarm dev sync devId. iDevID : {}, features = {}",
                freshDevInfo.getDevID(),
                freshDevInfo.getSyncFeatures());
        long beginTimestamp = System.currentTimeMillis();
        
        try
        {
            // Registered before the sync starts so getWaitTask passes over this device; the
            // finally block removes it after success, timeout or exception.
            runningDev.add(freshDevInfo.getDevID());
            
            AlarmDevSyncJobProgressListener listener = new AlarmDevSyncJobProgressListener();
            
            ISyncService service = Activator.getService(ISyncService.class);
            
            service.manualSyncDevice(freshDevInfo.getDevID(),
                    new ArrayList<>(freshDevInfo.getSyncFeatures()),
                    false,
                    listener);
            
            // Polls once per second and stops when the listener finishes or timer reaches 1801,
            // about 30 minutes. A timeout is only logged, and the task is not queued again.
            int timer = 0;
            while (!listener.isSyncFinish())
            {
                Thread.sleep(SEC_IN_MILLI);
                timer++;
                if (timer > SYNC_TASK_TIME_OUT)
                {
                    break;
                }
            }
            if (timer > SYNC_TASK_TIME_OUT)
            {
                LOGGER.info("AlarmFresh DevSyncTask.. Timeout for ne devID={}, features={} sync task. ",
                        freshDevInfo.getDevID(),
                        freshDevInfo.getSyncFeatures());
            }
        }
        catch (VMFException | InterruptedException e)
        {
            LOGGER.error("manually Sync Dev fail. ", e);
        }
        finally
        {
            runningDev.remove(freshDevInfo.getDevID());
        }
        
        long endTimestamp = System.currentTimeMillis();
        long costTime = (endTimestamp - beginTimestamp);
        LOGGER.info("sync dev by alarm , devID is {}, const time is {}",
                freshDevInfo.getDevID(),
                costTime);
    }
    
    /**
     * Marks the sync finished only when progress reaches 100, and ignores earlier reports. A
     * non-zero errorCode is logged; otherwise clients are notified with the device ID.
     */
    private static class AlarmDevSyncJobProgressListener implements ISynchronizeJobProgressListener
    {
        private boolean isFinish;
        
        public void handleProgress(int neID, int progress, int errorCode, String detail)
        {
            if (100 != progress)
            {
                return;
            }
            
            if (0 != errorCode)
            {
                LOGGER.error("sync devm data error. devId={} errorCode={} detail={}",
                        neID,
                        errorCode,
                        detail);
            }
            else
            {
                LOGGER.info("sync devm data succ. devId={}", neID);
                ClientMessageSenderUtil.sendMessageToClient(String.valueOf(neID));
                LOGGER.info("sync data notify client devId info {}", neID);
            }
            
            isFinish = true;
        }
        
        public boolean isSyncFinish()
        {
            return isFinish;
        }
    }
}
