/*
 * A request that wraps one list of AsnSMRightInfo entries.
 */
package com.huawei.commextend.frameutil.asn;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnSMRightCheckReq extends BaseFStruct{
	/**
	 * Starts as an empty list, so callers can add entries without creating the list first.
	 */
	public AsnSMRightCheckReqSeqOf rightList =new AsnSMRightCheckReqSeqOf();

	public AsnSMRightCheckReq() {
	}

	public AsnSMRightCheckReq(final AsnSMRightCheckReq arg) {
		this.copy(arg);
	}
}
