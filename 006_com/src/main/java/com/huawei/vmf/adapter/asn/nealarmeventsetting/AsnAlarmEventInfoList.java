/*
 * Typed BaseFStructList of AsnAlarmEventInfo entries, held by AsnAlarmEventTemplate as its alarm
 * event list.
 */
package com.huawei.vmf.adapter.asn.nealarmeventsetting;

import com.huawei.u2020.frame.niclass.BaseFStructList;

public class AsnAlarmEventInfoList extends
		BaseFStructList<AsnAlarmEventInfo> {

	private static final long serialVersionUID = 1L;

	public AsnAlarmEventInfoList() {

	}
	/**
	 * Fills the new list from src through the inherited copy.
	 */
	public AsnAlarmEventInfoList(final AsnAlarmEventInfoList src) {
		copy(src);
	}
}
