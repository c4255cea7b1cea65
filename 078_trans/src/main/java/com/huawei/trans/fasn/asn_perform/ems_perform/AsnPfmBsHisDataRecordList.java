/*
 * Typed list of AsnPfmBsHisDataRecord entries. The copy constructor fills the new list from the
 * argument through the inherited copy.
 */
package com.huawei.trans.fasn.asn_perform.ems_perform;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * message type AsnPfmBsHisDataRecordList
 */
@NiClass
public class AsnPfmBsHisDataRecordList extends BaseFStructList<AsnPfmBsHisDataRecord>{
	private static final long serialVersionUID=6694812170315340990L;
	
	public AsnPfmBsHisDataRecordList(){
	}
	
	public AsnPfmBsHisDataRecordList(final AsnPfmBsHisDataRecordList asnSeq){
		this.copy(asnSeq);
	}
}
