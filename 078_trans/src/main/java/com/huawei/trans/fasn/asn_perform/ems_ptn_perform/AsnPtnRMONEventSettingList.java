/*
 * Typed list of AsnPtnRMONEventSetting entries on the framework list base; the copy constructor
 * fills a new list from another one through the inherited copy.
 */
package com.huawei.trans.fasn.asn_perform.ems_ptn_perform;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnPtnRMONEventSettingList extends BaseFStructList<AsnPtnRMONEventSetting> {
	private static final long serialVersionUID = -972248679939541858L;

	public AsnPtnRMONEventSettingList() {
	}

	public AsnPtnRMONEventSettingList(AsnPtnRMONEventSettingList other) {
		copy(other);
	}

}
