package com.huawei.uflight.necomm;

/**
 * Allocatable and reusable thread (the <CODE>TEThreadPool</CODE> part). See {@link TEThreadPool}
 */
class TEPoolableThread extends Thread {
    /** The runnable task to be executed by the thread */
    private Runnable task;

    /** A reference to the TEThreadPool */
    private final TEThreadPool pool;

    /** Whether the thread is stopped by <CODE>TEThreadPool</CODE> */
    private boolean stopRequested;

    private final String threadName;

    /**
     * Constructor specifying the <CODE>TEThreadPool</CODE>-instance the thread belongs to.
     * 
     * @param pool
     *            the thread pool belongs to
     */
    TEPoolableThread(TEThreadPool pool) {
        super();
        // Captured once for log messages. A later setName by the pool does not update this copy.
        this.threadName = this.getName();
        this.pool = pool;
    }

    /**
     * Requests the thread to stop itself after its work is done.
     */
    synchronized void stopRequest() {
        stopRequested = true;
        // Wakes the wait in run(). A thread that is busy still finishes its current task before it
        // exits.
        notifyAll();
    }

    /**
     * Sets the task to run.
     * 
     * @param task
     *            the task runnable
     */
    synchronized void setTask(Runnable task) {
        this.task = task;
        notifyAll();
    }

    /**
     * From Runnable.
     */
    public void run() {
        // Infinite loop
        for (;;) {
            Runnable assignedTask = null;
            synchronized (this) {
                // The loop guards against spurious wakeups. An interrupt is logged only, so the
                // thread keeps waiting.
                while (null == task && !stopRequested) {
                    try {
                        wait();
                    } catch (InterruptedException ie) {
                        TEThreadPool.LOGGER.debug("{} interrupted.", threadName);
                    }
                }
                // A stop request wins only when no task is pending. A task assigned together with
                // a stop request still runs once.
                if (null == task) {
                    break;
                }
                assignedTask = task;
            }
            TEThreadPool.LOGGER.debug("{} is doing the newly assigned task {}", threadName, assignedTask);
            try {
                assignedTask.run();
            } catch (Exception e) {
                TEThreadPool.LOGGER.error("{} caught an exception while doing the task {}",
                        new Object[] { threadName, assignedTask, e });
            } finally {
                // Clears the task before handing the thread back to the pool, so the next setTask
                // cannot be lost or run twice.
                synchronized (this) {
                    task = null;
                }
                // Free current thread, ready to run next task
                pool.free(this);
                TEThreadPool.LOGGER.info("{} is freed.", threadName);
            }
        }
        TEThreadPool.LOGGER.debug("{} exit", threadName);
    }

}
