/*
 * Status record for one resource, identified by the raw byte array resDN and carrying two
 * BigInteger alarm levels; AsniFMSvrToEMSNodeStatusList and AsniFMSvrToEMSRespStatusStrcSeqOf both
 * hold it.
 */
package com.beldatra.imap.common.asn1.common.specify;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass()
public class AsniFMNodeStatusStrc extends BaseFStruct {
	public byte[] resDN;
	public BigInteger cNoAckAlmLevel;
	public BigInteger cNoRecoverAlmLevel;

	public AsniFMNodeStatusStrc() {
	}

	public AsniFMNodeStatusStrc(AsniFMNodeStatusStrc pValue) {
		copy(pValue);
	}
}
