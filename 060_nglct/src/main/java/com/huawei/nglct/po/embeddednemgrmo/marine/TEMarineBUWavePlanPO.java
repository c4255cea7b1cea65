package com.huawei.nglct.po.embeddednemgrmo.marine;

/**
 * Plain holder with no equals or hashCode, so a HashSet of these treats each instance as distinct
 * even when all fields match.
 */
public class TEMarineBUWavePlanPO
{
    
    private int FiberLineId;
    
    /**
     * BandWidthParm is an int while BandWidth and CenterFreq are strings; nothing here keeps them
     * consistent.
     */
    private int BandWidthParm;
    
    private int WaveChannelNum;
    
    private String BandWidth;
    
    private String CenterFreq;
    
    /**
     * @return the bandWidthParm
     */
    public int getBandWidthParm()
    {
        return BandWidthParm;
    }
    
    /**
     * @param bandWidthParm the bandWidthParm to set
     */
    public void setBandWidthParm(int bandWidthParm)
    {
        this.BandWidthParm = bandWidthParm;
    }
    
    /**
     * @return the waveChannelNum
     */
    public int getWaveChannelNum()
    {
        return WaveChannelNum;
    }
    
    /**
     * @param waveChannelNum the waveChannelNum to set
     */
    public void setWaveChannelNum(int waveChannelNum)
    {
        this.WaveChannelNum = waveChannelNum;
    }
    
    /**
     * @return the bandWidth
     */
    public String getBandWidth()
    {
        return BandWidth;
    }
    
    /**
     * @param bandWidth the bandWidth to set
     */
    public void setBandWidth(String bandWidth)
    {
        this.BandWidth = bandWidth;
    }
    
    /**
     * @return the centerFreq
     */
    public String getCenterFreq()
    {
        return CenterFreq;
    }
    
    /**
     * @param centerFreq the centerFreq to set
     */
    public void setCenterFreq(String centerFreq)
    {
        this.CenterFreq = centerFreq;
    }
    
    /**
     * FiberLineId is the only int identifier here, and nothing checks it against any line.
     */
    public int getFiberLineId()
    {
        return FiberLineId;
    }
    
    public void setFiberLineId(int fiberLineId)
    {
        FiberLineId = fiberLineId;
    }
    
}
