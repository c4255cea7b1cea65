package com.huawei.nglct.nemgr.tl1ngwdm.config.spectrum.flexgrid;

/**
 * wave data table
 */
public class TETL1SpectrumTableData
{
    /**
     * public macro stdCenterFrequency
     */
    public String stdCenterFrequency;

    /**
     * public macro shiftFrequency
     */
    public String shiftFrequency;

    /**
     * public macro fWave_length
     */
    public double fWave_length;

    /**
     * public macro nBase_power
     */
    public long nBase_power;

    /**
     * public macro nPhy_power
     */
    public long nPhy_power;

    /**
     * public macro wavefrequency
     */
    public String wavefrequency;

    /**
     * public macro frequency
     */
    public float frequency;

    /**
     * public macro fStandard_WaveLength
     */
    public float fStandard_WaveLength;

    /**
     * public macro waveNumber
     */
    public int waveNumber;

    /**
     * public macro offset
     */
    public double offset;
    
    /**
     * This holds the text that TETL1QuerySpectrum builds by joining each slice's grid-less
     * wavelength display.
     */
    public String flexgridWaveInfo;
}
