/*
 * One statistics sample with the same shape as AsnPtnRMONHistoryResult: a numeric event ID, a
 * byte-array value and a time created empty at construction.
 */
package com.huawei.trans.fasn.asn_perform.ems_ptn_perform;

import com.huawei.trans.fasn.asn_util.asn_util.AsnDateTimeType;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnPtnRMONStatisticsResult extends BaseFStruct {
	public BigInteger perfEvtID;
	public byte[] value;
	public AsnDateTimeType time = new AsnDateTimeType();

	public AsnPtnRMONStatisticsResult() {
	}

	public AsnPtnRMONStatisticsResult(AsnPtnRMONStatisticsResult other) {
		copy(other);
	}

}
