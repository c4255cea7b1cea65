/*
 * Bundles everything held for one ping/trace test: its configuration, test parameter values, table
 * results, single-element results, main key values, a timeout, a poll interval and a main key id.
 * Every reference starts as null except the two times, which begin at TimeOutTime.DEFAULT_TIME_OUT
 * and IntervalTime.DEFAULT_INTERVAL (3).
 */
package com.huawei.vmf.qat.service.domain.pingtrace;

/**
 * 一组Ping/Trace对应的数据。
 * 
 * 
 */
public class PingTraceDataModel
{
    // 配置数据。
    private PingTraceConfigData configData;

    // 测量参数数据。
    private PingTraceTestParmData testParmData;

    // 表格结果数据。
    private PingTraceResultDetailData resultDetailData;

    // GUI显示的单元素测量结果数据
    private PingTraceResultData resultData;

    // 主Key数据
    private MainKeyData mainKeyData;

    // 超时时间
    private Integer timeOutTime = TimeOutTime.DEFAULT_TIME_OUT;

    // 轮询时间
    private Integer intervalTime = IntervalTime.DEFAULT_INTERVAL;

    // 主key
    private String mainKeyId;

    public PingTraceConfigData getConfigData()
    {
        return configData;
    }

    public PingTraceTestParmData getTestParmData()
    {
        return testParmData;
    }

    public PingTraceResultDetailData getResultDetailData()
    {
        return resultDetailData;
    }

    public PingTraceResultData getResultData()
    {
        return resultData;
    }

    public MainKeyData getMainKeyData()
    {
        return mainKeyData;
    }

    /**
     * Starts at TimeOutTime.DEFAULT_TIME_OUT. setTimeOutTime accepts null, so a caller that
     * unboxes the result may get a NullPointerException.
     */
    public Integer getTimeOutTime()
    {
        return timeOutTime;
    }

    /**
     * Stays at 3 from IntervalTime.DEFAULT_INTERVAL until setIntervalTime is called; it is not
     * read from the configuration's IntervalTime.
     */
    public Integer getIntervalTime()
    {
        return intervalTime;
    }

    public String getMainKeyId()
    {
        return mainKeyId;
    }
    
    public void setConfigData(PingTraceConfigData configData)
    {
        this.configData = configData;
    }
    
    public void setTestParmData(PingTraceTestParmData testParmData)
    {
        this.testParmData = testParmData;
    }
    
    public void setResultDetailData(PingTraceResultDetailData resultDetailData)
    {
        this.resultDetailData = resultDetailData;
    }
    
    public void setResultData(PingTraceResultData resultData)
    {
        this.resultData = resultData;
    }
    
    public void setMainKeyData(MainKeyData mainKeyData)
    {
        this.mainKeyData = mainKeyData;
    }
    
    public void setTimeOutTime(Integer timeOutTime)
    {
        this.timeOutTime = timeOutTime;
    }
    
    public void setIntervalTime(Integer intervalTime)
    {
        this.intervalTime = intervalTime;
    }
    
    public void setMainKeyId(String mainKeyId)
    {
        this.mainKeyId = mainKeyId;
    }
}
