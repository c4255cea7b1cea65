/*
 * Runs an in-process event bus. Listeners are registered under a key built from an event's eventID
 * and equipID. Queued events are handled by a single background dispatcher thread, which the
 * singleton starts on first access. postEvent queues and returns at once, sendEvent queues and
 * then waits up to 60 seconds, and directEvent calls the listeners on the caller's thread. The
 * events list is both the FIFO queue and the monitor that wakes the dispatcher.
 */
package com.huawei.nglct.core.event;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.core.communication.DebugTracer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 
 * 事件管理类
 * 
 */
public class TEEventMgr {
    
    /**
     * 分发线程运行标志
     * 多线程使用，加 volatile 限定词
     */
    private volatile boolean shouldRun;
    
    /**
     * 单例实例
     */
    private static TEEventMgr instance;
    
    
    /**
     * 事件队列
     */
    private List<TEEventParam> events = new ArrayList<TEEventParam>();
    
    /**
     * 所有监听器列表
     */
    private Map<TEEventKey, List<TEEventListener>> listeners = new HashMap<TEEventKey, List<TEEventListener>>();
    
    /**
     * 等待超时时间60秒
     */
    private static long TIMEOUT_60 = 60 * 1000;
    
    /**
     * 构造函数
     */
    private TEEventMgr() {
        
    }
    
    /**
     * 得到单实例
     * 
     * @return TEEventMgr 事件管理
     */
    public static synchronized TEEventMgr instance() {
        // Because the method is synchronized, only the first caller creates the instance and
        // starts the one dispatcher thread.
        if (instance == null) {
            instance = new TEEventMgr();
            instance.startDispatcher();
        }
        return instance;
    }
    
    /**
     * 事件监听器注册，相同事件ID可以订阅多个事件监听器，对一个事件进行多次的注册将导致一个事件的多次通知 
     * @param key 事件所对应的关键字
     * @param listener 事件监听器
     */
    public void subscribeEvent(TEEventKey key, TEEventListener listener) {
        // A null key or listener is ignored without being stored.
        if (key == null || listener == null)
        {
            return;
        }
        
        synchronized (this.listeners) {
            List<TEEventListener> subLiters = this.listeners.get(key);
            if (subLiters == null) {
                subLiters = new ArrayList<TEEventListener>();
                this.listeners.put(key, subLiters);
            }
            // There is no duplicate check: a listener added twice under one key runs twice for
            // each event.
            subLiters.add(listener);
        }
    }
    
    /**
     * 发送事件
     * 
     * @param param
     *            事件参数
     */
    public void postEvent(TEEventParam param) {
        synchronized (this.events) {
            // Clearing block tells the dispatcher that no caller waits on this event.
            param.block = false;
            this.events.add(param);
            this.events.notifyAll();
        }
    }
    
    /**
     * 同步发送事件，完成事件发送后返回
     * 
     * @param param
     *            事件参数
     */
    public void sendEvent(TEEventParam param) {
        // The param's lock is held while the event is queued, and the dispatcher needs that lock
        // to notify, so it cannot signal before this thread is waiting; wait releases the lock.
        synchronized (param) {
            synchronized (this.events) {
                param.block = true;
                this.events.add(param);
                this.events.notifyAll();
            }
            
            try {
                // Returns after the dispatcher's notify or after 60000 ms, whichever comes first.
                param.wait(TIMEOUT_60);
            } catch (InterruptedException ex) {
                TELogFactory.getNormalLogger().error("TEEventMgr.sendEvent() fail!", ex);
            }
        }
    }
    
    /**
     * 直接发送一个事件
     * 
     * @param param
     *            事件参数
     */
    public void directEvent(TEEventParam param) {
        // Listeners run on the calling thread, and an exception from one ends the loop and reaches
        // the caller.
        TEEventKey key = new TEEventKey(param.eventID, param.equipID);
        List<TEEventListener> subLiters = this.listeners.get(key);
        if (subLiters != null && subLiters.size() > 0) {
            int size = subLiters.size();
            for (int i = 0; i < size; i++) {
                subLiters.get(i).onEventNotified(param);
            }
        }
    }
    
    /**
     * 停止分发线程
     */
    public void stopDispatcher() {
        synchronized (this.events) {
            // The flag is cleared under the queue lock and the queue is notified, so a dispatcher
            // blocked on an empty queue wakes, rechecks the flag and exits; events still queued
            // are not dispatched.
            this.shouldRun = false;
            this.events.notifyAll();
        }
    }
    
    /**
     * 启动分发线程
     */
    private void startDispatcher() {
        shouldRun = true;
        new TEEventDispatcher().start();
    }
    
    /**
     * 
     * 事件分发者
     * 
     */
    protected class TEEventDispatcher extends Thread {
        
        @Override
        public void run() {
            // Each pass either waits on an empty queue or takes the head event; after waking, the
            // loop goes round again, so the flag is rechecked before anything is taken.
            while (TEEventMgr.this.shouldRun) {
                TEEventParam event = null;
                synchronized (TEEventMgr.this.events) {
                    if (TEEventMgr.this.events.size() == 0) {
                        try {
                            TEEventMgr.this.events.wait();
                        } catch (InterruptedException e) {
                            DebugTracer.trace("The TEEventMgr dispatcher thread was interrupted.");
                            DebugTracer.trace(e);
                        }
                    } else {
                        event = TEEventMgr.this.events.remove(0);
                    }
                }
                
                if (event != null) {
                    
                    TEEventKey key = new TEEventKey(event.eventID, event.equipID);
                    List<TEEventListener> subLiters = TEEventMgr.this.listeners.get(key);
                    if (subLiters != null && subLiters.size() > 0) {
                        int size = subLiters.size();
                        for (int i = 0; i < size; i++) {
                            try {
                                // A RuntimeException from one listener is logged, so the remaining
                                // listeners still run and a blocked sender is still notified.
                                subLiters.get(i).onEventNotified(event);
                            } catch (RuntimeException ex) {
                                TELogFactory.getNormalLogger().error("TEEventMgr dispatch fail!", ex);
                            }
                        }
                    }
                    
                    // Only events queued by sendEvent are notified, and this happens under the
                    // event's own lock, as wait/notify requires.
                    if (event.block) {
                        synchronized (event) {
                            event.notifyAll();
                        }
                    }
                    
                }
            }
        }
    }
}
