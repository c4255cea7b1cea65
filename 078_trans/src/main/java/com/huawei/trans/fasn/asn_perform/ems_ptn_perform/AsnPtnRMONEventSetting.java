/*
 * Settings for one event. It has numeric mon and rpt fields for 30-second, 30-minute and two
 * further periods, a numeric threshold type, and high and low thresholds plus their unit held as
 * raw bytes. Every field is null until assigned.
 */
package com.huawei.trans.fasn.asn_perform.ems_ptn_perform;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnPtnRMONEventSetting extends BaseFStruct {
	public BigInteger eventID;
	public BigInteger mon30s;
	public BigInteger mon30m;
	public BigInteger monPrd1;
	public BigInteger monPrd2;
	public BigInteger rpt30s;
	public BigInteger rpt30m;
	public BigInteger rptPrd1;
	public BigInteger rptPrd2;
	public BigInteger thrType;
	public byte[] highThr;
	public byte[] lowThr;
	public byte[] thrUnit;

	public AsnPtnRMONEventSetting() {
	}

	public AsnPtnRMONEventSetting(AsnPtnRMONEventSetting other) {
		copy(other);
	}

}
