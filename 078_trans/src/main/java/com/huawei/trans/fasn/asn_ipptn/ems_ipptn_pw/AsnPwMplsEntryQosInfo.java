/*
 * Data structure for one pseudowire QoS record, collected in AsnPwMplsEntryQosInfoList. It nests
 * an AsnPwKey and an AsnPwMplsEntryQueue, both created at construction, and carries its own
 * errCode.
 */
package com.huawei.trans.fasn.asn_ipptn.ems_ipptn_pw;

import com.huawei.trans.fasn.asn_util.asn_util.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnPwMplsEntryQosInfo extends BaseFStruct {
    public AsnSingleReturn errCode = new AsnSingleReturn();
    public BigInteger pwMplsQosenable;
    public AsnPwKey pwMplsKey = new AsnPwKey();
    public BigInteger pwMplsDirection;
    public AsnPwMplsEntryQueue pwMplsEntryQueue = new AsnPwMplsEntryQueue();
    public BigInteger pwMplsEntryLspMode;
    public BigInteger pwMplsEntryExpBit;
    public BigInteger pwMplsEntryQosPolicyId;
    /**
     * The policy name is held as raw bytes and starts null, unlike the nested objects above.
     */
    public byte []pwMplsEntryQosPolicyname;

    public AsnPwMplsEntryQosInfo()
	{
		
	}
	
	public AsnPwMplsEntryQosInfo(AsnPwMplsEntryQosInfo src)
	{
		copy(src);
	}
}
