/*
 * Pairs a numeric event id with its numeric performance value. Both are null until set, and the
 * copy constructor delegates to the inherited copy.
 */
package com.huawei.trans.fasn.asn_perform.ems_perform;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * message type AsnPerfValue
 */
@NiClass
public class AsnPerfValue extends BaseFStruct{
	public BigInteger evtID;
	public BigInteger perfVal;
	
	public AsnPerfValue(){
	}
	
	public AsnPerfValue(final AsnPerfValue asnObj){
		this.copy(asnObj);
	}
}
