package com.huawei.nglct.nemgr.ngwdm.spectrum.flexgrid;

/**
 * 从NE端获取的的原始信息 波长属性，通过订阅器上报
 */
public class TESpectrumTableData {
    // 标准中心频率
    public String stdCenterFrequency;

    // 波长中心频率,订阅器上报
    public String wavefrequency;

    // 频偏 订阅器上报
    public String shiftFrequency;

    //订阅器
    public float frequency;

    //订阅器
    public double fWave_length;

    //订阅器
    public float fStandard_WaveLength;

    // 基板功率 订阅器
    public long nBase_power;

    // 物理功率 订阅器
    public long nPhy_power;

    // 光信噪比 订阅器
    public double offset;

    // 信道号
    public int waveNumber;

    // flexgrid块的频率和带宽信息
    public String flexgridWaveInfo;

}
