package com.huawei.nglct.nemgr.ip.ptn.ethservice.elanautotest;

/**
 * ELAN业务吞吐率测试请求参数
 */
public class TEElanThroughPutData
{

    /** 最大速率 */
    String maxrate;
    /** 最小速率 */
    String minrate;
    /** 测试时间间隔 */
    String testtime;
    /** 进度间隔 */
    String interval;
    /** 包长列表 */
    String packetlist;
    /** 吞吐率精度 */
    String throughputprecision;
    /** 丢包精度 */
    String lossprecision;
    /** 测试状态 */
    String status = "-1";

    /**
     * @return 状态
     */
    public String getStatus()
    {
        // Holds "-1" until the device reports a status.
        return status;
    }

    /**
     * @param status
     *            状态
     */
    public void setStatus(String status)
    {
        this.status = status;
    }

    /**
     * @param maxrate
     *            最大速率
     * @param minrate
     *            最小速率
     * @param testtime
     *            测试时间间隔
     * @param interval
     *            进度间隔
     * @param packetlist
     *            包长列表
     * @param throughputprecision
     *            吞吐率精度
     * @param lossprecision
     *            丢包精度
     * @param status
     *            状态
     */
    public TEElanThroughPutData(String maxrate, String minrate,
            String testtime, String interval, String packetlist,
            String throughputprecision, String lossprecision, String status)
    {
        // Built from a parsed query result; the order of arguments must match the call in the
        // query parser, since all of them are strings.
        super();
        this.maxrate = maxrate;
        this.minrate = minrate;
        this.testtime = testtime;
        this.interval = interval;
        this.packetlist = packetlist;
        this.throughputprecision = throughputprecision;
        this.lossprecision = lossprecision;
        this.status = status;
    }

    /**
     * Used when notice or input handling finds no throughput data yet; all fields except status
     * start null.
     */
    public TEElanThroughPutData()
    {
        super();
    }

    /**
     * @param maxrate
     *            最大速率
     * @param minrate
     *            最小速率
     * @param testtime
     *            测试时间间隔
     * @param interval
     *            进度间隔
     * @param packetlist
     *            包长列表
     * @param throughputprecision
     *            吞吐率精度
     * @param lossprecision
     *            丢包精度
     */
    public TEElanThroughPutData(String maxrate, String minrate,
            String testtime, String interval, String packetlist,
            String throughputprecision, String lossprecision)
    {
        // This form leaves status at "-1".
        super();
        this.maxrate = maxrate;
        this.minrate = minrate;
        this.testtime = testtime;
        this.interval = interval;
        this.packetlist = packetlist;
        this.throughputprecision = throughputprecision;
        this.lossprecision = lossprecision;
    }

    /**
     * @return String
     */
    public String getMaxrate()
    {
        return maxrate;
    }

    /**
     * @param maxrate
     *            最大速率
     */
    public void setMaxrate(String maxrate)
    {
        this.maxrate = maxrate;
    }

    /**
     * @return String
     */
    public String getMinrate()
    {
        return minrate;
    }

    /**
     * @param minrate
     *            最小速率
     */
    public void setMinrate(String minrate)
    {
        this.minrate = minrate;
    }

    /**
     * @return String
     */
    public String getTesttime()
    {
        return testtime;
    }

    /**
     * @param testtime
     *            测试时间间隔
     */
    public void setTesttime(String testtime)
    {
        this.testtime = testtime;
    }

    /**
     * @return String
     */
    public String getInterval()
    {
        return interval;
    }

    /**
     * @param interval
     *            进度间隔
     */
    public void setInterval(String interval)
    {
        this.interval = interval;
    }

    /**
     * @return String
     */
    public String getPacketlist()
    {
        return packetlist;
    }

    /**
     * @param packetlist
     *            包长列表
     */
    public void setPacketlist(String packetlist)
    {
        this.packetlist = packetlist;
    }

    /**
     * @return String
     */
    public String getThroughputprecision()
    {
        return throughputprecision;
    }

    /**
     * @param throughputprecision
     *            吞吐率精度
     */
    public void setThroughputprecision(String throughputprecision)
    {
        this.throughputprecision = throughputprecision;
    }

    /**
     * @return String
     */
    public String getLossprecision()
    {
        return lossprecision;
    }

    /**
     * @param lossprecision
     *            丢包精度
     */
    public void setLossprecision(String lossprecision)
    {
        this.lossprecision = lossprecision;
    }

}
