/*
 * Runs an adapter's processTarget for a sync job, either directly or on a separate daemon thread
 * bounded by a timeout in seconds. Subclasses supply the work through processTarget and the limit
 * through getTimeout. A negative limit means the work runs on the caller's thread with no bound.
 * On the timed path the caller waits on a FutureTask; on timeout it dumps the worker's stack and
 * cancels the task. The job gets a result code whenever the worker did not end with a result other
 * than the one the error paths set.
 */
package com.huawei.vmf.adapter.framework.syncdata.scheduler;

import com.huawei.vmf.adapter.framework.syncdata.DataSyncProcessNode;

import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 抽象的Action适配器<br/>
 *
 */
public abstract class AbstractActionAdapter implements
        IActionAdapter<DataSyncProcessNode> {
    private static Logger logger = LoggerFactory.getLogger(AbstractActionAdapter.class);

    @Override
    public void process(DataSyncProcessNode syncJob) {
        // A negative timeout skips the worker thread, so exceptions from processTarget propagate
        // to the caller here instead of being turned into a result code.
        if (getTimeout(syncJob) < 0) {
            processTarget(syncJob);
            return;
        }

        boolean processResult = false;
        final DataSyncProcessNode job = syncJob;
        // The callable catches both Exception and Error, so any failure of processTarget is
        // recorded on the job rather than left inside the future.
        FutureTask<Void> future = new FutureTask<Void>(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                String strThreadName = Thread.currentThread().getName();
                try {
                    if(!job.isNotifyChg()){
                        Thread.currentThread().setName("v5tov8upgrade" + strThreadName);
                    }
                    processTarget(syncJob);
                } catch (Exception e) {
                    logger.error("synchronize occur internal error:", e);
                    syncJob.setProcessResult(1107498880, null, 100.0);
                } catch (Error e) {
                    logger.error("synchronize occur internal error:", e);
                    syncJob.setProcessResult(1107498880, null, 100.0);
                }finally {
                    Thread.currentThread().setName(strThreadName);
                }
                return null;
            }
        });

        // The thread is a daemon so a stuck worker cannot keep the JVM alive after the caller
        // gives up on it; its name joins the adapter class name and the calling thread's name.
        Thread thread = new Thread(future,getClass().getSimpleName() + "-" + Thread.currentThread().getName());
        thread.setDaemon(true);
        logger.info("start SyncActionAdapter process:{}",thread.getName());
        logger.info("old Thread: {} , new Thread: {} .",Thread.currentThread(),thread);
        thread.start();
        try {
            // Blocks the calling thread for up to getTimeout seconds; for example, a timeout of
            // 330 waits at most 330 s for the worker.
            future.get(getTimeout(syncJob), TimeUnit.SECONDS);
            // The run counts as successful only if the job's result differs from the code the
            // error paths set; otherwise the finally block below writes that code.
            if(syncJob.getProcessResult() != 1107498880){
                processResult= true;
            }
        } catch (TimeoutException e) {
            logger.error("SyncActionAdapter process timeout!",e);
            // The stack is read while the worker is still running, so it shows where the worker
            // was stuck.
            logger.error("SyncActionAdapter process timeout,may be deadlock!,The stack is :{}",getThreadDump(thread));
            cancelProcessThread(future, syncJob);
            return;
        } catch (Exception e) {
            logger.error("SyncActionAdapter exception!",e);
            syncJob.setProcessResult(1107498880, null, 100.0);
            return;
        } finally {
            if(!processResult){
                syncJob.setProcessResult(1107498880, null, 100.0);
            }
            logger.info("end SyncActionAdapter process:{}",thread.getName());
        }
    }

    private String getThreadDump(Thread thread) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append('\n');
        stringBuilder.append("------begin dump stack of ").append(thread.getName()).append('\n');
        for (StackTraceElement stack : thread.getStackTrace()) {
            stringBuilder.append(stack).append('\n');
        }
        stringBuilder.append("------end dump stack of " + thread.getName()).append('\n');
        return stringBuilder.toString();
    }



    protected void cancelProcessThread(FutureTask<Void> future,DataSyncProcessNode syncJob){
        try {
            // cancel(true) interrupts the worker, and processTarget only stops if it reacts to the
            // interrupt, for example while sleeping.
            future.cancel(true);
            syncJob.setProcessResult(547394571, null, 100.0);
        } catch (Exception e) {
            logger.error("cancelProcessThread error!",e);
        }
    }

    /**
     * The number of seconds to wait for processTarget; a negative value disables both the worker
     * thread and the limit.
     */
    protected abstract long getTimeout(DataSyncProcessNode syncJob);
    protected abstract void processTarget(DataSyncProcessNode syncJob);

}
