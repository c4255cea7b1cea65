/*
 * Typed list of AsnPfmBsCurDataRecord entries. The copy constructor fills the new list from the
 * argument through the inherited copy.
 */
package com.huawei.trans.fasn.asn_perform.ems_perform;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * message type AsnPfmBsCurDataRecordList
 */
@NiClass
public class AsnPfmBsCurDataRecordList extends BaseFStructList<AsnPfmBsCurDataRecord>{
	private static final long serialVersionUID=-513482526139021207L;
	
	public AsnPfmBsCurDataRecordList(){
	}
	
	public AsnPfmBsCurDataRecordList(final AsnPfmBsCurDataRecordList asnSeq){
		this.copy(asnSeq);
	}
}
