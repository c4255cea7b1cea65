/*
 * Typed BaseFStructList of AsnAlarmEventTemplate entries, carried as templateList in
 * AsnGetTemplateRsp.
 */
package com.huawei.vmf.adapter.asn.nealarmeventsetting;

import com.huawei.u2020.frame.niclass.BaseFStructList;

public class AsnAlarmEventTemplateList extends
		BaseFStructList<AsnAlarmEventTemplate> {

	private static final long serialVersionUID = 1L;

	public AsnAlarmEventTemplateList() {

	}

	public AsnAlarmEventTemplateList(final AsnAlarmEventTemplateList src) {
		// Fills the new list from src through the inherited copy.
		copy(src);
	}

}
