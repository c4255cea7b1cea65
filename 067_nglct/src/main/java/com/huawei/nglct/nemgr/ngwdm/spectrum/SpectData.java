/*
 * Mutable holder with public fields for one spectrum entry; it has no behavior of its own.
 */
package com.huawei.nglct.nemgr.ngwdm.spectrum;

public class SpectData
{
	public float frequency;
	
	public String wavefrequency;
	
	public long nBase_power;
	public long offset;
	public long nPhy_power;
	public int waveNumber;
	public float fWave_length;
	public float fStandard_WaveLength;
}
