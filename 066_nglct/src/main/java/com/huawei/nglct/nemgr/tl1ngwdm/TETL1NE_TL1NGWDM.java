/*
 * Starts and stops a periodic clock-sync task for one network element, keyed by neID.
 * startNESysTimeTask reads the element's saved sync settings through TENESynFileMgr. When the mode
 * is "2", it schedules a TENESynTimeAutoTask on a new Timer that is registered in the shared
 * TENESynTimeTaskInstance. cancelNESysTimeTask looks that Timer up by neID, cancels it and removes
 * it from the registry.
 */
package com.huawei.nglct.nemgr.tl1ngwdm;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.nemgr.tl1ngwdm.config.netimesyn.TENESynFileMgr;
import com.huawei.nglct.nemgr.tl1ngwdm.config.netimesyn.TENESynTimeAutoTask;
import com.huawei.nglct.nemgr.tl1ngwdm.config.netimesyn.TENESynTimeData;
import com.huawei.nglct.nemgr.tl1ngwdm.config.netimesyn.TENESynTimeTaskInstance;
import com.huawei.nglct.tl1.nemanager.TETL1NE;

import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Timer;

public class TETL1NE_TL1NGWDM extends TETL1NE
{
    /**
     * <停止网元时间自动同步线程>
     */
    protected void cancelNESysTimeTask()
    {
        TENESynTimeTaskInstance inatace = TENESynTimeTaskInstance.getInstance();
        
        Timer task = inatace.getTaskInstanceByNeId(this.neID);
        
        // If no timer is registered for this NE, there is nothing to stop.
        if(null != task)
        {
            task.cancel();
            
            inatace.removeInstanceByNeId(this.neID);
        }
    }
    
    /**
     * <启动定时同步时间>
     */
    protected void startNESysTimeTask()
    {
        try
        {
            final TENESynTimeData synTimeInfo = TENESynFileMgr.getNeSynTimeInfo(this.neID);
            
            // With no saved settings, no task is started.
            if(null == synTimeInfo)
            {
                return;
            }
            
            final String startTimeStr = synTimeInfo.getSynStartDate();
            
            final String cycleStr = synTimeInfo.getAutoSynCycle();
            
            //启动自动同步
            if("2".equals(synTimeInfo.getSynMode()) && !startTimeStr.equals("")
                && !cycleStr.equals(""))
            {
                // Only mode "2" with a non-empty start date and cycle gets here. Scheduling runs
                // on a separate thread, so exceptions thrown inside run() are not caught by the
                // catch below.
                Thread synTimeThread = new Thread()
                {
                    public void run()
                    {
                        //使用计时器实现定时执行功能
                        //创建新计时器
                        Timer timerTask = new Timer();
                    
                        // The timer is registered under neID right after this line, so
                        // cancelNESysTimeTask can find and cancel it.
                        TENESynTimeAutoTask newTask = new TENESynTimeAutoTask(neID);
                    
                        //添加实例
                        TENESynTimeTaskInstance.getInstance().addInstance(neID, timerTask);
                        
                        // The start date is parsed as epoch milliseconds, the same unit as the
                        // current time it is compared with below.
                        long startTime = Long.parseLong(synTimeInfo.getSynStartDate());
                    
                        // The cycle is the configured value plus one, in days, converted to
                        // milliseconds; a configured 0 gives 86,400,000 ms, which is one day.
                        long cycle = (Long.parseLong(synTimeInfo.getAutoSynCycle()) + 1) * 24 * 3600
                            * 1000;
                    
                        long currTime = new GregorianCalendar().getTimeInMillis();
                        
                        // A start time already in the past is moved to the next cycle boundary
                        // after now. With a 3-day cycle and a start 10 days ago, times is 3, so
                        // the first run comes 12 days after the old start, which is 2 days from
                        // now.
                        if(startTime < currTime)
                        {
                            long times = (currTime - startTime) / cycle;
                        
                            startTime = startTime + cycle * (times + 1);
                        }
                    
                        //安排指定的任务在指定的时间开始进行重复的固定速率执行
                        timerTask.scheduleAtFixedRate(newTask, new Date(startTime), cycle);
                    }
                };
                
                synTimeThread.start();
            }
        }
        catch(Exception e)
        {
            TELogFactory.getNormalLogger().error("Start NE Time Synchronized Fail!", e);
        }
    }
}
