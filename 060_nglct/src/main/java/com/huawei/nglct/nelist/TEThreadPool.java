/*
 * Lazily created singleton pool of TETaskManager workers. start reuses an idle worker when one is
 * listed, and otherwise creates and starts a new one. Each worker calls repool after its task,
 * which lists it again or, after shutdown, stops it.
 */
package com.huawei.nglct.nelist;

import java.util.ArrayList;
import java.util.List;

/**
 * 线程池
 * 
 */
public class TEThreadPool {
    /**
     * TEThreadPool 单例对象
     */
    private static TEThreadPool instance = null;

    /**
     * 线程池关闭
     */
    private boolean shutDown = false;

    /**
     * 空闲的工作线程队列
     */
    private List<TETaskManager> idleThreads = new ArrayList<TETaskManager>();

    /**
     * 跟踪对此对象调用的总的创建线程次数
     */
    private int threadCounter;
    
    /**
     * 获取单例对象
     */
    public static synchronized TEThreadPool newInstance() {
        // Static synchronization makes concurrent first calls share one instance.
        if (null == instance) {
            instance = new TEThreadPool();
        }
        return instance;
    }
    
    /**
     * 获取线程数量
     * 
     * @return 线程数量
     */
    public synchronized int getThreadCounter() {
        return threadCounter;
    }
    
    /**
     * 将空闲的工作线程放回池中
     * 
     * @param idleThread 空闲的线程
     */
    protected synchronized void repool(TETaskManager idleThread) {
        if (!shutDown) {
            idleThreads.add(idleThread);
            notifyAll();
        } else {
            idleThread.shutDown();
        }
    }
    
    /**
     * 关闭池中所有的线程
     */
    public synchronized void shutdown() {
        shutDown = true;
        // Only workers listed as idle are stopped here; busy ones stop when they next call repool.
        for (int i = 0; i < idleThreads.size(); i++) {
            idleThreads.get(i).shutDown();
        }
        this.notifyAll();
    }
    
    /**
     * 使用池中的空闲线程执行目标任务，没有空闲线程时新建一个
     * 
     * @param target 目标
     */
    public synchronized void start(Runnable target) {
        TETaskManager thread = null;
        if (!idleThreads.isEmpty()) {

            // Workers are taken from the end of the list, so the most recently repooled one is
            // reused first.
            int lastIndex = idleThreads.size() - 1;

            thread = (TETaskManager) idleThreads.get(lastIndex);
            idleThreads.remove(lastIndex);

            thread.setTarget(target);
            notifyAll();
        } else {
            // threadCounter counts creations only and never goes down when a worker stops.
            threadCounter++;
            thread = new TETaskManager(target, this);
            thread.start();
        }
    }
    
}
