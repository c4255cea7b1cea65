/*
 * Query for history data of one monitored object. It carries a numeric userID, a period type, a
 * start and end time, and the event IDs wanted. Every object member is created at construction, so
 * only userID can be null on a freshly built request.
 */
package com.huawei.trans.fasn.asn_perform.ems_ptn_perform;

import com.huawei.trans.fasn.asn_common.ems_common.AsnMonObjectID;
import com.huawei.trans.fasn.asn_perform.ems_perform.AsnPfmEventIDList;
import com.huawei.trans.fasn.asn_util.asn_util.AsnDateTimeType;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnPtnRMONHistoryReq extends BaseFStruct {
	public BigInteger userID;
	public AsnMonObjectID moID = new AsnMonObjectID();
	/**
	 * Starts with value 0, the default of an int field, which matches AsnPtnRMONHistoryType.ALL
	 * unless the caller sets another type.
	 */
	public AsnPtnRMONHistoryType periodType = new AsnPtnRMONHistoryType();
	public AsnDateTimeType startTime = new AsnDateTimeType();
	public AsnDateTimeType endTime = new AsnDateTimeType();
	public AsnPfmEventIDList eventIDList = new AsnPfmEventIDList();

	public AsnPtnRMONHistoryReq() {
	}

	public AsnPtnRMONHistoryReq(AsnPtnRMONHistoryReq other) {
		copy(other);
	}

}
