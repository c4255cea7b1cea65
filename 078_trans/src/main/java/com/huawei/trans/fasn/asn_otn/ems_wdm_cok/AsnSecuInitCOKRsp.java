/*
 * Response struct that pairs an AsnSingleReturn errCode with an AsnEMKList, both built non-null at
 * declaration.
 */
package com.huawei.trans.fasn.asn_otn.ems_wdm_cok;

import com.huawei.trans.fasn.asn_util.asn_util.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnSecuInitCOKRsp extends BaseFStruct{

	public AsnSingleReturn errCode = new AsnSingleReturn();
	public AsnEMKList emkList = new AsnEMKList();
	
	public AsnSecuInitCOKRsp(){
	}
	
	public AsnSecuInitCOKRsp(AsnSecuInitCOKRsp instance){
		copy(instance);
	}

}
