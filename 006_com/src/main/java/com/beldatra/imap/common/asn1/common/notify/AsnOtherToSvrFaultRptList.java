/*
 * Typed list of fault report entries, used for the related alarms that may accompany a root alarm.
 */
package com.beldatra.imap.common.asn1.common.notify;

import com.huawei.u2020.frame.niclass.BaseFStructList;

public class AsnOtherToSvrFaultRptList extends BaseFStructList<AsnOtherToSvrFaultRptStrc> {
	private static final long serialVersionUID = 3692646062499919498L;

    public AsnOtherToSvrFaultRptList() { }
    public AsnOtherToSvrFaultRptList(AsnOtherToSvrFaultRptList arg) {
		copy(arg);
	}
};
