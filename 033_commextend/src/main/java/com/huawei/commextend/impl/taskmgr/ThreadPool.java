/*
 * Runs Task objects on a fixed number of worker threads that all take from one shared unbounded
 * queue. getNewThreadPool is the only way to get an instance, and the constructor starts every
 * worker before returning. submitRequest enqueues; each worker blocks on take, then calls work.
 * shutdown clears the flag and the queue and interrupts the workers.
 */
package com.huawei.commextend.impl.taskmgr;

import com.huawei.commextend.taskmgr.Task;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 线程池管理，用于生成任务执行线程池。
 * 
 */
public final class ThreadPool {

    /**
     * Workers test this before waiting and again after take returns, so a task taken after
     * shutdown is dropped instead of run.
     */
    private boolean isRunning = true;
    private BlockingQueue<Task> requestQueue = new LinkedBlockingQueue<Task>();
    private List<ThreadPoolThread> poolThreads;
    private static Logger log = LoggerFactory.getLogger(ThreadPool.class);

    private ThreadPool(String name, int initPoolSize) {
        this.poolThreads = new ArrayList<ThreadPoolThread>(initPoolSize);

        for (int i = 0; i < initPoolSize; i++) {

            poolThreads.add(new ThreadPoolThread(name, i));

            // 启动initPoolSize个线程，处于等待请求状态
            poolThreads.get(i).start();
        }
    }

    public void submitRequest(Task target) {
        try {
            // The queue is unbounded, so add does not fail for capacity; a null task makes add
            // throw NullPointerException, which is caught and logged here.
            requestQueue.add(target);
            log.info("put task to queue, the task:" + target);
        }
        catch (Exception e) {
            log.error("Add Task Error!", e);
        }
    }

    /**
     * Each pool thread is interrupted so that a worker blocked in take wakes up and exits.
     */
    public void shutdown() {
        log.warn("The Thread is shutdown...");
        isRunning = false;
        // Tasks still waiting in the queue are discarded and are not run.
        requestQueue.clear();
        for (ThreadPoolThread thread : poolThreads) {
            thread.interrupt();
        }
        poolThreads.clear();
    }

    public static ThreadPool getNewThreadPool(String name, int initPoolSize) {
        ThreadPool pool = new ThreadPool(name, initPoolSize);
        return pool;
    }

    public BlockingQueue<Task> getRequestQueue() {
        return requestQueue;
    }

    /**
     * 执行任务的线程，从任务队列中取任务，然后执行
     */
    private class ThreadPoolThread extends Thread {
        private int id = -1;

        public ThreadPoolThread(String name, int id) {
            setName(name + "_" + id);
            this.id = id;
        }

        public int getID() {
            return this.id;
        }

        @Override
        public void run() {
            while (isRunning && !Thread.currentThread().isInterrupted()) {
                try {
                	// An interrupt during take throws InterruptedException, which clears the
                	// thread's interrupt status; the worker then logs it below, and the loop ends
                	// only because isRunning is already false.
                	Task request = requestQueue.take(); // 无超时阻塞
                	if (ThreadPool.this.isRunning) {
                        log.info("start excute task:" + request);
                        request.work();
                        log.info("stop excute task:" + request);
                	}
                }
                catch (Throwable ex) {
                    // Any failure from a task is logged and the worker goes on to the next task
                    // instead of dying.
                    log.error("Run task fail!", ex);
                }
            }

            log.warn("the thread is close, isRunning=" + ThreadPool.this.isRunning + ",Thread.currentThread().isInterrupted()="
                    + Thread.currentThread().isInterrupted());
        }
    }

}
