/*
 * One data record: the monitored object id, a start time, a period, an event id and its raw byte
 * value, followed by five optional fields. The plain numeric and byte fields are null until set,
 * while moID and startTime start as fresh instances.
 */
package com.huawei.trans.fasn.asn_perform.ems_perform;

import com.huawei.trans.fasn.asn_util.asn_util.AsnDateTimeType;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

import java.math.BigInteger;

/**
 * message type AsnPfmBsCurDataRecord
 */
@NiClass
public class AsnPfmBsCurDataRecord extends BaseFStruct{
	public AsnPfmMonObjID moID =new AsnPfmMonObjID();
	public AsnDateTimeType startTime =new AsnDateTimeType();
	public BigInteger period;
	public BigInteger evtID;
	public byte[] value;
	/**
	 * The optional fields carry values 1 to 5 in declaration order and stay null when unset. The
	 * max and min entries each pair an event id with a raw byte value.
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
	
	public AsnPfmBsCurDataRecord(){
	}
	
	public AsnPfmBsCurDataRecord(final AsnPfmBsCurDataRecord asnObj){
		this.copy(asnObj);
	}
}
