/*
 * Typed list of additional info entries, held in the optional addiInfoList of a fault entry.
 * Copying delegates to the inherited copy.
 */
package com.beldatra.imap.common.asn1.common.notify;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.beldatra.imap.common.asn1.common.add.AsnAddiInfo;

public class AsnOtherToSvrFaultRptStrcSeqOf extends BaseFStructList<AsnAddiInfo> {
	private static final long serialVersionUID = -1218356174977061345L;

    public AsnOtherToSvrFaultRptStrcSeqOf() { }
    public AsnOtherToSvrFaultRptStrcSeqOf(AsnOtherToSvrFaultRptStrcSeqOf arg) {
		copy(arg);
	}
};
