/*
 * Records stage timestamps and writes performance log lines of the form module | task key | stage
 * | elapsed seconds | description. Elapsed time is measured from the most recently added
 * timestamp. The logging calls add a timestamp only when none exists yet, so callers move the
 * reference point forward with addStageTimestamp.
 */
package com.huawei.trans.util.task;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * PFM性能点工具类
 **/
public abstract class TaskExecutor
{
    
    /**
     * 性能记录日志
     */
    protected final Logger stageLogger = LoggerFactory.getLogger(getClass());
    
    /**
     * 性能点时间戳记录
     */
    private List<Long> timestamps = new ArrayList<Long>();
    
    /**
     * 任务键值
     */
    private String taskKey;
    
    /**
     * 模块名称
     */
    private String moduleName = "PFM";
    
    /**
     * 任务详细执行阶段名称
     */
    private String stageName = getClass().getSimpleName();
    
    public TaskExecutor()
    {
    }
    
    public TaskExecutor(String moduleName, String taskKey)
    {
        this();
        this.moduleName = moduleName;
        this.taskKey = taskKey;
    }
    
    /**
     * 增加性能时刻戳记<br>
     * 
     * @param currentTimestamp 当前时刻戳
     */
    public void addStageTimestamp(long currentTimestamp)
    {
        timestamps.add(currentTimestamp);
    }
    
    /**
     * 计算当前任务执行阶段时间<br>
     * 
     * @return curStageElapsed 当前任务执行阶段时间
     */
    public double calCurStageElapsedTime()
    {
        long curStageTimestamp = System.currentTimeMillis();
        // With no timestamps yet, the current time becomes the reference and 0 is reported.
        if (timestamps.isEmpty())
        {
            addStageTimestamp(curStageTimestamp);
            return 0d;
        }
        
        long lastStageTimestamp = timestamps.get(timestamps.size() - 1);
        // Milliseconds become seconds: a last stamp of 1000 and a current time of 3500 give 2.5.
        return (curStageTimestamp - lastStageTimestamp) / 1000d;
    }
    
    public void logStage(String stageTaskDesc)
    {
        // Elapsed time is computed while the arguments are built, so it is taken at the moment of
        // logging.
        stageLogger.info("{} | {} | {} | ElapsedTime:{}s | {}.",
            new Object[] {moduleName, getTaskKey(), stageName, calCurStageElapsedTime(), stageTaskDesc});
    }
    
    public void logStageErr(String stageTaskDesc)
    {
        // Same line format as logStage, written at error level.
        stageLogger.error("{} | {} | {} | ElapsedTime:{}s | {}.",
            new Object[] {moduleName, getTaskKey(), stageName, calCurStageElapsedTime(), stageTaskDesc});
    }
    
    /**
     * @return Returns the taskKey.
     */
    public String getTaskKey()
    {
        return taskKey;
    }
    
    /**
     * @param taskKey The taskKey to set.
     */
    public void setTaskKey(String taskKey)
    {
        this.taskKey = taskKey;
    }
    
    /**
     * @return Returns the moduleName.
     */
    public String getModuleName()
    {
        return moduleName;
    }
    
    /**
     * @param moduleName The moduleName to set.
     */
    public void setModuleName(String moduleName)
    {
        this.moduleName = moduleName;
    }
    
    /**
     * @return Returns the stageName.
     */
    public String getStageName()
    {
        return stageName;
    }
    
    /**
     * @param stageName The stageName to set.
     */
    public void setStageName(String stageName)
    {
        this.stageName = stageName;
    }
    
}
