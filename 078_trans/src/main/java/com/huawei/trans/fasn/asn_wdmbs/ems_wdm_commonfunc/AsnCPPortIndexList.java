/*
 * List of AsnCPPortIndex entries, carried as portList in AsnGetAvailableFitPortsRsp; the copy
 * constructor fills a new list from an existing one.
 */
package com.huawei.trans.fasn.asn_wdmbs.ems_wdm_commonfunc;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnCPPortIndexList extends BaseFStructList<AsnCPPortIndex> {

	private static final long serialVersionUID = 2946919814128550022L;

	public AsnCPPortIndexList() {

	}

	public AsnCPPortIndexList(AsnCPPortIndexList arg) {
		copy(arg);
	}
}
