/*
 * Runs a scheduled job that, during a configured morning window, starts forced full syncs for the
 * devices that have gone longest without a successful sync. Each run checks the window and the
 * static end flag, then copies all sync nodes and drops USP nodes. It sorts the rest by last
 * success time and submits the first 10. Each submitted job carries syncFinishCallback; when a job
 * reaches progress 100 inside the window, the callback submits the next device from the remaining
 * devSyncInfoList, so the chain keeps feeding itself. The class-locked flag stops a new run from
 * starting a second chain while one is active. The flag is reset only when a run or a callback
 * finds the time outside the window.
 */
package com.huawei.vmf.adapter.framework.syncdata.impl;

import com.huawei.vmf.adapter.common.utilty.RunLogger;
import com.huawei.vmf.adapter.framework.Activator;
import com.huawei.vmf.adapter.framework.syncdata.DataSyncProcessNode;
import com.huawei.vmf.adapter.framework.syncdata.SyncNodeInfoMgr;
import com.huawei.vmf.adapter.fservice.devicemgr.service.IDeviceService;
import com.huawei.vmf.adapter.fservice.sync.model.DataSyncPlatformType;
import com.huawei.vmf.adapter.fservice.sync.model.DataSyncSNNode;
import com.huawei.vmf.adapter.fservice.sync.service.ISynchronizeJobProgressListener;
import com.huawei.commextend.frameutil.CommonDBInfoUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import org.slf4j.Logger;

/**
 * 每天凌晨定时全同步任务
 *
 */
public class FullSyncTimeTask extends AbstractSyncDataQuartzJob
{
    private final static Logger LOGGER = RunLogger.getLogger(FullSyncTimeTask.class);

    /**
     * The subsystem and item names are used to look up the user-set end hour of the morning
     * window.
     */
    private static String USERCFG_SUBSYSTEM_NAME = "NEMGR_VMF";

    private static String USERCFG_MORNINGEND_ITEM_NAME = "morningTimeEnd";

    /**
     * The end hour used when the configured value cannot be parsed.
     */
    private static int DEFAULT_MORNING_TIME_END = 6;
    
    /**
     * The number of jobs submitted at once by a run. Later devices are submitted one at a time by
     * the callback.
     */
    private static int DEFAULT_TOP_N = 10;
    
    /**
     * The sorted devices not yet submitted. run fills it and syncFinishCallback takes from its
     * head.
     */
    private List<DataSyncSNNode> devSyncInfoList = null;
    
    private int userCfgMorningTimeBegin = 0;
    
    private int userCfgMorningTimeEnd = DEFAULT_MORNING_TIME_END;

    //标记上个轮训任务是否结束
    private static boolean LASTPOOL_END_FLAG = true;
    
    /**
     * Both the setter and the getter lock on the class object, because the flag is read and
     * written by the timer and by job callbacks.
     */
    private static void updateLastPoolEndFlag(boolean flag)
    {
        synchronized (FullSyncTimeTask.class)
        {
            LASTPOOL_END_FLAG = flag;
        }
    }
    
    private static boolean getLastPoolEndFlag()
    {
        synchronized (FullSyncTimeTask.class)
        {
            return LASTPOOL_END_FLAG;
        }
    }
    
    @Override
    public void run()    
    {
        LOGGER.info("FULL_SYNC FullSyncTimeTask timer full synchronize task.");

        this.userCfgMorningTimeBegin  = SyncConfigInfoMgr.getUserCfgMorningBegin();
        //获取用户早间同步截止时间
        this.userCfgMorningTimeEnd = getUserCfgMorningEnd(USERCFG_SUBSYSTEM_NAME, USERCFG_MORNINGEND_ITEM_NAME);
        
        //非同步时间不作处理 最后任务结束标记置为结束
        if(!isMorningTime(userCfgMorningTimeBegin, userCfgMorningTimeEnd))
        {
            LOGGER.info("FULL_SYNC FullSyncTimeTask not MorningTime.");
            // Resetting the flag outside the window lets the first run inside the next window
            // start a new chain.
            updateLastPoolEndFlag(true); //标记任务已结束 下次轮训可另起一个线程
            return;
        }
        
        //上个轮训任务还在执行，则跳出本轮询
        if (!getLastPoolEndFlag())
        {
            LOGGER.info("FULL_SYNC FullSyncTimeTask last PoolTask is running.");
            return; 
        }
        
        //将前置标记置为false
        updateLastPoolEndFlag(false);
        
        //获取全部需要全同步设备列表
        devSyncInfoList = getDevSyncInfoList();
        
        // This return leaves the flag false, so later runs skip until one runs outside the window.
        if (devSyncInfoList.isEmpty())
        {
            LOGGER.info("FULL_SYNC FullSyncTimeTask devSyncInfoList is empty.");
            return;
        }
        
        //剔除USP
        Iterator<DataSyncSNNode> iterator =devSyncInfoList.iterator();
        
        // Drops every node whose platform type equals the USP type string.
        while (iterator.hasNext())
        {
            if (DataSyncPlatformType.USP.getType().equals(iterator.next().getPlatformType()))
            {
                iterator.remove();
            }
        }
        
        // Sorts by ascending last success time, so the longest-unsynced devices come first.
        this.sort(devSyncInfoList);
        
        //每次最多同步N个设备 默认10
        List<DataSyncSNNode> toSyncList = this.topN(devSyncInfoList, DEFAULT_TOP_N);
        
        this.add2SyncQueue(toSyncList);
    }
    
    /*
     * 获取用户设置早间同步截止时间
     */
    private int getUserCfgMorningEnd(String subSystemName, String itemName)
    {
        
        try
        {
            // Integer.parseInt also throws NumberFormatException for null, so a missing or
            // non-numeric value falls back to 6.
            String strCfg = CommonDBInfoUtil.getUserCfgInfo(subSystemName, itemName);
            
            return Integer.parseInt(strCfg);
        }
        catch(NumberFormatException e)
        {
            //未获取到或者配置异常用默认值
            return DEFAULT_MORNING_TIME_END;
        }
    }
    
    /*
     * 获取全部同步设备信息列表
     */
    private List<DataSyncSNNode> getDevSyncInfoList()
    {
        Map<String,DataSyncSNNode> devSyncInfoMap = SyncNodeInfoMgr.getInstance().getAllSyncNodeInfoMap();
        // The values are copied into a new list, so the removals done by topN and top do not touch
        // the map.
        return new ArrayList<DataSyncSNNode>(devSyncInfoMap.values());
    }
    
    private void sort(List<DataSyncSNNode> devSyncInfoList)
    {
        // The long time values are compared directly, so values far apart keep their order.
        Collections.sort(devSyncInfoList, (o1, o2) -> Long.compare(o1.getLastSuccessSyncTime(), o2.getLastSuccessSyncTime()));
    }
    
    /**
     * Removes up to n items from the head and returns them. For example, 14 devices give 10
     * submitted now and 4 left for the callback.
     */
    private List<DataSyncSNNode> topN(List<DataSyncSNNode> devSyncInfoList, int n)
    {
        List<DataSyncSNNode> topNList = new ArrayList<>();
        
        for (int i =0; i < n; i++)
        {
            if (!devSyncInfoList.isEmpty())
            {
                DataSyncSNNode tmp = devSyncInfoList.remove(0);
                topNList.add(tmp);
            }
        }
        
        return topNList;
    }
    
    /**
     * Returns null on an empty list. add2SyncQueue skips null entries, so the chain simply stops.
     */
    private DataSyncSNNode top(List<DataSyncSNNode> devSyncInfoList)
    {
        if (devSyncInfoList.isEmpty())
        {
            return null;
        }
        return devSyncInfoList.remove(0);
    }
    
    private void add2SyncQueue(List<DataSyncSNNode> devSyncList)
    {
        for (DataSyncSNNode devSyncInfo : devSyncList)
        {   
            if (null == devSyncInfo)
            {
                continue;
            }
            
            // If the morning policy is off, no job is created, so no callback fires to continue
            // the chain.
            if (!SyncConfigInfoMgr.getInstance().isEveryMorningTimeFullSyncPolicy())
            {
                //不是自动同步策略 跳过
                continue;
            }

            int devId = devSyncInfo.getNeID();
            
            // 首先查询一下设备版本信息
            Optional.ofNullable(Activator.getDeviceService()).ifPresent(
                            (IDeviceService productService) -> {
                                productService.updateDevSysInfoByQueryDev(devSyncInfo.getNeID());
                            });
            List<String> features = SyncConfigInfoMgr.getInstance().getSyncFeatures();
            
            LOGGER.info("FULL_SYNC FullSyncTimeTask timer full synchronize device={} features={}", devId, features);
            
            DataSyncProcessNode fullSyncJob = DataSyncProcessNode.createFullSyncJob(devId, features);
            
            // The callback submits the next device when this job reaches 100.
            fullSyncJob.addProgressListener(syncFinishCallback);
            
            fullSyncJob.setForceExecute(true);
            
            SyncJobReceiver.getInstance().applySyncJob(fullSyncJob);
        }
    }
    
    // 全同步结果回调函数
    private ISynchronizeJobProgressListener syncFinishCallback = (devId, progress, errorCode, detail)->
    {
        // Only completion, progress 100, matters. The window is read again so that config changes
        // made during the chain take effect.
        if (100 == progress)
        {
            userCfgMorningTimeBegin  = SyncConfigInfoMgr.getUserCfgMorningBegin();
            //获取用户早间同步截止时间
            userCfgMorningTimeEnd = getUserCfgMorningEnd(USERCFG_SUBSYSTEM_NAME, USERCFG_MORNINGEND_ITEM_NAME);
            
            //同步时间内继续同步下一个设备，否则最后任务结束标记置为结束
            if(isMorningTime(userCfgMorningTimeBegin, userCfgMorningTimeEnd))
            {
                this.add2SyncQueue(Arrays.asList(top(devSyncInfoList)));
            }
            else
            {
                updateLastPoolEndFlag(true); //标记任务已结束 下次轮训可另起一个线程
                
                LOGGER.info("timer sync data result:devId={},errorCode={},detail={}", devId, errorCode, detail);
            }
        }
    };
    
    /**
     * Hours are inclusive. For begin 0 and end 6, hours 0..6 match. For begin 2 and end 6, hours
     * 2..6 match. If begin is later than end, for example 22 and 6, no hour matches.
     */
    private boolean isMorningTime(int morningTimeBegin, int morningTimeEnd)
    {
        Calendar rightNow = Calendar.getInstance();

        int curHour = rightNow.get(Calendar.HOUR_OF_DAY);

        if (morningTimeBegin == 0)
        {
            //起始时间为0时 当前时间不大于截止时间为true
            if (curHour > morningTimeEnd)
            {
                return false;
            }
        }
        else
        {
            //起始时间不为0时 当前时间在结束时间和开始时间之外为false
            if(curHour > morningTimeEnd || curHour < morningTimeBegin)
            {
                return false;
            }
        }
        
        // Equal begin and end hours never match.
        return morningTimeBegin == morningTimeEnd? false : true;
    }
    
    
}
