/*
 * Holds one line's wave plan: channel count, bandwidth parameter, plan name, centre frequency and
 * bandwidth. Rows are compared by identity, because equals and hashCode are not overridden, so
 * duplicate values can coexist in the RU's set.
 */
package com.huawei.nglct.po.embeddednemgrmo.marine;

public class TEMarineRUWavePlanPO {
    private int LineId; //线路号
    private int WaveChannelNum;//波道数
    private int BandWidthParm;//带宽参数
    private String WavePlanName;//波长计划名
    /**
     * Centre frequency and bandwidth are kept as text, unlike the int BandWidthParm. Nothing here
     * parses or checks their format.
     */
    private String CenterFreq;//中心频率
    private String BandWidth;//带宽
    
    
    public int getBandWidthParm()
    {
        return BandWidthParm;
    }
    public void setBandWidthParm(int bandWidthParm)
    {
        BandWidthParm = bandWidthParm;
    }
    public int getWaveChannelNum()
    {
        return WaveChannelNum;
    }
    public void setWaveChannelNum(int waveChannelNum)
    {
        WaveChannelNum = waveChannelNum;
    }
    public String getBandWidth()
    {
        return BandWidth;
    }
    public void setBandWidth(String bandWidth)
    {
        BandWidth = bandWidth;
    }
    public String getCenterFreq()
    {
        return CenterFreq;
    }
    public void setCenterFreq(String centerFreq)
    {
        CenterFreq = centerFreq;
    }
    public String getWavePlanName()
    {
        return WavePlanName;
    }
    public void setWavePlanName(String wavePlanName)
    {
        WavePlanName = wavePlanName;
    }
    public int getLineId()
    {
        return LineId;
    }
    public void setLineId(int lineId)
    {
        LineId = lineId;
    }


}
