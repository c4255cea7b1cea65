/*
 * Holds the latency-test settings of one ELAN test case as strings: rate, test time, progress
 * interval, the comma-joined packet lengths and a status. TEElanAutoTestUtils fills it from a
 * device reply or from input rows and reads it back into output rows. The launch-case-end notice
 * handler in TEElanAutoTestCache changes only its status.
 */
package com.huawei.nglct.nemgr.ip.ptn.ethservice.elanautotest;

/**
 * ELAN业务时延测试请求参数
 */
public class TEELanLatencyData
{

    /** 速率 */
    String rate;
    /** 测试时间间隔 */
    String testtime;
    /** 进度间隔 */
    String interval;
    /** 包长列表 */
    String packetlist;
    /** 测试状态 */
    String status = "-1";

    /**
     * 计算状态
     */
    public String getStatus()
    {
        // Stays "-1" until the five-argument constructor or setStatus supplies a value; the
        // no-argument and four-argument constructors leave it at "-1".
        return status;
    }

    public void setStatus(String status)
    {
        this.status = status;
    }

    public TEELanLatencyData()
    {
        super();
    }

    /**
     * @param rate
     * @param testtime
     * @param interval
     * @param packetlist
     * @param status
     *            状态
     */
    public TEELanLatencyData(String rate, String testtime, String interval,
            String packetlist, String status)
    {
        // parseAutoTestOperation uses this form, passing the reply's status and a packet list
        // already converted to comma-separated decimal values.
        super();
        this.rate = rate;
        this.testtime = testtime;
        this.interval = interval;
        this.packetlist = packetlist;
        this.status = status;
    }

    /**
     * @param rate
     * @param testtime
     * @param interval
     * @param packetlist
     */
    public TEELanLatencyData(String rate, String testtime, String interval,
            String packetlist)
    {
        super();
        this.rate = rate;
        this.testtime = testtime;
        this.interval = interval;
        this.packetlist = packetlist;
    }

    public String getRate()
    {
        return rate;
    }

    public void setRate(String rate)
    {
        this.rate = rate;
    }

    public String getTesttime()
    {
        return testtime;
    }

    public void setTesttime(String testtime)
    {
        this.testtime = testtime;
    }

    public String getInterval()
    {
        return interval;
    }

    public void setInterval(String interval)
    {
        this.interval = interval;
    }

    public String getPacketlist()
    {
        return packetlist;
    }

    public void setPacketlist(String packetlist)
    {
        this.packetlist = packetlist;
    }

}
