/*
 * Result for one monitored object: its key, the list of event-and-value pairs read for it, and a
 * single return value. Every member starts as a fresh instance, so none is null after default
 * construction.
 */
package com.huawei.trans.fasn.asn_perform.ems_perform;

import com.huawei.trans.fasn.asn_common.ems_common.AsnfbKey;
import com.huawei.trans.fasn.asn_util.asn_util.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * message type AsnPerfObjValue
 */
@NiClass
public class AsnPerfObjValue extends BaseFStruct{
	public AsnfbKey monObjID =new AsnfbKey();
	public AsnPerfObjValueSeqOf pfmValueList =new AsnPerfObjValueSeqOf();
	public AsnSingleReturn result =new AsnSingleReturn();
	
	public AsnPerfObjValue(){
	}
	
	public AsnPerfObjValue(final AsnPerfObjValue asnObj){
		this.copy(asnObj);
	}
}
