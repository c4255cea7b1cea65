/*
 * Holds one optical wave's number, wavelength, excursion, power and OSNR as plain int and long
 * fields. Each field has a getter and setter, and there is no other logic.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.config.spectrum;

public class TEOPTWaveInfo
{
    private int optWaveNo;
    
    private int optWAVELENGTH;
    
    private int optWAVEEXCURSION;
    
    /**
     * Power and OSNR are long and the other three are int, so fractional readings cannot be kept
     * here. TETL1OPTWaveInfo holds the same values as float.
     */
    private long optPOWER;
    
    private long optOSNR;
    
    public void setOptWaveNo(int optWaveNo)
    {
        this.optWaveNo = optWaveNo;
    }
    
    public int getOptWaveNo()
    {
        return optWaveNo;
    }
    
    public void setOptWAVELENGTH(int optWAVELENGTH)
    {
        this.optWAVELENGTH = optWAVELENGTH;
    }
    
    public int getOptWAVELENGTH()
    {
        return optWAVELENGTH;
    }
    
    public void setOptWAVEEXCURSION(int optWAVEEXCURSION)
    {
        this.optWAVEEXCURSION = optWAVEEXCURSION;
    }
    
    public int getOptWAVEEXCURSION()
    {
        return optWAVEEXCURSION;
    }
    
    public void setOptPOWER(long optPOWER)
    {
        this.optPOWER = optPOWER;
    }
    
    public long getOptPOWER()
    {
        return optPOWER;
    }
    
    public void setOptOSNR(long optOSNR)
    {
        this.optOSNR = optOSNR;
    }
    
    public long getOptOSNR()
    {
        return optOSNR;
    }
}
