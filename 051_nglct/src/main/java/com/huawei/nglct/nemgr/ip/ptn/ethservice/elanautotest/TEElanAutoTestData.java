package com.huawei.nglct.nemgr.ip.ptn.ethservice.elanautotest;

/**
 * ELAN业务自动化测试信息数据
 */
public class TEElanAutoTestData
{
    
    /**
     * 无效测试类型
     */
    public static final int TEST_TYPE_INVALID = -1;

    /**
     * 案例ID
     */
    private String caseID;

    /**
     * 业务编号
     */
    private String serviceIndex;

    /**
     * 业务端口
     */
    private String interfaceid;

    /**
     * 业务吞吐率测试配置数据
     */
    private TEElanThroughPutData throughputdata = null;

    /**
     * 时延测试数据
     */
    private TEELanLatencyData latencydata = null;

    /**
     * 丢包测试数据
     */
    private TEElanPacketLossData packetlossdata = null;

    /**
     * 当前测试类型
     */
    private int testtype = TEST_TYPE_INVALID;
    
    /**
     * ELAN业务类型 类型
     * <ul>
     * <li>1 时延测试
     * <li>2 丢包率测试
     * <li>3 吞吐率测试（默认）
     * </ul>
     */
    private int type = TEElanAutoTestUtils.TEST_TYPE_THROUGHPUT;

    /**
     * ELAN业务自动化测试状态
     */
    private int status = -1;

    /**
     * 得到ELAN业务类型
     * 
     * @return 1 时延测试 2 丢包率测试 3 吞吐率测试
     */
    public int getType()
    {
        // Defaults to throughput (3) until a parsed result sets it.
        return type;
    }

    /**
     * 设置ELAN业务类型
     * 
     * @param type
     *            1 时延测试 2 丢包率测试 3 吞吐率测试
     */
    public void setType(int type)
    {
        this.type = type;
    }

    /**
     * 取当前测试类型
     * 
     * @return 测试类型
     */
    public int getTesttype()
    {
        return testtype;
    }

    /**
     * 设置当前测试类型
     * 
     * @param testtype
     *            指定当前测试类型
     */
    public void setTesttype(int testtype)
    {
        // Kept apart from type; nothing shown reads it.
        this.testtype = testtype;
    }

    /**
     * 取测试case ID
     */
    public String getCaseID()
    {
        return caseID;
    }

    /**
     * 设置测试case ID
     * 
     * @param caseID
     *            指定测试case ID
     */
    public void setCaseID(String caseID)
    {
        // Stored as the text reported by the device; the cache keys the same case by its long
        // value.
        this.caseID = caseID;
    }

    /**
     * 取业务编号
     * 
     * @return 业务编号
     */
    public String getServiceIndex()
    {
        return serviceIndex;
    }

    /**
     * 设置业务编号
     * 
     * @param serviceIndex
     *            指定业务编号
     */
    public void setServiceIndex(String serviceIndex)
    {
        this.serviceIndex = serviceIndex;
    }

    /**
     * 得到业务端口索引
     * 
     * @return 业务端口索引
     */
    public String getInterfaceid()
    {
        return interfaceid;
    }

    /**
     * @param interfaceid
     *            指定业务端口索引
     */
    public void setInterfaceid(String interfaceid)
    {
        this.interfaceid = interfaceid;
    }

    /**
     * 取ELAN业务吞吐率测试
     * 
     * @return TEElanThroughPutData
     */
    public TEElanThroughPutData getThroughputdata()
    {
        return throughputdata;
    }

    /**
     * 设置ELAN业务吞吐率测试
     * 
     * @param throughputdata
     *            TEElanThroughPutData
     */
    public void setThroughputdata(TEElanThroughPutData throughputdata)
    {
        this.throughputdata = throughputdata;
    }

    /**
     * 得到ELAN业务时延测试
     * 
     * @return TEELanLatencyData
     */
    public TEELanLatencyData getLatencydata()
    {
        return latencydata;
    }

    /**
     * 设置ELAN业务时延测试
     * 
     * @param latencydata
     *            TEELanLatencyData
     */
    public void setLatencydata(TEELanLatencyData latencydata)
    {
        this.latencydata = latencydata;
    }

    /**
     * 得到ELAN业务丢包率测试
     * 
     * @return TEElanPacketLossData
     */
    public TEElanPacketLossData getPacketlossdata()
    {
        return packetlossdata;
    }

    /**
     * 设置ELAN业务丢包率测试
     * 
     * @param packetlossdata
     *            TEElanPacketLossData
     */
    public void setPacketlossdata(TEElanPacketLossData packetlossdata)
    {
        this.packetlossdata = packetlossdata;
    }

    /**
     * @return 状态
     */
    public int getStatus()
    {
        // Set only by reflector-end notices; the initiating end keeps its status in the per-type
        // data.
        return status;
    }

    /**
     * @param status
     *            状态
     */
    public void setStatus(int status)
    {
        this.status = status;
    }

}
