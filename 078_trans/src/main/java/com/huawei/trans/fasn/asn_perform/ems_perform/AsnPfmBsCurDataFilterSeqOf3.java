/*
 * List of BigInteger elements that AsnPfmBsCurDataFilter holds as exTypeList. It is a separate
 * class from the other three filter lists, although all four hold the same element type.
 */
package com.huawei.trans.fasn.asn_perform.ems_perform;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * message type AsnPfmBsCurDataFilterSeqOf3
 */
@NiClass
public class AsnPfmBsCurDataFilterSeqOf3 extends BaseFStructList<BigInteger>{
	private static final long serialVersionUID=1489596594620323076L;
	
	public AsnPfmBsCurDataFilterSeqOf3(){
	}
	
	public AsnPfmBsCurDataFilterSeqOf3(final AsnPfmBsCurDataFilterSeqOf3 asnSeq){
		this.copy(asnSeq);
	}
}
