/*
 * Reformats one frequency cell of a row into a display string, using its paired bandwidth cell.
 * The constructor maps the chosen frequency attribute (set, actual or expected) to its bandwidth
 * attribute. specialProcessRowData parses both cells to integer MHz, looks up a channel number for
 * 50 GHz on a whole-GHz frequency, and writes the result back into the frequency cell. Rows
 * missing either cell, or holding "TX" or "/", are skipped.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.config.wdminterface;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.nelist.model.TEWaveLengthInfoStaticData;

import java.math.BigDecimal;

public class TEShowGridFlexWaveLenRowDataProcess implements TEWdmInterfaceRowDataProcessorIF
{
	private static TEWaveLengthInfoStaticData waveLeninfo = TEWaveLengthInfoStaticData.getInstance();
	
	private String attrID;
	private String bandWidthStr;
	
	public TEShowGridFlexWaveLenRowDataProcess(String _attrID)
	{
		this.attrID = _attrID;
		// Any attribute other than the three known ones is paired with the set-bandwidth
		// attribute.
		if(attrID.equals("DWDMTL1_ATTRPORT_STCNTRFREQ"))
		{
			this.bandWidthStr = "DWDMTL1_ATTRPORT_STBANDWIDTH";
		}
		else if(attrID.equals("DWDMTL1_ATTRPORT_ACTCNTRFREQ"))
		{
			this.bandWidthStr = "DWDMTL1_ATTRPORT_ACTBANDWIDTH";
		}
		else if(attrID.equals("DWDMTL1_ATTRPORT_EXPCNTRFREQ"))
		{
			this.bandWidthStr = "DWDMTL1_ATTRPORT_EXPBANDWIDTH";
		}
		else
		{
			this.bandWidthStr = "DWDMTL1_ATTRPORT_STBANDWIDTH";
		}
	}

	@Override
	public void specialProcessRowData(Datainterface outputData, int neid, int rowPosition)
	{
		RowParams rowParams = outputData.getBussinessParams().getRowParams(rowPosition);
		
		if(null == rowParams.getParam(attrID) || null == rowParams.getParam(bandWidthStr))
		{
			return;
		}
		
		if(rowParams.getParam(attrID).getValue().equalsIgnoreCase("TX")
				|| rowParams.getParam(attrID).getValue().equalsIgnoreCase("/"))
		{
			return;
		}
		
		
		int centerWave = convertCenterWave(rowParams.getParam(attrID).getValue()); 
		 
		
		int bandWidth = convertBandWidth(rowParams.getParam(bandWidthStr).getValue());
		int waveNo = -1;
		// Example: "193.1THz" with "50GHz" gives 193100000 and 50000, so the table is queried with
		// 193100. Other bandwidths skip the table.
		if(bandWidth == 50000 && String.valueOf(centerWave).endsWith("000"))
		{
			centerWave = centerWave / 1000;
			waveNo = waveLeninfo.getWaveNoByFrequency(1,centerWave);
		}
		
		String showWave = getGridLessShowWavelenth(centerWave, bandWidth, waveNo);
		rowParams.getParam(attrID).setValue(showWave);
	}
	
	private static int convertCenterWave(String centerWave)
	{
		try
		{
			String tmp = centerWave.replaceAll("THz", "");
			BigDecimal freqvalue = new BigDecimal(tmp);
			BigDecimal freq = freqvalue.multiply(BigDecimal.valueOf(1000000));
			return freq.intValue();
		}
		catch(Exception e)
		{
			// A value that is not a decimal number after removing "THz" yields 1. Because it is
			// under 100, it later prints as just "1".
			return 1;
		}
	}
	
	private static int convertBandWidth(String bandWidth)
	{
		try
		{
			String tmp = bandWidth.replaceAll("GHz", "");
			BigDecimal freqvalue = new BigDecimal(tmp);
			BigDecimal freq = freqvalue.multiply(BigDecimal.valueOf(1000));
			return freq.intValue();
		}
		catch(Exception e)
		{
			// An unparsable bandwidth is treated as 50 GHz, so a whole-GHz frequency still gets a
			// table lookup.
			return 50000;
		}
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
			// This form also starts with "C/": for example 193100000 with bandwidth 37500 prints
			// "C/193.10000THz+-18.75GHz", where the width is half the bandwidth in GHz.
			long freqLong = waveFreq * 100000L;
			String waveFreqStr = String.valueOf(freqLong);
			if(waveFreqStr.length() < 8)
			{
				return String.valueOf(waveFreq);
			}
			String frontFreq = waveFreqStr.substring(0,3);
			String behindFreq = waveFreqStr.substring(3,8);
			String freqStr = frontFreq + "." + behindFreq; 
		    sb.append("C");
			sb.append("/");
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
