/*
 * A request that carries a byte-array token and an optional list of AsniMapRight entries.
 */
package com.huawei.commextend.frameutil.asn;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

@NiClass
public class AsniMapRightCheckReq extends BaseFStruct{
		
	public byte[] token;
	
	/**
	 * Unlike the list in AsnSMRightCheckReq, this one starts null and must be created before
	 * entries are added.
	 */
	@Optional(value=0,tagClass=2)
	public AsniMapRightCheckReqSeqOf rightList;

	public AsniMapRightCheckReq() {
	}

	public AsniMapRightCheckReq(final AsniMapRightCheckReq arg) {
		this.copy(arg);
	}
}
