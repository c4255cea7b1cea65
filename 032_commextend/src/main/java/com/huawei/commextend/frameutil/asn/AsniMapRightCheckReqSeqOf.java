/*
 * A list of AsniMapRight entries, used as the element type of AsniMapRightCheckReq's rightList
 * field.
 */
package com.huawei.commextend.frameutil.asn;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsniMapRightCheckReqSeqOf extends BaseFStructList<AsniMapRight>{

	/**
	 * Changing this id breaks deserialization of instances that were serialized earlier.
	 */
	private static final long serialVersionUID = -5010202383034265452L;

	public AsniMapRightCheckReqSeqOf() {
	}

	public AsniMapRightCheckReqSeqOf(final AsniMapRightCheckReqSeqOf arg) {
		this.copy(arg);
	}
}
