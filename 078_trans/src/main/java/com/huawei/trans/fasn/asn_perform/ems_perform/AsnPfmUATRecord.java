/*
 * Holds one record with a monitored object, numeric end and event ID values, a start time and an
 * optional end time. The object-valued moID and startTime exist from construction, while the
 * numbers stay null until assigned.
 */
package com.huawei.trans.fasn.asn_perform.ems_perform;

import com.huawei.trans.fasn.asn_util.asn_util.AsnDateTimeType;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

import java.math.BigInteger;

@NiClass
public class AsnPfmUATRecord extends BaseFStruct {
	public AsnPfmMonObjID moID = new AsnPfmMonObjID();
	public BigInteger end;
	public BigInteger eventID;
	public AsnDateTimeType startTime = new AsnDateTimeType();
	/**
	 * Optional and left null by both constructors unless copied, so a record may legitimately lack
	 * an end time.
	 */
	@Optional(value = 16, tagClass = 0)
	public AsnDateTimeType endTime;

	public AsnPfmUATRecord() {
	}

	public AsnPfmUATRecord(AsnPfmUATRecord other) {
		copy(other);
	}

}
