/*
 * List of BigInteger elements that AsnPfmBsCurDataFilter holds as subTypeList. It is a separate
 * class from the other three filter lists, although all four hold the same element type.
 */
package com.huawei.trans.fasn.asn_perform.ems_perform;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * message type AsnPfmBsCurDataFilterSeqOf2
 */
@NiClass
public class AsnPfmBsCurDataFilterSeqOf2 extends BaseFStructList<BigInteger>{
	private static final long serialVersionUID=8700861540065338883L;
	
	public AsnPfmBsCurDataFilterSeqOf2(){
	}
	
	public AsnPfmBsCurDataFilterSeqOf2(final AsnPfmBsCurDataFilterSeqOf2 asnSeq){
		this.copy(asnSeq);
	}
}
