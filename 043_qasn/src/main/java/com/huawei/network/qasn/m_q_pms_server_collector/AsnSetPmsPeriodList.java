/*
 * A list of AsnSetPmsPeriod entries on BaseFStructList, copied from another list through copy.
 */
package com.huawei.network.qasn.m_q_pms_server_collector;

import com.huawei.u2020.frame.niclass.BaseFStructList;

/**
 * SEQUENCE OF AsnSetPmsPeriod
 */
public class AsnSetPmsPeriodList extends BaseFStructList<AsnSetPmsPeriod> {
	private static final long serialVersionUID = 1L;

	public AsnSetPmsPeriodList() {
	}

	public AsnSetPmsPeriodList(AsnSetPmsPeriodList other) {
		copy(other);
	}
}
