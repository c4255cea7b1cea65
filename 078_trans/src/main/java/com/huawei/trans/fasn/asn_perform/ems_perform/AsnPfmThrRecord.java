/*
 * Holds one threshold record: an event ID, a monitored object, numeric period and end values, a
 * start time, an optional end time and a raw byte value. The copy constructor fills every field
 * from another record through the inherited copy.
 */
package com.huawei.trans.fasn.asn_perform.ems_perform;

import com.huawei.trans.fasn.asn_util.asn_util.AsnDateTimeType;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

import java.math.BigInteger;

@NiClass
public class AsnPfmThrRecord extends BaseFStruct {
	public BigInteger evtID;
	public AsnPfmMonObjID moID = new AsnPfmMonObjID();
	public BigInteger period;
	public BigInteger end;
	public AsnDateTimeType startTime = new AsnDateTimeType();
	/**
	 * Marked optional and, unlike moID and startTime, not created at construction, so it stays
	 * null until set and readers must check it first.
	 */
	@Optional(value = 16, tagClass = 0)
	public AsnDateTimeType endTime;
	public byte[] value;

	public AsnPfmThrRecord() {
	}

	public AsnPfmThrRecord(AsnPfmThrRecord other) {
		copy(other);
	}

}
