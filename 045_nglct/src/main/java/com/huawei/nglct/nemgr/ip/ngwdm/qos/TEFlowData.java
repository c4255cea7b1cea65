/*
 * Holds the bound CAR, COS and shaping IDs, together with the stat-enable and monitor-status
 * bytes, for one flow. Every field starts at -1. The three ID getters return text, so an unbound
 * ID reads "-1", while the two byte fields are returned as raw bytes.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.qos;

/**
 * Description: 用于流切换数据
 */
public class TEFlowData
{
    private int boundCarId = -1;
    
    private int boundCosId = -1;
    
    private int boundShapingId = -1;
    
    private byte statEnable = -1;
    
    private byte monitorStatus = -1;
    
    /**
     * Converts the stored int to text. For example, an unset value gives "-1" and 5 gives "5".
     */
    public String getBoundCarId()
    {
        return String.valueOf(boundCarId);
    }
    
    public String getBoundCosId()
    {
        return String.valueOf(boundCosId);
    }

    public void setBoundShapingId( int boundShapingId ) {
        this.boundShapingId = boundShapingId;
    }
    
    public void setBoundCarId(int boundCarId){
        this.boundCarId = boundCarId;
    }

    public void setBoundCosId( int boundCosId ) {
        this.boundCosId = boundCosId;
    }

    /**
     * Follows the same conversion as the CAR and COS getters, so it returns "-1" until a value is
     * set.
     */
    public String getBoundShapingId()
    {
        return String.valueOf(boundShapingId);
    }

    public byte getStatEnable()
    {
        return statEnable;
    }

    public void setStatEnable( byte statEnable )
    {
        this.statEnable = statEnable;
    }

    public byte getMonitorStatus()
    {
        return monitorStatus;
    }

    public void setMonitorStatus( byte monitorStatus )
    {
        this.monitorStatus  = monitorStatus;
        
    }
}
