/*
 * Typed list of AsnStdPowNew entries, used as the per-port list in AsnSetStdPowNewRsp. It can be
 * built empty or copied from another list.
 */
package com.huawei.vmf.adapter.asn.devicemgr;

import com.huawei.u2020.frame.niclass.BaseFStructList;

public class AsnStdPowNewList extends BaseFStructList<AsnStdPowNew> {

	private static final long serialVersionUID = 4521800165063389618L;
	
	public AsnStdPowNewList(){};

	public AsnStdPowNewList(AsnStdPowNewList list) {
		copy(list);
	}
}
