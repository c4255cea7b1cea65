/*
 * Typed list of AsnPerfValue pairs that AsnPerfObjValue holds as pfmValueList. The copy
 * constructor fills it from another list through the inherited copy.
 */
package com.huawei.trans.fasn.asn_perform.ems_perform;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * message type AsnPerfObjValueSeqOf
 */
@NiClass
public class AsnPerfObjValueSeqOf extends BaseFStructList<AsnPerfValue>{
	private static final long serialVersionUID=615043977239825114L;
	
	public AsnPerfObjValueSeqOf(){
	}
	
	public AsnPerfObjValueSeqOf(final AsnPerfObjValueSeqOf asnSeq){
		this.copy(asnSeq);
	}
}
