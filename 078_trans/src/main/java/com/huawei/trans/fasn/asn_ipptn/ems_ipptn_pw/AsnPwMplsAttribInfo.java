/*
 * Data structure for the MPLS pseudowire attribute values that AsnPwMplsEntry carries in its
 * pwMplsAttribInfo field. Each value is a public BigInteger that stays null until set. The last
 * three are marked @Optional with values 0 to 2 and tagClass 2, and the others have no marker.
 */
package com.huawei.trans.fasn.asn_ipptn.ems_ipptn_pw;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

import java.math.BigInteger;

@NiClass
public class AsnPwMplsAttribInfo extends BaseFStruct {

	public BigInteger pwMplsCtrlWord;
	public BigInteger pwMplsCtrlChananelType;
	public BigInteger pwMplsVccv;
	public BigInteger pwMplsReqVlan;
	public BigInteger pwMplsTpID;
	public BigInteger pwMplsMTU;
	public BigInteger pwMplsAtmConcat;
	public BigInteger pwMplsAtmConcatMaxCel;
	public BigInteger pwMplsAtmConcatMaxTime;
	public BigInteger pwMplsCesRtp;
	public BigInteger pwMplsCesJitter;
	public BigInteger pwMplsCesLatency;
	public BigInteger pwMplsCesClkMode;
	public BigInteger pwMplsCesEmulpara;
	public BigInteger pwMplsCesEmulSlottimeNumber;
	public BigInteger pwMplsCesLMRBitEn;
	public BigInteger pwMplsCesRBitThrshldIn;
	public BigInteger pwMplsCesRBitThrshldExit;
	public BigInteger pwMplsEncapcesClkMode;
	public BigInteger pwMplsGALMode;
	public BigInteger pwMplsGALTTL;
	public BigInteger pwMplsSNMode;
	public BigInteger pwMplsCompress;
	@Optional(value = 0, tagClass = 2)
	public BigInteger pwMplsLMEnable;
	@Optional(value = 1, tagClass = 2)
	public BigInteger pwMplsLMSF;
	@Optional(value = 2, tagClass = 2)
	public BigInteger pwMplsLMSD;

	public AsnPwMplsAttribInfo()
	{
		
	}
	
	/**
	 * Fills this instance from src through the inherited copy method. The no-argument constructor
	 * above leaves every field null.
	 */
	public AsnPwMplsAttribInfo(AsnPwMplsAttribInfo src)
	{
		copy(src);
	}
	
}
