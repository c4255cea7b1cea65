/*
 * One history sample: a numeric event ID, its value as raw bytes and the time it applies to, which
 * is created empty at construction.
 */
package com.huawei.trans.fasn.asn_perform.ems_ptn_perform;

import com.huawei.trans.fasn.asn_util.asn_util.AsnDateTimeType;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnPtnRMONHistoryResult extends BaseFStruct {
	public BigInteger perfEvtID;
	public byte[] value;
	public AsnDateTimeType time = new AsnDateTimeType();

	public AsnPtnRMONHistoryResult() {
	}

	public AsnPtnRMONHistoryResult(AsnPtnRMONHistoryResult other) {
		copy(other);
	}

}
