/*
 * User check request with name, password and IP kept as raw bytes, plus an optional list of
 * AsnPara entries.
 */
package com.beldatra.imap.common.asn1.common.add;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

@NiClass
public class AsnCheckUserReq extends BaseFStruct{
	public byte[] userName;
	public byte[] userPwd;
	public byte[] userIP;
	/**
	 * When unset, the optional list is left null rather than empty.
	 */
	public @Optional(0) AsnCheckUserReqSeqOf lstNameValueReserve;
	public AsnCheckUserReq() {
	}
	public AsnCheckUserReq(AsnCheckUserReq other) {
		copy(other);
	}

}
