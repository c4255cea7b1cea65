/*
 * Pairs a monitored-object key with a list of numeric event ids held in AsnPerfObjSeqOf. Both
 * members start as fresh instances, and the copy constructor delegates to the inherited copy.
 */
package com.huawei.trans.fasn.asn_perform.ems_perform;

import com.huawei.trans.fasn.asn_common.ems_common.AsnfbKey;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * message type AsnPerfObj
 */
@NiClass
public class AsnPerfObj extends BaseFStruct{
	public AsnfbKey monObjID =new AsnfbKey();
	public AsnPerfObjSeqOf evtList =new AsnPerfObjSeqOf();
	
	public AsnPerfObj(){
	}
	
	public AsnPerfObj(final AsnPerfObj asmObj){
		this.copy(asmObj);
	}
}
