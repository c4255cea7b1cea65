/*
 * Typed list of AsnPtnRMONHistoryResult samples on the framework list base, used as the history
 * list in AsnPtnRMONHistoryRsp.
 */
package com.huawei.trans.fasn.asn_perform.ems_ptn_perform;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnPtnRMONHistoryResultList extends BaseFStructList<AsnPtnRMONHistoryResult> {
	private static final long serialVersionUID = 1737776841808200165L;

	public AsnPtnRMONHistoryResultList() {
	}

	public AsnPtnRMONHistoryResultList(AsnPtnRMONHistoryResultList other) {
		copy(other);
	}

}
