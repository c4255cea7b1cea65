/*
 * The reply to the optical module consistency query. It holds an overall error return and one
 * AsnFiberOpticalModuleInfo per fiber. Both fields start as fresh instances, so neither is null on
 * a new reply.
 */
package com.huawei.trans.asn.optModuleVerify;

import com.huawei.trans.asn.common.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnQueryOpticalModuleConsistRsp extends BaseFStruct {
	public AsnSingleReturn errCode = new AsnSingleReturn();
	public AsnFiberOpticalModuleInfoList fiberOpticalModuleInfoList = new AsnFiberOpticalModuleInfoList();

	public AsnQueryOpticalModuleConsistRsp() {
		super();
	}

	public AsnQueryOpticalModuleConsistRsp(AsnQueryOpticalModuleConsistRsp arg) {
		copy(arg);
	}
}
