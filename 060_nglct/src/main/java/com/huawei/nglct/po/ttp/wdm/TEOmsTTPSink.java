/*
 * A trail TTP sink that also stores a wavelength count, which starts at zero until set.
 */
package com.huawei.nglct.po.ttp.wdm;

import com.huawei.nglct.po.ttp.TETrailTTPSink;

public class TEOmsTTPSink extends TETrailTTPSink
{
	//波长数量
	private int waveLenNum = 0;
	
	public int getWaveLenNum()
	{
		return waveLenNum;
	}
	public void setWaveLenNum(int waveLenNum)
	{
		this.waveLenNum = waveLenNum;
	}
	
}
