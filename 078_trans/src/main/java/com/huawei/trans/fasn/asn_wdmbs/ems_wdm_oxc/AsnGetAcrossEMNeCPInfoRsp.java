/*
 * Response body with an overall result and one entry per NE, each holding that NE's description
 * and its slot records.
 */
package com.huawei.trans.fasn.asn_wdmbs.ems_wdm_oxc;

import com.huawei.trans.fasn.asn_util.asn_util.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnGetAcrossEMNeCPInfoRsp extends BaseFStruct
{
	public AsnGetAcrossEMNeCPInfoRsp() {
	
	}
	public AsnGetAcrossEMNeCPInfoRsp(AsnGetAcrossEMNeCPInfoRsp other) {
	   copy(other);
	}
    
	
	public AsnSingleReturn result = new  AsnSingleReturn();
	public AsnAcrossEMNECPInfoList necpInfoList = new  AsnAcrossEMNECPInfoList();
}
