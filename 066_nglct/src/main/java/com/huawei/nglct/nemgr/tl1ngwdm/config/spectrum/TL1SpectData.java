package com.huawei.nglct.nemgr.tl1ngwdm.config.spectrum;

/**
 * TL1频谱数据类
 * 
 */
public class TL1SpectData
{
    public float fWave_length; // 波长
    
    public float fStandard_WaveLength; // 标准波长
    
    /**
     * Unlike the fields around it, this has no comment, and its meaning is not stated here.
     */
    public float nBase_power;
    
    public float nPhy_power; // 信号功率
    
    public String wavefrequency; // 波频率
    
    public int waveNumber; // 波长编号
    
    public float frequency; // 频率
    
    public float optOSNR;// OSNR(Optical Signal-to-noise ratio)光信噪比
}
