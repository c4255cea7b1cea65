/*
 * Response listing event IDs together with one result. Both members are created empty at
 * construction, so an empty list does not by itself signal failure and the result must be checked
 * separately.
 */
package com.huawei.trans.fasn.asn_perform.ems_ptn_perform;

import com.huawei.trans.fasn.asn_perform.ems_perform.AsnPfmEventIDList;
import com.huawei.trans.fasn.asn_util.asn_util.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnGetPtnRMONSupEventRsp extends BaseFStruct {
	public AsnPfmEventIDList evtIDList = new AsnPfmEventIDList();
	public AsnSingleReturn result = new AsnSingleReturn();

	public AsnGetPtnRMONSupEventRsp() {
	}

	public AsnGetPtnRMONSupEventRsp(AsnGetPtnRMONSupEventRsp other) {
		copy(other);
	}

}
