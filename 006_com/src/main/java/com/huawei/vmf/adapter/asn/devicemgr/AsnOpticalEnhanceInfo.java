/*
 * Extra wavelength details for an optical module: a tunable-type enum object created at
 * construction, plus decimal wavelength, channel number and band type as BigIntegers that start
 * null.
 */
package com.huawei.vmf.adapter.asn.devicemgr;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnOpticalEnhanceInfo extends BaseFStruct
{

	/** 波长可调谐类型  */
	public AsnOpticalTunableType iTunableType = new AsnOpticalTunableType();

	/** 波长（小数）  */
	public BigInteger iWaveLengDecimal;

	/** 波长通道号  */
	public BigInteger iWaveChannelNum;

	/** 波长波段类型  */
	public BigInteger iWaveBandType;

	public AsnOpticalEnhanceInfo()
	{
		super();
	}

	public AsnOpticalEnhanceInfo(AsnOpticalEnhanceInfo arg)
	{
		copy(arg);
	}
}
