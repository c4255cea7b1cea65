/*
 * Ordered list of byte-array strings.
 */
package com.huawei.trans.fasn.asn_util.asn_util;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * @ClassName: AsnStrList
 */
@NiClass
public class AsnStrList extends BaseFStructList<byte[]> {

	/**
	 * Fixed serialization version; keep it unchanged for compatibility.
	 */
	private static final long serialVersionUID = 6159595297575810448L;

	public AsnStrList() {
	}

	public AsnStrList(AsnStrList that) {
		super();
		copy(that);
	}
}
