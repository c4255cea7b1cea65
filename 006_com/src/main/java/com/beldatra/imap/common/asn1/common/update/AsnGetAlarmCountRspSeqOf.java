/*
 * Typed list of AsnAlarmCountStruc items carried as the detail field of AsnGetAlarmCountRsp, which
 * creates it empty at construction.
 */
package com.beldatra.imap.common.asn1.common.update;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.beldatra.imap.common.asn1.common.add.AsnAlarmCountStruc;

public class AsnGetAlarmCountRspSeqOf extends BaseFStructList<AsnAlarmCountStruc> {

	private static final long serialVersionUID = 3540026065869394884L;

	public AsnGetAlarmCountRspSeqOf() {
	}

	public AsnGetAlarmCountRspSeqOf(AsnGetAlarmCountRspSeqOf arg) {
		copy(arg);
	}

}
