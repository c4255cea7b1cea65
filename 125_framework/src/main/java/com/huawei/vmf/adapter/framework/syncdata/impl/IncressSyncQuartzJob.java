/*
 * Holds incremental sync jobs per device, keeping only each device's latest job, and hands that
 * job to SyncJobReceiver once it has waited delayTime seconds without being replaced.
 * notifyIncreChanges stores a job only when its target serial number beats the one cached in
 * flowMap, restarting the device's timer in quartzMap. A daemon thread started by the constructor
 * runs handleDeque, sleeping delayTime seconds between passes. With a delay of zero or less no
 * thread starts, and handleDeque runs inline on each notification instead. The instance is a
 * lazily created singleton, and jobDeque is shared live with callers such as IncreSyncTimeTask.
 */
package com.huawei.vmf.adapter.framework.syncdata.impl;

import com.huawei.vmf.adapter.framework.schedule.VMFSchedulerFactory;
import com.huawei.vmf.adapter.framework.service.device.DeviceConfigTokenMgr;
import com.huawei.vmf.adapter.framework.syncdata.DataSyncProcessNode;

import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 
 * 增量同步定时任务<br/>
 *
 */
public class IncressSyncQuartzJob {
    /**
     * 日志句柄
     */
    private static final Logger logger = LoggerFactory.getLogger(IncressSyncQuartzJob.class);

    /**
     *待同步作业缓存队列
     */
    private final Map<Integer, DataSyncProcessNode> jobDeque = new ConcurrentHashMap<Integer, DataSyncProcessNode>();

    /**
     *待同步作业缓存队列网元NM最新流水号
     */
    private final Map<Integer, Long> flowMap = new ConcurrentHashMap<Integer, Long>();

    /**
     *待同步作业缓存队列放入队列的时间
     */
    private final Map<Integer, Long> quartzMap = new ConcurrentHashMap<Integer, Long>();

    /**
     * 增量同步定时任务延迟时间
     */
    private final int delayTime = SyncConfigInfoMgr.getInstance().getIncressSyncDelayTime();

    /**
     * 任务调度
     *
     */
    private static final class IncressSyncQuartzJobScheduler implements Runnable {

        private IncressSyncQuartzJob syncJob;

        @Override
        public void run() {
            // Loops forever, logging exceptions and errors. When handleDeque throws, the sleep is
            // skipped and the next pass starts at once.
            while (true) {
                boolean success = false;
                try {
                    syncJob.handleDeque();
                    success = true;
                    TimeUnit.SECONDS.sleep(syncJob.delayTime);
                } catch (Exception e) {
                    logger.error("INC_SYNC IncressSyncQuartzJobScheduler exception.", e);
                } catch (Error e) {
                    logger.error("INC_SYNC IncressSyncQuartzJobScheduler error!!!", e);
                }finally {
                    if(!success){
                        logger.error("INC_SYNC IncressSyncQuartzJobScheduler run error.");
                    }
                }
            }
        }

        public IncressSyncQuartzJobScheduler(IncressSyncQuartzJob syncJob) {
            this.syncJob = syncJob;
        }

    }

    /**
     * 实例化调度器
     */
    private final IncressSyncQuartzJobScheduler scheduler = new IncressSyncQuartzJobScheduler(this);

    /**
     * Field initializers, including delayTime and scheduler, run before this body, so the thread
     * sees the configured delay.
     */
    private IncressSyncQuartzJob() {
        // 启动定时任务线程
        if (delayTime > 0) {
            // Started only for a positive delay; otherwise queued entries are drained only from
            // notifyIncreChanges.
            VMFSchedulerFactory.createDaemonThread(IncressSyncQuartzJobScheduler.class, scheduler);
        }
    }

    /**
     * 获取待同步队列的最新需要进行同步的数据，如果网元未被锁定且已到延迟时间，则放入业务队列进行同步
     */
    private void handleDeque() {
        // The ConcurrentHashMap iterator tolerates concurrent puts and removes. Entries are
        // removed with remove(key, value), so a job replaced after being read here stays queued.
        Iterator<Map.Entry<Integer, DataSyncProcessNode>> it = jobDeque.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<Integer, DataSyncProcessNode> jobEntry = it.next();
            Integer devID = jobEntry.getKey();
            DataSyncProcessNode dataSyncProcessNode = jobEntry.getValue();
            // 当网元锁定时，不对增量同步队列中的任务做处理，并不移除
            if (DeviceConfigTokenMgr.instance().hasConfigLock(devID)) {
                // A device holding a config lock keeps its job and timer untouched until a later
                // pass finds it unlocked.
                logger.info("INC_SYNC Device has bean locked by config." + "devID=" + devID + ",targetFlowID="
                        + dataSyncProcessNode.getTargetSerialNum());
                continue;
            }
            // Example: with delayTime 30, a job queued 20 s ago gives 20000 < 30000, so it waits;
            // at 31 s it is dispatched. With delayTime 0 the test never holds and the job goes out
            // on the first pass.
            if ((System.currentTimeMillis()
                    - quartzMap.get(devID).longValue()) < delayTime * 1000L) {
                continue;
            }
            // 放入业务异步执行队列
            SyncJobReceiver.getInstance().applySyncJob(dataSyncProcessNode);
            // 待业务队列添加成功之后再移除增量同步队列
            jobDeque.remove(devID, dataSyncProcessNode);
        }
    }

    /**
     * 增量同步转发，放入队列，由定时器统一开启任务。<br/>
     *
     * @param dataSyncProcessNode 同步任务
     */
    public synchronized void notifyIncreChanges(DataSyncProcessNode dataSyncProcessNode) {
        // With no delay the job replaces any cached one regardless of its serial number. It is
        // dispatched inline through handleDeque, which also sends out any other due entries.
        if (delayTime <= 0) {
            flowMap.put(dataSyncProcessNode.getNeID(), dataSyncProcessNode.getTargetSerialNum());
            jobDeque.put(dataSyncProcessNode.getNeID(), dataSyncProcessNode);
            quartzMap.put(dataSyncProcessNode.getNeID(), Long.valueOf(System.currentTimeMillis()));
            handleDeque();
            logger.info("INC_SYNC into Deque,with no delay,flowid={} ", dataSyncProcessNode.getTargetSerialNum());
        }
        // 缓存增量同步作业网元NM最新流水号比notify的网元NM最新流水号小时，更新流水号数据
        else if (flowMap.get(dataSyncProcessNode.getNeID()) == null
                || (flowMap.get(dataSyncProcessNode.getNeID()).longValue() < dataSyncProcessNode.getTargetSerialNum())) {
            // Example: with 100 cached, a notification for 90 is ignored, while one for 120
            // replaces the job and restarts the device's delay. flowMap is not cleared on
            // dispatch, so after 120 goes out a later 110 is still ignored unless resetFlowMap
            // lowers the cache.
            flowMap.put(dataSyncProcessNode.getNeID(), dataSyncProcessNode.getTargetSerialNum());
            // 放入队列，等待任务处理
            quartzMap.put(dataSyncProcessNode.getNeID(), Long.valueOf(System.currentTimeMillis()));
            jobDeque.put(dataSyncProcessNode.getNeID(), dataSyncProcessNode);
            logger.info("INC_SYNC into Deque,devID = " + dataSyncProcessNode.getNeID() + ",flowid = "
                    + dataSyncProcessNode.getTargetSerialNum() + ",time = " + new Date());
        }
    }

    /**
     * 更新缓存队列中的网元NM最新流水号
     * @param devId 设备Id
     * @param targetSerialNum NM最新流水号
     */
    public void resetFlowMap(int devId, long targetSerialNum) {
        // Overwrites without comparison, so a smaller value lets a later notification with a lower
        // target be queued.
        flowMap.put(devId, targetSerialNum);
    }

    /**
     * 移除网元的待同步作业
     * @param devID 设备Id
     */
    public void notifyOtherChanges(Integer devID) {
        // Drops only the queued job; the flowMap and quartzMap entries for the device stay.
        jobDeque.remove(devID);

    }

    /**
     * 结构化初始化
     *
     */
    private static final class IncressSyncQuartzJobSingleton {

        /**
         * 实例对象句柄
         */
        private static final IncressSyncQuartzJob INSTANCE = new IncressSyncQuartzJob();

    }

    /**
     * 获取句柄
     *
     * @return 句柄
     */
    public static final IncressSyncQuartzJob getInstance() {
        // The holder class defers construction, and with it the thread start, until the first
        // call.
        return IncressSyncQuartzJobSingleton.INSTANCE;
    }

    /**
     * 获取缓存队列
     * @return 作业缓存队列
     */
    public Map<Integer, DataSyncProcessNode> getJobDeque() {
        // Returns the live map, so callers see the queue and can change it directly.
        return jobDeque;
    }
}
