/*
 * Runs every queued task on the shared thread pool at once and blocks the caller until each one
 * has finished. Each task is wrapped so that it counts itself done under a private monitor, even
 * when it throws, and the caller waits on that monitor until the count reaches the task total.
 */
package com.huawei.uflight.threadpool;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 并发执行所有子任务，并等待全部完成
 */
public class ConcurrentInvoker extends TaskContainer
{

    protected static final Logger logger = LoggerFactory.getLogger(ConcurrentInvoker.class);

    private Lock lock = new Lock();

    private volatile int finishCounter;

    @Override
    public void run()
    {
        ThreadPool pool = ThreadPool.getInstance();
        // The count is reset on every run so the same container can be run again; it is shared
        // with the wrappers, so it is volatile and only changed under lock.
        finishCounter = 0;
        int total = size();
        for (int i = 0; i < total; i++)
        {
            Runnable r = get(i);
            pool.execute(new Invoker(r));
        }
        try
        {
            synchronized (lock)
            {
                while (finishCounter < total)
                {
                    lock.wait();
                }
            }
        }
        catch (InterruptedException e)
        {
            // ignore
        }
    }

    private class Invoker implements Runnable
    {
        private Runnable r;

        Invoker(Runnable r)
        {
            this.r = r;
        }

        @Override
        public void run()
        {
            try
            {
                r.run();
            }
            catch (Exception e)
            {
                logger.error("Reliable Event Invoker Fail.", e);
            }
            finally
            {
                // Counting in finally means a task that throws still releases the waiting caller.
                synchronized (lock)
                {
                    finishCounter++;
                    lock.notifyAll();
                }
            }
        }
    }

    private static class Lock
    {
    }

}
