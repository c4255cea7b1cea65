/*
 * Groups four numeric lists, periodList, mainTypeList, subTypeList and exTypeList, each of its own
 * list class. Every list starts as a fresh instance, so none is null after default construction.
 * Unlike AsnPfmBsHisDataFilter, it carries no start or end time.
 */
package com.huawei.trans.fasn.asn_perform.ems_perform;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * message type AsnPfmBsCurDataFilter
 */
@NiClass
public class AsnPfmBsCurDataFilter extends BaseFStruct{
	public AsnPfmBsCurDataFilterSeqOf periodList =new AsnPfmBsCurDataFilterSeqOf();
	public AsnPfmBsCurDataFilterSeqOf1 mainTypeList =new AsnPfmBsCurDataFilterSeqOf1();
	public AsnPfmBsCurDataFilterSeqOf2 subTypeList =new AsnPfmBsCurDataFilterSeqOf2();
	public AsnPfmBsCurDataFilterSeqOf3 exTypeList =new AsnPfmBsCurDataFilterSeqOf3();
	
	public AsnPfmBsCurDataFilter(){
	}
	
	public AsnPfmBsCurDataFilter(final AsnPfmBsCurDataFilter asnObj){
		this.copy(asnObj);
	}
}
