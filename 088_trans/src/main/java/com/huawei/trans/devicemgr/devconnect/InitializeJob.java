/*
 * Starts the device manager's background work. init loads the DeviceMgrConfMgr settings, and then,
 * outside the weblct app, three daemon threads are created. One waits ten seconds and republishes
 * the operational status of every cached device as a change notification. Another runs
 * NmsUpdateSchedule, and the third runs the offline-alarm synchronisation.
 */
package com.huawei.trans.devicemgr.devconnect;

import com.huawei.trans.common.devicecache.TEDeviceCache;
import com.huawei.trans.devicemgr.compatibility.NmsUpdateSchedule;
import com.huawei.trans.devicemgr.devimpl.SyncDeviceAlarmIF;
import com.huawei.trans.devicemgr.devimpl.SyncDeviceAlarmImpl;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.notify.MOChangePublisher;
import com.huawei.vmf.adapter.framework.notify.PropertyChangeItem;
import com.huawei.vmf.adapter.framework.schedule.VMFSchedulerFactory;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.fservice.devicemgr.model.DevSysInfo;
import com.huawei.vmf.common.common.DefaultConstants;

import java.util.Date;
import java.util.Iterator;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class InitializeJob
{
    private static Logger log = LoggerFactory.getLogger(InitializeJob.class);
    
    public static void start()
    {
        // Runs for every application, weblct included, before any thread below is created.
        DeviceMgrConfMgr.getInstance().init();
        
        // The match ignores case, so any capitalisation of weblct skips all three threads.
        if (!DefaultConstants.getAppName().equalsIgnoreCase("weblct"))
        {
            VMFSchedulerFactory.createDaemonThread(InitializeJob.class,
                new Runnable()
                {
                    public void run()
                    {
                        log.info("Now is: " + new Date()
                                 + ", InitializeJob has been started to execute.");
                        
                        try
                        {
                            // An interruption is only logged, and the refresh below still runs.
                            Thread.sleep(10000);
                        }
                        catch (InterruptedException e)
                        {
                            log.error(Thread.currentThread().getName()
                                      + "sleep failed. ", e);
                        }
                        refreshTopoAllDevStatus();
                    }
                });

            // schedule the NMS update job
            VMFSchedulerFactory.createDaemonThread(NmsUpdateSchedule.class,
                    new NmsUpdateSchedule());
            // 启动同步设备离线告警的线程
            VMFSchedulerFactory.createDaemonThread(SyncDeviceAlarmIF.class, new Runnable(){
                public void run()
                {
                    syncDeviceOfflineAlarms();
                }
            });
        }

    }

    private static void refreshTopoAllDevStatus()
    {
        // Every change goes into this one Context, so all devices are published by a single
        // notifyChanges call.
        Context ctx = new Context();
        IMOChangeRecord<DevSysInfo> record = ctx
                .addChangeRecord(DevSysInfo.class);

        Iterator<Map.Entry<Integer, DevSysInfo>> devs = TEDeviceCache.getInstance().deviceDataIterator();
        while (devs.hasNext())
        {
            DevSysInfo sys = devs.next().getValue();
            // Old and new operStatus are the same value, so each record restates the device's
            // current status instead of changing it.
            record.addModify(sys, new PropertyChangeItem("operStatus",
                    sys.getOperStatus(), sys.getOperStatus()));
        }

        MOChangePublisher.getInstance().notifyChanges(ctx);
    }
    
    private static void syncDeviceOfflineAlarms()
    {
        log.debug("syncDeviceOfflineAlarms started...");
        // Any exception is logged and swallowed, so the thread ends normally and the finished
        // debug line is still written.
        try
        {
            SyncDeviceAlarmIF syncDeviceAlarmImpl = new SyncDeviceAlarmImpl();
            syncDeviceAlarmImpl.syncDeviceOfflineAlarm();
        }
        catch (Exception e)
        {
            log.error("syncDeviceOfflineAlarms failed.", e);
        }
        log.debug("syncDeviceOfflineAlarms finished...");
    }
}
