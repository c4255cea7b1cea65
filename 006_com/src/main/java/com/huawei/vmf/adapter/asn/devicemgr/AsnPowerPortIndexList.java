/*
 * Typed list of AsnPowerPortIndex entries, used as the port list of both standard power set
 * requests.
 */
package com.huawei.vmf.adapter.asn.devicemgr;

import com.huawei.u2020.frame.niclass.BaseFStructList;

@SuppressWarnings("all")
public class AsnPowerPortIndexList extends
		BaseFStructList<AsnPowerPortIndex> {

	private static final long serialVersionUID = 4494427062079189928L;
	
	public AsnPowerPortIndexList(){};
	
	public AsnPowerPortIndexList(AsnPowerPortIndexList uplink) {
		copy(uplink);
	}

}
