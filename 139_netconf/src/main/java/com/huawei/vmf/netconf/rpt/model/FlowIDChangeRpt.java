package com.huawei.vmf.netconf.rpt.model;

/**
 * Report that the configuration flow ID of a device has changed.
 */
public class FlowIDChangeRpt
{
    /**
     * Plain holder with no checks. The device ID is an int and the flow ID a long.
     */
    private int devID;
    
    private long flowID;
    
    public int getDevID()
    {
        return devID;
    }
    
    public void setDevID(int devID)
    {
        this.devID = devID;
    }
    
    public long getFlowID()
    {
        return flowID;
    }
    
    public void setFlowID(long flowID)
    {
        this.flowID = flowID;
    }
}
