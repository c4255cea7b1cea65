/*
 * Response to an IS-IS detail request: a result and the IS-IS instance list.
 */
package com.huawei.trans.fasn.asn_ipptn.ems_ipptn_routeigp;

import com.huawei.trans.fasn.asn_util.asn_util.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnGetISISDetailRsp extends BaseFStruct {
	public AsnSingleReturn result;
	public AsnIsisInstanceList isisInstList;
	public AsnGetISISDetailRsp()
	{
		// Both fields are created here, so the copy constructor, which starts with this(), never
		// calls copy on null members.
		result = new AsnSingleReturn();
		isisInstList = new AsnIsisInstanceList();
	}
	public AsnGetISISDetailRsp(AsnGetISISDetailRsp arg) {
		this();
		copy(arg);
	}
}
