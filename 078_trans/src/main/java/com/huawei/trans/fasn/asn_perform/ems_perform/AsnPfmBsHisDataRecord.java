/*
 * One data record: the monitored object id, a period, an end time, an event id with its raw byte
 * value, and five optional fields. Unlike AsnPfmBsCurDataRecord, it stores an end time rather than
 * a start time, and its id field is named eventID.
 */
package com.huawei.trans.fasn.asn_perform.ems_perform;

import com.huawei.trans.fasn.asn_util.asn_util.AsnDateTimeType;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

import java.math.BigInteger;

/**
 * message type AsnPfmBsHisDataRecord
 */
@NiClass
public class AsnPfmBsHisDataRecord extends BaseFStruct{
	public AsnPfmMonObjID moID =new AsnPfmMonObjID();
	public BigInteger period;
	public AsnDateTimeType endTime =new AsnDateTimeType();
	public BigInteger eventID;
	public byte[] value;
	/**
	 * The optional fields carry values 1 to 5 in declaration order and stay null when unset. The
	 * max and min entries each pair an event id with raw bytes.
	 */
	@Optional(value=1,tagClass=2)
	public BigInteger valid;
	@Optional(value=2,tagClass=2)
	public BigInteger evtIDmax;
	@Optional(value=3,tagClass=2)
	public byte[] maxvalue;
	@Optional(value=4,tagClass=2)
	public BigInteger evtIDmin;
	@Optional(value=5,tagClass=2)
	public byte[] minvalue;
	
	public AsnPfmBsHisDataRecord(){
	}
	
	public AsnPfmBsHisDataRecord(final AsnPfmBsHisDataRecord asnObj){
		this.copy(asnObj);
	}
}
