/*
 * Response structure that pairs loginUserID and iResult with a list of AsnSyslogServerInfo
 * entries.
 */
package com.beldatra.imap.common.asn1.common.specify;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass()
public class AsnGetSyslogServerInfoRsp extends BaseFStruct {

	public BigInteger loginUserID;
	public BigInteger iResult;
	/**
	 * Starts as an empty list, so a newly built instance has a list to fill rather than null.
	 */
	public AsnGetSyslogServerInfoRspSeqOf serverList = new AsnGetSyslogServerInfoRspSeqOf();

	public AsnGetSyslogServerInfoRsp() {
	}

	public AsnGetSyslogServerInfoRsp(AsnGetSyslogServerInfoRsp pValue) {
		copy(pValue);
	}
}
