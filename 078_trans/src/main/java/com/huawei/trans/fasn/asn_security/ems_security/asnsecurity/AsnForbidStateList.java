/*
 * Ordered list of AsnForbidState entries, used as the stateList field of AsnNEForbidConfigRecord.
 */
package com.huawei.trans.fasn.asn_security.ems_security.asnsecurity;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * @ClassName: AsnForbidStateList
 */
@NiClass
public class AsnForbidStateList extends BaseFStructList<AsnForbidState> {

	/**
	 * Fixed serialization version; leave it unchanged so serialized lists stay compatible.
	 */
	private static final long serialVersionUID = 151504493021287621L;

	public AsnForbidStateList() {
	}

	public AsnForbidStateList(AsnForbidStateList that) {
		super();
		copy(that);
	}

}
