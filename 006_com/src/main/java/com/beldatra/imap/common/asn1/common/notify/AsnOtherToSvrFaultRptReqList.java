/*
 * Typed list of whole fault reports, each with its root alarm and optional related alarms; copying
 * goes through the inherited copy.
 */
package com.beldatra.imap.common.asn1.common.notify;

import com.huawei.u2020.frame.niclass.BaseFStructList;

public class AsnOtherToSvrFaultRptReqList extends BaseFStructList<AsnOtherToSvrFaultRpt> {
    private static final long serialVersionUID = -3982140787489154528L;

    public AsnOtherToSvrFaultRptReqList() { }
    public AsnOtherToSvrFaultRptReqList(AsnOtherToSvrFaultRptReqList arg) {
		copy(arg);
	}
};
