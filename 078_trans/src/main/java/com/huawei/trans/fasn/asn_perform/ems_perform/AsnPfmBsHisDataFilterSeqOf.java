/*
 * List of BigInteger elements that AsnPfmBsHisDataFilter holds as periodList. It is a separate
 * class from the other three filter lists, although all four hold the same element type.
 */
package com.huawei.trans.fasn.asn_perform.ems_perform;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * message type AsnPfmBsHisDataFilterSeqOf
 */
@NiClass
public class AsnPfmBsHisDataFilterSeqOf extends BaseFStructList<BigInteger>{
	private static final long serialVersionUID=2351298745992952379L;
	
	public AsnPfmBsHisDataFilterSeqOf(){
	}
	
	public AsnPfmBsHisDataFilterSeqOf(final AsnPfmBsHisDataFilterSeqOf asnSeq){
		this.copy(asnSeq);
	}
}
