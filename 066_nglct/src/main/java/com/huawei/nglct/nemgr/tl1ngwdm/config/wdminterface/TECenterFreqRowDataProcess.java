/*
 * Rewrites one row's bandwidth cell into a display string built from its centre frequency and
 * bandwidth. Both cells are parsed from "THz"/"GHz" text into integer MHz. A 50 GHz bandwidth on a
 * whole-GHz frequency is then looked up as a channel number in the shared wavelength table;
 * otherwise the frequency and half the bandwidth are printed. Rows missing either cell, or whose
 * centre frequency is "ALL", are left as they are.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.config.wdminterface;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.nelist.model.TEWaveLengthInfoStaticData;

import java.math.BigDecimal;

public class TECenterFreqRowDataProcess implements TEWdmInterfaceRowDataProcessorIF
{
	/**
	 * Shared lookup table for channel numbers and their frequencies; every lookup in this class
	 * passes 1 as its first argument.
	 */
	private static TEWaveLengthInfoStaticData waveLeninfo = TEWaveLengthInfoStaticData.getInstance();

	@Override
	public void specialProcessRowData(Datainterface outputData, int neid, int rowPosition)
	{
		RowParams rowParams = outputData.getBussinessParams().getRowParams(rowPosition);
		
		if(null == rowParams.getParam("DWDMTL1_ATTRPORT_CNTRFREQ") || null == rowParams.getParam("DWDMTL1_ATTRPORT_BANDWIDTH"))
		{
			return;
		}
		
		if(rowParams.getParam("DWDMTL1_ATTRPORT_CNTRFREQ").getValue().equalsIgnoreCase("ALL"))
		{
			return;
		}
		
		int centerWave = convertCenterWave(rowParams.getParam("DWDMTL1_ATTRPORT_CNTRFREQ").getValue()); 
		 
		int bandWidth = convertBandWidth(rowParams.getParam("DWDMTL1_ATTRPORT_BANDWIDTH").getValue());
		int waveNo = -1;
		// Example: "193.1THz" and "50GHz" parse to 193100000 and 50000. The trailing "000" allows
		// a lookup with 193100, and a result of -1 falls back to the plain format.
		if(bandWidth == 50000 && String.valueOf(centerWave).endsWith("000"))
		{
			centerWave = centerWave / 1000;
			waveNo = waveLeninfo.getWaveNoByFrequency(1,centerWave);
		}
		
		String showWave = getGridLessShowWavelenth(centerWave, bandWidth, waveNo);
		rowParams.getParam("DWDMTL1_ATTRPORT_BANDWIDTH").setValue(showWave);
	}
	
	private static int convertCenterWave(String centerWave)
	{
		String tmp = centerWave.replaceAll("THz", "");
		BigDecimal freqvalue = new BigDecimal(tmp);
		BigDecimal freq = freqvalue.multiply(BigDecimal.valueOf(1000000));
		return freq.intValue();
	}
	
	private static int convertBandWidth(String bandWidth)
	{
		String tmp = bandWidth.replaceAll("GHz", "");
		BigDecimal freqvalue = new BigDecimal(tmp);
		BigDecimal freq = freqvalue.multiply(BigDecimal.valueOf(1000));
		return freq.intValue();
	}
	
	private static String getGridLessShowWavelenth(int waveFreq, int bandWidth, int waveNo)
	{
		StringBuffer sb = new StringBuffer();
		if(waveNo != -1)
		{
			sb.append("C");
			sb.append("/");
			sb.append(waveNo);
			sb.append("/");
			String freqStr = waveLeninfo.getFrequency(1, waveNo);
			sb.append(freqStr);
			sb.append("THz");
		}
		else
		{
			// Example: 193100 or 193100000, times 100000, both start with "19310000" and print as
			// "193.10000THz". With a bandwidth of 37500 this gives "193.10000THz+-18.75GHz".
			// Values under 100 return the bare number.
			long freqLong = waveFreq * 100000L;
			String waveFreqStr = String.valueOf(freqLong);
			if(waveFreqStr.length() < 8)
			{
				return String.valueOf(waveFreq);
			}
			String frontFreq = waveFreqStr.substring(0,3);
			String behindFreq = waveFreqStr.substring(3,8);
			String freqStr = frontFreq + "." + behindFreq; 
			sb.append(freqStr);
			sb.append("THz");
			sb.append("+-");
			float waveWidth = bandWidth / 2000.0f;
			sb.append(waveWidth);
			sb.append("GHz");
		}
		return sb.toString();
	}
	
}
