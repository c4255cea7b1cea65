/*
 * List of BigInteger elements that AsnPfmBsCurDataFilter holds as mainTypeList. It is a separate
 * class from the other three filter lists, although all four hold the same element type.
 */
package com.huawei.trans.fasn.asn_perform.ems_perform;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * message type AsnPfmBsCurDataFilterSeqOf1
 */
@NiClass
public class AsnPfmBsCurDataFilterSeqOf1 extends BaseFStructList<BigInteger>{
	private static final long serialVersionUID=4547975243957598362L;
	
	public AsnPfmBsCurDataFilterSeqOf1(){
	}
	
	public AsnPfmBsCurDataFilterSeqOf1(final AsnPfmBsCurDataFilterSeqOf1 asnSeq){
		this.copy(asnSeq);
	}
}
