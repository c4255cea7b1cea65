/*
 * Holds one parsed spectrum record from TETL1NESpectrumRsp.queryWaveInfo. The fields are the wave
 * number, the centre wavelength, offset, power and OSNR as floats, and a band code, each with a
 * plain getter and setter.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.config.spectrum;

public class TETL1OPTWaveInfo
{
    private int optWaveNo;
    
    private float optWAVELENGTH;
    
    private float optWAVEEXCURSION;
    
    /**
     * queryWaveInfo sets this to -60 when the reply has no power value; OSNR gets the same
     * default.
     */
    private float optPOWER;
    
    private float optOSNR;
    
    /**
     * Band code taken from BANDTYPE: 1 for CBAND, 2 for LBAND, 0 for any other value. It stays 0
     * when the reply has no BANDTYPE value.
     */
    private int waveType;
    
    public void setOptWaveNo(int optWaveNo)
    {
        this.optWaveNo = optWaveNo;
    }
    
    public int getOptWaveNo()
    {
        return optWaveNo;
    }
    
    public void setOptWAVELENGTH(float optWAVELENGTH)
    {
        this.optWAVELENGTH = optWAVELENGTH;
    }
    
    public float getOptWAVELENGTH()
    {
        return optWAVELENGTH;
    }
    
    public void setOptWAVEEXCURSION(float optWAVEEXCURSION)
    {
        this.optWAVEEXCURSION = optWAVEEXCURSION;
    }
    
    public float getOptWAVEEXCURSION()
    {
        return optWAVEEXCURSION;
    }
    
    public void setOptPOWER(float optPOWER)
    {
        this.optPOWER = optPOWER;
    }
    
    public float getOptPOWER()
    {
        return optPOWER;
    }
    
    public void setOptOSNR(float optOSNR)
    {
        this.optOSNR = optOSNR;
    }
    
    public float getOptOSNR()
    {
        return optOSNR;
    }
    
    public int getWaveType()
    {
        return waveType;
    }
    
    public void setWaveType(int waveType)
    {
        this.waveType = waveType;
    }
}
