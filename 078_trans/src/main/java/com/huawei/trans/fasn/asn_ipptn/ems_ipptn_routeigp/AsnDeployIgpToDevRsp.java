/*
 * Outcome of an IGP deploy: a numeric status code plus an error list. The constructor creates the
 * list, so it is present and non-null even when no error is recorded.
 */
package com.huawei.trans.fasn.asn_ipptn.ems_ipptn_routeigp;

import com.huawei.vmf.adapter.asn.common.AsnErrInfoList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnDeployIgpToDevRsp extends BaseFStruct {
	public int result; // 1: success; 2: fail; 3: part success
	public AsnErrInfoList errors;
	public AsnDeployIgpToDevRsp()
	{
		errors = new AsnErrInfoList();
	}
	public AsnDeployIgpToDevRsp(AsnDeployIgpToDevRsp arg) {
		this();
		copy(arg);
	}
}
