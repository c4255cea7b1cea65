/*
 * Report for one monitored object. It holds a numeric missionID, a result and a list of statistics
 * samples. The object members are created empty at construction, while missionID stays null until
 * assigned.
 */
package com.huawei.trans.fasn.asn_perform.ems_ptn_perform;

import com.huawei.trans.fasn.asn_common.ems_common.AsnMonObjectID;
import com.huawei.trans.fasn.asn_util.asn_util.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnPtnRMONReportData extends BaseFStruct {
	public AsnMonObjectID moID = new AsnMonObjectID();
	public BigInteger missionID;
	public AsnSingleReturn result = new AsnSingleReturn();
	public AsnPtnRMONStatisticsResultList statisticList = new AsnPtnRMONStatisticsResultList();

	public AsnPtnRMONReportData() {
	}

	public AsnPtnRMONReportData(AsnPtnRMONReportData other) {
		copy(other);
	}

}
