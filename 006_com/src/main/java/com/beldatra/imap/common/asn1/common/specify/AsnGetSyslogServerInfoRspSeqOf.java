/*
 * Typed BaseFStructList of AsnSyslogServerInfo, the element type of serverList in
 * AsnGetSyslogServerInfoRsp.
 */
package com.beldatra.imap.common.asn1.common.specify;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.beldatra.imap.common.asn1.common.check.AsnSyslogServerInfo;

public class AsnGetSyslogServerInfoRspSeqOf extends BaseFStructList<AsnSyslogServerInfo> {

	/**
	 * Fixed serialization version; changing it stops previously serialized instances from being
	 * read back.
	 */
	private static final long serialVersionUID = -7639629461075325660L;

	public AsnGetSyslogServerInfoRspSeqOf() {
	}

	public AsnGetSyslogServerInfoRspSeqOf(AsnGetSyslogServerInfoRspSeqOf pValue) {

		copy(pValue);
	}

}
