/*
 * Response carrying one result and a list of monitored-object IDs. Both members are created empty
 * at construction and filled by whoever builds the response.
 */
package com.huawei.trans.fasn.asn_perform.ems_ptn_perform;

import com.huawei.trans.fasn.asn_util.asn_util.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnGetPtnRMONObjOfCPRsp extends BaseFStruct {
	public AsnSingleReturn result = new AsnSingleReturn();
	public AsnPtnRMONMonObjIDList monObjs = new AsnPtnRMONMonObjIDList();

	public AsnGetPtnRMONObjOfCPRsp() {
	}

	public AsnGetPtnRMONObjOfCPRsp(AsnGetPtnRMONObjOfCPRsp other) {
		copy(other);
	}

}
