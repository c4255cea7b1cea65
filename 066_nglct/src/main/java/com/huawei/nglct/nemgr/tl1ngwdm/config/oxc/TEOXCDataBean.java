/*
 * Holds one OXC cross-connection as two sides, source and sink, plus two ids, oxcID and
 * belongOXCID. Each side has a slot, a port, a band and a wavelength number. All eight side fields
 * start at -1 and both ids start at 0, so a freshly built bean can be told apart from one filled
 * with real slot numbers. equals looks only at the eight side fields.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.config.oxc;

/** 
 * OXC交叉参数设置
 */
public class TEOXCDataBean
{
    // OXCID
    private int oxcID = 0;
    
    // 入波道SlotID
    private int srcSlotID = -1;
    
    // 入波道portID
    private int srcPortID = -1;
    
    // 波道带宽(入口)
    private int srcBandID = -1;
    
    // 入波道波长序号
    private int srcWaveLenNO = -1;
    
    // 出波道SlotID
    private int sinkSlotID = -1;
    
    // 出波道portID
    private int sinkPortID = -1;
    
    // 波道带宽(出口)
    private int sinkBandID = -1;
    
    // 出波道波长序号
    private int sinkWaveLenNO = -1;
    
    // OXC 所在邻居网元id
    private int belongOXCID = 0;
    
    public void setOxcID(int oxcID)
    {
        this.oxcID = oxcID;
    }
    
    public int getOxcID()
    {
        return oxcID;
    }
    
    public void setSrcSlotID(int srcSlotID)
    {
        this.srcSlotID = srcSlotID;
    }
    
    public int getSrcSlotID()
    {
        return srcSlotID;
    }
    
    public void setSrcPortID(int srcPortID)
    {
        this.srcPortID = srcPortID;
    }
    
    public int getSrcPortID()
    {
        return srcPortID;
    }
    
    public void setSrcBandID(int srcBandID)
    {
        this.srcBandID = srcBandID;
    }
    
    public int getSrcBandID()
    {
        return srcBandID;
    }
    
    public void setSrcWaveLenNO(int srcWaveLenNO)
    {
        this.srcWaveLenNO = srcWaveLenNO;
    }
    
    public int getSrcWaveLenNO()
    {
        return srcWaveLenNO;
    }
    
    public void setSinkSlotID(int sinkSlotID)
    {
        this.sinkSlotID = sinkSlotID;
    }
    
    public int getSinkSlotID()
    {
        return sinkSlotID;
    }
    
    public void setSinkPortID(int sinkPortID)
    {
        this.sinkPortID = sinkPortID;
    }
    
    public int getSinkPortID()
    {
        return sinkPortID;
    }
    
    public void setSinkBandID(int sinkBandID)
    {
        this.sinkBandID = sinkBandID;
    }
    
    public int getSinkBandID()
    {
        return sinkBandID;
    }
    
    public void setSinkWaveLenNO(int sinkWaveLenNO)
    {
        this.sinkWaveLenNO = sinkWaveLenNO;
    }
    
    public int getSinkWaveLenNO()
    {
        return sinkWaveLenNO;
    }
    
    public void setBelongOXCID(int belongOXCID)
    {
        this.belongOXCID = belongOXCID;
    }
    
    public int getBelongOXCID()
    {
        return belongOXCID;
    }
    
    @Override
    public boolean equals(Object obj)
    {
        // Any object that is not a TEOXCDataBean, null included, is unequal.
        if (obj instanceof TEOXCDataBean)
        {
            TEOXCDataBean o = (TEOXCDataBean)obj;
            // Two beans with the same slots, ports, bands and wavelength numbers on both sides are
            // equal even when their oxcID or belongOXCID values differ. The other bean's values
            // are read through its getters rather than its fields.
            return ((this.srcSlotID == o.getSrcSlotID()) && (this.srcPortID == o.getSrcPortID())
                && (this.srcBandID == o.getSrcBandID()) && (this.srcWaveLenNO == o.getSrcWaveLenNO())
                && (this.sinkSlotID == o.getSinkSlotID()) && (this.sinkPortID == o.getSinkPortID())
                && (this.sinkBandID == o.getSinkBandID()) && (this.sinkWaveLenNO == o.getSinkWaveLenNO()));
        }
        
        return false;
        
    }
    
    @Override
    public int hashCode()
    {
        // Starts at 17 and, for each field in turn, multiplies the running value by 37 and adds
        // the field. Int overflow wraps silently. For example, with oxcID 0 and srcSlotID 3, the
        // first two steps give 17*37+0 = 629 and then 629*37+3 = 23276.
        int result = 17;
        result = 37 * result + this.oxcID;
        result = 37 * result + this.srcSlotID;
        result = 37 * result + this.srcPortID;
        result = 37 * result + this.srcPortID;
        result = 37 * result + this.srcBandID;
        result = 37 * result + this.srcWaveLenNO;
        result = 37 * result + this.sinkSlotID;
        result = 37 * result + this.sinkPortID;
        result = 37 * result + this.sinkBandID;
        result = 37 * result + this.sinkWaveLenNO;
        result = 37 * result + this.belongOXCID;
        return result;
        
    }
}
