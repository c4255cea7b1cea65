/*
 * Single-field wrapper around an AsnEmsIfLstCreateDevEx list. Both constructors allocate lstDev
 * before copy(obj), so the field is non-null when the copy starts.
 */
package com.beldatra.imap.common.asn1.common.create;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.beldatra.imap.common.asn1.common.ems.AsnEmsIfLstCreateDevEx;

@NiClass
public class AsnEmsIfBatchCreateDevExReq extends BaseFStruct{
	public AsnEmsIfLstCreateDevEx  lstDev;  //设备树列表

	public AsnEmsIfBatchCreateDevExReq(){
		super();
		this.lstDev = new AsnEmsIfLstCreateDevEx();
	}

	public AsnEmsIfBatchCreateDevExReq(AsnEmsIfBatchCreateDevExReq obj) {
		super();
		this.lstDev = new AsnEmsIfLstCreateDevEx();
		copy(obj);
	}
}
