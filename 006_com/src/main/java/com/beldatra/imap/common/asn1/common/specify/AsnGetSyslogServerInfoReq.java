/*
 * Request structure carrying only a BigInteger loginUserID; the no-argument constructor leaves it
 * null, and the copy constructor delegates to the inherited copy method.
 */
package com.beldatra.imap.common.asn1.common.specify;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass()
public class AsnGetSyslogServerInfoReq extends BaseFStruct {

	public BigInteger loginUserID;

	public AsnGetSyslogServerInfoReq() {
	}

	public AsnGetSyslogServerInfoReq(AsnGetSyslogServerInfoReq pValue) {
		copy(pValue);
	}
}
