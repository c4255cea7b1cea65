/*
 * List of plain BigInteger elements rather than structures, holding the event ids of an
 * AsnPerfObj. The copy constructor fills it from another list through the inherited copy.
 */
package com.huawei.trans.fasn.asn_perform.ems_perform;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * message type AsnPerfObjSeqOf
 */
@NiClass
public class AsnPerfObjSeqOf extends BaseFStructList<BigInteger>{
	private static final long serialVersionUID=-4288511491952589912L;
	
	public AsnPerfObjSeqOf(){
	}
	
	public AsnPerfObjSeqOf(final AsnPerfObjSeqOf asnSeq){
		this.copy(asnSeq);
	}
}
