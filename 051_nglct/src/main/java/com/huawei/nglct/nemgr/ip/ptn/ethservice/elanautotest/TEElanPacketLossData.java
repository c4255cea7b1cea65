package com.huawei.nglct.nemgr.ip.ptn.ethservice.elanautotest;

/**
 * ELAN业务丢包率测试请求参数
 */
public class TEElanPacketLossData
{

    /** 速率 */
    String rate;
    /** 测试时间间隔 */
    String testtime;
    /** 包长列表 */
    String packetlist;
    /**
     * 计算状态
     */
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
     *            status
     */
    public void setStatus(String status)
    {
        this.status = status;
    }

    /**
     * Used when notice or input handling finds no packet-loss data yet; all fields except status
     * start null.
     */
    public TEElanPacketLossData()
    {
        super();
    }

    /**
     * @param rate
     *            速率
     * @param testtime
     *            测试时间
     * @param packetlist
     *            包长列表
     * @param status
     *            状态
     */
    public TEElanPacketLossData(String rate, String testtime,
            String packetlist, String status)
    {
        // Built from a parsed query result, carrying the device status.
        super();
        this.rate = rate;
        this.testtime = testtime;
        this.packetlist = packetlist;
        this.status = status;
    }

    /**
     * @param rate
     *            速率
     * @param testtime
     *            测试时间
     * @param packetlist
     *            包长列表
     */
    public TEElanPacketLossData(String rate, String testtime, String packetlist)
    {
        // This form leaves status at "-1".
        super();
        this.rate = rate;
        this.testtime = testtime;
        this.packetlist = packetlist;
    }

    /**
     * @return String
     */
    public String getRate()
    {
        return rate;
    }

    /**
     * @param rate
     *            rate
     */
    public void setRate(String rate)
    {
        this.rate = rate;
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
     *            testtime
     */
    public void setTesttime(String testtime)
    {
        this.testtime = testtime;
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
     *            packetlist
     */
    public void setPacketlist(String packetlist)
    {
        this.packetlist = packetlist;
    }

}
