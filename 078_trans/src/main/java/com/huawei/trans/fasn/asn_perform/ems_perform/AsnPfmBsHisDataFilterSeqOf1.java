/*
 * List of BigInteger elements that AsnPfmBsHisDataFilter holds as mainTypeList. It is a separate
 * class from the other three filter lists, although all four hold the same element type.
 */
package com.huawei.trans.fasn.asn_perform.ems_perform;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * message type AsnPfmBsHisDataFilterSeqOf1
 */
@NiClass
public class AsnPfmBsHisDataFilterSeqOf1 extends BaseFStructList<BigInteger>{
	private static final long serialVersionUID=2493980357877504948L;
	
	public AsnPfmBsHisDataFilterSeqOf1(){
	}
	
	public AsnPfmBsHisDataFilterSeqOf1(final AsnPfmBsHisDataFilterSeqOf1 asnSeq){
		this.copy(asnSeq);
	}
}
