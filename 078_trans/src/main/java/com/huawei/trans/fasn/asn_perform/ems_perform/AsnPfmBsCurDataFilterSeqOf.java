/*
 * List of BigInteger elements that AsnPfmBsCurDataFilter holds as periodList. It is a separate
 * class from the other three filter lists, although all four hold the same element type.
 */
package com.huawei.trans.fasn.asn_perform.ems_perform;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * message type AsnPfmBsCurDataFilterSeqOf
 */
@NiClass
public class AsnPfmBsCurDataFilterSeqOf extends BaseFStructList<BigInteger>{
	private static final long serialVersionUID=-4760424244944338626L;
	
	public AsnPfmBsCurDataFilterSeqOf(){
	}
	
	public AsnPfmBsCurDataFilterSeqOf(final AsnPfmBsCurDataFilterSeqOf asnSeq){
		this.copy(asnSeq);
	}
}
