/*
 * Retries registered sync callbacks on a timer that backs off. registerAutoSync appends a callback
 * and its data code to a list. Each timer expiry deletes the current timer and runs every pending
 * callback through execSync, dropping those that return 0. It then arms a longer timer while
 * entries remain and fewer than eight rounds have run. After each round the task is set to wait
 * for the next event.
 */
package com.huawei.nglct.core.startup;

import com.huawei.nglct.core.taskmgr.TEGnlTask;
import com.huawei.nglct.core.taskmgr.TEITaskMgrConts;
import com.huawei.nglct.core.taskmgr.TETaskMgr;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 *
 * <dl>Description: 自动同步框架任务 </dl>  
 * 
 */
public class TEAutoSyncFWTsk extends TEGnlTask
{
    
    //自动同步基准时间间隔
    static final int AUTO_SYNC_BASE_INTERVAL = 5;
    //最多同步次数
    static final int AUTO_SYNC_MAX_CNT = 8;
    
    //待同步数据类型缓存列表
    private List<TEAuotSyncInfo> m_autoSyncInfoList = new ArrayList<TEAuotSyncInfo>();

    //计时器ID   
    private int m_lTimerID;
    
    //自动同步次数
    private int m_autoSyncCnt;
    
    
     /**
      * TEAutoSyncFWTsk的构造函数。
      */    
    public TEAutoSyncFWTsk(TETaskMgr taskMgr,String taskName)
    {
        super(taskMgr,taskName);
        //设置定时间隔
        m_lTimerID = setTaskTimeInterval(AUTO_SYNC_BASE_INTERVAL);      
        //初始化同步次数
        m_autoSyncCnt = 0;
    }     
    
    /**
     * <p>Description: 注册自动同步函数。</p>
     * <p>Details 详细描述: 注册自动同步函数。</p>
     * 
     * @param pfun 同步函数指针
     * @param cmdCode 获取的数据类别
     *
     */  
    public void registerAutoSync(TEAutoSyncIF pfun,int cmdCode)
    {
        TEAuotSyncInfo tmp = new TEAuotSyncInfo();
        tmp.pfun = pfun;
        tmp.cmdCode = cmdCode;
        
        this.m_autoSyncInfoList.add(tmp);
    }
 
    
    @Override
    public void imapTaskTimeInterval(int iIntervalId)
    {
        //先杀掉当前的定时器
        delTaskTimeInterval(m_lTimerID);
        
        execSync();
        
        ++m_autoSyncCnt;
        // 仍有未同步成功的项时，按递增的间隔重新设置定时器
        if (m_autoSyncCnt < AUTO_SYNC_MAX_CNT &&
                !(this.m_autoSyncInfoList.isEmpty()))
        {
            // The interval is the base 5 times the next round number: after round 1 it is 10 and
            // after round 7 it is 40. After round 8 no timer is set.
            m_lTimerID = setTaskTimeInterval(
                    AUTO_SYNC_BASE_INTERVAL * (m_autoSyncCnt+1));
        }
        
        imapSetTaskState(TEITaskMgrConts.TASK_EXEC_STAT.TASK_STATE_WAITNEXT);
    }

    /**
     * <p>功能描述: 执行同步</p>
     * <p>功能详细描述: 定时器到时的处理函数，同步成功的项从列表中移除</p>
     */
    void execSync()
    {
        TEAuotSyncInfo info = null;
        int errcode;
        Iterator<TEAuotSyncInfo> iter = m_autoSyncInfoList.iterator();
        while(iter.hasNext())
        {
            info = iter.next();
            errcode = info.pfun.autoSyncFun();
            if (0 == errcode)
            {
                // Removing through the iterator keeps the ongoing traversal valid. Callbacks that
                // return any non-zero code stay in the list for the next round.
                iter.remove();
            }
        }
        
    }

}
