/*
 * Worker thread for TEThreadPool that runs tasks in turn until shutDown is called. Each pass runs
 * the current target, marks the thread idle, hands it back through pool.repool and waits up to one
 * second for setTarget or shutDown to notify it. The loop holds this thread's monitor except while
 * waiting, so setTarget and shutDown only take effect between tasks.
 */
package com.huawei.nglct.nelist;

import com.huawei.nglct.cbb.log.TELogFactory;

/**
 * TL1线程池使用的工作线程
 * 
 */
public class TETaskManager extends Thread{
    /**
     * 工作的目标对象
     */
    private Runnable target;
    
    /**
     * 通知工作线程关闭
     */
    private boolean shutDown = false;
    
    /**
     * 标志当前线程是否空闲
     */
    private boolean idle = false;
    
    /**
     * 线程池对象
     */
    private TEThreadPool pool;
    
    /**
     * 构造函数
     * 
     * @param targer 执行的任务
     */
    public TETaskManager(Runnable targer){
        super(targer);
    }
    
    /**
     * 构造函数
     * 
     * @param targer 执行的任务
     * @param pool TEThreadPool对象
     */
    public TETaskManager(Runnable targer, TEThreadPool pool){
        // target gets its own field because run reads that field; this run override never calls
        // the Runnable given to Thread.
        super(targer);
        this.target = targer;
        this.pool = pool;
    }
    
    /**
     * 获取当前线程需要执行的任务
     * 
     * @return 当前任务
     */
    public synchronized Runnable getTarget(){
        return this.target;
    }
    
    /**
     * 获取当前线程状态
     * 
     * @return 返回idle
     */
    public synchronized boolean isIdle(){
        return this.idle;
    }
    
    /**
     * 重写Thread的run方法，便于线程池重复利用该线程
     */
    @Override
    public void run(){
        synchronized(this){
            // 永远循环运行直到调用shutDown方法
            while(!shutDown){
                // 当前线程处于工作状态
                idle = false;
                
                // 使用本线程合理方法执行target
                if(target != null){
                    target.run();
                }
                
                // 当前线程处于空闲状态
                idle = true;
                
                try{
                    // Repooling happens before the wait so the pool can hand this thread out
                    // again. If the pool is already shut down, repool calls shutDown and the loop
                    // ends.
                    pool.repool(this);
                    
                    synchronized(this){
                        // 等待再次被分配一个运行目标对象，或者一段空闲时间之后被唤醒
                        wait(1000);
                    }
                }catch(Exception e){
                    // 记录日志
                    TELogFactory.getNormalLogger().error("TETaskManager.run() fail!", e);
                }
                // 从等待状态恢复，准备下一轮执行
                idle = false;
            }
            
        }
    }
    
    /**
     * 设置此工作线程的运行目标对象
     * 
     * @param newTarget 设置目标
     */
    public synchronized void setTarget(Runnable newTarget){
        // notifyAll wakes the wait in run early, so the new target starts without waiting out the
        // one-second timeout.
        this.target = newTarget;
        
        // 唤醒等待的线程
        this.notifyAll();
    }
    
    /**
     * 关闭当前线程
     */
    public synchronized void shutDown(){
        this.shutDown = true;
        this.notifyAll();
    }
    
}
