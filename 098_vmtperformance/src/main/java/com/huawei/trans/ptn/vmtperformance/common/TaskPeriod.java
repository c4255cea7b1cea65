package com.huawei.trans.ptn.vmtperformance.common;

/**
 * Each period carries a name, an id and its length in seconds.
 */
public enum TaskPeriod
{

    /** 15分钟 **/
    TASK_SDH_15M("sdh_15minute_default", 1, 900),
    /** 24小时 **/
    TASK_SDH_24H("sdh_24hour_default", 2, 86400),

    /** 暂无 **/
    TASK_SDH_NA("NA", 3, 0);

    /** 周期名称 **/
    private String taskPeriodName;

    /** 周期ID **/
    private int taskPeriodId;

    /** 时间间隔（秒） **/
    private int interval;

    /** 分钟间隔 **/
    private int minuteInterval;

    /**
     * 
     * @param taskPeriodName 周期名
     * @param taskPeriodId 周期Id
     * @param interval 间隔秒数
     */
    TaskPeriod(String taskPeriodName, int taskPeriodId, int interval)
    {
        this.taskPeriodName = taskPeriodName;
        this.taskPeriodId = taskPeriodId;
        this.interval = interval;
        // Integer division: 900 gives 15, 86400 gives 1440, and NA's 0 gives 0.
        this.minuteInterval = interval / 60;
    }

    /**
     * 获取周期名
     * @return 周期名
     */
    public String getTaskPeriodName()
    {
        return taskPeriodName;
    }

    /**
     * 获取周期Id
     * @return 周期Id
     */
    public int getTaskPeriodId()
    {
        return taskPeriodId;
    }

    /**
     * 获取间隔秒数
     * @return 间隔秒数
     */
    public int getInterval()
    {
        return interval;
    }

    /**
     * 获取间隔分数
     * @return 间隔分钟数
     */
    public int getMinuteInterval()
    {
        return minuteInterval;
    }

}
