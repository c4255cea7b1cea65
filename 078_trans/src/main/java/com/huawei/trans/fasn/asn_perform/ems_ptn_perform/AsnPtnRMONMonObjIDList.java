/*
 * List of monitored-object IDs reusing AsnMonObjectID as its element type; it is shared by
 * AsnGetPtnRMONObjOfCPRsp and AsnQueryPtnRMONObjEventtSettingReq.
 */
package com.huawei.trans.fasn.asn_perform.ems_ptn_perform;

import com.huawei.trans.fasn.asn_common.ems_common.AsnMonObjectID;
import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnPtnRMONMonObjIDList extends BaseFStructList<AsnMonObjectID> {
	private static final long serialVersionUID = 431838841971321636L;

	public AsnPtnRMONMonObjIDList() {
	}

	public AsnPtnRMONMonObjIDList(AsnPtnRMONMonObjIDList other) {
		copy(other);
	}

}
