/*
 * Typed list of AsnAlarmIDGroupID pairs.
 */
package com.beldatra.imap.common.asn1.common.add;

import com.huawei.u2020.frame.niclass.BaseFStructList;

public class AsnAlarmIDGroupIDList extends BaseFStructList<AsnAlarmIDGroupID> {

	/**
	 * Fixed serialization version, so serialized lists stay readable while it is unchanged.
	 */
	private static final long serialVersionUID = -5162641574761228173L;

	public AsnAlarmIDGroupIDList() {
	}

	public AsnAlarmIDGroupIDList(AsnAlarmIDGroupIDList other) {
		copy(other);
	}

}
