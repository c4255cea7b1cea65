/*
 * Creates schedulers that run IAction objects on a thread pool made at start, with one key-value
 * context shared by every action of a scheduler. Actions added before start wait in a priority
 * queue that then becomes the pool's work queue. Queued work therefore runs by priority, then by
 * arrival. An unfinished counter guarded by endLock rises on add and falls when an action ends or
 * shutDown drains it. That counter lets start(true) block until all work is done and then shut the
 * pool down.
 */
package com.huawei.uflight.scheduler;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Creates action schedulers.
 */
public final class SchedulerFactory
{
    /**
     * Numbers schedulers process-wide for thread names; the third call names its scheduler
     * scheduler-3.
     */
    private static final AtomicInteger SCHEDULER_NO = new AtomicInteger();

    private SchedulerFactory()
    {
    }

    /**
     * Returns a new, unstarted scheduler running one action at a time until setMaxParallelActionNum is
     * called.
     */
    public static IScheduler createSheduler()
    {
        return new ActionScheduler("scheduler-" + SCHEDULER_NO.incrementAndGet());
    }

    private static final class ActionScheduler implements IScheduler
    {
        private final String name;

        private final AtomicLong sequence = new AtomicLong();

        private final AtomicInteger threadNo = new AtomicInteger();

        private final PriorityBlockingQueue<Runnable> queue = new PriorityBlockingQueue<Runnable>();

        private final Context context = new Context();

        private final Object endLock = new Object();

        /**
         * Counts actions added but not yet finished or drained; it is only touched under endLock.
         */
        private int unfinished;

        private volatile int maxParallel = 1;

        private volatile ThreadPoolExecutor executor;

        ActionScheduler(String name)
        {
            this.name = name;
        }

        @Override
        public void addAction(IAction action)
        {
            synchronized (endLock)
            {
                // Counting before queuing means a fast action cannot drive the count below zero or
                // wake start(true) early.
                unfinished++;
            }
            ThreadPoolExecutor exec = executor;
            Work work = new Work(action, sequence.incrementAndGet());
            if (exec == null)
            {
                queue.add(work);
            }
            else
            {
                // With every core thread busy, the pool puts the work into the same priority
                // queue.
                exec.execute(work);
            }
        }

        @Override
        public void setMaxParallelActionNum(int num)
        {
            maxParallel = Math.max(1, num);
            ThreadPoolExecutor exec = executor;
            if (exec != null)
            {
                // The pool rejects a core size above the maximum. When growing, the maximum is
                // raised first; when shrinking, the core is lowered first.
                if (maxParallel > exec.getMaximumPoolSize())
                {
                    exec.setMaximumPoolSize(maxParallel);
                    exec.setCorePoolSize(maxParallel);
                }
                else
                {
                    exec.setCorePoolSize(maxParallel);
                    exec.setMaximumPoolSize(maxParallel);
                }
            }
        }

        @Override
        public synchronized void start(boolean waitForEnd)
        {
            // A second start returns at once and does not wait, even with waitForEnd true.
            if (executor != null)
            {
                return;
            }
            // Core size equals maximum size, so at most maxParallel actions run and the queue
            // holds the rest. Daemon threads do not keep the JVM alive.
            executor = new ThreadPoolExecutor(maxParallel, maxParallel, 60L, TimeUnit.SECONDS, queue, r -> {
                Thread t = new Thread(r, name + "-" + threadNo.incrementAndGet());
                t.setDaemon(true);
                return t;
            });
            // Work queued before start would not start any thread by itself, so the threads are
            // started here.
            executor.prestartAllCoreThreads();
            if (!waitForEnd)
            {
                return;
            }
            synchronized (endLock)
            {
                // An interrupt restores the interrupt flag and goes straight to shutDown.
                while (unfinished > 0)
                {
                    try
                    {
                        endLock.wait();
                    }
                    catch (InterruptedException e)
                    {
                        Thread.currentThread().interrupt();
                        break;
                    }
                }
            }
            shutDown();
        }

        @Override
        public IActionContext getContext()
        {
            return context;
        }

        @Override
        public void shutDown()
        {
            ThreadPoolExecutor exec = executor;
            if (exec != null)
            {
                // shutdownNow returns the queued work, which never runs, so it is subtracted here.
                // Running actions lower the count in their own finally.
                int drained = exec.shutdownNow().size();
                synchronized (endLock)
                {
                    unfinished -= drained;
                    endLock.notifyAll();
                }
            }
        }

        private final class Work implements Runnable, Comparable<Work>
        {
            private final IAction action;

            private final long seq;

            Work(IAction action, long seq)
            {
                this.action = action;
                this.seq = seq;
            }

            @Override
            public void run()
            {
                try
                {
                    action.preExecute(context);
                    action.execute(context);
                    action.postExecute(context);
                }
                finally
                {
                    synchronized (endLock)
                    {
                        // This runs even when a step throws, so start(true) can still finish. A
                        // throwing preExecute skips execute and postExecute.
                        unfinished--;
                        endLock.notifyAll();
                    }
                }
            }

            @Override
            public int compareTo(Work o)
            {
                // Arguments are reversed so that higher priority sorts first. For queued work,
                // priorities 5, 9, 5 added in that order run as 9, then the first 5, then the
                // second.
                int c = Integer.compare(o.action.getPriority(), action.getPriority());
                return c != 0 ? c : Long.compare(seq, o.seq);
            }
        }
    }

    private static final class Context implements IActionContext
    {
        private final Map<String, Object> values = new ConcurrentHashMap<String, Object>();

        @Override
        public Object get(String key)
        {
            return values.get(key);
        }

        @Override
        public void set(String key, Object value)
        {
            // ConcurrentHashMap takes no null values, so setting null removes the key and get then
            // returns null.
            if (value == null)
            {
                values.remove(key);
            }
            else
            {
                values.put(key, value);
            }
        }
    }
}
