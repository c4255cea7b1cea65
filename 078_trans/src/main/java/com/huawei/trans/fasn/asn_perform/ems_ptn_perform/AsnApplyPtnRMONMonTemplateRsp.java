/*
 * Response that pairs one overall result with a bulk return list for the NEs involved. Both
 * members are non-null after the no-argument constructor, so callers can read or fill them without
 * creating them first.
 */
package com.huawei.trans.fasn.asn_perform.ems_ptn_perform;

import com.huawei.trans.fasn.asn_common.ems_common.AsnBulkReturn;
import com.huawei.trans.fasn.asn_util.asn_util.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnApplyPtnRMONMonTemplateRsp extends BaseFStruct {
	public AsnSingleReturn result = new AsnSingleReturn();
	public AsnBulkReturn neRetList = new AsnBulkReturn();

	public AsnApplyPtnRMONMonTemplateRsp() {
	}

	public AsnApplyPtnRMONMonTemplateRsp(AsnApplyPtnRMONMonTemplateRsp other) {
		copy(other);
	}

}
