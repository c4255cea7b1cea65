/*
 * Request naming one task by its BigInteger taskID; the no-argument constructor leaves taskID null
 * and the copy constructor delegates to the inherited copy method.
 */
package com.beldatra.imap.common.asn1.common.specify;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass()
public class AsniMAPScheduleCancelReq extends BaseFStruct {
	public BigInteger taskID;

	public AsniMAPScheduleCancelReq() {
	}

	public AsniMAPScheduleCancelReq(AsniMAPScheduleCancelReq pValue) {
		copy(pValue);
	}
}
