/*
 * Typed list of AsnPtnRMONStatisticsResult samples on the framework list base, used as the
 * statistics list in AsnPtnRMONReportData.
 */
package com.huawei.trans.fasn.asn_perform.ems_ptn_perform;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnPtnRMONStatisticsResultList extends BaseFStructList<AsnPtnRMONStatisticsResult> {
	private static final long serialVersionUID = 8908780125307908430L;

	public AsnPtnRMONStatisticsResultList() {
	}

	public AsnPtnRMONStatisticsResultList(AsnPtnRMONStatisticsResultList other) {
		copy(other);
	}

}
