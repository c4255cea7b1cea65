/*
 * Public mutable record of one spectrum measurement row, with no methods, so callers read and
 * write its fields directly.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.config.spectrum.flexgrid;

public class TL1SpectData {

	public String stdCenterFrequency;

	public String wavefrequency;

	public float frequency;

	public float fWave_length;

	public float fStandard_WaveLength;

	public float optOSNR;

	public float nBase_power;

	public float nPhy_power;

	public int waveNumber;

	public String shiftFrequency;

	public String flexgridWaveInfo;
}
