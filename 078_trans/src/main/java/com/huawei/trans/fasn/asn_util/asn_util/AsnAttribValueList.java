/*
 * Ordered list of AsnAttribValue entries.
 */
package com.huawei.trans.fasn.asn_util.asn_util;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * @ClassName: AsnAttribValueList
 */
@NiClass
public class AsnAttribValueList extends BaseFStructList<AsnAttribValue> {

	/**
	 * Fixed serialization version; keep it unchanged so serialized lists stay compatible.
	 */
	private static final long serialVersionUID = -4204660036684935545L;

	public AsnAttribValueList() {
	}

	public AsnAttribValueList(AsnAttribValueList that) {
		super();
		copy(that);
	}

}
