package com.huawei.uflight.necomm;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * A thread pool managing and regulating thread usage. It will assign a specific inactive TEPoolableThread
 * to handle new task.
 * 
 */
public class TEThreadPool {
    /** logger of this class */
    static final Logger LOGGER = LoggerFactory.getLogger(TEThreadPool.class);

    /** The thread pool name */
    private String name;

    /** The free threads in thread pool */
    private List<TEPoolableThread> freeThreads;

    /** The inused threads in thread pool */
    private List<TEPoolableThread> inUseThreads;

    /**
     * Create a new thread pool with initial pool size of 2 default.
     */
    public TEThreadPool() {
        // The default pool is named ThreadPool and starts two worker threads.
        this("ThreadPool", 2);
    }

    /**
     * Create a new thread pool with the given name and initial thread count.
     * 
     * @param name
     *            thread pool name
     * @param poolSize
     *            the inital pool size of threads
     */
    public TEThreadPool(String name, int poolSize) {
        this.name = name;
        freeThreads = new LinkedList<TEPoolableThread>();
        inUseThreads = new LinkedList<TEPoolableThread>();

        startThreads(poolSize);
        LOGGER.debug("{} initialized with {} threads.", name, poolSize);
    }

    /**
     * Creates new threads with the given initial size and adds it to pool
     * 
     * @param poolSize
     *            the inital pool size of threads
     */
    private void startThreads(int poolSize) {
        TEPoolableThread pt = null;
        // Each thread starts right away and blocks in its own wait until it gets a task. The pool
        // never grows beyond poolSize.
        for (int i = 0; i < poolSize; ++i) {
            pt = new TEPoolableThread(this);
            pt.setName(name + "-" + i);
            pt.start();
            freeThreads.add(pt);
        }
    }

    /**
     * Runs a new task in a separate thread. If there are no more available threads, the control will be cripped until it able
     * to find a available thread to run.
     * 
     * @param task
     *            the task to be run
     * @return boolean true if assigned to a free thread successfully.
     */
    public synchronized boolean runTask(Runnable task) {
        // freeThreads is null only after clear(). The pool cannot be used after that.
        if (null == task || null == freeThreads) {
            LOGGER.error("{} runTask({}) failed, task or freeThreads is null.", name, task);
            return false;
        }
        // All threads are busy, waiting here.
        while (freeThreads.isEmpty()) {
            try {
                // Blocks the caller until free() or clear() calls notifyAll. Interrupts are
                // ignored, so the wait cannot be cancelled.
                wait();
            } catch (InterruptedException e) {
            }
            // clear() sets the lists to null and calls notifyAll, which releases callers that are
            // still waiting.
            if (null == freeThreads) {
                LOGGER.error("freeThreads is null, runTask() failed.");
                return false;
            }
        }

        // Found a free thread, assigned the task to it
        TEPoolableThread t = freeThreads.remove(0);
        inUseThreads.add(t);
        // The thread joins inUseThreads before it gets the task. free() therefore always finds it
        // there.
        t.setTask(task);
        return true;
    }

    /**
     * Frees a finished thread
     * 
     * @param t
     *            the free thread
     */
    synchronized void free(TEPoolableThread t) {
        // After clear() the lists are null, so a thread that finishes late is not put back into
        // the pool.
        if (inUseThreads != null) {
            inUseThreads.remove(t);
            freeThreads.add(t);
            notifyAll();
        }
    }

    /**
     * Clears the thread pool
     */
    public synchronized void clear() {
        Iterator<TEPoolableThread> it;
        it = freeThreads.iterator();
        while (it.hasNext()) {
            // Free and busy threads both get stopped. Busy threads finish their current task
            // first.
            it.next().stopRequest();
        }
        it = inUseThreads.iterator();
        while (it.hasNext()) {
            it.next().stopRequest();
        }
        freeThreads.clear();
        inUseThreads.clear();
        freeThreads = null;
        inUseThreads = null;
        LOGGER.debug("{} was cleared.", name);

        // Unlock all sleep tasks.
        notifyAll();
    }

}
