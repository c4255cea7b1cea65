/*
 * A list whose elements are plain BigInteger values rather than structs; it is the type of the
 * rightList field in AsniMapRightCheckRsp.
 */
package com.huawei.commextend.frameutil.asn;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsniMapRightCheckRspSeqOf extends BaseFStructList<BigInteger>{

	/**
	 * Changing this id breaks deserialization of instances that were serialized earlier.
	 */
	private static final long serialVersionUID = -705698651051925092L;

	public AsniMapRightCheckRspSeqOf() {
	}

	public AsniMapRightCheckRspSeqOf(final AsniMapRightCheckRspSeqOf arg) {
		this.copy(arg);
	}
}
