/*
 * Holds one cross-connection record as plain int fields: a record ID, and source and sink slot,
 * port, band, channel number, center frequency and bandwidth. It also holds the owning OXC ID, a
 * manual flag and a service source. Callers fill and read it through paired accessors. equals and
 * hashCode both use every field, so records work as keys in hash-based collections, and clone
 * gives a field-by-field copy.
 */
package com.huawei.nglct.nemgr.marine.oxc;

import com.huawei.nglct.cbb.log.TELogFactory;

/**
 * Every source and sink field starts at -1 and the other four at 0, so two beans built without
 * calling any setter are equal. Implementing Cloneable is what lets Object.clone succeed in
 * clone().
 */
public class TEOXCDataBean implements Cloneable
{
    //OXC表的Id
    private int oxcID = 0;
    //源槽位ID
    private int srcSlotID = -1;
    //源端口ID
    private int srcPortID = -1;
    //源波带ID
    private int srcBandID = -1;
    //源波道ID
    private int srcWaveLenNO = -1;
    //源中心频率
    private int srcCenterFreq = -1;
    //源带宽
    private int srcBandWidth = -1;

    //宿槽位ID
    private int sinkSlotID= -1;
    //宿端口ID
    private int sinkPortID = -1;
    //宿波带ID
    private int sinkBandID = -1;
    //宿波道ID
    private int sinkWaveLenNO = -1;
    //宿中心频率
    private int sinkCenterFreq = -1;
    //宿带宽
    private int sinkBandWidth = -1;
    //所属的OXC ID
    private int belongOXCID = 0;
    //是不是手选的
    private int manual = 0;
    //所属业务
    private int serSource = 0;
   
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
    
    
    /**
     * Frequency and bandwidth are stored as raw ints. TEOXCDataComparator divides the center
     * frequency by 1000 and checks the bandwidth against 50000 before looking up a channel number.
     */
    public int getSrcCenterFreq()
    {
        return srcCenterFreq;
    }
    public void setSrcCenterFreq(int srcCenterFreq)
    {
        this.srcCenterFreq = srcCenterFreq;
    }
    public int getSrcBandWidth()
    {
        return srcBandWidth;
    }
    public void setSrcBandWidth(int srcBandWidth)
    {
        this.srcBandWidth = srcBandWidth;
    }
    public int getSinkCenterFreq()
    {
        return sinkCenterFreq;
    }
    public void setSinkCenterFreq(int sinkCenterFreq)
    {
        this.sinkCenterFreq = sinkCenterFreq;
    }
    public int getSinkBandWidth()
    {
        return sinkBandWidth;
    }
    public void setSinkBandWidth(int sinkBandWidth)
    {
        this.sinkBandWidth = sinkBandWidth;
    }
    
    /**
     * Two beans are equal only when each int field matches. Null or an object of another type
     * fails the instanceof test and gives false.
     */
    @Override
    public boolean equals(Object obj)
    {
        if(obj == this)
        {
            return true;
        }
        if(obj instanceof TEOXCDataBean)
        {
            TEOXCDataBean bean = (TEOXCDataBean)obj;
            return this.belongOXCID == bean.belongOXCID && this.manual == bean.manual
                && this.oxcID == bean.oxcID && this.serSource == bean.serSource
                && this.sinkBandID == bean.sinkBandID && this.sinkBandWidth == bean.sinkBandWidth
                && this.sinkCenterFreq == bean.sinkCenterFreq
                && this.sinkPortID == bean.sinkPortID && this.sinkSlotID == bean.sinkSlotID
                && this.sinkWaveLenNO == bean.sinkWaveLenNO
                && this.srcBandID == bean.srcBandID && this.srcBandWidth == bean.srcBandWidth
                && this.srcCenterFreq == bean.srcCenterFreq
                && this.srcCenterFreq == bean.srcCenterFreq
                && this.srcPortID == bean.srcPortID && this.srcSlotID == bean.srcSlotID
                && this.srcWaveLenNO == bean.srcWaveLenNO;
        }
        return false;
    }

    /**
     * Folds all sixteen fields into the hash, multiplying by 31 before each one; this is the same
     * set equals compares, so equal beans always share a hash code. Overflow wraps silently under
     * int arithmetic, which is harmless for hashing.
     */
    @Override
    public int hashCode()
    {
        final int prime = 31;
        int result = 1;
        result = prime * result + belongOXCID;
        result = prime * result + manual;
        result = prime * result + oxcID;
        result = prime * result + serSource;
        result = prime * result + sinkBandID;
        result = prime * result + sinkBandWidth;
        result = prime * result + sinkCenterFreq;
        result = prime * result + sinkPortID;
        result = prime * result + sinkSlotID;
        result = prime * result + sinkWaveLenNO;
        result = prime * result + srcBandID;
        result = prime * result + srcBandWidth;
        result = prime * result + srcCenterFreq;
        result = prime * result + srcPortID;
        result = prime * result + srcSlotID;
        result = prime * result + srcWaveLenNO;
        return result;
    }

    /**
     * manual is an int rather than a boolean, so equals and hashCode treat any two different
     * values, for example 1 and 2, as different records.
     */
    public int getManual()
    {
        return manual;
    }

    public void setManual(int manual)
    {
        this.manual = manual;
    }

    public int getSerSource()
    {
        return serSource;
    }

    public void setSerSource(int serSource)
    {
        this.serSource = serSource;
    }
   
    /**
     * All fields are primitive ints, so the copy made by Object.clone shares no state with this
     * bean, and setters on one never affect the other. The method is protected, so only this
     * package and subclasses can call it.
     */
    @Override
    protected Object clone()
    {
        TEOXCDataBean oxcDataBean = null;
        try
        {
            oxcDataBean = (TEOXCDataBean) super.clone();
        }
        catch (CloneNotSupportedException e)
        {
            TELogFactory.getNormalLogger().error("clone() failed!", e);
        }
        return oxcDataBean;
    }
    
    
}
