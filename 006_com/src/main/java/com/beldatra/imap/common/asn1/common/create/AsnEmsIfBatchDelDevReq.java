/*
 * Single-field wrapper around an AsnEmsIfLstDelDev. Both constructors allocate lstDev first, so it
 * is non-null when copy(obj) runs.
 */
package com.beldatra.imap.common.asn1.common.create;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.beldatra.imap.common.asn1.common.ems.AsnEmsIfLstDelDev;

@NiClass
public class AsnEmsIfBatchDelDevReq extends BaseFStruct{
	public AsnEmsIfLstDelDev 	lstDev;		// 设备树列表

	public AsnEmsIfBatchDelDevReq(){
		super();
		this.lstDev = new AsnEmsIfLstDelDev();
	}

	public AsnEmsIfBatchDelDevReq(AsnEmsIfBatchDelDevReq obj) {
		super();
		this.lstDev = new AsnEmsIfLstDelDev();
		copy(obj);
	}
}
