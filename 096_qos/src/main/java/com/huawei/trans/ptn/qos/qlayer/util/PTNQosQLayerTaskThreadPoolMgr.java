/*
 * Holds one lazily created executor for Q-layer tasks. submitTask hands a Callable to the
 * executor, and getOutput blocks on the returned Future, turning an interrupt or a task failure
 * into a logged null. shutdownThreadPool stops the executor from taking new work and drops it.
 */
package com.huawei.trans.ptn.qos.qlayer.util;

import com.huawei.trans.ptn.qos.qlayer.model.PTNQlayerTaskContext;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadPoolExecutor;

import net.quarania.fstru.FStruct;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 用于q层的线程池
 */
class PTNQosQLayerTaskThreadPoolMgr {
    private Logger logger = LoggerFactory.getLogger(getClass());

    private ExecutorService taskExecutorThreadPool;

    /**
     * The field is not volatile, but every access goes through the synchronized getInstance.
     */
    private static PTNQosQLayerTaskThreadPoolMgr instances;

    public synchronized static PTNQosQLayerTaskThreadPoolMgr getInstance() {
        if (null == instances) {
            instances = new PTNQosQLayerTaskThreadPoolMgr();
        }
        return instances;
    }

    private PTNQosQLayerTaskThreadPoolMgr() {
        initTheadPool();
    }

    /**
     * 提交任务
     * 
     * @param task
     * @return 任务的Future
     */
    public <RspAsnType extends FStruct> Future<PTNQlayerTaskContext<RspAsnType>> submitTask(
            Callable<PTNQlayerTaskContext<RspAsnType>> task) {
        return taskExecutorThreadPool.submit(task);
    }

    /**
     * 等待并获取任务执行结果
     * 
     * @param output
     * @return 任务上下文，失败时为null
     */
    public <RspAsnType extends FStruct> PTNQlayerTaskContext<RspAsnType> getOutput(
            Future<PTNQlayerTaskContext<RspAsnType>> output) {
        try {

            logger.debug("try to executetask!");
            // Blocks with no timeout until the task completes.
            return output.get();
        } catch (InterruptedException e) {
            logger.error("[PMThreadPoolMgr]executeTask failed!", e);
        } catch (ExecutionException e) {
            logger.error("[PMThreadPoolMgr]executeTask failed!", e);
        }
        // Reached on an interrupt or when the callable threw, so callers get null instead of a
        // context.
        return null;
    }

    /**
     * Runs once, from the private constructor, so these settings hold for the singleton's whole
     * life.
     */
    private void initTheadPool() {
        // A cached pool uses a SynchronousQueue, so tasks are never queued. Once all 20 threads
        // are busy, a new submission runs in the submitting thread.
        taskExecutorThreadPool = Executors.newCachedThreadPool();
        ((ThreadPoolExecutor)taskExecutorThreadPool).setCorePoolSize(10);
        ((ThreadPoolExecutor)taskExecutorThreadPool).setMaximumPoolSize(20);
        ((ThreadPoolExecutor)taskExecutorThreadPool).setRejectedExecutionHandler(
                new ThreadPoolExecutor.CallerRunsPolicy());
    }

    /**
     * 线程池关闭方法
     */
    public void shutdownThreadPool() {
        if (null != taskExecutorThreadPool) {
            // shutdown lets tasks already submitted finish; after the field is nulled the
            // singleton has no executor, because getInstance does not rebuild it.
            taskExecutorThreadPool.shutdown();
            taskExecutorThreadPool = null;
        }
    }
}
