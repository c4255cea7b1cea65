/*
 * Groups the same four numeric lists as AsnPfmBsCurDataFilter, periodList, mainTypeList,
 * subTypeList and exTypeList, with a start time and an end time added. Every member starts as a
 * fresh instance, so none is null after default construction.
 */
package com.huawei.trans.fasn.asn_perform.ems_perform;

import com.huawei.trans.fasn.asn_util.asn_util.AsnDateTimeType;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * message type AsnPfmBsHisDataFilter
 */
@NiClass
public class AsnPfmBsHisDataFilter extends BaseFStruct{
	public AsnPfmBsHisDataFilterSeqOf periodList =new AsnPfmBsHisDataFilterSeqOf();
	public AsnPfmBsHisDataFilterSeqOf1 mainTypeList =new AsnPfmBsHisDataFilterSeqOf1();
	public AsnPfmBsHisDataFilterSeqOf2 subTypeList =new AsnPfmBsHisDataFilterSeqOf2();
	public AsnPfmBsHisDataFilterSeqOf3 exTypeList =new AsnPfmBsHisDataFilterSeqOf3();
	public AsnDateTimeType startTime =new AsnDateTimeType();
	public AsnDateTimeType endTime =new AsnDateTimeType();
	
	public AsnPfmBsHisDataFilter(){
	}
	
	public AsnPfmBsHisDataFilter(final AsnPfmBsHisDataFilter asnObj){
		this.copy(asnObj);
	}
}
