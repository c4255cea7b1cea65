/*
 * A list of AsnSMRightInfo entries, used as the type of AsnSMRightCheckReq's rightList field.
 */
package com.huawei.commextend.frameutil.asn;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnSMRightCheckReqSeqOf extends BaseFStructList<AsnSMRightInfo>{

	/**
	 * Changing this id breaks deserialization of instances that were serialized earlier.
	 */
	private static final long serialVersionUID = -7005893034072799630L;

	public AsnSMRightCheckReqSeqOf() {
	}

	public AsnSMRightCheckReqSeqOf(final AsnSMRightCheckReqSeqOf arg) {
		this.copy(arg);
	}
}
