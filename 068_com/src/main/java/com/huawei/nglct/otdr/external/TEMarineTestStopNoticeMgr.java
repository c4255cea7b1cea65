/*
 * Keeps one process-wide list of stop-test listeners and fans each stop-test event out to them.
 * Callers register or unregister listeners, then call dispatch, which hands the same event object
 * to every listener in registration order on the caller's thread. The list is static and every
 * access locks on it, so a register, unregister or clear from another thread waits until a running
 * dispatch has finished.
 */
package com.huawei.nglct.otdr.external;

import java.util.ArrayList;
import java.util.List;

/**
 * 海底线路停测回调管理器
 */
public final class TEMarineTestStopNoticeMgr
{
    /**
     * 单例
     */
    private static TEMarineTestStopNoticeMgr instance = new TEMarineTestStopNoticeMgr();
    
    /**
     * 监听器列表
     */
    private static List<TEMarineTestStopNoticeListener> listenerLst = new ArrayList<TEMarineTestStopNoticeListener>();

    /**
     * 私有构造,禁止外部new
     */
    private TEMarineTestStopNoticeMgr()
    {
        // empty
    }

    /**
     * 单例
     * getInstance() method 
     *  
     * @return 
     */
    public static TEMarineTestStopNoticeMgr getInstance()
    {
        return instance;
    }
    
    /**
     * 注册
     * @param listener 
     */
    public void registerListener(TEMarineTestStopNoticeListener listener)
    {
        // A null listener is dropped here, and this is the only place entries are added, so
        // dispatch never meets a null entry.
        if (null == listener)
        {
            return;
        }

        synchronized (listenerLst)
        {
            listenerLst.add(listener);
        }
    }
    
    /**
     * 注销
     * @param listener 
     */
    public void unregisterListener(TEMarineTestStopNoticeListener listener)
    {
        if (null == listener)
        {
            return;
        }

        synchronized (listenerLst)
        {
            // List.remove drops only the first matching entry, so a listener registered twice
            // stays registered once.
            listenerLst.remove(listener);
        }
    }

    /**
     * 分发
     * @param event 
     */
    public void dispatch(TEMarineTestStopEvent event)
    {
        if (null == event)
        {
            return;
        }

        synchronized (listenerLst)
        {
            for (TEMarineTestStopNoticeListener listener : listenerLst)
            {
                // Listeners run while the lock is held; an exception thrown by one ends delivery
                // to the listeners after it.
                listener.processNotece(event);
            }
        }
    }
    
    /**
     * 清除
     */
    public void clear()
    {
        synchronized (listenerLst)
        {
            listenerLst.clear();
        }
    }
}
