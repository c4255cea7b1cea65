/*
 * Process-wide registry of SD managers that drives a two-phase reload. createTmp records the
 * calling thread and has every registered manager load a second copy, then swapSDMgrInstance makes
 * those copies live and clears the recorded thread. Between the two calls, isLoadDataThread lets
 * the managers hand the new copies only to the loading thread.
 */
package com.huawei.trans.util.pnp.impl;

import com.huawei.trans.util.pnp.AbstractSDMgr;
import com.huawei.trans.util.pnp.IPNPSDClassMgr;

import java.util.List;
import java.util.Vector;

public class PNPSDClassMgr implements IPNPSDClassMgr
{
    private static volatile PNPSDClassMgr uniqueInstance = null;
    
    private PNPSDClassMgr()
    {
    }
    
    public static PNPSDClassMgr getInstance()
    {
        if (null == uniqueInstance)
        {
            synchronized (PNPSDClassMgr.class)
            {
                if (null == uniqueInstance)
                {
                    uniqueInstance = new PNPSDClassMgr();
                }
            }
        }
        return uniqueInstance;
    }
    
    List<AbstractSDMgr<?>> sdmgrList = new Vector<AbstractSDMgr<?>>();
    
    /**
     * Zero means no load is running; Java thread IDs are positive, so no thread matches it.
     */
    volatile long loadThreadID = 0;
    
    @Override
    public void addSDMgr(AbstractSDMgr<?> sdmgr)
    {
        sdmgrList.add(sdmgr);
    }
    
    public void removeSDMgr(AbstractSDMgr<?> sdmgr)
    {
        sdmgrList.remove(sdmgr);
    }
    
    public void swapSDMgrInstance()
    {
        for (AbstractSDMgr<?> sdmgr : sdmgrList)
        {
            sdmgr.swapInstance();
        }
        loadThreadID = 0;
    }
    
    /**
     * 记录当前线程为加载线程，并为所有SD管理类创建tmp
     * 
     */
    public void createTmp()
    {
        // Recorded before the loop, so each manager's loadData can already read the tmp copies
        // built earlier in the list.
        loadThreadID = Thread.currentThread().getId();
        for (AbstractSDMgr<?> sdmgr : sdmgrList)
        {
            sdmgr.createTmp();
        }
    }
    
    /**
     * 判断是否是加载数据的线程
     * 
     * @return
     */
    public boolean isLoadDataThread()
    {
        return (loadThreadID == Thread.currentThread().getId());
    }
    
}
