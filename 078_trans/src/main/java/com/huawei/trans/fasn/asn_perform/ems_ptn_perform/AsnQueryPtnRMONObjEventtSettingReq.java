/*
 * Query for the event settings of several monitored objects. It carries a numeric userID, null
 * until assigned, and a list of object IDs that starts empty.
 */
package com.huawei.trans.fasn.asn_perform.ems_ptn_perform;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnQueryPtnRMONObjEventtSettingReq extends BaseFStruct {
	public BigInteger userID;
	public AsnPtnRMONMonObjIDList objs = new AsnPtnRMONMonObjIDList();

	public AsnQueryPtnRMONObjEventtSettingReq() {
	}

	public AsnQueryPtnRMONObjEventtSettingReq(AsnQueryPtnRMONObjEventtSettingReq other) {
		copy(other);
	}

}
