/*
 * Queue rate settings for a pseudowire QoS record, held in AsnPwMplsEntryQosInfo as four
 * BigInteger values (CIR, CBS, PIR, PBS) that stay null until set.
 */
package com.huawei.trans.fasn.asn_ipptn.ems_ipptn_pw;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnPwMplsEntryQueue extends BaseFStruct {
    public BigInteger pwMplsEntryQueueCIR;
    public BigInteger pwMplsEntryQueueCBS;
    public BigInteger pwMplsEntryQueuePIR;
    public BigInteger pwMplsEntryQueuePBS;

    public AsnPwMplsEntryQueue()
	{
		
	}
	
	public AsnPwMplsEntryQueue(AsnPwMplsEntryQueue src)
	{
		copy(src);
	}
	
}
