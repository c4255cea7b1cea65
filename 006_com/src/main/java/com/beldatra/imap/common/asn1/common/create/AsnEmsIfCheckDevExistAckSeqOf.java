/*
 * List of AsnDevExist entries that forms oDevSet in AsnEmsIfCheckDevExistAck. The copy constructor
 * calls the no-argument super() and then copy(obj).
 */
package com.beldatra.imap.common.asn1.common.create;

import com.huawei.u2020.frame.niclass.BaseFStructList;

public class AsnEmsIfCheckDevExistAckSeqOf extends BaseFStructList<AsnDevExist> {
	private static final long serialVersionUID = -1529000245003294614L;

	public AsnEmsIfCheckDevExistAckSeqOf() {
		super();
	}

	public AsnEmsIfCheckDevExistAckSeqOf(AsnEmsIfCheckDevExistAckSeqOf obj) {
		super();
		copy(obj);
	}

}
