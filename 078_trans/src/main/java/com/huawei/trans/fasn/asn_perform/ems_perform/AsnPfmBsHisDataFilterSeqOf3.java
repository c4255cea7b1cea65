/*
 * List of BigInteger elements that AsnPfmBsHisDataFilter holds as exTypeList. It is a separate
 * class from the other three filter lists, although all four hold the same element type.
 */
package com.huawei.trans.fasn.asn_perform.ems_perform;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * message type AsnPfmBsHisDataFilterSeqOf3
 */
@NiClass
public class AsnPfmBsHisDataFilterSeqOf3 extends BaseFStructList<BigInteger>{
	private static final long serialVersionUID=1008566240876847795L;
	
	public AsnPfmBsHisDataFilterSeqOf3(){
	}
	
	public AsnPfmBsHisDataFilterSeqOf3(final AsnPfmBsHisDataFilterSeqOf3 asnSeq){
		this.copy(asnSeq);
	}
}
