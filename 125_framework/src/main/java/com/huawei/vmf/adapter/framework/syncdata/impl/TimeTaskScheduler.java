/*
 * Sets up a Quartz scheduler for the data-sync timer tasks and starts it once every job and
 * trigger is registered. scheduler() first schedules one-shot immediate runs, then adds
 * cron-driven periodic jobs whose expressions come from SyncConfigInfoMgr. Some jobs are skipped
 * for the listed application names or when their cron setting is empty. shutdown() stops the
 * scheduler built by scheduler().
 */
package com.huawei.vmf.adapter.framework.syncdata.impl;

import com.huawei.vmf.adapter.framework.task.SyncAndPnppClearTask;
import com.huawei.vmf.common.common.DefaultConstants;

import java.text.ParseException;
import java.util.Date;
import java.util.TimeZone;

import org.apache.commons.lang3.StringUtils;
import org.quartz.CronTrigger;
import org.quartz.Job;
import org.quartz.Scheduler;
import org.quartz.SchedulerException;
import org.quartz.SchedulerFactory;
import org.quartz.Trigger;
import org.quartz.impl.JobDetailImpl;
import org.quartz.impl.StdSchedulerFactory;
import org.quartz.impl.triggers.CronTriggerImpl;
import org.quartz.impl.triggers.SimpleTriggerImpl;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TimeTaskScheduler
{
    private static final Logger logger = LoggerFactory.getLogger(TimeTaskScheduler.class);
    
    /**
     * Set by scheduler() and stays null until then, which shutdown() checks.
     */
    private Scheduler sched;
    
    /**
     * Group shared by every job and cron trigger registered here.
     */
    private static final String GROUP = "VMFDataSyncGroup";
    
    /**
     * Triggers registered before start() do not fire until start() runs. An invalid cron
     * expression throws ParseException out of this method before start() is reached. The immediate
     * check-serial-number job is scheduled before the periodic one because scheduleJob(job,
     * trigger) fails if the job key already exists, while the later addJob call replaces it.
     */
    public void scheduler()
        throws Exception
    {
        SchedulerFactory sf = new StdSchedulerFactory();
        
        sched = sf.getScheduler();
        
        // 比对序列号定时任务立即执行
        processCheckSerialNumTask();
        
        // 启动时立即对全同步失败的网元进行全同步（需配置支持）
        processFullSyncFailedDeviceTimeTask();
        
        // 比对序号定时任务
        processCheckSerialNumTimeTask();
        
        // 增量同步定时任务
        processIncreSyncTimeTask();
        
        // 全同步(配置)定时任务
        processFullSyncTimeTask();
        
        // 触发数据库数据重建
        rebuildDatabaseTask();
        
        // 触发清理同步数据库表和即插即用配置表
        clearSyncAndPnppTask();
        
        sched.start();
    }
    
    /**
     * 
     * 系统启动后立即运行一次比对序列号任务
     * 
     */
    private void processCheckSerialNumTask()
        throws SchedulerException
    {
        // 系统启动后立即运行一次
        SimpleTriggerImpl immediateTrigger = new SimpleTriggerImpl();
        immediateTrigger.setName(CheckSerialNumTimeTask.class.getName());
        // With the default repeat count this simple trigger fires once, at the current time.
        immediateTrigger.setStartTime(new Date());
        JobDetailImpl job = createJobDetailImpl(CheckSerialNumTimeTask.class.getName(), GROUP,
            CheckSerialNumTimeTask.class);
        Date ft = sched.scheduleJob(job, immediateTrigger);
        logger.info("{} immediate CheckSerialNumTimeTask has been scheduled to run at: {}", job.getFullName(), ft);
    }
    private void processFullSyncFailedDeviceTimeTask()
            throws SchedulerException
    {
    	// The full-sync run at startup happens only when the configured value equals
    	// SyncConfigInfoMgr's default value.
    	boolean isSupportFullSynProcessStart = SyncConfigInfoMgr.getInstance().getIsSupportFullSynProcessStart().equals(SyncConfigInfoMgr.getDefaultIssupportfullsyncProcessstart());
    	if (isSupportFullSynProcessStart){
    		// webtrans不需要全同步
        	if(!DefaultConstants.getAppName().equals("weblct") && !DefaultConstants.getAppName().contains("v8trans") && !DefaultConstants.getAppName().contains("nemgr_webtrans")){
        		// 系统启动后立即运行一次
                SimpleTriggerImpl fullSyncImmediateTrigger = new SimpleTriggerImpl();
                fullSyncImmediateTrigger.setName(FullSyncFailedDeviceTimeTask.class.getName());
                fullSyncImmediateTrigger.setStartTime(new Date());
                JobDetailImpl fullSyncImmediateJob = createJobDetailImpl(FullSyncFailedDeviceTimeTask.class.getName(), GROUP,
                		FullSyncFailedDeviceTimeTask.class);
                Date fullSyncStartTime = sched.scheduleJob(fullSyncImmediateJob, fullSyncImmediateTrigger);
                logger.info("{} immediate FullSyncFailedDeviceTimeTask has been scheduled to run at: {}", fullSyncImmediateJob.getFullName(), fullSyncStartTime);
        	}
        }
        
    }
    /**
     * Reuses the job name and group of the immediate check-serial-number job, so addJob with
     * replace set to true overwrites the stored job before the cron trigger is bound to it by job
     * name and group.
     */
    private void processCheckSerialNumTimeTask()
        throws ParseException, SchedulerException
    {
        // 通过cron定时，配置周期性，增量同步也是
        JobDetailImpl job = createJobDetailImpl(CheckSerialNumTimeTask.class.getName(), GROUP,
            CheckSerialNumTimeTask.class);
        CronTrigger trigger =
            createCronTriggerImpl(CheckSerialNumTimeTask.class.getName(),
                GROUP,
                CheckSerialNumTimeTask.class.getName(),
                GROUP,
                SyncConfigInfoMgr.getInstance().getCheckSerialNumTimeTaskCron());
        // Quartz rejects addJob for a job that has no trigger unless the job is durable.
        job.setDurability(true);
        sched.addJob(job, true);
        // The trigger refers to its job by name and group, so the job must already be stored by
        // addJob.
        Date ft = sched.scheduleJob((Trigger) trigger);
        logger.info("{} has been scheduled to run at: {} and repeat based on expression: {}",
            job.getFullName(),
            ft,
            trigger.getCronExpression());
    }
    
    private void processIncreSyncTimeTask()
        throws ParseException, SchedulerException
    {
        // webtrans不需要增量同步
        if(!DefaultConstants.getAppName().equals("weblct") && !DefaultConstants.getAppName().contains("v8trans") && !DefaultConstants.getAppName().contains("nemgr_webtrans")){
        	// 通过cron定时，配置周期性
            JobDetailImpl job = createJobDetailImpl(IncreSyncTimeTask.class.getName(), GROUP, IncreSyncTimeTask.class);
            CronTrigger trigger =
                createCronTriggerImpl(IncreSyncTimeTask.class.getName(),
                    GROUP,
                    IncreSyncTimeTask.class.getName(),
                    GROUP,
                    SyncConfigInfoMgr.getInstance().getIncreSyncTimeTaskCron());
            job.setDurability(true);
            sched.addJob(job, true);
            Date ft = sched.scheduleJob((Trigger) trigger);
            logger.info("{} has been scheduled to run at: {} and repeat based on expression: {}",
                job.getFullName(),
                ft,
                trigger.getCronExpression());
        }
    }
    
    private void processFullSyncTimeTask()
        throws ParseException, SchedulerException
    {
        // webtrans不需要全同步
        if(!DefaultConstants.getAppName().equals("weblct") && !DefaultConstants.getAppName().contains("v8trans") && !DefaultConstants.getAppName().contains("nemgr_webtrans")){
        	JobDetailImpl job = createJobDetailImpl(FullSyncTimeTask.class.getName(), GROUP, FullSyncTimeTask.class);
            CronTrigger trigger =
                createCronTriggerImpl(FullSyncTimeTask.class.getName(),
                    GROUP,
                    FullSyncTimeTask.class.getName(),
                    GROUP,
                    SyncConfigInfoMgr.getInstance().getFullSyncTimeTaskCron());
            
            job.setDurability(true);
            sched.addJob(job, true);
            Date ft = sched.scheduleJob((Trigger) trigger);
            logger.info("{} has been scheduled to run at: {} and repeat based on expression: {}",
                job.getFullName(),
                ft,
                trigger.getCronExpression());
        }
    }
    
    /**
     * 
     * 触发定时进行数据库数据重建
     * 
     * @throws ParseException
     * @throws SchedulerException
     */
    private void rebuildDatabaseTask()
        throws ParseException, SchedulerException
    {
        String databaseRebuildTaskCron = SyncConfigInfoMgr.getInstance().getDatabaseRebuildTaskCron();
        // A null or empty cron setting disables the rebuild job entirely.
        if (StringUtils.isEmpty(databaseRebuildTaskCron))
        {
            return;
        }
        
        CronTrigger trigger =
            createCronTriggerImpl(DatabaseRebuildTimeTask.class.getName(),
                GROUP,
                DatabaseRebuildTimeTask.class.getName(),
                GROUP,
                databaseRebuildTaskCron);
        JobDetailImpl job = createJobDetailImpl(DatabaseRebuildTimeTask.class.getName(), GROUP, DatabaseRebuildTimeTask.class);
        // Stores the job and its trigger in one call, so no durability or addJob step is needed
        // here.
        Date ft = sched.scheduleJob(job, (Trigger) trigger);
        logger.info("{} has been scheduled to run at: {} and repeat based on expression: {}",
            job.getFullName(),
            ft,
            trigger.getCronExpression());
    }
    
    /**
     * 
     * 触发定时清理同步数据库表和即插即用配置表
     * 
     * @throws ParseException
     * @throws SchedulerException
     */
    private void clearSyncAndPnppTask()
        throws ParseException, SchedulerException
    {
        String syncAndPnppClearTaskCron = SyncConfigInfoMgr.getInstance().getSyncAndPnppClearTaskCron();
        
        // A null or empty cron setting disables the clear job.
        if (StringUtils.isEmpty(syncAndPnppClearTaskCron))
        {
            return;
        }
        
        JobDetailImpl job = createJobDetailImpl(SyncAndPnppClearTask.class.getName(), GROUP, SyncAndPnppClearTask.class);
        CronTrigger trigger =
            createCronTriggerImpl(SyncAndPnppClearTask.class.getName(),
                GROUP,
                SyncAndPnppClearTask.class.getName(),
                GROUP,
                syncAndPnppClearTaskCron);
        Date ft = sched.scheduleJob(job, (Trigger) trigger);
        logger.info("{} has been scheduled to run at: {} and repeat based on expression: {}",
            job.getFullName(),
            ft,
            trigger.getCronExpression());
    }
    
    /**
     * Does nothing if scheduler() was never called; the no-argument shutdown does not wait for
     * running jobs, and a failure is logged, not thrown.
     */
    public void shutdown()
    {
        if (null == sched)
        {
            return;
        }
        try
        {
            sched.shutdown();
        }
        catch (SchedulerException e)
        {
            logger.error("sched.shutdown() exception", e);
        }
    }
    
    private JobDetailImpl createJobDetailImpl(String name, String group, Class<? extends Job> jobClass)
    {
        JobDetailImpl job = new JobDetailImpl();
        job.setName(name);
        job.setGroup(group);
        job.setJobClass(jobClass);
        return job;
    }
    
    private CronTriggerImpl createCronTriggerImpl(String name, String group, String jobName, String jobGroup)
    {
        CronTriggerImpl trigger = new CronTriggerImpl();
        trigger.setName(name);
        trigger.setGroup(group);
        trigger.setJobName(jobName);
        trigger.setJobGroup(jobGroup);
        trigger.setTimeZone(TimeZone.getDefault());
        return trigger;
    }
    
    /**
     * setCronExpression parses the expression and throws ParseException if it is invalid;
     * evaluation uses the JVM default time zone.
     */
    private CronTriggerImpl createCronTriggerImpl(String name, String group, String jobName, String jobGroup,
        String cronExpression)
        throws ParseException
    {
        CronTriggerImpl trigger = new CronTriggerImpl();
        trigger.setName(name);
        trigger.setGroup(group);
        trigger.setJobName(jobName);
        trigger.setJobGroup(jobGroup);
        trigger.setCronExpression(cronExpression);
        trigger.setTimeZone(TimeZone.getDefault());
        return trigger;
    }
}
