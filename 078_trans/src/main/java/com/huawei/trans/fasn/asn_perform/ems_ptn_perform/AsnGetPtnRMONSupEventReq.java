/*
 * Request wrapping one monitored-object ID, created empty at construction; the copy constructor
 * fills it from another request through the inherited copy.
 */
package com.huawei.trans.fasn.asn_perform.ems_ptn_perform;

import com.huawei.trans.fasn.asn_common.ems_common.AsnMonObjectID;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnGetPtnRMONSupEventReq extends BaseFStruct {
	public AsnMonObjectID moID = new AsnMonObjectID();

	public AsnGetPtnRMONSupEventReq() {
	}

	public AsnGetPtnRMONSupEventReq(AsnGetPtnRMONSupEventReq other) {
		copy(other);
	}

}
