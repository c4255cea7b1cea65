/*
 * Runs a batch of queued copy-config jobs in parallel and waits for them up to a per-instance
 * timeout. All instances share one static thread pool. Callers add jobs with addCopyConfigJob or
 * addCopyConfigJobs, call execute, and then read getErrorInfos. Each job is wrapped in an
 * ActionWorker, which sleeps for the job's delay if it has one and then runs a CopyNetconfAction
 * for the job's device. Any failure is added to this instance's error list through the
 * synchronized setErrorInfo.
 */
package com.huawei.vmf.adapter.framework.service;

import com.huawei.vmf.adapter.common.exception.ErrorInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.device.CopyNetconfAction;
import com.huawei.vmf.adapter.framework.schedule.VMFSchedulerFactory;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

/**
 * 下载service类，主要用来管理作业的容器，并提供将作业提交到线程池进行异步处理的功能<br>
 * 
 * 
 */
public class CopyConfigService {
    
    /**
     * Used by the no-argument constructor, which pairs it with TimeUnit.SECONDS.
     */
    protected static final int DEFAULT_TIMEOUT = 60;
    
    private static final int DEFAULT_CORE_POOL_SIZE = 5;
    
    private static final int DEFAULT_MAX_POOL_SIZE = 60;
    
    private static final Logger LOGGER = LoggerFactory.getLogger(CopyConfigService.class);
    
    /**
     * Turns a delay in seconds into the milliseconds Thread.sleep expects, so a delay of 3 sleeps
     * 3000 ms. Because this is a long, the product is computed as a long.
     */
    private static final long MILLI_SECONDS = 1000;
    
    /**
     * Built once when the class loads, so workers from every instance go to the same pool of 5
     * core and at most 60 threads.
     */
    private static final ExecutorService THREADPOOL = VMFSchedulerFactory
            .createExecutorService(DefaultMOService.class, DEFAULT_CORE_POOL_SIZE, DEFAULT_MAX_POOL_SIZE);
    
    // 超时时间
    private int timeout;
    
    // 超时时间单位
    private TimeUnit timeoutUnit;
    
    // 错误信息
    private List<ErrorInfo> errorInfos;
    
    // 具体的下载作业
    private Collection<CopyConfigObj> copyConfigJobs;

    public CopyConfigService() {
        this(DEFAULT_TIMEOUT, TimeUnit.SECONDS);
    }
    
    /**
     * <默认构造函数，参数为设置超时时间>
     *
     * @param timeout 超时时间
     * @param timeoutUnit 超时时间单位
     */
    public CopyConfigService(int timeout, TimeUnit timeoutUnit) {
        this.timeout = timeout;
        this.timeoutUnit = timeoutUnit;
        // The error list starts empty, so getErrorInfos returns an empty list rather than null
        // when no job fails. The job collection stays null until the first add.
        errorInfos = new ArrayList<ErrorInfo>();
    }

    /**
     * 添加具体的下载作业参数
     * @param copyConfigJob 具体的下载作业参数
     */
    public void addCopyConfigJob(CopyConfigObj copyConfigJob) {
        // The collection is created lazily; if it is still null, execute treats it as empty and
        // returns at once.
        if (null == copyConfigJobs) {
            copyConfigJobs = new ArrayList<CopyConfigObj>();
        }
        copyConfigJobs.add(copyConfigJob);
    }

    /**
     * 批量添加所有的作业执行参数
     * @param copyConfigJobs 所有的作业执行参数
     */
    public void addCopyConfigJobs(Collection<CopyConfigObj> copyConfigJobs) {
        if (null == this.copyConfigJobs) {
            this.copyConfigJobs = new ArrayList<CopyConfigObj>();
        }
        // Jobs build up across calls and nothing here clears them, so a second execute also reruns
        // the jobs queued before the first.
        this.copyConfigJobs.addAll(copyConfigJobs);

    }

    /**
     * 用来收集作业错误的接口，供异步线程处理错误时使用<br>
     *
     * @param error 错误信息
     */
    private synchronized void setErrorInfo(ErrorInfo error) {
        // Called from pool threads; the list is a plain ArrayList, so concurrent workers append to
        // it while holding this service instance's lock.
        if (null == errorInfos) {
            errorInfos = new ArrayList<ErrorInfo>();
        }
        errorInfos.add(error);
    }
    
    /**
     * 异步处理所有的下载作业，等待直到完成或者任务超时<br>
     *
     * @throws VMFException adapter层的基础异常类
     */
    public void execute() throws VMFException {
        // With no queued jobs, nothing is submitted to the pool and no errors are recorded.
        if (CollectionUtils.isEmpty(copyConfigJobs)) {
            return;
        }
        try {
            Collection<VMFSchedulerFactory.Job> workers = new ArrayList<VMFSchedulerFactory.Job>(
                    copyConfigJobs.size());

            for (CopyConfigObj actionContext : copyConfigJobs) {
                workers.add(new ActionWorker(actionContext));
            }
            // Blocks until the workers finish or the timeout passes. Any exception thrown in this
            // try block is wrapped in a VMFException with a fixed code.
            VMFSchedulerFactory.invokeAndWait(THREADPOOL, workers, timeout, timeoutUnit);            
        } catch (Exception e) {
            throw new VMFException(1107498880,
                    "invoke ActionWorker thread error", e);
        }

    }

    /**
     * 获取CopyConfigService对象的错误信息列表
     *
     * @return CopyConfigService对象的错误信息列表
     */
    public List<ErrorInfo> getErrorInfos() {
        return errorInfos;
    }
    
    /**
     * 实现execute接口，将具体的处理数据放在此类实现<br>
     *
     */
    private class ActionWorker extends VMFSchedulerFactory.Job {

        private CopyConfigObj actionJob;
        
        /**
         * Runs on a pool thread for one job; a null job is skipped without recording anything.
         */
        @Override
        protected void execute() {
            if (null == actionJob) {
                return;
            }
            int delayTime = actionJob.getDelayTime();
            if (delayTime > 0) {
                try {
                    // The sleep happens on the pool thread, so it holds a pool thread for the
                    // whole delay.
                    Thread.sleep(delayTime * MILLI_SECONDS);
                } catch (InterruptedException e) {
                    // After an interrupt the device action still runs; the interrupt only leaves a
                    // log entry.
                    LOGGER.error("wait sleep before perform device error. devID=" + actionJob.getDevID() + ", delayTime="
                                + delayTime + "s.");
                }
            }
            CopyNetconfAction action = new CopyNetconfAction(actionJob.getDevID());
            try {
                action.execute(actionJob);
            } catch (VMFException e) {
                LOGGER.error("action device error.", e);
                // Only VMFException is caught here, and it becomes an ErrorInfo carrying the
                // exception's own code and message.
                ErrorInfo error = new ErrorInfo(e.getErrorCode(), e.getErrorMessage());
                setErrorInfo(error);
            }
        }

        @Override
        protected void handleException(Throwable e) {
            LOGGER.error("perform device error.", e);
            setErrorInfo(new ErrorInfo(1107499889, "perform device error."));
        }

        /**
         * 默认构造函数，参数为作业执行的参数
         *
         * @param actionJob 作业执行的参数
         */
        public ActionWorker(CopyConfigObj actionJob) {
            this.actionJob = actionJob;
        }

    }
    
    
}
