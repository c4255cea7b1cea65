/*
 * Singleton scheduler that, 210 seconds after start and then every 300 seconds, reads all NEs from
 * the default DAO and hands one login-status task per NE to a worker executor. setTaksImpl
 * registers the task class, and getTimeTask builds a fresh instance per NE, so nothing is
 * submitted until a class is set. notifyNeAdd runs the same check at once for a new NE, and
 * stopTask shuts down both executors.
 */
package com.huawei.trans.devicemgr.timelytask;

import com.huawei.trans.devicemgr.service.ITENELoginStatusTaskCustomService;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.schedule.VMFSchedulerFactory;
import com.huawei.vmf.adapter.fservice.devicemgr.model.DevSysInfo;

import java.util.Collection;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.apache.commons.collections4.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * NE登录状态定时任务扫描器
 *
 */
public class TENELoginStatusTimelyTaskScheduler implements ITENELoginStatusTaskCustomService{
	
	/**
	 * 日志器
	 */
	private static final Logger logger = LoggerFactory.getLogger(TENELoginStatusTimelyTaskScheduler.class);
	
    /**
     * 延迟执行任务时间 3.5分钟
     */
    private static final int delay = 210;
    
    /**
     * 定时任务间隔 5分钟
     */
    private static final int interval = 300;
    
    /**
     * 定时服务
     */
    private final ScheduledExecutorService timelyService = Executors.newScheduledThreadPool(1);
        
    /**
     * 任务执行线程池
     */
    private final ExecutorService taskExecuteThreadPool = VMFSchedulerFactory.createExecutorServiceWithUnboundQueue(TENELoginStatusTimelyTaskScheduler.class, 10);

    /**
     * 定时实例
     */
    private static TENELoginStatusTimelyTaskScheduler instance = null;
    
    /**
     * 定义一个Class对象，屏蔽具体类
     */
	public Class<? extends TENELoginStatusTimelyTask> TENELoginStatusTimelyTaskClass;
    
   
    /**
     * 构造器
     */
    private TENELoginStatusTimelyTaskScheduler()
    {
               
    }
    
    /**
     * 返回一个定时任务实例.
     *
     * @return the instance
     */
    public static synchronized TENELoginStatusTimelyTaskScheduler getInstance()
    {
        // The static synchronized method locks on the class, so concurrent first callers share one
        // instance.
        if (null == instance)
        {
            instance = new TENELoginStatusTimelyTaskScheduler();
        }
        return instance;
    }
    
    /**
     * Description: 启动定时任务.<br>
     * 
     */
    public void start()
    {
    	
    	logger.info("[TimelyTask]Timely Task will start after {} seconds...", delay);
        // On the single-thread timer ticks never overlap; a tick that runs past 300 seconds delays
        // the next one.
        timelyService.scheduleAtFixedRate(new TETimelyThread(), Long.valueOf(delay), Long.valueOf(interval), TimeUnit.SECONDS);
    }
    
    /**
	 * 定时任务主loop
	 */
	class TETimelyThread implements Runnable
    {
        
        /**
         * A tick only loads NEs and submits tasks; the checks run later on the worker executor, so
         * the logged cost covers only loading and submission.
         */
        @Override
        public void run()
        {
            logger.info("[TimelyTask-{}]timely task started!", Thread.currentThread().getName());
            long startTime = System.currentTimeMillis();
            //加载网元列表
            try
            {                                        
                Collection<DevSysInfo> devSysInfos = null;
                // A missing DAO or a failed query leaves devSysInfos null, and the tick submits
                // nothing.
                try
                {
                    IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
                    if(dao != null)
                    {
                        devSysInfos = dao.queryAll(DevSysInfo.class);
                    }                                
                } catch (VMFException e)
                {
                    logger.error("TENETimelyTask:getDevSysInfo Error", e);
                }catch (Exception e)
                {
                    logger.error("TENETimelyTask:getDevSysInfo Error", e);
                }

                if (null != devSysInfos && !CollectionUtils.isEmpty(devSysInfos))
                {
                    for (DevSysInfo devSysInfo : devSysInfos)
                    {
                    	Runnable task = getTimeTask(devSysInfo);
                    	if(task != null)
                    	{
                    		taskExecuteThreadPool.submit(task);
                    	}
                    }
                }
            } catch (Exception e)
            {
                // Catching here keeps any exception from escaping run, which would stop
                // scheduleAtFixedRate from running later ticks.
                logger.error("TENETimelyTask:run Error", e);
            }
            long endTime = System.currentTimeMillis();
            // Integer division truncates, so 2500 ms is logged as 2s.
            logger.info("[TimelyTask]timely task ended!cost time:{}s", (endTime - startTime) / 1000);
        }
    }

    /**
	 * 设置task的实现类class
	 *
	 * @param task
	 *            the new task impl
	 */
    @Override
	public void setTaksImpl(TENELoginStatusTimelyTask task)
    {
    	// The class is stored rather than the instance, because each task holds its own devSysInfo
    	// and every NE needs a separate object.
    	TENELoginStatusTimelyTaskClass = (Class<? extends TENELoginStatusTimelyTask>) task.getClass();
    }
    
    /**
	 * 获取定时任务实现类.
	 *
	 * @return the time task
	 */
    @SuppressWarnings("unchecked")
	public Runnable getTimeTask(DevSysInfo devSysInfo)
    {
    	// Null until setTaksImpl has been called; callers treat null as nothing to run.
    	if(TENELoginStatusTimelyTaskClass == null)
    	{
    		return null;
    	}
        try
        {
        	// The registered class needs an accessible no-argument constructor. If reflection
        	// fails, the method falls back to a plain TENELoginStatusTimelyTask for the NE.
        	Object task = TENELoginStatusTimelyTaskClass.newInstance();
        	if(task instanceof TENELoginStatusTimelyTask)
        	{
        		((TENELoginStatusTimelyTask)task).setDevSysInfo(devSysInfo);
        		return (TENELoginStatusTimelyTask)task;
        	}
        } catch (InstantiationException e)
        {
        	logger.error("",e);
        }
        catch (IllegalAccessException e)
        {
        	logger.error("",e);
        }
        return new TENELoginStatusTimelyTask(devSysInfo);
    }
    

	public void notifyNeAdd(DevSysInfo devSysInfo) {
		// Nothing is submitted when no task class is registered.
		Runnable task = getTimeTask(devSysInfo);
		if(task != null)
		{
			taskExecuteThreadPool.submit(getTimeTask(devSysInfo));
		}
	}
	
	 /**
	 * 停止定时器.
	 */
	public void stopTask()
    {
        // shutdownNow interrupts running work and drops queued tasks. Neither executor accepts
        // work afterwards, so later start or notifyNeAdd calls are rejected with
        // RejectedExecutionException.
        timelyService.shutdownNow();
        taskExecuteThreadPool.shutdownNow();
    }
}
