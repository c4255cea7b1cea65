/*
 * Groups a TimeOutTime and an IntervalTime into one holder. With no explicit constructor, both
 * start null until their setters are called, and the getters return them with no checks or
 * defaults.
 */
package com.huawei.vmf.qat.service.domain.pingtrace;

/**
 * 轮询超时时间定义
 * 
 */
public class PollTimeData
{
    private TimeOutTime timeOutTime;
    
    private IntervalTime intervalTime;
    
    /**
     * @return 返回timeOutTime
     */
    public TimeOutTime getTimeOutTime()
    {
        return timeOutTime;
    }

    /**
     * @return 返回intervalTime
     */
    public IntervalTime getIntervalTime()
    {
        return intervalTime;
    }

    /**
     * @param timeOutTime 对timeOutTime进行赋值
     */
    public void setTimeOutTime(TimeOutTime timeOutTime)
    {
        this.timeOutTime = timeOutTime;
    }

    /**
     * @param intervalTime 对intervalTime进行赋值
     */
    public void setIntervalTime(IntervalTime intervalTime)
    {
        this.intervalTime = intervalTime;
    }
    
    
    
}
