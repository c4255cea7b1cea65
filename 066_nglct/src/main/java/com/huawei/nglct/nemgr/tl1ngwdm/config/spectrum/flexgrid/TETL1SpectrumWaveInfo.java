/*
 * Mutable data holder for one wave entry of a flexgrid spectrum, with a plain getter and setter
 * for each of its eight fields and no validation or derived values. A new instance leaves the
 * numeric fields at zero and flexgridWaveInfo at null until a setter is called.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.config.spectrum.flexgrid;

public class TETL1SpectrumWaveInfo
{
    
    private int currentBandNumber;
    
    private int stdCenterFreq;
    
    /**
     * Kept as a float while the two centre frequencies are ints, so it can hold fractional widths.
     */
    private float centerFreqWidth;
    
    private int realCenterFreq;
    
    /**
     * Declared long, unlike the int centre frequencies, so this offset has a wider range than they
     * do.
     */
    private long freqOffset;

    private float opticalPower;
    
    /**
     * Stored as an int, while TL1SpectData keeps its optOSNR as a float, so copying between the
     * two classes converts the type.
     */
    private int sinalNoiseRatio; 
    /**
     * Free-form text for the wave; stays null unless setFlexgridWaveInfo is called.
     */
    private String flexgridWaveInfo;
    
    public TETL1SpectrumWaveInfo()
    {
        // Only calls the Object constructor, so every field keeps its Java default value.
        super();
    }
    
    
    public int getCurrentBandNumber()
    {
        return currentBandNumber;
    }
    
    
    public void setCurrentBandNumber(int currentBandNumber)
    {
        this.currentBandNumber = currentBandNumber;
    }
    
    
    public int getStdCenterFreq()
    {
        return stdCenterFreq;
    }
    
    
    public void setStdCenterFreq(int stdCenterFreq)
    {
        this.stdCenterFreq = stdCenterFreq;
    }
    
    
    public float getCenterFreqWidth()
    {
        return centerFreqWidth;
    }
    
    
    public void setCenterFreqWidth(float centerFreqWidth)
    {
        this.centerFreqWidth = centerFreqWidth;
    }
    
    
    public int getRealCenterFreq()
    {
        return realCenterFreq;
    }
    
    
    public void setRealCenterFreq(int realCenterFreq)
    {
        this.realCenterFreq = realCenterFreq;
    }
    
    
    public long getFreqOffset()
    {
        return freqOffset;
    }
    
    
    public void setFreqOffset(long freqOffset)
    {
        this.freqOffset = freqOffset;
    }
    
    
    public float getOpticalPower()
    {
        return opticalPower;
    }
    
    
    public void setOpticalPower(float opticalPower)
    {
        this.opticalPower = opticalPower;
    }
        
    
    public int getSinalNoiseRatio()
    {
        return sinalNoiseRatio;
    }
    
    
    public void setSinalNoiseRatio(int sinalNoiseRatio)
    {
        this.sinalNoiseRatio = sinalNoiseRatio;
    }


    public String getFlexgridWaveInfo() {
        return flexgridWaveInfo;
    }


    public void setFlexgridWaveInfo(String flexgridWaveInfo) {
        this.flexgridWaveInfo = flexgridWaveInfo;
    }
}
