/*
 * A BaseFStructList of raw byte arrays, used as the lstTopoOID field of
 * AsnEmfCltToSvrExecAlmSyncStruct. The copy constructor calls the no-argument super() and then
 * copy(obj).
 */
package com.beldatra.imap.common.asn1.common.create;

import com.huawei.u2020.frame.niclass.BaseFStructList;

public class AsnEmfCltToSvrExecAlmSyncStructSeqOf extends BaseFStructList<byte[]>{
	private static final long serialVersionUID = 2597826438855712330L;

	public AsnEmfCltToSvrExecAlmSyncStructSeqOf() {
		super();
	}

	public AsnEmfCltToSvrExecAlmSyncStructSeqOf(
			AsnEmfCltToSvrExecAlmSyncStructSeqOf obj) {
		super();
		copy(obj);
	}

}
