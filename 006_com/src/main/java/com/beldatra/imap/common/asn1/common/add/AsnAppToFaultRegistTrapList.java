/*
 * Typed list of AsnAppToFaultRegistTrapStrc entries with a fixed serialization version, so one
 * message can carry several entries.
 */
package com.beldatra.imap.common.asn1.common.add;

import com.huawei.u2020.frame.niclass.BaseFStructList;

public class AsnAppToFaultRegistTrapList extends BaseFStructList<AsnAppToFaultRegistTrapStrc> {
	private static final long serialVersionUID = 4339261950205337759L;

	public AsnAppToFaultRegistTrapList() {
	}
    public AsnAppToFaultRegistTrapList(AsnAppToFaultRegistTrapList other) {
    	copy(other);
    }	

}
