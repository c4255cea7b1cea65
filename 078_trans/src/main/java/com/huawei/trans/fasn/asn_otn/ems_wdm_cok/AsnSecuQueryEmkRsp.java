/*
 * Response struct for the EMK query with the same shape as AsnSecuInitCOKRsp: an errCode
 * AsnSingleReturn and an AsnEMKList, both non-null from the start.
 */
package com.huawei.trans.fasn.asn_otn.ems_wdm_cok;

import com.huawei.trans.fasn.asn_util.asn_util.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnSecuQueryEmkRsp extends BaseFStruct{

	public AsnSingleReturn errCode = new AsnSingleReturn();
	public AsnEMKList emkList = new AsnEMKList();
	
	public AsnSecuQueryEmkRsp(){
	}
	
	public AsnSecuQueryEmkRsp(AsnSecuQueryEmkRsp instance){
		copy(instance);
	}

}
