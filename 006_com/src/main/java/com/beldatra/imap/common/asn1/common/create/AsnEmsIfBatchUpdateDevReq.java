/*
 * Single-field wrapper around an AsnEmsIfUpdateDev object. Both constructors allocate
 * lstDevProperty first, so it is non-null when copy(obj) runs.
 */
package com.beldatra.imap.common.asn1.common.create;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.beldatra.imap.common.asn1.common.update.AsnEmsIfUpdateDev;

@NiClass
public class AsnEmsIfBatchUpdateDevReq extends BaseFStruct{
	public AsnEmsIfUpdateDev  lstDevProperty;		// 待修改的设备信息

	public AsnEmsIfBatchUpdateDevReq(){
		super();
		this.lstDevProperty = new AsnEmsIfUpdateDev();
	}

	public AsnEmsIfBatchUpdateDevReq(AsnEmsIfBatchUpdateDevReq obj) {
		super();
		this.lstDevProperty = new AsnEmsIfUpdateDev();
		copy(obj);
	}
}
