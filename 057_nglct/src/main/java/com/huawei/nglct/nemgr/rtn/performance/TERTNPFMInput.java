package com.huawei.nglct.nemgr.rtn.performance;

/**
 * MKIF下发输入数据
 * 
 */
public class TERTNPFMInput {
    
    /**
     * 网元id
     */
    public int neid;
    
    /**
     * 槽位id
     */
    public String soltID;
    
    /**
     * 端口号
     */
    public String portID;
    
    /**
     * ETH用来做端点的端口（PTP\NE）
     */
    public String pathID;
    
    /**
     * 性能id
     */
    public int[] pfmId;
    
    /**
     * 周期
     */
    public String period;
    
    /**
     * 对象
     */
    public String objtype;
    
    /**
     * 开始时间
     */
    public String beginTime;
    
    /**
     * 结束时间
     */
    public String endTime;

    /**
     * 
     * @param neid 网元id
     * @param soltID 槽位id
     * @param portID 端口号
     * @param pfmId 性能id
     * @param period 周期
     * @param objtype 对象
     * @param beginTime 开始时间
     * @param endTime 结束时间
     */
    public TERTNPFMInput(int neid, String soltID, String portID,
                              int[] pfmId,
                              String period, String objtype,
                              String beginTime, String endTime) {
        // Arrays and strings are stored as given; the caller's pfmId array is shared, not copied.
        super();
        this.neid = neid;
        this.soltID = soltID;
        this.portID = portID;
        this.pfmId = pfmId;
        this.period = period;
        this.objtype = objtype;
        this.beginTime = beginTime;
        this.endTime = endTime;
    }  
}
