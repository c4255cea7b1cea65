/*
 * List of BigInteger elements that AsnPfmBsHisDataFilter holds as subTypeList. It is a separate
 * class from the other three filter lists, although all four hold the same element type.
 */
package com.huawei.trans.fasn.asn_perform.ems_perform;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * message type AsnPfmBsHisDataFilterSeqOf2
 */
@NiClass
public class AsnPfmBsHisDataFilterSeqOf2 extends BaseFStructList<BigInteger>{
	private static final long serialVersionUID=7622537711389410824L;
	
	public AsnPfmBsHisDataFilterSeqOf2(){
	}
	
	public AsnPfmBsHisDataFilterSeqOf2(final AsnPfmBsHisDataFilterSeqOf2 asnSeq){
		this.copy(asnSeq);
	}
}
